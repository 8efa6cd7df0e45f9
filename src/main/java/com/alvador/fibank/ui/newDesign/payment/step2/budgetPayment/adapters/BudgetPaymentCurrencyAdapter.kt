/*
 * Shows currencies as tappable rows, each with an icon from getCurrencyIcon chosen by the pair's
 * key and a label from its value. Each bind reads the ccy field of the hosting activity and checks
 * the row whose value equals that field's text. A tap reports the pair to the ICcy listener and
 * moves the check mark to that row, using the holders recorded during binding as the state that
 * bind and tap share.
 */
package com.alvador.fibank.ui.newDesign.payment.step2.budgetPayment.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.databinding.PaymentTypeItemBinding
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.payment.interfaces.ICcy
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines
import com.alvador.fibank.util.getCurrencyIcon

class BudgetPaymentCurrencyAdapter(val context: Context, val list: List<KeyValuePairImpl>, val listener: ICcy) :
    RecyclerView.Adapter<BudgetPaymentCurrencyAdapter.CCyHolder>() {

    /**
     * Each distinct holder is added once during binding. Since RecyclerView reuses holders, the
     * list never holds more entries than holders created, and it lets a tap clear rows that are
     * detached but still show a check.
     */
    private var myViewHolders = ArrayList<CCyHolder>()
    private lateinit var mBinding: PaymentTypeItemBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):  CCyHolder {
        val inflater = LayoutInflater.from(parent.context)
        mBinding = PaymentTypeItemBinding.inflate(inflater, parent, false)
        return CCyHolder(mBinding)
    }

    override fun onBindViewHolder(
       holder: CCyHolder,
        position: Int
    ) {
        // Each bound holder is recorded so that taps can hide the check mark on
        // every recorded row.
        if (!myViewHolders.contains(holder)) myViewHolders.add(holder)
        holder.container.visibility = View.VISIBLE
        // The cast throws ClassCastException unless the adapter was built with
        // MainActivityNewDesign as its context. The view is looked up again on every bind.
        val ccy = (context as MainActivityNewDesign).findViewById<FloatLabelEditTextNoLines>(R.id.ccy)
        // This row's check mark is cleared first, so that it gets one only from the match
        // below.
        holder.checkBox.visibility = View.GONE
        // Mark the currency already entered in the form
        if (ccy.text.toString() == list[position].value) {
            holder.checkBox.visibility = View.VISIBLE
        }
        holder.flagImage.setImageResource(
            getCurrencyIcon(
                context,
                list[position].key
            )
        )
        holder.paymentType.text = list[position].value
        holder.container.setOnClickListener {
            listener.getCcy(list[position])
            // The adapter only reads the ccy field and never writes it. A later rebind keeps this
            // check only if that field's text by then equals this value.
            myViewHolders.forEach { viewHolder ->
                viewHolder.checkBox.visibility = View.GONE
            }
            holder.checkBox.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }
    inner class CCyHolder(bind: PaymentTypeItemBinding):
        RecyclerView.ViewHolder(bind.root) {
        var paymentType: TextView = bind.paymentType
        var checkBox: ImageView = bind.check
        var container: ConstraintLayout = bind.container
        var flagImage: ImageView = bind.image
    }
}
