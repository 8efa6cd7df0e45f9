/*
 * Shows payment systems as tappable rows with one fixed icon and the pair's value as label, and
 * remembers the tapped row by its adapter position. Binding sets a row's check mark from that
 * stored position, so a reused holder shows the check only when it lands on the selected position.
 * A tap reports the pair to the IPaymentSystem listener and writes its value into the paySystemET
 * field of the hosting MainActivityNewDesign. It then moves the check mark across the holders
 * recorded during binding.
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
import com.alvador.fibank.ui.newDesign.payment.interfaces.IPaymentSystem
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines

class BudgetPaymentPaySystemAdapter(val context: Context, val list: List<KeyValuePairImpl>, val listener: IPaymentSystem) :
    RecyclerView.Adapter<BudgetPaymentPaySystemAdapter.PaymentSystemHolder>() {

    private var myViewHolders = ArrayList<PaymentSystemHolder>()
    /**
     * -1 means no row is chosen. The value starts there whatever paySystemET holds, so no check
     * shows until a row in this adapter is tapped.
     */
    private var selectedPosition = -1
    private lateinit var mBinding: PaymentTypeItemBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentSystemHolder {
        val inflater = LayoutInflater.from(parent.context)
        mBinding = PaymentTypeItemBinding.inflate(inflater, parent, false)
        return PaymentSystemHolder(mBinding)
    }

    override fun onBindViewHolder(
        holder: PaymentSystemHolder,
        position: Int
    ) {
        holder.container.visibility = View.VISIBLE
        holder.checkBox.visibility = if (position == selectedPosition) View.VISIBLE else View.GONE
        holder.image.setImageResource(R.drawable.cash_payment_coin_stash)
        holder.paymentType.text = list[position].value
        if (!myViewHolders.contains(holder)) myViewHolders.add(holder)
        holder.container.setOnClickListener {
            listener.getPaymentTypeData(list[position])
            (context as MainActivityNewDesign).findViewById<FloatLabelEditTextNoLines>(R.id.paySystemET)
                .setText(
                    list[position].value
                )
            myViewHolders.forEach { viewHolder ->
                viewHolder.checkBox.visibility = View.GONE
            }
            holder.checkBox.visibility = View.VISIBLE
            // Storing the position lets later binds of this position show the check, for example
            // after the row scrolls away and back.
            selectedPosition = position
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    inner class PaymentSystemHolder(bind: PaymentTypeItemBinding) :
        RecyclerView.ViewHolder(bind.root) {
        var paymentType: TextView = bind.paymentType
        var checkBox: ImageView = bind.check
        var container: ConstraintLayout = bind.container
        var image: ImageView = bind.image
    }
}
