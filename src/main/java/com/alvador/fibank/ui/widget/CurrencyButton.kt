/*
 * A single currency button whose label follows its currency property, and whose selected or
 * deselected look the container sets through selectButton and deselectButton.
 */
package com.alvador.fibank.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.alvador.fibank.R
import kotlinx.android.synthetic.main.currency_button_layout.view.*

class CurrencyButton @JvmOverloads constructor(context: Context?
                                                        , val attrs: AttributeSet?)
    : LinearLayout(context, attrs) {

    internal var currency: String? = null
        set(value) {
            field = value
            currency_tv.text = field
        }

    init {
        inflate(context, R.layout.currency_button_layout, this)

    }


    // The selected state uses the selected background with white text, and deselectButton swaps in
    // the deselected background with gray text.
    internal fun selectButton() {
        currency_button.background = context?.getDrawable(R.drawable.currency_button_selected_background)
        currency_tv.setTextColor(ContextCompat.getColor(context, R.color.white))
    }

    internal fun deselectButton(){
        currency_button.background = context?.getDrawable(R.drawable.currency_button_deselected_background)
        currency_tv.setTextColor(ContextCompat.getColor(context, R.color.gray))
    }
}
