/*
 * Shows the summary of one document under review, lets the user open its attached PDFs, and lets
 * them authorize or cancel it. onCreate reads the document and response model from the arguments,
 * restores the last button choice, and builds two DocAuthorizationService instances: one set to
 * the AUTHORIZE event and one to CANCEL. onActivityCreated then fills the summary rows, shows or
 * hides the buttons, and decides whether the attachment list appears. A click on auth or cancel
 * hands the document's savedMessageStatus to the matching service, and each service's finished
 * listener pops the back stack.
 */
package com.alvador.fibank.ui.docreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alvador.fibank.R
import com.alvador.fibank.data.processws.AuthorizationData
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.query.PmtDocument
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.login.AuthorizationDlgFragment
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.widget.DocReviewSummaryAdapter
import com.alvador.fibank.ui.widget.OnPdfClickListener
import com.alvador.fibank.ui.widget.PmtSummaryView
import com.alvador.fibank.util.FibUtilities
import com.alvador.fibank.util.PdfDownloader

class DocReviewSummaryFragment : FibFragment(), View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, OnPdfClickListener {

    /**
     * Argument and state keys, status codes compared against pmtDocument.processStatus, and the
     * two remark substrings that mark an Overdraft Express document, one for each language.
     */
    companion object {
        const val SUMMARY_TYPE_KEY = "sum_type"
        const val SUMMARY_TYPE_DOC_PROCESSED = "sum_doc_processed"
        const val DOCUMENT_STATUS_CANCELED = "CL"
        const val DOCUMENT_STATUS_EXPIRED = "EP"
        const val LAST_USER_CHOICE_KEY = "sum_doc_last_user_choice"
        const val OVERDRAFT_EXPRESS_DESCRIPTION_EN = "Overdraft Express"
        const val OVERDRAFT_EXPRESS_DESCRIPTION_BG = "Овърдрафт Експрес"
    }

    /**
     * Both services are built in initDocAuthService: this one is set to the AUTHORIZE event, and
     * docDeleteService to the CANCEL event.
     */
    private var docAuthService: DocAuthorizationService? = null
    private var docDeleteService: DocAuthorizationService? = null
    /**
     * A new instance is created on every PDF click in onPdfClickListener.
     */
    private var pdfDownloader: PdfDownloader? = null
    private var summaryType: String? = null
    private var docDataResponse: DocReviewSummaryResponseModel? = null
    private var pmtDocument: PmtDocument? = null
    /**
     * Holds -1 until a button is clicked, then the id of R.id.auth or R.id.cancel; it is written
     * to and read back from the saved state bundle.
     */
    private var lastUserChoice = -1
    /**
     * Assigned only in the bindViews branches that show the attachment list, so reading it on any
     * other path would throw.
     */
    private lateinit var docAdapter: DocReviewSummaryAdapter

    /**
     * Throws if pmtDocument is null, so the "pmt_doc" argument must be present before
     * initDocAuthService runs in onCreate.
     */
    private val docAuthSM: String get() = pmtDocument!!.screenName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments
        if (args != null) {
            summaryType = args.getString(SUMMARY_TYPE_KEY)
            docDataResponse = args.getParcelable("doc_review_summary_response_model")
            pmtDocument = args.getParcelable("pmt_doc")
        }
        // The choice is restored from the saved bundle; a fresh start keeps -1.
        if (savedInstanceState != null) {
            lastUserChoice = savedInstanceState.getInt(LAST_USER_CHOICE_KEY)
        }
        // Must come after the arguments are read, because each service constructor reads
        // docAuthSM, which dereferences pmtDocument.
        initDocAuthService(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.doc_review_summary, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // bindViews looks up views, so it can only run after onCreateView has inflated the layout.
        bindViews()
    }

    override fun onStart() {
        super.onStart()
        // Only the authorize service receives onStart and onSaveInstanceState; docDeleteService
        // does not.
        docAuthService!!.onStart()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        docAuthService!!.onSaveInstanceState(outState)
        outState.putInt(LAST_USER_CHOICE_KEY, lastUserChoice)
    }

    private fun initDocAuthService(savedInstanceState: Bundle?) {
        // Sets the success messages and listeners of the authorize service; the apply block that
        // follows sets further values on the same instance.
        docAuthService = DocAuthorizationService(childFragmentManager, requireActivity(), docAuthSM)
        docAuthService!!.apply {
            setAuthSuccessMsg(getString(R.string.pmt_step5_pmt_auth_successful))
            setSaveSuccessMsg(getString(R.string.pmt_step5_pmt_saved_successful))
            setDocAuthFinishedListener {
                fragmentManager?.popBackStack()
            }
            setAuthFragmentListener(object : AuthorizationDlgFragment.AuthorizationFragmentListener {
                override fun onAuthorizeClick(
                    fragment: DialogFragment?,
                    username: String?,
                    password: String?,
                    aType: String?,
                    userAuthRule: Enums.UserAuthRule?
                ) {
                }

                override fun onCancelAuthorizeClick(fragment: DialogFragment?) {}
            })
        }

        DocAuthorizationService(childFragmentManager, requireActivity(), docAuthSM)
        // Runs after the block above, so the values set here are the last ones on docAuthService:
        // the AUTHORIZE event, the doc_signing message, the finished listener and the failure
        // listener.
        docAuthService!!.apply {
            setAuthEvent(AuthorizationData.Event.AUTHORIZE)
            setAuthSuccessMsg(getString(R.string.doc_signing))
            setDocAuthFinishedListener {
                fragmentManager?.popBackStack()
            }

            // On authorization failure, the error status message is shown to the user in a
            // progress dialog of type UserMessage.
            setAuthFailListener { errStatus ->
                ProgressDialogFragment.showLoadingProgress(
                    fragmentManager, null,
                    errStatus.message, ProgressDialogFragment.ProgressDialogType.UserMessage
                )
            }
            // The authorize and cancel services get different tags ("doc_auth_das" and
            // "doc_del_das") along with the saved state.
            onCreate(savedInstanceState, "doc_auth_das")
        }

        // The cancel service reuses the same constructor arguments; only its event, success
        // message and tag differ.
        docDeleteService = DocAuthorizationService(childFragmentManager, requireActivity(), docAuthSM)
        docDeleteService!!.apply {
            setAuthEvent(AuthorizationData.Event.CANCEL)
            setAuthSuccessMsg(getString(R.string.pmt_step5_pmt_deleted_successful))
            setDocAuthFinishedListener {
                fragmentManager?.popBackStack()
            }
            onCreate(savedInstanceState, "doc_del_das")
        }
    }

    /**
     * Opens the PDF only when both docDescription and fileId are non-null; otherwise the click
     * does nothing.
     */
    override fun onPdfClickListener(doc: DocReviewSummaryResponseModel.typCustRsDocInfoReq) {
        pdfDownloader = activity?.let { PdfDownloader(it) }
        doc.docDescription?.let {
            doc.fileId?.let { it1 ->
                pdfDownloader!!.openPdf(
                    it,
                    it1
                )
            }
        }
    }

    /**
     * Only direct children of pmt_sum_containter are checked, and only those that are
     * PmtSummaryView have their edit button hidden.
     */
    private fun hideEditButtons() {
        val vg = view?.findViewById<View>(R.id.pmt_sum_containter) as ViewGroup
        var v: View
        val count = vg.childCount
        for (i in 0 until count) {
            v = vg.getChildAt(i)
            if (v is PmtSummaryView) {
                v.hideEditButton()
            }
        }
    }

    private fun bindViews() {
        hideEditButtons()

        // Summary fields
        if (docDataResponse != null) {
            // The rows are filled only when docDataResponse is present; otherwise they keep their
            // layout content. The date and interested-person rows read element 0 of singingInfo
            // and docInfoTblReq, so those lists must not be empty.
            requireView().findViewById<PmtSummaryView>(R.id.doc_number).setup(
                arrayOf(String.format(
                    getString(R.string.doc_review_doc_number), docDataResponse!!.infoPreview!!.docId
                ))
            )

            requireView().findViewById<PmtSummaryView>(R.id.doc_date).setup(
                arrayOf(String.format(
                    getString(R.string.pmt_step3_doc_date_pick_list_summary),
                    FibUtilities.dateToShortDate(docDataResponse!!.singingInfo.get(0).statusDate).toString()
                ))
            )

            // The status text comes from pmtDocument rather than the response model.
            requireView().findViewById<PmtSummaryView>(R.id.doc_status).setup(
                arrayOf(String.format(
                    getString(R.string.rate_negotiation_details_status),
                    pmtDocument!!.statusDesc
                ))
            )

            requireView().findViewById<PmtSummaryView>(R.id.interested_person).setup(
                arrayOf(String.format(
                    getString(R.string.doc_review_interested_person),
                    docDataResponse!!.docInfoTblReq.get(0).holder
                ))
            )
            requireView().findViewById<PmtSummaryView>(R.id.interested_person)
                .setBoldLineSingleLine(1, false)

            // expiryTime supplies two format arguments: its short date and its time.
            requireView().findViewById<PmtSummaryView>(R.id.signing_time).setup(
                arrayOf(String.format(
                    getString(R.string.doc_review_expire_time),
                    FibUtilities.dateToShortDate(docDataResponse!!.expiryTime).toString(),
                    FibUtilities.dateToTime(docDataResponse!!.expiryTime).toString()
                ))
            )

            // The execution date is formatted as a short date only.
            requireView().findViewById<PmtSummaryView>(R.id.pmt_date).setup(
                arrayOf(String.format(
                    getString(R.string.pmt_execution_date_summary),
                    FibUtilities.dateToShortDate(docDataResponse!!.dateOfExecution).toString()
                ))
            )
        }

        // set visibility of the buttons
        if (summaryType != null && summaryType!!.equals(SUMMARY_TYPE_DOC_PROCESSED, ignoreCase = true)
        ) {
            // For an already processed document both buttons are hidden and get no click listener.
            requireView().findViewById<Button>(R.id.auth).visibility = View.GONE
            requireView().findViewById<Button>(R.id.cancel).visibility = View.GONE
        } else {
            requireView().findViewById<Button>(R.id.auth).setOnClickListener(this)
            requireView().findViewById<Button>(R.id.cancel).setOnClickListener(this)
        }

        // check if is "Overdraft Express", "ICC-CONTR", or "ICCL-CONTR"
        if (pmtDocument?.remarks?.contains(OVERDRAFT_EXPRESS_DESCRIPTION_EN) == true || pmtDocument?.remarks?.contains(OVERDRAFT_EXPRESS_DESCRIPTION_BG) == true) {
            if (pmtDocument?.processStatus == DOCUMENT_STATUS_EXPIRED) {
                requireView().findViewById<RecyclerView>(R.id.recycler_view_micro_cards).visibility =
                    View.GONE
            } else {

                // if doc is "Overdraft Express", the list of attached documents should be shown

                requireView().findViewById<RecyclerView>(R.id.recycler_view_micro_cards).visibility =
                    View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.recycler_view_micro_cards).layoutManager =
                    LinearLayoutManager(context)
                // docDataResponse is dereferenced here without the null check that guards the
                // summary rows, so every path that shows the list needs the response model in the
                // arguments.
                docAdapter = DocReviewSummaryAdapter(docDataResponse!!.docInfoTblReq)
                docAdapter.setOnPdfClickListener(this@DocReviewSummaryFragment)
                requireView().findViewById<RecyclerView>(R.id.recycler_view_micro_cards).adapter =
                    docAdapter
            }

        } else if (pmtDocument?.remarks?.contains("ICC-CONTR") == true || pmtDocument?.docTypeDesc?.contains("ICC-CONTR") == true
            || pmtDocument?.docTypeDesc?.contains("ICCL-CONTR") == true
        ) {

            // For ICC-CONTR and ICCL-CONTR, both expired and canceled hide the list. For example,
            // processStatus "CL" hides the list here but shows it in the Overdraft Express branch
            // above.
            if (pmtDocument?.processStatus == DOCUMENT_STATUS_EXPIRED || pmtDocument?.processStatus == DOCUMENT_STATUS_CANCELED) {
                requireView().findViewById<RecyclerView>(R.id.recycler_view_micro_cards).visibility =
                    View.GONE
            } else {

                // if doc is "ICC-CONTR" or "ICCL-CONTR", the list of attached documents should be shown

                requireView().findViewById<RecyclerView>(R.id.recycler_view_micro_cards).visibility =
                    View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.recycler_view_micro_cards).layoutManager =
                    LinearLayoutManager(context)
                docAdapter = DocReviewSummaryAdapter(docDataResponse!!.docInfoTblReq)
                docAdapter.setOnPdfClickListener(this@DocReviewSummaryFragment)
                requireView().findViewById<RecyclerView>(R.id.recycler_view_micro_cards).adapter =
                    docAdapter
            }
        } else {

            // for any other doc, the list of attached documents should be shown

            requireView().findViewById<RecyclerView>(R.id.recycler_view_micro_cards).visibility =
                View.VISIBLE
            // Any document that matches neither check always shows the attachment list, whatever
            // its status.
            requireView().findViewById<RecyclerView>(R.id.recycler_view_micro_cards).layoutManager =
                LinearLayoutManager(context)
            docAdapter = DocReviewSummaryAdapter(docDataResponse!!.docInfoTblReq)
            docAdapter.setOnPdfClickListener(this@DocReviewSummaryFragment)
            requireView().findViewById<RecyclerView>(R.id.recycler_view_micro_cards).adapter =
                docAdapter
        }

    }

    /**
     * Each click records the chosen button, checks that pmtDocument is present, and passes
     * savedMessageStatus to the service whose event matches the button: CANCEL for cancel and
     * AUTHORIZE for auth.
     */
    override fun onClick(v: View) {

        if (v.id == R.id.cancel) {
            lastUserChoice = R.id.cancel
            FibUtilities.assertTrue("data for authorization is missing", pmtDocument != null)
            docDeleteService!!.authorizeDocument(pmtDocument!!.savedMessageStatus)
        } else if (v.id == R.id.auth) {
            lastUserChoice = R.id.auth
            FibUtilities.assertTrue("data for authriation is missing", pmtDocument != null)
            docAuthService!!.authorizeDocument(pmtDocument!!.savedMessageStatus)
        }
    }

    override fun onRefresh() {}
}
