/*
 * Shows the customer's accounts as selectable cards in a RecyclerView. Each bind reads the account
 * number shown in the host Activity's tv_account_number_from_account view and hides the card with
 * that IBAN. It puts an accounts or deposits header above the first card and above a deposit that
 * follows a CA or CC account. A tap highlights that card, passes its position to
 * ICurrentBenAccount, and records it in selectedPosition. It also clears templatesPaymentdata, so
 * the template's preselected IBAN is highlighted only until the first tap.
 */
package com.alvador.fibank.ui.newDesign.payment.step1.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.databinding.NewPaymentStep1AccountsItemBinding
import com.alvador.fibank.ui.newDesign.payment.interfaces.ICurrentBenAccount
import com.alvador.fibank.util.FibUtilities

class NewPaymentStep1BeneficiarAdapter (val context: Context, val list: List<BalCustAcc>?, val listener: ICurrentBenAccount, var templatesPaymentdata: UploadPaymentData?) : RecyclerView.Adapter<NewPaymentStep1BeneficiarAdapter.NewPaymentStep1AccountsHolder>(){
    /**
     * Gets a holder on every bind, so the same recycled holder can appear more than once; the
     * click handler walks all entries.
     */
    private var myViewHolders = ArrayList<NewPaymentStep1AccountsHolder>()
    /**
     * Stays NO_POSITION until a card is tapped, so no card is highlighted from this field before
     * then.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    /**
     * Replaced on every onCreateViewHolder; each holder keeps its own view references taken from
     * its binding.
     */
    private lateinit var mBinding: NewPaymentStep1AccountsItemBinding
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewPaymentStep1AccountsHolder {
        mBinding = NewPaymentStep1AccountsItemBinding.inflate(LayoutInflater.from((parent.context)), parent, false)
        return NewPaymentStep1AccountsHolder(mBinding)
    }

    override fun onBindViewHolder(holder: NewPaymentStep1AccountsHolder, position: Int) {

        // Requires context to be an Activity whose layout has this view, because the cast and the
        // later text read depend on it.
        val tvSample : TextView = (context as Activity).findViewById(R.id.tv_account_number_from_account)
        if (position == selectedPosition) {
            holder.containerConstraint.setBackgroundResource(R.drawable.secondary_blue_border)
        } else {
            holder.containerConstraint.setBackgroundColor(Color.WHITE)
        }
        // A template beneficiary with a matching IBAN adds the border even when selectedPosition
        // points elsewhere.
        if(templatesPaymentdata != null) {
            if(templatesPaymentdata!!.benAccount == list?.get(position)?.iban)
            {
                holder.containerConstraint.setBackgroundResource(R.drawable.secondary_blue_border)
            }
        }
        myViewHolders.add(holder)
        // For categories [CA, CA, TD], position 0 shows the accounts title, position 2 shows the
        // deposits title and position 1 hides it. At position 0 with another category, the title
        // visibility is left as bound before.
        if (position == 0 && (list!![position].category.equals("CA"))) {
            holder.title.setText(R.string.accounts_title)
            holder.title.visibility = View.VISIBLE
        } else if (position == 0 && (list!![position].category.equals("CC"))) {
            holder.title.setText(R.string.accounts_title)
            holder.title.visibility = View.VISIBLE
        } else if (position == 0 && (list!![position].category.equals("TD"))) {
            holder.title.setText(R.string.deposits_title)
            holder.title.visibility = View.VISIBLE
        } else if (position != 0 && (list!![position - 1].category.equals("CA")) && list[position].category.equals("TD")) {
            holder.title.setText(R.string.deposits_title)
            holder.title.visibility = View.VISIBLE
        } else if (position != 0 && (list!![position - 1].category.equals("CC")) && list[position].category.equals("TD")) {
            holder.title.setText(R.string.deposits_title)
            holder.title.visibility = View.VISIBLE
        } else if (position != 0) {
            holder.title.visibility = View.GONE
        }

        // Hides the source account's card. If that card carried the only header of its group, the
        // header goes with it. Example: for [CA, TD] with the CA as source, position 0 matches and
        // the next item is TD, so its title is hidden too.
        if(tvSample.text.toString() == list!![position].iban){
            if(position == list.size -1){
                if(position > 0 && list[position].category.equals("TD")){
                    if(list[position-1].category.equals("CA")){
                        holder.title.visibility = View.GONE
                    }else if (list[position-1].category.equals("CC")) {
                        holder.title.visibility = View.GONE
                    }
                }
            } else if((list[position+1].category.equals("TD")) && position == 0){
                holder.title.visibility = View.GONE
            }
            holder.container.visibility=View.GONE
        }else{
            holder.container.visibility=View.VISIBLE
        }
        holder.iban.text = list[position]?.iban
        holder.ccy.text = list[position]?.ccy
        holder.balance.text = FibUtilities.ndGetAccountingFormat(list[position].acyBalance)
        holder.accountName.text = list[position]?.acDesc
        // Only the customer's default account shows the primary-account star.
        when (list?.get(position)?.iban) {
            ConfigBeans.getInstance().sessionManager.currentCust.defaultAccountIban -> {
                holder.image.setImageResource(R.drawable.ic_primary_account_icon_with_background)
                holder.image.visibility = View.VISIBLE
            }
            else -> {
                holder.image.visibility = View.GONE
            }
        }
        holder.container.setOnClickListener {
            if(templatesPaymentdata != null){
                // The holder index matches the list index only when exactly one holder has been
                // recorded per item.
                if (list!!.size == myViewHolders.size) {
                    for ((index,i) in list.withIndex()) {
                        if (i.iban == templatesPaymentdata?.benAccount) {
                            myViewHolders[index].containerConstraint.setBackgroundColor(Color.WHITE)
                        }
                    }
                }
            }

            for (item in myViewHolders) {
                if(!item.iban.equals(list!![position].iban)) {
                    item.containerConstraint.setBackgroundColor(Color.WHITE)
                }
            }
            // The tapped card keeps the border; the template is dropped so later binds stop
            // re-highlighting its IBAN.
            holder.containerConstraint.setBackgroundResource(R.drawable.secondary_blue_border)
            listener.getAdapterPosition(position)
            selectedPosition = position
            templatesPaymentdata = null
        }
    }
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }
    /**
     * A null list yields zero items.
     */
    override fun getItemCount(): Int = list?.size ?: 0

    /**
     * firstName and accountName both reference the same tvLblMyFirstAccount view.
     */
    inner class NewPaymentStep1AccountsHolder(bind:NewPaymentStep1AccountsItemBinding): RecyclerView.ViewHolder(bind.root){
        var iban  = bind.tvAccountNumber
        var balance = bind.tvBalanceAmount
        var ccy= bind.tvCurrency
        var firstName = bind.tvLblMyFirstAccount
        var image = bind.ivPrimaryAccountStarOne
        var title = bind.tvLblAccounts
        var accountName = bind.tvLblMyFirstAccount
        var container = bind.cardViewAccountDetailsOne
        var containerConstraint = bind.clMainOne
    }

}
