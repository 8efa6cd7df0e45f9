/*
 * Focus listener for fields that must be EditText, as the view is cast; it snapshots the text on
 * gaining focus and calls onContentChanged on losing focus only if the text differs.
 */
package com.alvador.fibank.util;

import android.view.View;
import android.widget.EditText;

public abstract class EnhancedFocusChangedListener implements View.OnFocusChangeListener {

    private String originalText;

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus){
            originalText = ((EditText)view).getText().toString();
        } else {
            if (!((EditText)view).getText().toString().equals(originalText)){
                onContentChanged();
                originalText = null;
            }
        }
    }

    public abstract void onContentChanged();
}
