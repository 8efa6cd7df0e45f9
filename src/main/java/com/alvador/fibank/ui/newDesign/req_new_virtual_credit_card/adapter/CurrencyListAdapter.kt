/*
 * Lists currency strings as tappable rows and highlights the one the user picked. rowIndex holds
 * the tapped position and is -1 until the first tap. isSelected turns every row except the
 * highlighted one red with an error border. A tap stores the position, clears the error flag,
 * redraws all rows and then passes that row's currency string to CurrencyInterface. selection lets
 * the owning screen switch the error state on or off from outside.
 */
package com.alvador.fibank.ui.newDesign.req_new_virtual_credit_card.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.databinding.ItemCurrencyNewDesignBinding
import com.alvador.fibank.ui.newDesign.req_new_virtual_credit_card.card_interface.CurrencyInterface

// Binds rows with the view holder type of the debit card currency adapter.
class CurrencyListAdapter(val context: Context, var currencyList: List<String>,var isSelected : Boolean,val
currencyClickInterface : CurrencyInterface) : RecyclerView.Adapter<com.alvador.fibank.ui.newDesign.req_new_debit_card.adapter.CurrencyListAdapter.MainViewHolder>(){

    /**
     * Starts at -1, so no row matches and nothing is highlighted before the first tap.
     */
    private var rowIndex: Int = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): com.alvador.fibank.ui.newDesign.req_new_debit_card.adapter.CurrencyListAdapter.MainViewHolder {
        val binding = ItemCurrencyNewDesignBinding.inflate(LayoutInflater.from(context), parent, false)
        return com.alvador.fibank.ui.newDesign.req_new_debit_card.adapter.CurrencyListAdapter.MainViewHolder(binding)
    }

    override fun onBindViewHolder(holder: com.alvador.fibank.ui.newDesign.req_new_debit_card.adapter.CurrencyListAdapter.MainViewHolder, position: Int) {

        // The highlight is checked before the error flag. For example, after row 2 is tapped,
        // selection(true) turns rows 0, 1 and 3 red while row 2 stays blue.
        if (rowIndex == position) {
            holder.binding.llMain.setBackgroundResource(R.drawable.info_blue_background)
            holder.binding.tvLblCurrency.setTextColor(context.resources.getColor(R.color.primary_text_color))
        } else if(isSelected){
                holder.binding.llMain.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
                holder.binding.tvLblCurrency.setTextColor(context.resources.getColor(R.color.red))
        } else {
            // Each branch sets both the background and the text colour, so a recycled row never
            // keeps the styling of the row it showed before.
            holder.binding.llMain.setBackgroundResource(R.drawable.edittext_white_background)
            holder.binding.tvLblCurrency.setTextColor(context.resources.getColor(R.color.primary_text_color))
        }


        holder.binding.tvLblCurrency.text = currencyList[position]

        holder.binding.llMain.setOnClickListener {
            // Clearing the flag on tap removes the red border from all other rows when they are
            // rebound.
            rowIndex = position
            isSelected = false
            // The redraw is requested before the listener receives the currency string.
            notifyDataSetChanged()
            currencyClickInterface.currencyClickFromAdapter(currencyList[position])
        }

    }
    override fun getItemCount(): Int {
        return currencyList.size
    }

    /**
     * Passing true marks every unchosen row red; passing false restores the white background on
     * those rows.
     */
    fun selection(isSelect : Boolean){
        isSelected = isSelect
        notifyDataSetChanged()
    }
    class MainViewHolder(val binding: ItemCurrencyNewDesignBinding) :
        RecyclerView.ViewHolder(binding.root)

}
