/*
 * Shows a read-only summary of an instant card preview passed in the fragment arguments under
 * "pmt_doc". onCreate reads and casts that document, onCreateView inflates the summary layout, and
 * onViewCreated binds it. Binding first hides the edit buttons and amount slots on the summary
 * rows, then fills the rows from the document. Rows are filled only when the preview, the last
 * signing-info entry, the info preview and the card-limit section are all non-null. Otherwise the
 * rows stay as inflated.
 */
package com.alvador.fibank.ui.virtualCard.credit.summary

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.rest.request.ebank.icc.GetInstantCardPreviewResponseModel
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign
import com.alvador.fibank.util.FibUtilities

class VirtualCardSummaryView : FibFragment() {

    /**
     * Set only in onCreate, and only when arguments exist; bindData reads it unconditionally, so
     * the fragment must be created with arguments carrying the document.
     */
    private lateinit var docWrapper: GetInstantCardPreviewResponseModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            val doc = bundle.getParcelable<Parcelable>("pmt_doc")!!
            docWrapper = doc as GetInstantCardPreviewResponseModel
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.virtual_card_summary_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindData()
    }

    private fun bindData() {
        hideEditButtons()

        // All four nested lets must find non-null values before any row is filled; lastOrNull
        // takes the final entry of the signing list, and an empty list skips binding entirely.
        docWrapper.typInstantCardPreview?.let { previewMessage ->
            previewMessage.singingInfo?.lastOrNull()?.let { dataInfo ->
                previewMessage.infoPreview?.let { infoPreview ->
                    previewMessage.typSaveNewCardLimit?.let { newCardRequest ->

                        dataInfo.processStatus?.let { processStatus ->
                            val processStatusView =
                                requireView().findViewById<PmtSummaryViewNewDesign>(R.id.info_preview_process_status)
                            // Title string first, then the array of value lines, one line per
                            // element.
                            processStatusView.setup(
                                getString(R.string.pmt_summary_doc_status),
                                arrayOf(processStatus),
                                null
                            )
                        }

                        infoPreview.docId?.let {
                            requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_id).setup(
                                getString(R.string.vignette_reference),
                                arrayOf(it),
                                null
                            )
                        }

                        // Taken from the current session customer rather than the document, so
                        // this row is filled whenever the four outer values are present.
                        val holderName = ConfigBeans.getInstance().sessionManager.currentCust.fullNameLocalized
                        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.user_name).apply {
                            setup(
                                getString(R.string.virtual_card_ordering_customer),
                                arrayOf(getString(R.string.instant_debit_card_card_holder) + " " + holderName),
                                null
                            )
                        }

                        // The let returns the non-null view from apply, so the run branch executes
                        // only when cardType is null; if both cardType and cardMask are null, the
                        // card_type row stays unset.
                        newCardRequest.cardType?.let {
                            requireView().findViewById<PmtSummaryViewNewDesign>(R.id.card_type).apply {
                                setup(
                                    getString(R.string.virtual_card),
                                    arrayOf(
                                        getString(R.string.virtual_card_request),
                                        "${getString(R.string.card_type)}: ${newCardRequest.cardType}"
                                    ),
                                    null
                                )
                            }
                        } ?: run {
                            newCardRequest.cardMask?.let {
                                requireView().findViewById<PmtSummaryViewNewDesign>(R.id.card_type).apply {
                                    setup(
                                        getString(R.string.virtual_card),
                                        arrayOf(
                                            getString(R.string.change_limit_request) + ": ${newCardRequest.cardMask}"
                                        ),
                                        null
                                    )
                                }
                            }
                        }

                        // For a limit of 1500.0 with currency "BGN", the row gets two lines: the
                        // accounting-formatted limit, then the currency label followed by "BGN".
                        newCardRequest.cardLimit?.let { limit ->
                            val amount: Array<String> = getAmount(limit, newCardRequest.cardCurrency)
                            requireView().findViewById<PmtSummaryViewNewDesign>(R.id.virt_card_amount).apply {
                                setup(
                                    getString(R.string.virtual_card_summary_credit_limit),
                                    amount,
                                    null
                                )
                            }
                        }

                        previewMessage.dateOfExecution?.let { dateOfExecution ->
                            requireView().findViewById<PmtSummaryViewNewDesign>(R.id.date_of_execution).apply {
                                // The string must match DATE_FORMAT before it is reformatted into
                                // the short display form.
                                val dateString =
                                    FibUtilities.dateToShortDate(
                                        FibUtilities.parseDate(
                                            dateOfExecution,
                                            DATE_FORMAT
                                        )
                                    )
                                setup(
                                    getString(R.string.pmt_execution_date),
                                    arrayOf(dateString),
                                    null
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Walks only the direct children of the container, so summary rows nested inside other layouts
     * keep their edit buttons and amounts; it runs before any row is filled.
     */
    private fun hideEditButtons() {
        val container = requireView().findViewById<LinearLayout>(R.id.container)
        for (i in 0 until container.childCount) {
            val child = requireView().findViewById<LinearLayout>(R.id.container).getChildAt(i)
            if (child is PmtSummaryViewNewDesign) {
                child.hideEditButton(View.GONE)
                child.hideAmount()
            }
        }
    }

    // Formatted limit, followed by the currency line when a currency is known
    private fun getAmount(limit: Double, currency: String?): Array<String> {
        val listOfAmounts = mutableListOf<String>()
        val amount = FibUtilities.getAccountingFormat(limit)
        listOfAmounts.add(amount)
        // With a null currency the result has a single element, the formatted limit.
        currency?.let { listOfAmounts.add(getString(R.string.currency) + " " + it) }
        return listOfAmounts.toTypedArray()
    }

    companion object {
        /**
         * Pattern with no time zone or fractional seconds; dateOfExecution values must follow it
         * exactly.
         */
        const val DATE_FORMAT: String = "yyyy-MM-dd'T'HH:mm:ss"
    }
}
