/*
 * Renders BalCustStmt transactions as rows. Each row shows a signed accounting-format amount in
 * the adapter's one currency, the transaction name, a direction icon and a date label. Credits and
 * debits differ in sign, amount colour and icon. The date label reads today, yesterday or a short
 * date, each followed by the time. Tapping a row hands its BalCustStmt to
 * LastTransactionDetailsInterface, and when home equals "home" at most one row is shown.
 */
package com.alvador.fibank.ui.newDesign.dashboard.home.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.data.query.custbal.BalCustStmt
import com.alvador.fibank.databinding.ItemTransactionHistoryBinding
import com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities
import com.alvador.fibank.ui.newDesign.transaction.view.interface_last_transactions.LastTransactionDetailsInterface
import com.alvador.fibank.util.FibUtilities

import java.util.Calendar

/**
 * Every row is formatted with the single ccy given here.
 */
class LastTransSeeMoreListAdapter(
    var context: Context,
    var cardTransactionList: ArrayList<BalCustStmt>,
    var home: String,
    var lastTransactionDetailsInterface: LastTransactionDetailsInterface,
    var ccy: String,
) : RecyclerView.Adapter<LastTransSeeMoreListAdapter.MainViewHolder>() {

    class MainViewHolder(var binding: ItemTransactionHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val binding = ItemTransactionHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MainViewHolder(binding)
    }


    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {

        // The amount is first formatted by ndGetAccountingFormat, then given a sign from isCredit,
        // then joined with ccy by setAmountCcyNewLineAccounting.
        holder.binding.tvTransferAmount.text = CommonUtilities.setAmountCcyNewLineAccounting(CommonUtilities.setAmountWithSign(cardTransactionList[position].isCredit, FibUtilities.ndGetAccountingFormat(cardTransactionList[position].drCrAmount)), ccy)

        // Both branches set the same trname, so only the amount colour depends on isCredit:
        // success_dark for credits and secondary_red_error for debits.
        if (cardTransactionList[position].isCredit) {
            holder.binding.tvTransferAmount.setTextColor(context.getColor(R.color.success_dark))
            holder.binding.tvTransferType.text = cardTransactionList[position].trname
        } else {
            holder.binding.tvTransferAmount.setTextColor(context.getColor(R.color.secondary_red_error))
            holder.binding.tvTransferType.text = cardTransactionList[position].trname
        }
        holder.binding.ivTransferType.setImageResource(CommonUtilities.setUpAccountTransferTypeData(cardTransactionList[position].isCredit))

        // The current time is read at bind time, so a row keeps its label until it is rebound. The
        // checks run in order: a same-day match gives today, then a getDifferenceDays result of
        // exactly 1 gives yesterday, and anything else gives the short date.
        if (FibUtilities.isSameDay(Calendar.getInstance().time, cardTransactionList[position].dateTime)) {
            holder.binding.tvTransferDate.text = context.getString(
                R.string.cards_transaction_history,
                context.getString(R.string.tv_lbl_today),
                FibUtilities.dateToLongTimeNew(cardTransactionList[position].dateTime)
            )
        } else if (FibUtilities.getDifferenceDays(cardTransactionList[position].dateTime, Calendar.getInstance().time) == 1) {
            holder.binding.tvTransferDate.text = context.getString(
                R.string.cards_transaction_history,
                context.getString(R.string.tv_lbl_yesterday),
                FibUtilities.dateToLongTimeNew(cardTransactionList[position].dateTime)
            )
        } else {
            holder.binding.tvTransferDate.text = context.getString(
                R.string.cards_transaction_history,
                FibUtilities.dateToShortDate(cardTransactionList[position].dateTime),
                FibUtilities.dateToLongTimeNew(cardTransactionList[position].dateTime)
            )
        }

        holder.binding.clItemMain.setOnClickListener {
            lastTransactionDetailsInterface.lastTransactionDetailsInterface(cardTransactionList[position])
        }

    }

    // On the home screen only a single transaction is shown
    override fun getItemCount(): Int {
        // For example, with three transactions this returns 1 for "home" and 3 for any other
        // value. An empty list returns 0 in both cases.
        return if (home == "home") {
            minOf(1, cardTransactionList.size)
        } else {
            cardTransactionList.size
        }

    }


}
