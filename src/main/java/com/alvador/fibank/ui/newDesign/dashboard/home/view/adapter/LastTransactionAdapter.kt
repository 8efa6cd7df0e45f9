package com.alvador.fibank.ui.newDesign.dashboard.home.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.data.query.custbal.BalCustStmt
import com.alvador.fibank.databinding.ItemTransactionHistoryBinding
import com.alvador.fibank.etoken.utils.LanguageUtils
import com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities
import com.alvador.fibank.ui.newDesign.transaction.view.interface_last_transactions.LastTransactionDetailsInterface
import com.alvador.fibank.util.FibUtilities

import java.util.ArrayList
import java.util.Calendar

class LastTransactionAdapter(
    var context: Context,
    var cardTransactionList: ArrayList<BalCustStmt>,
    var home: String,
    var lastTransactionDetailsInterface: LastTransactionDetailsInterface,
) : RecyclerView.Adapter<LastTransactionAdapter.MainViewHolder>() {

    var pendingDocGone = false
    var lang: String = LanguageUtils.getCurrentLanguage(context)

    class MainViewHolder(var binding: ItemTransactionHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val binding =
            ItemTransactionHistoryBinding.inflate(LayoutInflater.from(parent.context), parent,
                false)
        return MainViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        // In pending mode getItemCount reports 1 or 2 even when the list is empty, so an empty
        // list can still get bind calls; the row is then left as inflated.
        if (cardTransactionList.isEmpty()) {
            return
        }
        // Credits show the amount in the success colour and debits in the error colour; the icon
        // below follows the same flag.
        if (cardTransactionList[position].isCredit) {
            holder.binding.tvTransferAmount.setTextColor(
                context.getColor(R.color.success_dark)
            )
        } else {
            holder.binding.tvTransferAmount.setTextColor(
                context.getColor(R.color.secondary_red_error)
            )
        }
        holder.binding.ivTransferType.setImageResource(
            CommonUtilities.setUpAccountTransferTypeData(
                cardTransactionList[position].isCredit
            )
        )

        // transfer amount with sign and currency
        holder.binding.tvTransferAmount.text =
            CommonUtilities.setAmountCcyNewLineAccounting(
                CommonUtilities.setAmountWithSign(
                    cardTransactionList[position].isCredit,
                    CommonUtilities.hideShowBalance(context,
                        cardTransactionList[position].drCrAmount,
                        cardTransactionList[position].ccy,
                        true)
                ),
                cardTransactionList[position].ccy
            )

        // set Transfer type Name
        holder.binding.tvTransferType.text =
            cardTransactionList[position].trname

        // setup date and time
        if (FibUtilities.isSameDay(
                Calendar.getInstance().time,
                cardTransactionList[position].dateTime
            )
        ) {
            // A transaction from today shows the "today" label plus its time. Any other day shows
            // the short date plus the time.
            holder.binding.tvTransferDate.text =
                context.getString(R.string.cards_transaction_history,
                    context.getString(R.string.tv_lbl_today),
                    FibUtilities.dateToLongTimeNew(cardTransactionList[position].dateTime))
        } else {
            holder.binding.tvTransferDate.text =
                context.getString(R.string.cards_transaction_details_plain_bold,
                    FibUtilities.dateToShortDate(cardTransactionList[position].dateTime),
                    FibUtilities.dateToLongTimeNew(cardTransactionList[position].dateTime))
        }

        // on item click
        holder.binding.clItemMain.setOnClickListener {
            // A colour of 0 makes the icon background transparent before the whole row is marked
            // as selected.
            holder.binding.ivTransferType.setBackgroundColor(0)
            CommonUtilities.setSelectedViewBackground(holder.binding.clItemMain)
            // The item is looked up with the position captured when this row was bound.
            lastTransactionDetailsInterface.lastTransactionDetailsInterface(cardTransactionList[position])
        }

    }

    /**
     * listing items size
     */
    override fun getItemCount(): Int {
        // With home set to "IS_PENDING_SHOWN", the count is 1 until the pending document is done
        // and 2 after that, or 1 if the list holds a single item. Otherwise it is the list size.
        return if (home == "IS_PENDING_SHOWN" && !pendingDocGone) {
            1
        } else if (home == "IS_PENDING_SHOWN" && pendingDocGone) {
            if (cardTransactionList.size == 1) 1 else 2
        } else {
            //  return size of list
            cardTransactionList.size
        }

    }


    /**
     *  when done with pending document then change the status of value
     */
    fun pendingDocumentDone(flagDocFone: Boolean) {
        // This only changes what getItemCount returns. It triggers no refresh, so the caller has
        // to notify the adapter.
        this.pendingDocGone = flagDocFone
    }

    /**
     * set up the adapter data
     */
    fun setUpData(cardTransactionList: ArrayList<BalCustStmt>) {
        // Only the list reference is swapped here, with no notify call; rows already shown keep
        // their old data until the adapter is refreshed.
        this.cardTransactionList = cardTransactionList
    }

}
