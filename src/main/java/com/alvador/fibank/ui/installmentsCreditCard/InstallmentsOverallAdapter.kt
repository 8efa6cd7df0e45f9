/*
 * Lists card authorizations as installment payment rows, each showing its term name, a fixed debit
 * label, the formatted transaction amount with its currency, and the request date split into day
 * of month and short month. Tapping a row passes that authorization to the listener, which opens
 * its detail. The row count is the list size, and each holder caches its five TextViews.
 */
package com.alvador.fibank.ui.installmentsCreditCard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.data.query.CardAuthData
import com.alvador.fibank.util.FibUtilities

class InstallmentsOverallAdapter(
    private val context: Context,
    private val listener: InstallmentsAdapter,
    private val allInstallments: List<CardAuthData>
) :
    RecyclerView.Adapter<InstallmentsOverallAdapter.InstallmentsOverallViewHolder>() {

    /**
     * Implemented by the host screen, which receives the authorization behind the tapped row.
     */
    interface InstallmentsAdapter {
        fun goToInstallmentsDetail(installment: CardAuthData)
    }
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstallmentsOverallViewHolder {
        val view = inflater.inflate(R.layout.item_installment_payments, parent, false)
        return InstallmentsOverallViewHolder(view)
    }

    override fun onBindViewHolder(holder: InstallmentsOverallViewHolder, position: Int) {
        holder.paymentText.text = allInstallments[position].termNameLoc
        holder.paymentTypeText.text = context.getString(R.string.trn_debit)
        // Fills the minus-signed amount template with the accounting-formatted trAm and the
        // transaction currency trCcy.
        holder.paymentAmountText.text = context.getString(
            R.string.installments_payment_amount_minus,
            FibUtilities.getAccountingFormat(allInstallments[position].trAm).toString(),
            allInstallments[position].trCcy
        )
        val date = allInstallments[position].requestDate
        // The request date is converted to a Calendar once and reused for both the day and the
        // month fields.
        val c = FibUtilities.getCalendar(date)
        holder.stmtDay.text = FibUtilities.dateToDayOfMonth(c)
        holder.stmtMonth.text = FibUtilities.dateToShortMonth(c)

        // Setting the listener on every bind replaces the one left from the view's previous row,
        // and the lambda uses the position captured at this bind.
        holder.itemView.setOnClickListener {
            listener.goToInstallmentsDetail(allInstallments[position])
        }
    }

    override fun getItemCount(): Int {
        return allInstallments.size
    }

    inner class InstallmentsOverallViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val paymentText: TextView = itemView.findViewById(R.id.itemInstallmentPaymentText)
        val paymentTypeText: TextView = itemView.findViewById(R.id.itemInstallmentPaymentTypeText)
        val paymentAmountText: TextView = itemView.findViewById(R.id.itemInstallmentPaymentAmount)
        val stmtDay: TextView = itemView.findViewById(R.id.stmt_day)
        val stmtMonth: TextView = itemView.findViewById(R.id.stmt_month)
    }
}
