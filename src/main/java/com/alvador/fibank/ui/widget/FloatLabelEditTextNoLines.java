package com.alvador.fibank.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The onboarding floating-label field: no underline, and a button at the right end (shown by
 * callers, e.g. a password eye or a drop-down arrow). displayErrors marks the field in red and
 * makes the button show the error's details when tapped; revertErrors puts it back.
 */
public class FloatLabelEditTextNoLines extends FloatLabelEditText {

    private Drawable mErrorButtonBackground;
    private Drawable mButtonBackground;
    private Drawable mButtonDrawable;
    private int mButtonVisibility;
    private OnClickListener mButtonListener;
    private boolean mShowingErrors;
    private final int mNormalTextColor;
    private final int mNormalLabelColor;

    public FloatLabelEditTextNoLines(Context context) {
        this(context, null);
    }

    public FloatLabelEditTextNoLines(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEditText.setBackground(null);
        mInfoButton.setVisibility(GONE);
        mNormalTextColor = mEditText.getCurrentTextColor();
        mNormalLabelColor = mLabel.getCurrentTextColor();
        mInfoButton.setOnClickListener(v -> {
            if (mButtonListener != null) mButtonListener.onClick(v);
        });
    }

    public ImageView getButton() {
        return mInfoButton;
    }

    public void setOnButtonClickListener(OnClickListener listener) {
        mButtonListener = listener;
    }

    public void setErrorButtonBackground(Drawable drawable) {
        mErrorButtonBackground = drawable;
    }

    /** Marks the field as wrong; a tap on the button then runs showError. */
    public void displayErrors(Runnable showError) {
        if (!mShowingErrors) {
            mButtonBackground = mInfoButton.getBackground();
            mButtonDrawable = mInfoButton.getDrawable();
            mButtonVisibility = mInfoButton.getVisibility();
        }
        mShowingErrors = true;
        mEditText.setTextColor(Color.RED);
        mLabel.setTextColor(Color.RED);
        if (mErrorButtonBackground != null) mInfoButton.setBackground(mErrorButtonBackground);
        else if (mInfoButton.getDrawable() == null) mInfoButton.setImageResource(com.alvador.fibank.R.drawable.ic_information_circle_red);
        mInfoButton.setVisibility(VISIBLE);
        mInfoButton.setOnClickListener(v -> showError.run());
    }

    public void revertErrors() {
        if (!mShowingErrors) return;
        mShowingErrors = false;
        mEditText.setTextColor(mNormalTextColor);
        mLabel.setTextColor(mNormalLabelColor);
        mInfoButton.setBackground(mButtonBackground);
        mInfoButton.setImageDrawable(mButtonDrawable);
        mInfoButton.setVisibility(mButtonVisibility);
        mInfoButton.setOnClickListener(v -> {
            if (mButtonListener != null) mButtonListener.onClick(v);
        });
    }

    public TextView getFloatingLabel() {
        return mLabel;
    }

    /** Shows or hides the drawable at the right end (the button). */
    public void setHaveDrawable(boolean haveDrawable) {
        mInfoButton.setVisibility(haveDrawable ? VISIBLE : GONE);
        mButtonVisibility = mInfoButton.getVisibility();
    }

    public void setDrawableRight(Drawable drawable) {
        mInfoButton.setImageDrawable(drawable);
    }

    public void setOnRightDrawableClickListener(Runnable action) {
        setOnButtonClickListener(v -> action.run());
    }

    public void setOnEditTextClickListener(Runnable action) {
        mEditText.setOnClickListener(v -> action.run());
    }

    /** Runs the action on any keyboard action (Done, Next...) of the field. */
    public void setEditorAction(Runnable action) {
        mEditText.setOnEditorActionListener((v, actionId, event) -> {
            action.run();
            return false;
        });
    }

    /** Runs the action after every change of the text. */
    public void setTextChangedAction(Runnable action) {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                action.run();
            }
        });
    }

    public void setOnTextChangedListener(Runnable action) {
        setTextChangedAction(action);
    }

    /** Runs the action each time the field loses the focus. */
    public void setupOnUnFocus(Runnable action) {
        addOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) action.run();
        });
    }

    public void setOnFocusLostListener(Runnable action) {
        setupOnUnFocus(action);
    }

    /** Takes cut/copy/paste off the field's text selection menu. */
    public void removePasteFunction() {
        mEditText.setLongClickable(false);
        mEditText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }
}
