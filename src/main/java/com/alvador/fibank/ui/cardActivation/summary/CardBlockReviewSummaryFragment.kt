/*
 * Shows the review summary of a card-block document and lets the user authorize or cancel it.
 * onCreate reads the summary type, the CardReviewSummaryResponseModel and the PmtDocument from the
 * arguments, then builds two DocAuthorizationService instances: one set to the AUTHORIZE event and
 * one to CANCEL. onActivityCreated fills the PmtSummaryView rows from the response model and wires
 * the two buttons. A tap sends the document's saved message status to the matching service, and
 * each service pops the child back stack when it finishes.
 */
package com.alvador.fibank.ui.cardActivation.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alvador.fibank.R
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.processws.AuthorizationData
import com.alvador.fibank.data.query.PmtDocument
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.login.AuthorizationDlgFragment
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.widget.PmtSummaryView
import com.alvador.fibank.util.FibUtilities

/**
 * The SwipeRefreshLayout listener is implemented, but onRefresh does nothing.
 */
class CardBlockReviewSummaryFragment() : FibFragment(),
    View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Handles the "auth" button with the AUTHORIZE event; it is the only service started in
     * onStart.
     */
    private lateinit var docAuthService: DocAuthorizationService
    /**
     * Handles the "cancel" button with the CANCEL event and its own deleted-successfully message.
     */
    private lateinit var docDeleteService: DocAuthorizationService
    /**
     * Compared case-insensitively with SUMMARY_TYPE_DOC_PROCESSED to decide whether the action
     * buttons are shown.
     */
    private var summaryType:String? = null
    /**
     * When this is null, bindViews leaves every summary row unset, though the buttons are still
     * wired.
     */
    private var cardDataResponse: CardReviewSummaryResponseModel? =
        null
    private var pmtDocument:PmtDocument? = null
    /**
     * Holds the id of the last button tapped, or -1 before any tap, and survives recreation
     * through the saved state.
     */
    private var lastUserChoice = -1

    /**
     * Throws if the "pmt_doc" argument was absent, because of the !!.
     */
    private fun getAuthScreenName(): String {
        return pmtDocument!!.uploadType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // All three values stay null when the fragment has no arguments.
        if(arguments != null) {
            summaryType = requireArguments().getString(SUMMARY_TYPE_KEY)
            cardDataResponse = requireArguments().getParcelable("card_review_summary_response_model")
            pmtDocument = requireArguments().getParcelable("pmt_doc")
        }
        if (savedInstanceState != null) {
            lastUserChoice = savedInstanceState.getInt(LAST_USER_CHOICE_KEY)
        }
        // Must run after pmtDocument is read, since every service constructor calls
        // getAuthScreenName.
        initDocAuthService(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.card_review_summary, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so requireView has the inflated layout to work on.
        bindViews()
    }

    override fun onStart() {
        super.onStart()
        docAuthService.onStart()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Both services write their state here, alongside the last user choice.
        docAuthService.onSaveInstanceState(outState)
        // Both services write into the same bundle, and each was given its own key ("doc_auth_das"
        // / "doc_del_das") in onCreate.
        docDeleteService.onSaveInstanceState(outState)
        outState.putInt(LAST_USER_CHOICE_KEY, lastUserChoice)
    }

    private fun initDocAuthService(savedInstanceState: Bundle?) {
        // First setup of the authorize service: success messages, a finish listener and a failure
        // dialog.
        docAuthService = DocAuthorizationService(childFragmentManager, requireActivity(), getAuthScreenName())
            .apply {
                setAuthSuccessMsg(
                    getString(R.string.pmt_step5_pmt_auth_successful)
                )
                setSaveSuccessMsg(getString(R.string.pmt_step5_pmt_saved_successful))
                setDocAuthFinishedListener { childFragmentManager.popBackStack() }
                // Shows the failure status message as a user-message dialog with an OK button on
                // the activity's fragment manager.
                setAuthFailListener { status ->
                    ProgressDialogFragment.showLoadingProgress(
                        activity?.supportFragmentManager, null,
                        status?.message, ProgressDialogFragment.ProgressDialogType.UserMessage,
                        { }, null, getString(R.string.ok_for_bg_qa), false, true
                    )
                }
                // Both callbacks are empty, so the dialog's authorize and cancel clicks cause no
                // action here.
                this.setAuthFragmentListener(object : AuthorizationDlgFragment.AuthorizationFragmentListener {
                    override fun onAuthorizeClick(dialog: DialogFragment?, username: String?,
                                                  password: String?, systemType: String?, type: Enums.UserAuthRule?) {}
                    override fun onCancelAuthorizeClick(dialog: DialogFragment?) {}
                })
            }


        // this instance is not kept; the authorize setup continues on docAuthService
        DocAuthorizationService(childFragmentManager, requireActivity(), getAuthScreenName())
        // These calls run after the first apply block on the same instance, including a second
        // setAuthSuccessMsg and setDocAuthFinishedListener.
        docAuthService.apply {
            setAuthEvent(AuthorizationData.Event.AUTHORIZE)
            setAuthSuccessMsg(getString(R.string.doc_signing))
            setDocAuthFinishedListener {
                childFragmentManager.popBackStack()
            }
            // Called last, after all listeners are set, with the saved state and this service's
            // key.
            onCreate(savedInstanceState, "doc_auth_das")
        }


        docDeleteService = DocAuthorizationService(childFragmentManager, requireActivity(), getAuthScreenName()).apply {
            setAuthEvent(AuthorizationData.Event.CANCEL)
            setAuthSuccessMsg(getString(R.string.pmt_step5_pmt_deleted_successful))
            setDocAuthFinishedListener {
                childFragmentManager.popBackStack()
            }
            onCreate(savedInstanceState,"doc_del_das")
        }
    }

    private fun hideEditButtons(){
        // Edit buttons are hidden whether or not cardDataResponse is present.
        val containter = requireView().findViewById<ViewGroup>(R.id.card_review_containter)

        // Only direct children are checked, so a PmtSummaryView nested inside another group keeps
        // its edit button.
        for (i in 0 until containter.childCount) {
            val element = containter.getChildAt(i)
            if (element is PmtSummaryView) {
                element.hideEditButton()
            }
        }
    }

    private fun bindViews() {
        hideEditButtons()
        if (cardDataResponse != null) {
            requireView().findViewById<PmtSummaryView>(R.id.doc_number).apply {
                val template = requireContext().getString(R.string.doc_review_doc_number)
                // Throws if infoPreview is null.
                setup(arrayOf(String.format(template, cardDataResponse!!.infoPreview!!.docId)))
            }

            requireView().findViewById<PmtSummaryView>(R.id.doc_date).apply {
                // Uses the status date of the first signing entry and expects the "yyyy-MM-dd"
                // pattern, so an empty singingInfo list throws.
                val date = FibUtilities.parseDate(cardDataResponse!!.singingInfo[0].statusDate, "yyyy-MM-dd")
                val json = FibUtilities.dateToShortDate(date)
                val template = requireContext().getString(R.string.card_review_date)
                setup(arrayOf(String.format(template, json.toString())))
            }

            requireView().findViewById<PmtSummaryView>(R.id.doc_status).apply {
                val template = requireContext().getString(R.string.rate_negotiation_details_status)
                // The status text comes from pmtDocument rather than the response model, so it
                // needs the "pmt_doc" argument.
                setup(arrayOf(String.format(template, pmtDocument!!.statusDesc)))
            }

            requireView().findViewById<PmtSummaryView>(R.id.operation_info).apply {
                val template = requireContext().getString(R.string.card_review_operation_info)
                // The status text is resolved through the context, so it follows the current
                // locale.
                setup(arrayOf(String.format(template,
                    cardDataResponse!!.cardBlock!!.getCardStatusDesc(requireContext()))))
            }

            requireView().findViewById<PmtSummaryView>(R.id.card_num).apply {
                val template = requireContext().getString(R.string.card_review_card_num)
                setup(arrayOf(String.format(template, cardDataResponse!!.cardBlock!!.cardMask)))
            }

            requireView().findViewById<PmtSummaryView>(R.id.date).apply {
                val template = requireContext().getString(R.string.pmt_execution_date_summary)
                // The execution date uses the same "yyyy-MM-dd" parsing and short-date formatting
                // as the document date row.
                val date = FibUtilities.parseDate(cardDataResponse!!.dateOfExecution, "yyyy-MM-dd")
                val json = FibUtilities.dateToShortDate(date)
                setup(arrayOf(String.format(template, json)))
            }
        }

        // For example, "SUM_DOC_PROCESSED" also matches, so both buttons are hidden and never get
        // listeners.
        if (summaryType != null && summaryType.equals(SUMMARY_TYPE_DOC_PROCESSED, ignoreCase = true)) {
            requireView().findViewById<Button>(R.id.auth).visibility = View.GONE
            requireView().findViewById<Button>(R.id.cancel).visibility = View.GONE
        } else {
            // This fragment is the listener for both buttons, and onClick tells them apart by view
            // id.
            requireView().findViewById<Button>(R.id.auth).setOnClickListener(this)
            requireView().findViewById<Button>(R.id.cancel).setOnClickListener(this)
        }
    }

    override fun onClick(v: View) {
        // The cancel button deletes the document through docDeleteService, while the auth button
        // signs it through docAuthService.
        if (v.id == R.id.cancel) {
            lastUserChoice = R.id.cancel;
            // The check runs before the !! dereference on the next line.
            FibUtilities.assertTrue("data for authorization is missing", pmtDocument != null)
            val status = pmtDocument!!.getSavedMessageStatus()
            docDeleteService.authorizeDocument(status)
        } else if (v.id == R.id.auth) {
            lastUserChoice = R.id.auth;
            FibUtilities.assertTrue("data for authriation is missing", pmtDocument != null);
            val status = pmtDocument!!.getSavedMessageStatus()
            docAuthService.authorizeDocument(status)
        }
    }

    override fun onRefresh() {

    }


    /**
     * SUMMARY_TYPE_KEY and SUMMARY_TYPE_DOC_PROCESSED are the argument key and value that callers
     * use to open the summary read-only.
     */
    companion object {
        const val  SUMMARY_TYPE_KEY = "sum_type"
        const val LAST_USER_CHOICE_KEY = "sum_doc_last_user_choice"
        const val SUMMARY_TYPE_DOC_PROCESSED = "sum_doc_processed"
    }




}
