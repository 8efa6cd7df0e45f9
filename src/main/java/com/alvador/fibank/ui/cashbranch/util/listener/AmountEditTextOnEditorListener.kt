/*
 * Editor-action listener for the amount field. On Next or Done it rewrites a parseable number with
 * two decimals, hides the keyboard and drops focus, and then reports the field text to the amount
 * step.
 */
package com.alvador.fibank.ui.cashbranch.util.listener

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.alvador.fibank.ui.cashbranch.steps.CashDeskAmountAndNarrativeStep
import com.alvador.fibank.ui.cashbranch.util.ComponentsUtils

class AmountEditTextOnEditorListener(
    private val amountEditText: EditText,
    private val cnx: Context,
    private val listener: CashDeskAmountAndNarrativeStep
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Every other action id skips all of this and only reaches the return false below.
        if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
            // A comma is accepted as the decimal separator, so "12,5" parses to 12.5.
            val amount: Double? = amountEditText.text.toString().replace(",", ".").toDoubleOrNull()
            if (amountEditText.text.length != 0 && amount != null) {
                // String.format follows the default locale and may write a comma, so it is swapped
                // back: 12.5 becomes "12,50" or "12.50" and is shown as "12.50".
                val formattedNumber: String = String.format("%.2f", amount)
                amountEditText.setText(formattedNumber.replace(",", "."))
            }
            ComponentsUtils.hideEditTextKeyboard(cnx, amountEditText)
            ComponentsUtils.refreshFocus(amountEditText)
            // Runs even when the text was empty or did not parse, and in that case passes the raw
            // text unchanged.
            listener.onAmountUserInputCompleted(amountEditText.text.toString(), true)
        }
        return false
    }

    interface OnUserInputCompletedListener {
        fun onAmountUserInputCompleted(amount: String, showCcy: Boolean)
    }
}
