/*
 * Renders account statement entries as rows, each showing a signed amount with the currency, a
 * colour and icon set by whether the entry is a credit, the transaction name and a day label.
 * onCreateViewHolder inflates one row binding per holder, and onBindViewHolder fills that binding
 * from the list entry at the given position, within the count that getItemCount takes from the
 * list size. Tapping a row passes its entry to the AccountInterface callback given at
 * construction.
 */
package com.alvador.fibank.ui.newDesign.dashboard.accounts.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.data.query.custbal.BalCustStmt
import com.alvador.fibank.databinding.ItemTransactionHistoryBinding
import com.alvador.fibank.etoken.utils.LanguageUtils
import com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities
import com.alvador.fibank.ui.newDesign.dashboard.accounts.view.interface_account.AccountInterface
import com.alvador.fibank.util.FibUtilities

import java.util.Calendar

class AccountTransactionHistoryAdapter(
    var context: Context,
    var accountTransactionList: List<BalCustStmt>,
    val accountClickListener: AccountInterface,
    val todayDate: String,
    var ccy: String,
) : RecyclerView.Adapter<AccountTransactionHistoryAdapter.MainViewHolder>() {

    var lang = LanguageUtils.getCurrentLanguage(context)
    private var dataPreviousDate: String = ""

    class MainViewHolder(var binding: ItemTransactionHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val binding: ItemTransactionHistoryBinding = ItemTransactionHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MainViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        // The amount is built inside out: drCrAmount is put in the FibUtilities accounting format,
        // given a sign from isCredit, then joined with ccy, which is the same for every row
        // because it comes from the constructor.
        holder.binding.tvTransferAmount.text = CommonUtilities.setAmountCcyNewLineAccounting(
            CommonUtilities.setAmountWithSign(
                accountTransactionList[position].isCredit,
                FibUtilities.ndGetAccountingFormat(accountTransactionList[position].drCrAmount)
            ), ccy
        )

        // Credits get success_dark text and debits get secondary_red_error text; both branches set
        // the same type text from trname.
        if (accountTransactionList[position].isCredit) {
            holder.binding.tvTransferAmount.setTextColor(context.getColor(R.color.success_dark))
            holder.binding.tvTransferType.text = accountTransactionList[position].trname
        } else {
            holder.binding.tvTransferAmount.setTextColor(context.getColor(R.color.secondary_red_error))
            holder.binding.tvTransferType.text = accountTransactionList[position].trname
        }
        // The row icon depends only on isCredit, so every credit row shares one icon and every
        // debit row shares another.
        holder.binding.ivTransferType.setImageResource(
            CommonUtilities.setUpAccountTransferTypeData(
                accountTransactionList[position].isCredit
            )
        )

        // This same-day check runs before the yesterday check, so today's entries never get
        // the yesterday label. Only the calendar day before today reads as yesterday.
        if (FibUtilities.isSameDay(Calendar.getInstance().time, accountTransactionList[position].dateTime)) {
            holder.binding.tvTransferDate.text = context.getString(R.string.tv_lbl_today)
        } else if (FibUtilities.isSameDay(
                Calendar.getInstance().apply { add(Calendar.DATE, -1) }.time,
                accountTransactionList[position].dateTime
            )
        ) {
            holder.binding.tvTransferDate.text = context.getString(R.string.tv_lbl_yesterday)
        } else {
            // Entries dated before yesterday, or after today, fall through to the short date
            // format.
            holder.binding.tvTransferDate.text =
                FibUtilities.dateToShortDate(accountTransactionList[position].dateTime)
        }

        // The listener is set again on every bind, so a recycled row reports the entry at the
        // position it was last bound to.
        holder.binding.clItemMain.setOnClickListener {
            accountClickListener.accountTransactionDetailClickListenerInterface(
                accountTransactionList[position]
            )
        }
    }

    override fun getItemCount(): Int = accountTransactionList.size
}
