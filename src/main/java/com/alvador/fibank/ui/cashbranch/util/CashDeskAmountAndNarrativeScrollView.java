/*
 * Hides the soft keyboard and finishes amount entry when the user touches outside the focused text
 * field inside this scroll container. On each touch-down, dispatchTouchEvent compares the touch
 * point with the focused EditText's on-screen area. A touch outside it first normalizes the amount
 * field to two decimals and notifies every registered listener, then drops focus and closes the
 * keyboard. The host must call setActivity before the first touch, because the focused view is
 * read from that activity, and registers listeners through addListener.
 */
package com.alvador.fibank.ui.cashbranch.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.cashbranch.util.listener.AmountEditTextOnEditorListener;

import java.util.ArrayList;
import java.util.List;

public class CashDeskAmountAndNarrativeScrollView extends ScrollView {

    private Activity activity;
    /**
     * Each listener here receives the completed amount string; entries are only added, nothing in
     * this class removes them.
     */
    private final List<AmountEditTextOnEditorListener.OnUserInputCompletedListener> listeners = new ArrayList<>();

    public CashDeskAmountAndNarrativeScrollView(Context context) {
        super(context);
    }

    public CashDeskAmountAndNarrativeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CashDeskAmountAndNarrativeScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CashDeskAmountAndNarrativeScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus instanceof EditText) {
                Rect outRect = new Rect();
                currentFocus.getGlobalVisibleRect(outRect);
                // Raw coordinates are screen-relative, like the global visible rect, so the
                // comparison holds however far the content is scrolled.
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    // findViewById also matches the view itself, so this finds the amount field
                    // when it is the focused view or one of its children.
                    EditText amountText = currentFocus.findViewById(R.id.edt_cash_desk_amount);
                    if (amountText != null) {
                        formatAmountAndSetItToUserFormObject(currentFocus, amountText);
                    }
                    // Focus is dropped and the keyboard closed for any focused EditText touched
                    // outside, whether or not it is the amount field.
                    clearFocusAndHideKeyboard(currentFocus);
                }
            }
        }
        // The touch is always passed on, so scrolling and taps on other views still work after the
        // keyboard closes.
        return super.dispatchTouchEvent(event);
    }

    public void addListener(AmountEditTextOnEditorListener.OnUserInputCompletedListener listener) {
        this.listeners.add(listener);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private void clearFocusAndHideKeyboard(View currentFocus) {
        ComponentsUtils.refreshFocus(currentFocus);
        InputMethodManager imm = (InputMethodManager) currentFocus.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }

    private void formatAmountAndSetItToUserFormObject(View currentFocus, EditText editText) {
        // Formatting runs only when the focused view itself carries the amount field's id; a match
        // found among its descendants is skipped.
        if (currentFocus.getId() == editText.getId()) {
            String stringAmountValue = "";
            String editTextValue;
            if (!editText.getText().toString().isEmpty()) {
                double currentInput = Double.parseDouble(editText.getText().toString());
                // Formats with the default locale and then swaps any comma for a dot, so 12.5
                // becomes 12.50 even in locales that would write 12,50.
                editTextValue = String.format("%.2f", currentInput).replace(",", ".");
                editText.setText(editTextValue);
                stringAmountValue = editTextValue;
            }
            // An empty field still notifies the listeners, with an empty amount string.
            for (AmountEditTextOnEditorListener.OnUserInputCompletedListener listener : this.listeners) {
                listener.onAmountUserInputCompleted(stringAmountValue, false);
            }
        }
    }
}
