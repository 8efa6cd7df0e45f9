/*
 * Shows fee records in a RecyclerView where one row at a time can be highlighted by a tap and
 * released by tapping it again. Each row can also expand an info panel with that record's details.
 * Selection lives in the adapter fields chosenPosition and timesSelected: onBindViewHolder reads
 * them to pick colors and icons, and a row tap updates them and asks the RecyclerView to rebind
 * the old and new rows. Each tap reports to the handler whether confirming should be enabled, and
 * every bind after a tap passes the last tapped record to handler.goToCompensatoryPreview. Panel
 * expansion is kept per record in isClicked, so it survives view recycling.
 */
package com.alvador.fibank.ui.products.compensatoryFees

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.ui.products.compensatoryFees.models.CompensatoryFeesResponseModel
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign
import com.alvador.fibank.ui.views.NewDesign.SwivelCheckView
import com.alvador.fibank.util.FibUtilities

import java.text.SimpleDateFormat

/**
 * Holds the records by reference and writes isChecked and isClicked back into them, so the
 * caller's array carries the selection and panel flags.
 */
class CompensatoryFeesDetailedAdapter(
    private val context: Context,
    private val compensatoryList: Array<CompensatoryFeesResponseModel>,
    val handler: CompensatoryItemFees
) : RecyclerView.Adapter<CompensatoryFeesDetailedAdapter.CompensatoryFeesDetailedViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Index of the last tapped row, or -1 before any tap; a chosen row counts as highlighted only
     * while timesSelected is 1.
     */
    private var chosenPosition: Int = -1
    var chosenCompensatoryFee: CompensatoryFeesResponseModel? = null
    /**
     * 1 means the chosen row is highlighted and 2 means it was released by a second tap.
     */
    private var timesSelected: Int = 1
    /**
     * Previous and new chosen indexes from the last tap; only rows in this list re-apply the
     * SwivelCheckView state from isChecked when bound.
     */
    private var positionList = listOf<Int>()

    /**
     * Keeps no view references, so each bind looks up every child with findViewById; row taps are
     * wired in onBindViewHolder rather than through this listener.
     */
    inner class CompensatoryFeesDetailedViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        override fun onClick(v: View?) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            CompensatoryFeesDetailedViewHolder {

        val view = inflater.inflate(R.layout.item_list_compensatory_fees, parent, false)

        return CompensatoryFeesDetailedViewHolder(view)
    }

    override fun getItemCount(): Int {
        return compensatoryList.size
    }

    override fun onBindViewHolder(holder: CompensatoryFeesDetailedViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.itemCompensatoryFeesLpnText).text =
            compensatoryList[position].lpn
        // The currency is fixed to BGN here and in the info panel, and the amount is formatted
        // only when it is non-null.
        holder.itemView.findViewById<TextView>(R.id.itemCompensatoryFeesTaxText).text =
            context.getString(R.string.compensatory_fees_amount_desc,
                compensatoryList[position].amount?.let { FibUtilities.getAccountingFormat(it) },
                "BGN")

        // The color steps below share one rule: a row is highlighted only when it is
        // chosenPosition and timesSelected is not 2. With chosenPosition 3 and timesSelected 1,
        // row 3 gets the blue background, white texts and white info tint, while every other row,
        // and row 3 after a release, gets the plain look.
        holder.itemView.findViewById<ConstraintLayout>(R.id.itemCompensatoryFeesLayout).setBackgroundColor(
            if (chosenPosition != position) {
                context.getColor(R.color.white)
            } else if (
                 chosenPosition == position &&
                 timesSelected == 2
                 ) {
                context.getColor(R.color.white)
            } else context.getColor(R.color.compensatory_fees_blue)
        )

        // The condition reduces to chosenPosition == position && timesSelected != 2, the same
        // highlight rule as the colors.
        holder.itemView.findViewById<SwivelCheckView>(R.id.itemCompensatoryFeesImage).imageView()
            .setImageResource(
                if (
                    chosenPosition == position &&
                    (chosenPosition != position || timesSelected != 2)
                )
                    R.drawable.ic_select
                else R.drawable.ic_compensatory_fees
            )
        holder.itemView.findViewById<TextView>(R.id.itemCompensatoryFeesLpnText).setTextColor(
            if (chosenPosition != position) {
                context.getColor(R.color.black)
            } else if (
                chosenPosition == position &&
                timesSelected == 2
            ) {
                context.getColor(R.color.black)
            }
            else context.getColor(R.color.white)
        )
        holder.itemView.findViewById<TextView>(R.id.itemCompensatoryFeesTaxText).setTextColor(
            if (
                position != chosenPosition
|| (chosenPosition == position && timesSelected == 2)) {
                context.getColor(R.color.compensatory_fees_grey_amount)
            } else context.getColor(R.color.white)
        )

        holder.itemView.findViewById<ImageView>(R.id.itemCompensatoryFeesInfoButton).setColorFilter(
            (
                if (position != chosenPosition) {
                    context.getColor(R.color.compensatory_fees_blue)
                } else {
                    if (chosenPosition == position && timesSelected == 2) {
                        // A later tap on the released row takes the else branch below and selects
                        // it again.
                        context.getColor(R.color.compensatory_fees_blue)
                    } else context.getColor(R.color.white)
                }
            )
        )

        // Other rows skip this call and leave their SwivelCheckView as it is.
        if (positionList.contains(position))
            holder.itemView.findViewById<SwivelCheckView>(R.id.itemCompensatoryFeesImage).select(
                compensatoryList[position].isChecked
            )

        // Tapping row 3 with nothing chosen: previous is -1, so the else branch sets timesSelected
        // 1, enables confirm and highlights the row. A second tap finds previous 3 and
        // timesSelected 1, so timesSelected becomes 2 and confirm is disabled. A third tap finds
        // timesSelected 2, takes the else branch and highlights the row again. Tapping row 5 while
        // row 3 is chosen also takes the else branch.
        holder.itemView.setOnClickListener {
            val previous = chosenPosition
            chosenPosition = position
            positionList = listOf(previous,chosenPosition)
            // These calls only schedule rebinds, so the rows redraw with the timesSelected and
            // isChecked values set further down.
            notifyItemChanged(previous, positionList)
            notifyItemChanged(chosenPosition, positionList)
            // This is set even on a release, so the last tapped record stays stored while confirm
            // is disabled.
            chosenCompensatoryFee = compensatoryList[position]
            // A second tap on the already chosen item releases the selection
            if (chosenPosition == previous && timesSelected == 1) {
                timesSelected = 2
                compensatoryList[position].isChecked = true
                handler.setClickAbility(isItemSelected = false)
            } else {
                // chosenPosition here is the tapped index and is never below 0, so this branch
                // always enables confirming.
                handler.setClickAbility(isItemSelected = chosenPosition > -1)
                compensatoryList[position].isChecked = false
                timesSelected = 1
            }

        }

        // Toggles the row's detail panel from isClicked and refills it on each tap with
        // nationality, issue date, document number and amount.
        holder.itemView.findViewById<ImageView>(R.id.itemCompensatoryFeesInfoButton)
            .setOnClickListener {
                val date = compensatoryList[position].delictDate
                // A null delictDate leaves formattedDate null, and the pattern formats with the
                // device's default locale.
                val formattedDate = date?.let { SimpleDateFormat("dd/MM/yyyy").format(it) }

                if (!compensatoryList[position].isClicked) {
                    holder.itemView.findViewById<PmtSummaryViewNewDesign>(
                        R.id.itemCompensatoryFeeInfoText).hideAmount()


                    holder.itemView.findViewById<LinearLayout>(R.id.itemCompensatoryFeeInfoLayout)
                        .visibility = View.VISIBLE
                    compensatoryList[position].isClicked = true

                } else {
                    holder.itemView.findViewById<LinearLayout>(R.id.itemCompensatoryFeeInfoLayout)
                        .visibility = View.GONE
                    compensatoryList[position].isClicked = false
                }

                holder.itemView.findViewById<PmtSummaryViewNewDesign>(R.id.itemCompensatoryFeeInfoText).setup(
                    context.getString(R.string.details),
                        arrayOf(
                            context.getString(R.string.compensatory_fees_detailed_country_title,
                                compensatoryList[position].nationality),
                            context.getString(R.string.compensatory_fees_detailed_date_of_issue_title,
                            formattedDate),
                            context.getString(R.string.compensatory_fees_detailed_doc_num,
                                compensatoryList[position].delictDocumentNumber),
                            context.getString(R.string.compensatory_fees_detailed_amount_title,
                                compensatoryList[position].amount?.let { FibUtilities
                                    .getAccountingFormat(it) + " BGN" }),),
                    null
                )

            }

        // Redraw the details panel from isClicked, since this holder may have shown another row.
        holder.itemView.findViewById<LinearLayout>(R.id.itemCompensatoryFeeInfoLayout)
            .visibility = View.GONE
        // isClicked is cleared first because the click handler toggles it; the simulated click
        // sets it back to true and reopens the panel.
        if (compensatoryList[position].isClicked) {
            compensatoryList[position].isClicked = false
            holder.itemView.findViewById<ImageView>(R.id.itemCompensatoryFeesInfoButton)
                .callOnClick()
        }

        // This runs on every bind once any row has been tapped, so the handler keeps receiving the
        // latest tapped record; before the first tap nothing is passed.
        chosenCompensatoryFee?.let { handler.goToCompensatoryPreview(it) }

    }

    /**
     * Implemented by the screen that hosts the list: setClickAbility follows select and release
     * taps, and goToCompensatoryPreview receives the tapped record on each bind.
     */
    interface CompensatoryItemFees {
        fun setClickAbility(isItemSelected: Boolean)
        fun goToCompensatoryPreview(fee: CompensatoryFeesResponseModel)
    }
}
