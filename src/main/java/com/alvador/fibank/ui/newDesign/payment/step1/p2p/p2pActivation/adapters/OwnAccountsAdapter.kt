/*
 * Shows the customer's accounts as rows in a RecyclerView and, when a row is tapped, copies that
 * account's IBAN, balance, description and icon into header views of the hosting Activity, then
 * reports the account to the listener. Binding reads the Activity's current IBAN text to decide
 * which row is highlighted, so the header and the list stay linked through that view. Section
 * titles come from the "CA" and "TD" category codes of neighbouring items. The context must be an
 * Activity whose layout contains the looked-up view ids.
 */
package com.alvador.fibank.ui.newDesign.payment.step1.p2p.p2pActivation.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.databinding.NewPaymentStep1AccountsItemBinding
import com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities
import com.alvador.fibank.ui.newDesign.payment.interfaces.IPaymenRemitterAccount
import com.alvador.fibank.util.FibUtilities

/**
 * Binding reads iban and acyBalance with !!, so every element must be non-null by the time its row
 * is bound.
 */
class OwnAccountsAdapter(val context: Context, val list: List<BalCustAcc?>, val listener: IPaymenRemitterAccount) : RecyclerView.Adapter<OwnAccountsAdapter.ExistingAccoutPaymentsHolder>(){

    private lateinit var mBinding: NewPaymentStep1AccountsItemBinding
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExistingAccoutPaymentsHolder {
        mBinding = NewPaymentStep1AccountsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExistingAccoutPaymentsHolder(mBinding)
    }

    override fun onBindViewHolder(holder: ExistingAccoutPaymentsHolder, position: Int) {
        // These views are found in the Activity, not in the row, so every row reads and writes the
        // same shared header views.
        val ibanTextView = (context as Activity).findViewById<TextView>(R.id.tv_account_number_from_account)
        val balanceTextView = context.findViewById<TextView>(R.id.tv_account_balance)
        val titleTextView = context.findViewById<TextView>(R.id.tv_lbl_my_account)
        val imageView = context.findViewById<ImageView>(R.id.iv_star)

        // A row counts as selected when its IBAN equals the header's IBAN text. Recycled holders
        // get a fresh copy of the layout's original background, so a highlight does not carry over
        // to another item.
        if(ibanTextView.text == list[position]?.iban.toString()){
            holder.containerConstraint.setBackgroundColor((context as Activity).resources.getColor(R.color.button_background))
        } else {
            holder.containerConstraint.background = holder.defaultBackground?.newDrawable()
        }
        // For categories [CA, CA, TD], position 0 shows the accounts title, position 1 hides the
        // title and position 2 shows the deposits title. At position 0 with any category other
        // than CA or TD, the title visibility is left unchanged.
        if(position == 0 && list[position]?.category == "CA"){
            holder.title.setText(R.string.accounts_title)
            holder.title.visibility = View.VISIBLE
        }
        if (position != 0 && list[position - 1]?.category == "CA" && list[position]?.category == "TD") {
            holder.title.setText(R.string.deposits_title)
            holder.title.visibility = View.VISIBLE
        }else if(position != 0 && list[position - 1]?.category == "CA" && list[position]?.category != "TD"){
            holder.title.visibility = View.GONE
        }
        else if(position != 0 && list[position - 1]?.category != "CA"){
            holder.title.visibility = View.GONE
        }
        else  if (position == 0 && list[position]?.category == "TD") {
            holder.title.setText(R.string.deposits_title)
            holder.title.visibility = View.VISIBLE
        }

        holder?.iban?.text = list[position]?.iban
        holder?.ccy?.text = list[position]?.ccy
        holder?.balance?.text = FibUtilities.ndGetAccountingFormat(list[position]!!.acyBalance)
        holder?.accountName?.text = list[position]?.acDesc
        // The star icon marks the session customer's default account.
        if (list[position]!!.iban == ConfigBeans.getInstance().sessionManager.currentCust.defaultAccountIban) {
            holder.image.setImageResource(R.drawable.ic_primary_account_icon_with_background)
            holder.image.visibility = View.VISIBLE
        } else {
            holder.image.visibility = View.GONE
        }
        // On a tap, the header views are updated first, then the listener receives the item and
        // its position, and finally this row is highlighted.
        holder.container.setOnClickListener {
            imageView.setImageResource(CommonUtilities.setupAccountTypeData(list[position]!!.iban, list[position]!!.category, list[position]!!.accountClass))
            ibanTextView.text = list[position]?.iban
            // This builds the formatted balance, then a space, then the currency code.
            balanceTextView?.text = FibUtilities.ndGetAccountingFormat(list[position]?.acyBalance!!) + " " +list[position]?.ccy
            titleTextView.text = list[position]?.acDesc
            if (list[position]?.iban == ConfigBeans.getInstance().sessionManager.currentCust.defaultAccountIban) {
                imageView.setImageResource(R.drawable.ic_primary_account_icon_with_background)
                imageView.visibility = View.VISIBLE
            } else {
                imageView.visibility = View.GONE
            }
            listener.getRemitterAccount(list[position]!!,position)
            holder.containerConstraint.setBackgroundColor((context as Activity).resources.getColor(R.color.button_background))
        }
    }


    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        // Both branches return list.size, so an empty list yields zero rows.
        return if(list.size > 0)
            list.size
        else
            list.size
    }



    /**
     * firstName and accountName both refer to the same view, tvLblMyFirstAccount.
     */
    inner class ExistingAccoutPaymentsHolder(bind : NewPaymentStep1AccountsItemBinding) : RecyclerView.ViewHolder(bind.root) {
        var iban = bind.tvAccountNumber
        var balance = bind.tvBalanceAmount
        var ccy = bind.tvCurrency
        var firstName = bind.tvLblMyFirstAccount
        var image = bind.ivPrimaryAccountStarOne
        var title = bind.tvLblAccounts
        var accountName = bind.tvLblMyFirstAccount
        var container = bind.cardViewAccountDetailsOne
        var containerConstraint = bind.clMainOne
        /**
         * The constant state is kept so that onBindViewHolder can create a new copy of the
         * original background for rows that are not selected.
         */
        val defaultBackground = bind.clMainOne.background?.constantState

    }


}
