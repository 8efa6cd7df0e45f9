/*
 * Three currency buttons that act as a single-choice group. setupView labels them from the first
 * three entries of the given array and makes each tap select its button and pass its currency to
 * the callback. select highlights a button by index without any callback.
 */
package com.alvador.fibank.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.alvador.fibank.R
import kotlinx.android.synthetic.main.currency_button_container_layout.view.*

class CurrenciesButtonContainer @JvmOverloads constructor(context: Context?
                                                        , val attrs: AttributeSet?)
    : LinearLayout(context, attrs) {

    private lateinit var currencies: Array<String>
    private val views: Array<CurrencyButton>

    init {
        inflate(context, R.layout.currency_button_container_layout, this)
        // The array is built after inflation because the synthetic button properties only resolve
        // once the layout's children exist.
        views = arrayOf(
            firstCurrencyButton,
            secondCurrencyButton,
            thirdCurrencyButton
        )

    }



    fun select(index: Int){
        clearAndSelect(index, null)
    }

    // The array needs at least three entries, because indexes 0 to 2 are read and a shorter array
    // throws.
    fun setupView(currencies: Array<String>, onCurrencySelected: (String) -> Unit){
        this.currencies = currencies
        firstCurrencyButton.currency = currencies[0]
        firstCurrencyButton.setOnClickListener {
            clearAndSelect(0, onCurrencySelected)
        }

        secondCurrencyButton.currency = currencies[1]
        secondCurrencyButton.setOnClickListener {
            clearAndSelect(1, onCurrencySelected)
        }

        thirdCurrencyButton.currency = currencies[2]
        thirdCurrencyButton.setOnClickListener {
            clearAndSelect(2, onCurrencySelected)

        }
    }

    private fun clearAndSelect(selectedCardTypeIndex: Int, onCurrencySelected: ((String) -> Unit)?){
        views.forEach { it.deselectButton() }
        if (selectedCardTypeIndex > 2){
            views[0].selectButton()
        } else {
            views[selectedCardTypeIndex].selectButton()
        }
        // With a null callback the safe call skips the whole call, arguments included, so
        // currencies is not read and select works even before setupView.
        onCurrencySelected?.invoke(currencies[selectedCardTypeIndex])
    }
}
