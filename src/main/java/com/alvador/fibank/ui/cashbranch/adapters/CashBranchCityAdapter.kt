/*
 * Displays the cityName of each CashBranchCityListItem as a tappable row. ViewHolder registers
 * itself as the click handler when it is created and passes the tapped position to an optional
 * listener. The cities list is indexed directly during binding, so it must stay in step with what
 * the adapter has been told about.
 */
package com.alvador.fibank.ui.cashbranch.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.ui.cashbranch.items.CashBranchCityListItem

import java.util.ArrayList

class CashBranchCityAdapter(var cities: ArrayList<CashBranchCityListItem>) :
    RecyclerView.Adapter<CashBranchCityAdapter.ViewHolder>() {

    /**
     * If this is not set, taps on cities have no effect.
     */
    var listener: ItemClickListener? = null

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val tvCityName: TextView = view.findViewById(R.id.cash_city_tv)

        init {
            view.setOnClickListener(this)
        }


        override fun onClick(v: View?) {
            // The position indexes cities and can be NO_POSITION (-1) while the holder is unbound.
            listener?.onCityItemClick(v, adapterPosition)
        }

    }

    interface ItemClickListener {
        fun onCityItemClick(view: View?, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.cash_branch_city_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = cities.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the name is bound; each row has no other state to reset on recycling.
        holder.tvCityName.text =cities[position].cityName
    }
}
