/*
 * Shows one row per BalanceDataModel, with the entry's name and its amount formatted through
 * CommonUtilities.hideShowBalance. RecyclerView calls onCreateViewHolder to inflate a row, then
 * onBindViewHolder to fill a new or recycled row for a position. getItemCount limits those
 * positions to the list size.
 */
package com.alvador.fibank.ui.newDesign.dashboard.home.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities
import com.alvador.fibank.ui.newDesign.dashboard.home.view.model.BalanceDataModel

class BalanceAdapter (
    val context: Context,
    val list: List<BalanceDataModel>
) : RecyclerView.Adapter<BalanceAdapter.ModelViewHolder>() {
    /**
     * The two text views are looked up once per inflated row, so rebinding a recycled row only
     * sets their text.
     */
    class ModelViewHolder(
        itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById<View>(R.id.tv_headlnebalance) as TextView
        val amount: TextView = itemView.findViewById<View>(R.id.txt_total_balance) as TextView
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelViewHolder {

        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_account_balance_athome, parent, false)

        return ModelViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ModelViewHolder, position: Int) {
       holder.name.text=list[position].name
       // Currency falls back to BGN when the model has none
       holder.amount.text= CommonUtilities.hideShowBalance(context,list[position].amount,list[position].ccy?:"BGN",false)
    }
}
