/*
 * Shows offices as tappable rows, each with its name and address taken from allOffices by
 * position. Each ViewHolder finds its two text views once and registers itself as the click
 * handler for the whole row. A tap goes to listenerOffice with the adapter position, which the
 * caller uses to index allOffices. No filtering or item ids are involved, so positions always
 * match allOffices directly.
 */
package com.alvador.fibank.ui.cashbranch.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.ui.cashbranch.items.CashDepositOfficeListItem

import java.util.ArrayList

class CashBranchOfficeAdapter(var allOffices: ArrayList<CashDepositOfficeListItem>) :
    RecyclerView.Adapter<CashBranchOfficeAdapter.ViewHolder>() {

    /**
     * This field is named listenerOffice rather than listener like in the other adapters; callers
     * must set this one.
     */
    var listenerOffice: OfficeClickListener? = null


    inner class ViewHolder(val v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
        val officeName: TextView = v.findViewById(R.id.cash_office_tv)
        val officeAddress: TextView = v.findViewById(R.id.cash_office_address_tv)

        init {
            v.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // When no listener is set the click is dropped silently.
            listenerOffice?.onOfficeItemClick(view, adapterPosition)

        }

    }

    interface OfficeClickListener {
        fun onOfficeItemClick(view: View, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CashBranchOfficeAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.cash_branch_office_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = allOffices.size

    override fun onBindViewHolder(
        holder: CashBranchOfficeAdapter.ViewHolder,
        position: Int) {
        // The name and address both come from the same item, so each row always shows one office's
        // data together.
        holder.officeName.text = allOffices[position].officeName
        holder.officeAddress.text = allOffices[position].address
    }
}
