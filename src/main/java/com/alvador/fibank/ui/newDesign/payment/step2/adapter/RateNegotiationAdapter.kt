/*
 * Shows an array of RateNegotiation entries as cards, each with a formatted amount, a buy or sell
 * label and a currency pair, and passes the tapped entry to an IRateNegotiationPayment listener.
 * onCreateViewHolder inflates a card, and onBindViewHolder fills it and records its holder in
 * myViewHolders. A tap resets every recorded card to a white background, gives the tapped card a
 * blue border, and calls the listener 400 ms later on the main looper.
 */
package com.alvador.fibank.ui.newDesign.payment.step2.adapter

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.data.picklist.SytyPlBen
import com.alvador.fibank.data.pmt.RateNegotiation
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.databinding.RateNegotiationItemBottomSheetBinding
import com.alvador.fibank.ui.newDesign.payment.interfaces.IRateNegotiationPayment
import com.alvador.fibank.util.FibUtilities

class RateNegotiationAdapter(
        val context: Context,
        val list: Array<RateNegotiation>?,
        private val paymentData: UploadPaymentData?,
        private var benData: SytyPlBen?,
        private var listener: IRateNegotiationPayment): RecyclerView.Adapter<RateNegotiationAdapter.RateNegotiationHolder>() {

    private lateinit var mBinding: RateNegotiationItemBottomSheetBinding
    /**
     * Every holder passed to onBindViewHolder is appended here, so a click can clear the highlight
     * from all cards bound so far.
     */
    private val myViewHolders: ArrayList<RateNegotiationHolder> = ArrayList()

    inner class RateNegotiationHolder(bind: RateNegotiationItemBottomSheetBinding) : RecyclerView.ViewHolder(bind.root) {
        var amount: TextView = bind.amountRateNegotiation
        var currency: TextView = bind.currencyRateNegotiation
        var buySell: TextView = bind.buySell
        var container: CardView = bind.container
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RateNegotiationHolder {
        val inflater = LayoutInflater.from(parent.context)
        mBinding = RateNegotiationItemBottomSheetBinding.inflate(inflater, parent, false)
        return RateNegotiationHolder(mBinding)
    }

    /**
     * A null list counts as empty, so no rows are created.
     */
    override fun getItemCount(): Int {
        if (list != null) {
            return list.size
        } else {
            return 0
        }
    }

    override fun onBindViewHolder(holder: RateNegotiationHolder, position: Int) {
        myViewHolders.add(holder)
        holder.container.visibility = View.VISIBLE

        // The amount goes through FibUtilities.ndGetAccountingFormat and is always followed by
        // buyCcy, whichever direction the entry has.
        holder.amount.text = "${FibUtilities.ndGetAccountingFormat(list?.get(position)?.amount!!)} ${list?.get(position)?.buyCcy}"
        // Only "B" selects the buy label with sellCcy-buyCcy order. For example, sellCcy EUR and
        // buyCcy USD give "EUR-USD". Any other value, including null (which toString turns into
        // "null"), gives the sell label and "USD-EUR".
        if (list?.get(position)?.sellBuy.toString() == "B") {
            holder.buySell.text = context.getString(R.string.negotiations_buy)
            holder.currency.text = "${list?.get(position)?.sellCcy}-${list?.get(position)?.buyCcy}"
        } else {
            holder.buySell.text = context.getString(R.string.negotiations_sell)
            holder.currency.text = "${list?.get(position)?.buyCcy}-${list?.get(position)?.sellCcy}"
        }

        holder.container.setOnClickListener {
            // This loop variable shadows the bound holder. After the loop, holder again means the
            // tapped card, which is the one that gets the border.
            for (holder in myViewHolders) {
                holder.container.setBackgroundColor(Color.WHITE)
            }
            holder.container.setBackgroundResource(R.drawable.secondary_blue_border)
            // Let the selection highlight show before reporting the choice
            Handler(Looper.getMainLooper()).postDelayed({
                // The list index is the position captured when this card was bound.
                listener.getRateNegotiation(list!![position])
            }, 400)
        }
    }
}
