/*
 * Two-option radio control whose labels come from the RadioSelection styleable attributes. Taps on
 * either row layout update the buttons through selectOption and then report the position. bindView
 * sets the selection from code without calling back. Either row can also be hidden.
 */
package com.alvador.fibank.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.alvador.fibank.R

class RadioSelection(context: Context, private val attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

    init {
        View.inflate(context, R.layout.radio_selection_layout, this)
        setupUi()
    }
    /**
     * The listeners sit on the row layouts rather than on the buttons, so tapping the label also
     * selects. The UI is updated before the callback, which always receives 0 or 1 here.
     */
    fun setupView(onRadioOptionSelected: ((position: Int?) -> Unit)) {
        findViewById<LinearLayout>(R.id.radio_option_layout_1).setOnClickListener {
            selectOption(0)
            onRadioOptionSelected.invoke(0)
        }
        findViewById<LinearLayout>(R.id.radio_option_layout_2).setOnClickListener {
            selectOption(1)
            onRadioOptionSelected.invoke(1)
        }

    }

    /**
     * Restores a selection from saved state without firing the callback registered in setupView.
     */
    fun bindView(option: Int) {
        selectOption(option)
    }

    private fun setupUi() {
        // Indexes 0 and 1 follow the order of attributes in the styleable; a missing attribute
        // leaves its label empty.
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.RadioSelection)
        val option1 = array.getString(0)
        val option2 = array.getString(1)
        array.recycle()
        findViewById<TextView>(R.id.radio_option_1_tv).text = option1
        findViewById<TextView>(R.id.radio_option_2_tv).text = option2
    }

    /**
     * Both buttons are cleared first, so at most one stays checked. An option other than 0 or 1,
     * for example -1, leaves both unchecked.
     */
    fun selectOption(option: Int) {
        deselectOptions()
        when (option) {
            0 -> findViewById<RadioButton>(R.id.radio_option_1).isChecked = true
            1 -> findViewById<RadioButton>(R.id.radio_option_2).isChecked = true
        }
    }

    private fun deselectOptions() {
        findViewById<RadioButton>(R.id.radio_option_1).isChecked = false
        findViewById<RadioButton>(R.id.radio_option_2).isChecked = false
    }

    /**
     * Hides the second row, so only option 0 can be chosen.
     */
    fun removeLimitRadioButton() {
        findViewById<LinearLayout>(R.id.radio_option_layout_2).visibility = View.GONE
    }

    /**
     * Hides the first row, so only option 1 can be chosen.
     */
    fun removeNewRadioButton() {
        findViewById<LinearLayout>(R.id.radio_option_layout_1).visibility = View.GONE
    }

}
