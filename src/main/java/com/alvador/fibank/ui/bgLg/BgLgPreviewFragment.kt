/*
 * Shows a read-only summary of a BGLGPreview request and its PmtDocument as nine labeled rows, and
 * lets the user open an attached PDF. After the layout is inflated, onViewCreated fills the rows
 * through setLayoutText and then wires the PDF image tap to onPdfClickListener. setLayoutText
 * needs setProductType to store the product label in productType before that row is built, so the
 * call order inside it matters.
 */
package com.alvador.fibank.ui.bgLg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.alvador.fibank.R
import com.alvador.fibank.data.bgLgPreview.BGLGPreview
import com.alvador.fibank.data.query.PmtDocument
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.bankPackages.InfoPreview
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign
import com.alvador.fibank.util.FibUtilities
import com.alvador.fibank.util.PaymentPdfDownloader

/**
 * Both inputs arrive through the constructor and are read directly by every row and by the PDF
 * tap; nothing here reads savedInstanceState.
 */
class BgLgPreviewFragment(private val data: BGLGPreview, private val pmtDocument: PmtDocument) :
    FibFragment() {

    /**
     * Stays null until the first PDF tap, and a new instance replaces it on every tap.
     */
    private var pdfDownloader: PaymentPdfDownloader? = null
    /**
     * Empty until setProductType runs; it stays empty when the product code is null or its suffix
     * matches none of the companion constants.
     */
    private var productType = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_bg_lg_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLayoutText()
        // infoPreview is read at click time, so a request with no infoPreview or no docId makes
        // the tap do nothing.
        requireView().findViewById<ImageView>(R.id.bgPdfImage).setOnClickListener {
            onPdfClickListener(data.typBgLcRequest?.infoPreview)
        }
    }

    /**
     * Each row gets a label string and a one-element value array; the nullable request fields go
     * through toString(), so a missing field shows as the text "null".
     */
    private fun setLayoutText() {
        hideAllAmounts()
        // Must run before the product type row below, which reads productType.
        setProductType()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.bgStatusLayout)
            .setup(getString(R.string.pmt_summary_doc_status),arrayOf(pmtDocument.statusDesc.toString()),null)

        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.bgDocNumberLayout)
            .setup(getString(R.string.installment_ordered_doc_num),arrayOf(pmtDocument.docId.toString()),null)

        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.bgProductTypeLayout)
            .setup(getString(R.string.bg_lg_product_type),arrayOf(productType),null)

        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.bgAmountLayout)
            .setup(getString(R.string.pmt_amount),arrayOf(data.typBgLcRequest?.bgLcAmount.toString()),null)

        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.bgCcyLayout)
            .setup(getString(R.string.psd_currency),arrayOf(data.typBgLcRequest?.bgLcCcy.toString()),null)

        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.bgCompanyNameLayout)
            .setup(getString(R.string.bg_company_name),arrayOf(data.typBgLcRequest?.bgLcCompanyName.toString()),null)

        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.bgIbanLayout)
            .setup(getString(R.string.bg_iban),arrayOf(data.typBgLcRequest?.bgLcIban.toString()),null)

        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.bgFileNameLayout)
            .setup(getString(R.string.iod_summary_doc_name),arrayOf(data.typBgLcRequest?.fileName.toString()),null)

        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.bgStatusDateLayout)
            .setup(getString(R.string.trn_det_date),arrayOf(FibUtilities.dateToShortDate(pmtDocument.statusDate)),null)
    }
    /**
     * Runs on the same nine rows that setLayoutText fills, before any of them is set up.
     */
    private fun hideAllAmounts() {
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.bgStatusLayout).hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.bgDocNumberLayout).hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.bgProductTypeLayout).hideAmount()

        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.bgAmountLayout).hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.bgCcyLayout).hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.bgCompanyNameLayout).hideAmount()

        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.bgIbanLayout).hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.bgFileNameLayout).hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.bgStatusDateLayout).hideAmount()
    }

    private fun onPdfClickListener(advice: InfoPreview? = null) {
        pdfDownloader = activity?.let { PaymentPdfDownloader(it) }
        // The document id is passed as both arguments of openPdf; when docId is null nothing is
        // opened.
        advice?.docId?.let { pdfDownloader!!.openPdf(it, it) }
    }

    /**
     * Maps the product code's suffix to a localized label. For example, for "X.BG" the length is
     * 4, so substring(1, 4) yields ".BG" and the label becomes bank_guarantee. A null code gives a
     * null suffix, which matches no branch.
     */
    private fun setProductType() {

        // The product kind is identified by the last three characters of the product code
        val typePrd = data.typBgLcRequest?.bgLcTypeProduct?.substring(
            data.typBgLcRequest?.bgLcTypeProduct?.length?.minus(3) ?: 0,
            data.typBgLcRequest?.bgLcTypeProduct?.length ?: 0
        )

        // Branches are compared by string equality, and an unmatched suffix leaves productType
        // unchanged.
        when (typePrd) {
            BG -> {
                productType = getString(R.string.bank_guarantee)
            }
            LC -> {
                productType = getString(R.string.acreditive)
            }
            CHANGE -> {
                productType = getString(R.string.not_for_change)
            }
            INT_BG -> {
                productType = getString(R.string.int_bg)
            }
        }
    }

    /**
     * Each constant is three characters long, the same length as the suffix cut in setProductType.
     */
    companion object {
        private const val BG = ".BG"
        private const val LC = ".LC"
        private const val CHANGE = "NGE"
        private const val INT_BG = "_BG"
    }
}
