/*
 * Runs the P2P activation step of a payment flow: the user picks an account to link, accepts the
 * terms and submits a registration for authorization. onResume sets up the toolbar and a
 * back-press guard and asks P2PManager for status. The manager's onGetP2PAccounts callback loads
 * the accounts and calls bindViews, which fills the account card and wires the checkboxes and the
 * Continue button. Continue sends a P2PRegistrationRequest through DocAuthorizationService. On
 * success the fragment stores a message and requests the service status again. The following
 * onP2PLookUpBulk callback shows that message and then leaves the flow.
 */
package com.alvador.fibank.ui.newDesign.payment.step1.p2p.p2pActivation

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.p2p.P2PContactStatus
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.databinding.FragmentP2PActivationP2pNewBinding
import com.alvador.fibank.etoken.store.TokenPreferences
import com.alvador.fibank.rest.request.ebank.p2p.P2PRegistrationRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities
import com.alvador.fibank.ui.newDesign.payment.interfaces.IPaymenRemitterAccount
import com.alvador.fibank.ui.newDesign.payment.step1.p2p.p2pActivation.adapters.OwnAccountsAdapter
import com.alvador.fibank.ui.onboarding.dialogs.popup.DialogWrongInfo
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener
import com.alvador.fibank.ui.views.NewDesign.AlertWithPreviewNewDesign.AlertWithPreviewNewDesign
import com.alvador.fibank.util.FibUtilities
import com.alvador.fibank.util.P2PManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Acts as P2PManager listener, document-authorization success/fail listener and remitter-account
 * picker for OwnAccountsAdapter, so the rows of the account sheet call getRemitterAccount on this
 * fragment.
 */
class P2PActivationFragment :
    FibFragment(),
    P2PManager.P2PManagerListener,
    OnDocAuthSuccessListener,
    OnDocAuthFailListener, IPaymenRemitterAccount {

    private lateinit var mBinding: FragmentP2PActivationP2pNewBinding
    /**
     * Created in onViewCreated, so it is ready before any Continue tap can call authorizeOnly on
     * it.
     */
    internal lateinit var docAuthService: DocAuthorizationService
    /**
     * Filled in onGetP2PAccounts; null or empty means no account can be offered, and bindViews
     * then shows a message instead of the account card data.
     */
    var accounts: List<BalCustAcc>? = null
    /**
     * Assigned only when the account sheet opens; getRemitterAccount dismisses it, and that is
     * only reached from rows inside the sheet.
     */
    private lateinit var dialogBottomSheetPrimary: BottomSheetDialog
    /**
     * The IBAN sent in the registration; while it is null enableContinueBtn returns false and
     * Continue does nothing.
     */
    private var selectedAccountNumber: String? = null
    private var backPressedCallback: OnBackPressedCallback? = null
    /**
     * Keys 0 to 2 belong to the general-terms, terms-and-conditions and registration-status
     * checkboxes. Each event flips the stored value rather than copying isChecked, so a value
     * matches its box only while both start out false. Only entry 2 is read, as the flag in
     * P2PRegistrationRequest.
     */
    internal var termsConditions: MutableMap<Int, Boolean> = mutableMapOf(
        0 to false,
        1 to false,
        2 to false
    )
    /**
     * Set by onAuthorizationSuccess and read by onP2PLookUpBulk; while non-null, the next bulk
     * lookup shows it and leaves the flow, then clears it.
     */
    private var successMessage: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentP2PActivationP2pNewBinding.inflate(inflater)
        return mBinding.root
    }

    /**
     * The stepper and the authorization service do not depend on account data, so they are set up
     * here, before onGetP2PAccounts fires.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        intProgressBar()
        initDocAuthService(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        setUpToolbar()
        // This fragment is the argument to getInstance; onStop calls unsubscribeListener as the
        // counterpart.
        P2PManager.getInstance(this).fetchGPayStatusForCustomers(requireActivity())
        // Removes the previous callback first, so repeated resumes keep only one of these
        // callbacks registered.
        backPressedCallback?.remove()
        backPressedCallback = object : OnBackPressedCallback(
            true
        ) {
            override fun handleOnBackPressed() {
                // The dispatcher hands a back press to the most recently added enabled callback.
                // Whether this dialog or the one from bindViews appears therefore depends on which
                // was registered last. Accept hides the keyboard and pops one back-stack entry.
                ProgressDialogFragment.showLoadingProgress(
                    fragmentManager,
                    null,
                    getString(R.string.p2p_stop_activation),
                    ProgressDialogFragment.ProgressDialogType.CancelAccept,
                    {
                        hideSoftKeyboard()
                        fragmentManager?.popBackStack()
                    },
                    null,
                    getString(R.string.cancel),
                    getString(R.string.confim_btn),
                    true,
                    false
                )
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback!!)
    }

    override fun getRemitterAccount(data: BalCustAcc, position: Int) {
        super.getRemitterAccount(data, position)
        // Only the IBAN changes here; the account card texts keep showing the first account filled
        // in by bindViews.
        selectedAccountNumber = data.iban
        dialogBottomSheetPrimary.dismiss()
    }

    override fun getTitle(): String {
        return getString(R.string.p2p_activation)
    }

    override fun onStop() {
        P2PManager.unsubscribeListener()
        super.onStop()
    }

    override fun onGetP2PAccounts(isSuccess: Boolean) {
        super.onGetP2PAccounts(isSuccess)
        // Starts the contact bulk lookup whose result arrives in onP2PLookUpBulk, where a pending
        // success message is shown.
        P2PManager.getInstance().getContactsAndLookUpBulk(requireActivity(), null)
        accounts = P2PManager.getInstance().getUserAccountsForP2PBalCustAcc()
        // Runs on every accounts callback, so each call adds another back callback and replaces
        // the click listeners.
        bindViews()
        mBinding.container.visibility = View.VISIBLE
    }

    override fun onP2PLookUpBulk(response: List<P2PContactStatus>?) {
        super.onP2PLookUpBulk(response)
        // Without a stored message, a bulk lookup result changes nothing on this screen.
        if (successMessage != null) {
            ProgressDialogFragment.showLoadingProgress(
                activity?.supportFragmentManager,
                null,
                successMessage,
                ProgressDialogFragment.ProgressDialogType.UserMessage
            ) {
                successMessage = null
                // After the user closes the message, three back-stack entries are popped to return
                // past the earlier payment steps; popBackStack is asynchronous, so all three pops
                // are queued at once.
                for (i in 0..2) {
                    activity?.supportFragmentManager?.popBackStack()
                }
            }
        }
    }

    private fun showInfoDialog(chosenString: String) {
        // A full-screen dialog on a transparent window, so only the alert layout shows; a tap
        // anywhere on the root view closes it.
        val dialog = Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.setContentView(R.layout.pmt_comm_alert_item_new_design)
        val alertWithPreview: AlertWithPreviewNewDesign = dialog.findViewById(R.id.alert_preview)
        alertWithPreview.setupAlertTextColor(
            null,
            chosenString,
            R.color.p2p_info_message_color
        )
        val buttonRelativeLayout: RelativeLayout = dialog.findViewById(R.id.root_view)
        buttonRelativeLayout.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun setUpCheckboxes() {
        // LinkMovementMethod makes the links inside the two terms texts respond to taps.
        mBinding.generalTermsTv.movementMethod = LinkMovementMethod.getInstance()
        mBinding.informatonTv.movementMethod = LinkMovementMethod.getInstance()
        // Checking this box re-runs the Continue gate. Once both terms boxes are checked, the red
        // error border from a failed Continue tap goes back to the white card. The tint is reset
        // only on this box, and unchecking does not bring the error styling back.
        mBinding.chkGeneralTerms.setOnCheckedChangeListener { _, isChecked ->
            termsConditions[0] = !(termsConditions[0] ?: false)
            enableContinueBtn()
            if (isChecked) {
                if (mBinding.chkGeneralTermsAndCondition.isChecked) {
                    mBinding.cardViewTermsAndCondition.background =
                        context?.getDrawable(R.drawable.white_round_corner)
                    mBinding.cardViewTermsAndCondition.setCardBackgroundColor(
                        resources.getColor(R.color.white, null)
                    )
                    mBinding.constraintLayoutTermsAndCondition.setBackgroundColor(
                        resources.getColor(R.color.white, null)
                    )
                }
                val colorStateList =
                    ColorStateList.valueOf(resources.getColor(R.color.actionbar_bckgr, null))
                mBinding.chkGeneralTerms.buttonTintList = colorStateList
            }
        }

        // Same as the general-terms listener, except that the gate runs after the styling rather
        // than before; the result is the same either way.
        mBinding.chkGeneralTermsAndCondition.setOnCheckedChangeListener { _, isChecked ->
            termsConditions[1] = !(termsConditions[1] ?: false)
            if (isChecked) {
                if (mBinding.chkGeneralTerms.isChecked) {
                    mBinding.cardViewTermsAndCondition.background =
                        context?.getDrawable(R.drawable.white_round_corner)
                    mBinding.cardViewTermsAndCondition.setCardBackgroundColor(
                        resources.getColor(R.color.white, null)
                    )
                    mBinding.constraintLayoutTermsAndCondition.setBackgroundColor(
                        resources.getColor(R.color.white, null)
                    )
                }
                val colorStateList =
                    ColorStateList.valueOf(resources.getColor(R.color.actionbar_bckgr, null))
                mBinding.chkGeneralTermsAndCondition.buttonTintList = colorStateList
            }
            enableContinueBtn()
        }

        // A click listener rather than a checked-change listener, so the flag flips once per tap
        // on the view.
        mBinding.chkRegistrationStatus.setOnClickListener {
            termsConditions[2] = !(termsConditions[2] ?: false)
        }
    }

    /**
     * The service is built with the child fragment manager and the "P2P_REG" tag. It reports
     * results through onAuthorizationSuccess and onAuthorizationFail, and reports save failures
     * through the lambda below.
     */
    private fun initDocAuthService(savedInstanceState: Bundle?) {
        docAuthService = DocAuthorizationService(
            childFragmentManager,
            requireActivity(),
            "P2P_REG"
        )
        docAuthService.setAuthSuccessListener(this)
        docAuthService.setAuthFailListener(this)
        docAuthService.setShouldDismissAuthorizeLoader(false)
        // A failed save shows its status message. Closing it pops every entry that was on the
        // activity back stack when the tap happened, for example four pops when the count is four.
        docAuthService.setSaveFailListener { mStatus ->
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager,
                null,
                mStatus.message,
                ProgressDialogFragment.ProgressDialogType.UserMessage
            ) {
                val count = requireActivity().supportFragmentManager.backStackEntryCount
                var i = 0
                while (i < count) {
                    requireActivity().supportFragmentManager.popBackStack()
                    i++
                }
            }
        }
        docAuthService.setDocAuthFinishedListener {
        }
        DocAuthorizationService(
            childFragmentManager,
            requireActivity(),
            "P2P_REG"
        )
        // Hands the saved-state bundle to the service under the "doc_auth_das" key, after all
        // listeners are attached.
        docAuthService.onCreate(savedInstanceState, "doc_auth_das")
    }

    override fun onAuthorizationSuccess(msgStatus: MessageStatus?, password: String?) {
        // Falls back to a fixed text when the status or its message is null, so onP2PLookUpBulk
        // always has something to show.
        successMessage = msgStatus?.message ?: "Successful registration"
        // Requests the service status again; the result comes back through the listener callbacks,
        // and the flow leaves this screen from onP2PLookUpBulk.
        P2PManager.getInstance(this).getUserP2PServiceStatus(requireContext())
    }

    override fun onAuthorizationFail(msgStatus: MessageStatus?) {
        // Shows the failure text with an empty close action, so the user stays on this screen and
        // can try again.
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            msgStatus?.message,
            ProgressDialogFragment.ProgressDialogType.UserMessage,
            {},
            false,
            true
        )
    }

    private fun setUpListeners() {
        // Each unchecked terms box gets the red border and a red tint, so the user sees which box
        // is missing even when the gate below fails.
        mBinding.btnContinue.setOnClickListener {
            if (!mBinding.chkGeneralTerms.isChecked) {
                mBinding.constraintLayoutTermsAndCondition.setBackgroundColor(
                    resources.getColor(
                        R.color.transparent,
                        null
                    )
                )
                mBinding.cardViewTermsAndCondition.background =
                    context?.getDrawable(R.drawable.date_container_red_border)
                val colorStateList =
                    ColorStateList.valueOf(resources.getColor(R.color.secondary_red_error, null))
                mBinding.chkGeneralTerms.buttonTintList = colorStateList
            }

            if (!mBinding.chkGeneralTermsAndCondition.isChecked) {
                mBinding.constraintLayoutTermsAndCondition.setBackgroundColor(
                    resources.getColor(
                        R.color.transparent,
                        null
                    )
                )
                mBinding.cardViewTermsAndCondition.background =
                    context?.getDrawable(R.drawable.date_container_red_border)
                val colorStateList =
                    ColorStateList.valueOf(resources.getColor(R.color.secondary_red_error, null))
                mBinding.chkGeneralTermsAndCondition.buttonTintList = colorStateList
            }

            // continue only when both terms are accepted and an account is selected
            if (enableContinueBtn()) {
                // Set before the null check on the account, so the flag is written whenever the
                // gate passes.
                TokenPreferences.isP2P = true
                val selectedAccount = selectedAccountNumber
                if (selectedAccount != null) {
                    // The save-and-authorize call runs inside the lambda given to authorizeOnly,
                    // so the request is only built when the service invokes that block.
                    docAuthService.authorizeOnly {
                        docAuthService.saveAndAuthorizeDocument(
                            P2PRegistrationRequest(
                                selectedAccount,
                                termsConditions[2] ?: false
                            )
                        )
                    }
                }
            }
        }
    }

    private fun bindViews() {
        // Counts presses for this callback only; it is never reset, so only the first press shows
        // the confirm dialog and later presses only raise the count.
        var clickBackstack = 0
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(
            true
        ) {
            override fun handleOnBackPressed() {
                clickBackstack += 1
                if (isAdded) {
                    if (clickBackstack == 1) {
                        ProgressDialogFragment.showLoadingProgress(
                            fragmentManager,
                            null,
                            getString(R.string.p2p_stop_activation),
                            ProgressDialogFragment.ProgressDialogType.CancelAccept,
                            {
                                hideSoftKeyboard()
                                fragmentManager?.popBackStack()
                            },
                            null,
                            getString(R.string.cancel),
                            getString(R.string.confim_btn),
                            false,
                            false
                        )
                    }
                }
            }
        })

        // Colours the button as disabled at first, because no account is selected yet and the
        // boxes start unchecked.
        enableContinueBtn()
        // The card always shows the first account, for example balance 1234.5 in EUR as the
        // formatted amount followed by " EUR".
        if (!accounts.isNullOrEmpty()) {
            mBinding.tvAccountBalance.text =
                "${FibUtilities.ndGetAccountingFormat(accounts!!.get(0)!!.acyBalance)} ${accounts!!.get(
                    0
                )!!.ccy}"
            mBinding.tvLblMyAccount.text = accounts!!.get(0)!!.acDesc
            mBinding.tvAccountNumberFromAccount.text = accounts!!.get(0)!!.iban
            mBinding.ivStar.setImageResource(
                CommonUtilities.setupAccountTypeData(
                    accounts!!.get(
                        0
                    )!!.iban,
                    accounts!!.get(0)!!.category,
                    accounts!!.get(0)!!.accountClass
                )
            )
        }

        // With zero or one account there is nothing to choose. Disabling the card blocks taps even
        // though setOnClickListener below makes it clickable again, so the sheet can only open
        // when there are at least two accounts.
        if ((accounts?.size ?: 0) <= 1) {
            mBinding.cardViewFromAccount.isClickable = false
            mBinding.cardViewFromAccount.isEnabled = false
            mBinding.ivArrowRight.visibility = View.GONE
        }

        mBinding.cardViewFromAccount.setOnClickListener {
            openBottomSheetPrimaryAccount()
        }

        mBinding.tooltipPhoneNumber.setOnClickListener {
            DialogWrongInfo.showWrongInfoDialog(
                this,
                mBinding.tooltipPhoneNumber,
                getString(R.string.phone_numeber_p2p_title),
                getString(R.string.tv_lbl_this_number_reg_with_bank),
                requireActivity(),
                0f,
                true,
                -90f,
                -10f
            )
        }

        // Shows the proxy ID from the latest P2P status, or the current customer's phone number
        // when there is none.
        mBinding.tvLblPopupAlias.text =
            P2PManager.getInstance().recentUserP2PStatus?.proxyId
                ?: ConfigBeans.getInstance().sessionManager.currentCust.phoneNum
        // With no accounts the user gets a message, and selectedAccountNumber stays as it was, so
        // Continue stays blocked.
        if (accounts.isNullOrEmpty()) {
            ProgressDialogFragment.showLoadingProgress(
                activity?.supportFragmentManager,
                null,
                getString(
                    R.string.p2p_no_accounts
                ),
                ProgressDialogFragment.ProgressDialogType.UserMessage,
                {},
                {},
                getString(
                    R.string.ok_for_bg_qa
                ),
                false,
                false
            )
        } else {
            // Selects the first account by default, which matches what the card shows.
            selectedAccountNumber = accounts?.firstOrNull()?.iban
        }
        setUpCheckboxes()
        setUpListeners()
    }

    /**
     * Inflates a new sheet on every tap and lists all accounts in OwnAccountsAdapter, with this
     * fragment as the receiver of the chosen row.
     */
    private fun openBottomSheetPrimaryAccount() {
        val view: View =
            layoutInflater.inflate(R.layout.new_payments_accounts, null)
        dialogBottomSheetPrimary =
            BottomSheetDialog(requireActivity(), R.style.Bottomsheet)
        dialogBottomSheetPrimary.setContentView(view)
        val mAccounts: RecyclerView =
            dialogBottomSheetPrimary.findViewById(R.id.accounts_and_deposit_RV)!!
        if (accounts?.size == 0) {
            mAccounts.visibility = View.GONE
        } else {
            mAccounts.visibility = View.VISIBLE
            val mAdapter = OwnAccountsAdapter(requireActivity(), accounts!!, this)
            val layoutmanager: RecyclerView.LayoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            mAccounts.layoutManager = layoutmanager
            mAccounts.adapter = mAdapter
        }
        dialogBottomSheetPrimary.show()
    }

    private fun intProgressBar() {
        // Marks stage one as done and stage two as current, and hides the third stage and the
        // second connector bar.
        mBinding.progressBarCustom.progressStateOne.setImageResource(R.drawable.ic_progress_completed_stage)
        mBinding.progressBarCustom.progressStateTwo.setImageResource(R.drawable.ic_progress_current_stage)
        mBinding.progressBarCustom.progressStateThree.visibility = View.GONE
        mBinding.progressBarCustom.progressBarStateTwo.visibility = View.GONE
        mBinding.progressBarCustom.progressBarStateOne.setBackgroundColor(
            resources.getColor(
                R.color.secondary_blue,
                null
            )
        )
        mBinding.progressBarCustom.progressBarStateTwo.setBackgroundResource(R.drawable.ic_progress_not_completed_bar)
    }

    private fun setUpToolbar() {
        // Hides the bottom navigation and the main toolbar, and shows the payments toolbar titled
        // for P2P activation with only the back icon.
        requireActivity().findViewById<BottomNavigationView>(R.id.btn_navigation_bottom).visibility =
            View.GONE
        requireActivity().findViewById<ConstraintLayout>(R.id.toolbar_and_title).visibility = View.GONE
        requireActivity().findViewById<ConstraintLayout>(R.id.toolbar_for_payments).visibility =
            View.VISIBLE
        requireActivity().findViewById<TextView>(R.id.tvToolbarTitleActivityMain).visibility =
            View.GONE
        requireActivity().findViewById<ImageView>(R.id.imgBackTolbPayments).visibility =
            View.VISIBLE
        requireActivity().findViewById<TextView>(R.id.tvToolbarTitlePayments).visibility =
            View.VISIBLE
        requireActivity().findViewById<ImageView>(R.id.imgPhoneTolbPayments).visibility = View.GONE
        requireActivity().findViewById<TextView>(R.id.tvToolbarTitlePayments)
            .setText(getString(R.string.p2p_activation))
        // The counter is local to this call, so each onResume installs a new listener that starts
        // at zero. Only its first tap shows the confirm dialog.
        var clickBackstack = 0
        requireActivity().findViewById<ImageView>(R.id.imgBackTolbPayments)
            .setOnClickListener {
                clickBackstack += 1
                if (isAdded) {
                    if (clickBackstack == 1) {
                        ProgressDialogFragment.showLoadingProgress(
                            fragmentManager,
                            null,
                            getString(R.string.p2p_stop_activation),
                            ProgressDialogFragment.ProgressDialogType.CancelAccept,
                            {
                                hideSoftKeyboard()
                                fragmentManager?.popBackStack()
                            },
                            null,
                            getString(R.string.cancel),
                            getString(
                                R.string.confim_btn
                            ),
                            false,
                            false
                        )
                    }
                }
            }
    }

    /**
     * Returns true only when both terms boxes are checked and an account is selected. The Continue
     * handler uses this return value as its gate. The false path changes only the background and
     * text colour.
     */
    private fun enableContinueBtn(): Boolean {
        if (mBinding.chkGeneralTerms.isChecked) {
            if (mBinding.chkGeneralTermsAndCondition.isChecked) {
                if (selectedAccountNumber != null) {
                    mBinding.btnContinue.isEnabled = true
                    mBinding.btnContinue.setBackgroundResource(R.drawable.blue_button_background)
                    mBinding.btnContinue.setTextColor(Color.parseColor("#FFFFFFFF"))
                    return true
                }
            }
        }
        mBinding.btnContinue.setBackgroundColor(
            resources.getColor(
                R.color.disable_buttons_background,
                null
            )
        )
        mBinding.btnContinue.setTextColor(
            resources.getColor(
                R.color.light_gray,
                null
            )
        )
        return false
    }
}
