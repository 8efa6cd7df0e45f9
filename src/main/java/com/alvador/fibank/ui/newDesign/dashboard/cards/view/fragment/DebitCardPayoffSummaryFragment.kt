/*
 * Shows the last summary step of a debit card payoff payment: it fills the screen from an
 * UploadPaymentData and sends the payment to be saved, authorized or redirected for PSD2. The
 * constructor values travel through the arguments bundle, and onCreate reads them back before it
 * builds two DocAuthorizationService instances and a SaveTemplateService. onViewCreated binds the
 * views and starts the charges and payment defaults requests. This fragment is the listener for
 * the services' save and authorization results, and each result opens a message dialog. The
 * isClickedPayOffBtn flag, set only by the pay-off button, decides whether closing that dialog
 * clears the whole activity back stack.
 */
package com.alvador.fibank.ui.newDesign.dashboard.cards.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.alvador.fibank.R
import com.alvador.fibank.data.picklist.SytyPlBen
import com.alvador.fibank.data.picklist.SytyPlPaymentMain
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.server.charges.ChargePickupWrp
import com.alvador.fibank.databinding.FragmentDebitCardPayoffSummaryBinding
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.PSD2PostUploadPaymentRequest
import com.alvador.fibank.rest.request.ebank.PaymentMainLoadRequest
import com.alvador.fibank.rest.request.ebank.SavePaymentTmplRequest
import com.alvador.fibank.rest.request.ebank.SavebeneficiaryRequest
import com.alvador.fibank.rest.request.ebank.TypUploadPaymentRequest
import com.alvador.fibank.rest.request.ebank.UploadPaymentRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.login.AuthorizationDlgFragment
import com.alvador.fibank.ui.newDesign.dashboard.home.view.fragment.HomeFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSaveFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSaveSuccessListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener
import com.alvador.fibank.ui.pmt.service.SaveTemplateService
import com.alvador.fibank.util.FibUtilities
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * The primary constructor's values are not read directly later; the init block puts them into
 * arguments and onCreate reassigns the fields from there.
 */
class DebitCardPayoffSummaryFragment(
    var paymentData: UploadPaymentData?,
    private var isFromTemplate: Boolean,
    private var benData: SytyPlBen?,
) : FibFragment(), OnDocAuthSuccessListener, OnDocAuthSaveSuccessListener,
    OnDocAuthSaveFailListener, CompoundButton.OnCheckedChangeListener,
    OnDocAuthFailListener {

    /** Android recreates the screen (a turned phone, a restored process) through this; the payment comes back from the arguments. */
    constructor() : this(null, false, null)

    /**
     * Runs for both constructors, so the bundle always holds the three keys onCreate reads, even
     * if their values are null or false.
     */
    init {
        arguments = Bundle().apply {
            putParcelable("paymentData", paymentData)
            putBoolean("isFromTemplate", isFromTemplate)
            putSerializable("benData", benData)
        }
    }

    /**
     * Assigned in onCreateView; touching it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentDebitCardPayoffSummaryBinding
    /**
     * Handles the payment document itself (pay off and save buttons).
     */
    private var docAuthService: DocAuthorizationService? = null
    private var templateService: SaveTemplateService? = null
    /**
     * Handles the save-as-template and save-beneficiary-as-favourite requests, separate from the
     * payment's own service.
     */
    private var authorizeTemplateService: DocAuthorizationService? = null

    /**
     * True between a pay-off click and its result; the success dialogs pop the back stack only
     * while it is set.
     */
    private var isClickedPayOffBtn: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated without the container, and its root is returned for the fragment to
        // attach.
        mBinding = FragmentDebitCardPayoffSummaryBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding needs mBinding, so it can only happen here, after onCreateView.
        bindAllPaymentTypesViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the bundle is missing, but the init block always sets one.
        with(requireArguments()) {
            paymentData = getParcelable("paymentData")
            isFromTemplate = getBoolean("isFromTemplate")
            benData = getSerializable("benData") as SytyPlBen?
        }
        val fragmentManager1 = childFragmentManager
        val listener: AuthorizationDlgFragment.AuthorizationFragmentListener = getSaveTemplateDlgistener()
        // The template name dialog lives in the child fragment manager, and its authorize click
        // feeds back into authorizeTemplateService.
        templateService = SaveTemplateService(fragmentManager1, listener)

        authorizeTemplateService = DocAuthorizationService(childFragmentManager, requireActivity(), "screen name")
        // Each service is restored from savedInstanceState under its own key, "doc_tmpl_das" here
        // and "doc_auth_das" for the payment service.
        authorizeTemplateService!!.onCreate(savedInstanceState, "doc_tmpl_das")

        val fragmentManager = requireActivity().supportFragmentManager
        docAuthService = DocAuthorizationService(fragmentManager, requireActivity(), "screen name")

        docAuthService = DocAuthorizationService(childFragmentManager, requireActivity(), "screen name")
        docAuthService!!.onCreate(savedInstanceState, "doc_auth_das")
        docAuthService?.onCreate(savedInstanceState, "doc_auth_das")
        // Routes the payment's results to onAuthorizationSuccess, onSaveSuccess and onSaveFail
        // below.
        docAuthService?.setAuthSuccessListener(this)

        docAuthService?.setSaveSuccessListener(this)
        docAuthService?.setSaveFailListener(this)
        // Template and favourite results reach the same callbacks; isClickedPayOffBtn stays false
        // for them, so their dialogs never pop the back stack.
        authorizeTemplateService?.setAuthSuccessListener(this)
        authorizeTemplateService?.setSaveSuccessListener(this)
        authorizeTemplateService?.setSaveFailListener(this)
    }

    private fun getSaveTemplateDlgistener(): AuthorizationDlgFragment.AuthorizationFragmentListener {
        return object : AuthorizationDlgFragment.AuthorizationFragmentListener {
            /**
             * The username argument is taken as the template name; password, systemType and
             * authRule are not used.
             */
            override fun onAuthorizeClick(dialog: DialogFragment?, username: String?, password: String?, systemType: String?, authRule: Enums.UserAuthRule?) {
                if (paymentData != null) {
                    paymentData?.templateName = username
                }
                // Built after templateName is set, so the request carries the name the user
                // entered.
                val savePmtTmplReq = SavePaymentTmplRequest(paymentData)
                authorizeTemplateService?.saveAndAuthorizeDocument(savePmtTmplReq)
                authorizeTemplateService?.setAuthSuccessMsg(getString(R.string.pmt_step5_tmpl_saved_successful))
            }

            /**
             * Cancelling does nothing, and the save-as-template checkbox stays checked.
             */
            override fun onCancelAuthorizeClick(dialog: DialogFragment?) {
            }
        }
    }

    /**
     * Binds the [UploadPaymentData] properties into the views, loads charges and payment defaults
     * and shows or hides fields depending on the payment data.
     */
    private fun bindAllPaymentTypesViews() {
        // Marks steps one and two as completed and step three as current.
        setProgressBar()
        // loadCharges uses paymentData!!, so a null payment throws here before any view is filled.
        loadCharges()

        // For paySystem "INT" this hides value date, expenses, payment system, exchange fee and
        // the favourite card; colour int 0 is fully transparent, so the fee label keeps its space
        // but shows nothing.
        if (paymentData?.paySystem == "INT") {
            mBinding.valueDate?.visibility = View.GONE
            mBinding.valueDateTv?.visibility = View.GONE
            mBinding.expensesTitle?.visibility = View.GONE
            mBinding.expenses?.visibility = View.GONE
            mBinding.tvLblPaymentSystem?.visibility = View.GONE
            mBinding.tvPaymentSystem?.visibility = View.GONE
            mBinding.tvLblExchangeFee?.setTextColor(0)
            mBinding.tvExchangeFee?.visibility = View.GONE
            mBinding.cardViewSaveAsFavourite?.visibility = View.GONE
        }
        // The LOCAL_CL channel hides the same date, expense and fee views but keeps the payment
        // system row and the favourite card.
        if ("LOCAL_CL" == paymentData?.payChannel) {
            mBinding.valueDate?.visibility = View.GONE
            mBinding.valueDateTv?.visibility = View.GONE
            mBinding.expensesTitle?.visibility = View.GONE
            mBinding.expenses?.visibility = View.GONE
            mBinding.tvLblExchangeFee?.setTextColor(0)
            mBinding.tvExchangeFee?.visibility = View.GONE
        }
        // Both branches load the defaults; only the template case also hides the save-as-template
        // card.
        if (isFromTemplate) {
            mBinding.cardViewSaveAsTemplate.visibility = View.GONE
            loadPmtDefaults()
        } else {
            loadPmtDefaults()
        }
        // Unchecked before the listeners are attached further down, so this reset does not fire
        // onCheckedChanged.
        mBinding.saveAsTemplate.isChecked = false
        mBinding.saveAsFavorite.isChecked = false
        setUpToolbar()
        mBinding.cardViewPaymentDetails.visibility = View.GONE
        mBinding.cardViewLiablePerson.visibility = View.GONE

        mBinding.btnPayOff.setOnClickListener {
            // PSD2 accounts not paid via a linked account are redirected to PSD2 authorization.
            if (paymentData?.isRemPsd2Acount ==true && paymentData?.viaLinkedAcc == null) {
                // For an internal PSD2 payment, a currency other than BGN switches paySystem and
                // payChannel to SWIFT (EUR becomes SWIFT, BGN stays unchanged); this changes
                // paymentData itself, so later requests see it too.
                if (paymentData?.isPSDInternal() == true) {
                    if (paymentData?.ccy != "BGN") {
                        paymentData?.paySystem = "SWIFT"
                        paymentData?.payChannel = "SWIFT"
                    }
                }
                // Set before the request goes out so that the success callbacks know this result
                // came from a pay off.
                isClickedPayOffBtn = true
                val request = PSD2PostUploadPaymentRequest(paymentData)
                docAuthService!!.saveAndRedirectPsd2(request)
            } else {
                isClickedPayOffBtn = true
                val pmtRequest = UploadPaymentRequest(paymentData)
                docAuthService?.saveAndAuthorizeDocument(pmtRequest)
            }
        }

        // Saving uses the same PSD2 test to choose the request type but never redirects, and it
        // leaves isClickedPayOffBtn unchanged, so its success dialog does not pop the back stack.
        mBinding.btnSave.setOnClickListener {

            if (paymentData?.isRemPsd2Acount ==true && paymentData?.viaLinkedAcc == null) {
                val request = PSD2PostUploadPaymentRequest(paymentData)
                docAuthService!!.saveDocument(request)
            } else {
                val pmtRequest = UploadPaymentRequest(paymentData)
                docAuthService?.saveDocument(pmtRequest)
            }
        }

        mBinding.tvFromAccountNumber.text = paymentData?.remAccount
        // paymentData!! throws a NullPointerException if the payment is null.
        mBinding.tvBalanceAmount.text = FibUtilities.ndGetAccountingFormat(paymentData!!.remAccountBalance)
        mBinding.ccy.text = paymentData?.remAccountCcy

        mBinding.tvName.text = paymentData?.benCustomer1
        mBinding.tvSendToAccountNumber.text = paymentData?.benAccount
        mBinding.tvBankName.text = paymentData?.benBank1

        mBinding.tvAmountPayment.text = FibUtilities.ndGetAccountingFormat(paymentData!!.amount)
        mBinding.ccyPayment.text = paymentData?.ccy.toString()
        mBinding.tvDescriptionType.text = paymentData?.paymentDet1
        // The SWIFT branch below, or the else branch, overwrites this text.
        mBinding.tvPaymentSystem?.text = paymentData?.paySystemType.toString()
        // SWIFT shows the charges row: chargeWhom "B" means the recipient pays, "O" means the
        // orderer pays, and any other value, including null, means shared expenses; executionType
        // "C" shows express, and anything else shows fast.
        if ("SWIFT" == paymentData?.payChannel) {
            mBinding.valueDate.visibility = View.GONE
            mBinding.valueDateTv.visibility = View.GONE
            mBinding.expensesTitle.visibility = View.GONE
            mBinding.expenses.visibility = View.GONE
            mBinding.tvLblCharges.visibility = View.VISIBLE
            mBinding.tvCharges.visibility = View.VISIBLE
            mBinding.valueDate.visibility = View.GONE
            mBinding.valueDateTv.visibility = View.GONE
            if ("B" == paymentData?.chargeWhom) {
                mBinding.tvCharges.text = getString(R.string.to_recipient)
            } else if ("O" == paymentData?.chargeWhom) {
                mBinding.tvCharges.text = getString(R.string.to_orderer)
            } else {
                mBinding.tvCharges.text = getString(R.string.shared_expenses)
            }
            if ("C" == paymentData?.executionType) {
                mBinding.tvPaymentSystem.text = getString(R.string.value_type_express)
            } else {
                mBinding.tvPaymentSystem.text = getString(R.string.value_type_fast)
            }
        } else {
            // Shows the enum constant's name, or no text when paySystemType is null.
            mBinding.tvPaymentSystem.text = paymentData?.paySystemType?.name
        }
        mBinding.tvExecutionDate.text = FibUtilities.dateToShortDate(paymentData?.dateOfExecution)

        // Attached last, after the checkboxes are reset, so only user taps reach onCheckedChanged.
        mBinding.saveAsTemplate.setOnCheckedChangeListener(this)
        mBinding.saveAsFavorite.setOnCheckedChangeListener(this)
    }

    private fun loadPmtDefaults() {
        val listener = PmtDefaultsRequestListener()
        RestManager.execute(PaymentMainLoadRequest(), listener)
        // The progress dialog opens right after the request is queued; the listener closes it on
        // both success and failure.
        listener.showProgressDialog()
    }

    private fun loadCharges() {
        // No loader is shown for charges; the fee row stays as the layout defines it until the
        // result arrives.
        RestManager.execute(TypUploadPaymentRequest(paymentData!!), ChargesRequestListener())
    }

    override fun onSaveFail(msgStatus: MessageStatus?) {
        // Cleared so that a later plain save cannot pop the back stack because of an earlier
        // failed pay off.
        isClickedPayOffBtn = false
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            msgStatus?.message,
            ProgressDialogFragment.ProgressDialogType.UserMessage,
            {
            },
            null,
            getString(R.string.yes_btn),
            true,
            true
        )
    }

    /**
     * Shows the server message; the action runs when the user confirms the dialog.
     */
    override fun onSaveSuccess(msgStatus: MessageStatus?) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            msgStatus?.message,
            ProgressDialogFragment.ProgressDialogType.UserMessage,
            {
                if (isClickedPayOffBtn) {
                    val supportFragmentManager = activity?.supportFragmentManager!!
                    // The count is read once and one pop is queued per entry (for example, three
                    // entries give three popBackStack calls), which empties the activity's back
                    // stack after a pay off.
                    var backStackEntryCount = supportFragmentManager.backStackEntryCount
                    while (backStackEntryCount > 0) {
                        activity?.supportFragmentManager!!.popBackStack()
                        backStackEntryCount--
                    }
                    isClickedPayOffBtn = false
                }
            },
            null,
            getString(R.string.yes_btn),
            true,
            true
        )
    }

    /**
     * Same flow as onSaveSuccess, for a document that was also authorized; only the eighth dialog
     * argument differs.
     */
    override fun onAuthorizationSuccess(msgStatus: MessageStatus?, password: String?) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            msgStatus?.message,
            ProgressDialogFragment.ProgressDialogType.UserMessage,
            {
                if (isClickedPayOffBtn) {
                    val supportFragmentManager = activity?.supportFragmentManager!!
                    var backStackEntryCount = supportFragmentManager.backStackEntryCount
                    while (backStackEntryCount > 0) {
                        activity?.supportFragmentManager!!.popBackStack()
                        backStackEntryCount--
                    }
                    isClickedPayOffBtn = false
                }
            },
            null,
            getString(R.string.yes_btn),
            false,
            true
        )
    }

    /**
     * Only reacts to a box being checked, never unchecked; the favourite request is built from
     * benData as restored in onCreate, even if that is null.
     */
    override fun onCheckedChanged(buttonId: CompoundButton?, isChecked: Boolean) {
        // Save as template or save the beneficiary as favourite.
        if (buttonId?.id == R.id.saveAsTemplate && isChecked) templateService?.showDialog() else if (buttonId?.id == R.id.saveAsFavorite && isChecked) authorizeTemplateService!!.saveAndAuthorizeDocument(SavebeneficiaryRequest(benData))
    }

    override fun onAuthorizationFail(msgStatus: MessageStatus?) {
        TODO("Not yet implemented")
    }

    // Listeners.

    private inner class PmtDefaultsRequestListener : BaseRequestListener<SytyPlPaymentMain>(activity, null) {
        /**
         * The defaults are stored only when the result is non-null, but tvInfo is refreshed in
         * both cases from payChannelDesc.
         */
        override fun onRequestSuccess(result: SytyPlPaymentMain?) {
            super.onRequestSuccess(result)
            dismissLoader()
            if (result != null) {
                paymentData?.pmtDefaults = result
            }
            mBinding.tvInfo.text = paymentData?.payChannelDesc
        }

        /**
         * A failure only closes the loader; pmtDefaults keeps whatever value it had.
         */
        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader()
        }

    }

    /**
     * Writes nothing when the result is null; otherwise the inner wrapper and its total are
     * force-unwrapped and throw if either is null.
     */
    private inner class ChargesRequestListener : BaseRequestListener<ChargePickupWrp>(activity, null) {
        override fun onRequestSuccess(result: ChargePickupWrp?) {
            super.onRequestSuccess(result)
            if (result != null) {
                // The text is the formatted total charge in the debit currency, a space, and the
                // debit currency code.
                mBinding.tvPaymentFee.text = FibUtilities.getAccountingFormat(result.chargePickupWrp!!.totalChargeDrCcy!!) + " " + result.chargePickupWrp!!.drCcy
            }
        }
    }

    private fun setProgressBar() {
        mBinding.progressBarCustom.progressStateOne.setImageResource(R.drawable.ic_progress_completed_stage)
        mBinding.progressBarCustom.progressStateTwo.setImageResource(R.drawable.ic_progress_completed_stage)
        mBinding.progressBarCustom.progressStateThree.setImageResource(R.drawable.ic_progress_current_stage)
        // Colours the connectors after steps one and two to match their completed icons.
        mBinding.progressBarCustom.progressBarStateOne.setBackgroundColor(resources.getColor(R.color.secondary_blue))
        mBinding.progressBarCustom.progressBarStateTwo.setBackgroundColor(resources.getColor(R.color.secondary_blue))
    }

    private fun setUpToolbar() {
        // The toolbar is changed only inside MainActivityNewDesign; in any other host the back and
        // cancel actions get no handlers from here.
        if (activity is MainActivityNewDesign) {
            // Hides the bottom navigation and its divider and shows the second toolbar variant
            // with a back arrow and a close icon.
            val bottomNavigationView = requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation)
            bottomNavigationView.visibility = View.GONE
            val clBottomDivider = requireActivity().findViewById<ConstraintLayout>(R.id.clBottomDivider)
            clBottomDivider.visibility = View.GONE
            val clToolbar = requireActivity().findViewById<ConstraintLayout>(R.id.clToolbar)
            clToolbar.visibility = View.VISIBLE
            val visibleTitle = requireActivity().findViewById<TextView>(R.id.tvToolBarTitle)
            visibleTitle.visibility = View.GONE
            val visibleBackImage = requireActivity().findViewById<ImageView>(R.id.ivToolbarBack)
            visibleBackImage.visibility = View.VISIBLE
            val toolBarTwoTitle = requireActivity().findViewById<TextView>(R.id.tvToolBarTitleTwo)
            toolBarTwoTitle.visibility = View.VISIBLE
            val toolBarIconTwo = requireActivity().findViewById<ImageView>(R.id.ivToolBarIconTwo)
            toolBarIconTwo.visibility = View.VISIBLE

            toolBarTwoTitle.setText(R.string.vignette_route_passes_summary)
            toolBarIconTwo.setImageResource(R.drawable.iv_cancel_x)

            // Back pops a single entry, returning to the previous payment step.
            visibleBackImage.setOnClickListener {
                activity?.supportFragmentManager?.popBackStack()
            }
            // Close asks for confirmation first; accepting replaces the content with a new
            // HomeFragment and leaves the payment flow.
            toolBarIconTwo.setOnClickListener {
                ProgressDialogFragment.showLoadingProgress(
                    fragmentManager,
                    null,
                    getString(R.string.exit_payment_process),
                    ProgressDialogFragment.ProgressDialogType.CancelAccept,
                    {
                        // The cast is safe to force here because this handler is only set when the
                        // activity is a MainActivityNewDesign.
                        val mainActivity = activity as MainActivityNewDesign?
                        mainActivity!!.switchContent(HomeFragment(),
                            true,HomeFragment::class.java.name )
                    },
                    null,
                    getString(R.string.cancel),
                    getString(R.string.yes_btn),
                    true,
                    true
                )
            }
        }
    }
}
