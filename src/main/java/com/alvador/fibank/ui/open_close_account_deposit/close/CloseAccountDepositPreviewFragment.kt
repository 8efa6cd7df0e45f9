/*
 * Shows a read-only summary of a processed request to open or close an account, deposit or
 * investment, built from two Parcelables passed in the fragment arguments. onCreate reads the
 * arguments, and onViewCreated then fills every summary row, wires the PDF icon and hides the
 * amount part of each row, in that order. Whether the open or the close layout is shown depends
 * only on whether openAcc.ccy is empty. The open path fills the shared title and text fields, and
 * fillWithData reads them afterwards. Both paths also read typeMarketingProd, so the helpers that
 * set these fields have to run before the rows that use them.
 */
package com.alvador.fibank.ui.open_close_account_deposit.close

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.accounts.OpenAccInfoPreview
import com.alvador.fibank.data.accounts.OpenAccPreview
import com.alvador.fibank.data.accounts.OpenDepositAccountClass
import com.alvador.fibank.data.accounts.SaveAccDepositCustAcc
import com.alvador.fibank.data.query.PmtDocument
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign
import com.alvador.fibank.util.FibUtilities
import com.alvador.fibank.util.PaymentPdfDownloader

import java.text.SimpleDateFormat

class CloseAccountDepositPreviewFragment : FibFragment() {

    /**
     * Read from the "open_close_account_preview" argument. It stays null when arguments are
     * absent, which is why every reader below goes through safe calls.
     */
    private var data: OpenAccPreview? = null
    /**
     * Read from the "pmt_doc" argument. Only its statusDesc is shown, in the status row.
     */
    private var pmtDocument: PmtDocument? = null
    /**
     * Replaced by a new downloader on each PDF click. It is null until the first click, or when no
     * activity is attached.
     */
    private var pdfDownloader: PaymentPdfDownloader? = null
    /**
     * These four strings start empty. The open path fills all of them in
     * setInfoOpenAccountDeposit, but the close path sets only openedClosedTypeTitle, so in a close
     * preview openedClosedTypeText is still "" when the opened/closed row is built.
     */
    private var infoAboutAccDepTitle = ""
    private var openedClosedTypeTitle = ""
    private var openedClosedTypeText = ""
    private var interestOrClosurePreview = ""
    /**
     * Holds the first two characters of openAcc.marketingProd. It is compared with "IV" to choose
     * the investment variant of the rows.
     */
    private var typeMarketingProd = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments both fields stay null, and every row falls back to empty text or
        // default branches.
        if (arguments != null) {
            data = arguments?.getParcelable(
                "open_close_account_preview"
            )
            pmtDocument = arguments?.getParcelable(
                "pmt_doc"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_close_account_ordered_documents, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Rows are filled first and hideAllAmounts runs last, so the amount part is hidden on rows
        // that have already gone through setup.
        fillWithData()

        // The listener reads data only when tapped. It passes both the contract and the info
        // preview, and onPdfClickListener picks which one to use.
        requireView().findViewById<ImageView>(R.id.pdfImage).setOnClickListener {
            val custAccContract = data?.openAcc?.custAccContract
            onPdfClickListener(custAccContract, data?.infoPreview)
        }
        hideAllAmounts()
    }

    override fun getTitle(): String {
        return getString(R.string.pmt_doc_processed_tittle)
    }

    /**
     * Builds every summary row in a fixed order. The status, capacity, reference and product-type
     * rows come first, then the open or close block, then the holder, product, date, reference and
     * document rows.
     */
    private fun fillWithData() {
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.info_preview_process_status)
            .setup(getString(R.string.pmt_summary_doc_status), arrayOf(pmtDocument?.statusDesc.toString()), null)

        // Only the first signing-info entry's statusDate is used. It is formatted as
        // day/month/year, so a date in early March 2024 shows as "05/03/2024", and a missing date
        // leaves an empty string.
        val statusDate = data?.singingInfo?.get(0)?.statusDate
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        val date: String = statusDate?.let { sdf.format(it) } ?: ""

        // byOrderOf picks the capacity label. "H" gives holder, "L" gives representative and "P"
        // gives proxy. Any other value, including null, hides the whole close-account block.
        when (data?.closeAcc?.byOrderOf) {
            "H" ->
                requireView().findViewById<PmtSummaryViewNewDesign>(R.id.inCapacityOfConstraintLayout)
                    .setup(
                        getString(R.string.close_account_in_capacity),
                        arrayOf(getString(R.string.close_account_radio_btn_holder)),
                        null
                    )
            "L" ->
                requireView().findViewById<PmtSummaryViewNewDesign>(R.id.inCapacityOfConstraintLayout)
                    .setup(
                        getString(R.string.close_account_in_capacity),
                        arrayOf(getString(R.string.close_account_radio_btn_representative)),
                        null
                    )

            "P" ->
                requireView().findViewById<PmtSummaryViewNewDesign>(R.id.inCapacityOfConstraintLayout)
                    .setup(
                        getString(R.string.close_account_in_capacity),
                        arrayOf(getString(R.string.close_account_radio_btn_proxy)),
                        null
                    )

            else ->
                requireView().findViewById<LinearLayout>(R.id.closeAccountLayout).visibility = View.GONE

        }
        // The reference row is hidden when extRefNo is null or empty. It is still set up further
        // down but stays invisible.
        if (data?.infoPreview?.extRefNo.isNullOrEmpty()) {
            requireView().findViewById<PmtSummaryViewNewDesign>(R.id.referNumberConstraintLayout).visibility = View.GONE
        }

        // This has to run before the open/close branch and the "IV" check below, because both read
        // typeMarketingProd.
        substringMarketingProd()

        // An empty or null currency marks the request as a closure. Any currency marks it as an
        // opening.
        when (data?.openAcc?.ccy.isNullOrEmpty()) {
            true -> getCloseAccView()
            false -> getOpenAccView()
        }

        // The holder name comes from the session's current customer, not from the preview data.
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.holderNameConstraintLayout)
            .setup(getString(R.string.close_account_holder), arrayOf(ConfigBeans.getInstance().sessionManager.currentCust.fullNameLocalized), null)

        // Investments show extRefNo, falling back to closeAccNo. Other products show the
        // contract's account number, also falling back to closeAccNo. If neither value exists, the
        // row shows "".
        when (typeMarketingProd == "IV") {
            true ->
                requireView().findViewById<PmtSummaryViewNewDesign>(R.id.openedClosedTypeConstraintLayout)
                    .setup(
                        openedClosedTypeTitle, arrayOf(
                            openedClosedTypeText,
                            data?.infoPreview?.extRefNo ?: data?.closeAcc?.closeAccNo ?: ""
                        ),
                        null
                    )
            false ->
                requireView().findViewById<PmtSummaryViewNewDesign>(R.id.openedClosedTypeConstraintLayout)
                    .setup(
                        openedClosedTypeTitle, arrayOf(
                            openedClosedTypeText,
                            data?.openAcc?.custAccContract?.account ?: data?.closeAcc?.closeAccNo ?: ""
                        ),
                        null
                    )
        }
        // date is already a String, and it is "" when no status date was found.
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.dateOfStatusConstraintLayout)
            .setup(getString(R.string.closed_account_date_of_status), arrayOf(date.toString()), null)
        // extRefNo.toString() only matters when the row is visible, and it is visible only when
        // extRefNo is non-empty.
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.referNumberConstraintLayout)
            .setup(getString(R.string.pmt_reference_number), arrayOf(data?.infoPreview?.extRefNo.toString()), null)
        // A missing document id shows as an empty value.
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.documentConstraintLayout)
            .setup(getString(R.string.close_account_document), arrayOf(data?.infoPreview?.docId ?: ""), null)
    }

    /**
     * A new PaymentPdfDownloader is created on every tap, bound to the current activity. A
     * non-empty marketingProd opens the PDF by the contract id. Otherwise it uses the advice's
     * docId. The same id is passed as both arguments. If the chosen id is null, nothing is opened.
     */
    private fun onPdfClickListener(contract: SaveAccDepositCustAcc? = null, advice: OpenAccInfoPreview? = null) {
        pdfDownloader = activity?.let {
            PaymentPdfDownloader(
                it
            )
        }
        when (data?.openAcc?.marketingProd.isNullOrEmpty()) {
            false ->
                contract?.contractId?.let { pdfDownloader!!.openPdf(it, it) }
            true ->
                advice?.docId?.let {
                    pdfDownloader!!.openPdf(it, it) }
        }
    }

    /**
     * Fills the shared titles, hides the close, reason and transferred-to layouts, and shows the
     * open layout with one info row. That row has four lines, or five for "IV" products, where the
     * amount is added.
     */
    private fun getOpenAccView() {
        setInfoOpenAccountDeposit()
        requireView().findViewById<LinearLayout>(R.id.closeAccountLayout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.reasonLinearLayout).visibility =
            View.GONE
        requireView().findViewById<LinearLayout>(R.id.transferredToLinearLayout).visibility =
            View.GONE
        // tenor is read before any write-back, so the else branch works on the original value.
        val tenor = data?.openAcc?.tenor
        val tenorPreview: String
        // A missing tenor is also written back into data.openAcc as the "termless" text, so later
        // reads of the tenor see that text instead of null.
        if (tenor.isNullOrEmpty()) {
            data?.openAcc?.tenor =  getString(R.string.termless)
            tenorPreview = getString(R.string.termless)
        } else {
            // The last character of the tenor is dropped and the rest is treated as a month count.
            // For example, "12M" becomes "12", and the line reads as the term label followed by
            // "12" and the months text.
            val tenorSub = tenor.substring(0, tenor.length - 1)
            tenorPreview = tenorSub + " " + getString(R.string.months)
        }
        val ccyPreview = getString(R.string.currency) + " " + data?.openAcc?.ccy
        // Only the presence of minBal matters here. Any non-null value shows "required", and its
        // amount is never displayed.
        val minSumPreview = if (data?.openAcc?.minBal != null) {
            getString(R.string.min_sum) + " " + getString(R.string.min_bal_required)
        } else {
            getString(R.string.min_sum) + " " + getString(R.string.not_required)
        }
        val termPreview = getString(R.string.term) + " " + tenorPreview
        // The amount is formatted through FibUtilities.getAccountingFormat. This line appears only
        // in the "IV" branch below.
        val amountPreview =
            getString(R.string.amount) + " " + data?.openAcc?.amount?.let { FibUtilities.getAccountingFormat(it) }
        requireView().findViewById<LinearLayout>(R.id.openAccountLayout).visibility =
            View.VISIBLE
        if (typeMarketingProd == "IV") {
            requireView().findViewById<PmtSummaryViewNewDesign>(R.id.infoOpenAccConstraintLayout)
                .setup(
                    infoAboutAccDepTitle,
                    arrayOf(ccyPreview, minSumPreview, termPreview, interestOrClosurePreview, amountPreview),
                    null
                )
        } else {
            requireView().findViewById<PmtSummaryViewNewDesign>(R.id.infoOpenAccConstraintLayout)
                .setup(
                    infoAboutAccDepTitle,
                    arrayOf(ccyPreview, minSumPreview, termPreview, interestOrClosurePreview),
                    null
                )
        }
    }

    /**
     * The close path fills only the title and the two close-specific rows. The capacity row and
     * the visibility of the close block were already decided in fillWithData.
     */
    private fun getCloseAccView() {
        openedClosedTypeTitle = getString(R.string.ordered_preview_closed_account_dash_deposit_title)
        // The transferred-to row pairs a payment-account label with moveToAccNo.
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.transferredToConstraintLayout)
            .setup(
                getString(R.string.closed_account_transferred_sum_to),
                arrayOf(getString(R.string.dopk_preview_payment_account), data?.closeAcc?.moveToAccNo.toString()),
                null
            )
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.reasonConstraintLayout)
            .setup(getString(R.string.closed_account_reason), arrayOf(data?.closeAcc?.remarks.toString()), null)
    }

    /**
     * hideAmount is applied to all ten summary rows, including rows inside layouts the open path
     * has made GONE.
     */
    private fun hideAllAmounts() {
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.info_preview_process_status).hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.inCapacityOfConstraintLayout).hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.holderNameConstraintLayout).hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.dateOfStatusConstraintLayout).hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.referNumberConstraintLayout).hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.documentConstraintLayout).hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.reasonConstraintLayout).hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.transferredToConstraintLayout).hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.infoOpenAccConstraintLayout).hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.openedClosedTypeConstraintLayout).hideAmount()
    }

    /**
     * Maps openAcc.marketingProd, matched exactly against each AccountClassType rawValue, onto the
     * four display strings. The CA_ pairs and any unmatched or null value show a payment account
     * with interest. The GOLD_ pairs show an account in gold, closed in office. The TD_ values
     * show a term deposit with interest, and the text depends on the exact variant. The IV_PFOLIO_
     * pairs show an investment with profitability. intType is appended as it stands to the
     * interest and profitability lines.
     */
    private fun setInfoOpenAccountDeposit() {
        val marketingProd = data?.openAcc?.marketingProd
        val intType = data?.openAcc?.intType
        when {
            marketingProd == OpenDepositAccountClass.AccountClassType.CA_IND.rawValue -> {
                infoAboutAccDepTitle = getString(R.string.info_about_account_title)
                openedClosedTypeTitle = getString(R.string.ordered_preview_opened_account_title)
                openedClosedTypeText = getString(R.string.dopk_preview_payment_account)
                interestOrClosurePreview = getString(R.string.interest) + " " + intType
            }
            marketingProd == OpenDepositAccountClass.AccountClassType.CA_CORP.rawValue -> {
                infoAboutAccDepTitle = getString(R.string.info_about_account_title)
                openedClosedTypeTitle = getString(R.string.ordered_preview_opened_account_title)
                openedClosedTypeText = getString(R.string.dopk_preview_payment_account)
                interestOrClosurePreview = getString(R.string.interest) + " " + intType
            }
            marketingProd == OpenDepositAccountClass.AccountClassType.GOLD_IND.rawValue -> {
                infoAboutAccDepTitle = getString(R.string.info_about_account_title)
                openedClosedTypeTitle = getString(R.string.ordered_preview_opened_account_title)
                openedClosedTypeText = getString(R.string.account_in_gold)
                // Gold accounts show closure "in office" in place of an interest rate, so intType
                // is not used for them.
                interestOrClosurePreview = getString(R.string.closure) + " " + getString(R.string.in_office)
            }
            marketingProd == OpenDepositAccountClass.AccountClassType.GOLD_CORP.rawValue -> {
                infoAboutAccDepTitle = getString(R.string.info_about_account_title)
                openedClosedTypeTitle = getString(R.string.ordered_preview_opened_account_title)
                openedClosedTypeText = getString(R.string.account_in_gold)
                interestOrClosurePreview = getString(R.string.closure) + " " + getString(R.string.in_office)
            }
            marketingProd == OpenDepositAccountClass.AccountClassType.TD_FREE_PLUS_NEW.rawValue -> {
                infoAboutAccDepTitle = getString(R.string.info_about_deposit_title)
                openedClosedTypeTitle = getString(R.string.ordered_preview_opened_deposit_title)
                openedClosedTypeText = getString(R.string.term_deposit_for_me)
                interestOrClosurePreview = getString(R.string.interest) + " " + intType
            }
            marketingProd == OpenDepositAccountClass.AccountClassType.TD_FREE_PLUS_NEWC.rawValue -> {
                infoAboutAccDepTitle = getString(R.string.info_about_deposit_title)
                openedClosedTypeTitle = getString(R.string.ordered_preview_opened_deposit_title)
                openedClosedTypeText = getString(R.string.term_deposit_for_me)
                interestOrClosurePreview = getString(R.string.interest) + " " + intType
            }
            marketingProd == OpenDepositAccountClass.AccountClassType.TD_FREE_PLUS.rawValue -> {
                infoAboutAccDepTitle = getString(R.string.info_about_deposit_title)
                openedClosedTypeTitle = getString(R.string.ordered_preview_opened_deposit_title)
                openedClosedTypeText = getString(R.string.dopk_preview_free_deposit_plus_title)
                interestOrClosurePreview = getString(R.string.interest) + " " + intType
            }
            marketingProd == OpenDepositAccountClass.AccountClassType.TD_IND.rawValue -> {
                infoAboutAccDepTitle = getString(R.string.info_about_deposit_title)
                openedClosedTypeTitle = getString(R.string.ordered_preview_opened_deposit_title)
                openedClosedTypeText = getString(R.string.dopk_preview_standard_term_deposit)
                interestOrClosurePreview = getString(R.string.interest) + " " + intType
            }
            marketingProd == OpenDepositAccountClass.AccountClassType.TD_CORP.rawValue -> {
                infoAboutAccDepTitle = getString(R.string.info_about_deposit_title)
                openedClosedTypeTitle = getString(R.string.ordered_preview_opened_deposit_title)
                openedClosedTypeText = getString(R.string.dopk_preview_standard_term_deposit)
                interestOrClosurePreview = getString(R.string.interest) + " " + intType
            }
            marketingProd == OpenDepositAccountClass.AccountClassType.IV_PFOLIO_GOLDI.rawValue -> {
                infoAboutAccDepTitle = getString(R.string.info_about_investment_title)
                openedClosedTypeTitle = getString(R.string.ordered_preview_opened_investment_title)
                openedClosedTypeText = getString(R.string.ordered_preview_investment_gold_title)
                interestOrClosurePreview = getString(R.string.profitability_title) + " " + intType
            }
            marketingProd == OpenDepositAccountClass.AccountClassType.IV_PFOLIO_GOLDC.rawValue -> {
                infoAboutAccDepTitle = getString(R.string.info_about_investment_title)
                openedClosedTypeTitle = getString(R.string.ordered_preview_opened_investment_title)
                openedClosedTypeText = getString(R.string.ordered_preview_investment_gold_title)
                interestOrClosurePreview = getString(R.string.profitability_title) + " " + intType
            }
            marketingProd == OpenDepositAccountClass.AccountClassType.IV_PFOLIO_ECOI.rawValue -> {
                infoAboutAccDepTitle = getString(R.string.info_about_investment_title)
                openedClosedTypeTitle = getString(R.string.ordered_preview_opened_investment_title)
                openedClosedTypeText = getString(R.string.ordered_preview_investment_eco_title)
                interestOrClosurePreview = getString(R.string.profitability_title) + " " + intType
            }
            marketingProd == OpenDepositAccountClass.AccountClassType.IV_PFOLIO_ECOC.rawValue -> {
                infoAboutAccDepTitle = getString(R.string.info_about_investment_title)
                openedClosedTypeTitle = getString(R.string.ordered_preview_opened_investment_title)
                openedClosedTypeText = getString(R.string.ordered_preview_investment_eco_title)
                interestOrClosurePreview = getString(R.string.profitability_title) + " " + intType
            }
            marketingProd == OpenDepositAccountClass.AccountClassType.IV_PFOLIO_OPI.rawValue -> {
                infoAboutAccDepTitle = getString(R.string.info_about_investment_title)
                openedClosedTypeTitle = getString(R.string.ordered_preview_opened_investment_title)
                openedClosedTypeText = getString(R.string.ordered_preview_investment_opi_title)
                interestOrClosurePreview = getString(R.string.profitability_title) + " " + intType
            }
            marketingProd == OpenDepositAccountClass.AccountClassType.IV_PFOLIO_OPC.rawValue -> {
                infoAboutAccDepTitle = getString(R.string.info_about_investment_title)
                openedClosedTypeTitle = getString(R.string.ordered_preview_opened_investment_title)
                openedClosedTypeText = getString(R.string.ordered_preview_investment_opi_title)
                interestOrClosurePreview = getString(R.string.profitability_title) + " " + intType
            }
            else -> {
                infoAboutAccDepTitle = getString(R.string.info_about_account_title)
                openedClosedTypeTitle = getString(R.string.ordered_preview_opened_account_title)
                openedClosedTypeText = getString(R.string.dopk_preview_payment_account)
                interestOrClosurePreview = getString(R.string.interest) + " " + intType
            }
        }
    }

    // The first two characters of the marketing product give its type, e.g. "IV" for investments
    private fun substringMarketingProd() {
        // For example, "IV" followed by more characters yields "IV". When marketingProd is null,
        // sub is null and toString() gives "null", which never equals "IV".
        val marketingProd = data?.openAcc?.marketingProd
        val sub = marketingProd?.substring(0, 2)
        typeMarketingProd = sub.toString()
    }
}
