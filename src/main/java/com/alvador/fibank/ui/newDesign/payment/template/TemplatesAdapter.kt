/*
 * Shows saved payment templates as cards and opens a TemplateFragment for the card that is tapped.
 * Each bind fills a card from an UploadPaymentDataServ entry. A tap copies that entry into a new
 * UploadPaymentData and adds the remitter from selectedAccount. When the beneficiary IBAN matches
 * one of accountsAndDeposits, the tap also adds that account's balance, currency and description,
 * then asks the hosting MainActivityNewDesign to switch content. removeItem and restoreItem edit
 * the list in place and notify the matching position, so a removed row can be put back where it
 * was.
 */
package com.alvador.fibank.ui.newDesign.payment.template

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.server.UploadPaymentDataServ
import com.alvador.fibank.databinding.CardViewPaymentTemplateBinding
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.util.FibUtilities

class TemplatesAdapter(
    private val context: Context,
    private val list: MutableList<UploadPaymentDataServ?>?,
    private val accountsAndDeposits: List<BalCustAcc>?,
    private val selectedAccount: BalCustAcc
) :
    RecyclerView.Adapter<TemplatesAdapter.ViewHolder>() {

    // This is where we inflate the layout (giving a look to
    // our rows)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CardViewPaymentTemplateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    // This method assigns values to the rows as they appear
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.mBinding.tvAccountName.text = list?.get(position)?.templateName
        holder.mBinding.tvAccountNumber.text = list?.get(position)?.benAccount
        holder.mBinding.tvAmount.text = FibUtilities.ndGetAccountingFormat(list?.get(position)!!.amount)
        holder.mBinding.tvAmountCurrency.text = list?.get(position)?.ccy
        // The context must be a MainActivityNewDesign, or the cast below throws. The position used
        // inside is the row's current adapter position, read when it is clicked.
        holder.mBinding.container.setOnClickListener {
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            holder.mBinding.container.setBackgroundResource(R.drawable.secondary_blue_border)

            val data = UploadPaymentData(list?.get(position))
            data.setupRemitterInfo(selectedAccount)
            data.category = selectedAccount.category
            // When several accounts share the beneficiary IBAN, the last match sets the balance
            // and currency.
            accountsAndDeposits?.forEach {
                if (it.iban == data.benAccount) {
                    data.benAccountBalance = it.acyBalance
                    data.benAccountCcy = it.ccy
                }
            }
            // Passes each budget entry of the template, with its index, to setBudjInfo, in the
            // template's order.
            for (i: Int in 0 until list!![position]!!.budjInfo.size) {
                data.setBudjInfo(list[position]!!.budjInfo[i], i)
            }
            var acDesc = data.budjInfo
            // This local list shadows the adapter's list. Only the first matching account's acDesc
            // is used, with an empty string when that is null, and no match leaves acDescription
            // null.
            val list = accountsAndDeposits?.filter { it.iban == data.benAccount }
            val accSize = list?.size ?: 0
            var acDescription: String? = null
            if (accSize > 0)
                acDescription = list?.get(0)?.acDesc ?: ""

            ((context as Activity) as MainActivityNewDesign).switchContent(
                TemplateFragment(
                    data,
                    selectedAccount,
                    null,
                    null,
                    acDescription,
                    accountsAndDeposits),
                true,
                TemplateFragment::class.java.name
            )
        }
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    /**
     * The position must lie inside the list, or removeAt throws. restoreItem can put the same item
     * back at this position.
     */
    fun removeItem(position: Int) {
        list?.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * The position may equal the current size to append. A null item is accepted because the list
     * holds nullable entries.
     */
    fun restoreItem(item: UploadPaymentDataServ?, position: Int) {
        list?.add(position, item)
        notifyItemInserted(position)

    }

    fun getData(): List<UploadPaymentDataServ?>? {
        return list
    }

    inner class ViewHolder(var mBinding: CardViewPaymentTemplateBinding) : RecyclerView.ViewHolder(mBinding.root)
}
