/*
 * Shows each ItemOrderedCorpCredit as one row by inflating item_corp_credit_card_ordered and
 * filling its PmtSummaryViewNewDesign. The adapter holds the caller's list, not a copy, and reads
 * size and items from it on each call.
 */
package com.alvador.fibank.ui.orderedCorpCredit

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.data.creditcards.ItemOrderedCorpCredit
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign

class CorpCreditCardOrderedAdapter(
    private val context: Context,
    private val itemList: MutableList<ItemOrderedCorpCredit>
) : RecyclerView.Adapter<CorpCreditCardOrderedAdapter.CorpCreditCardViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Declares no members; CorpCreditCardOrderedDocsPreview implements it.
     */
    interface CorpCreditAdapter


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CorpCreditCardViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = inflater.inflate(R.layout.item_corp_credit_card_ordered, parent, false)
        return CorpCreditCardViewHolder(view)
    }

    @SuppressLint("ResourceType")
    override fun onBindViewHolder(holder: CorpCreditCardViewHolder, position: Int) {
        // The null third argument is passed for every row.
        holder.corpItemLayout.setup(
            itemList[position].description,
            itemList[position].title,
            null
        )
        // Runs on every bind, after setup, so each row ends with its amount hidden, whether the
        // view is new or recycled.
        holder.corpItemLayout.hideAmount()
    }

    override fun getItemCount(): Int = itemList.size

    inner class CorpCreditCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val corpItemLayout: PmtSummaryViewNewDesign = itemView.findViewById(R.id.corpItemLayout)
    }
}
