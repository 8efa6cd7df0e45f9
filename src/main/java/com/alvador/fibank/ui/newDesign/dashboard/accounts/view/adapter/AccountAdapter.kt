/*
 * Binds each BalCustAcc in accountList to an account card showing a type icon, a type label, the
 * description, the available balance with its currency, the IBAN and a payment button. The
 * button's look and whether it is enabled come from CommonUtilities. Taps on copy, details and new
 * payment are passed to the two listener interfaces along with the row's BalCustAcc, so the caller
 * handles every action. accountList must be non-null before the RecyclerView asks for a count or a
 * bind, because every access uses !!.
 */
package com.alvador.fibank.ui.newDesign.dashboard.accounts.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.databinding.CardViewAccountsDetailsNewDesignBinding
import com.alvador.fibank.etoken.utils.LanguageUtils
import com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities
import com.alvador.fibank.ui.newDesign.dashboard.accounts.view.fragment.AccountFragment
import com.alvador.fibank.ui.newDesign.dashboard.accounts.view.interface_account.AccountInterface
import com.alvador.fibank.ui.newDesign.dashboard.accounts.view.interface_account.AccountNewPaymentInterface
import com.alvador.fibank.util.FibUtilities

class AccountAdapter(
    var context: Context,
    var accountList: ArrayList<BalCustAcc>?,
    var status: String,
    accountFragment: AccountFragment,
    val accountClickListener: AccountInterface,
    val newPaymentClickListener: AccountNewPaymentInterface
) : RecyclerView.Adapter<AccountAdapter.MainViewHolder>() {

    /**
     * Read once when the adapter is built, so a later language change does not reach this field.
     */
    var lang: String = LanguageUtils.getCurrentLanguage(context)

    /**
     * Keeps the generated binding so that binding a row reaches its views directly.
     */
    class MainViewHolder(var binding: CardViewAccountsDetailsNewDesignBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself, while passing
        // parent still gives the card proper layout params.
        val itemBinding =
            CardViewAccountsDetailsNewDesignBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return MainViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        // The icon resource is chosen from the IBAN, category and accountClass together.
        holder.binding.ivPrimaryAccount.setImageResource(
            CommonUtilities.setupAccountTypeData(
                accountList!![position].iban,
                accountList!![position].category,
                accountList!![position].accountClass
            )
        )


        // Set Up account Type Text in Text View....
        holder.binding.tvLblAccountType.text = if (accountList!![position].iban ==
            ConfigBeans.getInstance().sessionManager.currentCust.getDefaultAccountIban()
        ) {
            // Only the account whose IBAN equals the session customer's default IBAN gets a
            // primary label, so the session must be set up before binding. TD marks it as a
            // deposit.
            if (accountList!![position].category == "TD") {
                context.getString(R.string.tv_lbl_primary_deposit)
            } else {
                context.getString(R.string.tv_lbl_primary_account)
            }
        } else {
            // For other accounts, CA with class IGOLD or CGOLD shows the gold label, CC shows
            // credit card and TD shows deposit. Anything else falls back to current account, for
            // example CA with any other class.
            if (accountList!![position].category == "CA" && accountList!![position].accountClass == "IGOLD") {
                context.getString(R.string.tv_lbl_gold_account)
            } else if (accountList!![position].category == "CA" && accountList!![position].accountClass == "CGOLD") {
                context.getString(R.string.tv_lbl_gold_account)
            } else if (accountList!![position].category == "CC") {
                context.getString(R.string.tv_lbl_credit_card)
            } else if (accountList!![position].category == "TD") {
                context.getString(R.string.tv_lbl_my_deposit)
            } else {
                context.getString(R.string.tv_lbl_current_account)
            }
        }


        holder.binding.tvLblMyAccount1.text = accountList!![position].acDesc
        // The balance is formatted with FibUtilities and combined with the currency code through
        // the amount_ccy format string.
        holder.binding.tvLblBalanceAmount.text = context.getString(
            R.string.amount_ccy, FibUtilities.ndGetAccountingFormat(
                accountList!![position]
                    .acyAvlBal
            ), accountList!![position].ccy
        )

        holder.binding.tvLblIbanAccountNumber.text = accountList!![position].iban



        // The click handlers capture this bind's position, so the list must be rebound after items
        // change for clicks to report the right account.
        holder.binding.ivCopyIban.setOnClickListener { v: View? ->
            accountClickListener.accountCopyInterface(
                accountList!![position]
            )
        }

        holder.binding.btnDetails.setOnClickListener { v: View? ->
            accountClickListener.accountDetailInterface(
                accountList!![position]
            )
        }

        // Copying is not offered for numbers starting with "AU"
        if (accountList!![position].iban.startsWith("AU")) {
            // Both branches set visibility because holders are recycled, and a GONE icon left by
            // an AU row would otherwise carry over to the next row.
            holder.binding.ivCopyIban.visibility = View.GONE
        } else {
            holder.binding.ivCopyIban.visibility = View.VISIBLE
        }

        // Current Set Up button new Payment
        val btnSetting: CommonUtilities.ButtonPaymentUI = CommonUtilities.setUpAccountPaymentButton(
            accountList!![position].category,
            accountList!![position].accountClass,
            CommonUtilities.isIbRoleIdNull(accountList!![position])
        )
        // The background, text colour and arrow are nullable and asserted with !!, so
        // setUpAccountPaymentButton must fill all three for every category.
        holder.binding.btnNewPayment.setBackgroundResource(btnSetting.buttonBackground!!)
        // Enabled is set on both paths because of recycling.
        if (!btnSetting.mClickAction) {
            holder.binding.btnNewPayment.isEnabled = false
        } else {
            holder.binding.btnNewPayment.isEnabled = true
        }
        holder.binding.btnNewPayment.setTextColor(context.resources.getColor(btnSetting.buttonTextColor!!))

        val drawable = context.resources.getDrawable(btnSetting.buttonArrow!!)
        // setCompoundDrawables draws with the bounds as given, so without these 40×40 bounds the
        // arrow would not show.
        drawable.setBounds(0, 0, 40, 40)
        holder.binding.btnNewPayment.setCompoundDrawables(drawable, null, null, null)

        holder.binding.btnNewPayment.setOnClickListener {
            // Sends the account and its category as separate arguments.
            newPaymentClickListener.newPaymentClickListenerInterface(
                accountList!![position],
                accountList!![position].category
            )
        }

    }

    override fun getItemCount(): Int {
        // Throws if accountList is null.
        return accountList!!.size
    }
}
