/*
 * Shows the customer's accounts as selectable rows, each with IBAN, description, masked balance
 * and currency. Section labels are chosen per row from its category and the previous row's
 * category. One row is highlighted by matching selectedAccountIban; a click reports the account
 * through PrimaryAccountSelectInterface, stores its IBAN and rebinds the whole list so only that
 * row stays highlighted. A star icon marks the account whose IBAN equals the session customer's
 * default account IBAN.
 */
package com.alvador.fibank.ui.newDesign.dashboard.home.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.databinding.NewPaymentStep1AccountsItemBinding
import com.alvador.fibank.etoken.utils.LanguageUtils
import com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities
import com.alvador.fibank.ui.newDesign.dashboard.home.view.interface_home.PrimaryAccountSelectInterface

import java.util.ArrayList

/**
 * myAccountList may be null, but getItemCount then reports 0, so no bind runs against it.
 */
class MyAccountBottomSheetAdapter(
    var context: Context,
    var myAccountList: ArrayList<BalCustAcc>?,
    val primaryAccountSelectInterface: PrimaryAccountSelectInterface,
    var selectedAccountIban: String,
) : RecyclerView.Adapter<MyAccountBottomSheetAdapter.MainViewHolder>() {

    private var rowIndex = -1
    var lang: String = LanguageUtils.getCurrentLanguage(context)

    class MainViewHolder(var binding: NewPaymentStep1AccountsItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val binding = NewPaymentStep1AccountsItemBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
        return MainViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        // Only the first row can carry the "my account" label, and only when its category is "CA"
        // or "CC". For example, categories CA, CC, X give that label on row 0, none on row 1 and
        // the "my deposits" label on row 2.
        if (position == 0) {
            if (myAccountList!![position].category == "CA") {
                holder.binding.tvLblAccounts.setText(R.string.tv_lbl_my_account)
                holder.binding.tvLblAccounts.visibility = View.VISIBLE
            } else if (myAccountList!![position].category == "CC") {
                holder.binding.tvLblAccounts.setText(R.string.tv_lbl_my_account)
                holder.binding.tvLblAccounts.visibility = View.VISIBLE
            } else {
                holder.binding.tvLblAccounts.visibility = View.GONE
            }
        } else {
            // Labels are reset on each bind because recycled holders keep the visibility from
            // their previous row.
            holder.binding.tvLblAccounts.visibility = View.GONE
        }

        // A row whose category is neither "CA" nor "CC" gets the "my deposits" label only when the
        // row before it is "CA" or "CC". That marks the first non-CA/CC row after a CA/CC row.
        if (position != 0) {
            if (myAccountList!![position].category == "CA") {
                holder.binding.tvLblAccounts.visibility = View.GONE
            } else if (myAccountList!![position].category == "CC") {
                holder.binding.tvLblAccounts.visibility = View.GONE
            } else {
                if (myAccountList!![position - 1].category == "CA") {
                    holder.binding.tvLblAccounts.setText(R.string.tv_lbl_my_deposits)
                    holder.binding.tvLblAccounts.visibility = View.VISIBLE
                } else if (myAccountList!![position - 1].category == "CC") {
                    holder.binding.tvLblAccounts.setText(R.string.tv_lbl_my_deposits)
                    holder.binding.tvLblAccounts.visibility = View.VISIBLE
                } else {
                    holder.binding.tvLblAccounts.visibility = View.GONE
                }
            }
        }

        // for checking selected value
        if (selectedAccountIban == myAccountList!![position].iban) {
            // The background is set in both branches so a recycled holder never keeps a highlight
            // from another account.
            CommonUtilities.setSelectedViewBackground(holder.binding.clMainOne, true)
        } else {
            CommonUtilities.setSelectedViewBackground(holder.binding.clMainOne, false)
        }


        // account number
        holder.binding.tvAccountNumber.text = myAccountList!![position].iban

        // account Name
        holder.binding.tvLblMyFirstAccount.text = myAccountList!![position].acDesc

        // balance amount
        holder.binding.tvBalanceAmount.text =
            CommonUtilities.hideShowBalance(context,
                myAccountList!![position].acyAvlBal, myAccountList!![position].ccy, true)

        // currency
        holder.binding.tvCurrency.text = myAccountList!![position].ccy


        // account one select click listener
        holder.binding.clMainOne.setOnClickListener {
            // Highlights the tapped row at once, before the full rebind below.
            CommonUtilities.setSelectedViewBackground(holder.binding.clMainOne, true)
            // The listener receives the account before selectedAccountIban changes.
            primaryAccountSelectInterface.selectedAccount(myAccountList!![position])
            selectedAccountIban = myAccountList!![position].iban
            // Rebinding every row clears the highlight on the previously selected row, since its
            // IBAN no longer matches.
            notifyDataSetChanged()
        }


        // The default account is read from the session on each bind, so the star follows that
        // value rather than the current selection.
        if (myAccountList!![position].iban ==
            ConfigBeans.getInstance().sessionManager.currentCust.defaultAccountIban
        ) {
            holder.binding.ivPrimaryAccountStarOne.visibility = View.VISIBLE
            holder.binding.ivPrimaryAccountStarOne.setImageResource(
                CommonUtilities.setupAccountTypeData(
                    myAccountList!![position].iban,
                    myAccountList!![position].category, myAccountList!![position].accountClass
                )
            )
        } else {
            holder.binding.ivPrimaryAccountStarOne.visibility = View.GONE
        }

    }

    override fun getItemCount(): Int {
        // Covers both null and an empty list with a count of 0.
        return if (myAccountList.isNullOrEmpty()) {
            0
        } else {
            myAccountList!!.size
        }
    }

}
