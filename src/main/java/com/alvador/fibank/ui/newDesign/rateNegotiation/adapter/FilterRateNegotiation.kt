/*
 * Lists filter options for rate negotiations, showing each option's value beside one shared filter
 * icon. It checks the row whose key equals the option passed in when the adapter was built. A
 * click hides the checkmark on every holder bound so far, shows it on the clicked row, and hands
 * that key/value pair to the IFilterRateNegotiation listener. The chosen option is fixed at
 * construction, so any rebind checks rows against that option and not against the last click.
 */
package com.alvador.fibank.ui.newDesign.rateNegotiation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.databinding.PaymentTypeItemBinding
import com.alvador.fibank.ui.newDesign.payment.interfaces.IFilterRateNegotiation

class FilterRateNegotiation(val context: Context, val list: MutableList<KeyValuePairImpl>,
                            private val listener: IFilterRateNegotiation, private val choosenFilterOption : String?)
    : RecyclerView.Adapter<FilterRateNegotiation.FilterRateNegotiationHolder>() {

    private lateinit var mBinding: PaymentTypeItemBinding
    /**
     * Holders bound so far, each stored once. Only these are cleared when a row is clicked.
     */
    private val myViewHolders: ArrayList<FilterRateNegotiationHolder> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterRateNegotiationHolder {
        mBinding = PaymentTypeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterRateNegotiationHolder(mBinding)
    }

    override fun onBindViewHolder(holder: FilterRateNegotiationHolder, position: Int) {

        if (!myViewHolders.contains(holder)) myViewHolders.add(holder)
        holder.container.visibility = View.VISIBLE
        val requestedFilterType = list[position]

        // The key is turned into a String before comparing. toString() never yields null, so a
        // null chosen option checks no row.
        if(requestedFilterType.key.toString() == choosenFilterOption){
            holder.checkBox.visibility = View.VISIBLE
        } else {
            holder.checkBox.visibility = View.GONE
        }
        // the same image is used for all the filtering options.
        holder.flagImage.setImageResource(R.drawable.ic_filter_with_circle)
        // The row shows the pair's value, while matching and the listener callback go by the whole
        // pair and its key.
        holder.paymentType.text = list[position].value

        holder.container.setOnClickListener {
            // first clear all the previously selected filter options and after that show only
            // the checkbox of the corresponding filter option.
            for(holder in myViewHolders){
                holder.checkBox.visibility = View.GONE
            }
            // Here holder is again the row's own holder, because the loop variable only shadows it
            // inside the loop.
            holder.checkBox.visibility = View.VISIBLE
            listener.getFilterValue(list[position])
        }
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        // list is non-null by its type, so this returns list.size. An empty list shows no rows.
        return if(list != null) list.size else 0
    }

    inner class FilterRateNegotiationHolder(bind: PaymentTypeItemBinding) : RecyclerView.ViewHolder(bind.root) {
        var paymentType: TextView = bind.paymentType
        var checkBox = bind.check
        var container = bind.container
        var flagImage: ImageView = bind.image
    }
}
