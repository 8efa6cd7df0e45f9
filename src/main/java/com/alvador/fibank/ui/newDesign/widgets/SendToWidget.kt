package com.alvador.fibank.ui.newDesign.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.alvador.fibank.databinding.SendToSummaryItemBinding

/**
 * The "send to" card of a payment summary: the beneficiary's name, account and bank, and the
 * account's balance when it is one of the user's own accounts.
 */
class SendToWidget(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var widgetContext: Context = context
    private val mbinding = SendToSummaryItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun setContext(context: Context) {
        widgetContext = context
    }

    /**
     * benAccount, when given, is shown under the bank (a P2P payment names the phone number as its
     * account and the IBAN behind it here). The balance shows only for an account from the user's
     * list; isSendToUneditable leaves the card unclickable.
     */
    fun setup(
        name: String,
        account: String?,
        bankName: String?,
        balance: String?,
        ccy: String?,
        benAccount: String?,
        isAccountFromList: Boolean,
        isSendToUneditable: Boolean
    ) {
        mbinding.tvName.text = name
        mbinding.tvSendToAccountNumber.text = account
        val bankLine = listOfNotNull(bankName?.takeIf { it.isNotEmpty() }, benAccount).joinToString("\n")
        mbinding.tvBankName.text = bankLine
        mbinding.tvBankName.visibility = if (bankLine.isEmpty()) View.GONE else View.VISIBLE
        val showBalance = isAccountFromList && balance != null
        mbinding.benAccAmount.text = balance
        mbinding.benAccoutCcy.text = ccy
        mbinding.benAccAmount.visibility = if (showBalance) View.VISIBLE else View.GONE
        mbinding.benAccoutCcy.visibility = if (showBalance) View.VISIBLE else View.GONE
        mbinding.cardViewSendTo.isClickable = !isSendToUneditable
    }
}
