/*
 * Shows and edits a customer's P2P settings: the account whose IBAN receives transfers, whether
 * the status is shared, a phone change link and a deactivation button. The fragment passes itself
 * to P2PManager.getInstance in onResume and after authorization, and unsubscribes in onStop.
 * onGetP2PAccounts fills the views and attaches listeners. Each change is sent through
 * docAuthService, whose success listener asks for a fresh profile. lastActionType records which
 * change is pending, so onGetP2PProfileInfo and the failure paths know whether to refresh the
 * IBAN, close the screen or roll back the switch.
 */
package com.alvador.fibank.ui.newDesign.payment.step1.p2p.blinkSettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.processws.AuthorizationData
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.databinding.FragmentP2pBlinkSettingsNewRedesignBinding
import com.alvador.fibank.rest.request.ebank.p2p.P2PDeregistrationRequest
import com.alvador.fibank.rest.request.ebank.p2p.P2PUpdateRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.login.AuthorizationDlgFragment
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.payment.interfaces.IPaymenRemitterAccount
import com.alvador.fibank.ui.newDesign.payment.step1.p2p.p2pActivation.adapters.OwnAccountsAdapter
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener
import com.alvador.fibank.util.P2PManager
import com.alvador.fibank.util.isPintFragmentInBackstack
import com.alvador.fibank.util.removePintFragmentIfNecessary
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Implements the P2PManager listener for account and profile callbacks and both
 * document-authorization listeners. It also implements IPaymenRemitterAccount, so the account
 * sheet's adapter can report a pick back through getRemitterAccount.
 */
class P2PBlinkSettingsNewFragment : FibFragment(), P2PManager.P2PManagerListener, OnDocAuthSuccessListener,
    OnDocAuthFailListener, IPaymenRemitterAccount {

    private lateinit var mBinding : FragmentP2pBlinkSettingsNewRedesignBinding
    /**
     * Mirrors the share-status switch. Every rollback updates this field before setting isChecked,
     * so the switch listener sees no change and sends no new update.
     */
    private var isGeneralTermsChecked : Boolean = false
    /**
     * Message from the last successful authorization. onGetP2PProfileInfo shows it once and then
     * clears it, with a string resource as the fallback.
     */
    private var successMessage: String? = null
    private lateinit var docAuthService: DocAuthorizationService
    /**
     * Set to the CANCEL_SAVE authorization event. Its finished callback also pops the back stack.
     */
    private lateinit var docCancelService: DocAuthorizationService
    /**
     * Rebuilt each time the account sheet opens. getRemitterAccount dismisses it, so the sheet
     * must have been opened before a pick arrives.
     */
    private lateinit var dialogBottomSheetPrimary: BottomSheetDialog
    /**
     * The pending change, set just before a document is sent. The profile refresh,
     * authorization-failure or save-failure path clears it; null means nothing is pending.
     */
    private var lastActionType: ActionType? = null

    private enum class ActionType {
        UPDATE_IBAN,
        UPDATE_SHARE_STATUS,
        DEACTIVATE_P2P
    }

    /**
     * Both services are created in onViewCreated, which the fragment lifecycle runs before
     * onStart, so the lateinit fields are already set here.
     */
    override fun onStart() {
        super.onStart()
        docAuthService.onStart()
        docCancelService.onStart()
    }

    override fun getTitle(): String {
        return getString(R.string.p2p_blink_settings_title)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentP2pBlinkSettingsNewRedesignBinding.inflate(inflater)
        return mBinding.root
    }


    override fun onResume() {
        super.onResume()
        // Passing this ties the manager's callbacks to this fragment; onStop unsubscribes it
        // again.
        P2PManager.getInstance(this).fetchGPayStatusForCustomers(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDocAuthService(savedInstanceState)
    }

    override fun onGetP2PAccounts(isSuccess: Boolean) {
        // Views and listeners are bound only after accounts arrive, so the switch and account card
        // have no listeners from this class before this callback.
        super.onGetP2PAccounts(isSuccess)
        P2PManager.getInstance().getContactsAndLookUpBulk(requireActivity(), null)
        bindViews()
    }

    override fun onGetP2PProfileInfo(isSuccess: Boolean) {
        super.onGetP2PProfileInfo(isSuccess)
        // Runs only when the profile fetch succeeded and the customer has at least one balance
        // account. Otherwise no message is shown and the pending action stays set.
        if(isSuccess && ConfigBeans.getInstance().sessionManager.getCurrentCust().customerBalances.acc.size !=0) {
            GlobalDialogFragment.showLoadingProgress(requireActivity().supportFragmentManager, successMessage ?: getString(R.string.lbl_success_message), null, GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage, true)
            successMessage = null
            // An IBAN change keeps the screen open and shows the new IBAN and its account name.
            // Any other value, including null, leaves the screen.
            if (lastActionType == ActionType.UPDATE_IBAN){
                mBinding.tvAccountNumberFromAccount.setText(P2PManager.getInstance().recentUserP2PStatus?.iban)
                mBinding.tvLblMyAccount.setText(ConfigBeans.getInstance().sessionManager.getCurrentCust().customerBalances.acc.lastOrNull { it.iban == P2PManager.getInstance().recentUserP2PStatus?.iban }?.acDesc)
            } else {
                requireActivity().supportFragmentManager?.popBackStack()
            }
            lastActionType = null
        }
    }

    override fun onAuthorizationSuccess(msgStatus: MessageStatus?, password: String?) {
        // Handles success for both updates and deactivation. The message is saved for later and a
        // fresh profile is requested; onGetP2PProfileInfo then finishes the flow.
        successMessage = msgStatus?.message ?: getString(R.string.lbl_success_message)
        activity?.let { P2PManager.getInstance(this).getUserP2PProfile(it) }
        if (isPintFragmentInBackstack(requireActivity())) {
            removePintFragmentIfNecessary(requireActivity())
        }
    }

    override fun onAuthorizationFail(msgStatus: MessageStatus?) {
        GlobalDialogFragment.showLoadingProgress(
            requireActivity().supportFragmentManager, null, msgStatus?.message,
            GlobalDialogFragment.ProgressDialogType.UserMessage, { }, false, false
        )
        // The rollback touches the binding, so it runs only while the fragment is visible. When
        // the fragment is hidden, lastActionType is left as it is.
        if (isVisible){
            if (lastActionType == ActionType.UPDATE_SHARE_STATUS) {
                // Example: the user turned sharing on, so the field is true. The failure flips it
                // to false before setting the switch, so the switch listener sees no change and
                // sends nothing.
                isGeneralTermsChecked = !isGeneralTermsChecked
                mBinding.saveAsShareStatus.isChecked = isGeneralTermsChecked
            }
            lastActionType = null
        }
    }

    private fun initDocAuthService(savedInstanceState: Bundle?) {
        docAuthService =
            DocAuthorizationService(childFragmentManager, requireActivity(), "P2P_UPD")
        docAuthService.setShouldDismissAuthorizeLoader(false)
        docAuthService.setAuthSuccessListener(this)
        docAuthService.setAuthFailListener(this)
        // On a save failure, shows the server message when present and a fixed fallback otherwise.
        // It then reverts the share switch like onAuthorizationFail, but checks that the view
        // exists instead of checking visibility.
        docAuthService.setSaveFailListener { messageStatus: MessageStatus? ->
            var errorMessage: String? = "Unsuccessfull change"

            if (messageStatus?.message != null) {
                errorMessage = messageStatus.message
            }

            GlobalDialogFragment.showLoadingProgress(fragmentManager, null, errorMessage, GlobalDialogFragment.ProgressDialogType.UserMessage, { })
            if (lastActionType == ActionType.UPDATE_SHARE_STATUS && view != null) {
                isGeneralTermsChecked = !isGeneralTermsChecked
                mBinding.saveAsShareStatus.isChecked = isGeneralTermsChecked
            }
            lastActionType = null
        }
        docAuthService.setSaveSuccessListener { status: MessageStatus? ->

        }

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

        DocAuthorizationService(childFragmentManager, requireActivity(), "P2P_UPD")
        // When document authorization finishes, this screen is popped from the parent fragment
        // manager, but only while the fragment is still attached to one.
        docAuthService.setDocAuthFinishedListener({
            if (fragmentManager != null) {
                fragmentManager!!.popBackStack()
            }
        })
        // Restores service state from the saved bundle under its own key, which differs from
        // docCancelService's key.
        docAuthService.onCreate(savedInstanceState, "doc_auth_das")

        docCancelService =
            DocAuthorizationService(childFragmentManager, requireActivity(), "P2P_UPD")
        docCancelService.setAuthEvent(AuthorizationData.Event.CANCEL_SAVE)
        docCancelService.setDocAuthFinishedListener({
            if (fragmentManager != null) {
                fragmentManager!!.popBackStack()
            }
        })
        docCancelService.onCreate(savedInstanceState, "doc_save_calce_das")
    }

    /**
     * A null IBAN marks a share-status change and any other value marks an IBAN change; the
     * untouched field is sent as null. Example: updateUserData(null, true) sets
     * UPDATE_SHARE_STATUS and sends P2PUpdateRequest(null, null, true).
     */
    private fun updateUserData(selectedIban : String?, shareStatus : Boolean?) {
        lastActionType = if (selectedIban == null) ActionType.UPDATE_SHARE_STATUS else ActionType.UPDATE_IBAN
        docAuthService.saveAndAuthorizeDocument(P2PUpdateRequest(null, selectedIban, shareStatus))
    }

    private fun setUpListeners() {
        mBinding.cardviewChosePhone.setOnClickListener {
            // Opens CardSecurityChangePhoneNewFragment through the host's switchContent, tagged
            // with its class name.
            switchContentListener.switchContent(CardSecurityChangePhoneNewFragment(true, true),true, CardSecurityChangePhoneNewFragment::class.java.name)
        }

        mBinding.cardViewChooseAccount.setOnClickListener{
            openBottomSheetPrimaryAccount()
        }

        // The new state is stored before the request. Every user toggle sends an update; setting
        // the switch to the already stored state does not.
        mBinding.saveAsShareStatus.setOnCheckedChangeListener { compoundButton, b ->
            if (b == isGeneralTermsChecked) return@setOnCheckedChangeListener
            isGeneralTermsChecked = b
            updateUserData(null, b)
        }

        // Deactivation asks for confirmation first. Only Accept sets DEACTIVATE_P2P and sends the
        // deregistration document; Cancel just closes the dialog. After success, the profile
        // refresh pops this screen because the action is not UPDATE_IBAN.
        mBinding.btnDeactivate.setOnClickListener {
            GlobalDialogFragment.showLoadingProgress(childFragmentManager, null, getString(R.string.p2p_are_sure_for_service_deactivation),
            GlobalDialogFragment.ProgressDialogType.CancelAccept, {
                lastActionType = ActionType.DEACTIVATE_P2P
                docAuthService.saveAndAuthorizeDocument(P2PDeregistrationRequest())
            }, {
                GlobalDialogFragment.dismissLoadingProgress(childFragmentManager)
            }, getString(R.string.cancel), getString(R.string.confim_btn), true, false)
        }
    }

    override fun onStop() {
        // Undoes the listener registration made through getInstance(this) in onResume.
        P2PManager.unsubscribeListener()
        super.onStop()
    }

    /**
     * Fills the IBAN, its account description, the phone number and the share status from the
     * manager's cached status and the session customer, then attaches listeners.
     */
    private fun bindViews() {
        setUpToolbar()
        mBinding.tvAccountNumberFromAccount.setText(P2PManager.getInstance().recentUserP2PStatus?.iban)
        val currentCust = ConfigBeans.getInstance().sessionManager.getCurrentCust()
        var accountsTitle: String? = null

        // Scans all accounts and keeps the last one whose IBAN matches, like lastOrNull in
        // onGetP2PProfileInfo. With no match, the label is set to null.
        for (bal in currentCust.customerBalances.acc) {
            if (bal.iban == P2PManager.getInstance().recentUserP2PStatus?.iban)
                accountsTitle = bal.acDesc
        }
        mBinding.tvLblMyAccount.setText(accountsTitle)
        mBinding.tvPhoneNumber.setText(ConfigBeans.getInstance().sessionManager.getCurrentCust().phoneNumWithPlus)
        // The field and the switch are set before setUpListeners runs, so this initial state sends
        // no update.
        isGeneralTermsChecked = P2PManager.getInstance().isStatusShared()
        mBinding.saveAsShareStatus.isChecked = isGeneralTermsChecked
        setUpListeners()
    }



    /**
     * Acts only inside MainActivityNewDesign: it hides the bottom navigation and the second title
     * banner, shows the main banner with logo and title, and makes the logo act as back.
     */
    private fun setUpToolbar() {
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation_bar).visibility = View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.title_banner_layout2).visibility = View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.title_banner_layout).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.text_view_toolbar_title2).visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.image_view_toolbar_logo).visibility = View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.under_logo).visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.under_logo).setImageResource(R.drawable.iv_cancel_x)
            requireActivity().findViewById<TextView>(R.id.text_view_toolbar_title).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.text_view_toolbar_title).setText(getString(R.string.p2p_blink_settings))
            requireActivity().findViewById<ImageView>(R.id.image_view_toolbar_logo).setOnClickListener(View.OnClickListener {
                requireActivity().onBackPressed()
            })
        }
    }


    /**
     * The list holds the accounts P2PManager returns for P2P. With none, the list is hidden and
     * the sheet opens empty. The adapter reports a pick to getRemitterAccount on this fragment.
     */
    private fun openBottomSheetPrimaryAccount() {

        val view = layoutInflater.inflate(R.layout.new_payments_accounts, null)
        dialogBottomSheetPrimary = BottomSheetDialog(requireActivity(), R.style.Bottomsheet)
        dialogBottomSheetPrimary.setContentView(view)


        val recyclerViewAccounts = dialogBottomSheetPrimary.findViewById<RecyclerView>(R.id.accounts_and_deposit_RV)!!

        // The manager is asked twice, once for the size check and once for the adapter's data.
        if(P2PManager.getInstance().getUserAccountsForP2PBalCustAcc().size !=0) {
            recyclerViewAccounts.visibility = View.VISIBLE
            val accAdapter = OwnAccountsAdapter(requireActivity(), P2PManager.getInstance().getUserAccountsForP2PBalCustAcc(),this)
            val layoutManager = LinearLayoutManager(activity)
            recyclerViewAccounts.layoutManager = layoutManager
            recyclerViewAccounts.adapter = accAdapter
        } else {
            recyclerViewAccounts.visibility = View.GONE
        }

        dialogBottomSheetPrimary.show()
    }

    override fun getRemitterAccount(data: BalCustAcc, position: Int) {
        super.getRemitterAccount(data, position)
        // Closes the sheet, then sends an IBAN update only when the picked account differs from
        // the current P2P IBAN. Example: with current IBAN A, picking B calls updateUserData(B,
        // null), while picking A sends nothing.
        dialogBottomSheetPrimary.dismiss()
        if (P2PManager.getInstance().recentUserP2PStatus?.iban != data.iban) updateUserData(data.iban, null)
    }
}
