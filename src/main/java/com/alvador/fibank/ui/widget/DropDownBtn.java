/*
 * Compound view that inflates a text label and an underline into itself. It takes its initial text
 * from the standard android:text attribute and the underline's visibility from its own styleable
 * attribute. showUnderline and hideUnderline change that visibility at once.
 */
package com.alvador.fibank.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvador.fibank.R;

public class DropDownBtn extends LinearLayout {

  private String mText;
  private boolean showLine;

  private View mLine;
  private TextView mTextView;
  private final Context mContext;
  private AttributeSet mAttrs;

  public DropDownBtn(Context context) {
    super(context);
    mContext = context;
    initializeView();
  }

  public DropDownBtn(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;
    mAttrs = attrs;
    initializeView();
  }

  public DropDownBtn(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    mContext = context;
    mAttrs = attrs;
    initializeView();
  }

  public TextView getTextView() {
    return mTextView;
  }

  /**
   * Returns an empty string, never null, when the label is missing or empty.
   */
  public String getText() {
    if (getTextView() != null
        && getTextView().getText() != null
        && getTextView().getText().toString().length() > 0) {
      return getTextView().getText().toString();
    }
    return "";
  }

  public void setText(String text) {
    getTextView().setText(text);
  }

  public void showUnderline() {
    showLine = true;
    setupLine();
  }

  public void hideUnderline() {
    showLine = false;
    setupLine();
  }

  private void initializeView() {
    if (mContext == null) {
      return;
    }
    LayoutInflater inflater =
        (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // attachToRoot true puts the inflated views inside this layout, so the findViewById calls
    // below search them.
    inflater.inflate(R.layout.dropdown_btn, this, true);
    mTextView = (TextView) findViewById(R.id.dropdown_text);
    mLine = findViewById(R.id.dropdown_line);
    getAttributesFromXmlAndStoreLocally();
  }

  private void getAttributesFromXmlAndStoreLocally() {
    // With no attributes, as with the one-argument constructor, mAttrs is null and the defaults
    // below apply.
    TypedArray a = mContext.obtainStyledAttributes(mAttrs, R.styleable.DropDownBtn);
    if (a == null) {
      return;
    }
    // getting text from the inherited attribute
    TypedArray aTextView =
        mContext.obtainStyledAttributes(mAttrs, new int[] {android.R.attr.text});
    // mText stays null when android:text is absent, and the label then shows no text.
    CharSequence text = aTextView.getText(0);
    if (text != null) {
      mText = text.toString();
    }
    aTextView.recycle();
    // getting our own property
    showLine = a.getBoolean(0, true);
    a.recycle();
    setupTextView();
    setupLine();
  }

  private void setupTextView() {
    mTextView.setText(mText);
  }

  private void setupLine() {
    if (showLine) {
      mLine.setVisibility(View.VISIBLE);
    } else {
      mLine.setVisibility(View.GONE);
    }
  }
}
