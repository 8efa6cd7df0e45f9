/*
 * Shows risk regions as a list where the selected row gets a check mark and a blue planet icon and
 * the rest get a white one. Before any tap, a row is marked when its regionDesc equals the
 * selectedRegion string. After a tap, rowIndex decides instead, the tapped RiskRegion goes to the
 * CardRegionInterface, and every row is rebound.
 */
package com.alvador.fibank.ui.newDesign.dashboard.cards.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.data.query.RiskRegion
import com.alvador.fibank.databinding.CardBottomLimitRegionItemBinding
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one.CardRegionInterface

class CardRegionAdapter(var context: Context, var cardList: Array<RiskRegion?>?, val cellClickListener: CardRegionInterface, val selectedRegion: String) : RecyclerView.Adapter<CardRegionAdapter.MainViewHolder>() {

    /**
     * -1 means no row has been tapped yet, so binding falls back to matching selectedRegion; any
     * other value is the tapped position.
     */
    private var rowIndex: Int = -1

    class MainViewHolder(var binding: CardBottomLimitRegionItemBinding) : RecyclerView.ViewHolder(binding.root) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val binding: CardBottomLimitRegionItemBinding = CardBottomLimitRegionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MainViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        holder.binding.tvAliasNameType.text = cardList?.get(position)?.regionDesc

        // Every row whose description equals selectedRegion is marked in this branch, so two
        // entries with the same text would both show the check.
        if (rowIndex == -1) {
            if (selectedRegion == cardList?.get(position)?.regionDesc) {
            holder.binding.ivAliasNameChecked.visibility = View.VISIBLE
            holder.binding.ivAliasNameType.setImageResource(R.drawable.ic_planet_blue_border_background)
            } else {
                holder.binding.ivAliasNameChecked.visibility = View.GONE
                holder.binding.ivAliasNameType.setImageResource(R.drawable.ic_planet_white_border_background)
            }
        } else if (rowIndex == position) {
            holder.binding.ivAliasNameChecked.visibility = View.VISIBLE
            holder.binding.ivAliasNameType.setImageResource(R.drawable.ic_planet_blue_border_background)
        } else {
            holder.binding.ivAliasNameChecked.visibility = View.GONE
            holder.binding.ivAliasNameType.setImageResource(R.drawable.ic_planet_white_border_background)
        }

        //item click adapter preparation
        holder.binding.clItem.setOnClickListener {
            cellClickListener.cardRegionClickListener(cardList?.get(position)!!)
            //Updating selected row
            rowIndex = position
            // Rebinding every row is what clears the previous mark; for example, tapping position
            // 3 after position 1 sets rowIndex to 3, and the next bind draws row 1 unchecked.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return cardList!!.size
    }
}
