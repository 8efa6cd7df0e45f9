/*
 * Shows card risk-limit levels with POS and ATM daily and weekly amounts and lets the user pick
 * one level. rowIndex and intRiskLevel hold the chosen row. A tap reports the level to
 * CardLimitInterface, records it and redraws all rows. selection() sets isSelected so unchosen
 * rows draw a red error border. cardList must be non-null while rows are counted or bound.
 */
package com.alvador.fibank.ui.newDesign.dashboard.cards.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.data.query.RiskLevel
import com.alvador.fibank.databinding.CardviewCardLimitBinding
import com.alvador.fibank.etoken.utils.LanguageUtils
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one.CardLimitInterface
import com.alvador.fibank.util.FibUtilities

class CardLimitAdapter(
    var context: Context,
    var cardList: Array<RiskLevel>?,
    var isSelected: Boolean,
    val cellClickListener: CardLimitInterface,
    var intRiskLevel: Int?
) : RecyclerView.Adapter<CardLimitAdapter.MainViewHolder>() {
    /**
     * -1 means no row is highlighted; it is set by binding a row whose level equals intRiskLevel,
     * or by a tap.
     */
    private var rowIndex = -1
    var lang = LanguageUtils.getCurrentLanguage(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val binding = CardviewCardLimitBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MainViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        holder.binding.tvLblPosInternet.text = cardList?.get(position)?.posDesc
        holder.binding.tvLblAtm.text = cardList?.get(position)?.atmDesc
        // Each of the four amounts must be non-null; it is converted to Double before accounting
        // formatting.
        holder.binding.tvPosTwentyFourHours.text =
            FibUtilities.ndGetAccountingFormat((cardList?.get(position)?.posDay)!!.toDouble())
        holder.binding.tvAtmTwentyFourHours.text =
            FibUtilities.ndGetAccountingFormat((cardList?.get(position)?.atmDay)!!.toDouble())
        holder.binding.tvPosSevenHours.text =
            FibUtilities.ndGetAccountingFormat((cardList?.get(position)?.posWeek)!!.toDouble())
        holder.binding.tvAtmSevenHours.text =
            FibUtilities.ndGetAccountingFormat((cardList?.get(position)?.atmWeek)!!.toDouble())

        val risk: RiskLevel? = cardList?.get(position)
        // Binding a row at the preselected level highlights it and clears isSelected, so rows
        // bound afterwards draw the white background rather than the error border.
        if (risk!!.riskLevel == intRiskLevel) {
            rowIndex = position
            isSelected = false
        }


        holder.binding.cardMain.setOnClickListener {
            cellClickListener.cardLimitClickListener(cardList!![position].riskLevel)
            isSelected = false
            rowIndex = position
            val risk: RiskLevel? = cardList?.get(position)
            intRiskLevel = risk!!.riskLevel
            // A full redraw is needed so the previously highlighted row loses its blue border.
            notifyDataSetChanged()
        }

        // Example: with rowIndex 1, row 1 gets the blue border; other rows get the red border
        // while isSelected is true and the white one otherwise.
        if (rowIndex == position) {
            holder.binding.cardMain.setBackgroundResource(R.drawable.secondary_blue_border)
        } else {
            if (isSelected) {
                holder.binding.cardMain.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
            } else {
                holder.binding.cardMain.setBackgroundResource(R.drawable.edittext_white_background)
            }
        }
    }

    override fun getItemCount(): Int {
        return cardList!!.size
    }

    class MainViewHolder(var binding: CardviewCardLimitBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun selection() {
        /**
         * Only rows other than rowIndex change, switching to the red error border on the redraw.
         */
        isSelected = true
        notifyDataSetChanged()
    }

}
