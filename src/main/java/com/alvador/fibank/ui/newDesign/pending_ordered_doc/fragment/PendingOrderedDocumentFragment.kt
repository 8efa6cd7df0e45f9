/*
 * Lists documents in one of three modes chosen by the "doc_type" argument: pending, processed or
 * history. The list is fetched either for a date range or by a reference number, and the user can
 * search it, filter it by status, open a summary screen for each document type, delete a pending
 * document by swiping, or sign several pending documents at once. A RestManager request hands its
 * rows to a listener, QueryFactory turns them into PmtDocument objects in documentList, and
 * bindViewsWithData makes one PmtDocumentListItem per non-null document in adaptersList, which
 * feeds PendingOrderedDocAdapter. Deletion and signing find a document by its adaptersList index
 * in documentList, so the two lists must stay in step. Both go through one DocAuthorizationService
 * whose callbacks return here, and deletedDocumentPosition tells a delete apart from a signing.
 */
package com.alvador.fibank.ui.newDesign.pending_ordered_doc.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.data.accounts.OpenAccPreview
import com.alvador.fibank.data.debitcards.DebitCardPreview
import com.alvador.fibank.data.nfc.UploadNfcData
import com.alvador.fibank.data.picklist.SytyMwDigitalCardPreview
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.data.processws.AuthorizationData
import com.alvador.fibank.data.query.PmtDocument
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.query.custbal.BalCustMain
import com.alvador.fibank.data.save.DocMulti
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.save.MessageStatusImpl
import com.alvador.fibank.data.save.MigratedDocMulti
import com.alvador.fibank.data.server.UploadPaymentDataServ
import com.alvador.fibank.data.server.charges.ChargePickupWrp
import com.alvador.fibank.data.server.debitcards.DebitCardPreviewServ
import com.alvador.fibank.data.server.debitcards.DebitCardsFactory
import com.alvador.fibank.data.server.query.DocumentQueryParamServ
import com.alvador.fibank.data.server.query.QueryFactory
import com.alvador.fibank.data.server.query.TypIbDocumentsServ
import com.alvador.fibank.data.server.query.custbal.CustBalQueryParamsServ
import com.alvador.fibank.databinding.FragmentPendingOrderedDocumentBinding
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.CardActiveReviewSummaryRequest
import com.alvador.fibank.rest.request.ebank.CardBlockReviewSummaryRequest
import com.alvador.fibank.rest.request.ebank.CardSecurityReviewSummaryRequest
import com.alvador.fibank.rest.request.ebank.CustBalRequest
import com.alvador.fibank.rest.request.ebank.DebitCardPreviewRequest
import com.alvador.fibank.rest.request.ebank.DocReviewSummaryRequest
import com.alvador.fibank.rest.request.ebank.DocumentRequest
import com.alvador.fibank.rest.request.ebank.GetAccOpenPreview
import com.alvador.fibank.rest.request.ebank.GetPendingDocumentByFileId
import com.alvador.fibank.rest.request.ebank.MultiChargesRequest
import com.alvador.fibank.rest.request.ebank.MwDocInfoRequest
import com.alvador.fibank.rest.request.ebank.PaymentTemplateRequestTrn
import com.alvador.fibank.rest.request.ebank.icc.GetInstantCardPinPreview
import com.alvador.fibank.rest.request.ebank.icc.GetInstantCardPinPreviewResponseModel
import com.alvador.fibank.rest.request.ebank.icc.GetInstantCardPreview
import com.alvador.fibank.rest.request.ebank.icc.GetInstantCardPreviewResponseModel
import com.alvador.fibank.rest.request.ebank.instantDebitCards.GetInstantDebitCardPreview
import com.alvador.fibank.rest.request.ebank.instantDebitCards.GetInstantDebitCardPreviewResponseModel
import com.alvador.fibank.rest.request.ebank.instantOverdraft.GetInstantOverdraftPreview
import com.alvador.fibank.rest.request.ebank.vignettes.RoutePassPreviewSummaryRequest
import com.alvador.fibank.rest.request.ebank.vignettes.VignettePreviewSummaryRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.UserMessage
import com.alvador.fibank.ui.cardActivation.summary.CardBlockReviewSummaryFragment
import com.alvador.fibank.ui.cardActivation.summary.CardReviewSummaryFragment
import com.alvador.fibank.ui.cardActivation.summary.CardReviewSummaryResponseModel
import com.alvador.fibank.ui.cardsecurity.CardSecurityReviewResponseModel
import com.alvador.fibank.ui.cashbranch.summary.CashDeskSummaryFragment
import com.alvador.fibank.ui.cashbranch.summary.request.CashDeskSummaryRequest
import com.alvador.fibank.ui.cashbranch.summary.response.CashDeskSummaryResponseModel
import com.alvador.fibank.ui.debitCards.preview.DebitPreview
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.docreview.CardSecurityReviewSummaryFragment
import com.alvador.fibank.ui.docreview.DocReviewSummaryFragment
import com.alvador.fibank.ui.docreview.DocReviewSummaryResponseModel
import com.alvador.fibank.ui.newDesign.commonutils.CommonFile
import com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities
import com.alvador.fibank.ui.newDesign.commonutils.DatePeriodData
import com.alvador.fibank.ui.newDesign.commonutils.DatePeriodFragment
import com.alvador.fibank.ui.newDesign.dashboard.home.view.fragment.HomeFragment
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.pending_ordered_doc.adapter.OrderedDocumentFilterAdapter
import com.alvador.fibank.ui.newDesign.pending_ordered_doc.adapter.PendingOrderedDocAdapter
import com.alvador.fibank.ui.newDesign.pending_ordered_doc.interfaces.PendingOrderedDocInterface
import com.alvador.fibank.ui.newDesign.userProfile.view.fragment.UserProfileFragment
import com.alvador.fibank.ui.nfc.registration.NfcRegUtilities
import com.alvador.fibank.ui.nfc.registration.NfcStep4SummaryFragment
import com.alvador.fibank.ui.open_close_account_deposit.close.CloseAccountDepositPreviewFragment
import com.alvador.fibank.ui.pmt.documents.FileTransactionDetails
import com.alvador.fibank.ui.pmt.documents.PmtDocumentListItem
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener
import com.alvador.fibank.ui.products.instantOverdraft.InstantOverdraftSummaryFragment
import com.alvador.fibank.ui.products.vignettes.buyVignette.VignettePreviewSummaryFragment
import com.alvador.fibank.ui.products.vignettes.models.RoutesStatusResponseModel
import com.alvador.fibank.ui.products.vignettes.models.VignettePreviewSummaryResponseModel
import com.alvador.fibank.ui.products.vignettes.routePasses.RoutePassPreviewSummaryFragment
import com.alvador.fibank.ui.softwaretoken.registration.SoftTokenRegistrationFragment
import com.alvador.fibank.ui.virtualCard.credit.summary.VirtualCardSummaryView
import com.alvador.fibank.ui.virtualCard.debit.summary.DebitCardApplicationSummaryView
import com.alvador.fibank.ui.virtualCard.summary.InstantCardPinSummaryView
import com.alvador.fibank.util.FibUtilities
import com.alvador.fibank.util.Utils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.text.ParseException
import java.util.Collections
import java.util.Date
import java.util.LinkedList

/**
 * The adapter calls back into this fragment through onItemClickListener and
 * continueButtonVisibility, and the authorization service reports results through
 * onAuthorizationSuccess and onAuthorizationFail.
 */
class PendingOrderedDocumentFragment : FibFragment(),
    PendingOrderedDocInterface, OnDocAuthSuccessListener, OnDocAuthFailListener {
    private lateinit var mBinding: FragmentPendingOrderedDocumentBinding
    /**
     * Holds the loaded documents in the order the list shows them, before any search or filter. It
     * is lateinit and is only assigned when a load returns rows, so it must not be read before a
     * load succeeds. Signing and deleting index it with adaptersList positions.
     */
    private lateinit var documentList: MutableList<PmtDocument>
    /**
     * The mode string from the arguments, compared with DOCUMENTS_TYPE_PENDING,
     * DOCUMENTS_TYPE_PROCESSED and DOCUMENTS_TYPE_HISTORY. setUpAdapter dereferences it with !!,
     * so the fragment needs a "doc_type" argument.
     */
    private var docType: String? = null
    private var toDate: Date? = null
    private var fromDate: Date? = null
    /**
     * True when the list came from the date-range query and false when it came from a reference
     * number. onItemClickListener uses it to choose between opening a document and starting the
     * account balance lookup.
     */
    var isNotFromFile = false
    private lateinit var rvOrderedFilter: RecyclerView
    private lateinit var dialogBottomSheetOrederDoc: BottomSheetDialog

    /**
     * The raw server rows from the reference-number load. AccRequestListener and
     * goToFileDetailsScreen index them with itemPosition.
     */
    private var fileDetails: List<TypIbDocumentsServ>? = null
    /**
     * The tapped row position, saved before the balance request so the later listeners can find
     * the same fileDetails row.
     */
    private var itemPosition: Int = 0
    private var accountAmount: String? = null
    private var typeOfAccount: String? = null
    private var authService: DocAuthorizationService? = null
    private var adapter: PendingOrderedDocAdapter? = null
    /**
     * Set to true once explicit dates from the arguments are parsed. setupToolbar then keeps those
     * dates instead of resetting them to the start of the week.
     */
    private var periodFilter = false
    private var crAccount: String? = null
    /**
     * The charge result for the current signing. It is reset to null after the signing prompt is
     * shown, so each signing fetches charges again.
     */
    private var charges: ChargePickupWrp? = null
    /**
     * Works together with charges as a small state machine. Null with charges also null means
     * charges were not asked for yet. True means the charge request failed or returned nothing. It
     * goes back to null once a prompt has been built.
     */
    private var chargeRequestFailure: Boolean? = null
    private var paymentType: String? = null
    /**
     * Tracks the select-all toggle on the toolbar option icon. A manual tap in bulk mode also sets
     * it from whether any row is still checked.
     */
    private var selectAllItems = false
    /**
     * Stays at -1 when no delete is in progress. Otherwise it holds the documentList index of the
     * row that is waiting for delete authorization.
     */
    internal var deletedDocumentPosition = -1
    /**
     * The ids of the checked documents, rebuilt on each signMultipleDocs run and sent by
     * loadCharges.
     */
    private var docsIds: MutableList<String> = ArrayList()

    var connection: String = "connection"

    /**
     * authService is created in onCreate, so this forwarding relies on onCreate having run first,
     * which the fragment lifecycle guarantees.
     */
    override fun onStart() {
        super.onStart()
        authService!!.onStart()
    }

    /**
     * Lets the authorization service write its own state into the same bundle the fragment saves.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        authService!!.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireFragmentManager and requireActivity throw if the fragment is not attached, which
        // cannot happen in onCreate. "DOC_PEND" is the tag handed to the service.
        authService = DocAuthorizationService(requireFragmentManager(), requireActivity(), "DOC_PEND")
        // Registers a listener that only shows a success message dialog. The fragment itself is
        // registered as the success listener right after.
        authService!!.setAuthSuccessListener(OnDocAuthSuccessListener { _, _ ->
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager,
                null,
                getString(R.string.message_success),
                ProgressDialogFragment.ProgressDialogType.UserMessage,
                {},
                false,
                true
            )
        })
        // The fragment's own onAuthorizationSuccess removes a deleted row and picks the message to
        // show, so the fragment must be registered as a success listener.
        authService!!.setAuthSuccessListener(this)
        authService!!.setAuthFailListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and no parent; the container argument is
        // not used.
        mBinding = FragmentPendingOrderedDocumentBinding.inflate(layoutInflater)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isInBulkMode = false
        // getExtras must run before setUpAdapter because it sets docType, which setUpAdapter reads
        // with !!. getExtras also starts the first load.
        getExtras()
        setUpAdapter()
        // Opens DatePeriodFragment with the current range, the mode and the screen the user came
        // from, so a new range can be chosen. The cast assumes the host is MainActivityNewDesign.
        mBinding.customDateBlock.llDateSelected.setOnClickListener {
            val data = DatePeriodData(
                resources.getString(R.string.pmt_doc_for_sign_tittle),
                fromDate,
                toDate,
                null,
                null,
                null,
                docType,
                CommonFile.comeFraom
            )
            val fragment = DatePeriodFragment(data)
            (activity as MainActivityNewDesign).switchContent(fragment, true, fragment.javaClass.name)
        }

        // Runs on every change of the search text and switches between the full list and a
        // filtered copy.
        mBinding.svSearchDocuments.setTextChangedAction {
            val data = mBinding.svSearchDocuments.data

            // Only an exact empty string restores the full adaptersList. Any other value is passed
            // to searchDocByName.
            if (data.isNullOrEmpty() && data == "") {
                mBinding.llEmptyData.visibility = View.GONE
                mBinding.rvDocuments.visibility = View.VISIBLE
                adapter!!.setUpData(adaptersList)
            } else {
                searchDocByName(data!!)
            }

        }
        // The Continue bar is shown only in bulk mode. It signs whatever rows are checked in
        // adaptersList.
        mBinding.btnContinue.setOnClickListener {
            signMultipleDocs()
        }

    }

    /**
     * The adapter starts with no data. bindViewsWithData fills it after a load, and the filters
     * later swap its list.
     */
    private fun setUpAdapter() {
        adapter = PendingOrderedDocAdapter(requireActivity(), null, this, docType!!)
        mBinding.rvDocuments.adapter = adapter
    }

    /**
     * Builds a new filtered list from adaptersList, which itself never changes, and the match
     * ignores case. For example, the query "rent" matches a row whose remarks read "Monthly Rent".
     * Each new query searches the full list again, not the previous result.
     */
    fun searchDocByName(docName: CharSequence) {
        val newFilteredList = ArrayList<PmtDocumentListItem>()

        // Pending documents match on remarks and both account names. Other screens also match on
        // status. A missing account name or status matches nothing.
        if (docType == DOCUMENTS_TYPE_PENDING) {
            for (i in adaptersList.indices) {
                if (
                    adaptersList[i].remarks.contains(docName, true) ||
                    funToReturnToAccountNameIfNotNull(adaptersList[i]).contains(docName, true) ||
                    funToReturnFromAccountNameIfNotNull(adaptersList[i]).contains(docName, true)
                ) {
                    newFilteredList.add(adaptersList[i])
                }
            }
        } else {
            for (i in adaptersList.indices) {
                if (
                    adaptersList[i].remarks.contains(docName, true) ||
                    (funToReturnFromAccountNameIfNotNull(adaptersList[i]).contains(docName, true)) ||
                    (funToReturnToAccountNameIfNotNull(adaptersList[i]).contains(docName, true)) ||
                    (adaptersList[i].status?.contains(docName, true) == true)
                ) {
                    newFilteredList.add(adaptersList[i])
                }
            }
        }

        // On no match, the empty-search icon and a message containing the query replace the list.
        // The adapter keeps whatever it showed before, hidden behind the message.
        if (newFilteredList.isEmpty()) {
            mBinding.ivNoDocuments.setImageResource(R.drawable.ic_empty_search_message)
            mBinding.tvLblNoDocuments.text =
                getString(R.string.empty_search_results, mBinding.svSearchDocuments.data)
            mBinding.llEmptyData.visibility = View.VISIBLE
            mBinding.rvDocuments.visibility = View.GONE
        } else {
            mBinding.llEmptyData.visibility = View.GONE
            mBinding.rvDocuments.visibility = View.VISIBLE
            adapter!!.setUpData(newFilteredList)
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Turns a null or empty account name into "", so the contains checks in searchDocByName never
     * get null.
     */
    private fun funToReturnFromAccountNameIfNotNull(testData: PmtDocumentListItem): String {
        return if (testData.fromAccountName.isNullOrEmpty()) {
            ""
        } else {
            testData.fromAccountName
        }
    }

    private fun funToReturnToAccountNameIfNotNull(testData: PmtDocumentListItem): String {
        return if (testData.toAccountName.isNullOrEmpty()) {
            ""
        } else {
            testData.toAccountName
        }
    }

    /**
     * A "sum_doc_last_user_choice" argument takes priority: the documents are then fetched by that
     * reference number, and from and to are ignored.
     */
    private fun loadData(from: Date, to: Date) {
        var docRefNo: String? = null

        if (arguments != null && requireArguments().containsKey("sum_doc_last_user_choice")) {
            docRefNo = requireArguments().getString("sum_doc_last_user_choice")
        }

        // isNotFromFile is set before the request so that taps made after the reply use the right
        // flow.
        if (docRefNo != null) {
            isNotFromFile = false
            val listener = GetPendingDocumentRequestListener(activity)
            listener.showProgressDialog(true)
            RestManager.execute(
                GetPendingDocumentByFileId(docRefNo),
                listener
            )
        } else {
            isNotFromFile = true
            val listener = DocumentRequestListener(activity)
            listener.showProgressDialog(true)
            RestManager.execute(DocumentRequest(buildQueryParams(from, to)), listener)
        }
    }

    /**
     * The third argument is true only in pending mode, compared without case. paymentType is
     * passed on unchanged.
     */
    private fun buildQueryParams(from: Date, to: Date): DocumentQueryParamServ {

        return DocumentQueryParamServ(
            from,
            to,
            DOCUMENTS_TYPE_PENDING.equals(docType, true),
            paymentType
        )
    }

    /**
     * With COMPLEX_UNIT_PX, applyDimension returns the value unchanged, so the result is just px
     * rounded: 24 gives 24.
     */
    private fun pxToDp(px: Int): Int {
        val displayMetrics = requireActivity().resources.displayMetrics
        return Math.round(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX,
                px.toFloat(),
                displayMetrics
            )
        )    }

    /**
     * Handles the date-range load. It fills documentList through prepareResponseWithDocumetns and
     * shows an empty-state message when the server returns no rows.
     */
    private inner class DocumentRequestListener(activity: FragmentActivity?) :
        BaseRequestListener<Array<TypIbDocumentsServ>>(activity, null) {

        override fun onRequestSuccess(result: Array<TypIbDocumentsServ>?) {
            super.onRequestSuccess(result)
            ProgressDialogFragment.dismissLoadingProgress(fragmentManager)

            // result must not be null here. The array starts with fresh PmtDocument placeholders
            // of the right size, and only its length matters until the QueryFactory results
            // replace each slot below.
            val list: Array<PmtDocument> =
                arrayOfNulls<PmtDocument>(result!!.size) as Array<PmtDocument>
            for (i in list.indices) {
                list[i] = PmtDocument()
            }

            // With no rows, the message shows the text for pending or ordered documents, and
            // documentList keeps its earlier value.
            if (list.isEmpty()) {
                mBinding.llEmptyData.visibility = View.VISIBLE
                if (docType == DOCUMENTS_TYPE_PENDING) {

                    mBinding.tvLblNoDocuments.text =
                        (getString(R.string.tv_lbl_sorry_you_don_t_have_pending_doc))
                } else {
                    mBinding.tvLblNoDocuments.text =
                        (getString(R.string.tv_lbl_sorry_you_don_t_have_order_doc))
                }

                mBinding.cvDocuments.visibility = View.GONE
            } else {
                // Pending mode shows the list on a transparent background; the other modes use the
                // white list drawable.
                if (docType == DOCUMENTS_TYPE_PENDING) {
                    mBinding.cvDocuments.setBackgroundResource(R.color.transparent)
                    // Puts the same params object back, which makes the view request a new layout.
                    // The empty also block changes nothing.
                    mBinding.cvDocuments.layoutParams =
                        (mBinding.cvDocuments.layoutParams as ViewGroup.MarginLayoutParams).also {}
                } else {
                    mBinding.cvDocuments.setBackgroundResource(R.drawable.list_white_background)
                }

                mBinding.llEmptyData.visibility = View.GONE
                mBinding.cvDocuments.visibility = View.VISIBLE
                // Replaces each placeholder with the document built from the server row at the
                // same index, so order follows the server response.
                for (i in result.indices) {
                    list[i] = QueryFactory.create(result[i])
                }
                prepareResponseWithDocumetns(list)
            }
        }
    }

    /**
     * Handles the reference-number load. It keeps the raw rows in fileDetails and binds
     * documentList in server order, without the sorting or history filter of the date path.
     */
    private inner class GetPendingDocumentRequestListener(activity: FragmentActivity?) :
        BaseRequestListener<Array<TypIbDocumentsServ>>(activity, null) {

        override fun onRequestSuccess(result: Array<TypIbDocumentsServ>) {
            super.onRequestSuccess(result)
            GlobalDialogFragment.dismissLoadingProgress(fragmentManager)

            // An empty array gives the same empty-state screen as the date path.
            val check = result.size == 0

            if (check) {
                mBinding.llEmptyData.visibility = View.VISIBLE
                if (docType == DOCUMENTS_TYPE_PENDING) {

                    mBinding.tvLblNoDocuments.text =
                        (getString(R.string.tv_lbl_sorry_you_don_t_have_pending_doc))
                } else {
                    mBinding.tvLblNoDocuments.text =
                        (getString(R.string.tv_lbl_sorry_you_don_t_have_order_doc))
                }

                mBinding.cvDocuments.visibility = View.GONE
            } else {
                mBinding.llEmptyData.visibility = View.GONE
                mBinding.cvDocuments.visibility = View.VISIBLE
                // fileDetails and documentList come from the same array in the same order, so a
                // list position indexes both as long as no search or filter reorders the rows.
                fileDetails = result.toList()
                documentList = result.map { QueryFactory.create(it) }.toMutableList()
                bindViewsWithData(documentList)
            }
        }
    }

    /**
     * Prepares date-range results for display. Copying them into a LinkedList gives a mutable list
     * that onAuthorizationSuccess can later remove from.
     */
    private fun prepareResponseWithDocumetns(result: Array<PmtDocument>?) {

        if (result == null) {
            return
        }
        documentList = LinkedList()
        Collections.addAll(documentList, *result)

        // History mode keeps only what PmtDocument.getFilteredDocumentList returns for "UP".
        // getDocType turns a null mode into "", so a null mode skips this step.
        if (getDocType().equals(DOCUMENTS_TYPE_HISTORY, true)) {
            documentList = PmtDocument.getFilteredDocumentList(documentList, "UP")
        }

        // Sorting must happen before binding, because adaptersList is built in documentList order
        // and signing and deleting rely on the two indexes matching.
        PmtDocument.sortDocuments(documentList)
        bindViewsWithData(documentList)
    }

    /**
     * The full set of rows for the current load. Search and the status filter read from it but
     * never shrink it; only a successful delete removes from it.
     */
    internal val adaptersList: ArrayList<PmtDocumentListItem> = ArrayList()

    /**
     * Rebuilds adaptersList from the documents, choosing a display name and a status text for each
     * one according to the screen mode and the document's docType. Some branches write into the
     * PmtDocument itself (drAcc, crName), and those changes stay with the objects in documentList
     * that later summary screens receive. data must not be null; null entries are skipped, and
     * each skip makes adaptersList shorter than documentList.
     */
    private fun bindViewsWithData(data: List<PmtDocument?>?) {
        adaptersList.clear()
        for (document in data!!) {
            if (document == null) {
                continue
            }
            // Outside processed mode the status text stays null unless one of the docType checks
            // after this block sets it.
            var statusDesc: String? = null
            var pmtName: String?
            if ((docType != null) && docType.equals(DOCUMENTS_TYPE_PROCESSED, true)) {
                if (document.docType.equals(DOCUMENTS_TYPE_NFC, true)) {
                    // In processed mode, an NFC ("CR") document shows the server's status text
                    // only when processStatus is "CL". Otherwise getStatusDesc maps the code, so
                    // "WP" shows the nfc_status_SG string and any other code shows "".
                    statusDesc = if (document.processStatus == "CL") {
                        document.statusDesc
                    } else {
                        getStatusDesc(document.processStatus)
                    }
                    pmtName = document.docTypeDesc
                } else if ("ST_REQ".equals(document.docType, true)) {
                    statusDesc = document.statusDesc
                    pmtName = getString(R.string.software_token_doc_order_title)
                    document.drAcc = document.ibUserId
                } else if ("DB_CARD_REQ".equals(document.docType, true)) {
                    statusDesc = document.statusDesc
                    pmtName = getString(R.string.debit_card_req)
                    document.drAcc = document.ibUserId
                } else {
                    statusDesc = document.statusDesc
                    pmtName = document.remarks
                }
            } else {
                // Outside processed mode the name is the document's remarks, whatever its docType.
                pmtName = document.remarks
            }

            // These checks run in every mode and override what the branch above chose. An RS_DOC
            // row shows the bank name as its debit account and the upload type as its title.
            if ("RS_DOC".equals(document.docType, true)) {
                document.drAcc = getString(R.string.bank_name)
                pmtName = document.uploadTypeDesc
                statusDesc = document.statusDesc
            }

            // Overdraft, instant debit card and PIN change documents show the user id in place of
            // the beneficiary name, along with the server status.
            if ("CREDITS_REQ_IOD".equals(document.docType, true)) {
                statusDesc = document.statusDesc
                document.crName = document.ibUserId
            }

            if (DOCUMENTS_TYPE_IDC.equals(document.docType, true)) {
                statusDesc = document.statusDesc
                document.crName = document.ibUserId
            }

            if (DOCUMENTS_TYPE_CHANGE_PIN.equals(document.docType, true)) {
                statusDesc = document.statusDesc
                document.crName = document.ibUserId
            }

            // Card activate, block and unblock rows take their title from the upload type. This
            // applies only when the screen mode is set.
            if ((docType != null) && ("CARD_ACTIVE".equals(document.docType, true) ||
                        "CARD_BLOCK".equals(document.docType, true) ||
                        "CARD_UNBLOCK".equals(document.docType, true))
            ) {
                pmtName = document.uploadTypeDesc
                statusDesc = document.statusDesc
                document.crName = document.ibUserId
            }


            // Each list item keeps docId as its id, which is how onItemClickListener later finds
            // the matching PmtDocument again.
            val item = PmtDocumentListItem(
                document.docId,
                document.statusDate,
                pmtName,
                document.crAmt,
                document.crCcy,
                document.crName,
                document.crAcc,
                statusDesc,
                document.processStatus,
                document.docId,
                document.errDesc,
                document.errCode,
                ""
            )

            adaptersList.add(item)

        }

        adapter!!.setUpData(adaptersList)

        // This check compares case-sensitively, unlike the other mode checks, so swipe-to-delete
        // is turned on only when the mode is exactly "doc_pending".
        if (docType.equals(DOCUMENTS_TYPE_PENDING)) {
            unableSwipe()
        }
    }

    /**
     * Adds swipe handling to the list. A swipe only asks for confirmation; nothing is deleted
     * until the user accepts and authorization succeeds.
     */
    private fun unableSwipe() {
        val swipe = object : SwipeToDeleteCallback(requireContext(), mBinding.rvDocuments) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The swiped row is looked up in adaptersList, whose index matches documentList.
                val position = adaptersList.indexOf(adapter!!.documentList!![viewHolder.adapterPosition])
                onDeletePendingDoc(position)
            }
        }
        // The helper is attached each time this method runs.
        val itemTouchHelper = ItemTouchHelper(swipe)
        itemTouchHelper.attachToRecyclerView(mBinding.rvDocuments)

    }
    /**
     * Shows a cancel/accept dialog for deleting the document at this documentList index. Cancel
     * closes it and redraws the list so the swiped row slides back. Accept starts a DELETE
     * authorization, but only when the document has a saved message status with a user auth rule;
     * otherwise accepting does nothing more.
     */
    internal fun onDeletePendingDoc(position: Int) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            getString(R.string.delete_document_message),
            ProgressDialogFragment.ProgressDialogType.CancelAccept,
            {
                // Both checks run inside the confirm callback. The position is the documentList
                // index of the swiped row.
                FibUtilities.assertTrue(
                    getString(R.string.data_authorization_missing),
                    docType != null && docType.equals(DOCUMENTS_TYPE_PENDING, true)
                )
                FibUtilities.assertTrue(
                    getString(R.string.data_authorization_missing),
                    documentList[position] != null
                )
                if (documentList[position].savedMessageStatus != null &&
                    documentList[position].savedMessageStatus.userAuthRule != null
                ) {
                    // The position is stored before authorization starts, because the success
                    // callback reads it to know which row to remove.
                    deletedDocumentPosition = position
                    authService?.setAuthEvent(AuthorizationData.Event.DELETE)
                    authService?.authorizeDocument(documentList[position].savedMessageStatus)
                }
            },
            {ProgressDialogFragment.dismissLoadingProgress(fragmentManager); adapter?.notifyDataSetChanged()},
            getString(R.string.reg_summ_back_btn),
            getString(R.string.yes_btn),
            true,
            false
        )
    }
    /**
     * Gives "" instead of null, so case-insensitive comparisons can run on a missing mode.
     */
    private fun getDocType(): String {
        return if (docType == null) {
            ""
        } else docType!!
    }

    /**
     * Turns an NFC process code into display text: "WP" gives nfc_status_SG, "UP" gives
     * nfc_status_UP, and any other code gives an empty string.
     */
    private fun getStatusDesc(statusCode: String): String {
        return when (statusCode) {

            "WP" -> {
                getString(R.string.nfc_status_SG)
            }

            "UP" -> {
                getString(R.string.nfc_status_UP)
            }

            else ->  ""
        }
    }

    /**
     * Reads the mode, the origin screen and an optional date range from the arguments, then starts
     * the first load. Explicit dates use the dd/MM/yyyy pattern. Without them, pending mode loads
     * the year up to now and the other modes load from the start of the current week. Nothing is
     * loaded when there are no arguments.
     */
    private fun getExtras() {

        val arguments = arguments

        if (arguments != null) {

            docType = requireArguments().getString(DOCUMENTS_TYPE_KEY)

            // CommonFile.comeFraom is shared outside this fragment. It picks the back-arrow target
            // in actionBarSetup and is also passed into DatePeriodFragment.
            CommonFile.comeFraom = requireArguments().getString(COME_FROM_FRAGMENT)

            // A ParseException skips loadData, so no documents are fetched and periodFilter stays
            // false.
            if (requireArguments().containsKey("fromDate")) {
                try {
                    fromDate = FibUtilities.parseDate(
                        requireArguments().getString("fromDate"),
                        "dd/MM/yyyy"
                    )
                    toDate = FibUtilities.parseDate(
                        requireArguments().getString("toDate"),
                        "dd/MM/yyyy"
                    )
                    periodFilter = true
                    loadData(fromDate!!, toDate!!)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

            } else {
                if (docType == DOCUMENTS_TYPE_PENDING) {
                    toDate = FibUtilities.getCurrCallendar().time
                    fromDate = FibUtilities.getTimeOnYearAgo(toDate)
                } else {
                    toDate = FibUtilities.getCurrCallendar().time
                    fromDate = FibUtilities.beginningOfWeek(toDate)
                }
                // Both defaults end at the current time, so the load always has two non-null
                // dates.
                loadData(fromDate!!, toDate!!)
            }

            mBinding.customDateBlock.tvLblAll.text = (getString(
                R.string.from_to_to_date, arguments.getString("fromDate"),
                arguments.getString("toDate")
            ))
        }

        // Sets the label from the fromDate and toDate fields as they stand after the load has
        // started; with no arguments both are still null here.
        mBinding.customDateBlock.tvLblAll.text =CommonUtilities.setDefaultDate(requireActivity(),fromDate,toDate)
    }

    /**
     * Clears the search text each time the screen resumes, then sets up the shared toolbar again.
     */
    override fun onResume() {
        super.onResume()

        mBinding.svSearchDocuments.setData("")
        actionBarSetup()
    }

    /**
     * Changes views that belong to the activity rather than this fragment, and looks them up by id
     * on each call. Back goes to UserProfileFragment when comeFraom is exactly
     * "UserProfileFragment", compared with case; any other value goes to HomeFragment.
     */
    private fun actionBarSetup() {
        requireActivity().findViewById<BottomNavigationView>(R.id.navigation).visibility =
            View.GONE
        requireActivity().findViewById<ConstraintLayout>(R.id.clHomeToolbar).visibility =
            View.GONE
        requireActivity().findViewById<ConstraintLayout>(R.id.clActionBar).visibility =
            View.VISIBLE
        requireActivity().findViewById<ImageView>(R.id.ivBackArrow).visibility = View.VISIBLE
        requireActivity().findViewById<TextView>(R.id.tvToolbarTitle).visibility = View.VISIBLE
        requireActivity().findViewById<ImageView>(R.id.ivOption).visibility = View.VISIBLE
        requireActivity().findViewById<ImageView>(R.id.ivBackArrow).setOnClickListener {
            if (CommonFile.comeFraom.equals("UserProfileFragment", false)) {
                val fragment = UserProfileFragment()

                if (activity is MainActivityNewDesign) {
                    (activity as MainActivityNewDesign).switchContent(
                        fragment,
                        true,
                        fragment.javaClass.name
                    )
                }

            } else {
                val fragment = HomeFragment()
                if (activity is MainActivityNewDesign) {
                    (activity as MainActivityNewDesign).switchContent(
                        fragment,
                        true,
                        fragment.javaClass.name
                    )
                }
            }

        }

        if (docType == DOCUMENTS_TYPE_PENDING) {
            requireActivity().findViewById<TextView>(R.id.tvToolbarTitle)
                .setText(R.string.tv_lbl_pending_documents)
            requireActivity().findViewById<ImageView>(R.id.ivOption)
                .setImageResource(R.drawable.ic_header_icons_new)
            // The option icon toggles select-all in pending mode and does nothing while the list
            // is empty. Selecting all turns bulk mode on and shows Continue; tapping again clears
            // the selection and hides Continue.
            requireActivity().findViewById<ImageView>(R.id.ivOption).setOnClickListener {
                if (adaptersList.size != 0) {
                    if (!selectAllItems) {
                        isInBulkMode = true
                        selectAllItems = true
                        adapter!!.selectAllItems(getString(R.string.select_all))
                        mBinding.llContinue.visibility = View.VISIBLE
                    } else {
                        isInBulkMode = false
                        selectAllItems = false
                        adapter!!.selectAllItems(getString(R.string.un_select_all))
                        mBinding.llContinue.visibility = View.GONE
                    }
                }
            }

        } else {
            requireActivity().findViewById<TextView>(R.id.tvToolbarTitle)
                .setText(R.string.tv_lbl_ordered_documents)
            requireActivity().findViewById<ImageView>(R.id.ivOption)
                .setImageResource(R.drawable.ic_filter)
            // In the other modes the option icon opens a bottom sheet of statuses. It reuses the
            // bottomsheet_rename_account layout and its rv_alias_type list.
            requireActivity().findViewById<ImageView>(R.id.ivOption).setOnClickListener {
                val inflater = layoutInflater
                val bottomSheetDialog = inflater.inflate(R.layout.bottomsheet_rename_account, null)
                rvOrderedFilter = bottomSheetDialog.findViewById<View>(R.id.rv_alias_type) as RecyclerView

                setUpFilterAdapter()
                // Each tap creates a new dialog. The field keeps the latest one so the filter
                // click handler can close it.
                dialogBottomSheetOrederDoc =
                    BottomSheetDialog(requireActivity(), R.style.Bottomsheet)
                dialogBottomSheetOrederDoc.setContentView(bottomSheetDialog)
                dialogBottomSheetOrederDoc.show()
            }
        }
    }

    var longClickedItem: PmtDocumentListItem? = null

    /**
     * Fills the sheet with the distinct statuses. Picking one filters the list and closes the
     * sheet.
     */
    private fun setUpFilterAdapter() {
        val adapter = OrderedDocumentFilterAdapter(requireActivity(), setListStatuses())
        rvOrderedFilter.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvOrderedFilter.adapter = adapter

        adapter.setOnItemClickListener(object :
            OrderedDocumentFilterAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                orderListByStatus(position)
                dialogBottomSheetOrederDoc.dismiss()
            }
        })
    }

    /**
     * A field, so statuses gather across every time the sheet is opened and across reloads. Being
     * a set, it drops duplicates and keeps the order in which statuses were first added.
     */
    var listOfStatuses: MutableSet<String> = mutableSetOf()

    /**
     * position indexes listOfStatuses. For statuses [All, Signed, Rejected], position 2 keeps the
     * rows whose status is "Rejected". Position 0 is the "All" label whenever it was added first,
     * and it brings back the full adaptersList.
     */
    private fun orderListByStatus(position: Int) {
        if (adapter != null) {
            val list = adaptersList.filter {
                listOfStatuses.toList()[position] == it.status

            }
            adapter!!.documentList = list.toMutableList()
        }
        if (position == 0) {
            adapter?.documentList = adaptersList
        }
        // Setting the adapter again makes the list redraw with the new documentList.
        mBinding.rvDocuments.adapter = adapter
    }

    /**
     * "All" is added only when rows exist, and because listOfStatuses is a set it stays first.
     * Rows with statuses A, B, A give [All, A, B].
     */
    private fun setListStatuses(): List<String> {

        if (adaptersList.size != 0) {
            listOfStatuses.add(getString(R.string.flat_btn_all))
        }
        for (item in adaptersList) {
            listOfStatuses.add(item.status)
        }
        return listOfStatuses.toList()
    }

    /**
     * Toolbar setup that runs only inside MainActivityNewDesign. Unlike actionBarSetup, it hides
     * the balance title, and back always goes to UserProfileFragment. It also resets the date
     * fields to the current week unless an explicit period was given, but it does not reload.
     */
    fun setupToolbar() {
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<BottomNavigationView>(R.id.navigation).visibility =
                View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.clHomeToolbar).visibility =
                View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.clActionBar).visibility =
                View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tvBalanceTitle).visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.ivBackArrow).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tvToolbarTitle).visibility = View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.ivOption).visibility = View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.ivBackArrow).setOnClickListener {
                val fragment = UserProfileFragment()

                if (activity is MainActivityNewDesign) {
                    (activity as MainActivityNewDesign).switchContent(
                        fragment,
                        true,
                        fragment.javaClass.name
                    )
                }

            }
            if (docType == DOCUMENTS_TYPE_PENDING) {
                if (!periodFilter) {
                    toDate = FibUtilities.getCurrCallendar().time
                    fromDate = FibUtilities.beginningOfWeek(toDate)
                }

                requireActivity().findViewById<TextView>(R.id.tvToolbarTitle).text =
                    getString(R.string.tv_lbl_pending_documents)
                requireActivity().findViewById<ImageView>(R.id.ivOption)
                    .setImageResource(R.drawable.ic_header_icons_new)
                requireActivity().findViewById<ImageView>(R.id.ivOption).setOnClickListener {
                    if (adaptersList.size != 0) {
                        if (!selectAllItems) {
                            isInBulkMode = true
                            selectAllItems = true
                            adapter!!.selectAllItems(getString(R.string.select_all))
                            mBinding.llContinue.visibility = View.VISIBLE

                        } else {
                            isInBulkMode = false
                            selectAllItems = false
                            adapter!!.selectAllItems(getString(R.string.un_select_all))
                            mBinding.llContinue.visibility = View.GONE
                        }
                    }
                }

            } else {
                if (!periodFilter) {
                    toDate = FibUtilities.getCurrCallendar().time
                    fromDate = FibUtilities.beginningOfWeek(toDate)
                }
            }
        }
    }

    /**
     * Waits 400 ms on the main thread before acting. On the date-range list it either opens the
     * tapped document or, in bulk mode, toggles its check mark. On the reference-number list it
     * starts the account balance lookup that leads to the file details screen.
     */
    override fun onItemClickListener(position: Int, pmtDocumentListItem: PmtDocumentListItem) {
        Handler(Looper.getMainLooper()).postDelayed({

            if (isNotFromFile) {
                if (!isInBulkMode) {

                    // The tapped item is matched to its PmtDocument by id, ignoring case, and the
                    // first match ends the loop. Its docType then decides which summary loader
                    // runs; "ST" and "ST_REQ" are separate cases because each comparison checks
                    // the whole string.
                    for (pmtDocument in documentList) {
                        if ((pmtDocument != null) && pmtDocument.docId.equals(
                                pmtDocumentListItem.id,
                                true
                            )
                        ) {

                            if (pmtDocument.docType.equals(DOCUMENTS_TYPE_NFC, true)) {
                                loadNfcUploadData(pmtDocument)
                                break
                            }

                            if (pmtDocument.docType.equals(
                                    "ST_REQ",
                                    true
                                )
                            ) {
                                switchSoftTokenRegisterScreen(pmtDocument)
                                break
                            }

                            if (pmtDocument.docType.equals(
                                    "DB_CARD_REQ",
                                    true
                                )
                            ) {
                                loadDebitUploadData(pmtDocument)
                                break
                            }

                            if (pmtDocument.docType.equals(
                                    "BRN_TRN",
                                    true
                                )
                            ) {
                                loadCashDeskSummaryScreen(pmtDocument)
                                break
                            }

                            if (pmtDocument.docType.equals(
                                    "RS_DOC",
                                    true
                                )
                            ) {
                                loadDocReviewSummaryScreen(pmtDocument)
                                break
                            }

                            if (pmtDocument.docType.equals(
                                    "DIGITOLL_ROUTE_PASS",
                                    true
                                )
                            ) {
                                loadRoutePassSummaryScreen(pmtDocument)
                                break
                            }

                            if (pmtDocument.docType.equals(
                                    "CARD_ACTIVE",
                                    true
                                )
                            ) {
                                loadCardActiveReviewSummaryScreen(pmtDocument)
                                break
                            }

                            if (pmtDocument.docType.equals(
                                    "CARD_BLOCK",
                                    true
                                )
                            ) {
                                loadCardBlockReviewSummaryScreen(pmtDocument)
                                break
                            }

                            if (pmtDocument.docType.equals("ACS", true)) {
                                load3DCardSecuritySummaryScreen(pmtDocument)
                                break
                            }

                            if (pmtDocument.docType.equals(
                                    "DIGITOLL",
                                    true
                                )
                            ) {
                                loadVignetteSummaryScreen(pmtDocument)
                                break
                            }

                            if (pmtDocument.docType.equals("ICC", true)) {
                                loadVirtualCardSummaryScreen(pmtDocument)
                                break
                            }

                            if (pmtDocument.docType.equals(
                                    DOCUMENTS_TYPE_CHANGE_PIN,
                                    true
                                )
                            ) {
                                loadInstantCardPinSummaryScreen(pmtDocument)
                                break
                            }

                            if (pmtDocument.docType.equals(
                                    DOCUMENTS_TYPE_IDC,
                                    true
                                )
                            ) {
                                loadInstantDebitCardSummaryScreen(pmtDocument)
                                break
                            }

                            if (pmtDocument.docType.equals(
                                    "ST",
                                    true
                                )
                            ) {
                                loadOpenAccDepositPreview(pmtDocument)
                                break
                            }

                            if (pmtDocument.docType.equals(
                                    "CREDITS_REQ_IOD",
                                    true
                                )
                            ) {
                                loadInstantOverdraftSummaryScreen(pmtDocument)
                                break
                            }

                            // Any docType not handled above falls through to the payment summary.
                            loadPmtUploadData(pmtDocument)
                            break
                        }
                    }
                } else {
                    // In bulk mode a tap only toggles the row. When no row is left checked, bulk
                    // mode ends and Continue hides. selectAllItems then follows whether anything
                    // is checked, so the next option tap clears the selection.
                    pmtDocumentListItem.isChecked = !pmtDocumentListItem.isChecked
                    adapter!!.notifyDataSetChanged()
                    if (adaptersList.none { listItem -> listItem.isChecked }) {
                        mBinding.llContinue.visibility = View.GONE
                        isInBulkMode = false
                        selectAllItems = false
                    } else {
                        mBinding.llContinue.visibility = View.VISIBLE
                        isInBulkMode = true
                        selectAllItems = true
                    }
                }
            } else {

                // The position indexes fileDetails, which shares its order with the rows bound on
                // this path.
                itemPosition = position

                // Balances are fetched first because the file details screen needs the available
                // balance and description of the debit account.
                val listener = AccRequestListener(activity, null)
                listener.showProgressDialog()
                RestManager.execute(
                    CustBalRequest(CustBalQueryParamsServ(CustBalQueryParamsServ.StmtType.Transaction)),
                    listener
                )
            }

        }, 400L)
    }


    /**
     * Called by the adapter. Only pending mode enters bulk mode: there the row is checked and
     * Continue is shown. In the other modes the call sets isInBulkMode to false.
     */
    override fun continueButtonVisibility(position: Int, documentList: PmtDocumentListItem) {

        isInBulkMode = docType != null && docType.equals(DOCUMENTS_TYPE_PENDING, true)

        hideSoftKeyboard()

        if (isInBulkMode) {
            documentList.isChecked = true
            adapter!!.notifyDataSetChanged()
            mBinding.llContinue.visibility = View.VISIBLE
        }
    }

    /**
     * Finds the account whose IBAN equals the tapped file's debit account, then fetches that
     * file's payment rows. If no account matches, nothing follows once the dialog is dismissed; if
     * several match, each one starts a request.
     */
    private inner class AccRequestListener(fragmentActivity: FragmentActivity?, dialogMessage: String?) :
        BaseRequestListener<BalCustMain>(fragmentActivity, dialogMessage) {

        override fun onRequestSuccess(result: BalCustMain?) {
            dismissLoadingDialog()
            if (result == null) {
                return
            }
            for (i in result.acc.indices) {
                if ((result.acc[i] as BalCustAcc).iban == fileDetails!![itemPosition].drAcc) {
                    // The balance is stored as text, so an available balance of 1250.5 becomes
                    // "1250.5".
                    accountAmount = "" + (result.acc[i] as BalCustAcc).acyAvlBal
                    typeOfAccount = (result.acc[i] as BalCustAcc).description
                    val fileDetailsListener = FileDetailsListener(activity)
                    fileDetailsListener.showProgressDialog()
                    RestManager.execute(
                        PaymentTemplateRequestTrn(fileDetails!![itemPosition].docId),
                        fileDetailsListener
                    )
                }
            }
        }

    }

    /**
     * Expects exactly one payment row for the file. A null or any other count shows the
     * cannot-load error.
     */
    private inner class FileDetailsListener(fragmentActivity: FragmentActivity?) :
        BaseRequestListener<Array<UploadPaymentDataServ>>(fragmentActivity, null) {

        override fun onRequestSuccess(result: Array<UploadPaymentDataServ>?) {
            super.onRequestSuccess(result)
            if (result != null && result.size == 1) {
                goToFileDetailsScreen(result[0])
            } else {
                UserMessage.makeText(
                    activity as Context?,
                    getString(R.string.pmt_document_cannot_load_data),
                    UserMessage.MessageType.MessageTypeError
                )
            }
        }
    }

    /**
     * Hands the saved file row, the account balance and type, and the fetched payment row to
     * FileTransactionDetails. It relies on the itemPosition, accountAmount and typeOfAccount
     * values that the listeners before it set.
     */
    private fun goToFileDetailsScreen(
        uploadPaymentDataServs: UploadPaymentDataServ
    ) {
        val bundle = Bundle()
        bundle.putParcelable(FILE_DETAILS, fileDetails!![itemPosition])
        bundle.putString(ACCOUNT_AMOUNT, accountAmount)
        bundle.putString(TYPE_OF_ACCOUNT, typeOfAccount)
        bundle.putParcelable(FILE_TRANSACTION_DETAILS, uploadPaymentDataServs)
        val details = FileTransactionDetails()
        details.arguments = bundle
        switchContentListener.switchContent(details, true,null)
    }

    /**
     * Either outcome calls signMultipleDocs again. A success with a null result is recorded as a
     * failure, so the second run goes on without fetching again.
     */
    private inner class ChargesRequestListener(fragmentActivity: FragmentActivity?) :
        BaseRequestListener<ChargePickupWrp>(fragmentActivity, null) {

        override fun onRequestSuccess(result: ChargePickupWrp?) {
            super.onRequestSuccess(result)
            charges = result
            chargeRequestFailure = result == null
            dismissLoader()
            signMultipleDocs()
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            chargeRequestFailure = true
            signMultipleDocs()
        }
    }

    /**
     * Collects the checked pending rows, adds up their amounts per currency, picks the strictest
     * auth rule, and asks for confirmation before authorizing them together. File payment
     * documents ("MP", "FP") can only be signed one at a time. For all other types, charges are
     * fetched first by loadCharges, and this method runs again from ChargesRequestListener to
     * build the prompt. Outside pending mode, or with nothing checked, it does nothing.
     */
    private fun signMultipleDocs() {
        // A delete whose authorization was cancelled leaves no position for this signing.
        deletedDocumentPosition = -1
        if ((docType != null && docType.equals(DOCUMENTS_TYPE_PENDING, true))) {
            // The checked positions come from adaptersList and are used unchanged as documentList
            // indexes.
            val positionList = ArrayList<Int>()
            for (i in adaptersList.indices) {
                if (adaptersList[i].isChecked) {
                    positionList.add(i)
                }
            }

            val documentsList: ArrayList<PmtDocument> = ArrayList()
            // Adds up amounts per currency. For example, 100 EUR, 50 EUR and 20 USD give
            // {EUR=150.0, USD=20.0}.
            val amounts: HashMap<String?, Double> = HashMap()
            docsIds = ArrayList()
            for (selected in 0 until positionList.size) {
                documentsList.add(documentList[positionList[selected]])

                if (!amounts.containsKey(documentList[positionList[selected]].crCcy)) {
                    amounts[documentList[positionList[selected]].crCcy] =
                        documentList[positionList[selected]].crAmt
                } else {
                    amounts[documentList[positionList[selected]].crCcy] =
                        documentList[positionList[selected]].crAmt.plus(amounts[documentList[positionList[selected]].crCcy]!!)
                }
                // With several documents selected, this keeps the credit account of the last one.
                crAccount = documentList[positionList[selected]].crAcc
                docsIds.add(documentList[positionList[selected]].docId)
            }
            // Keeps the rule that compares highest, which is the value declared last in
            // Enums.UserAuthRule among the selected documents. An empty selection leaves
            // NoAuthNeeded.
            var rule = Enums.UserAuthRule.NoAuthNeeded
            for (i in documentsList.indices) {
                if (documentsList[i].userAuthRule.compareTo(rule) > 0) {
                    rule = documentsList[i].userAuthRule
                }
            }

            if (positionList.size > 0) {
                val mDocRefNos = arrayOfNulls<DocMulti>(documentsList.size)
                for (i in mDocRefNos.indices) {
                    mDocRefNos[i] = DocMulti(documentsList[i].docId)
                }

                val migratedDocs = arrayOfNulls<MigratedDocMulti>(documentsList.size)
                for (i in migratedDocs.indices) {
                    migratedDocs[i] = MigratedDocMulti(documentsList[i].docId)
                }

                // Lists the totals for the prompt. With more than one document, each total starts
                // on a new bulleted line; with a single document it is just the total, such as the
                // formatted 150.0 followed by EUR. A null currency adds nothing.
                val builder = StringBuilder()
                for (key in amounts.keys) {
                    if (key != null) {
                        if (mDocRefNos.size > 1) {
                            builder.append("<br/>• ")
                        }
                        builder
                            .append(FibUtilities.getAccountingFormat((amounts[key]) as Double))
                            .append(" ").append(key)
                    } else {
                        builder.append("")
                    }
                }

                // The set of docTypes decides the path. "MP" is checked before "FP", and either
                // file type with more than one document shows the not-allowed message.
                val documentTypes = HashSet<String>()
                for (i in documentsList.indices) {
                    documentTypes.add(documentsList[i].docType)
                }

                if (documentTypes.contains("MP") && documentsList.size > 1) {
                    ProgressDialogFragment.showLoadingProgress(
                        fragmentManager,
                        null,
                        getString(R.string.pmt_sign_multi_docs_file_not_allowed),
                        ProgressDialogFragment.ProgressDialogType.UserMessage
                    )
                    return
                } else if (documentTypes.contains("MP") && documentsList.size == 1) {
                    // A single file payment document skips the charge lookup. Accepting passes it
                    // to the service and authorizes it with the combined rule.
                    val finalRule: Enums.UserAuthRule
                    finalRule = rule
                    ProgressDialogFragment.showLoadingProgress(
                        fragmentManager,
                        null,
                        String.format(
                            getString(R.string.multi_signing_promt_for_file_payment),
                            docsIds.size
                        ),
                        ProgressDialogFragment.ProgressDialogType.CancelAccept,
                        {
                            authService!!.setMigratedDocsToAuthorize(migratedDocs.requireNoNulls())
                            authService!!.authorizeDocument(MessageStatusImpl(finalRule))
                        },
                        {},
                        null,
                        false,
                        true
                    )
                    return
                } else if (documentTypes.contains("FP") && documentsList.size > 1) {
                    // Same refusal as for "MP": a file payment document cannot be signed together
                    // with others.
                    ProgressDialogFragment.showLoadingProgress(
                        fragmentManager,
                        null,
                        getString(R.string.pmt_sign_multi_docs_file_not_allowed),
                        ProgressDialogFragment.ProgressDialogType.UserMessage
                    )
                    return
                } else if (documentTypes.contains("FP") && documentsList.size == 1) {
                    val finalRule: Enums.UserAuthRule
                    finalRule = rule
                    ProgressDialogFragment.showLoadingProgress(
                        fragmentManager,
                        null,
                        String.format(
                            getString(R.string.multi_signing_promt_for_file_payment),
                            docsIds.size
                        ),
                        ProgressDialogFragment.ProgressDialogType.CancelAccept,
                        {
                            authService!!.setMigratedDocsToAuthorize(migratedDocs.requireNoNulls())
                            authService!!.authorizeDocument(MessageStatusImpl(finalRule))
                        },
                        {},
                        null,
                        false,
                        true
                    )
                    return
                } else if (!(documentTypes.contains("FP") || documentTypes.contains(
                        "MP"
                    ))
                ) {
                    // For documents that are not file payments, charges are loaded first when they
                    // have not been asked for yet. After the reply, this text stays empty when
                    // there is no charge data: after a failure, with no charge table, or with a
                    // zero total. Otherwise it gets one bulleted line per charge rule for a single
                    // document, or the total in the debit currency for several.
                    val documentsCharges = StringBuilder()
                    if (charges == null && chargeRequestFailure == null) {
                        loadCharges()
                        return
                    } else if (charges == null && !chargeRequestFailure!!) {
                        // Asks for charges again when they are still missing but no failure was
                        // recorded.
                        loadCharges()
                        return
                    } else if (charges?.chargePickupWrp == null ||
                        charges?.chargePickupWrp?.totalChargeDrCcy == null ||
                        charges?.chargePickupWrp?.totalChargeDrCcy == 0.0 ||
                        charges?.chargePickupWrp!!.ruleWiseChargeTbl.isEmpty()
                    ) {
                    } else if (charges?.chargePickupWrp!!.ruleWiseChargeTbl.size > 0 && mDocRefNos.size == 1) {
                        // A single document with one rule uses the total and the debit currency.
                        // With several rules, each line uses that rule's own amount and currency,
                        // for example a rule "Fee" with 2.0 EUR gives "• Fee <b>2.0 formatted</b>
                        // <b>EUR</b><br/>".
                        for (i in charges?.chargePickupWrp!!.ruleWiseChargeTbl.indices) {
                            documentsCharges.append("• ")
                                .append(charges?.chargePickupWrp!!.ruleWiseChargeTbl[i].chgDesc)
                                .append(" ").append("<b>")
                                .append(
                                    if (charges?.chargePickupWrp!!.ruleWiseChargeTbl.size > 1) {
                                        FibUtilities.getAccountingFormat(charges?.chargePickupWrp!!.ruleWiseChargeTbl[i].chgAmount!!)
                                    } else {
                                        FibUtilities.getAccountingFormat(charges?.chargePickupWrp!!.totalChargeDrCcy!!)
                                    }
                                )
                                .append("</b>").append(" ").append("<b>")
                                .append(
                                    if (charges?.chargePickupWrp!!.ruleWiseChargeTbl.size > 1) {
                                        charges?.chargePickupWrp!!.ruleWiseChargeTbl[i].chgCcy
                                    } else {
                                        charges?.chargePickupWrp!!.drCcy
                                    }
                                )
                                .append("</b>")
                                .append("<br/>")

                        }
                    } else {
                        // With several documents, only the total charge in the debit currency is
                        // shown, in bold.
                        documentsCharges.append("<b>")
                            .append(FibUtilities.getAccountingFormat(charges?.chargePickupWrp!!.totalChargeDrCcy!!))
                            .append("</b>")
                            .append(" ")
                            .append("<b>")
                            .append(charges?.chargePickupWrp!!.drCcy)
                            .append("</b>")
                    }

                    // Clearing the failure flag here means the next signing fetches charges again.
                    if (chargeRequestFailure != null) {
                        chargeRequestFailure = null
                    }

                    var multiSigningpromt = ""
                    // With charges loaded, the prompt is chosen in this order: no amounts gives
                    // the count-only text; a zero or empty charge table with all three amounts
                    // present gives the no-charges text; a single document or no rule rows gives
                    // the full text with amount, charges and total, or "" when an amount is
                    // missing; anything else gives the multi-document text with per-currency
                    // totals.
                    if (charges != null) {
                        multiSigningpromt =
                            if (builder.toString() == "") {
                                String.format(
                                    getString(R.string.multi_signing_promt_without_charges_and_amount),
                                    mDocRefNos.size
                                )
                            } else if ((charges?.chargePickupWrp!!.ruleWiseChargeTbl.isEmpty() || charges?.chargePickupWrp!!.totalChargeDrCcy == 0.0) && (charges?.chargePickupWrp!!.totalChargeCrCcy != null && charges!!.chargePickupWrp!!.drAccAmount != null && charges?.chargePickupWrp!!.drAccAmountTotal != null)) {

                                // The three values are the debit amount, the total charge and the
                                // debit total, all shown in the debit currency.
                                String.format(
                                    getString(R.string.multi_signing_promt_no_charges),
                                    mDocRefNos.size,
                                    (FibUtilities.getAccountingFormat(charges?.chargePickupWrp!!.drAccAmount!!) + " " + charges?.chargePickupWrp!!.drCcy),
                                    (FibUtilities.getAccountingFormat(charges?.chargePickupWrp!!.totalChargeCrCcy!!) + " " + charges!!.chargePickupWrp!!.drCcy),
                                    (FibUtilities.getAccountingFormat(charges?.chargePickupWrp!!.drAccAmountTotal!!) + " " + charges!!.chargePickupWrp!!.drCcy)
                                )

                            } else if (mDocRefNos.size == 1 || charges?.chargePickupWrp!!.ruleWiseChargeTbl.size <= 0) {
                                if (charges?.chargePickupWrp!!.drAccAmount != null && charges!!.chargePickupWrp!!.drAccAmountTotal != null) {
                                    String.format(
                                        getString(R.string.multi_signing_promt),
                                        mDocRefNos.size,
                                        FibUtilities.getAccountingFormat(charges?.chargePickupWrp!!.drAccAmount!!) + " " + charges?.chargePickupWrp!!.drCcy,
                                        documentsCharges.toString(),
                                        FibUtilities.getAccountingFormat(charges?.chargePickupWrp!!.drAccAmountTotal!!) + " " + charges!!.chargePickupWrp!!.drCcy
                                    )
                                } else {
                                    ""
                                }
                            } else {
                                String.format(
                                    getString(R.string.multi_signing_promt_multi_charges),
                                    mDocRefNos.size,
                                    builder.toString(),
                                    documentsCharges.toString()
                                )
                            }
                    } else {
                        // Without charges, the prompt shows the count and totals followed by a
                        // notice that charges could not be loaded, or only the count when there
                        // are no amounts.
                        multiSigningpromt =
                            if (builder.toString() == "") {
                                String.format(
                                    getString(R.string.multi_signing_promt_without_charges_and_amount),
                                    mDocRefNos.size
                                )
                            } else if (charges != null && charges?.chargePickupWrp!!.totalChargeCrCcy != null) {
                                String.format(
                                    getString(R.string.multi_signing_promt_no_charges),
                                    mDocRefNos.size,
                                    builder.toString(),
                                    (FibUtilities.getAccountingFormat(charges?.chargePickupWrp!!.totalChargeCrCcy!!) + " " + charges!!.chargePickupWrp!!.drCcy),
                                    (FibUtilities.getAccountingFormat(charges?.chargePickupWrp!!.drAccAmountTotal!!) + " " + charges!!.chargePickupWrp!!.drCcy)
                                )
                            } else {
                                val multiSigning = String.format(
                                    getString(R.string.multi_signing_promt_charges_not_loaded),
                                    mDocRefNos.size,
                                    builder.toString()
                                )
                                val newString = String.format("<br/>")
                                multiSigning + newString + newString + String.format(
                                    getString(
                                        R.string.charges_load_fail
                                    )
                                )

                            }
                    }
                    // The charges header is shown only when charges were loaded.
                    var chargesHeader = ""
                    if (charges != null) {
                        chargesHeader = getString(R.string.pmt_info_charges)
                    }
                    val finalRule: Enums.UserAuthRule
                    finalRule = rule
                    // The prompt text is HTML, using <br/> and <b>. Accepting authorizes all
                    // selected documents under the combined rule.
                    ProgressDialogFragment.showLoadingProgressWithHeader(
                        fragmentManager,
                        multiSigningpromt,
                        chargesHeader,
                        getString(R.string.pmt_doc_for_sign_tittle),
                        getString(R.string.action_sign_multiple),
                        ProgressDialogFragment.ProgressDialogType.LeftGravitySigning,
                        {
                            authService!!.setMigratedDocsToAuthorize(migratedDocs.requireNoNulls())
                            authService!!.authorizeDocument(MessageStatusImpl(finalRule))
                        },
                        {},
                        null,
                        false,
                        true
                    )
                    // Cleared so the next signing starts without charges and fetches them again.
                    charges = null
                    return
                }
            }
        }
    }

    /**
     * Sends the docsIds that signMultipleDocs has just rebuilt, so it must be called after that
     * list is filled.
     */
    private fun loadCharges() {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            getString(R.string.loader_dflt_message)
        )
        RestManager.execute(MultiChargesRequest(docsIds), ChargesRequestListener(activity))
    }

    /**
     * NFC documents load their card details by docId before the NFC summary opens.
     */
    private fun loadNfcUploadData(pmtData: PmtDocument) {
        val mwDocListener = MwDocRequestListener(activity)
        mwDocListener.showProgressDialog(false)
        RestManager.execute(MwDocInfoRequest(pmtData.docId), mwDocListener)
    }

    private inner class MwDocRequestListener(fragmentActivity: FragmentActivity?) :
        BaseRequestListener<SytyMwDigitalCardPreview>(fragmentActivity, null) {

        override fun onRequestSuccess(sytyMwDigitalCard: SytyMwDigitalCardPreview?) {
            super.onRequestSuccess(sytyMwDigitalCard)
            dismissLoadingDialog()
            // A null card shows the cannot-load error instead of the summary.
            if (sytyMwDigitalCard == null) {
                UserMessage.makeText(
                    context,
                    context?.getString(R.string.pmt_document_cannot_load_data),
                    UserMessage.MessageType.MessageTypeError
                )
            } else {
                openNfcSummary(sytyMwDigitalCard)
            }
        }
    }

    /**
     * The software token screen gets the whole PmtDocument under "doc_ref_no_key" and needs no
     * extra request.
     */
    private fun switchSoftTokenRegisterScreen(pmtData: PmtDocument) {
        val bundle = Bundle()
        bundle.putParcelable("doc_ref_no_key", pmtData)
        hideSoftKeyboard()
        val summaryFragment = SoftTokenRegistrationFragment()
        summaryFragment.arguments = bundle
        switchContentListener.switchContent(summaryFragment, true,javaClass.name)
    }

    /**
     * Builds the NFC summary data from the card response, with three fields left empty. The status
     * always comes from getStatusDesc here, so a "CL" card shows an empty status, while in the
     * processed list it shows the server text.
     */
    fun openNfcSummary(sytyMwDigitalCard: SytyMwDigitalCardPreview) {
        val bundle = Bundle()

        val statusDesc = getStatusDesc(sytyMwDigitalCard.processStatus)
        val nfcPmtData = UploadNfcData(
            sytyMwDigitalCard.iban,
            "",
            "",
            sytyMwDigitalCard.customerName,
            sytyMwDigitalCard.cardDescription,
            sytyMwDigitalCard.cardType,
            sytyMwDigitalCard.dateOfExecution,
            "",
            statusDesc,
            sytyMwDigitalCard.bin
        )

        bundle.putParcelable(NfcRegUtilities.NFC_PMT_OBJECT_KEY, nfcPmtData)
        hideSoftKeyboard()
        val summaryFragment = NfcStep4SummaryFragment()
        summaryFragment.arguments = bundle
        switchContentListener.switchContent(summaryFragment, true,javaClass.name)
    }

    /**
     * Debit card requests load their preview by docId, and DebitCardsFactory converts the server
     * model for DebitPreview.
     */
    private fun loadDebitUploadData(preview: PmtDocument) {
        val debitDocListener = DebitDocRequestListener(activity)
        debitDocListener.showProgressDialog(false)
        RestManager.execute(
            DebitCardPreviewRequest(preview.docId),
            debitDocListener
        )
    }

    private inner class DebitDocRequestListener(fragmentActivity: FragmentActivity?) :
        BaseRequestListener<DebitCardPreviewServ>(fragmentActivity, null) {

        override fun onRequestSuccess(debitCardPreview: DebitCardPreviewServ?) {
            super.onRequestSuccess(debitCardPreview)
            if (debitCardPreview == null) {
                UserMessage.makeText(
                    context,
                    context?.getString(R.string.pmt_document_cannot_load_data),
                    UserMessage.MessageType.MessageTypeError
                )
            } else {
                openDebitSummary(DebitCardsFactory.create(debitCardPreview))
            }
        }
    }

    private fun openDebitSummary(data: DebitCardPreview) {
        val bundle = Bundle()
        bundle.putParcelable("debit_card_data_key", data)
        val summaryFragment = DebitPreview()
        summaryFragment.arguments = bundle
        switchContentListener.switchContent(summaryFragment, true,javaClass.name)
    }

    /**
     * The cash desk summary gets both the response and the original document. A null response is
     * passed on as it is.
     */
    private fun loadCashDeskSummaryScreen(doc: PmtDocument) {
        val summaryRequestListener = CashDeskSummaryListener(doc, activity)
        summaryRequestListener.showProgressDialog()
        RestManager.execute(CashDeskSummaryRequest(doc.docId), summaryRequestListener)
    }

    private inner class CashDeskSummaryListener(
        private val pmtDocument: PmtDocument,
        fragmentActivity: FragmentActivity?
    ) :
        BaseRequestListener<CashDeskSummaryResponseModel>(fragmentActivity, null) {

        override fun onRequestSuccess(responseModel: CashDeskSummaryResponseModel?) {
            super.onRequestSuccess(responseModel)
            switchToSummaryFragment(responseModel, pmtDocument)
        }

        /**
         * Adds nothing to the base listener's failure handling; the summary listeners below follow
         * the same pattern.
         */
        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
        }
    }

    private fun switchToSummaryFragment(
        responseModel: CashDeskSummaryResponseModel?,
        pmtDocument: PmtDocument
    ) {
        val bundle = Bundle()
        bundle.putParcelable(
            "cash_desk_summary_response_model",
            responseModel
        )
        bundle.putParcelable("pmt_doc", pmtDocument)
        hideSoftKeyboard()
        val summaryFragment = CashDeskSummaryFragment()
        summaryFragment.arguments = bundle
        switchContentListener.switchContent(summaryFragment, true,javaClass.name)
    }

    private fun loadDocReviewSummaryScreen(doc: PmtDocument) {
        val summaryRequestListener = DocReviewSummaryListener(doc, activity)
        summaryRequestListener.showProgressDialog()
        RestManager.execute(DocReviewSummaryRequest(doc.docId), summaryRequestListener)
    }

    private inner class DocReviewSummaryListener(
        private val pmtDocument: PmtDocument,
        fragmentActivity: FragmentActivity?
    ) :
        BaseRequestListener<DocReviewSummaryResponseModel>(fragmentActivity, null) {

        override fun onRequestSuccess(responseModel: DocReviewSummaryResponseModel?) {
            super.onRequestSuccess(responseModel)
            switchToDocReviewFragment(responseModel, pmtDocument)
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
        }
    }

    /**
     * Like the other summary screens, it puts the response under its own key and the document
     * under "pmt_doc". In processed mode it adds "sum_type" = "sum_doc_processed".
     */
    private fun switchToDocReviewFragment(
        responseModel: DocReviewSummaryResponseModel?,
        pmtDocument: PmtDocument
    ) {
        val bundle = Bundle()
        bundle.putParcelable(
            "doc_review_summary_response_model",
            responseModel
        )
        bundle.putParcelable("pmt_doc", pmtDocument)
        if (docType != null && docType.equals(DOCUMENTS_TYPE_PROCESSED, true)) {
            bundle.putString("sum_type", "sum_doc_processed")
        }
        val summaryFragment = DocReviewSummaryFragment()
        summaryFragment.arguments = bundle
        switchContentListener.switchContent(summaryFragment, true,javaClass.name)
    }

    private fun loadRoutePassSummaryScreen(pmtData: PmtDocument) {
        val routePassPreviewSummaryListener = RoutePassPreviewSummaryListener(pmtData, activity)
        routePassPreviewSummaryListener.showProgressDialog()
        RestManager.execute(
            RoutePassPreviewSummaryRequest(pmtData.docId),
            routePassPreviewSummaryListener
        )
    }

    private inner class RoutePassPreviewSummaryListener(
        private val pmtDocument: PmtDocument,
        fragmentActivity: FragmentActivity?
    ) :
        BaseRequestListener<RoutesStatusResponseModel>(fragmentActivity, null) {

        override fun onRequestSuccess(result: RoutesStatusResponseModel?) {
            super.onRequestSuccess(result)
            switchToRoutePassPreviewFragment(result, pmtDocument)
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
        }
    }

    private fun switchToRoutePassPreviewFragment(
        responseModel: RoutesStatusResponseModel?,
        pmtDocument: PmtDocument
    ) {
        // switch to route pass preview summary fragment
        val bundle = Bundle()
        bundle.putParcelable(
            "route_pass_preview_summary_response_model",
            responseModel
        )
        bundle.putParcelable("pmt_doc", pmtDocument)
        if (docType != null && docType.equals(DOCUMENTS_TYPE_PROCESSED, true)) {
            bundle.putString("sum_type", "sum_doc_processed")
        }
        val summaryFragment = RoutePassPreviewSummaryFragment()
        summaryFragment.arguments = bundle
        switchContentListener.switchContent(summaryFragment, true,javaClass.name)
    }

    /**
     * Card activation uses its own request; card blocking below shares the same response model but
     * opens a different fragment.
     */
    private fun loadCardActiveReviewSummaryScreen(doc: PmtDocument) {
        val cardActiveReviewSummaryListener = CardActiveReviewSummaryListener(doc, activity)
        cardActiveReviewSummaryListener.showProgressDialog()
        RestManager.execute(
            CardActiveReviewSummaryRequest(doc.docId),
            cardActiveReviewSummaryListener
        )
    }

    private fun loadCardBlockReviewSummaryScreen(doc: PmtDocument) {
        val cardActiveReviewSummaryListener = CardBlockReviewSummaryListener(doc, activity)
        cardActiveReviewSummaryListener.showProgressDialog()
        RestManager.execute(
            CardBlockReviewSummaryRequest(doc.docId),
            cardActiveReviewSummaryListener
        )
    }

    /**
     * Loads the "ACS" card security summary for the tapped document.
     */
    private fun load3DCardSecuritySummaryScreen(doc: PmtDocument) {
        val cardSecuirityReviewSummaryListener = CardSecurityReviewSummaryListener(doc, activity)
        cardSecuirityReviewSummaryListener.showProgressDialog()
        RestManager.execute(
            CardSecurityReviewSummaryRequest(doc.docId),
            cardSecuirityReviewSummaryListener
        )
    }

    private inner class CardActiveReviewSummaryListener(
        private val pmtDocument: PmtDocument,
        fragmentActivity: FragmentActivity?
    ) : BaseRequestListener<CardReviewSummaryResponseModel>(fragmentActivity, null) {

        override fun onRequestSuccess(result: CardReviewSummaryResponseModel?) {
            super.onRequestSuccess(result)
            switchToCardActiveReviewFragment(result, pmtDocument)
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
        }
    }

    private fun switchToCardActiveReviewFragment(
        responseModel: CardReviewSummaryResponseModel?,
        pmtDocument: PmtDocument
    ) {
        val bundle = Bundle()
        bundle.putParcelable(
            "card_review_summary_response_model",
            responseModel
        )
        bundle.putParcelable("pmt_doc", pmtDocument)
        if (docType != null && docType.equals(DOCUMENTS_TYPE_PROCESSED, true)) {
            bundle.putString("sum_type", "sum_doc_processed")
        }
        val summaryFragment = CardReviewSummaryFragment()
        summaryFragment.arguments = bundle
        switchContentListener.switchContent(summaryFragment, true,javaClass.name)
    }

    private inner class CardBlockReviewSummaryListener(
        private val pmtDocument: PmtDocument,
        fragmentActivity: FragmentActivity?
    ) : BaseRequestListener<CardReviewSummaryResponseModel>(fragmentActivity, null) {

        override fun onRequestSuccess(result: CardReviewSummaryResponseModel?) {
            super.onRequestSuccess(result)
            switchToCardBlockReviewFragment(result, pmtDocument)
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
        }
    }

    private fun switchToCardBlockReviewFragment(
        responseModel: CardReviewSummaryResponseModel?,
        pmtDocument: PmtDocument
    ) {
        val bundle = Bundle()
        bundle.putParcelable("card_review_summary_response_model", responseModel)
        bundle.putParcelable("pmt_doc", pmtDocument)
        if (docType != null && docType.equals(DOCUMENTS_TYPE_PROCESSED, true)) {
            bundle.putString("sum_type", "sum_doc_processed")
        }
        val summaryFragment = CardBlockReviewSummaryFragment()
        summaryFragment.arguments = bundle
        switchContentListener.switchContent(summaryFragment, true,javaClass.name)
    }

    private inner class CardSecurityReviewSummaryListener(
        private val pmtDocument: PmtDocument,
        fragmentActivity: FragmentActivity?
    ) : BaseRequestListener<CardSecurityReviewResponseModel>(fragmentActivity, null) {

        override fun onRequestSuccess(result: CardSecurityReviewResponseModel?) {
            super.onRequestSuccess(result)
            switchToCardSecurityReviewFragment(result, pmtDocument)
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
        }
    }

    private fun switchToCardSecurityReviewFragment(
        responseModel: CardSecurityReviewResponseModel?,
        pmtDocument: PmtDocument
    ) {
        val bundle = Bundle()
        bundle.putParcelable(
            "card_security_review_summary_response_model",
            responseModel
        )
        bundle.putParcelable("pmt_doc", pmtDocument)
        if (docType != null && docType.equals(DOCUMENTS_TYPE_PROCESSED, true)) {
            bundle.putString("sum_type", "sum_doc_processed")
        }
        val summaryFragment = CardSecurityReviewSummaryFragment()
        summaryFragment.arguments = bundle
        switchContentListener.switchContent(summaryFragment, true,javaClass.name)
    }

    /**
     * Loads the "DIGITOLL" vignette summary; "DIGITOLL_ROUTE_PASS" is routed to the route pass
     * loader instead.
     */
    private fun loadVignetteSummaryScreen(doc: PmtDocument) {
        val vignettesPreviewRequestListener = VignettePreviewSummaryListener(doc, activity)
        vignettesPreviewRequestListener.showProgressDialog()
        RestManager.execute(
            VignettePreviewSummaryRequest(doc.docId),
            vignettesPreviewRequestListener
        )
    }

    private inner class VignettePreviewSummaryListener(
        private val pmtDocument: PmtDocument,
        fragmentActivity: FragmentActivity?
    ) : BaseRequestListener<VignettePreviewSummaryResponseModel>(fragmentActivity, null) {

        override fun onRequestSuccess(result: VignettePreviewSummaryResponseModel?) {
            super.onRequestSuccess(result)
            switchToVignettePreviewFragment(result, pmtDocument)
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
        }
    }

    private fun switchToVignettePreviewFragment(
        responseModel: VignettePreviewSummaryResponseModel?,
        pmtDocument: PmtDocument
    ) {
        // switch to vignettes preview summary fragment
        val bundle = Bundle()
        bundle.putParcelable(
            "vignettes_preview_summary_response_model",
            responseModel
        )
        bundle.putParcelable("pmt_doc", pmtDocument)
        if (docType != null && docType.equals(DOCUMENTS_TYPE_PROCESSED, true)) {
            bundle.putString("sum_type", "sum_doc_processed")
        }
        val summaryFragment = VignettePreviewSummaryFragment()
        summaryFragment.arguments = bundle
        switchContentListener.switchContent(summaryFragment, true,javaClass.name)
    }

    /**
     * The instant card, instant debit card, overdraft and PIN loaders put the response model
     * itself under "pmt_doc", not the PmtDocument as the other summaries do.
     */
    private fun loadVirtualCardSummaryScreen(pmtDocument: PmtDocument) {
        val getInstantCardPreviewListener = GetInstantCardPreviewListener(activity)
        getInstantCardPreviewListener.showProgressDialog(false)
        RestManager.execute(
            GetInstantCardPreview(pmtDocument.docId),
            getInstantCardPreviewListener
        )
    }

    private fun loadInstantDebitCardSummaryScreen(pmtDocument: PmtDocument) {
        val getInstantDebitCardPreviewListener = GetInstantDebitCardPreviewListener(activity)
        getInstantDebitCardPreviewListener.showProgressDialog(false)
        RestManager.execute(
            GetInstantDebitCardPreview(pmtDocument.docId),
            getInstantDebitCardPreviewListener
        )
    }

    private inner class GetInstantCardPreviewListener internal constructor(
        fragmentActivity: FragmentActivity?
    ) :
        BaseRequestListener<GetInstantCardPreviewResponseModel>(fragmentActivity, null) {

        override fun onRequestSuccess(result: GetInstantCardPreviewResponseModel?) {
            super.onRequestSuccess(result)
            openVirtualCardSummaryScreen(result)
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
        }
    }

    private inner class GetInstantDebitCardPreviewListener internal constructor(
        fragmentActivity: FragmentActivity?
    ) :
        BaseRequestListener<GetInstantDebitCardPreviewResponseModel>(fragmentActivity, null) {

        override fun onRequestSuccess(result: GetInstantDebitCardPreviewResponseModel?) {
            super.onRequestSuccess(result)
            openInstantDebitCardSummaryScreen(result)
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
        }
    }

    private inner class GetInstantOverdraftPreviewListener(
        fragmentActivity: FragmentActivity?
    ) :
        BaseRequestListener<GetInstantOverdraftPreview.GetInstantOverdraftResponce>(fragmentActivity, null) {

        override fun onRequestSuccess(result: GetInstantOverdraftPreview.GetInstantOverdraftResponce?) {
            super.onRequestSuccess(result)
            openInstantOverdraftSummaryScreen(result)
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
        }
    }

    private fun loadInstantOverdraftSummaryScreen(pmtDocument: PmtDocument) {
        val getInstantOverdraftPreviewListener = GetInstantOverdraftPreviewListener(activity)
        getInstantOverdraftPreviewListener.showProgressDialog(false)
        RestManager.execute(
            GetInstantOverdraftPreview(pmtDocument.docId),
            getInstantOverdraftPreviewListener
        )
    }

    private fun openInstantOverdraftSummaryScreen(responseModel: GetInstantOverdraftPreview.GetInstantOverdraftResponce?) {
        val bundle = Bundle()

        bundle.putParcelable("pmt_doc", responseModel)

        val fragment = InstantOverdraftSummaryFragment()
        fragment.arguments = bundle
        switchContentListener.switchContent(fragment, true,javaClass.name)
    }

    private fun openVirtualCardSummaryScreen(
        responseModel: GetInstantCardPreviewResponseModel?
    ) {
        val bundle = Bundle()

        bundle.putParcelable("pmt_doc", responseModel)

        val fragment = VirtualCardSummaryView()
        fragment.arguments = bundle
        switchContentListener.switchContent(fragment, true,javaClass.name)
    }

    private fun openInstantDebitCardSummaryScreen(
        responseModel: GetInstantDebitCardPreviewResponseModel?
    ) {
        val bundle = Bundle()

        bundle.putParcelable("pmt_doc", responseModel)

        val fragment = DebitCardApplicationSummaryView()
        // isPreview is a static flag on DebitCardApplicationSummaryView, shared by all its
        // instances. It is set before the new fragment is shown.
        DebitCardApplicationSummaryView.isPreview = false
        fragment.arguments = bundle
        switchContentListener.switchContent(fragment, true,javaClass.name)
    }

    private fun loadInstantCardPinSummaryScreen(pmtDocument: PmtDocument) {
        val getInstantCardPreviewListener = GetInstantCardPinPreviewListener(activity)
        getInstantCardPreviewListener.showProgressDialog(false)
        RestManager.execute(
            GetInstantCardPinPreview(pmtDocument.docId),
            getInstantCardPreviewListener
        )
    }

    private inner class GetInstantCardPinPreviewListener(
        fragmentActivity: FragmentActivity?
    ) : BaseRequestListener<GetInstantCardPinPreviewResponseModel>(fragmentActivity, null) {

        override fun onRequestSuccess(result: GetInstantCardPinPreviewResponseModel?) {
            super.onRequestSuccess(result)
            openInstantCardPinSummaryScreen(result)
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
        }
    }

    private fun openInstantCardPinSummaryScreen(
        responseModel: GetInstantCardPinPreviewResponseModel?
    ) {
        val bundle = Bundle()

        bundle.putParcelable("pmt_doc", responseModel)

        val fragment = InstantCardPinSummaryView()
        fragment.arguments = bundle
        switchContentListener.switchContent(fragment, true,javaClass.name)
    }

    /**
     * Handles docType "ST" and opens the account/deposit preview with the response and the
     * document.
     */
    private fun loadOpenAccDepositPreview(doc: PmtDocument) {
        val openAccPreviewListener = OpenAccPreviewListener(doc, activity)
        openAccPreviewListener.showProgressDialog()
        RestManager.execute(GetAccOpenPreview(doc.docId), openAccPreviewListener)
    }

    private inner class OpenAccPreviewListener(
        private val pmtDocument: PmtDocument,
        fragmentActivity: FragmentActivity?
    ) :
        BaseRequestListener<OpenAccPreview>(fragmentActivity, null) {

        override fun onRequestSuccess(result: OpenAccPreview?) {
            super.onRequestSuccess(result)
            switchToOpenAccPreviewFragment(result, pmtDocument)
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
        }
    }

    private fun switchToOpenAccPreviewFragment(
        responseModel: OpenAccPreview?,
        pmtDocument: PmtDocument
    ) {
        val bundle = Bundle()
        bundle.putParcelable(
            "open_close_account_preview",
            responseModel
        )
        bundle.putParcelable("pmt_doc", pmtDocument)
        val summaryFragment = CloseAccountDepositPreviewFragment()
        summaryFragment.arguments = bundle
        switchContentListener.switchContent(summaryFragment, true,javaClass.name)
    }

    /**
     * The default path for any docType without a dedicated loader: it fetches the payment rows for
     * the document.
     */
    private fun loadPmtUploadData(doc: PmtDocument) {
        val templateRequestListener = TemplateRequestListener(doc, activity)
        templateRequestListener.showProgressDialog()
        RestManager.execute(PaymentTemplateRequestTrn(doc.docId), templateRequestListener)
    }

    private inner class TemplateRequestListener(
        private val doc: PmtDocument,
        activity: FragmentActivity?
    ) : BaseRequestListener<Array<UploadPaymentDataServ>>(activity, null) {
        override fun onRequestSuccess(result: Array<UploadPaymentDataServ>?) {
            super.onRequestSuccess(result)
            // Exactly one row is expected. The array is first filled with empty UploadPaymentData
            // objects, and each is replaced by a conversion of the server row, so only list[0]
            // reaches the summary.
            if (result != null && result.size == 1) {
                val list: Array<UploadPaymentData> = arrayOfNulls<UploadPaymentData>(
                    result.size
                ) as Array<UploadPaymentData>
                for (i in list.indices) {
                    list[i] = UploadPaymentData()
                }
                for (i in result.indices) {
                    list[i] = UploadPaymentData(result[i])
                }
                openPmtSummary(list[0], doc)
            } else {
                UserMessage.makeText(
                    activity as Context?,
                    getString(R.string.pmt_document_cannot_load_data),
                    UserMessage.MessageType.MessageTypeError
                )
            }
        }
    }

    private fun openPmtSummary(
        data: UploadPaymentData,
        pmtDocument: PmtDocument
    ) {
        hideSoftKeyboard()
        // The preview gets the document, its payment data, and whether the screen is in pending
        // mode.
        val summaryFragment = PreviewDocumentFragment(pmtDocument, data, DOCUMENTS_TYPE_PENDING.equals(docType, true))

        // The back-stack tag is the literal text "javaClass", unlike the class-name tags the other
        // screens use.
        switchContentListener.switchContent(summaryFragment, true,"javaClass")
    }

    /**
     * Clears any delete in progress so a later success is not taken as a delete, removes the PIN
     * screen when present, and shows the failure message, which must not be null.
     */
    override fun onAuthorizationFail(msgStatus: MessageStatus?) {
        deletedDocumentPosition = -1

        Utils.removePintFragmentIfNecessary(requireActivity())

        GlobalDialogFragment.showLoadingProgress(
            fragmentManager,
            (msgStatus?.message)!!,
            null,
            GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage,
            false
        )
    }

    /**
     * A successful delete removes the row from the adapter's (maybe filtered) list and from
     * adaptersList, and the document from documentList at the same position, which keeps the
     * index match that signing relies on. The position then goes back to -1, so later successes
     * show the server message.
     */
    override fun onAuthorizationSuccess(msgStatus: MessageStatus?, password: String?) {

        Utils.removePintFragmentIfNecessary(requireActivity())

        var succesMessage: String? = null
        if (deletedDocumentPosition != -1) {
            succesMessage = getString(R.string.message_delete_success)
            val item = adaptersList[deletedDocumentPosition]
            // For example, if the adapter shows the filtered rows [B, D] from adaptersList [A, B,
            // C, D] and D at position 3 is deleted: the adapter removes its index 1, adaptersList
            // drops D, and documentList drops index 3.
            adapter?.removeItem(adapter!!.documentList!!.indexOf(item))
            adaptersList.remove(item)
            documentList.removeAt(deletedDocumentPosition)
            deletedDocumentPosition = -1
        }

        // Shows the delete text after a delete and the server message otherwise; that message must
        // then not be null.
        GlobalDialogFragment.showLoadingProgress(
            fragmentManager,
            succesMessage ?: msgStatus?.message!!,
            null,
            GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage,
            true
        )
    }

    companion object {
        /**
         * DOCUMENTS_TYPE_NFC, DOCUMENTS_TYPE_IDC and DOCUMENTS_TYPE_CHANGE_PIN are compared with a
         * document's own docType. The three doc_ constants below are compared with the fragment's
         * mode.
         */
        const val DOCUMENTS_TYPE_NFC = "CR"
        const val DOCUMENTS_TYPE_IDC = "IDC"
        const val DOCUMENTS_TYPE_CHANGE_PIN = "CHANGE_CARD_PIN"
        const val DOCUMENTS_TYPE_PENDING = "doc_pending"
        const val DOCUMENTS_TYPE_PROCESSED = "doc_processed"
        const val DOCUMENTS_TYPE_HISTORY = "doc_history"
        /**
         * Bundle keys: DOCUMENTS_TYPE_KEY and COME_FROM_FRAGMENT are read from this fragment's
         * arguments, and the four after them are written for FileTransactionDetails.
         */
        const val DOCUMENTS_TYPE_KEY = "doc_type"
        const val COME_FROM_FRAGMENT = "come_from_fragment"
        const val FILE_TRANSACTION_DETAILS = "file_transaction_details"
        const val FILE_DETAILS = "file_details"
        const val TYPE_OF_ACCOUNT = "type_of_account"
        const val ACCOUNT_AMOUNT = "account_amount"
        const val HOME_FRAGMENT = "HomeFragment"
        /**
         * This lives in the companion object, so it is shared by every instance of this fragment
         * and keeps its value after the fragment is gone. onViewCreated resets it, so a new screen
         * starts outside bulk mode.
         */
        var isInBulkMode = false
    }
}
