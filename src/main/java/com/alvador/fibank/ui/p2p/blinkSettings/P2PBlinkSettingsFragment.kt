/*
 * Shows and edits a user's P2P settings: the linked account, a read-only phone number, the
 * share-status checkbox and deactivation. Account changes, checkbox toggles and the deactivation
 * confirmation all submit a request through docAuthService. On authorization success the P2P
 * profile is reloaded through P2PManager, and onGetP2PProfileInfo then shows the message and
 * either refreshes the dropdown or leaves the screen. lastActionType and successMessage carry
 * state between these asynchronous callbacks. Failures reset lastActionType and undo an early
 * checkbox toggle.
 */
package com.alvador.fibank.ui.p2p.blinkSettings

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.processws.AuthorizationData
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.rest.request.ebank.p2p.P2PDeregistrationRequest
import com.alvador.fibank.rest.request.ebank.p2p.P2PUpdateRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.cardsecurity.CardSecurityChangePhoneFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.login.AuthorizationDlgFragment
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener
import com.alvador.fibank.ui.views.NewDesign.AlertWithPreviewNewDesign.AlertWithPreviewNewDesign
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropDownButtonDataModel
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropdownNewDesign
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.RecyclerAdapter
import com.alvador.fibank.ui.widget.FloatLabelEditText
import com.alvador.fibank.util.P2PManager

class P2PBlinkSettingsFragment :
    FibFragment(),
    P2PManager.P2PManagerListener,
    OnDocAuthSuccessListener,
    OnDocAuthFailListener {

    /**
     * Records which request is in flight so later callbacks can choose between refreshing the
     * dropdown, popping back or reverting the checkbox; null when nothing is pending.
     */
    private var lastActionType: ActionType? = null
    /**
     * Local copy of the share status. The click handler flips it before the server confirms, and
     * the failure paths flip it back.
     */
    private var isGeneralTermsChecked = false
    /**
     * Set when authorization succeeds, shown once the profile reload finishes, then cleared so a
     * later success cannot reuse it.
     */
    private var successMessage: String? = null
    private lateinit var docAuthService: DocAuthorizationService
    /**
     * Second service with its own saved-state key, configured for the CANCEL_SAVE event.
     */
    private lateinit var docCancelService: DocAuthorizationService

    override fun onStart() {
        super.onStart()
        // Both services are lateinit and are created in onViewCreated via initDocAuthService,
        // which runs before onStart in the fragment lifecycle.
        docAuthService.onStart()
        docCancelService.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Rebinds on every resume so the fields show P2PManager's latest cached status, for
        // example after returning from the change-phone screen.
        bindViews()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_p2p_blink_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpListeners()
        initDocAuthService(savedInstanceState)
    }

    override fun onStop() {
        // Drops the listener registered by getInstance(this) in onAuthorizationSuccess, so profile
        // results stop arriving once the fragment is stopped.
        P2PManager.unsubscribeListener()
        super.onStop()
    }

    override fun getTitle(): String = getString(R.string.p2p_blink_settings_title)

    override fun onGetP2PProfileInfo(isSuccess: Boolean) {
        // The qualified super call is needed because several supertypes are implemented; it runs
        // the P2PManagerListener default body.
        super<P2PManager.P2PManagerListener>.onGetP2PProfileInfo(isSuccess)
        // Only a successful reload shows anything; on failure lastActionType stays set.
        if (isSuccess) {
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager, null, successMessage ?: "Update/Deregistration is successful",
                ProgressDialogFragment.ProgressDialogType.UserMessage
            ) {
                successMessage = null
                // After an IBAN change the screen stays open and the dropdown is rebuilt from the
                // refreshed status. Share-status changes, deactivation and a null action pop back
                // instead.
                if (lastActionType == ActionType.UPDATE_IBAN)
                    // view!! throws if the message dialog's callback runs after the view has been
                    // destroyed.
                    view!!.findViewById<DropdownNewDesign>(R.id.p2p_account_dropdown)
                        .setup(
                            DropDownButtonDataModel(
                                getString(R.string.account),
                                P2PManager.getInstance().userAccountsForP2P,
                                P2PManager.getInstance().recentUserP2PStatus?.iban.orEmpty()
                            )
                        )
                else
                    fragmentManager?.popBackStack()
                lastActionType = null
            }
        }
    }

    override fun onAuthorizationSuccess(msgStatus: MessageStatus?, password: String?) {
        // The message is only stored here; the profile is reloaded first, and the message is shown
        // from onGetP2PProfileInfo.
        successMessage = msgStatus?.message ?: "Update/Deregistration is successful"
        activity?.let {
            P2PManager.getInstance(this).getUserP2PProfile(it)
        }
    }

    override fun onAuthorizationFail(msgStatus: MessageStatus?) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager, null, msgStatus?.message,
            ProgressDialogFragment.ProgressDialogType.UserMessage,
            {},
            false,
            true
        )
        // The checkbox is reverted and the action cleared only while visible. Otherwise
        // lastActionType keeps its value.
        if (isVisible) {
            if (lastActionType == ActionType.UPDATE_SHARE_STATUS) {
                // Undoes the early toggle from the click handler. For example, unchecked becomes
                // true on click, the request fails, and the value returns to false.
                isGeneralTermsChecked = !isGeneralTermsChecked
                updateCheckbox()
            }
            lastActionType = null
        }
    }

    private fun showInfoDialog(chosenString: String) {
        // Full-screen dialog with a transparent background; tapping the modalWrap area anywhere
        // dismisses it.
        val dialog = Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))

        dialog.setContentView(R.layout.pmt_comm_alert_item_new_design)
        dialog.findViewById<AlertWithPreviewNewDesign>(R.id.alert_preview)
            .setupAlertTextColor(null, chosenString, R.color.p2p_info_message_color)
        dialog.findViewById<RelativeLayout>(R.id.modalWrap).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun initDocAuthService(savedInstanceState: Bundle?) {
        docAuthService = DocAuthorizationService(childFragmentManager, requireActivity(), "P2P_UPD").apply { setShouldDismissAuthorizeLoader(false) }
        docAuthService.setAuthSuccessListener(this)
        docAuthService.setAuthFailListener(this)
        // Save failures show the message, or a fixed fallback text, and revert the checkbox. The
        // view != null check matters because updateCheckbox calls requireView, which throws
        // without a view.
        docAuthService.setSaveFailListener {
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager, null, it?.message ?: "Unsuccessfull change",
                ProgressDialogFragment.ProgressDialogType.UserMessage
            ) { }
            if (lastActionType == ActionType.UPDATE_SHARE_STATUS && view != null) {
                isGeneralTermsChecked = !isGeneralTermsChecked
                updateCheckbox()
            }
            lastActionType = null
        }
        docAuthService.setSaveSuccessListener {
        }
        docAuthService.setAuthFragmentListener(object : AuthorizationDlgFragment.AuthorizationFragmentListener {
            override fun onAuthorizeClick(
                dialog: DialogFragment?,
                username: String?,
                password: String?,
                systemType: String?,
                userAuthRule: Enums.UserAuthRule?
            ) {
            }

            override fun onCancelAuthorizeClick(dialog: DialogFragment?) {
            }

        })


        DocAuthorizationService(childFragmentManager, requireActivity(), "P2P_UPD")

        // Once document authorization reports it has finished, the fragment pops itself off the
        // back stack.
        docAuthService.setDocAuthFinishedListener {
            fragmentManager?.popBackStack()
        }
        // The two services use different keys so their state can be restored separately from the
        // same bundle.
        docAuthService.onCreate(savedInstanceState, "doc_auth_das")

        docCancelService = DocAuthorizationService(childFragmentManager, requireActivity(), "P2P_UPD")
        docCancelService.setAuthEvent(AuthorizationData.Event.CANCEL_SAVE)
        docCancelService.setDocAuthFinishedListener {
            fragmentManager?.popBackStack()
        }
        docCancelService.onCreate(savedInstanceState, "doc_save_calce_das")
    }

    private fun updateUserData(selectedIban: String?, shareStatus: Boolean?) {
        // A null IBAN marks a share-status change. For example, picking account "X" gives
        // UPDATE_IBAN and P2PUpdateRequest(null, "X", null); toggling the checkbox on gives
        // UPDATE_SHARE_STATUS and P2PUpdateRequest(null, null, true).
        lastActionType = if (selectedIban == null) ActionType.UPDATE_SHARE_STATUS else ActionType.UPDATE_IBAN
        docAuthService.saveAndAuthorizeDocument(P2PUpdateRequest(null, selectedIban, shareStatus))
    }

    private fun setUpListeners() {
        requireView().findViewById<DropdownNewDesign>(R.id.p2p_account_dropdown).setOnItemClickListener(object : RecyclerAdapter.ItemClickListener {
            override fun onRecyclerItemClick(view: View, position: Int, key: String, value: String) {
                // A request is sent only when the chosen value differs from the current IBAN;
                // re-selecting the current account just updates the dropdown selection.
                if (P2PManager.getInstance().recentUserP2PStatus?.iban != value) {
                    updateUserData(value, null)
                }
                requireView().findViewById<DropdownNewDesign>(R.id.p2p_account_dropdown).defaultRecyclerItemClick(position)
            }

        })

        requireView().findViewById<Button>(R.id.p2p_change_phone_number)
            .setOnClickListener {
                switchContentListener.switchContent(
                    CardSecurityChangePhoneFragment(true), true, null,
                )
            }

        requireView().findViewById<ImageView>(R.id.familiarGeneralTermsCheckboxSettings)
            .setOnClickListener {
                // Toggles and redraws first so the checkbox responds at once, then sends the new
                // value; the failure paths undo it.
                isGeneralTermsChecked = !isGeneralTermsChecked
                updateCheckbox()
                updateUserData(null, isGeneralTermsChecked)
            }
        requireView().findViewById<Button>(R.id.deactivate_p2p_button)
            .setOnClickListener {
                // Confirmation dialog. Only its accept callback sets DEACTIVATE_P2P and submits
                // the deregistration request.
                ProgressDialogFragment.showLoadingProgress(
                    fragmentManager, null, getString(R.string.p2p_are_sure_for_service_deactivation),
                    ProgressDialogFragment.ProgressDialogType.CancelAccept,
                    {
                        lastActionType = ActionType.DEACTIVATE_P2P
                        docAuthService.saveAndAuthorizeDocument(P2PDeregistrationRequest())
                    }, null, getString(R.string.cancel), getString(R.string.confim_btn), true, false
                )
            }
    }

    private fun bindViews() {
        requireView().findViewById<FloatLabelEditText>(R.id.p2p_phone_number_text_view_settings).isEditable = false
        // The hint shows the P2P proxyId, or the session customer's phone number when the status
        // has no proxyId.
        requireView().findViewById<FloatLabelEditText>(R.id.p2p_phone_number_text_view_settings)
            .setHint(getString(R.string.p2p_phone_number_hint_text).format(P2PManager.getInstance().recentUserP2PStatus?.proxyId ?: ConfigBeans.getInstance().sessionManager.currentCust.phoneNum))
        requireView().findViewById<FloatLabelEditText>(R.id.p2p_phone_number_text_view_settings).infoButton.setBackgroundResource(R.drawable.ic_info_blue)
        requireView().findViewById<FloatLabelEditText>(R.id.p2p_phone_number_text_view_settings).infoButton.setOnClickListener {
            showInfoDialog(requireContext().getString(R.string.p2p_phone_number_info_message))
        }
        requireView().findViewById<DropdownNewDesign>(R.id.p2p_account_dropdown).setup(
            DropDownButtonDataModel(
                getString(R.string.account), P2PManager.getInstance().userAccountsForP2P,
                P2PManager.getInstance().recentUserP2PStatus?.iban.orEmpty()
            )
        )
        // Re-read on every bind, so it replaces any local toggle still waiting for a reply.
        isGeneralTermsChecked = P2PManager.getInstance().isStatusShared()
        updateCheckbox()
        // Deactivation is disabled and dimmed to 0.5 alpha when isUserNotLocalRegistered is true;
        // otherwise it is enabled at full opacity.
        requireView().findViewById<Button>(R.id.deactivate_p2p_button).isEnabled = !P2PManager.getInstance().isUserNotLocalRegistered()
        requireView().findViewById<Button>(R.id.deactivate_p2p_button).alpha = if (!P2PManager.getInstance().isUserNotLocalRegistered()) 1f else 0.5f
    }

    /**
     * Draws the checkbox from isGeneralTermsChecked. It needs an attached view, since requireView
     * throws without one.
     */
    private fun updateCheckbox() = requireView().findViewById<ImageView>(R.id.familiarGeneralTermsCheckboxSettings).setImageDrawable(
        ContextCompat.getDrawable(
            requireContext(), if (isGeneralTermsChecked) R.drawable.cash_desk_checkbox_checked
            else R.drawable.cash_desk_checkbox_unchecked
        )
    )

    /**
     * Kinds of request that lastActionType can track.
     */
    private enum class ActionType {
        UPDATE_IBAN, UPDATE_SHARE_STATUS, DEACTIVATE_P2P
    }
}
