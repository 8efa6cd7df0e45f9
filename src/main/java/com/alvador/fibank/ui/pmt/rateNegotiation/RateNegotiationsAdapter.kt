/*
 * Lists RateNegotiation records under the optional header of HeaderViewAdapter. Each row shows the
 * rate date's month and day, the amount, the buy/sell description, both currencies and the status.
 * setValues replaces the backing list and refreshes the view. Each row forwards clicks on itself
 * or on its details control to listener with the entity index.
 */
package com.alvador.fibank.ui.pmt.rateNegotiation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.data.pmt.RateNegotiation
import com.alvador.fibank.util.FibUtilities

import java.util.ArrayList

class RateNegotiationsAdapter : HeaderViewAdapter<RateNegotiationsAdapter.ViewHolder>() {

    /**
     * Backing list read by getEntityCount and onBindEntityViewHolder; replace it through setValues
     * so the view is notified.
     */
    val data: MutableList<RateNegotiation> = ArrayList<RateNegotiation>()

    var listener: ItemClickListener? = null

    /**
     * Read at bind time, so a change appears only after rows are rebound.
     */
    var showDetailsBtn = false

    var mode = 1

    fun setValues(values: List<RateNegotiation>) {
        data.clear()
        data.addAll(values)
        notifyDataSetChanged()
    }

    override fun onCreateEntityViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.rate_negotiation_item, parent, false)
        return ViewHolder(root)
    }

    override fun onBindEntityViewHolder(holder: ViewHolder, position: Int) {
        // position is already the entity index, since the base class subtracted the header offset
        // before calling here.
        val entry: RateNegotiation = data[position]

        val calendar = FibUtilities.getCalendar(entry.rateDate)
        holder.monthTv.text = FibUtilities.dateToShortMonth(calendar)
        holder.dayTv.text = FibUtilities.dateToDayOfMonth(calendar)
        holder.amountTv.text = FibUtilities.getAccountingFormat(entry.amount)
        holder.buySellTv.text = entry.sellBuyDesc

        holder.ccyBuyTv.text = holder.v.resources.getString(R.string.rate_negotiation_buy, entry.buyCcy)
        holder.ccySellTv.text = holder.v.resources.getString(R.string.rate_negotiation_sell, entry.sellCcy)

        holder.statusTv.text = holder.v.resources.getString(R.string.pmt_document_status, entry.statusDesc)

        if (showDetailsBtn) holder.detailsBtn.visibility = View.VISIBLE
        else holder.detailsBtn.visibility = View.GONE
    }

    override fun getEntityCount() = data.size

    interface ItemClickListener {
        fun onItemClicked(view: View?, position: Int)
    }

    inner class ViewHolder(val v : View) : RecyclerView.ViewHolder(v), View.OnClickListener {
        val monthTv: TextView = v.findViewById<TextView>(R.id.month_tv)
        val dayTv: TextView = v.findViewById<TextView>(R.id.day_tv)
        val buySellTv: TextView = v.findViewById<TextView>(R.id.buy_sell_tv)
        val amountTv: TextView = v.findViewById<TextView>(R.id.amount_tv)
        val ccyBuyTv: TextView = v.findViewById<TextView>(R.id.ccy_buy_tv)
        val ccySellTv: TextView = v.findViewById<TextView>(R.id.ccy_sell_tv)

        val statusTv: TextView = v.findViewById<TextView>(R.id.status_tv)
        val detailsBtn: TextView = v.findViewById<TextView>(R.id.details_btn)

        init {
            v.setOnClickListener(this)
            detailsBtn.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // adapterPosition minus offset turns the row position into an index into data, e.g.
            // row 1 under a header gives 0. Both the row and the details button report here, told
            // apart by the view passed on.
            listener?.onItemClicked(v, adapterPosition - offset)
        }
    }
}
