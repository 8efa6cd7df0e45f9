/*
 * Shows a customer's balance accounts as rows with section headers, a type icon, IBAN, balance and
 * currency, and reports taps through VirtualDebitCardInterface. Headers depend only on row order.
 * The first row gets the accounts title when its category is "CA" or "CC". A non-account row
 * directly after a "CA" or "CC" row gets the deposits title. The headers therefore form clean
 * sections only when account rows come before the others. A tap records the row's IBAN, redraws
 * every row and hands the BalCustAcc to the listener.
 */
package com.alvador.fibank.ui.newDesign.req_new_virtual_debit_card.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.databinding.CardViewSwitchAccountsBinding
import com.alvador.fibank.ui.newDesign.req_new_virtual_debit_card.virtual_debit_card_interface.VirtualDebitCardInterface

class AccountAdapter(
    var context: Context,
    var myAccountList: List<BalCustAcc>,
    val accountSelectInterface: VirtualDebitCardInterface,
    var selectedAccountIban: String
) :
    RecyclerView.Adapter<AccountAdapter.MainViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val binding =
            CardViewSwitchAccountsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MainViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {

        // For example, categories [CA, CC, TD, TD] give the accounts title on row 0 and the
        // deposits title on row 2 only. Row 1 is itself an account, and row 3 follows a deposit,
        // so neither gets a header.
        if(position == 0){
            if(myAccountList[position].category == "CA"){
                holder.binding.tvLblAccounts.setText(R.string.accounts_title)
                holder.binding.tvLblAccounts.visibility = View.VISIBLE
            }
            else if(myAccountList[position].category == "CC"){
                holder.binding.tvLblAccounts.setText(R.string.accounts_title)
                holder.binding.tvLblAccounts.visibility = View.VISIBLE
            }else{
                // The header is hidden explicitly because a recycled holder may still show a
                // header from an earlier row.
                holder.binding.tvLblAccounts.visibility = View.GONE
            }
        }else{
            holder.binding.tvLblAccounts.visibility = View.GONE
        }

        // The deposits header goes on the first non-account row after an account row
        if (position != 0) {
            // These empty branches leave account rows with the header hidden by the first block.
            if (myAccountList[position].category == "CA") {
            } else if (myAccountList[position].category == "CC") {
            } else {

                // Only the row directly after an account gets the deposits header. With [TD, CA,
                // TD], row 0 shows no header and row 2 shows the deposits title.
                if(myAccountList[position-1].category == "CA"){
                    holder.binding.tvLblAccounts.setText(R.string.deposits_title)
                    holder.binding.tvLblAccounts.visibility = View.VISIBLE
                }
                else if(myAccountList[position-1].category == "CC"){
                    holder.binding.tvLblAccounts.setText(R.string.deposits_title)
                    holder.binding.tvLblAccounts.visibility = View.VISIBLE
                }
            }

        }

        myAccountList[position].acyAvlBal

        holder.binding.tvLblMyFirstAccount.text =
            myAccountList[position].acyAvlBal.toString()

        // The default-account check comes first, so the customer's default IBAN gets the star even
        // when its category is "TD", "CA" or "CC".
        if (myAccountList[position].iban ==
            ConfigBeans.getInstance().sessionManager.currentCust.defaultAccountIban
        ) {
            holder.binding.ivPrimaryAccountStar.setImageResource(R.drawable.ic_star)
            holder.binding.ivPrimaryAccountStar.setBackgroundResource(R.drawable.golden_circle_border_background)
        } else if (myAccountList[position].category.equals("TD")) {
            holder.binding.ivPrimaryAccountStar.setImageResource(R.drawable.ic_deposit_icon)
            holder.binding.ivPrimaryAccountStar.setBackgroundResource(R.drawable.btn_rounded_border)
        } else if (myAccountList[position].category.equals("CA")){
            holder.binding.ivPrimaryAccountStar.setImageResource(R.drawable.credit_card)
            holder.binding.ivPrimaryAccountStar.setBackgroundResource(R.drawable.circle_blue_border_background)
        } else if (myAccountList[position].category.equals("CC")){
            holder.binding.ivPrimaryAccountStar.setImageResource(R.drawable.ic_main_account)
            holder.binding.ivPrimaryAccountStar.setBackgroundResource(R.drawable.circle_blue_border_background)
        }


        holder.binding.tvAccountNumber.text = myAccountList[position].iban

        // The same available balance is written to both tvLblMyFirstAccount and tvBalanceAmount.
        holder.binding.tvBalanceAmount.text = myAccountList[position].acyAvlBal.toString()

        holder.binding.txtCurrency.text = myAccountList[position].ccy

        // The listener keeps the bind-time position. The callback gets the item before
        // selectedAccountIban is updated and every row is redrawn.
        holder.binding.clMain.setOnClickListener {
            accountSelectInterface.selectedAccount(myAccountList[position])
            selectedAccountIban = myAccountList[position].iban
            notifyDataSetChanged()

        }
    }

    /**
     * The count always follows the current list, which is non-null, so an empty list simply shows
     * no rows.
     */
    override fun getItemCount(): Int {
        return myAccountList.size
    }

    class MainViewHolder(var binding: CardViewSwitchAccountsBinding) :
        RecyclerView.ViewHolder(binding.root)

}
