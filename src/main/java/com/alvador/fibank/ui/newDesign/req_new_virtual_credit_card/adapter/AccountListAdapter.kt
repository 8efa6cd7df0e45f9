/*
 * Shows a nullable array of CardData as tappable rows with balance, IBAN and currency, and reports
 * the tapped card through AccountInterface. A tap also stores that row's IBAN in
 * selectedAccountIban and redraws every row. The array must be set before the RecyclerView asks
 * for its size, because counting and binding both dereference it with !!.
 */
package com.alvador.fibank.ui.newDesign.req_new_virtual_credit_card.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.databinding.CardViewSwitchAccountsBinding
import com.alvador.fibank.ui.newDesign.req_new_virtual_credit_card.virtual_card_interface.AccountInterface

class AccountListAdapter(
    var context: Context, var myAccountList: Array<CardData>?,
    val accountSelectInterface: AccountInterface, var selectedAccountIban: String
) : RecyclerView.Adapter<AccountListAdapter.MainViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val binding = CardViewSwitchAccountsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MainViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {

        // The section header and the second balance field are hidden on every row, so only the
        // first balance line shows an amount.
        holder.binding.tvLblAccounts.visibility = View.GONE
        // A null balance shows as the literal "0.00"; any other value is shown through its
        // toString form.
        if (myAccountList!![position].acyAvlBalance == null){
            holder.binding.tvLblMyFirstAccount.text = "0.00"
        }else{
            holder.binding.tvLblMyFirstAccount.text = myAccountList!![position].acyAvlBalance.toString()
        }
        holder.binding.tvAccountNumber.text = myAccountList!![position].ibanAcNo
        holder.binding.tvBalanceAmount.visibility = View.GONE
        holder.binding.txtCurrency.text = myAccountList!![position].accountCcy

        // The listener keeps the position it was bound with, so a tap reports the item at that
        // index in the array as it is when the tap happens.
        holder.binding.clMain.setOnClickListener {
            accountSelectInterface.AccountClick(myAccountList!![position])
            selectedAccountIban = myAccountList!![position].ibanAcNo
            // The callback runs before the redraw is requested.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        // A null array throws a NullPointerException here on the first layout pass.
        return myAccountList!!.size
    }

    class MainViewHolder(var binding: CardViewSwitchAccountsBinding) :
        RecyclerView.ViewHolder(binding.root)
}
