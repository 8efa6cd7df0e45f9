package com.alvador.fibank.ui.newDesign.payment.step3.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.data.pmt.TypUplPayBudjTbl
import com.alvador.fibank.databinding.BudgetSummaryItemBinding
import com.alvador.fibank.util.FibUtilities
import java.util.HashSet

class BudgetDocumentsAdapter(val context: Context, var list: Array<TypUplPayBudjTbl>?) :
    RecyclerView.Adapter<BudgetDocumentsAdapter.ViewHolder>() {
    /**
     * The positions hideItem has hidden. A bind hides or shows its row by position, so the hidden
     * state stays with the row and not with a recycled holder, and visibleViewsCount counts the rows.
     */
    private var hiddenPositions: MutableSet<Int> = HashSet()

    // This is where we inflate the layout (giving a look to
    // our rows)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = BudgetSummaryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    // This method assigns values to the rows as they appear
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A row hidden by hideItem stays hidden; any other row shows, also on a recycled holder
        holder.mBinding.cardViewPaymentDetails.visibility =
            if (hiddenPositions.contains(position)) View.GONE else View.VISIBLE

        // Throws if the array, the row or its amount is null.
        holder.mBinding.tvLblAmount1.text =
            FibUtilities.ndGetAccountingFormat(list!![position]!!.amount!!)
        // A null or empty payment code hides both the value and its label; a code shows them
        // again on a recycled row.
        list?.get(position)?.paymentCode.let {
            if (!it.isNullOrEmpty()) {
                holder.mBinding.tvTypeOfPayment1.text = it
                holder.mBinding.tvTypeOfPayment1.visibility = View.VISIBLE
                holder.mBinding.typeOfPayment1.visibility = View.VISIBLE
            } else {
                holder.mBinding.tvTypeOfPayment1.visibility = View.GONE
                holder.mBinding.typeOfPayment1.visibility = View.GONE
            }
        }
        // A null paymentDet1 is shown as the text "null".
        holder.mBinding.tvDetails1.text = list?.get(position)?.paymentDet1.toString()
        holder.mBinding.tvTypeOfDocument1.text =
            list?.get(position)?.docTypeTitle ?: list?.get(position)?.docType
        holder.mBinding.tvDocumentNo1.text = list?.get(position)?.docNumber
        holder.mBinding.tvDocDate1.text = FibUtilities.dateToShortDate(list?.get(position)?.docDate)
        holder.mBinding.tvFromDate1.text = FibUtilities.dateToShortDate(list?.get(position)?.fromDate)
        holder.mBinding.tvToDate1.text = FibUtilities.dateToShortDate(list?.get(position)?.toDate)
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    fun hideItem(position: Int) {
        hiddenPositions.add(position)
        notifyDataSetChanged()
    }

    fun visibleViewsCount(): Int {
        return itemCount - hiddenPositions.size
    }

    fun getData(): Array<TypUplPayBudjTbl>? {
        return list
    }

    inner class ViewHolder(var mBinding: BudgetSummaryItemBinding) : RecyclerView.ViewHolder(mBinding.root)
}
