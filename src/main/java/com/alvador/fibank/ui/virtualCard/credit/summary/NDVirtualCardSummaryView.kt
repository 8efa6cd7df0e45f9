/*
 * Shows a read-only summary of an instant credit card request and lets the customer reject the
 * offer. onCreate reads the preview model and the payment document from the arguments and wires a
 * DocAuthorizationService; onViewCreated then fills the summary rows from the preview. Confirming
 * the visible cancel button sends a REJECT_OFFER decision through the service. The save-success
 * callback stores the returned MessageStatus. The authorization callbacks then show a message
 * dialog whose OK button moves to the home screen of whichever activity hosts the fragment.
 */
package com.alvador.fibank.ui.virtualCard.credit.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import androidx.fragment.app.DialogFragment

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.processws.AuthorizationData
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.query.PmtDocument
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.rest.request.ebank.icc.GetInstantCardPreviewForAllResponseModel
import com.alvador.fibank.rest.request.ebank.icc.VirtualCreditCardForAll.IccallCustDecisionRequest
import com.alvador.fibank.rest.request.ebank.icc.VirtualCreditCardForAll.IccallCustDecisiondRequestModel
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.MainActivity
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.login.AuthorizationDlgFragment
import com.alvador.fibank.ui.newDesign.dashboard.home.view.fragment.HomeFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.news.StartFragment
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSaveFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSaveSuccessListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign
import com.alvador.fibank.util.FibUtilities

class NDVirtualCardSummaryView: FibFragment() {
    /**
     * Required argument; the non-null assertion in onCreate throws if the caller did not pass it
     * under the expected key.
     */
    private lateinit var docWrapper: GetInstantCardPreviewForAllResponseModel
    /**
     * Written by the save-success listener and read by the auth-success listener; while still
     * null, a successful authorization shows no dialog.
     */
    private var saveMessageStatus: MessageStatus? = null
    /**
     * Gives the document id for the rejection request and the status and type that decide whether
     * the cancel button shows.
     */
    private var pmtDocument: PmtDocument? = null

    private lateinit var docAuthService: DocAuthorizationService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        docWrapper = requireArguments().getParcelable("iccall_summary_response_model")!!
        initData(savedInstanceState)
        pmtDocument = requireArguments().getParcelable("pmt_doc")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.nd_virtual_card_summary_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindData()
    }

    private fun initData(savedInstanceState: Bundle?) {
        val fragmentManager = childFragmentManager
        val activity = requireActivity()
        // The service works through the child fragment manager and is tied to the
        // customer-decision document type string.
        docAuthService = DocAuthorizationService(fragmentManager, activity, "ICCALL_CUST_DEC")
        // Ignores the status passed to this callback and shows the one kept from the save step
        // instead.
        docAuthService.setAuthSuccessListener(OnDocAuthSuccessListener { messageStatus, signatureCount ->
            saveMessageStatus?.let {
                onSuccessfulAuthentication(it)
            }
        })
        // A failed authorization reuses the same dialog, so the user sees the returned status text
        // and gets the same OK navigation either way.
        docAuthService.setAuthFailListener(OnDocAuthFailListener { messageStatus ->
            onSuccessfulAuthentication(messageStatus)
        })

        docAuthService.setShouldDismissAuthorizeLoader(false)

        docAuthService.setAuthFragmentListener(object : AuthorizationDlgFragment.AuthorizationFragmentListener{
            override fun onAuthorizeClick(dialog: DialogFragment?, username: String?, password: String?, systemType: String?, userAuthRule: Enums.UserAuthRule?) {
                //Intentionally left empty.
            }

            override fun onCancelAuthorizeClick(dialog: DialogFragment?) {
                //Intentionally left empty.
            }
        })

        docAuthService.setSaveSuccessListener(OnDocAuthSaveSuccessListener { messageStatus ->
            saveMessageStatus = messageStatus
        })

        // A failed save only shows the status text as a plain user message, with no navigation;
        // the text falls back to statusDesc when message is null.
        docAuthService.setSaveFailListener(OnDocAuthSaveFailListener { messageStatus ->
            ProgressDialogFragment.showLoadingProgress(
                this@NDVirtualCardSummaryView.fragmentManager,
                null,
                if (messageStatus.message != null) {
                    messageStatus.message
                } else {
                    messageStatus.statusDesc
                },
                ProgressDialogFragment.ProgressDialogType.UserMessage
            )
        })
        // Hands the saved state and its key to the service once every listener above has been set.
        docAuthService.onCreate(savedInstanceState, "doc_auth_das")
    }

    private fun onSuccessfulAuthentication(messageStatus: MessageStatus) {
        showSuccessMessage(messageStatus)
    }

    /**
     * The first click handler navigates away and the second only closes the dialog; the text falls
     * back to statusDesc when message is null.
     */
    private fun showSuccessMessage(messageStatus: MessageStatus) {
        val fragmentManager = fragmentManager
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            if (messageStatus.message != null) { messageStatus.message } else { messageStatus.statusDesc },
            ProgressDialogFragment.ProgressDialogType.UserMessage,
            View.OnClickListener {
                showSuccessMessageNavigate()
            },
            View.OnClickListener {
                ProgressDialogFragment.dismissLoadingProgress(this@NDVirtualCardSummaryView.fragmentManager)
            },
            null, false, true
        )
    }
    /**
     * The two checks are independent: the new-design activity goes to HomeFragment, the older one
     * to StartFragment, and any other host stays put.
     */
    private fun showSuccessMessageNavigate() {
        if (activity is MainActivityNewDesign) {
            (activity as MainActivityNewDesign).switchContent(HomeFragment())
        }
        if (activity is MainActivity) {
            (activity as MainActivity).switchContent(StartFragment())
        }
    }

    /**
     * Runs from onViewCreated because every lookup here needs requireView().
     */
    private fun bindData() {
        // Every summary row starts with its edit button gone and its amount hidden before any row
        // is filled.
        hideEditButtons()

        val cancelBtn: Button? = view?.findViewById(R.id.icc_cancel_btn)

        // A null list or field stops binding here, leaving the rows as laid out. An empty
        // singingInfo list stops it in the same way.
        val infoPreview = docWrapper.typInstantCardPreview?.singingInfo?.lastOrNull() ?: return
        val typInstantCardPreview = docWrapper.typInstantCardPreview?.infoPreview ?: return
        val srcData = docWrapper.typInstantCardPreview?.typSaveNewCardLimit ?: return

        infoPreview.processStatus?.let {
            val processStatus = requireView().findViewById<PmtSummaryViewNewDesign>(R.id.info_preview_process_status)
            processStatus.setup(
                getString(R.string.pmt_summary_doc_status),
                arrayOf(it), null
            )
        }
        // The cancel button appears only when the status is exactly "SG" and the type description
        // is exactly "WFM"; status "SG" with any other type keeps it gone.
        if (pmtDocument!!.processStatus == "SG" && pmtDocument!!.docTypeDesc == "WFM") {
            cancelBtn?.visibility = View.VISIBLE
        } else {
            cancelBtn?.visibility = View.GONE
        }

        // The listener is attached even when the button is gone, so showing the button later needs
        // no extra wiring.
        cancelBtn?.setOnClickListener {
            cancelOperationRequest()
        }

        typInstantCardPreview.docId?.let {
            val docId = requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_id)
            docId.setup(
                getString(R.string.vignette_reference),
                arrayOf(it), null
            ) }
        // The ordering customer comes from the current session, not from the document.
        val cust = ConfigBeans.getInstance().sessionManager.currentCust
        val user = requireView().findViewById<PmtSummaryViewNewDesign>(R.id.user_name)
        user.setup(
            getString(R.string.virtual_card_ordering_customer),
            arrayOf(cust.fullNameLocalized), null
        )

        // A card type takes precedence and shows "my card" plus the type; only a card mask shows
        // the change-limit label; with neither, the row stays as laid out.
        if (srcData.cardType != null) {
            val cardType = requireView().findViewById<PmtSummaryViewNewDesign>(R.id.card_type)
            cardType.setup(
                getString(R.string.iccall_request_type),
                arrayOf(getString(R.string.iccall_my_card), getString(R.string.card_type) + ": " + srcData.cardType), null
            )
        } else if (srcData.cardMask != null) {
            val card = requireView().findViewById<PmtSummaryViewNewDesign>(R.id.card_type)
            card.setup(
                getString(R.string.iccall_request_type),
                arrayOf(getString(R.string.iccall_change_limit)), null)
        }
        // Builds one line for the formatted limit and a second for the currency when one is set,
        // so a limit without currency shows a single line.
        srcData.cardLimit?.let { it ->
            val list = mutableListOf(FibUtilities.getAccountingFormat(it))
            srcData.cardCurrency?.let { list.add(getString(R.string.currency) + " " + srcData.cardCurrency ) }
            val card = requireView().findViewById<PmtSummaryViewNewDesign>(R.id.virt_card_amount)
            card.setup(
                getString(R.string.virtual_card_summary_credit_limit),
                list.toTypedArray(), null
            )
        }

        // Only the exact value "Y" shows yes; null, "N" or any other value shows no.
        var linkedEntities = getString(R.string.no)
        if(srcData.linkedEntitiesCheckbox == "Y") {
            linkedEntities = getString(R.string.yes)
        }

        val decl = requireView().findViewById<PmtSummaryViewNewDesign>(R.id.declaration_connectivity)
        decl.setup(
            getString(R.string.declaration_connectivity),
            arrayOf(getString(R.string.connection_with_others) + " " + linkedEntities),
            null
        )
        // Of the rows filled here, only this one and the net amount row get hideAmount again after
        // setup.
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.declaration_connectivity).hideAmount()

        val netAmount =
            requireView().findViewById<PmtSummaryViewNewDesign>(R.id.net_amount_info)
        netAmount.setup(
            getString(R.string.info_about_net_balance_title),
            arrayOf(
                "<span>${getString(R.string.monthly_income_in_BGN)}</b></span> ${srcData.incomesNetAmount?.let { FibUtilities.getAccountingFormat(it) }}",
                "<span>${getString(R.string.income_payment_method)}</b></span> ${srcData.incomesPayMethod}"
            ),
            null
        )
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.net_amount_info).hideAmount()

        // The execution date is parsed with DATE_FORMAT and shown in short date form; without a
        // date the row stays as laid out.
        docWrapper.typInstantCardPreview?.dateOfExecution?.let {
            val dateOfExecution = requireView().findViewById<PmtSummaryViewNewDesign>(R.id.date_of_execution)
            dateOfExecution.setup(
                getString(R.string.pmt_execution_date),
                arrayOf(FibUtilities.dateToShortDate(FibUtilities.parseDate(it, DATE_FORMAT))), null)
        }
    }

    /**
     * Sends the request through the service, whose save and authorization listeners from initData
     * then report the outcome.
     */
    private fun executeSaveRequest(model: IccallCustDecisionRequest) {
        docAuthService.saveAndAuthorizeDocument(model)
    }

    /**
     * The request exists only when the document has an id; without one, confirming just sets the
     * cancel event and sends nothing.
     */
    private fun cancelOperationRequest() {
        val cancelRequestModel =
            pmtDocument?.docId?.let {
                IccallCustDecisiondRequestModel(
                    it,
                    "REJECT_OFFER"
                )
            }
        val cancelRequest = cancelRequestModel?.let { IccallCustDecisionRequest(it) }
        ProgressDialogFragment.showLoadingProgress(
            parentFragmentManager,
            null,
            getString(R.string.are_you_sure_cancel_request),
            ProgressDialogFragment.ProgressDialogType.CancelAccept,
            View.OnClickListener {
                // The event is set before saving so the service handles this save as a
                // cancellation.
                docAuthService.setAuthEvent(AuthorizationData.Event.CANCEL_SAVE)
                cancelRequest?.let { it -> executeSaveRequest(it) }
            },
            View.OnClickListener {
            },
            getString(R.string.pmt_comm_reg_del_dialog_back),
            getString(R.string.confim_btn), true, false
        )
    }

    /**
     * Only direct children of the container that are summary views are changed; other children
     * keep their state.
     */
    private fun hideEditButtons() {
        val countChild = requireView().findViewById<LinearLayout>(R.id.container).childCount
        for (i in 0 until countChild) {
            val v = requireView().findViewById<LinearLayout>(R.id.container).getChildAt(i)
            if (v is PmtSummaryViewNewDesign) {
                v.hideEditButton(View.GONE)
                v.hideAmount()
            }
        }
    }

    companion object {
        /**
         * Pattern used to parse the execution date: a local timestamp with seconds and no time
         * zone.
         */
        const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    }

    /**
     * Returns to the previous screen by popping the fragment manager's back stack; nothing is
     * popped when the fragment manager is null.
     */
    private fun backToOrderedDocuments() {
        val fragmentManager = fragmentManager
        fragmentManager?.popBackStack()
    }
}
