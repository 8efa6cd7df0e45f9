/*
 * Shows the contract a customer must accept to open an account, deposit or investment, then saves
 * and authorizes the opening. In onCreate the contract is requested from the server for the
 * account class in dataSet and the currency in data. When it arrives, its HTML is shown in a
 * WebView and its fields are copied into a SaveAccountDeposit payload. Scrolling near the bottom
 * enables the continue button, which then either saves the payload through DocAuthorizationService
 * or moves on to a preview step. A successful authorization refreshes the user session, shows a
 * message and, after three seconds, switches to the accounts screen.
 */
package com.alvador.fibank.ui.open_close_account_deposit.open

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.HandlerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.accounts.OpenAccDopkInfo
import com.alvador.fibank.data.accounts.OpenAccountDepositSet
import com.alvador.fibank.data.accounts.OpenDepositAccountClass
import com.alvador.fibank.data.accounts.OpenDepositContractServ
import com.alvador.fibank.data.accounts.SaveAccDepositCustAcc
import com.alvador.fibank.data.accounts.SaveAccountDeposit
import com.alvador.fibank.data.accounts.TermDepositContractReqInfo
import com.alvador.fibank.data.debitcards.DeclarationDopk142
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.processws.AuthorizationData
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.save.MessageStatusImpl
import com.alvador.fibank.data.userinfo.UserInfo
import com.alvador.fibank.etoken.ui.view.otp.PintFragment
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost
import com.alvador.fibank.rest.request.ebank.GetTermDepositOpenContractRequest
import com.alvador.fibank.rest.request.ebank.SaveAccDepositRequest
import com.alvador.fibank.rest.request.ebank.UserInfoRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.acc.AccTabhostFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.login.AuthorizationDlgFragment
import com.alvador.fibank.ui.newDesign.dashboard.accounts.view.fragment.AccountFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.open_account_deposit.InvestmentRateFragment
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener
import com.alvador.fibank.util.Utils
import com.google.android.material.bottomnavigation.BottomNavigationView

import java.util.Date

/**
 * The string type picks the title, the action code, the success message and the account category
 * to open afterwards. accountOrDeposit picks the toolbar title. dataSet may have its account class
 * rewritten in onCreate. referenceCode and amount are copied into the save payload, and amount is
 * also sent with the contract request.
 */
class OpenContractAccountDepositFragment(
    private val type: String,
    private val accountOrDeposit: String?,
    private val data: OpenAccDopkInfo,
    private val descriptionText: String?,
    private val dataSet: OpenAccountDepositSet,
    private val referenceCode: String? = null,
    private val amount: Double? = null
    ) : FibFragment(), ViewTreeObserver.OnScrollChangedListener, OnDocAuthSuccessListener {

    /**
     * Each save request carries one of these action codes, chosen by type in the continue
     * listener. ACTION_CODE_OPEN is also the code given to both authorization services.
     */
    companion object {
        private const val ACTION_CODE_OPEN = "ACOP"
        private const val ACTION_CODE_OPEN_IVOP = "IVOP"
        private const val ACTION_CODE_OPEN_TDOP = "TDOP"
    }

    /**
     * Saves the payload and runs authorization; its success callback leads to getUserInfo. It is
     * created in initData from onCreate, so it exists before any button can be clicked.
     */
    private lateinit var docAuthService: DocAuthorizationService
    /**
     * Configured with the CANCEL_SAVE event; setOnCancelSaveAuthorize uses it to authorize
     * cancelling a document that docAuthService has already saved.
     */
    private lateinit var docCancelSaveService: DocAuthorizationService

    /**
     * Set only by isRelatedAccountShown, and only ever to true, then copied into the payload.
     */
    private var isRelatedAccountShown = false

    /**
     * Null until the contract request succeeds; onResume reloads the WebView only once this is
     * set.
     */
    private var contractDetails : OpenDepositContractServ? = null
    /**
     * The payload is built up by fillObjectProperties and setDopkDataIfNeeded, then passed both to
     * the save request and to the preview fragment.
     */
    private val saveAccountDeposit = SaveAccountDeposit()
    /**
     * Filled from the main customer's egn, and only when the declaration is not yet marked "Y".
     */
    private var dateOfBirth : Date? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_open_account_deposit_contract, container, false)
    }

    /**
     * The contract request starts here, before the view exists. initData then sets up both
     * authorization services so they are ready before any click.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Commodity account classes are requested as their gold equivalents
        if (dataSet.accountClassType == OpenDepositAccountClass.AccountClassType.CA_COMMODITY_IND.rawValue) {
            dataSet.accountClassType = OpenDepositAccountClass.AccountClassType.GOLD_IND.rawValue
        }
        // Same remapping for the corporate commodity class.
        if(dataSet.accountClassType == OpenDepositAccountClass.AccountClassType.CA_COMMODITY_CORP.rawValue) {
            dataSet.accountClassType = OpenDepositAccountClass.AccountClassType.GOLD_CORP.rawValue
        }

        // The account class, possibly remapped above, is sent as the marketing product.
        getAccountOrDepositContract(
            dataSet.accountClassType,
            data.currency
        )

        initData(bundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView(view)
        // In the old design, back rebuilds the previous step from the constructor arguments.
        // Investment types return to InvestmentRateFragment and every other type returns to
        // OpenAccountDepositFragment. In the new design, back asks for confirmation through
        // exitDialog.
        if (notMigratedToNewDesign()) {
            requireView().findViewById<Button>(R.id.back_button).setOnClickListener {
                if (type == "ivGold" ||
                    type == "ivEco"
                ) {
                    goBack(
                        InvestmentRateFragment(
                            type, data,
                            descriptionText, dataSet, accountOrDeposit
                        )
                    )
                } else {
                    goBack(
                        OpenAccountDepositFragment(
                            type,
                            accountOrDeposit,
                            descriptionText,
                            data, dataSet
                        )
                    )
                }
            }
        } else {
            requireView().findViewById<Button>(R.id.back_button).setOnClickListener {
                exitDialog()
            }
        }

        // Registered here as well as in onResume; onResume removes it first, so the fragment stays
        // registered only once.
        requireView().findViewById<ScrollView>(R.id.scrollViewLayout)
            .viewTreeObserver.addOnScrollChangedListener(this)
        // When the declaration is filled, or for either investment type, continue becomes a
        // confirm button that saves directly. For example, "gold" sends ACTION_CODE_OPEN, while
        // "term" or any unlisted type sends ACTION_CODE_OPEN_TDOP. Otherwise continue opens the
        // preview without saving.
        if ((data.isDopkFilled == "Y") || type == "ivGold" || type == "ivEco") {
            requireView().findViewById<Button>(R.id.continue_button).text = getString(R.string.confirm_btn)
            requireView().findViewById<Button>(R.id.continue_button).setOnClickListener{
                executeSaveRequest(SaveAccDepositRequest(saveAccountDeposit, when (type) {
                    "ivGold" -> ACTION_CODE_OPEN_IVOP
                    "ivEco" -> ACTION_CODE_OPEN_IVOP
                    "standard" -> ACTION_CODE_OPEN
                    "gold" -> ACTION_CODE_OPEN
                    else -> ACTION_CODE_OPEN_TDOP
                }))
            }
        } else {
            requireView().findViewById<Button>(R.id.continue_button).setOnClickListener {
                goToPreview(data)
            }
        }
    }

    /**
     * Any type not listed gets the deposit title.
     */
    override fun getTitle(): String? {
        return when (type) {
            "standard" -> getString(R.string.open_account)
            "term" -> getString(R.string.open_deposit)
            "ivEco" -> getString(R.string.open_investment_title)
            "ivGold" -> getString(R.string.open_investment_title)
            "gold" -> getString(R.string.open_account)
            else -> getString(R.string.open_deposit)
        }
    }

    /**
     * The progress bar shows 80 while the declaration is not yet marked "Y" and 90 once it is.
     */
    fun bindView(view: View) {
        if (data.isDopkFilled != "Y") {
            setCompletion(80, R.drawable.progress_bar_gradient_80)
        } else {
            setCompletion(90, R.drawable.progress_bar_gradient_90)
        }
    }

    /**
     * Re-registers the scroll listener that onPause removed. It also reloads the contract HTML
     * after returning to this screen, since the contract was already fetched.
     */
    override fun onResume() {
        super.onResume()
        setUpToolbar()
        requireView().findViewById<ScrollView>(R.id.scrollViewLayout).viewTreeObserver.apply {
            removeOnScrollChangedListener(this@OpenContractAccountDepositFragment)
            addOnScrollChangedListener(this@OpenContractAccountDepositFragment)
        }
        if (contractDetails != null) {
            loadWebView()
        }
    }
    /**
     * JavaScript is enabled before loading. The HTML is loaded with a null base URL and MIME type,
     * and an empty page is used while no contract is held.
     */
    private fun loadWebView() {
        requireView().findViewById<WebView>(R.id.htmlContract).settings.javaScriptEnabled = true
        val html = contractDetails?.contractHtml ?: ""
        requireView().findViewById<WebView>(R.id.htmlContract).loadDataWithBaseURL(null, html, null, "UTF-8", null)
    }

    /**
     * A listener is created only while the fragment is attached to an activity. Without one, no
     * progress dialog is shown and a null listener is passed to RestManager.
     */
    private fun getAccountOrDepositContract(
        marketingProd : String?,
        ccy : String?
    ) {
        val activity = activity
        val requestListener = if (activity != null) {
            DepositContractRequestListener(activity)
        } else {
            null
        }
        requestListener?.showProgressDialog(true)

        // Term and related account come from data and amount comes from the constructor; the
        // fourth field is sent as null.
        val requestInfo = TermDepositContractReqInfo(
            ccy,
            marketingProd,
            data.term,
            null,
            data.relatedAccount,
            amount
        )

        RestManager.execute(
            GetTermDepositOpenContractRequest(
                requestInfo
            ), requestListener
        )
    }

    /**
     * On success, contractDetails is stored before loadWebView because loadWebView reads that
     * field. The same response then fills the save payload.
     */
    private inner class DepositContractRequestListener(activity: FragmentActivity) :
        BaseRequestListener<OpenDepositContractServ>(activity, null) {

        override fun onRequestSuccess(obj: OpenDepositContractServ) {
            super.onRequestSuccess(obj)
            contractDetails = obj
            loadWebView()
            fillObjectProperties(obj)
        }
    }

    /**
     * Formats R.string.completion with the number; for example, 80 is inserted into that string
     * and the matching gradient drawable is applied to the bar.
     */
    private fun setCompletion(completion: Int, progressBarGradient: Int) {
        val pb = requireView().findViewById<ProgressBar>(R.id.progressbar_90_or_80)
        pb.progressDrawable = activity?.let { ContextCompat.getDrawable(it, progressBarGradient) }
        val stateMessage = requireView().findViewById<TextView>(R.id.open_message_state)
        val message = getString(R.string.completion)
        stateMessage.text = String.format(message, completion)
    }

    /**
     * The preview receives the same payload instance and dataSet that this screen filled.
     */
    private fun goToPreview(data: OpenAccDopkInfo) {
        val fragment = OpenAccountDopkPreview(
            type, accountOrDeposit, data,
            descriptionText, saveAccountDeposit, dataSet
        )
        switchContentListener.switchContent(fragment, true, fragment.javaClass.name)
    }

    // Enables the continue button once the contract has been scrolled to (near) the bottom
    override fun onScrollChanged() {
        // diff is the distance in pixels from the bottom of the visible area to the bottom of the
        // scroll view's last child. For example, a child bottom of 2000 with height 800 and
        // scrollY 1100 gives a diff of 100.
        val view: View =
            requireView().findViewById<ScrollView>(R.id.scrollViewLayout).getChildAt(
                requireView().findViewById<ScrollView>(R.id.scrollViewLayout).childCount - 1
            )
        val diff: Int = view.bottom - (requireView().findViewById<ScrollView>(R.id.scrollViewLayout).height + requireView().findViewById<ScrollView>(R.id.scrollViewLayout)
            .scrollY)
        // Within 120 pixels the button turns black and is enabled. Nothing here disables it again
        // once enabled.
        if (diff <= 120) {
            requireView().findViewById<Button>(R.id.continue_button).setTextColor(Color.parseColor("#000000"))
            requireView().findViewById<Button>(R.id.continue_button).isEnabled = true
        }
    }

    /**
     * Paired with the registration in onResume, so scroll events stop while the fragment is
     * paused.
     */
    override fun onPause() {
        super.onPause()
        requireView().findViewById<ScrollView>(R.id.scrollViewLayout).viewTreeObserver
            .removeOnScrollChangedListener(this)
    }

    /**
     * Both services are created with ACTION_CODE_OPEN and restored with different keys, so each
     * one restores its own saved state. The dismiss flag is turned off so the authorization loader
     * stays up until user info returns and dismissLoader is called. The authorization dialog
     * listener is given empty handlers.
     */
    private fun initData(savedInstanceState: Bundle?) {
        docAuthService = DocAuthorizationService(childFragmentManager, requireActivity(), ACTION_CODE_OPEN)
            .also {
                it.setAuthSuccessListener { messageStatus: MessageStatus, _: String? ->
                    onSuccessfulAuthentication(messageStatus)
                }
            }
        docAuthService.setShouldDismissAuthorizeLoader(false)

        docAuthService.setAuthFragmentListener(object : AuthorizationDlgFragment.AuthorizationFragmentListener {
            override fun onAuthorizeClick(
                dialog: DialogFragment?,
                username: String?,
                password: String?,
                systemType: String?,
                userAuthRule: Enums.UserAuthRule?
            ) {}

            override fun onCancelAuthorizeClick(dialog: DialogFragment?) {}
        })
        // On a failed save, the server message is shown. Closing it returns to AccountFragment in
        // the new design; in the old design it only closes the dialog.
        docAuthService.setSaveFailListener { status: MessageStatus ->
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager,
                null,
                status.message,
                ProgressDialogFragment.ProgressDialogType.UserMessage
            ) {
                if (!notMigratedToNewDesign()) {
                    switchContentListener.switchContent(
                        AccountFragment(), true,
                        AccountFragment()::class.java.name
                    )
                }
            }}

        docAuthService.onCreate(savedInstanceState, "doc_auth_das")

        // A second service for cancelling a saved document, distinguished by its CANCEL_SAVE
        // event.
        docCancelSaveService = DocAuthorizationService(childFragmentManager, requireActivity(), ACTION_CODE_OPEN).also {
            it.setAuthEvent(AuthorizationData.Event.CANCEL_SAVE)
        }
        docCancelSaveService.onCreate(savedInstanceState, "doc_save_calce_das")
    }

    /**
     * The session is refreshed before the success message is shown, and the messageStatus is
     * carried through to that message.
     */
    private fun onSuccessfulAuthentication(messageStatus: MessageStatus) {
        getUserInfo(messageStatus)
    }

    /**
     * The request object built in the continue listener is handed over; docAuthService both saves
     * it and authorizes it.
     */
    private fun executeSaveRequest(requestListener: FibankSpiceRequestUserPost) {
        docAuthService.saveAndAuthorizeDocument(requestListener)
    }

    /**
     * Contract fields go both into the top-level payload and into a nested SaveAccDepositCustAcc.
     * The execution date is the session's server date.
     */
    private fun fillObjectProperties(contractDetails: OpenDepositContractServ) {
        isRelatedAccountShown()
        if (data.isDopkFilled != "Y") {
            // Requires a main customer in the session; the !! throws if there is none.
            dateOfBirth = Utils.getDateOfBirthFromEgn(ConfigBeans.getInstance().sessionManager.mainCustomer!!.egn)
        }
        saveAccountDeposit.ccy = contractDetails.ccy
        saveAccountDeposit.custAccContract = SaveAccDepositCustAcc(
            contractDetails.account,
            contractDetails.ccy,
            contractDetails.contractHtml,
            contractDetails.contractId,
            contractDetails.marketingProd,
            contractDetails.tenor
        )
        saveAccountDeposit.dateOfExecution = ConfigBeans.getInstance().sessionManager.serverDate
        saveAccountDeposit.intType = data.interestText
        saveAccountDeposit.isRelatedAccountShown = isRelatedAccountShown
        saveAccountDeposit.marketingProd = contractDetails.marketingProd
        saveAccountDeposit.tenor = contractDetails.tenor
        saveAccountDeposit.custNo = ConfigBeans.getInstance().sessionManager.currentCustNo
        saveAccountDeposit.rateCode = referenceCode
        saveAccountDeposit.amount = amount
        saveAccountDeposit.minBal = data.minBal

        // Every type except "standard" is linked to the related account. Its currency is looked up
        // in the current customer's accounts.
        if (type != "standard") {
            saveAccountDeposit.relatedAccCcy = getRelatedAccDetails()
            saveAccountDeposit.relatedAccNo = data.relatedAccount
            saveAccountDeposit.relatedAccount = "Y"
        }

        // The declaration is attached only when it has not been filled before.
        if (data.isDopkFilled != "Y") {
            setDopkDataIfNeeded()
        }
    }

    private fun isRelatedAccountShown() {
        if (!data.relatedAccount.isNullOrEmpty()) {
            isRelatedAccountShown = true
        }
    }

    /**
     * The constructor arguments are positional and many are null. The second and third address
     * fields fall back to the primary ones when absent; for example, a null city2 uses city and a
     * null postalCode2 uses postCode. The role is sent as the literal "Holder".
     */
    private fun setDopkDataIfNeeded() {
        saveAccountDeposit.decDopk142 = DeclarationDopk142(
            data.customerName,
            data.customerName,
            data.customerName,
            data.jurisdiction,
            data.city,
            data.postCode,
            data.address,
            dateOfBirth,
            data.placeOfBirthCountry,
            data.placeOfBirthCity ?: data.city,
            data.citizenship,
            null,
            data.jurisdiction,
            data.dopkDin,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            ConfigBeans.getInstance().sessionManager.mainCustomer!!.egn,
            null,
            ConfigBeans.getInstance().sessionManager.serverDate,
            ConfigBeans.getInstance().sessionManager.mainCustomer!!.fullNameLocalized,
            ConfigBeans.getInstance().sessionManager.currentCust.fullNameLocalized,
            ConfigBeans.getInstance().sessionManager.mainCustomer!!.egn,
            data.address,
            dateOfBirth.toString(),
            ConfigBeans.getInstance().sessionManager.mainCustomer!!.identNo,
            "Holder",
            data.jurisdiction,
            data.jurisdiction2 ?: data.jurisdiction,
            data.city,
            data.city2 ?: data.city,
            data.address,
            data.address2 ?: data.address,
            data.postalCode2 ?: data.postCode,
            data.jurisdiction3 ?: data.jurisdiction,
            data.dopkDin3 ?: data.dopkDin,
        )

    }

    /**
     * Scans the current customer's accounts in order and returns the currency of the first one
     * whose IBAN equals data.relatedAccount. It returns an empty string when none matches.
     */
    private fun getRelatedAccDetails(): String {
        val CAAccList =
            ConfigBeans.getInstance().sessionManager.currentCust.account
        for (account in CAAccList) {
            if (account.ibanAcNo == data.relatedAccount) {
                return account.ccy!!
            }
        }
        return ""
    }

    /**
     * The fragment's class name is used as the tag; a null fragment throws at the !!.
     */
    private fun goBack(fragment: Fragment?) {
        switchContentListener.switchContent(fragment, true, fragment!!.javaClass.name)
    }

    /**
     * When detached from an activity the listener is null, but the request still runs.
     */
    private fun getUserInfo(messageStatus: MessageStatus) {
        val listener = activity?.let { UserInfoRequestListener(it, messageStatus) }
        RestManager.execute(UserInfoRequest(), listener)
    }

    /**
     * On success, the login session is rebuilt from the fresh UserInfo. On failure, the success
     * message is still shown because the document was already authorized; only the session refresh
     * is skipped.
     */
    private inner class UserInfoRequestListener(
        activity: FragmentActivity?,
        val messageStatus: MessageStatus
    ) : BaseRequestListener<UserInfo>(activity, null) {
        override fun onRequestSuccess(obj: UserInfo) {
            super.onRequestSuccess(obj)
            showSuccessMessage(messageStatus)
            ConfigBeans.getInstance().sessionManager.createLoginSession(obj)
            dismissLoader()
        }

        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
            showSuccessMessage(messageStatus)
            dismissLoader()
        }
    }

    /**
     * The message code "SY-UP-SE" takes priority over type. Any other unlisted type gets the
     * investment message.
     */
    private fun showSuccessMessage(successMessageStatus: MessageStatus) {
        val fragmentManager = fragmentManager
        val successMessage = when {
            successMessageStatus.messageCode == "SY-UP-SE" ->
                getString(R.string.end_of_day_message_text)
            type == "ivGold" ->
                getString(R.string.investments_success_open_message)
            type == "ivEco" ->
                getString(R.string.investments_success_open_message)
            type == "standard" ->
                getString(R.string.success_opened_account)
            type == "gold" ->
                getString(R.string.success_opened_account)
            type == "term" ->
                getString(R.string.success_opened_deposit)
            type == "newMediumDeposit" ->
                getString(R.string.success_opened_deposit)
            type == "freeDepositPlus" ->
                getString(R.string.success_opened_deposit)
            else -> getString(R.string.investments_success_open_message)
        }

        // A message with no buttons is shown, and navigation happens on its own after the delay
        // below.
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            successMessage,
            ProgressDialogFragment.ProgressDialogType.MessageWithNoButtons,
            {},
            false,
            true
        )

        // After 3000 ms the accounts screen opens with a "cat_type" argument holding a
        // CategoryType ordinal. For example, "gold" maps to CurrAccount, while "term" and other
        // unlisted types map to TermDeposit. The old design uses AccTabhostFragment and the new
        // design uses AccountFragment.
        HandlerCompat.postDelayed(
            Handler(), {
                val fragment = if (notMigratedToNewDesign())
                    AccTabhostFragment() as Fragment
                else
                    AccountFragment()

                val bundle = Bundle()
                bundle.putInt(
                    "cat_type",
                    when (type){
                        "ivGold" -> BalCustAcc.CategoryType.Invest.ordinal
                        "ivEco" -> BalCustAcc.CategoryType.Invest.ordinal
                        "standard" -> BalCustAcc.CategoryType.CurrAccount.ordinal
                        "gold" -> BalCustAcc.CategoryType.CurrAccount.ordinal
                        else -> BalCustAcc.CategoryType.TermDeposit.ordinal
                    })
                fragment.arguments = bundle

                switchContentListener.switchContent(fragment, true, fragment.javaClass.name)
            }, null, 3000
        )
    }

    /**
     * Copies refNo and externalRef from the last saved status into a new status with the NoPass
     * rule, then authorizes it through the cancel-save service. Clearing the stored status
     * afterwards makes a second call do nothing.
     */
    private fun setOnCancelSaveAuthorize() {
        if (docAuthService.saveMessageStatus != null) {
            val messageStatus = MessageStatusImpl()
            val statusFromSave = docAuthService.saveMessageStatus
            messageStatus.refNo = statusFromSave!!.refNo
            messageStatus.externalRef = statusFromSave.externalRef
            messageStatus.userAuthRule = Enums.UserAuthRule.NoPass
            docCancelSaveService.authorizeDocument(messageStatus)
            docAuthService.saveMessageStatus = null
        }
    }

    /**
     * Callback from OnDocAuthSuccessListener. It shows the server message with an OK button;
     * confirming removes the PIN screen and pops three back-stack entries.
     */
    override fun onAuthorizationSuccess(msgStatus: MessageStatus?, pass: String?) {
        ProgressDialogFragment.showLoadingProgress(
            activity?.supportFragmentManager,
            null,
            msgStatus?.message,
            ProgressDialogFragment.ProgressDialogType.UserMessage,
            {
                removePintFragment()
                requireActivity().supportFragmentManager.popBackStack()
                requireActivity().supportFragmentManager.popBackStack()
                requireActivity().supportFragmentManager.popBackStack()
            }, null, getString(R.string.ok_for_bg_qa), false, true
        )
    }

    /**
     * Pops the back stack immediately once for each PintFragment found among the activity's
     * fragments in the range scanned.
     */
    private fun removePintFragment() {
        for (i in 0 until requireActivity().supportFragmentManager.fragments.size - 1) {
            if (requireActivity().supportFragmentManager.fragments[i] is PintFragment) {
                requireActivity().supportFragmentManager.popBackStackImmediate();
            }
        }
    }

    /**
     * Only applies inside MainActivityNewDesign. It shows the profile toolbar, back button and
     * title, and hides the search toolbar, bottom navigation and accounts title. The back button
     * opens exitDialog, and any accountOrDeposit value other than the three listed leaves the
     * title text unchanged.
     */
    private fun setUpToolbar() {
        if (activity is MainActivityNewDesign) {
            (requireActivity().findViewById(R.id.profile_toolbar) as ConstraintLayout).visibility =
                View.VISIBLE

            (requireActivity().findViewById(R.id.search_toolbar) as ConstraintLayout).visibility =
                View.GONE

            (requireActivity().findViewById(R.id.bottom_navigation) as BottomNavigationView).visibility =
                View.GONE

            (requireActivity().findViewById(R.id.myAccountsTitle) as TextView).visibility =
                View.GONE

            (requireActivity().findViewById(R.id.back) as ImageView).visibility =
                View.VISIBLE

            (requireActivity().findViewById(R.id.title) as TextView).visibility =
                View.VISIBLE

            (requireActivity().findViewById(R.id.back) as ImageView).setOnClickListener {
                exitDialog()
            }
            when(accountOrDeposit) {
                "account" ->
                    (requireActivity().findViewById(R.id.title) as TextView).apply {
                        text = getString(R.string.open_account)
                    }
                "deposit" ->
                    (requireActivity().findViewById(R.id.title) as TextView).apply {
                        text = getString(R.string.open_deposit)
                    }
                "invest" ->
                    (requireActivity().findViewById(R.id.title) as TextView).apply {
                        text = getString(R.string.open_investment_title)
                    }
            }
        }
    }

    /**
     * Asks for confirmation before leaving. Accepting switches to a new AccountFragment, whose tag
     * comes from a second instance's class name; the back option just closes the dialog.
     */
    private fun exitDialog() {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            getString(R.string.close_migration_process_title),
            getString(R.string.close_migration_process),
            ProgressDialogFragment.ProgressDialogType.CancelAccept,
            {
                switchContentListener.switchContent(AccountFragment(), true,
                    AccountFragment()::class.java.name)
            },
            null,
            getString(R.string.pmt_comm_reg_del_dialog_back),
            true,
            false
        )
    }
}
