/*
 * Shows currency options and styles each row from three inputs. rowIndex is the row tapped here.
 * isSelected, when true, paints every other row with a red error border and red text.
 * selectedCurrency highlights its matching row over both. A tap clears the error flag, records the
 * row and its value, rebinds all rows, then notifies CurrencyClickInterface. selection and
 * selectedCurrency let the caller set the flag or a preselected value from outside, each followed
 * by a full rebind.
 */
package com.alvador.fibank.ui.newDesign.req_new_debit_card.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.databinding.ItemCurrencyNewDesignBinding
import com.alvador.fibank.ui.newDesign.req_new_debit_card.debit_card_interfaces.CurrencyClickInterface

class CurrencyListAdapter(
    val context: Context,
    var currencyList: List<KeyValuePairImpl>?,
    val currencyClickInterface: CurrencyClickInterface,
    var isSelected:Boolean,
    var selectedCurrency: String
) : RecyclerView.Adapter<CurrencyListAdapter.MainViewHolder>() {


    /**
     * -1 means no row has been tapped yet, so no position matches until the first click.
     */
    private var rowIndex = -1
    class MainViewHolder(val binding: ItemCurrencyNewDesignBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        return MainViewHolder(ItemCurrencyNewDesignBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {

        if (rowIndex == position) {
            holder.binding.llMain.setBackgroundResource(R.drawable.info_blue_background)
            holder.binding.tvLblCurrency.setTextColor(context.resources.getColor(R.color.primary_text_color))
        } else {
            if(isSelected){
                holder.binding.llMain.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
                holder.binding.tvLblCurrency.setTextColor(context.resources.getColor(R.color.red))
            }else{
                holder.binding.llMain.setBackgroundResource(R.drawable.edittext_white_background)
                holder.binding.tvLblCurrency.setTextColor(context.resources.getColor(R.color.primary_text_color))
            }
        }

        // to populate if we are selecting currency from details
        // already selected data show here
        if (selectedCurrency == currencyList!![position].value){
            // Runs after the branch above, so a matching value overrides the red error style. For
            // example, with isSelected true and selectedCurrency "EUR", the EUR row is blue and
            // every other row is red.
            holder.binding.llMain.setBackgroundResource(R.drawable.info_blue_background)
            holder.binding.tvLblCurrency.setTextColor(context.resources.getColor(R.color.primary_text_color))
        }

        holder.binding.tvLblCurrency.text = currencyList!![position].value
        holder.binding.llMain.setOnClickListener {
            // Clearing the flag before the rebind removes the red error style from every row at
            // once.
            isSelected =false
            rowIndex = position
            selectedCurrency = currencyList!![position].value
            // The rebind comes before the callback, so the highlight is already updated. rowIndex
            // and selectedCurrency now point at the same row.
            notifyDataSetChanged()
            currencyClickInterface.currencyClickFromAdapter(currencyList!![position])
        }
    }

    /**
     * Setting true paints the error style on every row that is neither the tapped row nor the one
     * matching selectedCurrency; false paints them plain.
     */
    fun selection(isSelect:Boolean){
        this.isSelected=isSelect
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return currencyList!!.size
    }

    /**
     * Sets the currency to highlight by value, not by position, so the right row is found even
     * before any tap sets rowIndex.
     */
    fun selectedCurrency(ccy:String){
        this.selectedCurrency = ccy
        notifyDataSetChanged()
    }
}
