/*
 * Binds an optional array of RateNegotiation records into rows showing the day, upper-cased month,
 * formatted amount, status, a buy or sell label and the currency pair. RecyclerView gets the row
 * count from getItemCount, builds a holder from a fresh binding in onCreateViewHolder and fills it
 * in onBindViewHolder. Tapping a row builds a RateNegotiationDetailsFragment for that record and
 * hands it to the hosting MainActivityNewDesign.
 */
package com.alvador.fibank.ui.newDesign.rateNegotiation.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.data.pmt.RateNegotiation
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.databinding.PositiveNegotiationRateItemBinding
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.pmt.rateNegotiation.RateNegotiationDetailsFragment
import com.alvador.fibank.util.FibUtilities

class PositiveStatusRateNegotiationAdapter(
    val context: Context, val list: Array<RateNegotiation>?,
    private val paymentData: UploadPaymentData?, private var isForPayment: Boolean
) : RecyclerView.Adapter<PositiveStatusRateNegotiationAdapter.RateNegotiationHolder>() {
    /**
     * Holds only the most recently inflated binding; each holder keeps references to its own
     * views, so rows never read from this field.
     */
    private lateinit var mBinding: PositiveNegotiationRateItemBinding
    private var myViewHolders: ArrayList<RateNegotiationHolder> = ArrayList()

    inner class RateNegotiationHolder(bind: PositiveNegotiationRateItemBinding) :
        RecyclerView.ViewHolder(bind.root) {
        var date: TextView = bind.dateTV
        var status: TextView = bind.statusRateNegotiation
        var amount: TextView = bind.amountRateNegotiation
        var currency: TextView = bind.currencyRateNegotiation
        var buySell: TextView = bind.buySell
        var month: TextView = bind.month
        var container: ConstraintLayout = bind.container
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RateNegotiationHolder {
        mBinding = PositiveNegotiationRateItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RateNegotiationHolder(mBinding)
    }

    override fun onBindViewHolder(holder: RateNegotiationHolder, position: Int) {
        myViewHolders.add(holder)
        holder.container.visibility = View.VISIBLE

        // Day and month both come from rateDate; a null list or item passes null to the
        // FibUtilities helpers.
        val day = FibUtilities.dateToDay(list?.get(position)?.rateDate)
        val month = FibUtilities.dateToMonthText(list?.get(position)?.rateDate)

        holder.month.text = month.uppercase() // set month
        holder.date.text = day // set date
        // The non-null assertion on list holds because getItemCount returns 0 for a null array, so
        // no row is bound; the amount is always suffixed with the currency_bgn string.
        holder.amount.text = "${FibUtilities.ndGetAccountingFormat(list!![position]!!.amount)} ${context.getString(
            R.string.currency_bgn
        )}"
        holder.status.text = "${context.getString(R.string.status)} ${list[position]?.statusDesc}" // set status
        // A null sellBuy becomes the text "null" and takes the sell branch; for buy with buyCcy
        // EUR and sellCcy BGN the pair reads EUR-BGN, for sell it reads BGN-EUR.
        if (list[position]?.sellBuy.toString() == "B") {
            holder.buySell.text = context.getString(R.string.negotiations_buy)
            holder.currency.text = "${list[position]?.buyCcy}-${list[position]?.sellCcy}"
        } else {
            holder.buySell.text = context.getString(R.string.negotiations_sell)
            holder.currency.text = "${list[position]?.sellCcy}-${list[position]?.buyCcy}"
        }

        // The tap casts context to MainActivityNewDesign, so any other context throws
        // ClassCastException.
        holder.container.setOnClickListener {
            val fragment: Fragment? = RateNegotiationDetailsFragment.create(list[position], "mode_view")
            ((context as Activity) as MainActivityNewDesign).switchContent(fragment!!, true, fragment.javaClass.name)
        }
    }

    override fun getItemCount(): Int {
        return  list?.size ?: 0
    }


    /**
     * Returns the default type 0, so every row uses the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }
}
