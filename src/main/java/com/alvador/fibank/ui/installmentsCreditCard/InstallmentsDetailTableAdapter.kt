/*
 * Renders one row per installment of a card authorization's installment plan, showing the
 * installment's ordinal and its formatted total amount in the cardholder currency. Amounts come
 * from the supplied plan array when it is non-null and non-empty, and otherwise from the plan
 * attached to the authorization's request. The row count is chosen the same way, from the array
 * size or from the request's period id. A check icon is then added from the request's plan alone,
 * independent of which source supplied the amount.
 */
package com.alvador.fibank.ui.installmentsCreditCard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.data.installments.InstallmentPlanTot
import com.alvador.fibank.data.query.CardAuthData
import com.alvador.fibank.util.FibUtilities

/**
 * When installmentPlanTotArray is non-null it drives both the row count and the amounts; when
 * null, the count comes from iccaRequest.installmentPeriodId and the amounts from
 * iccaRequest.instlPlanTot.
 */
class InstallmentsDetailTableAdapter(
    private val context: Context,
    private val listener: DetailTableAdapter,
    private val installment: CardAuthData,
    private val installmentPlanTotArray: Array<InstallmentPlanTot>?
) :
    RecyclerView.Adapter<InstallmentsDetailTableAdapter.DetailTableViewHolder>() {

    interface DetailTableAdapter

    /**
     * Built once from the constructor context and reused for every inflated row.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailTableViewHolder {
        val view = inflater.inflate(R.layout.item_detail_table_installments, parent, false)
        return DetailTableViewHolder(view)
    }

    override fun onBindViewHolder(holder: DetailTableViewHolder, position: Int) {

        // Numbering is 1-based, so position 0 shows installment 1.
        holder.installmentNumber.text =
            context.getString(R.string.installments_detail_instl_num, (position + 1).toString())

        // A non-null but empty array also falls through to the request's plan for the amount text.
        if (installmentPlanTotArray != null && installmentPlanTotArray.isNotEmpty()) {
            holder.installmentAmount.text = context.getString(
                R.string.installments_payment_amount,
                installmentPlanTotArray[position].totalAmnt?.let {
                    FibUtilities.getAccountingFormat(it)
                },
                installment.chCcy
            )
        } else {
            holder.installmentAmount.text = context.getString(
                R.string.installments_payment_amount,
                installment.iccaRequest?.let { eff ->
                    eff.instlPlanTot?.let { pln ->
                        pln[position]?.let { it.totalAmnt?.let { FibUtilities.getAccountingFormat(it) } }
                    }
                },
                installment.chCcy
            )
        }

        // Views are recycled, so any icon from a previously bound row is cleared before the check
        // is re-evaluated.
        holder.installmentAmount.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        // Requires iccaRequest and instlPlanTot to be non-null. Otherwise no icon is set.
        if (installment.iccaRequest?.instlPlanTot?.isNotEmpty() == true) {
            // Mark installments whose payment state is "0" with a check icon
            if (installment.iccaRequest?.instlPlanTot?.get(position)?.paymentState == "0") {
                holder.installmentAmount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null,
                    ContextCompat.getDrawable(context, R.drawable.ic_green_ok), null
                )
            }
        }
    }



    override fun getItemCount(): Int {
        // The array path shows one row fewer than the array holds; an array of 4 entries yields 3
        // rows.
        return if (installmentPlanTotArray != null) {
            installmentPlanTotArray.size - 1
        } else {
            // Falls back to 0 rows when the request or its period id is missing.
            installment.iccaRequest?.installmentPeriodId?.toInt() ?: 0
        }
    }

    /**
     * Both TextViews are looked up once when the holder is created and reused on every bind.
     */
    inner class DetailTableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val installmentNumber: TextView = itemView.findViewById(R.id.installmentNumber)
        val installmentAmount: TextView = itemView.findViewById(R.id.installmentAmount)

    }
}
