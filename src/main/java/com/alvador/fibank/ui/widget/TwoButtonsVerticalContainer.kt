/*
 * Inflates a layout with two tappable rows, each holding a radio button and a label, and fills the
 * labels from the RadioSelection styled attributes while the view is being constructed. Callers
 * set the starting choice with bindView and register a callback with setupView. Each tap, and each
 * selectOption call, first unchecks both radio buttons and then checks the one for position 0 or
 * 1.
 */
package com.alvador.fibank.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.alvador.fibank.R

class TwoButtonsVerticalContainer constructor(
    context: Context,
    attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    /**
     * Kept so that setupUi, which runs from init, can read the styled attributes after the layout
     * has been inflated.
     */
    private val attributeSet = attrs

    init {
        // Inflation has to come before setupUi, because its findViewById calls look up children of
        // this layout.
        View.inflate(context, R.layout.two_buttons_vertical_container, this)
        setupUi()
    }

    /** Binding */
    fun bindView(initialOption: Int) {
        selectOption(initialOption)
    }

    /** Setup */
    fun setupView(onRadioOptionSelected: (Int) -> Unit) {
        // The row containers take the click rather than the radio buttons, so the checked state is
        // updated here before the position is reported to the callback.
        findViewById<LinearLayout>(R.id.first_button_container).setOnClickListener {
            selectOption(0)
            onRadioOptionSelected(0)
        }
        findViewById<LinearLayout>(R.id.second_button_container).setOnClickListener {
            selectOption(1)
            onRadioOptionSelected(1)
        }

    }


    /**
     * Any pos other than 0 or 1 leaves both buttons unchecked, because deselectOptions runs first
     * and no branch matches.
     */
    fun selectOption(pos: Int) {
        deselectOptions()
        when(pos){
            0 ->{
                findViewById<RadioButton>(R.id.firstRadioButton).isChecked = true
            }
            1 ->{
                findViewById<RadioButton>(R.id.secondRadioButton).isChecked = true
            }
        }
    }

    /** Private */

    private fun deselectOptions() {
        findViewById<RadioButton>(R.id.firstRadioButton).isChecked = false
        findViewById<RadioButton>(R.id.secondRadioButton).isChecked = false

    }


    private fun setupUi() {
        // Indexes 0 and 1 below are positions within the RadioSelection styleable array, and
        // getString gives null for an attribute that is not set.
        val typeArray = context.obtainStyledAttributes(attributeSet,R.styleable.RadioSelection)
        val firstAnswer = typeArray.getString(0)
        val secondAnswer = typeArray.getString(1)
        // Both strings are read before recycle, because the TypedArray must not be used after it
        // is recycled.
        typeArray.recycle()

        findViewById<TextView>(R.id.first_button_text).text = firstAnswer
        findViewById<TextView>(R.id.second_button_text).text = secondAnswer
    }

}
