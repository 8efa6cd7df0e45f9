package com.alvador.fibank.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The new-design floating-label field. Its label and edit text are open to callers, which show,
 * hide and retext the label themselves.
 */
public class FloatLabelEditTextNew extends FloatLabelEditText {

    public final TextView mHint;
    public final EditText mEditTextView;

    public FloatLabelEditTextNew(Context context) {
        this(context, null);
    }

    public FloatLabelEditTextNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHint = mLabel;
        mEditTextView = mEditText;
    }
}
