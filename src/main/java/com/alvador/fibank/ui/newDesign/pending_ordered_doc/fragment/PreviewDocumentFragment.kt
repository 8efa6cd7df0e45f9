/*
 * Shows a read-only preview of one payment document and lets the user either sign it, when it is
 * pending, or reuse it as a new payment. Once the view exists it requests payment defaults, and
 * only that request's success callback stores them in paymentData and runs bindViews, which fills
 * the widgets from the session's account list and the document. For pending documents the action
 * button sends the payment through DocAuthorizationService. Its two success callbacks show the
 * message and, 3.5 seconds later, clear the back stack. For other documents the button looks up
 * the bank BIC and opens NewPaymentSummaryFragment. isClickedSendMoneyBtn carries the button press
 * over to those delayed success callbacks.
 */
package com.alvador.fibank.ui.newDesign.pending_ordered_doc.fragment

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.picklist.SytyIbanInfo
import com.alvador.fibank.data.picklist.SytyPlBen
import com.alvador.fibank.data.picklist.SytyPlPaymentMain
import com.alvador.fibank.data.pmt.TypUplPayBudjTbl
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.data.query.PmtDocument
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.databinding.FragmentPreviewDocumentBinding
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.GetBankBicFromIbanRequest
import com.alvador.fibank.rest.request.ebank.PSD2PostUploadPaymentRequest
import com.alvador.fibank.rest.request.ebank.PaymentMainLoadRequest
import com.alvador.fibank.rest.request.ebank.UploadPaymentRequest
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.commonutils.CommonFile
import com.alvador.fibank.ui.newDesign.dashboard.home.view.fragment.HomeFragment
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.payment.step3.NewPaymentSummaryFragment
import com.alvador.fibank.ui.newDesign.payment.step3.adapter.BudgetDocumentsAdapter
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSaveFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSaveSuccessListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener
import com.alvador.fibank.util.PaymentPdfDownloader
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Implements the four DocAuthorizationService callbacks for itself. bindViews uses paymentData
 * with !!, so a null paymentData throws there once the defaults request succeeds.
 */
class PreviewDocumentFragment(
    var pmtDocument: PmtDocument,
    var paymentData: UploadPaymentData?,
    var isPendingDoc: Boolean
) : Fragment(), OnDocAuthSuccessListener, OnDocAuthSaveSuccessListener,
    OnDocAuthSaveFailListener,
    OnDocAuthFailListener {

    private lateinit var mBinding: FragmentPreviewDocumentBinding

    /**
     * Set to true in bindViews when the document's credit account is one of the session's
     * accounts. It is never set back to false, and it is passed on to the beneficiary widget and
     * the summary fragment.
     */
    private var isOwnAccount = false
    private var docAuthService: DocAuthorizationService? = null
    private var documentsAdapter: BudgetDocumentsAdapter? = null
    /**
     * Set to true right before a save or authorize request from the action button. The success
     * callbacks read it 3.5 seconds later, so they clear the back stack only for requests started
     * here.
     */
    private var isClickedSendMoneyBtn = false

    /**
     * The four listeners are attached to the service this method leaves in docAuthService.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        docAuthService = DocAuthorizationService(
            requireActivity().supportFragmentManager!!,
            requireActivity(),
            "screen name"
        )
        docAuthService = DocAuthorizationService(
            childFragmentManager,
            requireActivity(),
            "screen name"
        )
        docAuthService?.onCreate(
            savedInstanceState, "doc_auth_das"
        )
        docAuthService?.onCreate(
            savedInstanceState, "doc_auth_das"
        )
        docAuthService?.setAuthSuccessListener(this)
        docAuthService?.setSaveSuccessListener(this)
        docAuthService?.setSaveFailListener(this)
        docAuthService?.setAuthFailListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentPreviewDocumentBinding.inflate(inflater)


        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are bound asynchronously, after the defaults request returns, so the toolbar is
        // set up before any widget has data.
        loadPmtDefaults()

        setupToolbar()
    }

    override fun onAuthorizationFail(msgStatus: MessageStatus?) {

        // Without a message nothing is shown. With one, the same text appears both as an alert and
        // as a GlobalDialog on the activity's fragment manager.
        msgStatus?.message?.let { CommonFile.alertDialogSuccessFailure(requireContext(), "failure", it) }
        msgStatus?.message?.let {
            GlobalDialogFragment.showLoadingProgress(
                activity?.supportFragmentManager, it, null,
                GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage,
                true
            )
        }

    }

    override fun onSaveFail(msgStatus: MessageStatus?) {
        msgStatus?.message?.let {
            GlobalDialogFragment.showLoadingProgress(
                fragmentManager, it, null,
                GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage,
                false
            )
        }
    }

    /**
     * After showing the message, waits 3500 ms and, if the action button started the request, pops
     * every entry counted at that moment and then opens HomeFragment.
     */
    override fun onSaveSuccess(msgStatus: MessageStatus?) {
        msgStatus?.message?.let {
            GlobalDialogFragment.showLoadingProgress(
                fragmentManager, it, null,
                GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage,
                true
            )
        }

        Handler(Looper.getMainLooper()).postDelayed({
            if (isClickedSendMoneyBtn) {
                // The count is read once, so with 3 entries repeat queues exactly three pops
                // before HomeFragment is added on top.
                var count = activity?.supportFragmentManager?.backStackEntryCount
                // Cleared before popping so a later callback does not repeat the navigation.
                isClickedSendMoneyBtn = false

                repeat(count ?: 0) {
                    activity?.supportFragmentManager!!.popBackStack()
                }
                (activity as? MainActivityNewDesign)?.switchContent(
                    HomeFragment(),
                    addToBackStack = true,
                    tag = HomeFragment::class.java.name
                )
            }
        }, 3500)


    }

    /**
     * Same delayed back-stack clearing as onSaveSuccess, but it does not open HomeFragment, and
     * the flag is cleared after the pops.
     */
    override fun onAuthorizationSuccess(msgStatus: MessageStatus?, password: String?) {
        msgStatus?.message?.let {
            GlobalDialogFragment.showLoadingProgress(
                fragmentManager, it, null,
                GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage,
                true
            )
        }

        Handler(Looper.getMainLooper()).postDelayed({
            if (isClickedSendMoneyBtn) {
                var count = activity?.supportFragmentManager?.backStackEntryCount

                repeat(count ?: 0) {
                    activity?.supportFragmentManager!!.popBackStack()
                }
                isClickedSendMoneyBtn = false
            }
        }, 3500)


    }

    /**
     * Must run after pmtDefaults is stored. It fills the remitter and beneficiary fields of
     * paymentData and sets up every widget and the action button.
     */
    private fun bindViews() {
        val accounts =
            ConfigBeans.getInstance().sessionManager.accountsList.acc
        var remAccountName = ""
        // Each account is checked against both IBANs. If drAcc and crAcc are the same session
        // account, both branches run and the payment counts as an own-account transfer.
        accounts.forEach {
            if (it.iban == pmtDocument.drAcc) {
                remAccountName = it.acDesc
                paymentData!!.remAccountBalance = it.acyBalance
                paymentData!!.remAccountCcy = it.ccy
            }

            if (it.iban == pmtDocument.crAcc) {
                paymentData!!.benAccountBalance = it.acyBalance
                paymentData!!.benAccountCcy = it.ccy
                isOwnAccount = true
            }
        }

        // A remitter name already present in paymentData wins. The session account description
        // fills it only when it is null or empty.
        if (paymentData?.remAccountName.isNullOrEmpty()) {
            paymentData?.remAccountName = remAccountName
        }


        mBinding.orderengCustomerWidget.setup(
            pmtDocument.ibUserId,
            true
        )

        mBinding.fromAccountWidget.setupPreview(
            paymentData?.remAccountName ?: "",
            pmtDocument.drAcc
        )

        // Tapping the copy icon waits 500 ms, then opens the popup that copies crAcc to the
        // clipboard.
        mBinding.beneficiaryWidget.setActionToCopyIcon {
            Handler().postDelayed({ firstNearbyPopups(requireContext()) }, 500)

        }
        // benAccount is overwritten with the document's credit account before the own-account
        // lookup below filters on it.
        paymentData!!.benAccount = pmtDocument.crAcc
        val acBendesc = paymentData?.benCustomer1
        var benAccountName = acBendesc
        // For own accounts the shown name is the first matching session account description.
        // Otherwise it stays benCustomer1, and null becomes an empty string.
        if (isOwnAccount) {
            val filteredAcc =
                accounts.filter { it.iban == paymentData!!.benAccount }
            if (filteredAcc.isNotEmpty())
                benAccountName = filteredAcc[0].acDesc
        }

        mBinding.beneficiaryWidget.setup(
            benAccountName ?: "",
            paymentData!!.benBic ?: "",
            paymentData!!.benAccount,
            paymentData?.benBank1 ?: "",
            isOwnAccount,
            pmtDocument.drAcc,
            isPendingDoc
        )

        // True when processStatus equals "UP" ignoring case, for example "up". It is passed only
        // to the payment details widget.
        val processStatus = pmtDocument.processStatus.equals("UP", true)
        // Budget payments hide the details widget and list their budget rows instead. Only rows
        // whose amount is not null are shown.
        if (paymentData?.isBudget() == true) {
            mBinding.paymentDetailsWidget.visibility = View.GONE
            mBinding.documentsRV.visibility = View.VISIBLE
            val notEmptyMan =
                paymentData?.budjInfo?.filter { it.amount != null }
            setDocumentsAdapter(notEmptyMan!!.toTypedArray())
        } else {
            mBinding.paymentDetailsWidget.setupForPreview(
                paymentData!!, pmtDocument, {
                    handlePdfClick()
                }, processStatus
            )
        }
        val printWidget = mBinding.statusWidget
        printWidget.setup(
            pmtDocument.statusDesc,
            pmtDocument.processStatus
        )

        // Only pending documents get the sign label. Other documents keep the button text from the
        // layout.
        if (isPendingDoc)
            mBinding.btnReloadAsNew.text = getString(R.string.action_sign_multiple)

        mBinding.btnReloadAsNew.setOnClickListener {

             // Pending documents go through the PSD2 route when the remitter account is PSD2 and
             // no linked account is set. Every other pending document goes through
             // saveAndAuthorizeDocument.
             if (isPendingDoc) {
                if (paymentData?.isRemPsd2Acount == true && paymentData?.viaLinkedAcc == null) {
                    // Internal PSD payments in a currency other than "BGN" have both paySystem and
                    // payChannel switched to "SWIFT" before the request is built.
                    if (paymentData?.isPSDInternal() == true && paymentData?.ccy != "BGN") {
                        paymentData?.paySystem = "SWIFT"
                        paymentData?.payChannel = "SWIFT"
                    }
                    isClickedSendMoneyBtn = true
                    docAuthService!!.saveAndRedirectPsd2(
                        PSD2PostUploadPaymentRequest(
                            paymentData
                        )
                    )
                    // Returning here keeps the normal save and authorize call below from also
                    // running.
                    return@setOnClickListener
                }

                isClickedSendMoneyBtn = true
                docAuthService?.saveAndAuthorizeDocument(UploadPaymentRequest(paymentData))

             } else {
                // Non-pending documents are reused as a new payment. The BIC lookup's success
                // listener then opens the summary screen.
                val iban: String = paymentData!!.benAccount
                loadBankBicFromIban(iban)
            }
        }
    }

    /**
     * Acts only when hosted by MainActivityNewDesign. It hides the bottom navigation and main
     * toolbar, shows the back toolbar, and titles it by isPendingDoc. The back button hands off to
     * the activity's onBackPressed.
     */
    fun setupToolbar() {
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation)
                .visibility = View.GONE

            requireActivity().findViewById<ConstraintLayout>(R.id.toolbar_main)
                .visibility = View.GONE

            requireActivity().findViewById<ConstraintLayout>(R.id.toolbar_back)
                .visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.main_title).visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.back_button).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.back_title).visibility = View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.notification_button).visibility =
                View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.back_button).setOnClickListener {
                requireActivity().onBackPressed()
            }
            requireActivity().findViewById<ImageView>(R.id.notification_filter).visibility =
                View.GONE
            if (isPendingDoc) {
                requireActivity().findViewById<TextView>(R.id.back_title).text =
                    getString(R.string.tv_lbl_pending_authorizations)
            } else {
                requireActivity().findViewById<TextView>(R.id.back_title).text =
                    getString(R.string.tv_lbl_ordered_documents)
            }
        }


    }

    /**
     * Builds the budget adapter over the given rows and shows them in a vertical, non-reversed
     * list.
     */
    private fun setDocumentsAdapter(
        list: Array<TypUplPayBudjTbl>
    ) {
        documentsAdapter = BudgetDocumentsAdapter(
            requireContext(),
            list
        )
        mBinding.documentsRV?.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        mBinding.documentsRV?.adapter = documentsAdapter
    }

    /**
     * Shows a full-screen-styled dialog with a transparent background, wrap-content size and
     * bottom gravity. After 800 ms it copies the document's credit account to the clipboard under
     * the label "Account IBAN" and dismisses the dialog. The context must be an Activity.
     */
    private fun firstNearbyPopups(context: Context) {
        val dialog = Dialog(context, R.style.full_screen_dialog)
        val window = dialog.window
        // The dialog content is set only when the activity is not finishing.
        val wlp: WindowManager.LayoutParams? = if (!(context as Activity).isFinishing) {
            dialog.setContentView(R.layout.copy_iban_popup)

            window!!.attributes
        } else {
            null
        }
        wlp!!.gravity = Gravity.BOTTOM
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

        Handler().postDelayed({

            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData = ClipData.newPlainText("Account IBAN", pmtDocument.crAcc)
            clipboard.setPrimaryClip(clip)
            dialog.dismiss()
        }, 800)
    }

    /**
     * The document id is passed as both arguments of openPdf.
     */
    private fun handlePdfClick() {
        PaymentPdfDownloader(
            requireContext(),
            requireActivity()
        ).openPdf(
            paymentData!!.docId, paymentData!!.docId
        )
    }

    /**
     * Shows a progress dialog on the activity's fragment manager, then requests the BIC for the
     * upper-cased IBAN. The success listener dismisses the progress dialog.
     */
    private fun loadBankBicFromIban(iban: String) {

        ProgressDialogFragment.showLoadingProgress(
            (context as FragmentActivity).supportFragmentManager, null, null
        )

        RestManager.execute(GetBankBicFromIbanRequest(iban.uppercase()), BankBicRequestListener())
    }

    /**
     * The request is started before its progress dialog is shown. Both listener outcomes call
     * dismissLoader.
     */
    private fun loadPmtDefaults() {

        val requestListener = PmtDefaultsRequestListener()
        RestManager.execute(PaymentMainLoadRequest(), requestListener)
        requestListener.showProgressDialog()
    }

    /**
     * On success it builds the beneficiary entirely from paymentData fields, passing null for
     * positions it has no value for. It then switches to NewPaymentSummaryFragment and only
     * afterwards dismisses the progress dialog.
     */
    private inner class BankBicRequestListener : BaseRequestListener<SytyIbanInfo?>(context as Activity, null) {
        override fun dismissLoader() {
            super.dismissLoader()
        }

        override fun onRequestSuccess(result: SytyIbanInfo?) {
            super.onRequestSuccess(result)

            val ben = SytyPlBen(
                paymentData?.benBank1,
                null,
                paymentData?.benBic,
                paymentData?.bankName,
                paymentData?.benAccountCcy,
                paymentData?.corespodentBank,
                paymentData?.corespodentBic,
                paymentData?.benBank2,
                null,
                paymentData?.benCustomer1,
                null,
                null,
                null,
                paymentData?.benAccount,
                null,
                null,
                null,
                paymentData?.paySystem,
                paymentData?.isCountryInEu,
                paymentData?.viaLinkedAcc,
                paymentData?.linkedAcc
            )



            val summaryFragment =
                NewPaymentSummaryFragment(
                    paymentData,
                    ben,
                    isOwnAccount
                )

            (this@PreviewDocumentFragment.activity as MainActivityNewDesign)
                .switchContent(
                    summaryFragment,
                    addToBackStack = true,
                    tag = summaryFragment::class.java.name
                )
            ProgressDialogFragment.dismissLoadingProgress(
                (context as FragmentActivity).supportFragmentManager
            )
        }

        /**
         * Failure only runs the base handling, and the screen stays on the preview.
         */
        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
        }
    }

    /**
     * Drives the first binding of the screen. Success stores the defaults and binds the views.
     * Failure only hides the loader, so the widgets stay unfilled.
     */
    private inner class PmtDefaultsRequestListener :
        BaseRequestListener<SytyPlPaymentMain>(activity, null) {

        override fun onRequestSuccess(result: SytyPlPaymentMain?) {
            super.onRequestSuccess(result)

            dismissLoader()
            // A null result leaves the previous pmtDefaults in place, but the views are still
            // bound.
            if (result != null) {
                paymentData?.pmtDefaults =
                    result
            }
            bindViews()

        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader()
        }
    }
}
