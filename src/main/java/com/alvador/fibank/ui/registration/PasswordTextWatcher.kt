/*
 * Implements TextWatcher over two FloatLabelEditText views, but keeps only the first as a
 * property, egntv. onTextChanged branches on whether that view's text is null.
 */
package com.alvador.fibank.ui.registration

import android.text.Editable
import android.text.TextWatcher
import com.alvador.fibank.ui.widget.FloatLabelEditText

class PasswordTextWatcher(val egntv: FloatLabelEditText, numTv: FloatLabelEditText) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        TODO("not implemented")
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (egntv.text == null) {

        } else {

        }
    }
}
