/*
 * Shows a read-only summary of one onboarding document and lets the user open it as a PDF. The
 * constructor values are packed into the fragment's arguments in init and read back in
 * onViewCreated, so the screen always draws from the bundle, including after recreation.
 * onViewCreated then fills six summary rows, hides each row's amount and edit button, and wires
 * the PDF icon to a downloader created on each click.
 */
package com.alvador.fibank.ui.onboarding.registration.registrationSteps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import com.alvador.fibank.R
import com.alvador.fibank.data.query.PmtDocument
import com.alvador.fibank.rest.request.ebank.onboarding.GetOnBoardingPreview
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign
import com.alvador.fibank.util.FibUtilities
import com.alvador.fibank.util.PaymentPdfDownloader

class OnBoardingPreviewFragment(
    private var onBoardingInfo: GetOnBoardingPreview.OnBoardingPreviewModel,
    private var pmtDocument: PmtDocument
) : FibFragment() {

    /** Android recreates the screen (a turned phone, a restored process) through this; its data comes back from the arguments. */
    constructor() : this(GetOnBoardingPreview.OnBoardingPreviewModel(), PmtDocument())

    init {
        // Both keys are always written here, which lets onViewCreated read them back with a
        // non-null assertion.
        arguments = Bundle().apply { putParcelable("onBoardingInfo", onBoardingInfo); putParcelable("pmtDocument", pmtDocument) }
    }

    /**
     * Replaced on every PDF click, and null until the first one.
     */
    private var pdfDownloader: PaymentPdfDownloader? = null

    /**
     * The toolbar title comes from a fixed string resource.
     */
    override fun getTitle(): String {
         return getString(R.string.pmt_doc_processed_tittle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_onboarding_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fields are reassigned from the bundle before any row is filled, because setText and
        // the click handler both read pmtDocument.
        onBoardingInfo = requireArguments().getParcelable<GetOnBoardingPreview.OnBoardingPreviewModel>("onBoardingInfo")!!
        pmtDocument = requireArguments().getParcelable<PmtDocument>("pmtDocument")!!

        setText()
        hideAmounts()
        hideImages()

        requireView().findViewById<ImageView>(R.id.packageNamePdfImage).setOnClickListener {
            onPdfClickListener(pmtDocument.docId)
        }

    }

    /**
     * Each row gets a label and a one-element value array. A null status or remitter becomes an
     * empty string, and both dates go through the short-date formatter.
     */
    private fun setText() {
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.onBoardingDocNumber).setup(
            getString(R.string.onb_doc_number),
            arrayOf(pmtDocument.docId),
            null
        )
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.onBoardingDocDate).setup(
            getString(R.string.onb_doc_date),
            arrayOf(FibUtilities.dateToShortDate(pmtDocument.statusDate)),
            null
        )
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.onBoardingDocStatus).setup(
            getString(R.string.pmt_summary_doc_status),
            arrayOf(pmtDocument.statusDesc ?: ""),
            null
        )
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.onBoardingRemitter).setup(
            getString(R.string.trn_det_remitter),
            arrayOf(pmtDocument.ibUserId ?: ""),
            null
        )
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.onBoardingDateOfExecution).setup(
            getString(R.string.pmt_execution_date),
            arrayOf(FibUtilities.dateToShortDate(pmtDocument.dateOfExecuting)),
            null
        )
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.packageNameText).setup(
            getString(R.string.close_account_document),
            arrayOf(pmtDocument.uploadTypeDesc),
            null
        )
    }

    /**
     * Applies to the same six rows that setText fills, since they show text only.
     */
    private fun hideAmounts() {
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.onBoardingDocNumber).hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.onBoardingDocDate).hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.onBoardingDocStatus).hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.onBoardingRemitter).hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.onBoardingDateOfExecution)
            .hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.packageNameText).hideAmount()
    }

    /**
     * Hides the edit button inside each of the six rows so that the summary cannot be edited.
     */
    private fun hideImages() {
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.onBoardingDocNumber)
            .findViewById<ImageButton>(R.id.btn_edit).visibility = View.GONE
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.onBoardingDocDate)
            .findViewById<ImageButton>(R.id.btn_edit).visibility = View.GONE
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.onBoardingDocStatus)
            .findViewById<ImageButton>(R.id.btn_edit).visibility = View.GONE
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.onBoardingRemitter)
            .findViewById<ImageButton>(R.id.btn_edit).visibility = View.GONE
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.onBoardingDateOfExecution)
            .findViewById<ImageButton>(R.id.btn_edit).visibility = View.GONE
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.packageNameText)
            .findViewById<ImageButton>(R.id.btn_edit).visibility = View.GONE
    }

    /**
     * Each click makes a new downloader from the current activity, and nothing opens when docId is
     * null. openPdf receives the document id as both of its arguments.
     */
    private fun onPdfClickListener(docId: String ?= null) {
        pdfDownloader = activity?.let {
            PaymentPdfDownloader(it)
        }

        docId?.let {
            pdfDownloader!!.openPdf(docId, it)
        }
    }

}
