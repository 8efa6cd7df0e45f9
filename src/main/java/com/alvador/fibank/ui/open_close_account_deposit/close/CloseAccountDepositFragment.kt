/*
 * Shows the order form for closing one account or term deposit, loads candidate accounts for the
 * remaining balance and submits the closure as a document that must be authorized. onCreate reads
 * the mode string and the BalCustAcc from the arguments and builds two DocAuthorizationService
 * instances, and onViewCreated fills the titles and customer name and starts the related-accounts
 * request. On confirm, the screen values are copied into the shared SaveAccountClose body, and
 * after the user acknowledges the message dialog the body is sent as an ACCL or TDCL save request.
 * A successful authorization shows a result message and, after a delay, switches to an accounts
 * screen; a failed or cancelled authorization cancels the saved document through the second
 * service.
 */
package com.alvador.fibank.ui.open_close_account_deposit.close

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.HandlerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.accounts.OpenAccounts
import com.alvador.fibank.data.accounts.SaveAccountClose
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.processws.AuthorizationData
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.save.MessageStatusImpl
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost
import com.alvador.fibank.rest.request.ebank.GetAccountsForRelatedAccount
import com.alvador.fibank.rest.request.ebank.SaveAccCloseRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.acc.AccDetailFragment
import com.alvador.fibank.ui.acc.AccTabhostFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.login.AuthorizationDlgFragment
import com.alvador.fibank.ui.newDesign.dashboard.accounts.view.fragment.AccountFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropDownButtonDataModel
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropdownNewDesign
import com.google.android.material.bottomnavigation.BottomNavigationView

import java.text.SimpleDateFormat
import java.util.Date

/**
 * accountOrDeposit is compared with "account" and "deposit" to pick titles, messages, the save
 * request code and the screen opened afterwards; any other value gets the deposit texts in the
 * titles but the ACCL code in the request.
 */
class CloseAccountDepositFragment(private var accountOrDeposit: String) : FibFragment() {

    /** Android recreates the screen (a turned phone, a restored process) through this; account or deposit comes back from the arguments. */
    constructor() : this("")


    /**
     * Saves and authorizes the closure order; its saveMessageStatus holds the saved document's
     * reference until setOnCancelSaveAuthorize clears it.
     */
    private lateinit var docAuthService: DocAuthorizationService
    /**
     * Only sends CANCEL_SAVE authorizations for a document that docAuthService saved but that was
     * not authorized.
     */
    private lateinit var docCancelSaveService: DocAuthorizationService

    /**
     * Assigned only when the related-accounts request succeeds; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var accountList: Array<KeyValuePairImpl>


    /**
     * "C" marks a corporate customer: the holder option is hidden, the representative option is
     * preselected and the corporate confirmation text is used.
     */
    var customerType: String? = null
    var inCapacityOf: String? = null
    var reasonForClosure: String? = null
    var dateOfStatus: String? = null
    var defaultAccount: String? = null
    var customerName: String? = ""
    /**
     * The account or deposit being closed; its iban becomes closeAccNo and its linkedAcc decides
     * how the transfer targets are filtered.
     */
    var info: BalCustAcc? = null
    private var chosenAccountForTransfer: String? = null


    /**
     * One body is reused across confirm clicks; fillRequestBody overwrites its fields each time,
     * but byOrderOf keeps its earlier value when no radio button is checked.
     */
    var body = SaveAccountClose()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The callers set the arguments after construction, so account or deposit joins them
            // here, and a recreated screen takes it back from them.
            if (requireArguments().containsKey("accountOrDeposit")) {
                accountOrDeposit = requireArguments().getString("accountOrDeposit")!!
            } else {
                requireArguments().putString("accountOrDeposit", accountOrDeposit)
            }
            // Without an "info" argument info stays null, so closeAccNo is sent as null and the
            // target list takes the no-linked-account filter.
            info = requireArguments().getParcelable("info") as BalCustAcc?
        }
        // Runs before any view exists, so the authorization services and their listeners are
        // registered with the saved state on every creation, recreation included.
        initData(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_order_closure_account_deposit, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolBar()


        getTextAccountOrDeposit()
        customerType = ConfigBeans.getInstance().sessionManager.currentCust.customerType
        customerName =
            ConfigBeans.getInstance().sessionManager?.currentCust?.fullNameLocalized
        setCustomerTypeText()
        // Starts an asynchronous request; the dropdown is filled only in
        // RelatedAccountListener.onRequestSuccess.
        getRelatedAccount()

        view.findViewById<Button>(R.id.closure_continue_button).text =
            getString(R.string.confirm_btn)

        //on continue button click
        view.findViewById<Button>(R.id.closure_continue_button)?.setOnClickListener {

            //hide keyboard
            hideSoftKeyboard()

            //get all input fields text data
            getDataFromScreen()

            // Reads chosenAccountForTransfer and reasonForClosure, which getDataFromScreen has
            // just refreshed, so the two calls must stay in this order.
            fillRequestBody()

            // An empty reason only shows a message and nothing is saved, although body has already
            // been filled.
            if (reasonForClosure.isNullOrEmpty()) {
                //show user message when the reason for closure is empty field
                val text = getString(R.string.close_account_no_reason)
                showUserMessage(text)
            } else {
                //show user message and save the closure order when it is confirmed
                val text = if (customerType == "C") getString(R.string.close_account_show_user_message_corp)
                else getString(R.string.close_account_show_user_message)
                // Passing true makes the dialog's callback start the save once the user answers
                // the message.
                showUserMessage(text, true)
            }
        }

        //on back button click
        view.findViewById<Button>(R.id.closure_back_button)?.setOnClickListener {
           goBackNewDesign()
        }
    }

    override fun getTitle(): String {
        return if (accountOrDeposit == "account") getString(R.string.close_account_title)
        else getString(R.string.close_deposit_title)
    }

    //setting text for account or deposit parts of titles
    private fun getTextAccountOrDeposit() {
        if (accountOrDeposit == "account") {
            requireView().findViewById<TextView>(R.id.orderOfClosureTitle).text =
                getString(R.string.order_of_account_closure)

            requireView().findViewById<TextView>(R.id.transferSumIntoAccountTitle).text =
                getString(R.string.transfer_sum_of_account_into)
        } else if (accountOrDeposit == "deposit") {
            requireView().findViewById<TextView>(R.id.orderOfClosureTitle).text =
                getString(R.string.order_of_deposit_closure)

            requireView().findViewById<TextView>(R.id.transferSumIntoAccountTitle).text =
                getString(R.string.transfer_sum_of_deposit_into)
        }
    }

    //get related accounts for transfer
    private fun getRelatedAccount() {
        // With no activity the listener is null, no progress dialog is shown and the request is
        // still executed without a listener.
        val pmtListener =
            activity?.let { RelatedAccountListener(activity = it) }
        pmtListener?.showProgressDialog(true)
        RestManager.execute(GetAccountsForRelatedAccount("ACOP"), pmtListener)
            // The dropdown title is set at once, while the request is still pending.
            requireView().findViewById<DropdownNewDesign>(R.id.closureRelatedAccountText).findViewById<TextView>(
                R.id.title
            ).setPadding(0,0,16,0)
        requireView().findViewById<DropdownNewDesign>(R.id.closureRelatedAccountText).findViewById<TextView>(
            R.id.title
        ).text = getString(R.string.account)
    }

    //get list of related accounts
    private inner class RelatedAccountListener(activity: FragmentActivity) :
        BaseRequestListener<OpenAccounts>(activity, null) {
        override fun onRequestSuccess(resultAccount: OpenAccounts) {
            super.onRequestSuccess(resultAccount)

            // Without a linked account, targets are accounts with viaLinkedAcc "N" other than the
            // one being closed; with one, every account whose IBAN contains the linkedAcc text is
            // kept, so linkedAcc "123" keeps any IBAN holding "123". In the second branch a null
            // IBAN throws through the non-null assertion.
            if (info?.linkedAcc.isNullOrEmpty()) {
                accountList = mutableListOf<KeyValuePairImpl>().apply {
                    resultAccount.acc?.filter { element -> element.viaLinkedAcc == "N" && element.iban != info?.iban }
                        ?.map { result -> this.add(KeyValuePairImpl(result.iban, result.iban)) }
                }.toTypedArray()
            } else {
                accountList = mutableListOf<KeyValuePairImpl>().apply {
                    resultAccount.acc?.map { result ->
                        if (result.iban!!.contains("${info?.linkedAcc}")) this.add(
                            KeyValuePairImpl(result.iban, result.iban)
                        )
                    }
                }.toTypedArray()
            }
            // With an empty list defaultAccount stays null, the dropdown is still set up empty and
            // the message is shown with isGoBack, so answering it leaves the screen.
            if (accountList.isNotEmpty()) {
                defaultAccount = accountList?.get(0)?.value
            } else {
                val text = getString(R.string.close_no_related_accounts)
                showUserMessage(text, false, true)
            }

            requireView().findViewById<DropdownNewDesign>(R.id.closureRelatedAccountText).setup(
                DropDownButtonDataModel(
                    getString(R.string.account),
                    accountList,
                    defaultAccount
                )
            )

            hideSoftKeyboard()
            dismissLoadingDialog()

        }

        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)

            // A failure shows the same message but without isGoBack, so the user stays on the
            // form.
            val text = getString(R.string.close_no_related_accounts)
            showUserMessage(text)

        }
    }

    // Set customer name and the inCapacityOf radio button state for corporate customers
    private fun setCustomerTypeText() {
        // For corporate customers the holder radio is unchecked and hidden, leaving representative
        // or proxy.
        if (customerType == "C") {
            requireView().findViewById<RadioButton>(R.id.radioHolderTitle).isChecked = false
            requireView().findViewById<RadioButton>(R.id.radioHolderTitle).visibility = View.GONE
            requireView().findViewById<RadioButton>(R.id.radioRepresentativeTitle).isChecked = true
        }
        requireView().findViewById<TextView>(R.id.closureCustomerName)?.text = customerName
    }

    //showing a user alert message
    private fun showUserMessage(
        message: String,
        isContinueToSave: Boolean? = null,
        isGoBack: Boolean? = null
    ) {
        // The lambda given to the dialog ignores its argument; null flags count as false, so a
        // plain message only closes.
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            message,
            ProgressDialogFragment.ProgressDialogType.CloseAccMessage
        ) { _ ->
            if (isContinueToSave == true) executeSaveRequest(
                SaveAccCloseRequest(
                    body,
                    if (accountOrDeposit == "account") "ACCL"
                    else if (accountOrDeposit == "deposit") "TDCL"
                    else "ACCL"
                )
            )
            if (isGoBack == true) activity?.onBackPressed()
        }
    }

    //setting screen data to variables
    private fun getDataFromScreen() {
        // If neither the holder nor the representative radio is checked, the proxy label is taken
        // whether or not it is checked.
        inCapacityOf = if (requireView().findViewById<RadioButton>(R.id.radioHolderTitle).isChecked) {
            requireView().findViewById<RadioButton>(R.id.radioHolderTitle).text.toString()
        } else if (requireView().findViewById<RadioButton>(R.id.radioRepresentativeTitle).isChecked) {
            requireView().findViewById<RadioButton>(R.id.radioRepresentativeTitle).text.toString()
        } else {
            requireView().findViewById<RadioButton>(R.id.radioProxyTitle).text.toString()
        }
        reasonForClosure = requireView().findViewById<EditText>(R.id.reasonForClosureText).text.toString()
        // Device date as day/month/four-digit year; body takes the server date instead.
        dateOfStatus = SimpleDateFormat("dd/MM/yyyy").format(Date())
        // The visible text of the dropdown's selected_tv, which is the IBAN chosen from
        // accountList.
        chosenAccountForTransfer = requireView().findViewById<DropdownNewDesign>(R.id.closureRelatedAccountText).findViewById<TextView>(R.id.selected_tv).text.toString()
    }

    private fun initData(savedInstanceState: Bundle?) {
        val context = requireActivity()

        // Both services are built with "ACCL" whatever the mode; the closure code that differs per
        // mode travels in the SaveAccCloseRequest itself.
        docAuthService =
            DocAuthorizationService(
                childFragmentManager,
                context,
                "ACCL"
            )

        // Only the message status is used; the second callback argument is ignored.
        docAuthService.setAuthSuccessListener { messageStatus, _ ->
            onSuccessfulAuthentication(messageStatus)
        }
        // Authorization failure and a cancelled dialog both lead to setOnCancelSaveAuthorize, so a
        // saved but unauthorized order is cancelled either way.
        docAuthService.setAuthFailListener {
            setOnCancelSaveAuthorize()
        }
        docAuthService.setAuthFragmentListener(object :
            AuthorizationDlgFragment.AuthorizationFragmentListener {
            override fun onAuthorizeClick(
                dialog: DialogFragment?,
                username: String?,
                password: String?,
                systemType: String?,
                userAuthRole: Enums.UserAuthRule?
            ) {
            }

            override fun onCancelAuthorizeClick(dialog: DialogFragment?) {
                setOnCancelSaveAuthorize()
            }
        })
        docAuthService.setSaveFailListener {
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager,
                null,
                it.message,
                ProgressDialogFragment.ProgressDialogType.UserMessage
            )
        }
        // Each service gets its own key, so their states do not overwrite each other in the saved
        // bundle.
        docAuthService.onCreate(savedInstanceState, "doc_auth_das")

        docCancelSaveService =
            DocAuthorizationService(
                childFragmentManager,
                context,
                "ACCL"
            )
        // This service sends cancel events instead of normal authorizations.
        docCancelSaveService.setAuthEvent(AuthorizationData.Event.CANCEL_SAVE)
        docCancelSaveService.onCreate(savedInstanceState, "doc_save_calce_das")
    }

    private fun executeSaveRequest(request: FibankSpiceRequestUserPost) {
        docAuthService.saveAndAuthorizeDocument(request)
    }

    private fun fillRequestBody() {
        if (requireView().findViewById<RadioButton>(R.id.radioHolderTitle).isChecked) {
            // Codes follow the radios: H holder, L representative, P proxy.
            body.byOrderOf = "H"
        } else if (requireView().findViewById<RadioButton>(R.id.radioRepresentativeTitle).isChecked) {
            body.byOrderOf = "L"
        } else if (requireView().findViewById<RadioButton>(R.id.radioProxyTitle).isChecked) {
            body.byOrderOf = "P"
        }
        body.closeAccNo = info?.iban
        body.moveToAccNo = chosenAccountForTransfer
        body.remarks = reasonForClosure
        // The execution date comes from the session's server date, not from dateOfStatus.
        body.dateOfExecution = ConfigBeans.getInstance().sessionManager?.serverDate
    }

        /**
         * Used in the old design: reopens AccDetailFragment with the same info so it shows the
         * account again.
         */
        private fun goBack() {
            val cardFragment = AccDetailFragment()
            val bndl = Bundle()
            bndl.putParcelable("info", info)
            cardFragment.arguments = bndl
            switchContentListener.switchContent(cardFragment, true, null)
        }

    private fun goBackNewDesign(){
        // Old-design screens return through switchContentListener; new-design screens use the
        // activity's back handling.
        if (notMigratedToNewDesign()) goBack() else requireActivity().onBackPressed()
    }

    private fun onSuccessfulAuthentication(messageStatus: MessageStatus) {
        // Any progress dialog is closed first; messageCode "SY-UP-SE" selects the end-of-day text,
        // otherwise the account or deposit success text is shown.
        ProgressDialogFragment.dismissLoadingProgress(fragmentManager)
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            if (messageStatus.messageCode == "SY-UP-SE") getString(R.string.end_of_day_message_text) else if (accountOrDeposit == "account") getString(
                R.string.success_closed_account
            ) else getString(R.string.success_closed_deposit),
            ProgressDialogFragment.ProgressDialogType.MessageWithNoButtons,
            { },
            false,
            true
        )
      // Old design waits 3000 ms, then opens AccTabhostFragment on the current-account or
      // term-deposit category by ordinal; new design waits 6000 ms, then opens AccountFragment
      // with the mode string and its class name as tag.
      if (notMigratedToNewDesign()){
          HandlerCompat.postDelayed(Handler(), {
              val newCardFragment = AccTabhostFragment()
              val bndl = Bundle()
              bndl.putInt(
                  "cat_type",
                  if (accountOrDeposit == "account") BalCustAcc.CategoryType.CurrAccount.ordinal else BalCustAcc.CategoryType.TermDeposit.ordinal
              )
              newCardFragment.arguments = bndl
              switchContentListener.switchContent(newCardFragment, true, null)
          }, null, 3000)
      }else{
          Handler().postDelayed({
              val cardFragment = AccountFragment()
              val bndl = Bundle()
              bndl.putString("accountOrDeposit",accountOrDeposit)
              cardFragment.arguments = bndl
              switchContentListener.switchContent(cardFragment, true, cardFragment.javaClass.name)
          }, 6000)
      }
    }

    private fun setOnCancelSaveAuthorize() {
        // Only acts if a save has left a status; the cancel reuses its refNo and externalRef with
        // the NoPass rule, then clears it so a later failure or cancel does not cancel the same
        // document twice.
        if (docAuthService.saveMessageStatus != null) {
            val ms = MessageStatusImpl().apply {
                refNo = docAuthService.saveMessageStatus!!.refNo
                externalRef = docAuthService.saveMessageStatus!!.externalRef
                userAuthRule = Enums.UserAuthRule.NoPass
            }
            docCancelSaveService.authorizeDocument(ms)
            docAuthService.saveMessageStatus = null
        }
    }


    private fun setUpToolBar() {
        // Only the new-design activity has these views; in other activities the toolbar is left
        // alone.
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<ConstraintLayout>(R.id.NavigationLayout).visibility = View.VISIBLE
            requireActivity().findViewById<BottomNavigationView>(R.id.mainNavigation).visibility = View.GONE
            requireActivity().findViewById<TextView>(R.id.mainToolbarTitle).visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.goBackPage).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.txtPageTitle).visibility = View.VISIBLE
            // The toolbar arrow uses the activity's back handling directly, not goBackNewDesign.
            requireActivity().findViewById<ImageView>(R.id.goBackPage).setOnClickListener {
                requireActivity().onBackPressed()
            }
            if (accountOrDeposit == "account")
                requireActivity().findViewById<TextView>(R.id.txtPageTitle)
                    .text = getString(R.string.close_account_title)
            else
                requireActivity().findViewById<TextView>(R.id.txtPageTitle)
                    .text = getString(R.string.close_deposit_title)

            requireActivity().findViewById<ImageView>(R.id.help).visibility = View.GONE
        }
    }

}
