/*
 * Shows the customer's accounts as selectable rows for the first payment step and mirrors the
 * chosen row into header views that live in the hosting activity, not in the list. Each bind
 * highlights the row whose iban matches the header's current account number, shows section titles
 * where account categories change, and marks the customer's default account. Tapping a row
 * rewrites the header, passes the account and its position to the listener, and colours that row.
 * The context must be an Activity whose layout holds the header views, because every bind looks
 * them up there.
 */
package com.alvador.fibank.ui.newDesign.payment.step1.adapter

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
import com.alvador.fibank.ui.newDesign.payment.interfaces.IPaymenRemitterAccount
import com.alvador.fibank.util.FibUtilities

class NewPaymentStep1RemitterAdapter(val context: Context, val list: List<BalCustAcc>?, val listener: IPaymenRemitterAccount) : RecyclerView.Adapter<NewPaymentStep1RemitterAdapter.ExistingAccoutPaymentsHolder>() {


    /**
     * Holds only the binding most recently inflated. Each holder keeps its own view references, so
     * nothing reads this after onCreateViewHolder.
     */
    private lateinit var mBinding: NewPaymentStep1AccountsItemBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExistingAccoutPaymentsHolder {
        mBinding = NewPaymentStep1AccountsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExistingAccoutPaymentsHolder(mBinding)
    }

    override fun onBindViewHolder(holder: ExistingAccoutPaymentsHolder, position: Int) {
        // Header views of the hosting activity that show the selected remitter account
        val tvAccountNumber = (context as Activity).findViewById<View>(R.id.tv_account_number_from_account) as TextView
        val tvBalance = (context as Activity).findViewById<View>(R.id.tv_account_balance) as TextView
        val tvLabel = (context as Activity).findViewById<TextView>(R.id.tv_lbl_my_account)
        val ivStar = (context as Activity).findViewById<ImageView>(R.id.iv_star)


        // The header text is the source of truth for the selection. A row is coloured only while
        // its iban equals the account number shown in the header.
        if (tvAccountNumber.text == list?.get(position)?.iban.toString()) {
            holder.containerConstraint.setBackgroundColor(context.resources.getColor(R.color.button_background))
        } else {
            // Recycled views may carry another row's highlight. This restores a fresh copy of the
            // layout's original background.
            holder.containerConstraint.background = holder.defaultBackground?.newDrawable()
        }

        if (position == 0) {
            if (list!![position].category.equals("CA")) {
                holder.title.setText(R.string.accounts_title)
                holder.title.visibility = View.VISIBLE
            }
        }

        // Example with categories CA, CA, TD: position 1 has a CA row before it but is not TD, so
        // its title is hidden. Position 2 follows a CA row and is TD, so it shows the deposits
        // title. A TD row after a non-CA row gets no title.
        if (position != 0) {
            if (!list!![position - 1].category.equals("CA")) {
                holder.title.visibility = View.GONE
            } else if (!list!![position].category.equals("TD")) {
                holder.title.visibility = View.GONE
            } else {
                holder.title.setText(R.string.deposits_title)
                holder.title.visibility = View.VISIBLE
            }

        } else {
            // A list that starts with deposits shows the deposits title on its first row.
            if (list!![position].category.equals("TD")) {
                holder.title.setText(R.string.deposits_title)
                holder.title.visibility = View.VISIBLE
            }
        }

        // The star marks the account stored as the current customer's default, compared by iban.
        if (list?.get(position)?.iban == ConfigBeans.getInstance().sessionManager.currentCust.defaultAccountIban) {
            holder.image.setImageResource(R.drawable.ic_primary_account_icon_with_background)
            holder.image.visibility = View.VISIBLE
        } else {
            holder.image.visibility = View.GONE
        }


        holder.iban.text = list!![position].iban
        holder.ccy.text = list!![position].ccy
        holder.balance.text = FibUtilities.ndGetAccountingFormat(list!![position].acyBalance)
        holder.accountName.text = list!![position].acDesc

        // The handler reads the list at the position captured when the row was bound.
        holder.container.setOnClickListener {

            tvAccountNumber.text = list?.get(position)?.iban
            val s = FibUtilities.ndGetAccountingFormat(list!![position].acyBalance)
            // The header balance is the accounting-formatted amount, then a space, then the
            // currency code.
            tvBalance.text = s + " " + list!![position].ccy
            tvLabel.text = list?.get(position)?.acDesc

            if (list?.get(position)?.iban == ConfigBeans.getInstance().sessionManager.currentCust.defaultAccountIban) {
                ivStar.setImageResource(R.drawable.ic_primary_account_icon_with_background)
                ivStar.visibility = View.VISIBLE
            } else {
                ivStar.visibility = View.GONE
            }

            // The listener is called after the header views have been updated.
            listener.getRemitterAccount(list!![position], position)
            holder.containerConstraint.setBackgroundColor(context.resources.getColor(R.color.button_background))
        }
    }

    /**
     * A null list produces zero rows instead of failing.
     */
    override fun getItemCount(): Int {
        if (list != null) {
            return list?.size!!
        } else
            return 0
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    inner class ExistingAccoutPaymentsHolder(bind: NewPaymentStep1AccountsItemBinding) : RecyclerView.ViewHolder(bind.root) {
        var iban = bind.tvAccountNumber
        var balance = bind.tvBalanceAmount
        var ccy = bind.tvCurrency
        /**
         * firstName and accountName point to the same view. Only accountName is written during
         * bind.
         */
        var firstName = bind.tvLblMyFirstAccount
        var image = bind.ivPrimaryAccountStarOne
        var title = bind.tvLblAccounts
        var accountName = bind.tvLblMyFirstAccount
        var container = bind.cardViewAccountDetailsOne
        var containerConstraint = bind.clMainOne
        /**
         * Captured once, when the holder is created and before any highlight colour is set, so
         * binding can restore the untouched background with newDrawable.
         */
        val defaultBackground = bind.clMainOne.background?.constantState
    }


}
