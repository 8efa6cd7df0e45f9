/*
 * Builds one row of a dues list, which is either a plain text divider or a payable item cell. The
 * constructor decides which one, and `getView` inflates a new layout on every call without reusing
 * `convertView`. `populateViews` then fills a `TableCellWithInfoBtn` from the stored strings,
 * `upDue` and the display flags. `onSelect` flips the selection and redraws the given view with
 * rotation. It also records the position, so the next `getView` for that same position rotates
 * once more. Taps on the info button are passed to `DutyClickListener` along with `upDue` and the
 * row position.
 */
package com.alvador.fibank.ui.pmtcommunal.menu3_paydues.new_steps.base_step

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.alvador.fibank.R
import com.alvador.fibank.data.utility.UpDue
import com.alvador.fibank.ui.list.ListItem
import com.alvador.fibank.ui.pmt.PmtTemplateListAdapter
import com.alvador.fibank.ui.views.NewDesign.TableCellWithInfoBtnNewDesign.TableCellModelItem
import com.alvador.fibank.ui.views.NewDesign.TableCellWithInfoBtnNewDesign.TableCellWithInfoBtn

class PayDuesNewListItem : ListItem {

    /**
     * Category value that marks a due as a tax. The constructor compares `upDue.categoryType` with
     * it to set `tax`.
     */
    private val taxType = "MUNTAX"

    private lateinit var regName: String
    private lateinit var company: String
    private lateinit var credit: String
    private lateinit var amountFee: String
    private lateinit var amountNet: String

    /**
     * Set only by the item constructor, so calling `getId` on a divider throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var id: String

    override fun getId(): String = id

    private var awaitingDuty: TableCellWithInfoBtn? = null
    private var cellModelItem: TableCellModelItem? = null
    private var dividerText: String = ""
    var active: Boolean = true

    private var listener: DutyClickListener? = null
    private var upDue: UpDue? = null
    private var showSubCell: Boolean = false
    private var showInfo: Boolean = false
    private var context: Context? = null

    /**
     * Holds the position passed to `onSelect`, or -1 when none is pending. `getView` reads it once
     * and then resets it.
     */
    private var lastSelectedItem = -1

    var selected: Boolean = false
    var showStatus: Boolean = false
    var status: Boolean = false
    private var isDivider: Boolean = false
    private var isWaitingPaymentScreen: Boolean = false
    var tax: Boolean = false

    /**
     * Divider rows leave every `lateinit` field unset. `populateViews` never reads those fields
     * here because `isDivider` is true.
     */
    constructor(text: String) {
        dividerText = text
        isDivider = true
    }

    constructor(
        regName: String,
        company: String,
        credit: String,
        amountFee: String,
        amountNet: String,
        id: String?,
        active: Boolean,
        listener: DutyClickListener,
        upDue: UpDue,
        showSubCell: Boolean,
        showInfo: Boolean,
        isWaitingPaymentScreen: Boolean
    ) {
        this.regName = regName
        this.company = company
        this.credit = credit
        this.amountFee = amountFee
        this.amountNet = amountNet
        // A null id becomes the text "null", not an empty string.
        this.id = id.toString()
        this.active = active
        isDivider = false
        this.listener = listener
        this.upDue = upDue
        this.showSubCell = showSubCell
        this.showInfo = showInfo
        this.context = context
        this.dividerText = dividerText
        this.isWaitingPaymentScreen = isWaitingPaymentScreen
        // For example, a `categoryType` of "MUNTAX" gives `tax = true`, and any other value gives
        // false.
        tax = upDue.categoryType.equals(taxType)
    }

    /**
     * Divider rows and item rows both report this same view type.
     */
    override fun getViewType(): Int {
        return PmtTemplateListAdapter.RowType.TEMPLATE_LIST_ITEM.ordinal
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
        inflater: LayoutInflater
    ): View {

        val view: View

        view = if (!isDivider) {
            inflater.inflate(R.layout.pmt_comm_registered_list_item_new_design, parent, false)
        } else {
            inflater.inflate(R.layout.pmt_comm_registered_list_divider, parent, false)
        }

        // Rotation happens only when this position was the last one selected. For example,
        // `onSelect(v, 3)` followed by `getView(3, …)` rotates, while a later `getView(3, …)` does
        // not, because the reset below clears the value.
        populateViews(view, position, lastSelectedItem == position)
        lastSelectedItem = -1

        return view
    }

    private fun populateViews(view: View, position: Int, withRotating: Boolean) {

        if (!isDivider) {
            if (isWaitingPaymentScreen) {
                // The fee is shown as zero on the waiting payment screen
                cellModelItem = TableCellModelItem(
                    regName,
                    view.resources.getString(R.string.pmt_comm_reg_list_item_text_comp, company),
                    "0,00",
                    amountNet,
                    credit,
                    R.drawable.pmt_history,
                    selected,
                    upDue?.categoryType!!
                )
            } else {
                // Outside the waiting-payment screen, the real fee amount is shown.
                cellModelItem = TableCellModelItem(
                    regName,
                    view.resources.getString(R.string.pmt_comm_reg_list_item_text_comp, company),
                    amountFee,
                    amountNet,
                    credit,
                    R.drawable.pmt_history,
                    selected,
                    upDue?.categoryType!!
                )
            }
            // This needs the item layout. Divider rows never reach this line.
            awaitingDuty = view.findViewById(R.id.awaiting_duty) as TableCellWithInfoBtn
            awaitingDuty!!.setup(cellModelItem!!, withRotating)


            // The sub-cell text and its visibility are set only when a listener was given. Without
            // one, the cell keeps whatever its layout sets by default.
            if (listener != null) {
                if (awaitingDuty != null) {
                    // The closure captures this render's `position`, so a tap reports the position
                    // of the most recent bind.
                    awaitingDuty!!.setOnInfoClickListener(View.OnClickListener { listener!!.setOnInfoClickListener(upDue, position) })
                }
                if (upDue?.subscriptionAlias != null) {
                    upDue?.subscriptionAlias
                }
                if (awaitingDuty != null) {
                    // Each label formats a resource template with one `upDue` field, here the
                    // merchant name. The next two labels use the customer reference number and the
                    // description in the same way.
                    val companyText = String.format(view.resources.getString(R.string.pmt_comm_reg_list_item_text_comp), upDue?.merchantName)

                    val customerNumberText = String.format(view.resources.getString(R.string.pmt_comm_pay_text_cust_num), upDue?.merchantRefNo)

                    val invoiceText = String.format(view.resources.getString(R.string.pmt_comm_pay_text_invoice), upDue?.longDesc)

                    awaitingDuty!!.setupSubCell(companyText, customerNumberText, invoiceText)
                }
                if (awaitingDuty != null) {
                    awaitingDuty!!.showSubCell(showSubCell)
                }
            }

            if (awaitingDuty != null) {
                awaitingDuty!!.showInfo(showInfo)
            }
            if (awaitingDuty != null) {
                awaitingDuty!!.active(active)
            }
            // This has to run after `showInfo(showInfo)` above. While a status is shown, it hides
            // the info button whatever `showInfo` says.
            if (showStatus) {
                if (awaitingDuty != null) {
                    awaitingDuty!!.showInfo(false)
                }
                if (awaitingDuty != null) {
                    awaitingDuty!!.showStatus(status)
                }
            }
        } else {
            (view.findViewById(R.id.textSeparator) as TextView).text = dividerText
        }
    }

    /**
     * Redraws the passed view straight away with rotation. It also saves the position so that the
     * adapter's next `getView` for it rotates once more.
     */
    fun onSelect(view: View, position: Int) {
        lastSelectedItem = position
        selected = !selected
        populateViews(view, position, true)
    }

    /**
     * Only flips the flag. The change is visible only at the next `populateViews`, which `getView`
     * or `onSelect` triggers, and only for rows that have a listener.
     */
    fun showSubCell(view: View, position: Int) {
        showSubCell = !showSubCell
    }

}
