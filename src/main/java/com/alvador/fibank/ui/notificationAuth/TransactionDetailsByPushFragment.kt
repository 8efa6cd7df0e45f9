/*
 * Shows one transaction received by push and lets the user confirm or cancel it, then closes the
 * app. The transaction and a logged-in flag travel in the fragment arguments and are read back in
 * onCreate. They feed two DocAuthorizationService instances: one confirms, the other is set to the
 * CANCEL event. The confirm button, cancel button and close icon each pass a password derived from
 * detailsJson and TokenPreferences.pint, plus a shared MessageStatusImpl, to one of the services.
 * Both services report back through this fragment's fail and success listeners, and either result
 * ends in finishPushProcess.
 */
package com.alvador.fibank.ui.notificationAuth

import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.FibApplication
import com.alvador.fibank.R
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.processws.AuthorizationData
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.save.MessageStatusImpl
import com.alvador.fibank.data.save.MigratedDocMulti
import com.alvador.fibank.etoken.store.TokenPreferences
import com.alvador.fibank.rest.request.ebank.TransactionDetail
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener

/**
 * The constructor parameters are vars because onCreate overwrites them with the values read from
 * the arguments bundle.
 */
class TransactionDetailsByPushFragment(private var transactionDetail: TransactionDetail, private var isUserLoggedIn: Boolean) : FibFragment(), OnDocAuthFailListener, OnDocAuthSuccessListener {

    /** Android recreates the screen (a turned phone, a restored process) through this; the transaction and the log-in flag come back from the arguments. */
    constructor() : this(TransactionDetail(), false)

    init {
        // Written in init so every instance, including one built by the no-argument constructor,
        // has an arguments bundle for onCreate to read.
        arguments = Bundle().apply { putParcelable("transactionDetail", transactionDetail); putBoolean("isUserLoggedIn", isUserLoggedIn) }
    }

    private var docAuthService: DocAuthorizationService? = null
    private var docCancelService: DocAuthorizationService? = null
    /**
     * Set by the cancel button and the close icon, so that a later success is reported as a
     * cancelled operation.
     */
    private var cancelBtnIsClicked: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the bundle holds no transactionDetail.
        transactionDetail = requireArguments().getParcelable<TransactionDetail>("transactionDetail")!!
        isUserLoggedIn = requireArguments().getBoolean("isUserLoggedIn")

        docAuthService = DocAuthorizationService(childFragmentManager, requireActivity(), "PUSH_AUTH").also {
            it.onCreate(savedInstanceState, "doc_auth_das")
            it.setAuthFailListener(this)
            it.setAuthSuccessListener(this)
            // Starts with only the first detail's docId. A null details list gives a null docId,
            // and an empty list throws here.
            it.setMigratedDocsToAuthorize(arrayOf(MigratedDocMulti(transactionDetail.details?.get(0)?.docId)))
        }

        docCancelService = DocAuthorizationService(childFragmentManager, requireActivity(), "PUSH_AUTH").apply {
            // The event is set before onCreate, and each service gets its own key next to
            // savedInstanceState.
            setAuthEvent(AuthorizationData.Event.CANCEL)
            onCreate(savedInstanceState, "doc_save_calce_das")
            setAuthFailListener(this@TransactionDetailsByPushFragment)
            setAuthSuccessListener(this@TransactionDetailsByPushFragment)
            setMigratedDocsToAuthorize(arrayOf(MigratedDocMulti(transactionDetail.details?.get(0)?.docId)))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.transaction_details_by_push_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        actionBar?.hide()

        // Each field adds a line break, its name, and its value in bold black. For example, fields
        // Amount/100 and Payee/Ann give "<br>Amount: <font color=black><b>100</b></font><br>Payee:
        // <font color=black><b>Ann</b></font>".
        transactionDetail.details?.get(0)?.details?.let {
            var text = ""
            it.forEach { field ->
                text += "<br>" + field.fldName + ": <font color=black><b>" + field.fldDesc + "</b></font>"
            }
            // FROM_HTML_MODE_LEGACY needs API 24. On older versions pushKey1 keeps whatever the
            // layout gives it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                requireView().findViewById<TextView>(R.id.pushKey1).text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
            }
        }

        // A single status object is shared by all three click handlers, so a refNo set by confirm
        // is still there for a later cancel.
        val msgStatus = MessageStatusImpl(Enums.UserAuthRule.PushAuthorization)

        val tokenService = (requireActivity().application as FibApplication).diContainer.tokenService

        requireView().findViewById<Button>(R.id.confirm_button).setOnClickListener {
            // When pint is null, passwordData is null and a null password is passed on.
            val passwordData = TokenPreferences.pint?.let {
                tokenService.generateOtpDecryptedProcess(transactionDetail.detailsJson, it)
            }
            // For multi-sign, every doc of the first detail replaces the single doc set in
            // onCreate. The cancel service gets the same list so a later cancel covers the same
            // docs.
            if (transactionDetail.isMultiSign == "Y") {

                val toSign = mutableListOf<MigratedDocMulti>()
                transactionDetail.details!![0].docs!!.forEach { doc ->
                    toSign.add(MigratedDocMulti(doc.docId))
                }

                docAuthService!!.setMigratedDocsToAuthorize(toSign.toTypedArray())

                docCancelService?.setMigratedDocsToAuthorize(toSign.toTypedArray())
            } else {
                // For a single document, the first detail's docId goes into the status as the
                // reference number.
                msgStatus.refNo = transactionDetail.details?.get(0)?.docId
            }

            docAuthService!!.authorizeForPushWithCustId(passwordData?.second, msgStatus,
                transactionDetail.custId)
        }
        // Computed once when the view is created, then reused by both the cancel button and the
        // close icon.
        val passwordData = TokenPreferences.pint?.let {
            tokenService.generateOtpDecryptedProcess(transactionDetail.detailsJson, it)
        }
        requireView().findViewById<Button>(R.id.cancel_button).setOnClickListener {
            // Set before the request starts, so it is already true when the shared success
            // listener runs.
            cancelBtnIsClicked = true
            if (transactionDetail.isMultiSign == "Y") {
                val toSign = mutableListOf<MigratedDocMulti>()
                transactionDetail.details!![0]!!.docs!!.forEach { doc ->
                    toSign.add(MigratedDocMulti(doc.docId))
                }

                docCancelService?.setMigratedDocsToAuthorize(toSign.toTypedArray())
            }
            docCancelService!!.authorizeForPushWithCustId(passwordData?.second,  msgStatus,
                transactionDetail.custId)
            // After the cancel request is sent, the confirm service's event is switched to
            // CANCEL_SAVE.
            docAuthService!!.setAuthEvent(AuthorizationData.Event.CANCEL_SAVE)
        }


        requireView().findViewById<ImageView>(R.id.closeButton).setOnClickListener() {
            cancelBtnIsClicked = true
            if (transactionDetail.isMultiSign == "Y") {
                val toSign = mutableListOf<MigratedDocMulti>()
                transactionDetail.details!![0]!!.docs!!.forEach { doc ->
                    toSign.add(MigratedDocMulti(doc.docId))
                }

                docCancelService?.setMigratedDocsToAuthorize(toSign.toTypedArray())
            }
            // Unlike the cancel button, this call passes no custId.
            docCancelService!!.authorizeForPush(passwordData?.second, msgStatus)
            docAuthService!!.setAuthEvent(AuthorizationData.Event.CANCEL_SAVE)
        }
    }

    override fun onStart() {
        super.onStart()
        // Both services receive the lifecycle start.
        docAuthService?.onStart()
        docCancelService?.onStart()
    }

    /**
     * Failures from either service show the message with an OK button, and pressing it ends the
     * process.
     */
    override fun onAuthorizationFail(msgStatus: MessageStatus?) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager, null, msgStatus?.message, getString(R.string.ok_for_bg_qa)
        ) {
            finishPushProcess()
        }
    }

    override fun onAuthorizationSuccess(msgStatus: MessageStatus?, password: String?) {

        var msg = msgStatus?.message
        // Both services share this listener, so the flag is the only way to tell a cancel from a
        // confirm.
        if(cancelBtnIsClicked) {
            msg = getString(R.string.canseled_operation)
        }
        ProgressDialogFragment.showLoadingProgress(fragmentManager, null, msg, ProgressDialogFragment.ProgressDialogType.UserMessage, {}, false, true)
        // Runs for 3000 ms with empty 1000 ms ticks, then finishes, leaving the message on screen
        // for three seconds.
        object: CountDownTimer(3000, 1000){
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                finishPushProcess()
            }

        }.start()
    }

    private fun finishPushProcess() {
        // A user who was not logged in has session data cleared first. Both branches then close
        // every activity in the task and exit the process.
        if (!isUserLoggedIn) {
            ConfigBeans.getInstance().sessionManager.clearDataAndLogout()
            requireActivity().finishAffinity()
            System.exit(0)
        } else {
            requireActivity().finishAffinity()
            System.exit(0)
        }
    }
}
