/*
 * Displays a card activation document's summary and lets the user sign or cancel it. The fragment
 * reads the document, the response model and a summary type from its arguments in onCreate. It
 * then builds two DocAuthorizationService instances on the child fragment manager: one sends the
 * AUTHORIZE event and the other the CANCEL event. bindViews fills the summary rows from the
 * response model and either hides the sign and cancel buttons or wires them to onClick. Each click
 * routes the document's savedMessageStatus to the matching service.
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
import com.alvador.fibank.ui.login.AuthorizationDlgFragment
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.widget.PmtSummaryView
import com.alvador.fibank.util.FibUtilities

/**
 * Shows the summary of a card activation document and lets the user sign or cancel it.
 */
class CardReviewSummaryFragment : FibFragment(), View.OnClickListener, SwipeRefreshLayout.OnRefreshListener{

    /**
     * Reads pmtDocument with a non-null assertion, so it may only be read after onCreate has
     * copied the document out of the arguments.
     */
    private val authScreenName: String
        get() = pmtDocument!!.uploadType

    private var summaryType: String? = null
    private var cardDataResponse : CardReviewSummaryResponseModel? = null
    /**
     * Holds the view id of the last button pressed (R.id.auth or R.id.cancel), or -1 before any
     * press; it is kept across recreation through LAST_USER_CHOICE_KEY.
     */
    private var lastUserChoice = -1
    private var docAuthService: DocAuthorizationService? = null
    private var docDeleteService: DocAuthorizationService? = null
    private var pmtDocument: PmtDocument? = null

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)

        if (arguments != null) {
            // With no arguments, summaryType stays null, so bindViews leaves the buttons active,
            // and pmtDocument stays null, which makes authScreenName throw inside
            // initDocAuthService.
            summaryType = arguments!!.getString(SUMMARY_TYPE_KEY)
            cardDataResponse = arguments!!.getParcelable("card_review_summary_response_model")
            pmtDocument = arguments!!.getParcelable("pmt_doc")
        }
        if (savedState != null) {
            lastUserChoice = savedState.getInt(LAST_USER_CHOICE_KEY)
        }
        // Must follow the argument reads above because the services are built with authScreenName,
        // which dereferences pmtDocument.
        initDocAuthService(savedState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.card_review_summary, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindViews()
    }

    override fun onStart() {
        super.onStart()
        docAuthService!!.onStart()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Both services write into the same bundle, told apart by the tags they were given in
        // their onCreate calls.
        docAuthService!!.onSaveInstanceState(outState)
        docDeleteService!!.onSaveInstanceState(outState)
        outState.putInt(LAST_USER_CHOICE_KEY, lastUserChoice)

    }

    private fun initDocAuthService(savedState: Bundle?) {
        val fragmentManager = childFragmentManager
        val activity = requireActivity()
        val screenName = authScreenName

        docAuthService = DocAuthorizationService(fragmentManager, activity, screenName)
        docAuthService!!.setAuthSuccessMsg(getString(R.string.pmt_step5_pmt_auth_successful))
        docAuthService!!.setSaveSuccessMsg(getString(R.string.pmt_step5_pmt_saved_successful))
        docAuthService!!.setDocAuthFinishedListener { childFragmentManager.popBackStack() }
        docAuthService!!.setAuthFragmentListener(object : AuthorizationDlgFragment.AuthorizationFragmentListener {
            override fun onAuthorizeClick(dialog: DialogFragment?, username: String?, password: String?, systemType: String?, userAuthRule: Enums.UserAuthRule?) {

            }

            override fun onCancelAuthorizeClick(dialog: DialogFragment?) {

            }
        })

        DocAuthorizationService(childFragmentManager, requireActivity(), authScreenName)
        // This block runs after the setup above and replaces its success message and finish
        // listener, so the document-signing text is the one the sign service ends up with.
        docAuthService!!.apply {
            setAuthEvent(AuthorizationData.Event.AUTHORIZE)
            setAuthSuccessMsg(getString(R.string.doc_signing))
            setDocAuthFinishedListener { childFragmentManager.popBackStack() }
            onCreate(savedState, "doc_auth_das")
        }

        // The cancel flow is a second service instance with its own tag, so its state is saved and
        // restored apart from the signing service.
        docDeleteService = DocAuthorizationService(childFragmentManager, requireActivity(), authScreenName).apply {
            setAuthEvent(AuthorizationData.Event.CANCEL)
            setAuthSuccessMsg(getString(R.string.pmt_step5_pmt_deleted_successful))
            setDocAuthFinishedListener { childFragmentManager.popBackStack() }
            onCreate(savedState, "doc_del_das")
        }
    }

    private fun hideEditButtons() {
        // Only direct children of the container are checked, so a PmtSummaryView nested inside
        // another layout keeps its edit button.
        val container = requireView().findViewById<ViewGroup>(R.id.card_review_containter)

        (0 until container.childCount).forEach { i ->
            val child = container.getChildAt(i)

            if (child is PmtSummaryView) {
                child.hideEditButton()
            }
        }
    }

    private fun bindViews() {
        hideEditButtons()

        // Each row needs infoPreview, cardActivateByUser and pmtDocument to be non-null and
        // singingInfo to have at least one entry. Both dates are parsed with the yyyy-MM-dd
        // pattern and then shown in the short date form.
        if (cardDataResponse != null) {
            view!!.findViewById<PmtSummaryView>(R.id.doc_number).setup(arrayOf(String.format(getString(R.string.doc_review_doc_number), cardDataResponse!!.infoPreview!!.docId)))
            view!!.findViewById<PmtSummaryView>(R.id.doc_date).setup(arrayOf(String.format(getString(R.string.card_review_date), FibUtilities.dateToShortDate(FibUtilities.parseDate(cardDataResponse!!.singingInfo[0].statusDate, "yyyy-MM-dd")))))
            view!!.findViewById<PmtSummaryView>(R.id.doc_status).setup(arrayOf(String.format(getString(R.string.rate_negotiation_details_status), pmtDocument!!.statusDesc)))
            view!!.findViewById<PmtSummaryView>(R.id.operation_info).setup(arrayOf(String.format(getString(R.string.card_activate_operation), getString(R.string.card_activation_title))))
            view!!.findViewById<PmtSummaryView>(R.id.card_num).setup(arrayOf(String.format(getString(R.string.card_review_card_num), cardDataResponse!!.cardActivateByUser!!.cardMask)))
            view!!.findViewById<PmtSummaryView>(R.id.date).setup(arrayOf(String.format(getString(R.string.pmt_execution_date_summary), FibUtilities.dateToShortDate(FibUtilities.parseDate(cardDataResponse!!.dateOfExecution, "yyyy-MM-dd")))))
        }

        // The match ignores case, so "SUM_DOC_PROCESSED" also hides both buttons; any other value,
        // including null, leaves them clickable.
        if (summaryType != null && summaryType!!.equals(SUMMARY_TYPE_DOC_PROCESSED, ignoreCase = true)) {
            view!!.findViewById<Button>(R.id.auth).visibility = View.GONE
            view!!.findViewById<Button>(R.id.cancel).visibility = View.GONE
        } else {
            view!!.findViewById<Button>(R.id.auth).setOnClickListener(this)
            view!!.findViewById<Button>(R.id.cancel).setOnClickListener(this)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.auth -> {
                // The choice is recorded before the assertion, so it is set even when the document
                // turns out to be missing.
                lastUserChoice = R.id.auth
                FibUtilities.assertTrue("data for authriation is missing", pmtDocument != null)
                // Signing goes to the service set up with AUTHORIZE, while the cancel branch below
                // passes the same savedMessageStatus to the CANCEL service.
                docAuthService!!.authorizeDocument(pmtDocument!!.savedMessageStatus)
            }
            R.id.cancel -> {
                lastUserChoice = R.id.cancel
                FibUtilities.assertTrue("data for authorization is missing", pmtDocument != null)
                docDeleteService!!.authorizeDocument(pmtDocument!!.savedMessageStatus)
            }
        }
    }

    override fun onRefresh() {

    }

    companion object {
        /**
         * These keys are used both for the fragment's arguments and for its saved instance state.
         */
        const val SUMMARY_TYPE_KEY = "sum_type"
        const val SUMMARY_TYPE_DOC_PROCESSED = "sum_doc_processed"
        const val LAST_USER_CHOICE_KEY = "sum_doc_last_user_choice"
    }
}
