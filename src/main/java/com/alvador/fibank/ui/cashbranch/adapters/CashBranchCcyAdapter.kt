/*
 * Lists currency entries as tappable rows, each showing only the key of a KeyValuePairImpl from
 * allCcy. A tap reports the row position to an optional listener, which must map it back into
 * allCcy itself. Rows are read by index on every bind, so changes to allCcy need a notify call
 * before the list shows them.
 */
package com.alvador.fibank.ui.cashbranch.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl

import java.util.ArrayList

class CashBranchCcyAdapter (var allCcy: ArrayList<KeyValuePairImpl>) :
    RecyclerView.Adapter<CashBranchCcyAdapter.ViewHolder>() {

    var listener: ItemClickListener? = null


    inner class ViewHolder(val v:View) : RecyclerView.ViewHolder(v), View.OnClickListener {
         val tvName: TextView = v.findViewById(R.id.cash_ccy_tv)


        init {
            v.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // When listener is null the tap is ignored. The position is an index into allCcy.
            listener?.onCurrencyItemClick(v, adapterPosition)
        }
    }

    interface ItemClickListener {
        fun onCurrencyItemClick(view: View, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CashBranchCcyAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.cash_deposit_ccy_item, parent, false)
            return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: CashBranchCcyAdapter.ViewHolder, position: Int) {
            // Only the key is displayed, converted with toString; the value of the pair is not
            // shown.
            holder.tvName.text = allCcy[position].key.toString()
    }

    override fun getItemCount() = allCcy.size
}
