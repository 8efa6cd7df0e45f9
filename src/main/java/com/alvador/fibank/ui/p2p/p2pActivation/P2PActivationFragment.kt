/*
 * Runs the P2P activation screen, where the user picks an account, accepts the terms and submits a
 * registration through DocAuthorizationService. onViewCreated fills the views, preselects the
 * first account and wires the checkboxes and buttons, then builds the authorization service.
 * updateContinueButton keeps the continue button enabled only while an account is selected and the
 * first two terms are ticked. Continue authorizes first and then saves a P2PRegistrationRequest.
 * Success stores a message in successMessage and asks P2PManager for the user's P2P status, and
 * onP2PLookUpBulk then shows that message and, once it is dismissed, opens the payment tabhost
 * flagged for P2P registration.
 */
package com.alvador.fibank.ui.p2p.p2pActivation

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.p2p.P2PContactStatus
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.etoken.store.TokenPreferences
import com.alvador.fibank.rest.request.ebank.p2p.P2PRegistrationRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.pmt.PmtUtilities
import com.alvador.fibank.ui.pmt.manual.step1.PmtStep1TabhostFragment
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener
import com.alvador.fibank.ui.views.NewDesign.AlertWithPreviewNewDesign.AlertWithPreviewNewDesign
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropDownButtonDataModel
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropdownNewDesign
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.RecyclerAdapter
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarModelItem
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarNewDesign
import com.alvador.fibank.ui.widget.FloatLabelEditText
import com.alvador.fibank.util.P2PManager

/**
 * The fragment is both the P2PManager listener and docAuthService's success and failure listener,
 * so registration and status results come back through the overrides below.
 */
class P2PActivationFragment : FibFragment(),
    P2PManager.P2PManagerListener,
    OnDocAuthSuccessListener,
    OnDocAuthFailListener {

    override fun onCreateView(inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?):
        View? {
            return inflater.inflate(R.layout.fragment_p2p_activation, container, false)
    }

    /**
     * Non-null only between a successful authorization and the user dismissing the result dialog.
     * onStart and onP2PLookUpBulk use it to tell whether a result is still pending.
     */
    private var successMessage: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        initDocAuthService(savedInstanceState)
        updateContinueButton()
    }

    /**
     * Keys 0, 1 and 2 match the first, second and third terms checkboxes. Entries 0 and 1 gate the
     * continue button, and entry 2 only sets the second argument of P2PRegistrationRequest. A null
     * value is treated as unticked everywhere it is read.
     */
    var termsConditions = mutableMapOf<Int, Boolean?>(
        0 to false,
        1 to false,
        2 to false
    )
    /**
     * Holds the dropdown item value. It stays null when P2PManager offers no accounts, which keeps
     * the continue button disabled.
     */
    private var selectedAccountNumber: String? = null
    private var backPressedCallback: OnBackPressedCallback? = null
    override fun onResume() {
        super.onResume()
        // Removing the earlier callback first means a second onResume does not leave two callbacks
        // registered, each showing its own confirmation.
        backPressedCallback?.remove()
        val callback = object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                // System back does not leave directly. It shows a cancel/accept dialog, and only
                // accepting hides the keyboard and pops the back stack.
                ProgressDialogFragment.showLoadingProgress(fragmentManager,
                    null, getString(R.string.p2p_stop_activation),
                    ProgressDialogFragment.ProgressDialogType.CancelAccept,
                    { hideSoftKeyboard();
                        fragmentManager?.popBackStack()
                    },
                    null,
                    getString(R.string.cancel),
                    getString(R.string.confim_btn),
                    true, false)
            }
        }
        backPressedCallback = callback
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun getTitle(): String = getString(R.string.p2p_activation_title)

    override fun onStart() {
        super.onStart()
        // The listener is dropped in onStop, so a status result that arrived while the fragment
        // was stopped never reached onP2PLookUpBulk. A pending success message makes the fragment
        // ask again.
        if (successMessage != null) P2PManager.getInstance(this).getUserP2PServiceStatus(requireContext())
    }

    override fun onStop() {
        // Unsubscribing on stop keeps P2PManager results from reaching this fragment while it is
        // stopped. The listener is registered again through getInstance(this) in
        // onAuthorizationSuccess, and in onStart while a success message is pending.
        P2PManager.unsubscribeListener()
        super.onStop()
    }

    override fun onP2PLookUpBulk(response: List<P2PContactStatus>?) {
        // When successMessage is null, nothing runs beyond the interface's own handling, so status
        // lookups before registration show no dialog.
        super<P2PManager.P2PManagerListener>.onP2PLookUpBulk(response)
        successMessage?.let {
            ProgressDialogFragment.showLoadingProgress(activity?.supportFragmentManager,
                null,
                it,
                ProgressDialogFragment.ProgressDialogType.UserMessage,
                {
                    // Clearing the message before navigating keeps a later onStart or lookup
                    // callback from showing the success dialog again.
                    successMessage = null
                    // getInstance is called with null rather than this fragment, so the fragment
                    // is not passed as the listener when it leaves.
                    P2PManager.getInstance(null)
                    val pmtStep1TabhostFragment = PmtStep1TabhostFragment()
                    pmtStep1TabhostFragment.arguments = Bundle().apply {
                        // The P2P_REG flag tells the payment tabhost that it was opened right
                        // after a P2P registration.
                        putBoolean(PmtUtilities.P2P_REG, true)
                    }
                    activity?.actionBar?.show()
                    switchContentListener.switchContent(pmtStep1TabhostFragment, true, null)
                }
            )
        }
    }

    /**
     * Builds a one-off full-screen dialog with a transparent window background that shows
     * chosenString in the alert preview. Tapping exit_view is the way shown to dismiss it.
     */
    private fun showInfoDialog(chosenString: String) {
        val dlg = Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar)
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dlg.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dlg.setContentView(R.layout.pmt_comm_alert_item_new_design)

        val alertPreview = dlg.findViewById<AlertWithPreviewNewDesign>(R.id.alert_preview)
        alertPreview.setupAlertTextColor(null, chosenString, R.color.p2p_info_message_color)
        val exitView = dlg.findViewById<RelativeLayout>(R.id.exit_view)
        exitView.setOnClickListener { dlg.dismiss() }
        dlg.show()
    }
    private fun setUpCheckboxes() {
        // LinkMovementMethod makes links inside the terms texts respond to taps.
        requireView().findViewById<TextView>(R.id.familiarGeneralTermsText).movementMethod =
            LinkMovementMethod.getInstance()
        requireView().findViewById<TextView>(R.id.familiarGeneralTermsSecondText).movementMethod =
            LinkMovementMethod.getInstance()

        requireView().findViewById<ImageView>(R.id.familiarGeneralTermsCheckbox)
            .setOnClickListener {
                // Flips the stored state, with null counting as false: null or false becomes true,
                // and true becomes false. The icon then follows the new value.
                termsConditions[0] = !(termsConditions[0] ?: false)
                requireView().findViewById<ImageView>(R.id.familiarGeneralTermsCheckbox)
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            if (termsConditions[0] == true)
                                R.drawable.cash_desk_checkbox_checked
                            else
                                R.drawable.cash_desk_checkbox_unchecked
                        )
                    )
                updateContinueButton()
            }
        requireView().findViewById<ImageView>(R.id.familiarGeneralTermsSecondCheckbox)
            .setOnClickListener {
                termsConditions[1] = !(termsConditions[1] ?: false)
                requireView().findViewById<ImageView>(R.id.familiarGeneralTermsSecondCheckbox)
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            if (termsConditions[1] == true)
                                R.drawable.cash_desk_checkbox_checked
                            else
                                R.drawable.cash_desk_checkbox_unchecked
                        )
                    )
                updateContinueButton()
            }
        // There is no updateContinueButton call here, because the button state does not read entry
        // 2.
        requireView().findViewById<ImageView>(R.id.familiarGeneralTermsThirdCheckbox)
            .setOnClickListener {
                termsConditions[2] = !(termsConditions[2] ?: false)
                requireView().findViewById<ImageView>(R.id.familiarGeneralTermsThirdCheckbox)
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            if (termsConditions[2] == true)
                                R.drawable.cash_desk_checkbox_checked
                            else
                                R.drawable.cash_desk_checkbox_unchecked
                        )
                    )
            }
    }

    /**
     * Example: with an account selected, entry 0 true and entry 1 false, allConditionsMet is
     * false, so the button is disabled and drawn at alpha 0.5.
     */
    private fun updateContinueButton() {
        val hasAccount = selectedAccountNumber != null
        val hasConfirmedFirstCheckbox = termsConditions[0] == true
        val hasConfirmedSecondCheckbox = termsConditions[1] == true
        val allConditionsMet = hasAccount && hasConfirmedFirstCheckbox && hasConfirmedSecondCheckbox

        requireView().findViewById<Button>(R.id.go_to_next).apply {
            isEnabled = allConditionsMet
            alpha = if (allConditionsMet) 1.0F else 0.5F
        }
    }

    /**
     * Set in initDocAuthService from onViewCreated. Reading it earlier throws, and the continue
     * button that uses it is wired in the same onViewCreated call.
     */
    lateinit var docAuthService: DocAuthorizationService

    private fun initDocAuthService(savedInstanceState: Bundle?) {
        docAuthService =
            DocAuthorizationService(childFragmentManager, requireActivity(), "P2P_REG").apply {
                setAuthSuccessListener(this@P2PActivationFragment)
                setAuthFailListener(this@P2PActivationFragment)
                // The authorize loader is kept up after authorization, so the progress stays
                // visible while the status lookup for the success dialog runs.
                setShouldDismissAuthorizeLoader(false)
                // A save failure shows the error message, and dismissing it sends the user to the
                // dashboard instead of back to this form.
                setSaveFailListener { ProgressDialogFragment.showLoadingProgress(this@P2PActivationFragment.fragmentManager,
                        null, it.message,
                        ProgressDialogFragment.ProgressDialogType.UserMessage,
                        { showDashboard(true) })
                    }
                setDocAuthFinishedListener {

                }
            }

        DocAuthorizationService(childFragmentManager, requireActivity(), "P2P_REG").apply {
            // onCreate is called on docAuthService, the configured instance, passing the saved
            // state and the "doc_auth_das" key.
            docAuthService.onCreate(savedInstanceState, "doc_auth_das")
        }
    }

    override fun onAuthorizationSuccess(msgStatus: MessageStatus?, password: String?) {
        // The fallback text is used when the status or its message is null.
        successMessage = msgStatus?.message ?: "Successful registration"
        // getInstance(this) registers this fragment as listener again, so the status result
        // arrives in onP2PLookUpBulk, which shows successMessage.
        P2PManager.getInstance(this).getUserP2PServiceStatus(requireContext())
    }

    override fun onAuthorizationFail(msgStatus: MessageStatus?) {

        // The dialog's action is empty, so the user stays on the form with their selections and
        // can submit again.
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            msgStatus?.message,
            ProgressDialogFragment.ProgressDialogType.UserMessage,
            {}, false, true)
    }

    private fun setUpListeners() {

        requireView().findViewById<DropdownNewDesign>(R.id.p2p_account_dropdown)
            .setOnItemClickListener(object : RecyclerAdapter.ItemClickListener {
                override fun onRecyclerItemClick(
                    view: View,
                    position: Int,
                    key: String,
                    value: String
                ) {
                    // The value from the dropdown item, not its key, is what later goes into
                    // P2PRegistrationRequest.
                    selectedAccountNumber = value
                    requireView().findViewById<DropdownNewDesign>(R.id.p2p_account_dropdown)
                        .defaultRecyclerItemClick(position)
                    updateContinueButton()
                }
            }
            )

        requireView().findViewById<Button>(R.id.back_button).setOnClickListener {
            ProgressDialogFragment.showLoadingProgress(fragmentManager, null,
                getString(R.string.p2p_stop_activation),
                ProgressDialogFragment.ProgressDialogType.CancelAccept,
                { hideSoftKeyboard();
                    fragmentManager?.popBackStack()
                },
                null,
                getString(R.string.cancel),
                getString(R.string.confim_btn),
                false, false
            )
        }
        requireView().findViewById<Button>(R.id.go_to_next).setOnClickListener {
            // The flag is set on every tap, before the account is checked.
            TokenPreferences.isP2P = true
            // With no account selected nothing is submitted. Otherwise authorizeOnly runs first,
            // and only its callback saves and authorizes the registration, with entry 2 (null
            // counted as false) as the second argument.
            selectedAccountNumber?.let { account ->
                docAuthService.authorizeOnly {
                    docAuthService.saveAndAuthorizeDocument(P2PRegistrationRequest(account, termsConditions[2] ?: false))
                }
            }
        }
    }

    private fun bindViews() {
        // The progress bar is fixed at 100, so this screen shows as the completion step.
        requireView().findViewById<ProgressBarNewDesign>(R.id.p2p_activation_progress_bar)
            .setupWithFormat(
                ProgressBarModelItem(
                    100F,
                    getString(R.string.completion_without_number)
                )
            )
        requireView().findViewById<FloatLabelEditText>(R.id.p2p_phone_number_text_view)
            .infoButton.setOnClickListener {
                showInfoDialog(
                    requireContext().getString(R.string.p2p_phone_number_info_message)
                )
            }

        requireView().findViewById<FloatLabelEditText>(R.id.p2p_phone_number_text_view).setEditable(
            false
        )

        // The hint shows the proxyId from the last known P2P status, or the current customer's
        // phone number when there is no status or no proxyId.
        requireView().findViewById<FloatLabelEditText>(R.id.p2p_phone_number_text_view).setHint(
            String.format(
                getString(R.string.p2p_phone_number_hint_text),
                P2PManager.getInstance().recentUserP2PStatus?.proxyId ?: ConfigBeans.getInstance().sessionManager.currentCust.phoneNum
            )
        )
        requireView().findViewById<FloatLabelEditText>(R.id.p2p_phone_number_text_view)
            .infoButton.setBackgroundResource(R.drawable.ic_info_blue)

        val accountList =  P2PManager.getInstance().getUserAccountsForP2P()
        // With no accounts, the screen only shows a message and leaves selectedAccountNumber null.
        // The dropdown is still set up, and the continue button stays disabled.
        if (accountList.isNullOrEmpty()) {
            ProgressDialogFragment.showLoadingProgress(activity?.supportFragmentManager,
                null,
                getString(R.string.p2p_no_accounts),
                ProgressDialogFragment.ProgressDialogType.UserMessage,
                {},
                {},
                getString(R.string.ok_for_bg_qa), false,
                false
            )
        }
        else {
            // Preselects the first account so the user only has to tick the terms. The dropdown
            // receives the same value as its selection.
            selectedAccountNumber = accountList.firstOrNull()?.value
        }
        requireView().findViewById<DropdownNewDesign>(R.id.p2p_account_dropdown)
            .setup(DropDownButtonDataModel(
                getString(R.string.account)+" ",
                accountList,
                selectedAccountNumber
            )
            )
        // These run last so their listeners attach to views that are already set up. onViewCreated
        // then calls updateContinueButton, which reads the account chosen above.
        setUpCheckboxes()
        setUpListeners()
    }
}
