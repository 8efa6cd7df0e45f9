/*
 * Lists rate negotiations as cards and opens a detail fragment in view mode when a card is tapped.
 * Each card shows the day and month of the rate date, the amount with the currency_bgn label, the
 * status text, a buy or sell label and the currency pair. Each bind reads one RateNegotiation from
 * the array and formats its date and amount through FibUtilities. It orders the currency pair by
 * the sellBuy flag. A null array is treated as empty, so no row is bound.
 */
package com.alvador.fibank.ui.newDesign.rateNegotiation.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.data.pmt.RateNegotiation
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.databinding.RateNegotiationItemNewDesingBinding
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.pmt.rateNegotiation.RateNegotiationDetailsFragment
import com.alvador.fibank.util.FibUtilities
import java.util.ArrayList

/***
 * All the rate negotiations with negative statuses will be shown in this adapter.
 */
class NegativeStatusesRateNegotiationAdapter(val context : Context, val list : Array<RateNegotiation>?,
    private val paymentData : UploadPaymentData?,  private var isForPayment: Boolean)

    : RecyclerView.Adapter<NegativeStatusesRateNegotiationAdapter.RateNegotiationHolder>() {

    private val myViewHolders: ArrayList<RateNegotiationHolder> = ArrayList()
    private lateinit var mBinding: RateNegotiationItemNewDesingBinding

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RateNegotiationHolder {
        mBinding = RateNegotiationItemNewDesingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RateNegotiationHolder(mBinding)
    }

    override fun onBindViewHolder(holder: RateNegotiationHolder, position: Int) {
        myViewHolders.add(holder)
        holder.container.visibility = View.VISIBLE
        // The day and the month are both derived from the same rateDate.
        val dayDayOfTheWeek = FibUtilities.dateToDay(list?.get(position)?.rateDate)
        val month = FibUtilities.dateToMonthText(list?.get(position)?.rateDate)

        holder.month.text = month.uppercase()
        holder.date.text = dayDayOfTheWeek
        // The amount must be non-null, because the !! throws on a null amount. Every formatted
        // amount gets a space and the currency_bgn string appended.
        holder.amount.text = FibUtilities.ndGetAccountingFormat(list?.get(position)?.amount!!) + " " + context.getString(R.string.currency_bgn)
        holder.status.text = context.getString(R.string.status) + " " + list?.get(position)?.statusDesc

        // A sellBuy of "B" shows the buy label with buyCcy first; for example, buyCcy EUR and
        // sellCcy BGN give "EUR-BGN". Any other value shows the sell label with sellCcy first.
        // This includes null, whose toString() is "null".
        if(list?.get(position)?.sellBuy.toString() == "B"){
            holder.buySell.text = context.getString(R.string.negotiations_buy)
            holder.currency.text = list?.get(position)?.buyCcy + "-" + list?.get(position)?.sellCcy
        } else {
            holder.buySell.text = context.getString(R.string.negotiations_sell)
            holder.currency.text = list?.get(position)?.sellCcy + "-" + list?.get(position)?.buyCcy
        }

        // open new fragment with more details when clicked
        holder.container.setOnClickListener {
            // The tap passes the negotiation at the position captured at bind, together with
            // "mode_view". create's result is nullable, and the !! below throws if it is null.
            val fragment = RateNegotiationDetailsFragment.create(list!![position],"mode_view")
            // The context must be a MainActivityNewDesign, or this cast throws. switchContent
            // receives the fragment, true and the fragment's class name.
            val activity = ((context as Activity) as MainActivityNewDesign)
            activity.switchContent(fragment!!, true, fragment::class.java.name)
        }
    }

    override fun getItemCount(): Int {
        // A null array yields zero rows, so onBindViewHolder is not called while list is null.
        return if(list != null) list.size else 0
    }

    inner class RateNegotiationHolder(bind: RateNegotiationItemNewDesingBinding) : RecyclerView.ViewHolder(bind.root) {
        var date: TextView = bind.dateTV
        var status: TextView = bind.statusRateNegotiation
        var amount: TextView = bind.amountRateNegotiation
        var currency: TextView = bind.currencyRateNegotiation
        var buySell: TextView = bind.buySell
        var month: TextView = bind.month
        var container: ConstraintLayout = bind.container
    }
}
