/*
 * Wraps a Spinner of card labels inside the inflated card_drop_down_layout. setupActions fills the
 * spinner from an array of CardDropDownModel and reports each selection as the item's text.
 * bindView moves the selection by index within that same array.
 */
package com.alvador.fibank.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import com.alvador.fibank.R

class CardDropDown(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {
    init {
        inflate(context, R.layout.card_drop_down_layout, this)
    }

    /**
     * selectedCard is a zero-based position in the array given to setupActions.
     */
    fun bindView(selectedCard: Int) {
        findViewById<Spinner>(R.id.spinner_cards).setSelection(selectedCard)
    }

    /**
     * The callback receives the display text, not the position or the model, so two cards with the
     * same text look identical to the caller.
     */
    fun setupActions(cards: Array<CardDropDownModel>, onItemSelected: (String) -> Unit) {
        findViewById<ImageView>(R.id.drop_down_img).setOnClickListener { }

        // ArrayAdapter renders each item with toString, which CardDropDownModel overrides to
        // return its text.
        val adapter: ArrayAdapter<CardDropDownModel> =  ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, cards)
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
        findViewById<Spinner>(R.id.spinner_cards).adapter = adapter
        findViewById<Spinner>(R.id.spinner_cards).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                onItemSelected.invoke(parent.getItemAtPosition(pos).toString())
            }
            override fun onNothingSelected(arg0: AdapterView<*>) { }
        }
    }

    /**
     * As a data class, equality and hashing compare only text.
     */
    data class CardDropDownModel(val text: String) {
        override fun toString(): String {
            return text
        }
    }
}
