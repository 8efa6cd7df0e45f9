/*
 * Lists debit card products, each row showing a description, an image picked by the card's
 * cardName code and a tappable "more info" link. Tapping a row reports the card to an
 * OnCardClickListener, records that row as selected and rebinds every row so the highlight moves.
 * The selection lives in selectedItemPos. The host can read it, set it directly or find it from a
 * card code through getSelectedItemPosByName. A null cards array shows an empty list.
 */
package com.alvador.fibank.ui.debitCards.common.Adapters

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.data.server.query.TypeDebitCardReqType
import com.alvador.fibank.ui.debitCards.common.OnCardClickListener

class DebitCardAdapter(private val context: Context, private var cards: Array<TypeDebitCardReqType?>?
) : RecyclerView.Adapter<DebitCardAdapter.CardViewHolder>() {

    /**
     * Optional: when it is null, taps still change the selection but report nothing.
     */
    private var listener: OnCardClickListener? = null
    /**
     * Index into cards, or CARD_NOT_SELECTED (-1) while no row has been chosen.
     */
    private var selectedItemPos = CARD_NOT_SELECTED

    fun setOnDebitCardClickListener(listener: OnCardClickListener) {
        this.listener = listener
    }
    inner class CardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * This id comes from the multiswipe library's resources, so list_item_debit_card needs a
         * view with that id or this non-null property fails when the holder is created.
         */
        var container: View = view.findViewById(com.github.quatatia.multiswipe.R.id.container)
        var textView: TextView = view.findViewById(R.id.info_text_view) as TextView
        var cardImg: ImageView = view.findViewById(R.id.card_img) as ImageView
        var linkTextView: TextView = view.findViewById(R.id.text_view_link)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_debit_card, parent, false)
        return CardViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        // Restyling happens only when some card is selected. The selected row is highlighted, and
        // every other row is reset to a white background and black text.
        if (selectedItemPos != CARD_NOT_SELECTED && selectedItemPos != position) {
            holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.black))
        } else if (selectedItemPos == position) {
            holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_gray_shade))
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.text_blue_dark))
        }

        // cards must be non-null whenever getItemCount is above zero. A null entry leaves the
        // description empty.
        holder.textView.text = cards!![position]?.cardDesc

        //build the clickable text view
        val ss = SpannableString(context.getString(R.string.more_info))

        // The position is read from holder.adapterPosition at tap time, not from the bound
        // position, because the row may have moved since it was bound.
        holder.container.setOnClickListener {
            if (listener != null && cards!![holder.adapterPosition] != null) {
                listener!!.onCardClickListener(cards!![holder.adapterPosition]!!)
            }
            // The selection is recorded even when the entry is null or no listener is set. With 5
            // cards and row 3 tapped, rows 0 to 4 all rebind: row 3 gets the dark highlight and
            // the other four are reset to white.
            selectedItemPos = holder.adapterPosition
            notifyItemRangeChanged(0, cards!!.size)
        }

        // A null or unknown card code falls through to the generic no-card image.
        when (cards!![position]?.cardName) {
            DMPG112 -> {
                holder.cardImg.setImageDrawable(ContextCompat.getDrawable(context,
                    R.drawable.debit_mc_gold))
            }
            DMPS109 -> {
                holder.cardImg.setImageDrawable(ContextCompat.getDrawable(context,
                    R.drawable.debit_mc_white_gold))
            }
            VPAY -> {
                holder.cardImg.setImageDrawable(ContextCompat.getDrawable(context,
                    R.drawable.img_db_card_vpay))
            }
            VISA_DEBIT -> {
                holder.cardImg.setImageDrawable(ContextCompat.getDrawable(context,
                    R.drawable.fibank_visa_debit))
            }
            KIDS_1 -> {
                holder.cardImg.setImageDrawable(ContextCompat.getDrawable(context,
                    R.drawable.img_db_card_mc_debit_kids_1))
            }
            KIDS_2 -> {
                holder.cardImg.setImageDrawable(ContextCompat.getDrawable(context,
                    R.drawable.img_db_card_mc_debit_kids_2))
            }
            KIDS_3 -> {
                holder.cardImg.setImageDrawable(ContextCompat.getDrawable(context,
                    R.drawable.img_db_card_mc_debit_kids_3))
            }
            TEEN_1 -> {
                holder.cardImg.setImageDrawable(ContextCompat.getDrawable(context,
                    R.drawable.img_db_card_mc_debit_teen_1))
            }
            TEEN_2 -> {
                holder.cardImg.setImageDrawable(ContextCompat.getDrawable(context,
                    R.drawable.img_db_card_mc_debit_teen_2))
            }
            TEEN_3 -> {
                holder.cardImg.setImageDrawable(ContextCompat.getDrawable(context,
                    R.drawable.img_db_card_mc_debit_teen_3))
            }
            VISA_PLATINUM -> {
                holder.cardImg.setImageDrawable(ContextCompat.getDrawable(context,
                    R.drawable.img_db_card_master_card))
            }
            else -> {
                holder.cardImg.setImageDrawable(ContextCompat.getDrawable(context,
                    R.drawable.ic_no_card))
            }
        }

        // DMPG112 and DMPS109 share one page. In every branch the span covers the whole label,
        // from 0 to its length.
        when (cards!![position]?.cardName) {
            DMPG112, DMPS109 -> {
                ss.setSpan(
                    URLSpan("https://www.bank.example/bg/chastni-lica/karti/debitni-karti/debit-mastercard-platinum"),
                    0,
                    ss.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                holder.linkTextView.text = ss
                // LinkMovementMethod is what makes the URLSpan open on tap; without it the text
                // only looks like a link.
                holder.linkTextView.movementMethod = LinkMovementMethod.getInstance()
            }
            VISA_DEBIT -> {
                ss.setSpan(
                    URLSpan("http://www.bank.example/bg/chastni-lica/karti/debitni-karti/visa-debit"),
                    0,
                    ss.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                holder.linkTextView.text = ss
                holder.linkTextView.movementMethod = LinkMovementMethod.getInstance()
            }
            VPAY -> {
                ss.setSpan(
                    URLSpan("https://www.bank.example/bg/chastni-lica/karti/debitni-karti/v-pay#nasheto-predlojenie"),
                    0,
                    ss.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                holder.linkTextView.text = ss
                holder.linkTextView.movementMethod = LinkMovementMethod.getInstance()
            }
            VISA_PLATINUM -> {
                ss.setSpan(
                    URLSpan("https://www.bank.example/bg/chastni-lica/karti/debitni-karti/debit-mastercard"),
                    0,
                    ss.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                holder.linkTextView.text = ss
                holder.linkTextView.movementMethod = LinkMovementMethod.getInstance()
            }
            // kids and teen cards, and any other card
            else -> {
                ss.setSpan(
                    URLSpan("https://www.bank.example/bg/chastni-lica/karti/debitni-karti/debitni-karti-za-deca-i-tijnejdjyri#nasheto-predlojenie"),
                    0,
                    ss.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                holder.linkTextView.text = ss
                holder.linkTextView.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }


    /**
     * A null array counts as zero rows, so onBindViewHolder is not reached while cards is null.
     */
    override fun getItemCount() = cards?.size ?: 0

    /**
     * Expects cards and each of its entries to be non-null. It scans in order and compares
     * cardName case-insensitively, returning the first match; for example, "vpay19" finds a card
     * coded VPAY19. If nothing matches, it returns CARD_NOT_SELECTED.
     */
    fun getSelectedItemPosByName(type: String): Int {
        for ((i, card) in cards!!.withIndex()) {
            if (card!!.cardName.equals(type, true)) {
                return i
            }
        }
        return CARD_NOT_SELECTED
    }

    fun getSelectedItemPos(): Int = selectedItemPos

    /**
     * Stores the index without notifying the adapter, so rows restyle only when they are next
     * bound.
     */
    fun setSelectedItem(selectedItem: Int) {
        selectedItemPos = selectedItem
    }

    companion object {
        /**
         * Sentinel for "no selection", also used as the starting value in MicroCardAdapter.
         */
        const val CARD_NOT_SELECTED = -1
        //Debit cards
        const val VPAY = "VPAY19"
        const val VISA_DEBIT = "VD78"
        const val KIDS_1 = "KIDS1"
        const val KIDS_2 = "KIDS2"
        const val KIDS_3 = "KIDS3"
        const val TEEN_1 = "TEEN1"
        const val TEEN_2 = "TEEN2"
        const val TEEN_3 = "TEEN3"
        const val VISA_PLATINUM = "DMC032"
        const val DMPS109 = "DMPS109" //white gold Mastercard
        const val DMPG112 = "DMPG112" //gold Mastercard
    }
}
