/*
 * Bar with a back button and a confirm button whose labels come from the NavigationButtons
 * styleable attributes set in XML. The labels are read once, during init, right after the layout
 * is inflated.
 */
package com.alvador.fibank.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.alvador.fibank.R

class NavigationButtons(context: Context, private val attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {
    init {
        View.inflate(context, R.layout.navigation_buttons_layout, this)
        setupView()
    }
    private fun setupView() {

        // Indexes 0 and 1 follow the order of attributes in the styleable. The array must be
        // recycled only after both reads.
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.NavigationButtons)
        val backButtonText = array.getString(0)
        val confirmButtonText = array.getString(1)
        array.recycle()

        // A missing attribute gives null, which leaves the button with no text.
        findViewById<Button>(R.id.back_button).text = backButtonText
        findViewById<Button>(R.id.confirm_button).text = confirmButtonText

    }


}
