/*
 * Shows a read-only summary of an ordered installment document as rows of PmtSummaryViewNewDesign:
 * status, document number, who ordered it, transaction data, payment way, the installment lines
 * and the status date. The init block stores the card data and document in the arguments bundle,
 * and onCreate reads them back into the properties. Once the view exists, onViewCreated calls
 * setLayoutText. That method hides every row's amount area and builds the installment lines into
 * paymentArray. It then gives each row a title and its value lines.
 */
package com.alvador.fibank.ui.installmentsCreditCard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvador.fibank.R
import com.alvador.fibank.data.installments.InstallmentPlanTot
import com.alvador.fibank.data.query.CardAuthData
import com.alvador.fibank.data.query.PmtDocument
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign
import com.alvador.fibank.util.FibUtilities

class InstallmentOrderedDocsPreview(
    private var data: CardAuthData,
    private var pmtDocument: PmtDocument,
) : FibFragment() {

    /** Android recreates the screen (a turned phone, a restored process) through this; its data comes back from the arguments. */
    constructor() : this(CardAuthData(), PmtDocument())

    init {
        // Runs for both constructors and writes under "data" and "pmtDocument", the same keys
        // onCreate reads, so the two must stay in step.
        arguments = Bundle().apply { putParcelable("data", data); putParcelable("pmtDocument", pmtDocument) }
    }

    /**
     * Filled by setItemInstallment and read once by setLayoutText for the installment payment row.
     * It stays empty until setItemInstallment runs.
     */
    private var paymentArray: Array<String> = arrayOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if either key is absent or holds null. The init block writes both keys.
        data = requireArguments().getParcelable<CardAuthData>("data")!!
        pmtDocument = requireArguments().getParcelable<PmtDocument>("pmtDocument")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_installment_ordered_docs_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every helper goes through requireView, so the layout must be filled only after the view
        // is created, never from onCreate.
        setLayoutText()
    }

    private fun setLayoutText(){
        // Clears the amount area on all seven rows before any of them is given text.
        hideAllAmounts()
        // Must come before the installPaymentLayout setup below, because that row reads
        // paymentArray, which this call fills.
        setItemInstallment()
        // Each row gets a title string and an array whose items become its value lines. The third
        // argument is passed as null for every row here.
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.statusLayout)
            .setup(getString(R.string.pmt_summary_doc_status), arrayOf(pmtDocument.statusDesc.toString()), null)
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.docNumberLayout)
            .setup(getString(R.string.installment_ordered_doc_num), arrayOf(pmtDocument.docId.toString()), null)
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.orderedByLayout)
            .setup(getString(R.string.trn_det_remitter), arrayOf(pmtDocument.ibUserId), null)
        // This row has two lines: termNameLoc, then the amount chAm put through
        // getAccountingFormat with the currency chCcy.
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.transactionDataLayout)
            .setup(getString(R.string.installments_transaction_data), arrayOf(data.termNameLoc.toString(),
                getString(R.string.installments_payment_amount, FibUtilities.getAccountingFormat(data.chAm),
                data.chCcy.toString())), null)
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.paymentWayLayout)
            .setup(getString(R.string.pmt_comm_pay_option), arrayOf(getString(R.string.installment_from_card,
                data.iccaRequest?.cardMask)), null)
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.installPaymentLayout)
            .setup(getString(R.string.installment_payment), paymentArray, null)
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.dateOfStatusLayout)
            .setup(getString(R.string.trn_det_date), arrayOf(FibUtilities.dateToShortDate(pmtDocument.statusDate)), null)
    }

    private fun hideAllAmounts() {
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.statusLayout).hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.docNumberLayout).hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.transactionDataLayout).hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.paymentWayLayout).hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.installPaymentLayout).hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.dateOfStatusLayout).hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.orderedByLayout).hideAmount()
    }

    /**
     * Builds four lines when a plan exists: period, monthly payment, fee and total. The monthly
     * payment is the first plan entry's totalAmnt. The fee is the last entry's interestAmnt and
     * the total is the last entry's totalAmnt. A null or empty plan gives no lines.
     */
    private fun setItemInstallment() {
        val paymentList = mutableListOf<String>()
        // Reads the same field that the emptiness check below tests, so both see one array.
        val installmentPlan: Array<InstallmentPlanTot>? = data.iccaRequest?.instlPlanTot

        // The safe calls make the test true when iccaRequest is null, when the plan is null or
        // when it is empty. Negated, the block runs only with at least one entry, so get(0) and
        // get(size - 1) stay in range. With 12 entries, the monthly payment comes from index 0 and
        // the fee and total from index 11. With one entry, all three come from index 0.
        if (!data.iccaRequest?.instlPlanTot.isNullOrEmpty()) {
            // Each line is the label inside an HTML span styled black, then a space and the
            // formatted value in the plan currency ccy.
            paymentList.add("""<span style="color:black">${getString(R.string.installment_ordered_docs_period)}</span> """
                    + "${getString(R.string.installments_detail_table_period, data.iccaRequest?.installmentPeriodId)}")
            paymentList.add("""<span style="color:black">${getString(R.string.installments_monthly_payment)}</span> """
                    + "${getString(R.string.installments_payment_amount, installmentPlan?.get(0)?.totalAmnt.toString(), data.iccaRequest?.ccy)}")
            paymentList.add("""<span style="color:black">${getString(R.string.installments_details_fee_dots)}</span> """  +
                    getString(R.string.installments_payment_amount,
                        installmentPlan?.get(installmentPlan.size - 1)?.interestAmnt.toString(), data.iccaRequest?.ccy)
            )
            paymentList.add("""<span style="color:black">${getString(R.string.installments_detail_total_dots)}</span> """  +
                    getString(R.string.installments_payment_amount, installmentPlan?.get(installmentPlan.size - 1)?.totalAmnt.toString(),
                        data.iccaRequest?.ccy)
            )
        }
        // Replaces paymentArray on every call, including with an empty array when no plan exists.
        paymentArray = paymentList.toTypedArray()
    }
}
