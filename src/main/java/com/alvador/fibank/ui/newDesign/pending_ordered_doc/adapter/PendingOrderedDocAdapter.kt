/*
 * Shows payment documents as RecyclerView rows and passes row taps to a
 * PendingOrderedDocInterface. onBindViewHolder picks one of two row styles by docType. It fills in
 * the amount, accounts, remarks and creation date from the PmtDocumentListItem at that position,
 * and it swaps the date circle for a selection mark when that item's isChecked is true. The
 * adapter shares its item objects with the caller: selectAllItems changes isChecked on each item
 * and removeItem deletes from the held list, and each is followed by a notify call so the rows
 * rebind.
 */
package com.alvador.fibank.ui.newDesign.pending_ordered_doc.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.data.pmt.StatusEnums
import com.alvador.fibank.databinding.ItemPendingDocumentBinding
import com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities
import com.alvador.fibank.ui.newDesign.pending_ordered_doc.fragment.PendingOrderedDocumentFragment
import com.alvador.fibank.ui.newDesign.pending_ordered_doc.interfaces.PendingOrderedDocInterface
import com.alvador.fibank.ui.pmt.documents.PmtDocumentListItem
import com.alvador.fibank.util.FibUtilities

import java.util.ArrayList

class PendingOrderedDocAdapter(
    val context: Context,
    pmtDocumentList: MutableList<PmtDocumentListItem>?,
    podi: PendingOrderedDocInterface,
    docType: String?
) : RecyclerView.Adapter<PendingOrderedDocAdapter.ViewHolder>() {

    /**
     * documentList is nullable, but the bind, count and click paths all use !! on it, so it must
     * be non-null before the RecyclerView calls into the adapter.
     */
    var documentList = pmtDocumentList
    /**
     * Records whether the last selectAllItems call checked or cleared every item.
     */
    var selectAllItems: Boolean = false
    var PendingOrderDocInterface = podi
    var docType = docType

    inner class ViewHolder(var mBinding: ItemPendingDocumentBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mBinding = ItemPendingDocumentBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(mBinding)
    }

    @SuppressLint("SetTextI18n", "ResourceAsColor")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // For "doc_pending" the status strip is hidden and the card gets small margins. Any other
        // docType, including null, shows the status text, icon and coloured date circle instead.
        if (this.docType == "doc_pending") {
            holder.mBinding.llStatus.visibility = View.GONE
            val params = holder.mBinding.mainLayout.layoutParams as ViewGroup.MarginLayoutParams
            // pxToDp passes the value through unchanged as pixels, so these margins are 2 and 5
            // raw pixels.
            params.marginEnd = pxToDp(2)
            params.marginStart = pxToDp(2)
            params.topMargin = pxToDp(5)
            params.bottomMargin = pxToDp(5)
            holder.mBinding.mainLayout.layoutParams = params
        } else {
            holder.mBinding.mainLayout.setBackgroundResource(R.color.transparent)
            holder.mBinding.llStatus.visibility = View.VISIBLE
            holder.mBinding.txtStatus.text = documentList!!.get(position).status

            var background = holder.mBinding.llDateMonth.background

            var shape: GradientDrawable? = null
            var layerDrawable: LayerDrawable? = null

            try {
                // Cast the generic background drawable to Gradient Drawable
                shape = background as GradientDrawable
            } catch (e: Exception) {
                //this is Layer list Drawable
                layerDrawable = background as LayerDrawable

            }

            // mutate gives this view its own copy of the drawable state, so changes made to this
            // background don't spread to other rows that load the same resource.
            background.mutate()
            CommonUtilities.setUpStatus(
                documentList!!.get(position).status,
                documentList!!.get(position).processStatus,
                holder.mBinding.txtStatus,
                holder.mBinding.imgStatus,
                context
            )
            CommonUtilities.setUpStatusDateCircle(
                documentList!!.get(position).processStatus,
                holder.mBinding.llDateMonth,
                context
            )

        }


        // On screens that CommonUtilities rates as SMALL, the day and month text shrinks from
        // 19/11 to 14/10.
        if (CommonUtilities.detectScreenSize(context) == CommonUtilities.DisplaySize.SMALL) {
            holder.mBinding.txtDate.textSize = 14f
            holder.mBinding.txtMonth.textSize = 10f
        } else {
            holder.mBinding.txtDate.textSize = 19f
            holder.mBinding.txtMonth.textSize = 11f
        }
        holder.mBinding.txtRemark.setText(documentList!!.get(position).remarks)
        holder.mBinding.txtDescription.setText(documentList!!.get(position).fromAccountName)

        // With no currency the amount field is blanked, and the amount is not formatted at all.
        if (documentList!!.get(position).ccy == null) {
            holder.mBinding.txtAmount.setText("")
        } else {
            holder.mBinding.txtAmount.setText(
                CommonUtilities.setAmountCcyNewLine(
                    FibUtilities.ndGetAccountingFormat(documentList!!.get(position).amount),
                    documentList!!.get(position).ccy
                )
            )
        }

        if (documentList!!.get(position).fromAccountName == null) {
            holder.mBinding.txtDescription.visibility = View.GONE
        } else {
            holder.mBinding.txtDescription.visibility = View.VISIBLE
            holder.mBinding.txtDescription.text = documentList!!.get(position).fromAccountName
        }

        // Both account lines are hidden on null rather than shown empty. Because rows are
        // recycled, each branch must also set VISIBLE again.
        if (documentList!!.get(position).toAccountName == null) {
            holder.mBinding.txtDescription1.visibility = View.GONE
        } else {
            holder.mBinding.txtDescription1.visibility = View.VISIBLE
            holder.mBinding.txtDescription1.text = documentList!!.get(position).toAccountName
        }

        // This runs after the toAccountName check, so an item whose processStatus is UP never
        // shows the second account line, even when toAccountName is set.
        if (documentList!!.get(position).processStatus.equals(StatusEnums.UP.name)) {
            holder.mBinding.txtDescription1.visibility = View.GONE
        }

        // INVISIBLE keeps the date circle's space while the selection mark is shown, so the row
        // layout does not shift when an item is checked.
        if (!documentList!!.get(position).isChecked) {
            holder.mBinding.llDateMonth.visibility = View.VISIBLE
            holder.mBinding.llSelect.visibility = View.GONE

            // The creation date is parsed once into a calendar, which then gives both the
            // day-of-month text and the short month name.
            var calendar =
                FibUtilities.getCalendar(
                    documentList!!.get(position).createDate
                )
            holder.mBinding.txtDate.setText(
                FibUtilities.dateToDayOfMonth(calendar)
            )
            holder.mBinding.txtMonth.setText(
                FibUtilities.dateToShortMonth(calendar)
            )
        } else {
            holder.mBinding.llDateMonth.visibility = View.INVISIBLE
            holder.mBinding.llSelect.visibility = View.VISIBLE
        }

        // The click handlers read holder.adapterPosition when the tap happens instead of using the
        // bound position, because removeItem shifts later rows. NO_POSITION means the holder is no
        // longer placed, so the tap is dropped.
        holder.mBinding.mainLayout.setOnClickListener {
            val position = holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return@setOnClickListener

            // Outside bulk mode, the tapped row's date circle gets a blue border before the
            // interface is told about the tap.
            if (!PendingOrderedDocumentFragment.isInBulkMode) {
                holder.mBinding.llDateMonth.setBackgroundResource(R.drawable.grey_background_blue_border)
            }

            PendingOrderDocInterface.onItemClickListener(position, documentList!!.get(position))

        }

        holder.mBinding.llSelect.setOnClickListener {
            val position = holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return@setOnClickListener

            // A tap on an already checked item is handled as an item click. A tap on an unchecked
            // item goes to continueButtonVisibility, which is left to the interface to act on.
            if (documentList!!.get(position).isChecked) {

                PendingOrderDocInterface.onItemClickListener(
                    position,
                    documentList!!.get(position)
                )

            } else {

                PendingOrderDocInterface.continueButtonVisibility(
                    position,
                    documentList!!.get(position)
                )
            }
        }

        // A long press always goes to continueButtonVisibility, whether or not the item is
        // checked.
        holder.mBinding.llSelect.setOnLongClickListener {
            val position = holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return@setOnLongClickListener true

            PendingOrderDocInterface.continueButtonVisibility(
                position,
                documentList!!.get(position)
            )

            true // the click is handled, don't pass it along
        }


        // The date circle repeats the selection mark's tap and long-press behaviour, so either
        // area of the row can start or continue a selection.
        holder.mBinding.llDateMonth.setOnClickListener {
            val position = holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return@setOnClickListener

            if (documentList!!.get(position).isChecked) {

                PendingOrderDocInterface.onItemClickListener(
                    position,
                    documentList!!.get(position)
                )

            } else {

                PendingOrderDocInterface.continueButtonVisibility(
                    position,
                    documentList!!.get(position)
                )
            }
        }

        holder.mBinding.llDateMonth.setOnLongClickListener {
            val position = holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return@setOnLongClickListener true

            PendingOrderDocInterface.continueButtonVisibility(
                position,
                documentList!!.get(position)
            )

            true // the click is handled, don't pass it along
        }
    }

    override fun getItemCount(): Int {
        // This throws if documentList is still null when the RecyclerView asks for the count.
        return documentList!!.size

    }

    /**
     * Only a label equal to the select_all string checks every item. Any other text unchecks every
     * item. notifyDataSetChanged then rebinds all rows so each one shows the selection mark or the
     * date circle to match.
     */
    fun selectAllItems(string: String) {
        if (string.equals(context.getString(R.string.select_all))) {
            for (item in documentList!!) {
                item.isChecked = true

            }
            selectAllItems = true
            notifyDataSetChanged()
        } else {
            for (item in documentList!!) {
                item.isChecked = false
            }
            selectAllItems = false
            notifyDataSetChanged()
        }
    }

    fun setUpData(filterList: ArrayList<PmtDocumentListItem>) {
        // The given list object itself is kept, so later isChecked changes and removals are seen
        // by the caller that passed it in.
        this.documentList = filterList;
        notifyDataSetChanged()
    }

    /**
     * The position must be a valid index into documentList, or removeAt throws. notifyItemRemoved
     * lets the RecyclerView animate the row out without rebinding the others.
     */
    fun removeItem(position: Int) {
        if(documentList != null) {
            documentList!!.removeAt(position)
        }
        notifyItemRemoved(position)
    }

    /**
     * With COMPLEX_UNIT_PX, applyDimension returns its input as is, so pxToDp(5) yields 5 whatever
     * the screen density.
     */
    private fun pxToDp(px: Int): Int {
        val displayMetrics = context.resources.displayMetrics
        return Math.round(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX, px.toFloat(),
                displayMetrics
            )
        )
    }

}
