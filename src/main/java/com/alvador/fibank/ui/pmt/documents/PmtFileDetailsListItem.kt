/*
 * Represents one uploaded document as a list row and renders it into a pmt_document_item view,
 * either reused or newly inflated. getView stores the parent's context and then calls
 * populateViews. populateViews fills in the date, remarks, user id, status and amount, and colours
 * the row according to isChecked. isChecked is mutable and is read on every render, so a change
 * appears only when the row is drawn again. Many of the constructor values are not read by this
 * rendering code.
 */
package com.alvador.fibank.ui.pmt.documents

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alvador.fibank.R
import com.alvador.fibank.ui.list.ListItem
import com.alvador.fibank.util.FibUtilities
import java.util.Date

class PmtFileDetailsListItem (val lcyAtm: String?,

                        val docId: String?,
                        val createDate: Date?,
                        val drAcc: String?,
                        val crName: String?,
                        val crAcc: String?,
                        val crAmt: Double,
                        private var crCcy: String?,
                        val docTypeDesc: String?,
                        val uploadType: String?,
                        val uploadTypeDesc: String?,
                        val canDelete: String?,
                        val errDesc: String?,
                        val statusDesc: String?,
                        val userAuthRule: Double?,
                        val ibUserId: String?,
                        val paymentDet1: String?,
                        val processStatus: String?,
                        val screenName: String?,
                        val dateOfExecuting: Date?,
                        val remarks: String?
) : ListItem{
    /**
     * This is set in getView before populateViews runs, because the checked-colour lookup
     * dereferences it with !!.
     */
    private  var context: Context? = null
    var isChecked = false

    /**
     * Returns the ordinal of DOC_LIST_ITEM in PmtDocumentListAdapter.RowType.
     */
    override fun getViewType() = PmtDocumentListAdapter.RowType.DOC_LIST_ITEM.ordinal

    override fun getView(position: Int, convertView: View?, parent: ViewGroup, inflater: LayoutInflater): View {
        context = parent.context
        // A recycled view keeps the state left by its previous row. For that reason, populateViews
        // sets single-line mode, visibility and background explicitly in both branches.
        val view = convertView ?: inflater.inflate(R.layout.pmt_document_item, parent, false)
        populateViews(view, position)

        return view
    }

    private fun populateViews(view: View, position: Int) {
        // This container id comes from the multiswipe library's resources, not from the app's own
        // R.
        val container = view.findViewById<View>(com.github.quatatia.multiswipe.R.id.container)
        val monthTv = view.findViewById<TextView>(R.id.pmt_month)
        val dayTv = view.findViewById<TextView>(R.id.pmt_day)
        val detailTv = view.findViewById<TextView>(R.id.pmt_detail)
        val fromAccTv = view.findViewById<TextView>(R.id.from_acc)
        val toAccTv = view.findViewById<TextView>(R.id.to_acc)
        val amountTv = view.findViewById<TextView>(R.id.amount)
        val amountCcy = view.findViewById<TextView>(R.id.amount_ccy)

        val calendar = FibUtilities.getCalendar(createDate)

        monthTv.text = FibUtilities.dateToShortMonth(calendar)
        dayTv.text = FibUtilities.dateToDayOfMonth(calendar)
        detailTv.text = remarks

        fromAccTv.text = ibUserId

        // With no status, the second account line repeats ibUserId.
        if (statusDesc == null) {
            toAccTv.text = ibUserId
        } else {
            // With an error, the trimmed raw string is the status and the error on separate
            // lines.
            if (errDesc != null) {
                // Multi-line mode is required so that the status and the error both stay visible.
                toAccTv.isSingleLine = false
                toAccTv.text = view.resources.getString(R.string.pmt_document_status, """
     $statusDesc
     $errDesc
     """.trimIndent())
            } else {
                // This restores single-line mode on a view that may have shown a two-line error
                // before.
                toAccTv.isSingleLine = true
                toAccTv.text = view.resources.getString(R.string.pmt_document_status, statusDesc)
            }
        }

        detailTv.text = remarks
        // The comparison with 0.0 is exact, so only an amount of exactly zero hides the amount
        // view.
        if ( crAmt == 0.0 ) {
            amountTv.visibility = View.GONE
        } else {
            amountTv.visibility = View.VISIBLE

            // The accounting-formatted number and crCcy fill the two arguments of the amount_ccy
            // string.
            amountTv.text = view.resources.getString(R.string.amount_ccy, FibUtilities.getAccountingFormat(crAmt), crCcy)
        }

        // Checked rows get a solid colour. Unchecked rows get the state selector, which replaces
        // any colour left from an earlier binding.
        if (isChecked) {
            container.setBackgroundColor(ContextCompat.getColor(context!!, R.color.dark_gray_shade))
        } else {
            container.setBackgroundResource(R.drawable.selector_states_lists)
        }
    }

    override fun toString(): String {
        return "$ibUserId $remarks $ibUserId"
    }

    /**
     * Every instance returns the same constant id.
     */
    override fun getId(): String {
        return "PmtFileDetailsListItem"
    }
}
