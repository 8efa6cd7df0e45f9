/*
 * Selectable row that shows an image and a label taken from its XML attributes. The layout is
 * inflated before setupView reads the buttonImage and buttonText attributes, so the child views
 * exist when they are filled. selectButton and deselectButton only toggle the inner RadioButton,
 * and any grouping of buttons is left to callers in the same module.
 */
package com.alvador.fibank.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import com.alvador.fibank.R

/**
 * attributeSet is kept as a property so that setupView, called from init, can read the styled
 * attributes.
 */
class CardSelectionButton(context: Context, private val attributeSet: AttributeSet): LinearLayout(context, attributeSet) {

    init {
        inflate(context,  R.layout.card_selection_button_layout, this)
        setupView()
    }

    private fun setupView() {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CardSelectionButton)
        val image = typedArray.getDrawable(R.styleable.CardSelectionButton_buttonImage)
        val text = typedArray.getString(R.styleable.CardSelectionButton_buttonText)
        // The TypedArray is recycled right after reading, and the drawable and string already
        // taken from it are applied afterwards.
        typedArray.recycle()

        findViewById<ImageView>(R.id.image_source).setImageDrawable(image)
        findViewById<RadioButton>(R.id.radio_button).text = text
    }

    internal fun selectButton() {
        findViewById<RadioButton>(R.id.radio_button).isChecked = true
    }

    internal fun deselectButton() {
        findViewById<RadioButton>(R.id.radio_button).isChecked = false
    }
}
