/*
 * Trims amount input inside onTextChanged by rewriting the EditText text and moving the caret to
 * the end, while the other two callbacks do nothing.
 */
package com.alvador.fibank.ui.cashbranch.util.watcher

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

// Limits the whole part of an amount to charactersCount digits and the fraction to two digits.
class AmountEditTextWatcher(
    private val charactersCount: Int,
    val editText: EditText,
    val cnx: Context
) : TextWatcher {

    private val EMPTY = ""
    private val DOT = "."

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (editText.toString().contains(DOT)) {
            // A field holding only a dot is cleared.
            if (s.toString() == DOT) {
                editText.setText(EMPTY)
            } else {
                // Index 0 holds the whole part and index 1 the fraction, if present.
                val mainSplit = editText.text.split(DOT)

                if (mainSplit[0].length > charactersCount) {
                    // With charactersCount 3, "1234.5" becomes "123", then "123.5" once the
                    // fraction is re-attached.
                    var mainPart = mainSplit[0].substring(0, mainSplit[0].length - 1)
                    if (mainSplit.size > 1) {
                        mainPart = "$mainPart.${mainSplit[1]}"
                    }
                    editText.setText(mainPart)
                    // setText leaves the caret elsewhere, so it is moved back to the end.
                    editText.setSelection(editText.text.length)
                } else if (mainSplit.size > 1 && mainSplit[1].length > 2) {
                    // Dropping the last character turns "12.345" into "12.34".
                    val shortened = editText.text.subSequence(
                        0, editText.text
                            .length - 1
                    ).toString()
                    editText.setText(shortened)
                    editText.setSelection(editText.text.length)
                }

            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
