package com.alvador.fibank.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

/**
 * The onboarding floating-label field: no underline, and a button at the right end (shown by
 * callers, e.g. a password eye or a drop-down arrow). displayErrors marks the field in red and
 * makes the button show the error's details when tapped; revertErrors puts it back.
 */
public class FloatLabelEditTextNoLines extends FloatLabelEditText {

    private Drawable mErrorButtonBackground;
    private Drawable mButtonBackground;
    private OnClickListener mButtonListener;
    private boolean mShowingErrors;
    private final int mNormalTextColor;

    public FloatLabelEditTextNoLines(Context context) {
        this(context, null);
    }

    public FloatLabelEditTextNoLines(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEditText.setBackground(null);
        mInfoButton.setVisibility(GONE);
        mNormalTextColor = mEditText.getCurrentTextColor();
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
        if (!mShowingErrors) mButtonBackground = mInfoButton.getBackground();
        mShowingErrors = true;
        mEditText.setTextColor(Color.RED);
        mLabel.setTextColor(Color.RED);
        if (mErrorButtonBackground != null) mInfoButton.setBackground(mErrorButtonBackground);
        mInfoButton.setVisibility(VISIBLE);
        mInfoButton.setOnClickListener(v -> showError.run());
    }

    public void revertErrors() {
        if (!mShowingErrors) return;
        mShowingErrors = false;
        mEditText.setTextColor(mNormalTextColor);
        mLabel.setTextColor(mNormalTextColor);
        mInfoButton.setBackground(mButtonBackground);
        mInfoButton.setOnClickListener(v -> {
            if (mButtonListener != null) mButtonListener.onClick(v);
        });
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
