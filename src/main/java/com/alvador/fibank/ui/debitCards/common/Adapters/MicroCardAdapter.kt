/*
 * Shows a row of card accessory images, each with a radio button, where the image is picked by the
 * entry's cardType colour code. A tap reports the entry to an OnCardClickListener and moves the
 * check to that row. It shares OnCardClickListener and the CARD_NOT_SELECTED sentinel with
 * DebitCardAdapter, but it reads cardType rather than cardName.
 */
package com.alvador.fibank.ui.debitCards.common.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.data.server.query.TypeDebitCardReqType
import com.alvador.fibank.ui.debitCards.common.OnCardClickListener

class MicroCardAdapter(private val context: Context, private var cards: Array<TypeDebitCardReqType?>?
) : RecyclerView.Adapter<MicroCardAdapter.ViewHolder>() {

    private var listener: OnCardClickListener? = null
    /**
     * Nothing is checked until a tap or setSelectedItem sets an index.
     */
    private var selectedItemPos = DebitCardAdapter.CARD_NOT_SELECTED


    fun setOnDebitCardClickListener(listener: OnCardClickListener) {
        this.listener = listener
    }

    inner class ViewHolder(inflate: View) : RecyclerView.ViewHolder(inflate) {
        /**
         * list_item_micro_card needs a view with the multiswipe library's container id, or this
         * non-null property fails.
         */
        var container: View = inflate.findViewById(com.github.quatatia.multiswipe.R.id.container)
        var mRadio: RadioButton = inflate.findViewById(R.id.micro_card_checked) as RadioButton
        var mText: ImageView = inflate.findViewById(R.id.card_img) as ImageView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_micro_card, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        // This is set on every bind, so a recycled holder never keeps the check from another row.
        holder.mRadio.isChecked = selectedItemPos == position

        when (cards!![position]?.cardType) {
            DARK_BLUE -> {
                holder.mText.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.accessory_dark_blue))
            }
            WHITE_BLUE -> {
                holder.mText.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.accessory_white_blue))
            }
            GREEN -> {
                holder.mText.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.accessory_green))
            }
            PINK -> {
                holder.mText.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.accessory_pink))
            }
            RED -> {
                holder.mText.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.accessory_red))
            }
            VIOLET -> {
                holder.mText.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.accessory_violet))
            }
        }

        holder.container.setOnClickListener {
            // The position is read at tap time, and a null entry is not reported, although the tap
            // still moves the selection.
            if (listener != null && cards!![holder.adapterPosition] != null) {
                listener!!.onCardClickListener(cards!![holder.adapterPosition]!!)
            }
            // Every row is rebound so the old radio clears and only the tapped row shows checked.
            notifyItemRangeChanged(0, cards!!.size)
            selectedItemPos = holder.adapterPosition
        }
    }

    override fun getItemCount() = cards?.size ?: 0

    /**
     * Stores the index without notifying the adapter; the radios change only when rows are next
     * bound.
     */
    fun setSelectedItem(selectedItem: Int) {
        selectedItemPos = selectedItem
    }

    companion object {
        const val DARK_BLUE = "DARK_BLUE"
        const val WHITE_BLUE = "WHITE_BLUE"
        const val GREEN = "GREEN"
        const val PINK = "PINK"
        const val RED = "RED"
        const val VIOLET = "VIOLET"

    }
}
