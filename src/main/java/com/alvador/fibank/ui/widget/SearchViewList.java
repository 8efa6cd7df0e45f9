/*
 * Wraps a search field and an icon. The field takes its initial text and hint from android:text
 * and android:hint in XML, refuses focus until first touched, and swaps the icon between active
 * and normal images as focus comes and goes. Setup runs once from the constructors: inflate, find
 * views, configure the field, then read the attributes, which in turn installs the text, hint and
 * focus listener.
 */
package com.alvador.fibank.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alvador.fibank.R;

public class SearchViewList extends LinearLayout {

    private EditText mEditText;

    private ImageView mSearchIcon;

    private final Context mContext;

    private AttributeSet mAttrs;

    private String mText;

    private String mHint;

    public SearchViewList(Context context) {
        super(context);
        mContext = context;
        initializeView();
    }

    public SearchViewList(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mAttrs = attrs;
        initializeView();
    }

    public SearchViewList(Context context, AttributeSet attrs, int defStyleAt) {
        super(context, attrs, defStyleAt);
        mContext = context;
        mAttrs = attrs;
        initializeView();
    }

    public EditText getEditText() {
        return mEditText;
    }

    /**
     * Gives an empty string, never null, when the field is missing or empty.
     */
    public String getText() {
        return getEditText() != null && getEditText().getText() != null &&
                getEditText().getText().toString().length() > 0 ? getEditText().getText().toString() : "";
    }

    public void setText(String text) {
        getEditText().setText(text);
    }

    public void setHint(String hint) {
        mHint = hint;
        getEditText().setHint(mHint);
    }

    private void initializeView() {
        if (mContext == null) {
            return;
        }

        LayoutInflater inflater =
                (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.search_view_list, this, true);
        mSearchIcon = findViewById(R.id.search_icon);
        mEditText = findViewById(R.id.edit_text);

        // Starting unfocusable keeps the field from taking focus before the user touches it; the
        // touch listener below lifts this on the first touch.
        mEditText.setFocusable(false);
        mEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mEditText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mEditText.setFocusableInTouchMode(true);
                // Returning false lets the touch go on to the field's own handling, so the same
                // tap can focus it.
                return false;
            }
        });

        getAttributesFromXmlAndStoreLocally();
    }

    private void getAttributesFromXmlAndStoreLocally() {

        TypedArray a =
                mContext.obtainStyledAttributes(mAttrs, R.styleable.SearchViewList);
        // The custom styleable array only gates the rest; none of its values are read.
        if (a == null) {
            return;
        }
        // Indexes 0 and 1 follow the order in this array, text then hint. With no XML attributes,
        // as from the one-argument constructor, both reads give null and the fields stay null.
        TypedArray a1 =
                mContext.obtainStyledAttributes(mAttrs, new int[]{android.R.attr.text, android.R.attr.hint});
        CharSequence s = a1.getText(0);
        if (s != null) {
            mText = s.toString();
        }

        s = a1.getText(1);
        if (s != null) {
            mHint = s.toString();
        }

        a1.recycle();

        a.recycle();

        // Runs last so that the values just read are applied.
        setupEditText();
    }


    private void setupEditText() {
        mEditText.setText(mText);
        mEditText.setHint(mHint);
        mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    mSearchIcon.setImageResource(R.drawable.ic_search_small_active);
                } else {
                    mSearchIcon.setImageResource(R.drawable.ic_search_small_normal);
                }
            }
        });
    }
}
