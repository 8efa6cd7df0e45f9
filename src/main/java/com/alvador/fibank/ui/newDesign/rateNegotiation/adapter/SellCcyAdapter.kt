/*
 * Shows currency keys with their icons and a checkmark as a pick list for the sell currency. The
 * current choice lives in the activity's sellCcy edit text: binding shows the checkmark only on
 * the row whose key equals that text. A tap writes the row's key there, passes the pair to
 * ISellCcy.getSellCcy and moves the checkmark to that row. The context must be a
 * MainActivityNewDesign whose layout contains R.id.sellCcy.
 */
package com.alvador.fibank.ui.newDesign.rateNegotiation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.databinding.PaymentTypeItemBinding
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.payment.interfaces.ISellCcy
import com.alvador.fibank.util.getCurrencyIcon

class SellCcyAdapter(
    val context: Context, val list: List<KeyValuePairImpl>,
    val listener: ISellCcy
) : RecyclerView.Adapter<SellCcyAdapter.CCyHolder>() {
    /**
     * Only the most recently inflated binding; holders keep their own views.
     */
    private lateinit var mBinding: PaymentTypeItemBinding
    /**
     * Bound holders, so a tap can reach every checkmark and hide it.
     */
    private var myViewHolders: ArrayList<CCyHolder> = ArrayList()

    inner class CCyHolder(bind: PaymentTypeItemBinding) :
        RecyclerView.ViewHolder(bind.root) {
        var paymentType: TextView = bind.paymentType
        var checkBox: ImageView = bind.check
        var container: ConstraintLayout = bind.container
        var flagImage: ImageView = bind.image

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CCyHolder {
        mBinding = PaymentTypeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CCyHolder(mBinding)
    }

    override fun onBindViewHolder(holder: CCyHolder, position: Int) {
        // Each holder is tracked once, whatever position it is bound at.
        if (!myViewHolders.contains(holder)) myViewHolders.add(holder)
        holder.container.visibility = View.VISIBLE

        // Read on each bind; with text EUR and rows USD, EUR, GBP only the EUR row shows its
        // checkmark, so a recycled holder takes its state from the edit text, not from earlier
        // taps.
        val sellCcyString = (context as MainActivityNewDesign)
            .findViewById<AppCompatEditText>(R.id.sellCcy)
        if (sellCcyString.text.toString() == list[position].key)
            holder.checkBox.visibility = View.VISIBLE
        else
            holder.checkBox.visibility = View.GONE

        holder.flagImage.setImageResource(getCurrencyIcon(context, list[position].key))
        holder.paymentType.text = list[position].key
        holder.container.setOnClickListener {
            for (holder2 in myViewHolders)
                holder2.checkBox.visibility = View.GONE
            sellCcyString.setText(list[position].key)
            listener.getSellCcy(list[position])
            // Checkmarks are cleared again after the listener call, then only the tapped row's
            // checkmark is shown.
            for (holder2 in myViewHolders)
                holder2.checkBox.visibility = View.GONE
            holder.checkBox.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }
}
