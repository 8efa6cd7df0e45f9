/*
 * Shows a read-only summary of a submitted compensatory-fee order: its status and reference from
 * the payment document, the holder, how it was paid, one block of details per delict, the total
 * and the e-mail address. Both inputs are put into the fragment arguments when it is built, and
 * onViewCreated reads them back from there. It then hides the amount area of every summary row and
 * fills the rows in setData. setData runs setMultiTaxesDetails first, because that method builds
 * the detail lines and the heading that the "detailed" row shows.
 */
package com.alvador.fibank.ui.products.compensatoryFees

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.query.PmtDocument
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.products.compensatoryFees.models.CompensatoryFeesPreviewModel
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign
import com.alvador.fibank.util.FibUtilities
import java.text.SimpleDateFormat

class CompensatoryFeesOrderedPreviewFragment(
    private var data: CompensatoryFeesPreviewModel,
    private var pmtDocument: PmtDocument
) : FibFragment() {

    /** Android recreates the screen (a turned phone, a restored process) through this; the order and its document come back from the arguments. */
    constructor() : this(CompensatoryFeesPreviewModel(), PmtDocument())

    /**
     * Runs for both constructors. When Android restores the fragment through the no-argument
     * constructor, it then replaces these empty arguments with the saved ones, so onViewCreated
     * reads the real order.
     */
    init {
        arguments = Bundle().apply {
            putParcelable("data", data)
            putParcelable("pmtDocument", pmtDocument)
        }
    }

    /**
     * Both are filled by setMultiTaxesDetails and read by setData. They keep these empty defaults
     * until setMultiTaxesDetails has run.
     */
    private var compensatoryTitle: String? = null
    private var taxArray: Array<String> = arrayOf()

    override fun getTitle(): String = getString(R.string.pmt_doc_processed_tittle)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_compensatory_fees_ordered_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fields are read back from the arguments so that a recreated screen shows the saved
        // order rather than the empty defaults. The !! throws if either key is absent.
        with(requireArguments()) {
            data = getParcelable<CompensatoryFeesPreviewModel>("data")!!
            pmtDocument = getParcelable<PmtDocument>("pmtDocument")!!
        }
        // Both calls use view!!, which is set by the time onViewCreated runs. Amounts are hidden
        // before any text is filled in.
        hideAllAmounts()
        setData()
    }

    @SuppressLint("SetTextI18n")
    private fun setData() {

        setMultiTaxesDetails()
        // Only the exact string "ACCOUNT" picks the account wording with accountCard. Any other
        // value, null included, picks the card wording with accountCardDesc.
        val payFrom = if(data.payFrom.equals("ACCOUNT"))
            getString(R.string.compensatory_pay_from_acc, data.accountCard)
        else
            getString(R.string.compensatory_pay_from_card, data.accountCardDesc)

        view!!.findViewById<PmtSummaryViewNewDesign>(R.id.compensatoryProcessStatus).setup(
            getString(R.string.pmt_summary_doc_status),
            arrayOf(pmtDocument.statusDesc),
            null
        )

        view!!.findViewById<PmtSummaryViewNewDesign>(R.id.compensatoryReferNumber).setup(
            getString(R.string.vignette_reference),
            arrayOf(pmtDocument.extRefNo),
            null
        )

        view!!.findViewById<PmtSummaryViewNewDesign>(R.id.compensatoryHolderName).setup(
            getString(R.string.close_account_holder),
            arrayOf(data.singingInfo?.get(0)?.userName.toString()),
            null
        )

        view!!.findViewById<PmtSummaryViewNewDesign>(R.id.compensatoryWayOfPayment).setup(
            getString(R.string.pmt_comm_pay_option),
            arrayOf(payFrom),
            null
        )

        view!!.findViewById<PmtSummaryViewNewDesign>(R.id.compensatoryDetailed).setup(
            compensatoryTitle,
            taxArray,
            null
        )

        // One line holds the label in a black span followed by the total in accounting format with
        // the suffix BGN.
        view!!.findViewById<PmtSummaryViewNewDesign>(R.id.compensatoryAmountAndTax).setup(
            getString(R.string.compensatory_amount_no_dots),
            arrayOf(
                "<span style=\"color:black\">${getString(R.string.compensatory_ordered_docs_amount)}</span> " +
                        "${data.allAmount?.let { FibUtilities.getAccountingFormat(it) }} BGN"
            ),
            null
        )

        // When the order has no e-mail of its own, the address of the customer in the current
        // session is shown.
        view!!.findViewById<PmtSummaryViewNewDesign>(R.id.compensatoryEmail).setup(
            getString(R.string.hint_email),
            arrayOf(
                data.email ?: ConfigBeans.getInstance().sessionManager.currentCust.email
            ),
            null
        )
    }

    private fun hideAllAmounts() {
        view!!.findViewById<PmtSummaryViewNewDesign>(R.id.compensatoryProcessStatus).hideAmount()
        view!!.findViewById<PmtSummaryViewNewDesign>(R.id.compensatoryReferNumber).hideAmount()
        view!!.findViewById<PmtSummaryViewNewDesign>(R.id.compensatoryHolderName).hideAmount()
        view!!.findViewById<PmtSummaryViewNewDesign>(R.id.compensatoryWayOfPayment).hideAmount()
        view!!.findViewById<PmtSummaryViewNewDesign>(R.id.compensatoryDetailed).hideAmount()
        view!!.findViewById<PmtSummaryViewNewDesign>(R.id.compensatoryAmountAndTax).hideAmount()
        view!!.findViewById<PmtSummaryViewNewDesign>(R.id.compensatoryEmail).hideAmount()
    }

    /**
     * Builds five lines per delict (plate, country, issue date, document number and amount), with
     * an empty line between delicts but none after the last. For 3 delicts that gives 5×3 + 2 = 17
     * entries. The heading gets a count only when there is more than one delict.
     */
    private fun setMultiTaxesDetails(){
        val taxDetails = arrayListOf<String>()
        for (fee in data.delicts?.indices!!) {
            val date = SimpleDateFormat("dd/MM/yyyy").format(data.delicts?.get(fee)?.delictDate)
            taxDetails.add("${"<span style=\"color:black\">${getString(R.string.registration_num)}</span> ${data.delicts?.get(fee)?.licensePlate}"}")
            taxDetails.add("${"<span style=\"color:black\">${getString(R.string.compensatory_ordered_docs_country)}</span> ${data.delicts?.get(fee)?.nationality}"}")
            taxDetails.add("${"<span style=\"color:black\">${getString(R.string.compensatory_ordered_docs_issue_date)}</span> $date"}")
            taxDetails.add("${"<span style=\"color:black\">${getString(R.string.compensatory_ordered_docs_number_doc)}</span> ${data.delicts?.get(fee)?.delictDocumentNumber}"}")
            taxDetails.add("${"<span style=\"color:black\">${getString(R.string.compensatory_ordered_docs_amount)}</span> ${data.delicts?.get(fee)?.amount?.let {
                FibUtilities.getAccountingFormat(it) }} BGN"}")
            // Empty line separates consecutive delicts
            if (data.delicts!!.size > 1) {
                // The index is compared with size − 1. With 2 delicts, index 0 gets a blank line
                // after it and index 1 does not.
                if (fee != (data.delicts?.size?.minus(1) ?: 0))
                    taxDetails.add("")
            }
        }
        taxArray = taxDetails.toTypedArray()
        taxArray.contentToString()

        // For 3 delicts the heading is filled with "(3)". For a single delict it is filled with an
        // empty string.
        compensatoryTitle = if (data.delicts!!.size > 1)
            getString(R.string.compensatory_fees_ordered_docs_subtitle, "(${data.delicts!!.size})")
        else
            getString(R.string.compensatory_fees_ordered_docs_subtitle, "")
    }
}
