/*
 * Shows a read-only summary of an instant card PIN request preview. The preview model arrives as a
 * parcelable fragment argument in onCreate and is kept in cardDataResponse. Once the view exists,
 * bindViews renders it into a fixed set of PmtSummaryView rows in the card_review_summary layout.
 * Edit buttons on the summary rows and the auth and cancel buttons are hidden, so the screen only
 * displays data.
 */
package com.alvador.fibank.ui.virtualCard.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.children
import com.alvador.fibank.R
import com.alvador.fibank.rest.request.ebank.icc.GetInstantCardPinPreviewResponseModel
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.widget.PmtSummaryView
import com.alvador.fibank.util.FibUtilities

class InstantCardPinSummaryView: FibFragment() {


    private var cardDataResponse: GetInstantCardPinPreviewResponseModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments are present they must contain "pmt_doc", since the !! throws otherwise.
        // With no arguments the model stays null and bindViews fills no rows.
        arguments?.let { args ->
            cardDataResponse = args.getParcelable<GetInstantCardPinPreviewResponseModel>("pmt_doc")!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.card_review_summary, container, false)
    }

    /**
     * Binding waits until here because bindViews reaches every view through requireView, which
     * only succeeds after onCreateView has returned a view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindViews()
    }

    /**
     * Walks only the direct children of the container, so PmtSummaryView rows nested deeper keep
     * their edit buttons.
     */
    private fun hideEditButtons() {
        for (view in requireView().findViewById<ViewGroup>(R.id.card_review_containter).children) {
            if (view is PmtSummaryView) view.hideEditButton()
        }
    }

    private fun bindViews() {
        hideEditButtons()
        // Copies the mutable property into a local so the null check below smart-casts it for the
        // whole block.
        val cardDataResponse = cardDataResponse
        if (cardDataResponse != null) {
            if (cardDataResponse.typIccPinActPrv != null) {
                requireView().findViewById<PmtSummaryView>(R.id.doc_number).setup(
                    arrayOf(String.format(getString(R.string.doc_review_doc_number), cardDataResponse.typIccPinActPrv?.infoPreview?.docId))
                )
            }
            if (cardDataResponse.typIccPinActPrv != null) {
                // The date is the first signing entry's statusDate, parsed as yyyy-MM-dd and
                // reformatted by FibUtilities. The list needs at least one entry, because get(0)
                // on an empty list throws.
                requireView().findViewById<PmtSummaryView>(R.id.doc_date).setup(
                    arrayOf(String.format(getString(R.string.card_review_date),
                        FibUtilities.dateToShortDate(FibUtilities.parseDate(cardDataResponse.typIccPinActPrv?.singingInfo?.get(0)?.statusDate, "yyyy-MM-dd")).toString())))
            }
            if (cardDataResponse.typIccPinActPrv != null) {
                requireView().findViewById<PmtSummaryView>(R.id.doc_status).setup(
                    arrayOf(String.format(
                        getString(R.string.rate_negotiation_details_status),
                        cardDataResponse.typIccPinActPrv?.singingInfo?.get(0)?.processStatus
                    ))
                )
            }
            if (cardDataResponse.typIccPinActPrv != null) {
                // oldNewPin equal to "N" picks the request-PIN wording. Any other value, including
                // null, picks the change-PIN wording.
                if (cardDataResponse.typIccPinActPrv?.typSetChgCardPin?.oldNewPin == "N")
                requireView().findViewById<PmtSummaryView>(R.id.operation_info).setup(
                    arrayOf(String.format(
                        getString(R.string.card_review_operation_info), String.format(getString(R.string.card_settings_request_pin_code))
                )))
                else
                requireView().findViewById<PmtSummaryView>(R.id.operation_info).setup(
                    arrayOf(String.format(
                        getString(R.string.card_review_operation_info), String.format(getString(R.string.card_settings_change_pin_code))
                    )))
            }
            if (cardDataResponse.typIccPinActPrv != null) {
                requireView().findViewById<PmtSummaryView>(R.id.card_num).setup(
                    arrayOf(String.format(
                        getString(R.string.card_review_card_num),
                        cardDataResponse.typIccPinActPrv?.typSetChgCardPin?.cardRefH
                    ))
                )
            }
            if (cardDataResponse.typIccPinActPrv != null) {
                requireView().findViewById<PmtSummaryView>(R.id.date).setup(
                    arrayOf(String.format(
                        getString(R.string.pmt_execution_date_summary),
                        FibUtilities.dateToShortDate(
                            FibUtilities.parseDate(cardDataResponse.typIccPinActPrv!!.dateOfExecution, "yyyy-MM-dd")
                        )
                    ))
                )
            }
        }
        // The auth and cancel buttons are hidden whether or not a model was provided.
        requireView().findViewById<Button>(R.id.auth).visibility = View.GONE
        requireView().findViewById<Button>(R.id.cancel).visibility = View.GONE
    }
}
