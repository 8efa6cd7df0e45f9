/*
 * Lists SytyPlList options as rows, each with a radio button and its fldDesc text, and keeps a
 * single choice. The chosen fldName lives in the companion's chosen_option, which every instance
 * shares. Each bind records the holder's RadioButton. A tap on the row or on the button unchecks
 * every recorded button, then selectOption checks the tapped one, stores its fldName and calls
 * NDLowerCreditLimitOfferView.onValidationPassed(true). While chosen_option is empty, binding
 * selects option 0.
 */
package com.alvador.fibank.ui.adaptersInstantCards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.data.picklist.SytyPlList
import com.alvador.fibank.ui.virtualCard.credit.lowerLimit.NDLowerCreditLimitOfferView

/**
 * RecyclerView.Adapter showing a single-choice list of radio button options
 * @param options -> options for adapter
 * @param context -> context used for inflating views and reading strings
 * @param listener -> listener of the adapter
 */
class ItemRadioButtonAdapter(private val context: Context,
                             private val listener: DetailTableAdapter,
                             private val options: Array<SytyPlList>?) : RecyclerView.Adapter<ItemRadioButtonAdapter.DetailTableViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Starts empty, with capacity options.size, or null when options is null. Each bind appends
     * the holder's button, so a recycled holder is added again and the list can grow past the
     * option count.
     */
    private val radioButtonsArray: ArrayList<RadioButton?>? = options?.let { options -> ArrayList(options.size) }

    companion object {
        /**
         * "" means nothing is chosen yet; the value outlives any one adapter, because it sits in
         * the companion.
         */
        var chosen_option: String = ""
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailTableViewHolder {
        val view = inflater.inflate(R.layout.item_radio_button, parent, false)
        return DetailTableViewHolder(view)
    }

    override fun onBindViewHolder(holder: DetailTableViewHolder, position: Int) {
        holder.radioBtnText.text = context.getString(R.string.pmt_history_detail, options?.get(position)?.fldDesc ?: "")
        radioButtonsArray?.add(holder.radioBtn)
        // A null fldName turns into the string "null" through toString, so the comparison is never
        // against null.
        holder.radioBtn.isChecked = chosen_option == options?.get(position)?.fldName.toString()

        holder.btnContainer.setOnClickListener {
            //Remove the check from all radio buttons
            for (i: Int in 0 until (radioButtonsArray?.size ?: 0)) {
                radioButtonsArray?.get(i)?.isChecked = false
            }
            selectOption(position, holder.radioBtn)
        }

        holder.radioBtn.setOnClickListener {
            //Remove the check from all radio buttons
            for (i: Int in 0 until (radioButtonsArray?.size ?: 0)) {
                radioButtonsArray?.get(i)?.isChecked = false
            }
            selectOption(position, holder.radioBtn)
        }

        //Select the first option while nothing has been chosen yet
        if (chosen_option == "") {
            // Example: on the first bind chosen_option is "", so the first recorded button is
            // checked and chosen_option becomes options[0].fldName; later binds skip this branch.
            radioButtonsArray?.get(0)?.let { selectOption(0, it) }
        }
    }

    fun selectOption(option: Int, radioBtn: RadioButton) {
        radioBtn.isChecked = true
        chosen_option = options?.get(option)?.fldName.toString()
        NDLowerCreditLimitOfferView.onValidationPassed(true)
    }

    /**
     * Unlike the click handlers, this does not uncheck the other recorded buttons first.
     */
    fun selectFirstRadioButton() {
        //To check the first radio button
        radioButtonsArray?.get(0)?.isChecked = true
        chosen_option = options?.get(0)?.fldName.toString()
        NDLowerCreditLimitOfferView.onValidationPassed(true)
    }

    override fun getItemCount(): Int {
        return options?.size ?: 0 //if options is null, return 0
    }

    inner class DetailTableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val radioBtnText: TextView = itemView.findViewById(R.id.first_button_text)
        val radioBtn: RadioButton = itemView.findViewById(R.id.firstRadioButton)
        val btnContainer: LinearLayout = itemView.findViewById(R.id.first_button_container)
    }

    interface DetailTableAdapter
}
