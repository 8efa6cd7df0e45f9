/*
 * Shows the user's accounts as selectable rows, each with IBAN, description, formatted available
 * balance and currency. A star marks the session customer's default account, and a blue background
 * marks the row whose IBAN equals selectedAccountIban. A tap turns the tapped row blue at once.
 * After 500 ms it reports the account to PrimaryAccountSelectInterface, stores that IBAN as the
 * new selection and rebinds every row.
 */
package com.alvador.fibank.ui.newDesign.req_new_debit_card.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.databinding.NewPaymentStep1AccountsItemBinding
import com.alvador.fibank.ui.newDesign.dashboard.home.view.interface_home.PrimaryAccountSelectInterface
import com.alvador.fibank.util.FibUtilities

class AccountAdapter(
    var context: Context,
    var myAccountList: List<BalCustAcc>,
    val primaryAccountSelectInterface: PrimaryAccountSelectInterface,
    var selectedAccountIban: String
) :
    RecyclerView.Adapter<AccountAdapter.MainViewHolder>() {


    class MainViewHolder(var binding: NewPaymentStep1AccountsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once when the holder is created, before any bind changes it, so a row that loses
         * the selection can go back to the layout's own background instead of keeping the blue
         * one.
         */
        val defaultBackground: Drawable? = binding.clMainOne.background
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        return MainViewHolder(
            NewPaymentStep1AccountsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {

        holder.binding.tvAccountNumber.text = myAccountList[position].iban
        holder.binding.tvLblMyFirstAccount.text = myAccountList[position].description
        holder.binding.tvBalanceAmount.text = FibUtilities.ndGetAccountingFormat(myAccountList[position].acyAvlBal)
        // Checked on every bind against the current session customer's default IBAN, so the star
        // follows that value rather than the tapped selection.
        if (myAccountList[position].iban == ConfigBeans.getInstance().sessionManager.currentCust.defaultAccountIban) {
            // recycled rows may have had the star hidden
            holder.binding.ivPrimaryAccountStarOne.visibility = View.VISIBLE
            holder.binding.ivPrimaryAccountStarOne.setImageResource(R.drawable.ic_star)
            holder.binding.ivPrimaryAccountStarOne.setBackgroundResource(R.drawable.golden_circle_border_background)
        } else {
            holder.binding.ivPrimaryAccountStarOne.visibility = View.GONE
        }
        holder.binding.tvCurrency.text = myAccountList[position].ccy
        // Both branches set the background because a recycled holder keeps whatever the previous
        // row set; for example, a holder that showed the selected row must be reset when it is
        // reused for another account.
        if (myAccountList[position].iban == selectedAccountIban) {
            holder.binding.clMainOne.setBackgroundResource(R.drawable.info_blue_background)
        } else {
            holder.binding.clMainOne.background = holder.defaultBackground
        }
        holder.binding.clMainOne.setOnClickListener {
            holder.binding.clMainOne.setBackgroundResource(R.drawable.info_blue_background)
            // The delay lets the blue highlight be seen before the callback runs. Handler() uses
            // the Looper of the thread that runs the click, the main thread, so the runnable also
            // runs there.
            Handler().postDelayed({
                primaryAccountSelectInterface.selectedAccount(myAccountList[position])
                selectedAccountIban = myAccountList[position].iban!!
                // A full rebind is needed because the previously selected row can be anywhere in
                // the list. For example, tapping row 3 after row 1 repaints row 1 with its default
                // background.
                notifyDataSetChanged()
            }, 500)
        }
    }

    override fun getItemCount(): Int {
        return myAccountList.size
    }
}
