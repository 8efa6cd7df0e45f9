/*
 * Inflates a title above a CirclePinField and forwards the field's update and completion events to
 * lambdas supplied by the caller.
 */
package com.alvador.fibank.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.alvador.fibank.R
import com.alvador.fibank.ui.widget.pin.CirclePinField
import com.alvador.fibank.ui.widget.pin.PinField

class DigitInputFieldView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

    init {
        View.inflate(context, R.layout.digit_input_field_layout, this)
    }

    fun setup(
        title: String,
        onUpdated: (String) -> Unit,
        onCompleted: (String) -> Unit,
        shouldCloseKeyboard: Boolean) {

        findViewById<TextView>(R.id.input_field_title).text = title
        // One listener object handles both events, even though it is registered through
        // setOnTextCompleteListener.
        findViewById<CirclePinField>(R.id.circleField).setOnTextCompleteListener(object : PinField.OnTextUpdatedListener {
            override fun onTextUpdated(text: String): Boolean {
                onUpdated(text)
                // Each update returns false to PinField, while completion returns the caller's
                // shouldCloseKeyboard flag.
                return false
            }

            override fun onTextComplete(enteredText: String): Boolean {
                onCompleted(enteredText)
                return shouldCloseKeyboard
            }

        })
    }
}
