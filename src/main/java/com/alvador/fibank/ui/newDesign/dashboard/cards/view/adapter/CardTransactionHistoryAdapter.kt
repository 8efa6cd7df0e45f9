/*
 * Fills a transaction history list with one row per CardAuthData item and passes a tapped row's
 * item to the CardTransactionHistoryInterface. Each bind builds a signed, coloured amount and
 * picks an icon from the first non-empty image URL, falling back to a local drawable. It also
 * labels the date relative to the current time and takes the title from the first non-empty text
 * field. Rows keep no state of their own, and everything is recomputed from the list entry at that
 * position.
 */
package com.alvador.fibank.ui.newDesign.dashboard.cards.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.data.query.CardAuthData
import com.alvador.fibank.databinding.ItemTransactionHistoryBinding
import com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one.CardTransactionHistoryInterface
import com.alvador.fibank.util.FibUtilities
import com.bumptech.glide.Glide

import java.util.Calendar

class CardTransactionHistoryAdapter(var context: Context, var cardTransactionList: List<CardAuthData>, val cardTransactionClickListener : CardTransactionHistoryInterface, val todayDate: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @SuppressLint("SuspiciousIndentation")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemTransactionHistoryBinding = ItemTransactionHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MainViewHolder(binding)
    }

    inner class MainViewHolder(var binding: ItemTransactionHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
    }

    @SuppressLint("SimpleDateFormat")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns a MainViewHolder for every viewType.
        val itemHolder = holder as MainViewHolder

        //region Amount and Currency
        itemHolder.binding.tvTransferAmount.text = CommonUtilities.setAmountCcyNewLineAccounting(
            CommonUtilities.setAmountWithSign(cardTransactionList[position].isCredit, FibUtilities.ndGetAccountingFormat(cardTransactionList[position].trAmUI)),
            cardTransactionList[position].trCcy)

        // isCredit drives both the sign added to the accounting-formatted amount above and the
        // colour set here, with credits in green and debits in red.
        if (cardTransactionList[position].isCredit) {
            itemHolder.binding.tvTransferAmount.setTextColor(ContextCompat.getColor(context, R.color.success_dark))
        } else {
            itemHolder.binding.tvTransferAmount.setTextColor(ContextCompat.getColor(context, R.color.secondary_red_error))
        }
        //endregion

        //region Transfer Icon Image Type
        if (!cardTransactionList[position].img.isNullOrEmpty()) {
            // Image sources are tried in the order img, logoImg, categoryImg, and Glide loads only
            // the first one that is neither null nor empty; a row with none of them gets a
            // drawable chosen by isCredit.
            Glide.with(context).load(cardTransactionList[position].img)
                .centerInside()
                .circleCrop()
                .into(holder.binding.ivTransferType)
        } else if (!cardTransactionList[position].logoImg.isNullOrEmpty()) {
            Glide.with(context).load(cardTransactionList[position].logoImg)
                .centerInside()
                .circleCrop()
                .into(holder.binding.ivTransferType)
        } else if (!cardTransactionList[position].categoryImg.isNullOrEmpty()) {
            Glide.with(context).load(cardTransactionList[position].categoryImg)
                .centerInside()
                .circleCrop()
                .into(holder.binding.ivTransferType)
        } else {
            holder.binding.ivTransferType.setImageResource(CommonUtilities.setUpAccountTransferTypeData(
                cardTransactionList[position].isCredit))
        }
        //endregion

        //region Transaction Date
        if (FibUtilities.isSameDay(Calendar.getInstance().time, cardTransactionList[position].trDate12)) {
            // The same-day test runs first, so a transaction from the current calendar day shows
            // the today label with its twelve-hour time.
            itemHolder.binding.tvTransferDate.text = context.getString(R.string.cards_transaction_history,
                context.getString(R.string.tv_lbl_today),
                FibUtilities.dateToLongTimeTwelveHours(cardTransactionList[position].trDate12))
        } else if (FibUtilities.getDifferenceDays(cardTransactionList[position].trDate12, Calendar.getInstance().time) < 2) {
            // Reached only when the same-day test failed, so any day difference below 2, such as 1
            // for a transaction on the previous day, shows the yesterday label; a difference of 2
            // or more falls through to the short date.
            itemHolder.binding.tvTransferDate.text = context.getString(R.string.cards_transaction_history,
                context.getString(R.string.tv_lbl_yesterday),
                FibUtilities.dateToLongTimeTwelveHours(cardTransactionList[position].trDate12))
        } else {
            // Older transactions show their short date instead of a relative label, with the same
            // twelve-hour time in the second slot of the format string.
            itemHolder.binding.tvTransferDate.text = context.getString(R.string.cards_transaction_history,
                FibUtilities.dateToShortDate(cardTransactionList[position].trDate12),
                FibUtilities.dateToLongTimeTwelveHours(cardTransactionList[position].trDate12))
        }
        //endregion

        holder.binding.tvTransferType.text =
            if (!cardTransactionList[position].merchantName.isNullOrEmpty())
                // The title falls back from merchantName to operationDesc and uses termNameLoc,
                // passed through capitalizeWordFully, only when both are null or empty.
                cardTransactionList[position].merchantName
            else if (!cardTransactionList[position].operationDesc.isNullOrEmpty())
                cardTransactionList[position].operationDesc
            else FibUtilities.capitalizeWordFully(cardTransactionList[position].termNameLoc)

        holder.binding.clItemMain.setOnClickListener {
            // The position is captured when the row is bound, and the listener receives the whole
            // CardAuthData entry at that index.
            cardTransactionClickListener.cardTransactionHistoryClickListener(cardTransactionList[position])
        }
    }

    override fun getItemCount(): Int {
        return cardTransactionList.size
    }
}
