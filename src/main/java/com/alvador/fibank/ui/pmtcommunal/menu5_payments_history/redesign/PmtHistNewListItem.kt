/*
 * A payment history list row that shows one past payment. getView reuses convertView or inflates
 * the history row layout, then populateViews fills it. The HistItem view gets the name, merchant,
 * status, a fixed icon and upDue from a HistModelItem. It also gets the amount formatted with its
 * currency and the payment date as a short date.
 */
package com.alvador.fibank.ui.pmtcommunal.menu5_payments_history.redesign

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.alvador.fibank.R
import com.alvador.fibank.ui.list.ListItem
import com.alvador.fibank.ui.pmt.PmtTemplateListAdapter
import com.alvador.fibank.ui.views.NewDesign.HistItemNewDesign.HistItem
import com.alvador.fibank.ui.views.NewDesign.HistItemNewDesign.HistModelItem
import com.alvador.fibank.util.FibUtilities

import java.util.Date

class PmtHistNewListItem(
    regName: String, amount: Double,
    accCcy: String, paymentDate: Date, merchant: String, upDue: String, status: String
) : ListItem
{
private var regName: String
private val amount: Double?
private val accCcy: String
private val paymentDate: Date
private val merchant: String
private val upDue: String
private lateinit var status: String
private lateinit var dividerText: String
private lateinit var amountAndCcy: String
private var isDivider = false

override fun getId(): String {
    throw NotImplementedError("An operation is not implemented: " + "not implemented")
}

override fun getViewType(): Int {
    // Reports the template-list row type, so the adapter treats this row as that type and may hand
    // it a convertView of that type.
    return PmtTemplateListAdapter.RowType.TEMPLATE_LIST_ITEM.ordinal
}

override fun getView(
    position: Int, convertView: View?, parent: ViewGroup,
    inflater: LayoutInflater
): View {
    // A recycled convertView is used as-is and must already contain hist_item.
    val rowView = convertView
        ?: inflater.inflate(R.layout.pmt_comm_history_new_list_item, parent, false)
    populateViews(rowView, position)
    return rowView
}

// Both are rebuilt on every bind and only keep the most recently bound view and model.
private var histItem: HistItem? = null
private var cellModelItem: HistModelItem? = null

private fun populateViews(rowView: View, position: Int) {
    if (!isDivider) {
        cellModelItem =
            HistModelItem(regName, merchant, status, R.drawable.ic_circle_trader_water_big, upDue)
        histItem = rowView.findViewById<View>(R.id.hist_item) as HistItem
        histItem!!.setup(cellModelItem!!)
        // Built as the accounting-formatted amount, a space, then the currency: amount 12.5 with
        // accCcy "EUR" gives FibUtilities.getAccountingFormat(12.5) + " EUR".
        amountAndCcy = FibUtilities.getAccountingFormat(
            amount!!
        ) + " " + accCcy
        histItem?.setupAmountAndDateCell(
            amountAndCcy,
            FibUtilities.dateToShortDate(paymentDate).toString()
        )
    } else {
        val textSeparator = rowView.findViewById<View>(R.id.textSeparator) as TextView
        textSeparator.text = dividerText
    }
}

// Runs after the property initializers, so isDivider is already false when the fields are copied
// in.
init {
    this.regName = regName
    this.amount = amount
    this.accCcy = accCcy
    this.paymentDate = paymentDate
    this.merchant = merchant
    this.upDue = upDue
    this.status = status
}
}
