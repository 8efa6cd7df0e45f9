/*
 * Shows customer accounts as cards, each with its available balance and currency, description,
 * IBAN, an account-type icon and a new-payment button. CommonUtilities.setUpAccountPaymentButton
 * picks the button's icon and enabled state from the account's category and class and from whether
 * its IB role id is null. Tapping the button sends the account and its category to
 * AccountNewPaymentInterface, and tapping elsewhere on the card sends the account to
 * AccountInterface. setUpData swaps in a new list and redraws every card.
 */
package com.alvador.fibank.ui.newDesign.dashboard.accounts.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.databinding.CardViewAccountDetailsMoreThanFourAccountsBinding
import com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities
import com.alvador.fibank.ui.newDesign.dashboard.accounts.view.fragment.AccountFragment
import com.alvador.fibank.ui.newDesign.dashboard.accounts.view.interface_account.AccountInterface
import com.alvador.fibank.ui.newDesign.dashboard.accounts.view.interface_account.AccountNewPaymentInterface
import com.alvador.fibank.util.FibUtilities

import java.util.ArrayList

class AccountVerticalAdapter(
    val context: Context,
    var accountList: ArrayList<BalCustAcc>?,
    var status: String,
    accountFragment: AccountFragment,
    val accountClickListener: AccountInterface,
    val newPaymentClickListener: AccountNewPaymentInterface,
) : RecyclerView.Adapter<AccountVerticalAdapter.MainViewHolder>() {

    class MainViewHolder(var binding: CardViewAccountDetailsMoreThanFourAccountsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val binding: CardViewAccountDetailsMoreThanFourAccountsBinding =
            CardViewAccountDetailsMoreThanFourAccountsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return MainViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {

        // The balance text is the amount_ccy string resource, filled with the accounting-formatted
        // acyAvlBal and the account's own currency, so cards in one list can show different
        // currencies.
        holder.binding.tvBalance.text = context.getString(
            R.string.amount_ccy,
            FibUtilities.ndGetAccountingFormat(accountList!![position].acyAvlBal),
            accountList!![position].ccy
        )

        // One call returns both the drawable and the click flag, so the button's look and whether
        // it responds are always decided together.
        val buttonVerticalViewBackground = CommonUtilities.setUpAccountPaymentButton(
            accountList!![position].category,
            accountList!![position].accountClass,
            CommonUtilities.isIbRoleIdNull(accountList!![position])
        )

        // The returned drawable must be non-null, or the !! throws while the card is being bound.
        holder.binding.ivNewPayment.setImageResource(buttonVerticalViewBackground.buttonVerticalViewBackground!!)
        // A disabled button does not deliver clicks, so the payment listener set below only fires
        // when mClickAction is true.
        holder.binding.ivNewPayment.isEnabled = buttonVerticalViewBackground.mClickAction
        holder.binding.tvMyPrimaryAccount.text = accountList!![position].acDesc
        holder.binding.tvAccountNumber.text = accountList!![position].iban
        holder.binding.ivPrimaryAccount.setImageResource(
            CommonUtilities.setupAccountTypeData(
                accountList!![position].iban,
                accountList!![position].category,
                accountList!![position].accountClass
            )
        )
        holder.binding.ivNewPayment.setOnClickListener {
            newPaymentClickListener.newPaymentClickListenerInterface(
                accountList!![position],
                accountList!![position].category
            )
        }

        // Taps on the card outside the payment button reach this listener, while taps on the
        // button go to its own listener.
        holder.itemView.setOnClickListener {
            accountClickListener.accountDetailInterface(
                accountList!![position]
            )
        }
    }

    /**
     * A null accountList makes this throw as soon as the RecyclerView asks for the count.
     */
    override fun getItemCount(): Int = accountList!!.size

    /**
     * The adapter keeps a reference to the given list and does not copy it, and
     * notifyDataSetChanged rebinds every visible card.
     */
    fun setUpData(accountList: ArrayList<BalCustAcc>) {
        this.accountList = accountList
        notifyDataSetChanged()
    }
}
