/*
 * A two-option card picker, with one slot labelled Mastercard and one labelled Visa. Tapping a
 * slot marks it selected, dims the other to half opacity and passes index 0 or 1 to the callback
 * given to setupView. setupView must run before taps report anything, and it can swap both slot
 * images to the instant debit artwork. select changes the highlight without calling the callback.
 * hide reduces the picker to one visible slot, and show makes both visible again with their
 * default labels.
 */
package com.alvador.fibank.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import com.alvador.fibank.R
import kotlinx.android.synthetic.main.card_selection_button_container_layout.view.*

class CardSelectionButtonContainer @JvmOverloads constructor(context: Context
                                                                    , private val attributeSet: AttributeSet)
    : LinearLayout(context, attributeSet) {

    init {
        inflate(context, R.layout.card_selection_button_container_layout, this)
    }

    // Sets both slots back to full opacity and unselected, so each select path starts from the
    // same neutral state.
    private fun deselectAll(){
        masterCardSelection.alpha = 1f
        visaCardSelection.alpha = 1f
        visaCardSelection.deselectButton()
        masterCardSelection.deselectButton()
    }

    // The callback is null when this is reached from select, so selecting in code changes the UI
    // without reporting anything.
    private fun selectMasterCard(onRadioButtonSelected: ((Int) -> Unit)?=null){
        deselectAll()
        masterCardSelection.selectButton()
        visaCardSelection.alpha = .5f
        onRadioButtonSelected?.invoke(0)
    }

    private fun selectVisa(onRadioButtonSelected: ((Int) -> Unit)?=null){
        deselectAll()
        visaCardSelection.selectButton()
        masterCardSelection.alpha = .5f
        onRadioButtonSelected?.invoke(1)
    }

    // An index other than 0 or 1 leaves both slots cleared and at full opacity.
    fun select(cardTypeIndex: Int){
        deselectAll()
        when(cardTypeIndex){
            0 -> selectMasterCard()
            1 -> selectVisa()
        }
    }

    fun setupView(isDebitInstantCard: Boolean, onRadioButtonSelected: (Int) -> Unit){
        if(isDebitInstantCard){
            masterCardSelection.findViewById<ImageView>(R.id.image_source).setImageResource(R.drawable.instant_debit_mastercard)
            visaCardSelection.findViewById<ImageView>(R.id.image_source).setImageResource(R.drawable.instant_debit_visa)
        }
        masterCardSelection.setOnClickListener {
            selectMasterCard(onRadioButtonSelected)
        }

        visaCardSelection.setOnClickListener {
            selectVisa(onRadioButtonSelected)
        }
    }

    // With index 0 the first slot is re-imaged and relabelled as Visa and the second slot is
    // hidden; with index 1 only the second slot is hidden. In both cases the first slot ends up
    // selected, and no callback runs.
    fun hide(isDebitInstantCard: Boolean, cardTypeIndex: Int){
        when(cardTypeIndex){
            0 ->{
                // The first slot is reused to show the Visa card when the second one is hidden
                if(isDebitInstantCard)  masterCardSelection.findViewById<ImageView>(R.id.image_source).setImageResource(R.drawable.instant_debit_visa)
                else masterCardSelection.findViewById<ImageView>(R.id.image_source).setImageResource(R.drawable.virtual_visa)
                masterCardSelection.findViewById<RadioButton>(R.id.radio_button).text = context.resources.getString(R.string.card_type_visa)
                // INVISIBLE rather than GONE keeps the hidden slot's space in the layout.
                visaCardSelection.visibility = View.INVISIBLE
                select(0)
            }
            1 -> {
                visaCardSelection.visibility = View.INVISIBLE
                select(0)
            }
        }
    }

    fun show(){
        masterCardSelection.visibility = View.VISIBLE
        visaCardSelection.visibility = View.VISIBLE
        masterCardSelection.findViewById<RadioButton>(R.id.radio_button).text = context.resources.getString(R.string.card_type_mastercard)
        visaCardSelection.findViewById<RadioButton>(R.id.radio_button).text = context.resources.getString(R.string.card_type_visa)
    }

}
