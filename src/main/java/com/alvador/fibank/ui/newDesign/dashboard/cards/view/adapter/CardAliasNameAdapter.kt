/*
 * Lists a card's alias types as selectable rows and marks the row whose key equals aliasType with
 * a check and a blue-bordered image. The host sets a click listener to get the tapped position. It
 * passes the chosen key back through selectedType. aliasTypeList must be non-null whenever rows
 * are counted or bound.
 */
package com.alvador.fibank.ui.newDesign.dashboard.cards.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.databinding.CardBottomAliasItemBinding

class CardAliasNameAdapter(
    var context: Context,
    var aliasTypeList: List<KeyValuePairImpl>?,
    var aliasType: String?
) :
    RecyclerView.Adapter<CardAliasNameAdapter.ViewHolder>() {

    /**
     * Must be set through setOnItemClickListener before any row is tapped; being lateinit, an
     * unset listener throws on click.
     */
    private lateinit var mListener: OnItemClickListener
    private var aliasTypeMarked: String = ""

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CardBottomAliasItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Each branch shows the pair's value and records its key, so a row with a null key makes
        // the bind throw.
        when (aliasTypeList!![position].key) {
            "IBAN_CCY" -> {
                holder.binding.tvAliasNameType.text = aliasTypeList!![position].value
                aliasTypeMarked = aliasTypeList!![position].key!!
            }

            "IBAN_SYNONYM" -> {
                holder.binding.tvAliasNameType.text = aliasTypeList!![position].value
                aliasTypeMarked = aliasTypeList!![position].key!!
            }

            else -> {
                holder.binding.tvAliasNameType.text =
                    aliasTypeList!![position].value
                aliasTypeMarked = aliasTypeList!![position].key!!
            }
        }

        // Example: with aliasType "IBAN_SYNONYM" only that row shows the check; a null aliasType
        // matches no row, since keys here are non-null.
        if (aliasType == aliasTypeMarked) {
            holder.binding.ivAliasNameChecked.visibility = View.VISIBLE
            holder.binding.ivAliasNameType.setImageResource(R.drawable.ic_alias_grey_background_blue_border)
        } else {
            holder.binding.ivAliasNameChecked.visibility = View.INVISIBLE
            holder.binding.ivAliasNameType.setImageResource(R.drawable.ic_alias_grey_background_border)
        }
    }

    override fun getItemCount() = aliasTypeList!!.size


    inner class ViewHolder(var binding: CardBottomAliasItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener {
                mListener.onItemClick(adapterPosition)
            }
        }
    }

    fun selectedType(selectedType: String?) {
        this.aliasType = selectedType
        // Redraws every row so the previously marked row loses its check as the new one gains it.
        notifyDataSetChanged()
    }
}
