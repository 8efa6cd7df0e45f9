package com.alvador.fibank.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * An edit text with a floating label: the hint shows inside the empty field and moves to a small
 * label above it once the field has text or focus. An info button sits to the right of the field;
 * it takes no room until a caller gives it an image. Hint, text and input type may come from android:hint,
 * android:text and android:inputType in XML.
 */
public class FloatLabelEditText extends LinearLayout {

    /** The states setEditTextState accepts; Normal clears any error shown on the field. */
    public enum EditTextState {
        Normal
    }

    /** Sorted, as obtainStyledAttributes needs. */
    private static final int[] ATTRS = {android.R.attr.text, android.R.attr.hint, android.R.attr.inputType};

    protected TextView mLabel;
    protected EditText mEditText;
    protected ImageView mInfoButton;
    private CharSequence mHint;
    private boolean mEditable = true;
    private final List<OnFocusChangeListener> mFocusListeners = new ArrayList<>();

    public FloatLabelEditText(Context context) {
        this(context, null);
    }

    public FloatLabelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mLabel = new TextView(context);
        mLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mLabel.setVisibility(INVISIBLE);
        addView(mLabel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        mEditText = new AppCompatEditText(context);
        mEditText.setSingleLine(true);
        row.addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mInfoButton = new ImageView(context);
        row.addView(mInfoButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            CharSequence text = a.getText(0);
            CharSequence hint = a.getText(1);
            int inputType = a.getInt(2, InputType.TYPE_NULL);
            a.recycle();
            if (inputType != InputType.TYPE_NULL) mEditText.setInputType(inputType);
            if (hint != null) setHint(hint);
            if (text != null) setText(text);
        }

        mEditText.setOnFocusChangeListener((v, hasFocus) -> {
            updateLabel();
            for (OnFocusChangeListener l : new ArrayList<>(mFocusListeners)) l.onFocusChange(this, hasFocus);
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLabel();
            }
        });
    }

    /** The label floats above the field while the field has text or focus. */
    protected void updateLabel() {
        boolean floating = mEditText.length() > 0 || mEditText.hasFocus();
        mLabel.setVisibility(floating && mHint != null ? VISIBLE : INVISIBLE);
        mEditText.setHint(floating ? null : mHint);
    }

    public EditText getEditText() {
        return mEditText;
    }

    /** Never null: an empty field gives "". */
    public String getText() {
        return mEditText.getText().toString();
    }

    public void setText(CharSequence text) {
        mEditText.setText(text);
        updateLabel();
    }

    /** With this overload Kotlin callers can also assign the text property. */
    public void setText(String text) {
        setText((CharSequence) text);
    }

    public CharSequence getHint() {
        return mHint;
    }

    public void setHint(CharSequence hint) {
        mHint = hint;
        mLabel.setText(hint);
        updateLabel();
    }

    public ImageView getInfoButton() {
        return mInfoButton;
    }

    public int getInputType() {
        return mEditText.getInputType();
    }

    public void setInputType(int type) {
        mEditText.setInputType(type);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        mEditText.addTextChangedListener(watcher);
    }

    public void addOnFocusChangeListener(OnFocusChangeListener listener) {
        mFocusListeners.add(listener);
    }

    public boolean isEditable() {
        return mEditable;
    }

    /** A field that is not editable still shows its text, but takes no focus or input. */
    public void setEditable(boolean editable) {
        mEditable = editable;
        mEditText.setFocusable(editable);
        mEditText.setFocusableInTouchMode(editable);
        mEditText.setCursorVisible(editable);
    }

    public void setEditableNew(boolean editable) {
        setEditable(editable);
    }

    /** Appends the filter to the ones the edit text already has. */
    public void setFilter(EditText editText, InputFilter filter) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = java.util.Arrays.copyOf(old, old.length + 1);
        filters[old.length] = filter;
        editText.setFilters(filters);
    }

    public void setEditTextState(EditTextState state) {
        if (state == EditTextState.Normal) mEditText.setError(null);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mEditText.setEnabled(enabled);
    }

    /** A field that is not focusable gives its taps to its click listener, not the keyboard. */
    @Override
    public void setFocusable(boolean focusable) {
        super.setFocusable(focusable);
        if (mEditText != null) mEditText.setFocusable(focusable);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);
        mEditText.setOnClickListener(l);
    }
}
