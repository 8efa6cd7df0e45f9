/*
 * Shows one switch per card risk channel and reports the combined state of the pos, internet and
 * atm channels to a CardChannelInterface on every toggle. All rows share the three public flags.
 * Binding an active row raises its flag, and each toggle updates one flag before sending all
 * three. cardList must be non-null while rows are counted or bound.
 */
package com.alvador.fibank.ui.newDesign.dashboard.cards.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.data.query.RiskChannel
import com.alvador.fibank.databinding.CardviewCardLimitChannelBinding
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one.CardChannelInterface

class CardChannelAdapter(
    var context: Context,
    var cardList: Array<RiskChannel>?,
    val cardClickListener: CardChannelInterface
) :
    RecyclerView.Adapter<CardChannelAdapter.MainViewHolder>() {

    /**
     * Flags start false and are raised only during binding, so a channel whose row has not been
     * bound yet is reported as inactive.
     */
    var booleanIsActivePos: Boolean = false
    var booleanIsActiveInternet: Boolean = false
    var booleanIsActiveAtm: Boolean = false

    private val CHANNEL_TYPE_POS = "pos"
    private val CHANNEL_TYPE_NET = "internet"
    private val CHANNEL_TYPE_ATM = "atm"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val binding = CardviewCardLimitChannelBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MainViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        holder.binding.tvLblPos.text = cardList?.get(position)?.channelDesc
        // Clears any listener left on a recycled holder, so setting isChecked below cannot fire it
        // and report a toggle the user never made.
        holder.binding.switchPos.setOnCheckedChangeListener(null)
        holder.binding.switchPos.isChecked = cardList!![position].isActive
        // Binding only raises flags; an inactive row leaves its flag unchanged.
        if (cardList!![position].isActive) {
            when (cardList!![position].channelVal.lowercase()) {
                CHANNEL_TYPE_POS -> {
                    booleanIsActivePos = true
                }

                CHANNEL_TYPE_NET -> {
                    booleanIsActiveInternet = true
                }

                CHANNEL_TYPE_ATM -> {
                    booleanIsActiveAtm = true
                }
            }
        }

        // Toggles map by channelVal, ignoring case. A toggle on a row with an unknown channelVal
        // changes no flag but still reports.
        holder.binding.switchPos.setOnCheckedChangeListener { buttonView, isChecked ->
            when (cardList!![position].channelVal.lowercase()) {
                CHANNEL_TYPE_POS -> {
                    booleanIsActivePos = isChecked
                }

                CHANNEL_TYPE_NET -> {
                    booleanIsActiveInternet = isChecked
                }

                CHANNEL_TYPE_ATM -> {
                    booleanIsActiveAtm = isChecked
                }
            }
            // Arguments go in the order pos, atm, internet. Example: pos bound active, then atm
            // switched on, sends (true, true, false).
            cardClickListener.cardChannelClickListener(
                booleanIsActivePos,
                booleanIsActiveAtm,
                booleanIsActiveInternet
            )
        }
    }

    override fun getItemCount(): Int {
        return cardList!!.size
    }

    class MainViewHolder(var binding: CardviewCardLimitChannelBinding) :
        RecyclerView.ViewHolder(binding.root)

}
