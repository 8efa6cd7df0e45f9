/*
 * Lists the kinds of card a user can request, one row per menu item, and reports a tap on a row to
 * RequestNewCardInterface. Each item's cardType code chooses the row's label and, for instant
 * cards, its icon. On a tap, the row's shown label is matched back against the same string
 * resources, and that label is passed to the listener.
 */
package com.alvador.fibank.ui.newDesign.dashboard.cards.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.data.creditcards.TypCardReqMenuItem
import com.alvador.fibank.databinding.ItemRequestNewCardBinding
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one.RequestNewCardInterface

/**
 * mList must be non-null whenever the RecyclerView asks for a count or binds a row.
 */
class RequestNewCardAdapter(var context: Context, var mList: List<TypCardReqMenuItem>?,val newCardClickListener: RequestNewCardInterface) : RecyclerView.Adapter<RequestNewCardAdapter.MainViewHolder>() {

    class MainViewHolder(var binding: ItemRequestNewCardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val binding = ItemRequestNewCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MainViewHolder(binding)
    }

    /**
     * ICC and ICCALL both get the virtual credit card label and instant icon; the other codes set
     * nothing, so the row keeps whatever its layout or an earlier bind left in those views.
     */
    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        when(mList!![position].cardType){
            "NCC" ->{
                holder.binding.txtCardName.text = context.getString(R.string.tv_lbl_credit_card)
            }
            "NDC" ->{
                holder.binding.txtCardName.text = context.getString(R.string.tv_lbl_debit_card)
            }
            "ICC" ->{
                holder.binding.txtCardName.text = context.getString(R.string.tv_lbl_virtual_credit_card)
                holder.binding.imgCardName.setImageResource(R.drawable.ic_instant_card)
            }
            "ICCALL" ->{
                holder.binding.txtCardName.text = context.getString(R.string.tv_lbl_virtual_credit_card)
                holder.binding.imgCardName.setImageResource(R.drawable.ic_instant_card)
            }
            "IDC" ->{
                holder.binding.txtCardName.text = context.getString(R.string.tv_lbl_virtual_debit_card)
                holder.binding.imgCardName.setImageResource(R.drawable.ic_instant_card)
            }
        }
        // The listener receives the localized label text rather than the cardType code, so rows
        // for ICC and ICCALL report the same value.
        holder.binding.cardViewRequestCreditCard.setOnClickListener {
            val cardName = holder.binding.txtCardName.text
            when(cardName){
                context.getString(R.string.tv_lbl_credit_card) ->{
                    newCardClickListener.requestNewCardClickListener(context.getString(R.string.tv_lbl_credit_card))
                }
                context.getString(R.string.tv_lbl_debit_card) ->{
                    newCardClickListener.requestNewCardClickListener(context.getString(R.string.tv_lbl_debit_card))
                }
                context.getString(R.string.tv_lbl_virtual_credit_card) ->{
                    newCardClickListener.requestNewCardClickListener(context.getString(R.string.tv_lbl_virtual_credit_card))
                }
                context.getString(R.string.tv_lbl_virtual_debit_card) ->{
                    newCardClickListener.requestNewCardClickListener(context.getString(R.string.tv_lbl_virtual_debit_card))
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mList!!.size
    }
}
