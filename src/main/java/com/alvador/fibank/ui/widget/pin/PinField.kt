package com.alvador.fibank.ui.widget.pin

import android.content.Context
import android.content.res.Resources
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText

fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

/**
 * A numeric field for a PIN of numberOfFields digits. Every change is reported to the listener's
 * onTextUpdated and a full PIN to onTextComplete; when either returns true the keyboard closes.
 */
open class PinField(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    interface OnTextUpdatedListener {
        fun onTextUpdated(text: String): Boolean
        fun onTextComplete(enteredText: String): Boolean
    }

    var numberOfFields = 4
    private var listener: OnTextUpdatedListener? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        filters = arrayOf(InputFilter.LengthFilter(numberOfFields))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                val l = listener ?: return
                val close = if (text.length == numberOfFields) l.onTextComplete(text) else l.onTextUpdated(text)
                if (close) hideKeyboard()
            }
        })
    }

    fun setOnTextCompleteListener(listener: OnTextUpdatedListener) {
        this.listener = listener
    }

    private fun hideKeyboard() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(windowToken, 0)
    }
}
