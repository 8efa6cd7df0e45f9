/*
 * Closes the keyboard and hides the cursor of a narrative field when the editor reports IME_NULL,
 * and consumes that action.
 */
package com.alvador.fibank.ui.cashbranch.util.listener

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.alvador.fibank.ui.cashbranch.util.ComponentsUtils

class NarrativeEditTextOnEditorListener(val editText: EditText, val cnx: Context) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // IME_NULL is the id delivered when no specific IME action applies, as with an Enter key
        // press; returning true marks the event as handled.
        if (actionId == EditorInfo.IME_NULL) {
            hideKeyboard()
            return true
        }
        return false
    }

    private fun hideKeyboard() {
        // Nothing in this class turns the cursor back on, so it stays hidden after the first such
        // action.
        editText.setCursorVisible(false)
        ComponentsUtils.hideEditTextKeyboard(cnx, editText)
    }
}
