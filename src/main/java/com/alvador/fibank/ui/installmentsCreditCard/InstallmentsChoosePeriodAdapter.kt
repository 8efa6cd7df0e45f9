/*
 * Lists the periods of installment.instlPlan as boxes, one per plan entry, and allows one box to
 * be chosen at a time. chosenBox holds the chosen position. Each bind styles a box by comparing
 * its position with chosenBox. A tap updates chosenBox, rebinds the old and new boxes, and reports
 * the position and the selection state to the InstallmentsAdapter listener.
 */
package com.alvador.fibank.ui.installmentsCreditCard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.data.query.CardAuthData

class InstallmentsChoosePeriodAdapter(
    private val context: Context,
    private val listener: InstallmentsAdapter,
    private val installment: CardAuthData
    ) :
    RecyclerView.Adapter<InstallmentsChoosePeriodAdapter.InstallmentsChoosePeriodViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * -1 means no box has been chosen yet, so every box first binds with the unselected style.
     */
    private var chosenBox: Int = -1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): InstallmentsChoosePeriodViewHolder {
        val itemView = inflater.inflate(R.layout.item_installment_period, parent, false)
        return InstallmentsChoosePeriodViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: InstallmentsChoosePeriodViewHolder, position: Int) {
        // The box text is the plan entry's period at this position, put into the
        // installments_box_periods string.
        holder.periodText.text=
            context.getString(R.string.installments_box_periods, installment.instlPlan?.get(position)?.period.toString())
        // Both branches set the background and the text colour, so a recycled holder never keeps
        // the chosen style from an earlier position.
        holder.periodBoxWholeLayout.background = ContextCompat.getDrawable(
            context,
            if (chosenBox == position) {
                R.drawable.recycler_item_small_corner_radius_dark_blue_background
            } else R.drawable.recycler_item_with_small_corner_radius_and_shadow)
        holder.periodText.setTextColor(ContextCompat.getColor(context,
            if (chosenBox == position) R.color.white else R.color.black))

        // The listener keeps the position from bind time. Both the previous and the new box are
        // rebound so that only one looks chosen.
        holder.periodBoxLayout.setOnClickListener {
            val previousChosenBox = chosenBox
            chosenBox = position
            notifyItemChanged(previousChosenBox)
            notifyItemChanged(chosenBox)
            listener.setInstallmentsDetail(position)
            // Always true after a tap, since position is never below 0.
            listener.setClickAbility(chosenBox > -1)
        }
    }

    override fun getItemCount(): Int {
        // A null plan gives an empty list.
        return installment.instlPlan?.size ?: 0
    }

    interface InstallmentsAdapter {
        fun setInstallmentsDetail(position: Int)
        fun setClickAbility(isItemSelected: Boolean)
    }

    inner class InstallmentsChoosePeriodViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val periodText: TextView = itemView.findViewById(R.id.periodTv)
        val periodBoxWholeLayout: LinearLayout = itemView.findViewById(R.id.periodBoxWholeLayout)
        val periodBoxLayout: LinearLayout = itemView.findViewById(R.id.periodBoxLayout)
    }
}
