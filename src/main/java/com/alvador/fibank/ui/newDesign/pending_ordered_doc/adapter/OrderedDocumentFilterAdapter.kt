/*
 * Lists plain strings as filter options in a RecyclerView, one alias-item row each, and reports a
 * row tap to one listener by its adapter position.
 */
package com.alvador.fibank.ui.newDesign.pending_ordered_doc.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.databinding.CardBottomAliasItemBinding

class OrderedDocumentFilterAdapter(
    var context: Context,
    var list: List<String>
) :
    RecyclerView.Adapter<OrderedDocumentFilterAdapter.ViewHolder>() {

    inner class ViewHolder(var binding: CardBottomAliasItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set up once per holder, not on every bind, and the position is read
            // when the tap happens.
            itemView.setOnClickListener {
                // mListener is lateinit, so setOnItemClickListener must be called before the first
                // tap, or this line throws.
                mListener.onItemClick(adapterPosition)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    private lateinit var mListener: OnItemClickListener
    fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderedDocumentFilterAdapter.ViewHolder {
        val binding: CardBottomAliasItemBinding =
            CardBottomAliasItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderedDocumentFilterAdapter.ViewHolder, position: Int) {
        // The row shows the string at the same index in list, and getItemCount keeps positions
        // within list.size.
        holder.binding.tvAliasNameType.text = list.get(position)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
