/*
 * Drives the last step of the new payment flow, where the user reviews a payment and then sends
 * it, saves it, or stores it as a template or favourite beneficiary. The layout is chosen once in
 * onCreateView: budget payments get a document list with swipe-to-edit and delete, and all others
 * get the general summary; which of the two binding fields is non-null tells every later method
 * which layout is active. Views are filled from the shared paymentData, which this class also
 * changes (remitter account, budget rows, charges, template name, PSD2 routing) before passing it
 * on in requests. A charge request fills the fee widget, while send and save go through
 * DocAuthorizationService, whose callbacks come back here and read isClickedSendMoneyBtn and
 * isSaveBtnPressed to pick the message and decide whether to clear the back stack. onCreate builds
 * the services before the view exists, because every button handler bound later relies on them.
 */
package com.alvador.fibank.ui.newDesign.payment.step3

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.picklist.SytyPlBen
import com.alvador.fibank.data.picklist.SytyPlPaymentMain
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.pmt.TypUplPayBudjTbl
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.query.custbal.BalCustMain
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.server.charges.ChargePickupWrp
import com.alvador.fibank.data.server.charges.ChargePickupWrpPartResponse
import com.alvador.fibank.databinding.BudgetPaymentSummaryFragmentBinding
import com.alvador.fibank.databinding.FragmentNewPaymentSummaryBinding
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.PSD2PostUploadPaymentRequest
import com.alvador.fibank.rest.request.ebank.PaymentMainLoadRequest
import com.alvador.fibank.rest.request.ebank.SavePaymentTmplRequest
import com.alvador.fibank.rest.request.ebank.SavebeneficiaryRequest
import com.alvador.fibank.rest.request.ebank.TypUploadPaymentRequest
import com.alvador.fibank.rest.request.ebank.UploadPaymentRequest
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.dashboard.home.view.adapter.MyAccountBottomSheetAdapter
import com.alvador.fibank.ui.newDesign.dashboard.home.view.interface_home.PrimaryAccountSelectInterface
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.payment.service.AuthorizationTemplateDlgFragment
import com.alvador.fibank.ui.newDesign.payment.service.SaveTemplateService
import com.alvador.fibank.ui.newDesign.payment.step1.budgetPayment.NewPaymentBudgetFragment
import com.alvador.fibank.ui.newDesign.payment.step2.NewPaymentDetailsFragment
import com.alvador.fibank.ui.newDesign.payment.step3.adapter.BudgetDocumentsAdapter
import com.alvador.fibank.ui.newDesign.widgets.FeesInformationWidget
import com.alvador.fibank.ui.newDesign.widgets.FromAccountWidget
import com.alvador.fibank.ui.newDesign.widgets.MyButtonClickListener
import com.alvador.fibank.ui.newDesign.widgets.SwipeToEditAndDeleteCallback
import com.alvador.fibank.ui.open_close_account_deposit.open.ChooseAccountDepositFragment
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSaveFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSaveSuccessListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener
import com.alvador.fibank.util.FibUtilities
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.ArrayList

/**
 * paymentData is read by every binding method and changed in place by the send, account-selection
 * and document-deletion paths. It is also handed on, as the same object, to the edit screens.
 * benData is only used for the favourite-beneficiary request and for those edit screens.
 * isOwnAccount hides the favourite option for internal transfers and is passed to the send-to
 * widget.
 */
class NewPaymentSummaryFragment(
    var paymentData: UploadPaymentData?,
    private var benData: SytyPlBen?,
    private val isOwnAccount: Boolean
) : Fragment(), OnDocAuthSuccessListener,
    OnDocAuthSaveSuccessListener, OnDocAuthSaveFailListener, CompoundButton.OnCheckedChangeListener,
    OnDocAuthFailListener, PrimaryAccountSelectInterface, MyButtonClickListener
{

    // Carries the payment itself: send uses saveAndAuthorizeDocument or saveAndRedirectPsd2, save
    // uses saveDocument. It reports auth success, save success and save failure to this fragment,
    // but not auth failure.
    private var docAuthService: DocAuthorizationService? = null
    // Wraps the template-name dialog; its listener comes from getSaveTemplateDlgistener and it is
    // opened from onCheckedChanged.
    private var templateService: SaveTemplateService? = null
    // Wraps the favourite dialog, which is shown without a name field; its listener comes from
    // getSaveFavorites.
    private var favouritesService: SaveTemplateService? = null
    // Sends SavePaymentTmplRequest once the template dialog is confirmed; it is built with the
    // screen name from getAuthScreenName.
    private var authorizeTemplateService: DocAuthorizationService? = null
    // Sends SavebeneficiaryRequest for the favourite option. It is the only service that reports
    // authorization failures to onAuthorizationFail.
    private var authorizeFavouriteService: DocAuthorizationService? = null
    // Fee widget of the budget layout; it stays null while the general layout is active, so
    // showCharges can call setup on both widgets and only the shown one is filled.
    private var paymentFeesBudget: FeesInformationWidget? = null
    private var paymentFeesAllPaymentTypes: FeesInformationWidget? = null
    // onCreateView inflates exactly one of these two bindings, so a null check on either one tells
    // which layout is in use.
    private var mBindingBudget: BudgetPaymentSummaryFragmentBinding? = null
    private var mBindingAllPaymentTypes: FragmentNewPaymentSummaryBinding? = null
    // Cached charge response. loadCharges only sends its request while this is null, so rebinding
    // on resume does not query the server again; a failed request leaves it null, so the next
    // binding retries.
    private var charges: ChargePickupWrpPartResponse? = null
    // Set just before a send request, so the success callbacks show the payment-success text and,
    // after a delay, pop the whole back stack. It is cleared inside those delayed blocks.
    private var isClickedSendMoneyBtn: Boolean = false
    private var isClickedTemplatesBtn: Boolean = false
    // Only assigned in openBottomSheetPrimaryAccount. selectedAccount dismisses it, which works
    // because account selection only comes from that sheet's adapter.
    private lateinit var dialogBottomSheetPrimary: BottomSheetDialog
    private var accInfoList: BalCustMain? = null
    // Filled in onViewCreated from the session account list: categories CA and CC go here, all
    // others into bottomSheetMyDeposit. The combined list below keeps accounts ahead of deposits
    // and is the source for filterRemitterAccounts.
    private val bottomSheetMyAccount = ArrayList<BalCustAcc>()
    private val bottomSheetMyDeposit = ArrayList<BalCustAcc>()
    private val bottomSheetMyAccountAndDeposits = ArrayList<BalCustAcc>()
    // Always holds a non-null value, so the null checks in setDocumentsAdapter and
    // openBottomSheetPrimaryAccount always create their adapters.
    private val connection: String? = "connection"
    // Incremented by the template checkbox touch listener and set back to 0 when the template
    // dialog opens in onCheckedChanged.
    private var touchCount = 0
    // Set by the general layout's save button, so the success callbacks replace the server message
    // with the saved-payment text and clear the back stack after the delay.
    private var isSaveBtnPressed = false
    // Budget document rows that have a non-null amount, copied from paymentData in
    // bindBudgetViews. Its positions are the ones the documents adapter and the delete handler
    // index into.
    private var budjInfo = arrayOf<TypUplPayBudjTbl>()
    private var documentsAdapter: BudgetDocumentsAdapter? = null
    // Rows removed by swipe-delete. deleteRemovedDocuments subtracts them from budjInfo by
    // equality, and their positions go to paymentData.setDeletedDocuments when the user leaves the
    // screen.
    private val deletedDocuments = arrayListOf<TypUplPayBudjTbl>()
    private val deletedDocumentsIndex = arrayListOf<Int>()
    // Read from the "isFromDebit" argument, and 0 when there are no arguments. A value of 1
    // relabels the send button and lets the user change the source account. It also makes back and
    // close pop every back stack entry, and swaps the cancel icon for an edit action.
    private var isFromDebitCard = 0
    // Set to true once a delete leaves exactly one visible document; the swipe helper is then
    // rebuilt after this flag changes.
    var isLastElement = false

    // Kept as a field, not a local, so selectedAccount can refresh the widget after the user picks
    // another source account.
    var fromAccountAllPaymentTypes: FromAccountWidget? = null

    // Builds all authorization and dialog services before any view exists. Each
    // DocAuthorizationService gets its own key for savedInstanceState, so the three instances do
    // not share restored state.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getSaveTemplateDlgistener always returns a listener object, so the let always runs and
        // templateService is non-null after onCreate.
        getSaveTemplateDlgistener()?.let {
            templateService = SaveTemplateService(
                parentFragmentManager,
                it
            )
        }

        getSaveFavorites()?.let {
            favouritesService = SaveTemplateService(
                parentFragmentManager,
                it
            )
        }

        // The favourite service registers this fragment for all four result callbacks, including
        // auth failure.
        authorizeFavouriteService =
            DocAuthorizationService(childFragmentManager, requireActivity(), "SAVE_BEN")
        authorizeFavouriteService!!.onCreate(savedInstanceState, "new_ben_tmpl_das")
        authorizeFavouriteService!!.setSaveFailListener(this)
        authorizeFavouriteService!!.setSaveSuccessListener(this)
        authorizeFavouriteService!!.setAuthFailListener(this)
        authorizeFavouriteService!!.setAuthSuccessListener(this)

        // getAuthScreenName returns a fixed non-null string and the activity is attached by
        // onCreate, so both lets run and the non-null assertion on the next line holds.
        authorizeTemplateService =
            getAuthScreenName()?.let { activity?.let { hostActivity ->
                DocAuthorizationService(
                    childFragmentManager,
                    hostActivity, it) } }
        authorizeTemplateService!!.onCreate(savedInstanceState, "doc_tmpl_das")

        // The payment service listens for auth success, save success and save failure. It never
        // registers for auth failure, so onAuthorizationFail is not reached through it.
        docAuthService = DocAuthorizationService(childFragmentManager, requireActivity(), "screen name")
        docAuthService!!.onCreate(savedInstanceState, "doc_auth_das")
        docAuthService?.onCreate(savedInstanceState, "doc_auth_das")
        docAuthService?.setAuthSuccessListener(this)
        docAuthService?.setSaveSuccessListener(this)
        docAuthService?.setSaveFailListener(this)
        // The template service shares the same success and save-failure handlers as the payment
        // service, so those handlers tell the cases apart only by the click flags and the message
        // text.
        authorizeTemplateService?.setAuthSuccessListener(this)
        authorizeTemplateService?.setSaveSuccessListener(this)
        authorizeTemplateService?.setSaveFailListener(this)
    }

    // paymentData must be non-null here, because the first branch asserts it.
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Budget payments, and payment types PP or PPC compared ignoring case, get the budget
        // layout; every other type gets the general layout. For example, a paymentType of "ppc"
        // with isBudget false still selects the budget layout.
        return when {
            paymentData!!.isBudget -> {
                mBindingBudget = BudgetPaymentSummaryFragmentBinding.inflate(layoutInflater)
                mBindingBudget!!.root
            }
            else -> {
                when {
                    "PP".equals(paymentData?.paymentType, true) ||
                            "PPC".equals(paymentData?.paymentType, true) -> {
                        mBindingBudget = BudgetPaymentSummaryFragmentBinding.inflate(layoutInflater)
                        mBindingBudget!!.root
                    }
                    // MP and FP use the general summary layout too
                    "MP".equals(paymentData?.paymentType, true) ||
                            "FP".equals(paymentData?.paymentType, true) -> {
                        mBindingAllPaymentTypes = FragmentNewPaymentSummaryBinding.inflate(layoutInflater)
                        mBindingAllPaymentTypes!!.root
                    }
                    else -> {
                        mBindingAllPaymentTypes = FragmentNewPaymentSummaryBinding.inflate(layoutInflater)
                        mBindingAllPaymentTypes!!.root
                    }
                }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt returns 0 when the key is missing, so only an explicit 1 switches on the
        // debit-card behaviour.
        if(arguments != null)
            isFromDebitCard = requireArguments().getInt("isFromDebit")

        // The general layout first loads payment defaults from the server, and its listener then
        // binds the views. The budget layout binds directly, because it needs no defaults.
        if (mBindingAllPaymentTypes?.root != null) {
            loadPmtDefaults()
        } else if (mBindingBudget?.root != null) {
            bindBudgetViews()
        }

        // The session account list must be non-null, because it is asserted on every access. Each
        // account lands in exactly one of the two lists by its category, and the combined list is
        // rebuilt in accounts-then-deposits order.
        accInfoList = ConfigBeans.getInstance().sessionManager.accountsList
        for (i in 0 until accInfoList!!.acc.size) {
            if (accInfoList!!.acc[i].category == "CA" || accInfoList!!.acc[i].category == "CC") {
                bottomSheetMyAccount.add(accInfoList!!.acc[i])
            } else {
                bottomSheetMyDeposit.add(accInfoList!!.acc[i])
            }
        }
        bottomSheetMyAccountAndDeposits.clear()
        bottomSheetMyAccountAndDeposits.addAll(bottomSheetMyAccount)
        bottomSheetMyAccountAndDeposits.addAll(bottomSheetMyDeposit)
    }

    // Runs on every return to this screen, including coming back from the budget edit step. The
    // checkboxes are unchecked first, so a template or favourite choice never carries over. The
    // active layout is then rebound from the current paymentData.
    override fun onResume() {
        super.onResume()
        setUpToolbar()

        // These programmatic resets do not open any dialog, because onCheckedChanged only reacts
        // to a checkbox that is both checked and pressed.
        mBindingBudget?.saveAsTemplate?.isChecked = false
        mBindingBudget?.saveAsFavorite?.isChecked = false

        mBindingAllPaymentTypes?.saveAsTemplate?.isChecked = false
        mBindingAllPaymentTypes?.saveAsFavorite?.isChecked = false

        if (mBindingBudget != null)
            bindBudgetViews()
        if (mBindingAllPaymentTypes != null)
            bindAllPaymentTypesViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stores false under S_NOT_COMING_FROM_SUMMARY when this screen is destroyed, whatever way
        // it was left.
        FibPrefsManager.putBoolean(context, "S_NOT_COMING_FROM_SUMMARY", false)
    }

    private fun bindAllPaymentTypesViews() {
        // The back callback is tied to viewLifecycleOwner, so it is removed together with the
        // view. Before leaving, it hands the deleted row positions to paymentData and rewrites the
        // budget rows.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    paymentData!!.setDeletedDocuments(deletedDocumentsIndex)
                    deleteRemovedDocuments()
                    if(isFromDebitCard == 1) {

                        // popBackStack queues one pop per call, so calling it backStackEntryCount
                        // times returns to the root. For example, with 4 entries there are four
                        // queued pops; any other flow removes only this screen.
                        var s = activity?.supportFragmentManager?.backStackEntryCount ?: 0
                        for (i in 0 until s) {
                                activity?.supportFragmentManager?.popBackStack()
                        }
                    }
                    else
                        activity?.supportFragmentManager?.popBackStack()
                }
            })


        // A remitter account without a role can only be saved, so the send button is hidden and
        // save is styled as the main blue button.
        if (paymentData != null && paymentData!!.isRemAccWithRoleEmpty) {
            mBindingAllPaymentTypes?.btnSendMoney?.visibility = View.GONE
            mBindingAllPaymentTypes?.btnSave?.setBackgroundResource(R.drawable.blue_button_background)
            mBindingAllPaymentTypes?.btnSave?.setTextColor(Color.WHITE)
        }

        fromAccountAllPaymentTypes = mBindingAllPaymentTypes?.cardViewFromAccount

        fromAccountAllPaymentTypes!!.setContext(requireContext())

        // Missing name, account or currency is shown as an empty string. The balance is asserted
        // non-null because it goes straight into the accounting formatter.
        fromAccountAllPaymentTypes!!.setup(
            paymentData?.remAccountName?:"",
            paymentData?.remAccount?:"",
            FibUtilities.ndGetAccountingFormat(paymentData!!.remAccountBalance),
            paymentData?.remAccountCcy?:""
        )

        paymentFeesAllPaymentTypes = mBindingAllPaymentTypes?.cardViewPaymentFee

        paymentFeesAllPaymentTypes!!.setContext(requireContext())

        val sendToWidget = mBindingAllPaymentTypes?.cardViewSendTo
        sendToWidget!!.setContext(requireContext())

        // P2P payments hide the template, favourite and save options. The send-to widget then gets
        // benCustomer2 as its second line and the beneficiary account as a separate argument, with
        // the final flag set to true.
        if (paymentData?.paySystem == "P2P") {
            mBindingAllPaymentTypes?.cardViewSaveAsFavourite?.visibility = View.GONE
            mBindingAllPaymentTypes?.cardViewSaveAsTemplate?.visibility = View.GONE
            mBindingAllPaymentTypes?.btnSave?.visibility = View.GONE

            sendToWidget.setup(
                paymentData?.benCustomer1 ?: "",
                paymentData!!.benCustomer2,
                paymentData!!.benBank1,
                FibUtilities.ndGetAccountingFormat(paymentData!!.benAccountBalance),
                paymentData!!.benAccountCcy,
                paymentData?.benAccount, isOwnAccount, true
            )

        } else {
            // For non-P2P payments the beneficiary account goes into the second slot and the
            // separate account argument is null.
            sendToWidget.setup(
                paymentData?.benCustomer1 ?: "",
                paymentData!!.benAccount,
                paymentData!!.benBank1,
                FibUtilities.ndGetAccountingFormat(paymentData!!.benAccountBalance),
                paymentData!!.benAccountCcy,
                null,
                isOwnAccount,
                false
            )
        }

        val detailsWidget = mBindingAllPaymentTypes?.details
        detailsWidget!!.setContext(requireContext())

        // Maps the payment system to its label; any value other than Bisera or Blink, null
        // included, gets the rings label.
        val paySystem = when (paymentData?.paySystemType) {
            Enums.PaySystem.Bisera -> {
                getString(R.string.pmt_system_bisera)

            }
            Enums.PaySystem.Blink -> {
                getString(R.string.pmt_system_blink)
            }
            else -> {
                getString(R.string.pmt_system_rings)
            }
        }

        // Picks the charges label from chargeWhom; any value other than the two constants, null
        // included, gets the shared-expenses label.
        val expenseWho = when (paymentData?.chargeWhom) {
            Enums.CHARGE_BENEFICIARY -> {
                getString(R.string.at_ordering_party_expense)
            }
            Enums.CHARGE_ORDER -> {
                getString(R.string.at_beneficiary_expense)
            }
            else -> {
                getString(R.string.shared_expenses)
            }
        }

        // Only execution type "C" gets the express label; every other value, null included, gets
        // the fast label.
        val valueType = if (paymentData?.executionType == "C") {
            getString(R.string.value_type_express)
        } else {
            getString(R.string.value_type_fast)
        }

        // The payment channel decides which setup overload fills the details widget. A channel
        // other than INT, LOCAL_CL or SWIFT leaves that widget unfilled.
        when (paymentData?.payChannel) {
            "INT" -> {
                val benName = getString(R.string.internal_transfer)
                // For a transfer between the user's own accounts, saving the beneficiary as a
                // favourite is hidden.
                if(isOwnAccount)
                    mBindingAllPaymentTypes?.cardViewSaveAsFavourite?.visibility = View.GONE
                detailsWidget.setup(
                    FibUtilities.ndGetAccountingFormat(paymentData!!.amount),
                    paymentData?.ccy.toString(), paymentData!!.paymentDet1, benName,
                    FibUtilities.dateToShortDate(paymentData?.dateOfExecution)
                )
            }
            "LOCAL_CL" -> {
                val benName = getString(R.string.interbank_transfer)
                detailsWidget.setup(
                    FibUtilities.ndGetAccountingFormat(paymentData!!.amount),
                    paymentData?.ccy.toString(), paymentData!!.paymentDet1, benName, paySystem,
                    FibUtilities.dateToShortDate(paymentData?.dateOfExecution),
                    paymentData?.paySystem.equals("P2P", false)
                )
            }
            "SWIFT" -> {
                // benAccount must be non-null for SWIFT. The flag is true when the text "BG"
                // appears anywhere in the account, for example an account that starts with BG.
                val withConstanta = paymentData?.benAccount!!.contains("BG")
                val benName = getString(R.string.foreign_currency_translation)

                // A missing rate negotiation is shown as the formatted rate of 0.0; the rate code
                // is passed through unchanged, even when it is null.
                detailsWidget.setup(
                    withConstanta, FibUtilities.ndGetAccountingFormat(paymentData!!.amount),
                    paymentData?.ccy.toString(), FibUtilities.formatRateCode(
                        paymentData?.rateNegotiation?.negRate
                            ?: 0.0
                    ),
                    paymentData?.rateNegotiation?.rateCode, paymentData!!.paymentDet1, paymentData!!.categoryPurpose, paymentData!!.purposeValue,
                    paymentData!!.paymentDet2, paymentData!!.paymentDet3,
                    paymentData!!.paymentDet4, paymentData!!.benCustomer2, paymentData!!.benCustomer3, benName, valueType,
                    expenseWho,
                    FibUtilities.dateToShortDate(paymentData?.dateOfExecution)
                )
            }
        }

        // The general layout uses a three-stage progress bar with the third stage current. Charges
        // are requested only while no earlier response is cached.
        setProgressBar()
        loadCharges()

        // The checkboxes are reset before the listeners are attached. Any listener kept from an
        // earlier binding ignores these changes anyway, because they are not user presses.
        mBindingAllPaymentTypes?.saveAsTemplate?.isChecked = false
        mBindingAllPaymentTypes?.saveAsFavorite?.isChecked = false
        mBindingAllPaymentTypes?.saveAsTemplate?.setOnCheckedChangeListener(this)
        mBindingAllPaymentTypes?.saveAsFavorite?.setOnCheckedChangeListener(this)

        // Counts touches on the template checkbox and returns false, so the checkbox still handles
        // the event and toggles as usual.
        mBindingAllPaymentTypes?.saveAsTemplate?.setOnTouchListener { _, event ->
            touchCount++
            if (touchCount == 1) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                    }
                    MotionEvent.ACTION_UP -> {
                    }
                }
            }
            false
        }

        // In the debit-card flow the send button reads as pay off and the source account card
        // opens the account picker. In all other flows the card is disabled, so the source account
        // cannot be changed.
        if(isFromDebitCard == 1) {
            mBindingAllPaymentTypes?.btnSendMoney?.text = getString(R.string.btn_pay_off)
            mBindingAllPaymentTypes?.cardViewFromAccount?.isClickable = true
            mBindingAllPaymentTypes?.cardViewFromAccount?.isEnabled = true
            mBindingAllPaymentTypes?.cardViewFromAccount?.setOnClickListener {
                openBottomSheetPrimaryAccount()
            }
        } else {
            mBindingAllPaymentTypes?.cardViewFromAccount?.isClickable = false
            mBindingAllPaymentTypes?.cardViewFromAccount?.isEnabled = false
        }

        // The flag is set before the request, so whichever success callback fires knows the action
        // was a send.
        mBindingAllPaymentTypes?.btnSendMoney?.setOnClickListener {
            // A PSD2 remitter account that is not reached through a linked account goes through
            // the PSD2 redirect path. Any other account is saved and authorized in place.
            if (paymentData?.isRemPsd2Acount == true && paymentData?.viaLinkedAcc == null){
                if (paymentData!!.isPSDInternal) {
                    // For a PSD2 internal payment, any currency other than BGN (null included)
                    // reroutes paySystem and payChannel to SWIFT. paymentData is changed before
                    // the request is built, so the request carries the new route; for example, an
                    // EUR payment is sent as SWIFT.
                    if (paymentData?.ccy != "BGN") {
                        paymentData?.paySystem = "SWIFT"
                        paymentData?.payChannel = "SWIFT"
                    }
                }
                isClickedSendMoneyBtn = true
                docAuthService!!.saveAndRedirectPsd2(PSD2PostUploadPaymentRequest(paymentData))
            }
            else {
                isClickedSendMoneyBtn = true
                docAuthService?.saveAndAuthorizeDocument(UploadPaymentRequest(paymentData))
            }
        }


        // Save uses the same PSD2 split as send, but calls saveDocument, so the payment is stored
        // without being authorized.
        mBindingAllPaymentTypes?.btnSave?.setOnClickListener {
            isSaveBtnPressed = true
            if (paymentData?.isRemPsd2Acount == true && paymentData?.viaLinkedAcc == null) {
                docAuthService!!.saveDocument(PSD2PostUploadPaymentRequest(paymentData))
            }
            else{
                docAuthService?.saveDocument(UploadPaymentRequest(paymentData))
            }

        }

    }

    // Binds the budget layout, which uses a four-stage progress bar, a document list, and a block
    // for the liable person. This back callback only records the deleted row positions and pops
    // one entry; it does not rewrite the rows, unlike the general layout's handler.
    private fun bindBudgetViews() {
        setUpToolbar()
        setProgressBarBudget()

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    paymentData!!.setDeletedDocuments(deletedDocumentsIndex)
                    activity?.supportFragmentManager?.popBackStack()
                }
            })
        // Without a role on the remitter account, the send button of the budget layout is hidden.
        if (paymentData != null && paymentData!!.isRemAccWithRoleEmpty) {
            mBindingBudget?.btnSendMoney?.visibility = View.GONE
            mBindingAllPaymentTypes?.btnSave?.setBackgroundResource(R.drawable.blue_button_background)
            mBindingAllPaymentTypes?.btnSave?.setTextColor(Color.WHITE)
        }

        mBindingBudget?.saveAsTemplate?.isChecked = false
        mBindingBudget?.saveAsFavorite?.isChecked = false


        // The source account card here is a local, not fromAccountAllPaymentTypes, and it gets no
        // click listener, so the budget layout never opens the account picker.
        val account = mBindingBudget!!.cardViewFromAccount
        account.setContext(requireContext())
        account.setup(
            paymentData!!.remAccountName, paymentData!!.remAccount,
            FibUtilities.ndGetAccountingFormat(paymentData!!.remAccountBalance),
            paymentData!!.remAccountCcy
        )

        paymentFeesBudget = mBindingBudget?.cardViewPaymentFeeBudg
        paymentFeesBudget!!.setContext(requireContext())

        val sendToWidget = mBindingBudget?.viewSendTo
        sendToWidget!!.setContext(requireContext())

        // Same P2P split as the general layout. A non-P2P budget payment shows only the
        // beneficiary name, account and bank, with no balance, currency or own-account flag.
        if (paymentData?.paySystem == "P2P") {
            sendToWidget.setup(
                paymentData?.benCustomer1 ?: "",
                paymentData!!.benCustomer2,
                paymentData!!.benBank1,
                FibUtilities.ndGetAccountingFormat(paymentData!!.benAccountBalance),
                paymentData!!.benAccountCcy,
                paymentData?.benAccount, isOwnAccount, true
            )
        } else {
            sendToWidget.setup(
                paymentData?.benCustomer1.toString(),
                paymentData?.benAccount.toString(),
                paymentData?.benBank1.toString(),
                null, null, null, false, false
            )
        }

        // Keeps only rows with a non-null amount. If paymentData has no rows at all, budjInfo
        // keeps its earlier value, which is an empty array on the first binding.
        paymentData?.budjInfo?.let {
                budjInfo = paymentData?.budjInfo!!
                .filter { budgetJson ->
                    budgetJson.amount != null
                }.toTypedArray()
        }

        // paymentData's rows are resized and refilled in filtered order, so row i in paymentData,
        // budjInfo and the adapter all refer to the same document. For example, rows with amounts
        // 10, null and 5 become two rows, at positions 0 and 1.
        paymentData!!.initBudjInfo(budjInfo.size)

        for (i in budjInfo.indices) {
            paymentData!!.setBudjInfo(budjInfo[i], i)
        }

        // The adapter is rebuilt on every binding, so rows edited on the budget step show their
        // current values.
        setDocumentsAdapter(budjInfo)
        enableSwipeToEditAndDeleteAndUndo()

        // The checks run in the order Lnc, then Egn, then Bulstat, and each non-empty value
        // overwrites the shown id. If both Lnc and Egn are set, the Egn value is shown with the
        // Egn label. A Bulstat value replaces the text but keeps the label of the earlier match.
        if (!paymentData?.budjLiableLnc.isNullOrEmpty()) {
            mBindingBudget!!.tvUic.text = paymentData?.budjLiableLnc
            mBindingBudget!!.tvLbLUic.text = getString(R.string.pmt_liable_pif)+":"
        }

        if (!paymentData?.budjLiableEgn.isNullOrEmpty()) {
            mBindingBudget!!.tvUic.text = paymentData?.budjLiableEgn
            mBindingBudget!!.tvLbLUic.text = getString(R.string.pmt_liable_egn)+":"
        }

        mBindingBudget!!.tvNameLiablePerson.text = paymentData?.remName

        if (!paymentData?.budjLiableBulstat.isNullOrEmpty()) {
            mBindingBudget!!.tvUic.text = paymentData?.budjLiableBulstat
        }
        mBindingBudget!!.tvInfoLiablePerson.text = getString(R.string.pmt_step4_to_budget)
        mBindingBudget!!.tvPaymentSystemLiablePerson.text = paymentData?.paySystem
        mBindingBudget!!.tvExecutionDateLiablePerson.text =
            FibUtilities.dateToShortDate(paymentData?.dateOfExecution)

        // The container is made visible only after all its fields are set.
        mBindingBudget!!.container.visibility = View.VISIBLE

        // Same routing as the general layout's send button, including the reroute of non-BGN PSD2
        // internal payments to SWIFT.
        mBindingBudget?.btnSendMoney?.setOnClickListener {
            if (paymentData?.isRemPsd2Acount == true && paymentData?.viaLinkedAcc == null) {
                if (paymentData!!.isPSDInternal) {
                    if (paymentData?.ccy != "BGN") {
                        paymentData?.paySystem = "SWIFT"
                        paymentData?.payChannel = "SWIFT"
                    }
                }
                isClickedSendMoneyBtn = true
                docAuthService!!.saveAndRedirectPsd2(PSD2PostUploadPaymentRequest(paymentData))
            }
            else {
                isClickedSendMoneyBtn = true
                docAuthService!!.saveAndAuthorizeDocument(UploadPaymentRequest(paymentData))
            }
        }

        // Unlike the general layout, this save does not set isSaveBtnPressed. onSaveSuccess
        // therefore shows the server's message and only clears the back stack when a send was in
        // progress.
        mBindingBudget?.btnSave?.setOnClickListener {
            if (paymentData?.isRemPsd2Acount == true && paymentData?.viaLinkedAcc == null) {
                docAuthService!!.saveDocument(PSD2PostUploadPaymentRequest(paymentData))
            }
            else{
                docAuthService?.saveDocument(UploadPaymentRequest(paymentData))
            }
        }

        mBindingBudget?.saveAsTemplate?.isChecked = false
        mBindingBudget?.saveAsFavorite?.isChecked = false
        mBindingBudget?.saveAsTemplate?.setOnCheckedChangeListener(this)
        mBindingBudget?.saveAsFavorite?.setOnCheckedChangeListener(this)
        loadCharges()
    }

    // The adapter keeps a reference to the array passed here. Later reassignments of budjInfo
    // create new arrays, so the adapter only sees them after it is rebuilt, as the cancel path of
    // deleteDocument does.
    private fun setDocumentsAdapter(budjInfo: Array<TypUplPayBudjTbl>) {
        documentsAdapter = if (connection != null) {
            BudgetDocumentsAdapter(requireContext(), budjInfo)
        } else {
            null
        }
        mBindingBudget?.documentsRV?.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.VERTICAL, false
        )
        mBindingBudget?.documentsRV?.adapter = documentsAdapter
    }

    // Called by the swipe callback's buttons. A delete uses the adapter position, an edit uses the
    // swiped document index, and any other tag is ignored.
    override fun onClick(pos: Int, tag: Int, sender: Any?, swipedDocument: Int) {
        when (tag) {
            OPTION_DELETE_TAG -> {
                deleteDocument(pos)
            }
            OPTION_EDIT_TAG -> {
                editDocument(swipedDocument)
            }
        }
    }

    // Asks for confirmation before deleting. On accept, the row is hidden and remembered together
    // with its position, and budjInfo and paymentData are rewritten without it. On cancel, the
    // adapter is rebuilt from budjInfo, which redraws the swiped row in its normal state.
    private fun deleteDocument(pos: Int) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager, null,
            getString(R.string.delete_template_alert_dialog),
            ProgressDialogFragment.ProgressDialogType.CancelAccept, {
                documentsAdapter!!.hideItem(pos)
                deletedDocuments.add(budjInfo[pos])
                deletedDocumentsIndex.add(pos)
                deleteRemovedDocuments()
                // When only one document is still visible, the flag is set first and the swipe
                // helper is then rebuilt, so the new callback is created with isLastElement
                // already true.
                if (documentsAdapter!!.visibleViewsCount() == 1) {
                    isLastElement = true
                    enableSwipeToEditAndDeleteAndUndo()
                }
            },
            {
                setDocumentsAdapter(budjInfo)
            }, getString(R.string.cancel), getString(R.string.yes_btn), false,
            true
        )
    }

    // Opens the budget entry step on the same paymentData and benData, passing the swiped document
    // index so that row can be edited. The host must be MainActivityNewDesign, because the cast is
    // unchecked.
    private fun editDocument(swipedDocument: Int) {
        (activity as MainActivityNewDesign).switchContent(
            NewPaymentBudgetFragment(
                paymentData!!, benData,
                false, true, swipedDocument
            ), true, NewPaymentBudgetFragment::class.java.name
        )
    }

    // Removes every recorded deleted row from budjInfo, compared by equality, then refills
    // paymentData's rows to match. rowPosition becomes the last index of paymentData's rows. For
    // example, 3 rows with 1 deleted leave 2 rows, and rowPosition becomes 1.
    private fun deleteRemovedDocuments() {
        budjInfo = budjInfo.toMutableList()
            .also { data -> data.removeAll(deletedDocuments) }.toTypedArray()

        paymentData!!.initBudjInfo(budjInfo.size)

        for (i in budjInfo.indices) {
            paymentData!!.setBudjInfo(budjInfo[i], i)
        }
        paymentData!!.rowPosition = paymentData!!.budjInfo.size - 1
    }

    private fun enableSwipeToEditAndDeleteAndUndo() {
        // The swipe callback's buttons use the same tags as onClick, so swiped buttons and the
        // fragment handler agree on delete and edit.
        val swipeToDeleteCallback: SwipeToEditAndDeleteCallback = NewPaymentSummarySwipeToDeleteCallback(
            this, requireContext(), mBindingBudget!!.documentsRV,
            FibUtilities.convertPixelsToDp(300, context)
        )
        // A new helper and callback are built on every call. The helper is attached to documentsRV
        // after an attach to null, which is a no-op when that helper is not yet attached to any
        // list.
        val itemTouchhelper = ItemTouchHelper(swipeToDeleteCallback)
        itemTouchhelper.attachToRecyclerView(null)
        itemTouchhelper.attachToRecyclerView(mBindingBudget!!.documentsRV)
    }

    // Marks stages one to three as done and makes the third bar and the fourth stage visible, with
    // the fourth as the current stage.
    private fun setProgressBarBudget() {
        with(mBindingBudget!!) {
            progressBarCustom.progressStateOne.setImageResource(R.drawable.ic_progress_completed_stage)
            progressBarCustom.progressStateTwo.setImageResource(R.drawable.ic_progress_completed_stage)
            progressBarCustom.progressStateThree.setImageResource(R.drawable.ic_progress_completed_stage)

            progressBarCustom.progressBarStateOne.setBackgroundResource(R.drawable.ic_progress_completed_bar)
            progressBarCustom.progressBarStateTwo.setBackgroundResource(R.drawable.ic_progress_completed_bar)
            progressBarCustom.progressBarStateThree.visibility = View.VISIBLE
            progressBarCustom.progressStateFour.visibility = View.VISIBLE
            progressBarCustom.progressBarStateThree.setBackgroundResource(R.drawable.ic_progress_completed_bar)
            progressBarCustom.progressStateFour.setImageResource(R.drawable.ic_progress_current_stage)
        }
    }

    // Marks stages one and two as done and stage three as current, and colours the two bars
    // between them.
    private fun setProgressBar() {
        with(mBindingAllPaymentTypes!!) {
            progressBarCustom.progressStateOne.setImageResource(R.drawable.ic_progress_completed_stage)
            progressBarCustom.progressStateTwo.setImageResource(R.drawable.ic_progress_completed_stage)
            progressBarCustom.progressStateThree.setImageResource(R.drawable.ic_progress_current_stage)

            progressBarCustom.progressBarStateOne.setBackgroundColor(resources.getColor(R.color.secondary_blue))
            progressBarCustom.progressBarStateTwo.setBackgroundColor(resources.getColor(R.color.secondary_blue))
        }
    }

    // Only acts when hosted by MainActivityNewDesign. It hides the bottom navigation and the
    // shared progress container, and shows the confirmation toolbar with its close and cancel
    // buttons. Because setOnClickListener replaces the previous listener, calling this on every
    // resume leaves one handler per button.
    private fun setUpToolbar() {
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation)
                .visibility = View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.progress_bar_container).visibility =
                View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.constraint_layout_toolbar_confirmation).visibility =
                View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tv_title_toolbar_common).visibility =
                View.GONE
            requireActivity().findViewById<ImageView>(R.id.btn_close_toolbar_confirmation).visibility =
                View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tv_title_toolbar_confirmation).visibility =
                View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.btn_cancel_toolbar_confirmation).visibility =
                View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tv_title_toolbar_confirmation).text =
                getString(R.string.vignette_route_passes_summary)
            requireActivity().findViewById<ImageView>(R.id.btn_cancel_toolbar_confirmation).setImageResource(
                R.drawable.iv_cancel_x
            )

            // In the debit-card flow the cancel button shows an edit pencil, and its handler below
            // opens the details step instead of asking to quit.
            if(isFromDebitCard == 1)
                requireActivity().findViewById<ImageView>(R.id.btn_cancel_toolbar_confirmation).setImageResource(
                    R.drawable.ic_pencil_edit_templates
                )

            // Close behaves like the general layout's back handler: it records and applies
            // document deletions, then pops all entries in the debit-card flow or one entry
            // otherwise.
            requireActivity().findViewById<ImageView>(R.id.btn_close_toolbar_confirmation)
                .setOnClickListener {
                    paymentData!!.setDeletedDocuments(deletedDocumentsIndex)
                    deleteRemovedDocuments()
                    if(isFromDebitCard == 1) {

                        var s = activity?.supportFragmentManager?.backStackEntryCount ?: 0
                        for (i in 0 until s) {
                            activity?.supportFragmentManager?.popBackStack()
                        }
                    }
                    else
                        activity?.supportFragmentManager?.popBackStack()
                }
            requireActivity().findViewById<ImageView>(R.id.btn_cancel_toolbar_confirmation)
                .setOnClickListener {
                    // Reopens the details step with isFromDebit set to 1, so the debit-card
                    // behaviour continues on that screen and again when it comes back here.
                    if(isFromDebitCard == 1) {
                        val bundle = Bundle()
                        bundle.putInt("isFromDebit", 1)
                        var newPmtDetailsFragment = NewPaymentDetailsFragment(paymentData, benData, false, false, false)
                        newPmtDetailsFragment.arguments = bundle
                        (activity as MainActivityNewDesign).switchContent(newPmtDetailsFragment, true, NewPaymentDetailsFragment::class.java.name)
                    }
                    else {
                        // Outside the debit-card flow, cancel asks whether to quit the payment
                        // and, on accept, pops every back stack entry. Declining just closes the
                        // dialog.
                        ProgressDialogFragment.showLoadingProgress(
                            parentFragmentManager, null,
                            getString(R.string.exit_payment_process),
                            ProgressDialogFragment.ProgressDialogType.CancelAccept, {
                                var s = activity?.supportFragmentManager?.backStackEntryCount ?: 0
                                for (i in 0 until s) {
                                    activity?.supportFragmentManager!!.popBackStack()
                                }
                            },
                            null,
                            getString(R.string.cancel),
                            getString(R.string.yes_btn), true,
                            true
                        )
                    }
            }
        }
    }

    // Sends the charge request for the current paymentData only while nothing is cached. The
    // listener is null when the fragment has no context.
    private fun loadCharges() {
        if (charges == null) {
            val listener = context?.let { ChargesRequestListener(it) }
            RestManager.execute(TypUploadPaymentRequest(paymentData!!), listener)
        }
    }

    // The general layout is bound from this listener's success callback. If the request fails, the
    // loader is dismissed and no binding happens from here.
    private fun loadPmtDefaults() {
        val listener = PmtDefaultsRequestListener()
        RestManager.execute(PaymentMainLoadRequest(), listener)
        listener.showProgressDialog()
    }

    // Both dialogs are dismissed first, so at most one is open. A dialog opens only when the user
    // has pressed a checkbox into the checked state. Programmatic resets and unchecking therefore
    // just close any open dialog.
    override fun onCheckedChanged(buttonId: CompoundButton?, isChecked: Boolean) {
        templateService?.dismissDialog()
        favouritesService?.dismissDialog()

        val isTemplatePressed =
            (buttonId?.id == R.id.saveAsTemplate && buttonId.isChecked && buttonId.isPressed)
        val isFavoritesPressed =
            (buttonId?.id == R.id.saveAsFavorite && buttonId.isChecked && buttonId.isPressed)

        when {
            isTemplatePressed -> {
                touchCount = 0
                templateService?.showDialog()
            }
            isFavoritesPressed -> {
                favouritesService?.showDialogWithoutTmplName()
            }
        }
    }

    // The server message is the default text. The save flag replaces it with the saved text, and
    // the send flag is checked last, so it wins; for example, with both flags set, the
    // payment-success text is shown.
    override fun onAuthorizationSuccess(msgStatus: MessageStatus?, password: String?) {
        var msgString = msgStatus?.message
        if (isSaveBtnPressed)
            msgString = getString(R.string.pmt_step5_pmt_saved_successful)
        if (isClickedSendMoneyBtn)
            msgString = getString(R.string.successful_payment_new_design)

        msgString?.let {
            GlobalDialogFragment.showLoadingProgress(
                fragmentManager,
                it, null, GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage, true
            )
        }

        // After 3000 ms on the main thread, a pending send pops every back stack entry and clears
        // both click flags. The flags are read when the delay ends, not when it starts.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isClickedSendMoneyBtn) {
                for (i in 0 until (activity?.supportFragmentManager?.backStackEntryCount ?: 0)) {
                    activity?.supportFragmentManager!!.popBackStack()
                }
                isClickedSendMoneyBtn = false
                isClickedTemplatesBtn = false
            }
        }, 3000)
        // The checkboxes are reset right away, without waiting for the delay, so a later resume or
        // rebinding shows them unchecked.
        mBindingBudget?.saveAsTemplate?.isChecked = false
        mBindingBudget?.saveAsFavorite?.isChecked = false
        mBindingAllPaymentTypes?.saveAsTemplate?.isChecked = false
        mBindingAllPaymentTypes?.saveAsFavorite?.isChecked = false
    }

    // Same message choice as onAuthorizationSuccess, but without the send-success text. After 3000
    // ms, a pending send or a pending save each clears its own flag and pops every back stack
    // entry.
    override fun onSaveSuccess(msgStatus: MessageStatus?) {
        var msgString = msgStatus?.message
        if (isSaveBtnPressed)
            msgString = getString(R.string.pmt_step5_pmt_saved_successful)

        msgString?.let {
            GlobalDialogFragment.showLoadingProgress(
                fragmentManager,
                it, null, GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage, true
            )
        }

        Handler(Looper.getMainLooper()).postDelayed({
            if (isClickedSendMoneyBtn) {
                isClickedSendMoneyBtn = false
                for (i in 0 until (activity?.supportFragmentManager?.backStackEntryCount ?: 0)) {
                    activity?.supportFragmentManager!!.popBackStack()
                }
            }
            if (isSaveBtnPressed) {
                isSaveBtnPressed = false
                for (i in 0 until (activity?.supportFragmentManager?.backStackEntryCount ?: 0)) {
                    activity?.supportFragmentManager!!.popBackStack()
                }
            }
        }, 3000)
    }

    // Shows the failure message in the variant with a button, passed as the second text argument,
    // and unchecks both options on whichever layout is active. A null message shows nothing.
    override fun onSaveFail(msgStatus: MessageStatus?) {
        msgStatus?.message?.let {
            GlobalDialogFragment.showLoadingProgress(
                fragmentManager, null, it, GlobalDialogFragment.ProgressDialogType.SuccessErrorMessageWithBtn, true

            )
        }
        mBindingBudget?.saveAsTemplate?.isChecked = false
        mBindingBudget?.saveAsFavorite?.isChecked = false
        mBindingAllPaymentTypes?.saveAsTemplate?.isChecked = false
        mBindingAllPaymentTypes?.saveAsFavorite?.isChecked = false
    }

    // Only the favourite service reports here. The message is shown the same way as a save
    // failure, and the checkboxes are unchecked so the user can try again.
    override fun onAuthorizationFail(msgStatus: MessageStatus?) {
        msgStatus?.message?.let {
            GlobalDialogFragment.showLoadingProgress(
                fragmentManager, null, it, GlobalDialogFragment.ProgressDialogType.SuccessErrorMessageWithBtn, true
            )
        }
        mBindingBudget?.saveAsTemplate?.isChecked = false
        mBindingBudget?.saveAsFavorite?.isChecked = false
        mBindingAllPaymentTypes?.saveAsTemplate?.isChecked = false
        mBindingAllPaymentTypes?.saveAsFavorite?.isChecked = false
    }

    // Listener for the template-name dialog. Cancel unchecks the template option on both layouts.
    // Confirm stores the entered text as the template name and then sends SavePaymentTmplRequest
    // through the template service with the template-saved success text.
    private fun getSaveTemplateDlgistener(): AuthorizationTemplateDlgFragment.AuthorizationFragmentListener? {
        return object : AuthorizationTemplateDlgFragment.AuthorizationFragmentListener {
            override fun onCancelAuthorizeClick(dialog: DialogFragment?) {
                mBindingBudget?.saveAsTemplate?.isChecked = false
                mBindingAllPaymentTypes?.saveAsTemplate?.isChecked = false
            }

            override fun onAuthorizeClick(
                dialog: DialogFragment?,
                username: String?,
                password: String?,
                systemType: String?,
                userAuthRule: Enums.UserAuthRule?
            ) {
                // The username argument is the text the user typed in the template dialog, and it
                // becomes the template name on paymentData.
                isClickedTemplatesBtn = true
                paymentData?.setTemplateName(username)
                templateService?.dismissDialog()
                authorizeTemplateService?.saveAndAuthorizeDocument(
                    SavePaymentTmplRequest(
                        paymentData
                    )
                )
                authorizeTemplateService?.setAuthSuccessMsg(getString(R.string.pmt_step5_tmpl_saved_successful))
            }
        }
    }

    // Listener for the favourite dialog. Cancel unchecks the favourite option. Confirm closes the
    // dialog and saves benData as a beneficiary through the favourite service; the typed
    // credentials are not used.
    private fun getSaveFavorites(): AuthorizationTemplateDlgFragment.AuthorizationFragmentListener? {
        return object : AuthorizationTemplateDlgFragment.AuthorizationFragmentListener {
            override fun onCancelAuthorizeClick(dialog: DialogFragment?) {
                mBindingBudget?.saveAsFavorite?.isChecked = false
                mBindingAllPaymentTypes?.saveAsFavorite?.isChecked = false
            }

            override fun onAuthorizeClick(
                dialog: DialogFragment?,
                username: String?,
                password: String?,
                systemType: String?,
                userAuthRule: Enums.UserAuthRule?
            ) {
                favouritesService?.dismissDialog()
                authorizeFavouriteService!!.saveAndAuthorizeDocument(
                    SavebeneficiaryRequest(
                        benData
                    )
                )
            }
        }
    }

    // Builds the account picker as a full-width sheet at the bottom of the screen. It lists
    // filterRemitterAccounts, with the current remitter account passed to the adapter, and a pick
    // comes back through selectedAccount. The layout must contain every view id looked up here,
    // because each lookup is asserted non-null.
    private fun openBottomSheetPrimaryAccount() {
        val view = layoutInflater.inflate(R.layout.bottomsheet_switch_account, null)
        dialogBottomSheetPrimary = BottomSheetDialog(requireActivity() as Context, R.style.Bottomsheet)
        dialogBottomSheetPrimary.setContentView(view)
        val rvMyAccounts = dialogBottomSheetPrimary.findViewById<RecyclerView>(R.id.rv_my_accounts1)!!
        val noAccounts = dialogBottomSheetPrimary.findViewById<TextView>(R.id.tv_lbl_bottomsheet_no_accounts)!!
        val noDeposits = dialogBottomSheetPrimary.findViewById<TextView>(R.id.tv_lbl_bottomsheet_no_deposits)!!
        rvMyAccounts.visibility = View.VISIBLE
        var adapter: MyAccountBottomSheetAdapter? = null
        if (connection != null) {
            adapter = MyAccountBottomSheetAdapter(
                requireActivity() as Context, filterRemitterAccounts(),
                this, paymentData!!.remAccount
            )
        }
        rvMyAccounts.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        rvMyAccounts.adapter = adapter
        val btnOpenAccount = dialogBottomSheetPrimary.findViewById<AppCompatButton>(R.id.btn_open_new_account)!!
        val btnOtherBankAccount = dialogBottomSheetPrimary.findViewById<AppCompatButton>(R.id.btn_other_bank_account)!!
        // Both extra buttons are hidden. The open-account handler stays attached, but cannot be
        // reached while its button is gone.
        btnOpenAccount.visibility = View.GONE
        btnOtherBankAccount.visibility = View.GONE
        btnOpenAccount.setOnClickListener {
            dialogBottomSheetPrimary.dismiss()
            if (activity is MainActivityNewDesign) {
                val frag = ChooseAccountDepositFragment("account")

                val bundle = Bundle()

                bundle.putString("account", "account")
                frag.setArguments(bundle)

                (activity as MainActivityNewDesign).switchContent(
                    frag, true,
                    frag.javaClass.name
                )
            }
        }
        dialogBottomSheetPrimary.show()
        // The window size, animation and gravity are applied after show, because the window is
        // then in place.
        dialogBottomSheetPrimary.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialogBottomSheetPrimary.window!!.attributes.windowAnimations = R.style.dialogAnimations
        dialogBottomSheetPrimary.window!!.setGravity(Gravity.BOTTOM)
    }

    // Replaces the remitter IBAN, available balance and currency with those of the picked account;
    // the account name stays as it was. It then refreshes the general layout's source card, which
    // is the only card that opens this picker.
    override fun selectedAccount(balCustAcc: BalCustAcc) {
        paymentData!!.remAccount = balCustAcc.iban
        paymentData?.remAccountBalance = balCustAcc.acyAvlBal
        paymentData?.remAccountCcy = balCustAcc.ccy
        fromAccountAllPaymentTypes!!.setup(
            paymentData!!.remAccountName,
            paymentData!!.remAccount,
            FibUtilities.ndGetAccountingFormat(paymentData!!.remAccountBalance),
            paymentData!!.remAccountCcy
        )
        dialogBottomSheetPrimary.dismiss()
    }

    // Keeps every account except CC accounts in XAU. Such an account is kept only when linkedAcc
    // is set and differs from its IBAN. For example, with linkedAcc null, all XAU CC accounts are
    // left out, and one whose IBAN equals linkedAcc is left out too.
    private fun filterRemitterAccounts():ArrayList<BalCustAcc>{
        val list = bottomSheetMyAccountAndDeposits.filter { acc ->
            when {
                acc.category == "CC" && acc.ccy == "XAU" -> paymentData?.linkedAcc != acc.iban && paymentData?.linkedAcc != null
                else -> true
            }
        }

        // The filter result is copied into an ArrayList, because the bottom sheet adapter takes
        // that type.
        val filtered = ArrayList<BalCustAcc>()
        for (f in list) {
            filtered.add(f)
        }
        return filtered
    }

    // On success, the inner charge object is cached and the fees are shown only when it is
    // present. The loader is dismissed in both outcomes, and on failure the cache stays null so a
    // later binding retries.
    private inner class ChargesRequestListener(context: Context) :
        BaseRequestListener<ChargePickupWrp>(context, null) {
        override fun onRequestSuccess(result: ChargePickupWrp?) {
            super.onRequestSuccess(result)
            charges = result?.chargePickupWrp
            if (charges != null) showCharges()
            dismissLoader()
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            dismissLoader()
        }
    }

    // Turns the cached charges into the fee widget's inputs. The payment fee is the debited amount
    // with the debit currency, or empty when there is none. The total starts as the debited total
    // with the debit currency, which must be non-null.
    private fun showCharges() {

        val data = arrayListOf<FeesInformationWidget.FeesModelАdditionally>()
        var feesModel = FeesInformationWidget.FeesModel(null, null)
        var paymentFee: String
        var exchangeFee: String? = null

        paymentFee = charges!!.drAccAmount?.let {
            FibUtilities.ndGetAccountingFormat(it) + " " +
                    charges!!.drCcy
        }?:""

        // The charges are copied onto paymentData before any fee text is built, so later requests
        // carry them.
        paymentData!!.setChargePickupWrp(charges)

        var totalFee: String =
            FibUtilities.ndGetAccountingFormat(charges!!.drAccAmountTotal!!) + " " +
                    charges?.drCcy

        when {
            // A credit-currency total of exactly 0.0 with an empty rule table shows that formatted
            // zero as the exchange fee and keeps the debited total.
            charges!!.totalChargeCrCcy != null && charges!!.totalChargeCrCcy == 0.0 && charges?.ruleWiseChargeTbl?.isEmpty() == true -> {
                exchangeFee = charges?.totalChargeCrCcy?.let {
                    FibUtilities.ndGetAccountingFormat(it)
                } + " " + charges?.drCcy

                totalFee =
                    FibUtilities.ndGetAccountingFormat(charges!!.drAccAmountTotal!!) + " " +
                            charges!!.drCcy
            }
            // When there are fee rules, a single rule with a debit-currency total fills
            // feesModel's payment fee with that total and adds no extra rows. Otherwise each rule
            // becomes an extra row with its formatted amount and currency, description, raw amount
            // and currency. For example, two rules give two extra rows and leave feesModel empty.
            charges?.ruleWiseChargeTbl?.size!! > 0 -> {

                with(charges?.ruleWiseChargeTbl?.indices!!) {
                    if (charges!!.ruleWiseChargeTbl!!.isNotEmpty()) {
                        forEach { index ->
                            if (charges!!.ruleWiseChargeTbl!!.size == 1 && charges!!.totalChargeDrCcy != null) {
                                feesModel = FeesInformationWidget.FeesModel(
                                    FibUtilities.ndGetAccountingFormat(charges!!.totalChargeDrCcy!!) + " " +
                                            charges!!.drCcy,
                                    null
                                )
                            } else {
                                val chargeRow = charges!!.ruleWiseChargeTbl!![index]
                                data.add(
                                    FeesInformationWidget.FeesModelАdditionally(
                                        FibUtilities.ndGetAccountingFormat(chargeRow.chgAmount!!) + " " +
                                                chargeRow.chgCcy,
                                        chargeRow.chgDesc,
                                        chargeRow.chgAmount!!,
                                        chargeRow.chgCcy
                                    )
                                )
                            }
                        }
                    }
                }

                // With a debited total present, the exchange fee becomes the formatted
                // debit-currency total charge, and the total is rebuilt from the debited total.
                if (charges!!.drAccAmountTotal != null) {
                    exchangeFee = charges?.totalChargeDrCcy?.let {
                        FibUtilities.ndGetAccountingFormat(it)
                    } + " " + charges?.drCcy

                    totalFee =
                        FibUtilities.ndGetAccountingFormat(charges!!.drAccAmountTotal!!) + " " +
                                charges!!.drCcy
                }
            }
            else -> {
                // In every other case, the total is the raw debit-currency charge as text, or,
                // when that is null, the unformatted debited amount followed by the currency.
                totalFee = charges?.totalChargeDrCcy.toString()
                if (charges?.totalChargeDrCcy == null) {
                    totalFee = charges?.drAccAmount.toString() + " " + charges?.drCcy
                }
            }
        }

        // Both widgets get the same values; the one belonging to the inactive layout is null and
        // is skipped by the safe call.
        if(charges != null){
            paymentFeesBudget?.setup(
                exchangeFee,
                paymentFee,
                feesModel.paymentFee,
                feesModel.exchangeFee,
                data,
                totalFee
            )

            paymentFeesAllPaymentTypes?.setup(
                exchangeFee,
                paymentFee,
                feesModel.paymentFee,
                feesModel.exchangeFee,
                data,
                totalFee
            )

        }
        ProgressDialogFragment.dismissLoadingProgress(activity?.supportFragmentManager)
    }

    // Fixed screen name for the template authorization service; it is never null, which onCreate
    // relies on.
    private fun getAuthScreenName(): String {
        return "PAYMENT"
    }

    // On success, the defaults are copied onto paymentData when a result arrived, and the general
    // layout is then bound in either case. On failure, the loader is dismissed and nothing is
    // bound from here.
    private inner class PmtDefaultsRequestListener :
        BaseRequestListener<SytyPlPaymentMain>(activity, null) {
        override fun onRequestSuccess(result: SytyPlPaymentMain?) {
            super.onRequestSuccess(result)
            dismissLoader()
            result?.also { paymentData?.setPmtDefaults(it) }
            bindAllPaymentTypesViews()
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader()

        }

    }

    // Tags the swipe buttons send to onClick: 0 deletes and 1 edits a budget document.
    companion object {
        const val OPTION_DELETE_TAG = 0
        const val OPTION_EDIT_TAG = 1
    }

}
