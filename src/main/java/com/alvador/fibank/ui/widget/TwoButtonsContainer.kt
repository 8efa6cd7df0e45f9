/*
 * Shows two radio options, left as index 0 and right as index 1, and keeps exactly one of them
 * checked. setupView sets both labels and makes each row and its radio button select that side and
 * report the index to the callback. select checks a side from code without notifying anyone.
 */
package com.alvador.fibank.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import com.alvador.fibank.R

class TwoButtonsContainer(context: Context?, val attrs : AttributeSet?) : LinearLayout(context, attrs) {

    private var leftButtonText : String? = null
    private var rightButtonText : String? = null

    init {
        View.inflate(context, R.layout.two_buttons_container_layout, this as ViewGroup)
    }

    /**
     * No callback is passed, so choosing a side from code stays silent; this also works before
     * setupView.
     */
    fun select(index: Int) {
        clearAndSelect(index, null)
    }

    fun setupView(leftButtonText: String, rightButtonText: String, onButtonSelected: (Int) -> Unit) {
        this.leftButtonText = leftButtonText
        this.rightButtonText = rightButtonText
        findViewById<TextView>(R.id.left_button_text).text = leftButtonText

        // Both the row and its radio button are wired, so a tap on either one checks the left
        // side.
        findViewById<LinearLayout>(R.id.left_button_container).setOnClickListener {
            clearAndSelect(0, onButtonSelected)
        }

        findViewById<RadioButton>(R.id.leftRadioButton).setOnClickListener {
            clearAndSelect(0, onButtonSelected)
        }

        findViewById<TextView>(R.id.right_button_text).text = rightButtonText
        findViewById<LinearLayout>(R.id.right_button_container).setOnClickListener {
            clearAndSelect(1, onButtonSelected)
        }

        findViewById<RadioButton>(R.id.rightRadioButton).setOnClickListener {
            clearAndSelect(1, onButtonSelected)
        }
    }

    private fun clearAndSelect(index: Int, onButtonSelected: ((Int) -> Unit)?) {
        // Any index other than 0 checks the right button, so 5 or -1 behave like 1.
        if (index == 0) {
            findViewById<RadioButton>(R.id.leftRadioButton).isChecked = true
            findViewById<RadioButton>(R.id.rightRadioButton).isChecked = false
        } else {
            findViewById<RadioButton>(R.id.leftRadioButton).isChecked = false
            findViewById<RadioButton>(R.id.rightRadioButton).isChecked = true
        }
        // The callback runs after both buttons are updated, so it sees the new checked state.
        onButtonSelected?.invoke(index)
    }
}
