/*
 * Shows a read-only summary of an account or deposit opening request, then sends the stored save
 * request for authorization when the user confirms. onCreate sets up two DocAuthorizationService
 * instances, and onViewCreated fills the labels from OpenAccDopkInfo, shows or hides sections by
 * the product type string, and wires the back, confirm and edit-icon clicks. On confirm, the
 * request goes to docAuthService. Its success listener fetches fresh user info, shows a result
 * message, and after three seconds switches to the accounts list. Back and edit icons open earlier
 * steps with the same constructor data, so the user's entries go with them.
 */
package com.alvador.fibank.ui.open_close_account_deposit.open

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.accounts.OpenAccDopkInfo
import com.alvador.fibank.data.accounts.OpenAccountDepositSet
import com.alvador.fibank.data.accounts.SaveAccountDeposit
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.processws.AuthorizationData
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.save.MessageStatusImpl
import com.alvador.fibank.data.userinfo.UserInfo
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost
import com.alvador.fibank.rest.request.ebank.SaveAccDepositRequest
import com.alvador.fibank.rest.request.ebank.UserInfoRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.acc.AccTabhostFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.login.AuthorizationDlgFragment
import com.alvador.fibank.ui.newDesign.dashboard.accounts.view.fragment.AccountFragment
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService

/**
 * Every input arrives through the constructor and is kept for the fragment's lifetime. The back
 * and edit actions pass these values unchanged to the fragments they open.
 */
class OpenAccountDopkPreview(private val type: String, private val accountOrDeposit: String?, private val data: OpenAccDopkInfo, private val descriptionText: String?, private val saveAccountDeposit: SaveAccountDeposit, private val dataSet: OpenAccountDepositSet): FibFragment() {

    /**
     * Saves and authorizes the request sent on confirm. Its success listener starts the user-info
     * refresh that ends in the success message.
     */
    private lateinit var docAuthService: DocAuthorizationService
    /**
     * Configured with the CANCEL_SAVE event. setOnCancelSaveAuthorize uses it to authorize
     * cancelling a document that docAuthService has already saved.
     */
    private lateinit var docCancelSaveService: DocAuthorizationService
    /**
     * Read once, when the fragment instance is constructed. In updateText, the value "C" picks the
     * company-name title and any other value picks the individual-names title.
     */
    private val customerType = ConfigBeans.getInstance().sessionManager.currentCust.customerType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The services are set up here, before any view exists. Setup needs requireActivity() and
        // childFragmentManager, and it passes savedInstanceState on so each service can restore
        // its own state.
        initData(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_open_account_dopc_preview,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bindView and navigateAfterImageClick both call requireView(), so they can only run from
        // onViewCreated onward.
        bindView(view)
        // back
        requireView().findViewById<Button>(R.id.back_button).setOnClickListener {
            goBack(data)
        }
        // confirm
        requireView().findViewById<Button>(R.id.confirm_button).setOnClickListener {
            // The local type hides the constructor field inside this lambda. "standard" and "gold"
            // map to "ACOP", and every other type, e.g. "term", maps to "TDOP".
            val type = if (type == "standard" || type == "gold") "ACOP" else "TDOP"
            // saveAccountDeposit is sent as the earlier steps built it; this screen does not
            // change it.
            executeSaveRequest(SaveAccDepositRequest(saveAccountDeposit,type))
        }

        navigateAfterImageClick()

    }

    override fun getTitle(): String {
        return getString(R.string.dopk_title_preview)
    }

    /**
     * Fills the common labels first, then applies type-specific visibility, then the
     * second-jurisdiction block. Last, it sets the gradient progress drawable and the completion
     * text, formatted with 90 to match progressbar_90.
     */
    fun bindView(view: View) {
        updateText()
        chooseType()
        getOrNotOtherJurisdiction()

        val textView = view.findViewById<View>(R.id.progressbar_90) as ProgressBar
        // If the fragment has no activity, the drawable is null and the progress bar is given no
        // gradient.
        val drawable = if (activity != null) ContextCompat.getDrawable(activity as Context, R.drawable.progress_bar_gradient_90) else null
        textView.progressDrawable = drawable

        view.findViewById<TextView>(R.id.completion_textview).text = String.format(getString(R.string.completion), 90)
    }

    private fun updateText() {
        // confirm button text
        val confirmBtn = requireView().findViewById<Button>(R.id.confirm_button)
        confirmBtn.text = getString(R.string.confirm_btn)

        // set minSum
        if (data.minBal != null) {
            requireView().findViewById<TextView>(R.id.dopkMinSumText).text = data.minBal.toString()
        } else requireView().findViewById<TextView>(R.id.dopkMinSumText).text = getString(R.string.not_required)

        // set termText
        requireView().findViewById<TextView>(R.id.dopkTermText).text = data.termText

        // set interestText
        requireView().findViewById<TextView>(R.id.interestPreviewText).text = data.interestText

        // dopkClosureText
        requireView().findViewById<TextView>(R.id.dopkClosureText).text = data.closure

        // chosenCurrency
        requireView().findViewById<TextView>(R.id.dopkChosenCurrencyText).text = data.currency

        // related account
        requireView().findViewById<TextView>(R.id.dopkRelatedAccountText).text = data.relatedAccount

        // Set dopk term
        requireView().findViewById<TextView>(R.id.dopkChosenTermText).text = data.termFull

        // jurisdiction text
        requireView().findViewById<TextView>(R.id.userJurisdictionText).text = data.jurisdiction

        // dopk din
        requireView().findViewById<TextView>(R.id.userDopkDinText).text = data.dopkDin

        //names
        requireView().findViewById<TextView>(R.id.userNamesText).text = data.customerName

        if (customerType == "C")
            requireView().findViewById<TextView>(R.id.userNamesTitle).text = getString(R.string.dopk_preview_company_name)
        else
            requireView().findViewById<TextView>(R.id.userNamesTitle).text = getString(R.string.dopk_preview_ind_names)
    }

    /**
     * Only the five listed type strings change the layout. Any other type keeps the layout's
     * default texts and visibilities. For "freeDepositPlus" the roles swap: descriptionText goes
     * in the title label and a fixed string in the value label. "gold" hides the annual-interest
     * row and shows the closure office. "term" and "newMediumDeposit" swap the term-less row for
     * the term section. Of those two, only "term" also shows the related account.
     */
    private fun chooseType() {
        // type for preview

        when (type) {
            "standard" -> {
                requireView().findViewById<TextView>(R.id.chosenAccountOrDepositType).text = getString(R.string.dopk_preview_chosen_account)
                requireView().findViewById<TextView>(R.id.chosenAccountOrDepositTypeText).text = descriptionText
            }
            "freeDepositPlus" -> {
                requireView().findViewById<TextView>(R.id.chosenAccountOrDepositType).text = descriptionText
                requireView().findViewById<TextView>(R.id.chosenAccountOrDepositTypeText).text = getString(R.string.dopk_preview_free_deposit_plus_title)
                requireView().findViewById<ConstraintLayout>(R.id.dopkRelatedAccountConstraintLayout).visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.relatedAccountRelativeLayout).visibility = View.VISIBLE
            }
            "gold" -> {
                requireView().findViewById<TextView>(R.id.chosenAccountOrDepositType).text = getString(R.string.dopk_preview_chosen_account)
                requireView().findViewById<TextView>(R.id.chosenAccountOrDepositTypeText).text = descriptionText
                requireView().findViewById<LinearLayout>(R.id.dopkInterestAnnualLayout).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.dopkClosureOfficeLayout).visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.dopkRelatedAccountConstraintLayout).visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.relatedAccountRelativeLayout).visibility = View.VISIBLE
            }
            "term" -> {
                requireView().findViewById<TextView>(R.id.chosenAccountOrDepositType).text = getString(R.string.dopk_preview_chosen_deposit)
                requireView().findViewById<TextView>(R.id.chosenAccountOrDepositTypeText).text = descriptionText
                requireView().findViewById<LinearLayout>(R.id.dopkTermLessLayout).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.dopkTermConstraintLayout).visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.dopkTermRelativeLayout).visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.dopkRelatedAccountConstraintLayout).visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.relatedAccountRelativeLayout).visibility = View.VISIBLE
            }
            "newMediumDeposit" -> {
                requireView().findViewById<TextView>(R.id.chosenAccountOrDepositType).text = getString(R.string.dopk_preview_chosen_deposit)
                requireView().findViewById<TextView>(R.id.chosenAccountOrDepositTypeText).text = descriptionText
                requireView().findViewById<LinearLayout>(R.id.dopkTermLessLayout).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.dopkTermConstraintLayout).visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.dopkTermRelativeLayout).visibility = View.VISIBLE
            }
        }
    }

    private fun getOrNotOtherJurisdiction() {
        // Without the flag, the second-jurisdiction section keeps its layout visibility and its
        // labels are not filled.
        if (data.isAnotherJurisdiction) {
            requireView().findViewById<ConstraintLayout>(R.id.dopkOtherJurisdictionConstraintLayout).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.otherJurisdictionRelativeLayout).visibility = View.VISIBLE

            requireView().findViewById<TextView>(R.id.jurisdictionText2).text = data.jurisdiction2.toString()
            requireView().findViewById<TextView>(R.id.dopkDinText2).text = data.dopkDin2
            requireView().findViewById<TextView>(R.id.otherCityOrTownText2).text = data.city2
            requireView().findViewById<TextView>(R.id.otherPostalCodeText2).text = data.postalCode2
            requireView().findViewById<TextView>(R.id.otherAddressText2).text = data.address2.toString()
        }
    }

    /**
     * Reopens the contract step with the passed data, so the fields the user already filled are
     * kept.
     */
    private fun goBack(data: OpenAccDopkInfo) {
        val openDepositContract = OpenContractAccountDepositFragment(type, accountOrDeposit, data, descriptionText, dataSet)
        switchContentListener.switchContent(openDepositContract, true, null)
    }

    private fun navigateAfterImageClick() {
        // Navigate after image click
        requireView().findViewById<ImageView>(R.id.chooseAccountOrDepositImage).setOnClickListener {
            // accountOrDeposit is given to the chooser twice: through its constructor and under
            // the "accountOrDeposit" bundle key.
            val chooseAccountOrDeposit = ChooseAccountDepositFragment(accountOrDeposit)
            // Set argument
            val bundle = Bundle()
            bundle.putString("accountOrDeposit", accountOrDeposit)
            chooseAccountOrDeposit.arguments = bundle
            switchContentListener.switchContent(chooseAccountOrDeposit, true, null)
        }

        // This icon and the four below it all open the same OpenAccountDepositFragment with
        // identical arguments. Note the order, descriptionText before data, which differs from the
        // contract fragment's constructor in goBack.
        requireView().findViewById<ImageView>(R.id.dopkTermImage).setOnClickListener {
            val openDepositContract = OpenAccountDepositFragment(type, accountOrDeposit, descriptionText, data, dataSet)
            switchContentListener.switchContent(openDepositContract, true, null)
        }

        requireView().findViewById<ImageView>(R.id.chosenCurrencyImage).setOnClickListener {
            val openDepositContract = OpenAccountDepositFragment(type, accountOrDeposit, descriptionText, data, dataSet)
            switchContentListener.switchContent(openDepositContract, true, null)
        }

        requireView().findViewById<ImageView>(R.id.dopkUserDetailsImage).setOnClickListener {
            val openDepositContract = OpenAccountDepositFragment(type, accountOrDeposit, descriptionText, data, dataSet)
            switchContentListener.switchContent(openDepositContract, true, null)
        }

        requireView().findViewById<ImageView>(R.id.dopkRelatedAccountImage).setOnClickListener {
            val openDepositContract = OpenAccountDepositFragment(type, accountOrDeposit, descriptionText, data, dataSet)
            switchContentListener.switchContent(openDepositContract, true, null)
        }

        requireView().findViewById<ImageView>(R.id.dopkOtherJurisdictionImage).setOnClickListener {
            val openDepositContract = OpenAccountDepositFragment(type, accountOrDeposit, descriptionText, data, dataSet)
            switchContentListener.switchContent(openDepositContract, true, null)
        }
    }

    private fun initData(savedInstanceState: Bundle?) {
        // Both services are created with the "ACOP" code whatever the product type. The per-type
        // code travels only in SaveAccDepositRequest.
        docAuthService = DocAuthorizationService(childFragmentManager, requireActivity(), "ACOP")
        // The role type is ignored. The status is forced non-null and passed on to the user-info
        // refresh.
        docAuthService.setAuthSuccessListener { messageStatus, userAuthRoleType -> onSuccessfulAuthentication(messageStatus!!) }
        // The authorization loader stays on screen after success. UserInfoRequestListener
        // dismisses it once the user-info call ends, whether that call succeeds or fails.
        docAuthService.setShouldDismissAuthorizeLoader(false)
        docAuthService.setAuthFragmentListener(object : AuthorizationDlgFragment.AuthorizationFragmentListener {
            override fun onAuthorizeClick(dialog: DialogFragment?, username: String?, password: String?, systemType: String?, userAuthRule: Enums.UserAuthRule?) {

            }

            override fun onCancelAuthorizeClick(dialog: DialogFragment?) {

            }
        })

        // A failed save shows the status message in a UserMessage dialog on the parent
        // fragmentManager, not the child manager the service uses.
        docAuthService.setSaveFailListener { messageStatus -> ProgressDialogFragment.showLoadingProgress(fragmentManager, null, messageStatus.message, ProgressDialogFragment.ProgressDialogType.UserMessage) }
        // Each service restores under its own key, so the two saved states do not overwrite each
        // other.
        docAuthService.onCreate(savedInstanceState, "doc_auth_das")

        docCancelSaveService = DocAuthorizationService(childFragmentManager, requireActivity(), "ACOP")
        docCancelSaveService.setAuthEvent(AuthorizationData.Event.CANCEL_SAVE)
        docCancelSaveService.onCreate(savedInstanceState, "doc_save_calce_das")
    }

    /**
     * Get user info.
     */
    private fun getUserInfo(messageStatus: MessageStatus) {
        // If the fragment is detached, no listener is built and null is passed to
        // RestManager.execute.
        val listener = activity?.let { UserInfoRequestListener(it, messageStatus) }
        RestManager.execute(UserInfoRequest(), listener)
    }

    /**
     * An inner class, so its callbacks can reach the fragment's dismissLoader, showSuccessMessage
     * and type.
     */
    private inner class UserInfoRequestListener(activity: FragmentActivity, val messageStatus: MessageStatus) : BaseRequestListener<UserInfo>(activity, null) {

        /**
         * The session is rebuilt from the returned user info only after the message is shown.
         */
        override fun onRequestSuccess(result: UserInfo) {
            super.onRequestSuccess(result)
            dismissLoader()
            showSuccessMessage(messageStatus)
            ConfigBeans.getInstance().sessionManager.createLoginSession(result)
        }

        /**
         * The document is already saved by this point, so a failed refresh still shows the success
         * message. The session is left unchanged.
         */
        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
            dismissLoader()
            showSuccessMessage(messageStatus)
        }
    }

    /**
     * This is the single entry point from the authorization success listener into the post-save
     * flow.
     */
    private fun onSuccessfulAuthentication(messageStatus: MessageStatus) {
        getUserInfo(messageStatus)
    }

    private fun executeSaveRequest(request: FibankSpiceRequestUserPost){
        docAuthService.saveAndAuthorizeDocument(request)
    }

    private fun showSuccessMessage(messageStatus: MessageStatus) {
        val fm = fragmentManager

        val message: String
        // The status code "SY-UP-SE" overrides the product message with the end-of-day text.
        // Otherwise, e.g. "term" shows the deposit-opened string, and an unlisted type falls back
        // to the investments message.
        message = if (messageStatus.messageCode == "SY-UP-SE") {
            getString(R.string.end_of_day_message_text)
        }
        else{
            when (type) {
                "standard" -> getString(R.string.success_opened_account)
                "freeDepositPlus" -> getString(R.string.success_opened_deposit)
                "gold" -> getString(R.string.success_opened_account)
                "term" -> getString(R.string.success_opened_deposit)
                "newMediumDeposit" -> getString(R.string.success_opened_deposit)
                else -> getString(R.string.investments_success_open_message)
            }
        }
        // Shows the message with no buttons and a no-op click listener. The user does not dismiss
        // it; the delayed navigation below moves on from it.
        ProgressDialogFragment.showLoadingProgress(fm, null, message, ProgressDialogFragment.ProgressDialogType.MessageWithNoButtons,
                View.OnClickListener { }, false, true)

        // Runs 3000 ms later on the looper of the thread that calls showSuccessMessage. Both
        // branches open an accounts screen with the same "cat_type" bundle.
        Handler().postDelayed({
            if (notMigratedToNewDesign()) {
                val accTabhostFragment = AccTabhostFragment()
                val bundle = Bundle()
                // "standard" and "gold" select the current-account category and all other types
                // the term-deposit one. The bundle stores the enum ordinal, so reordering
                // CategoryType changes the number sent.
                val catType = if (type == "standard" || type == "gold")
                    BalCustAcc.CategoryType.CurrAccount.ordinal
                else
                    BalCustAcc.CategoryType.TermDeposit.ordinal

                bundle.putInt("cat_type", catType)
                accTabhostFragment.arguments = bundle
                switchContentListener.switchContent(accTabhostFragment, true, null)
            } else {
                val fragment = AccountFragment()
                val bundle = Bundle()
                val catType = if (type == "standard" || type == "gold")
                    BalCustAcc.CategoryType.CurrAccount.ordinal
                else
                    BalCustAcc.CategoryType.TermDeposit.ordinal

                bundle.putInt("cat_type", catType)
                fragment.arguments = bundle
                switchContentListener.switchContent(fragment, true, null)
            }
        }, 3000)
    }

    /**
     * Builds a fresh status carrying only refNo and externalRef from the saved one, with the
     * NoPass rule, and sends it through the cancel-save service. saveMessageStatus is then
     * cleared, so a second call does nothing until another save sets it.
     */
    private fun setOnCancelSaveAuthorize() {
        // Identity comparison with null; for null it gives the same result as !=.
        if (docAuthService.saveMessageStatus !== null) {
            val msg = MessageStatusImpl()
            msg.refNo = docAuthService.saveMessageStatus!!.refNo
            msg.externalRef = docAuthService.saveMessageStatus!!.externalRef
            msg.userAuthRule = Enums.UserAuthRule.NoPass
            docCancelSaveService.authorizeDocument(msg)
            docAuthService.saveMessageStatus = null
        }
    }
}
