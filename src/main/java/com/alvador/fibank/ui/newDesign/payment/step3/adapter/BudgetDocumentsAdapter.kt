package com.alvador.fibank.ui.newDesign.payment.step3.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.data.pmt.TypUplPayBudjTbl
import com.alvador.fibank.databinding.BudgetSummaryItemBinding
import com.alvador.fibank.util.FibUtilities
import java.util.ArrayList

class BudgetDocumentsAdapter(val context: Context, var list: Array<TypUplPayBudjTbl>?) :
    RecyclerView.Adapter<BudgetDocumentsAdapter.ViewHolder>() {
    /**
     * Holders are stored in the order they are first bound. hideItem indexes this list by position
     * and visibleViewsCount counts over it, so neither looks at the rows on screen.
     */
    private var listHolder: MutableList<ViewHolder>? = ArrayList()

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
        // Holders are collected until every row has one; afterwards rows already hidden stay hidden
        val areEqual: Boolean = (listHolder?.size == list?.size)
        if (!areEqual) listHolder?.add(holder)
        else
            listHolder?.get(position)?.mBinding?.cardViewPaymentDetails?.let { cardView ->
                if (cardView.visibility != View.VISIBLE) holder.mBinding.cardViewPaymentDetails.visibility =
                    View.GONE
            }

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

    /**
     * Position indexes listHolder, so it throws once position is at or past the number of holders
     * collected.
     */
    fun hideItem(position: Int) {
        notifyDataSetChanged()
        listHolder!![position].mBinding.cardViewPaymentDetails.visibility = View.GONE
    }

    fun visibleViewsCount(): Int {
        return listHolder?.filter { it.mBinding.cardViewPaymentDetails.visibility == View.VISIBLE }!!.size
    }

    fun getData(): Array<TypUplPayBudjTbl>? {
        return list
    }

    inner class ViewHolder(var mBinding: BudgetSummaryItemBinding) : RecyclerView.ViewHolder(mBinding.root)
}
