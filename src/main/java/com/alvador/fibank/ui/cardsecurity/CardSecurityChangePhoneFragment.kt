/*
 * Lets the user replace the mobile number used for card security, then leaves the screen once the
 * change is authorized. On activity creation it reads the flag back from the arguments and asks
 * P2PManager whether the user is locally registered. It then sets up two DocAuthorizationService
 * instances and requests the current masked number. Only a successful response wires up the views.
 * Confirm validates the typed number, may ask a P2P user to accept deregistration, sends
 * SaveNew3DPhoneRequest and hands the returned status to docAuthService. Authorization success
 * stores a message and requests the P2P profile, and the profile callback shows that message and
 * navigates away.
 */
package com.alvador.fibank.ui.cardsecurity

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.alvador.fibank.R
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.processws.AuthorizationData
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.save.MessageStatusImpl
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.Get3DPhoneRequest
import com.alvador.fibank.rest.request.ebank.SaveNew3DPhoneRequest
import com.alvador.fibank.rest.request.ebank.p2p.P2PUpdateRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.MainActivity
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSaveFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSaveSuccessListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener
import com.alvador.fibank.ui.prefs.PrefsFragment
import com.alvador.fibank.ui.views.NewDesign.AlertWithPreviewNewDesign.AlertWithPreviewNewDesign
import com.alvador.fibank.util.P2PManager
import com.alvador.fibank.util.ValidationUtils

import java.util.Locale

/**
 * isWithout3d only picks which text explains the change; the listener interfaces let the
 * authorization services and P2PManager report back into this fragment.
 */
class CardSecurityChangePhoneFragment(var isWithout3d: Boolean) : FibFragment(),
    OnDocAuthSuccessListener,
    OnDocAuthFailListener,
    OnDocAuthSaveSuccessListener,
    OnDocAuthSaveFailListener,
    P2PManager.P2PManagerListener {

    /** Android recreates the screen (a turned phone, a restored process) through this; the flag comes back from the arguments. */
    constructor() : this(false)

    init {
        // Writing the flag into the arguments lets onActivityCreated restore it after recreation,
        // when the no-argument constructor has passed false.
        arguments = Bundle().apply { putBoolean("isWithout3d", isWithout3d) }
    }

    /**
     * Set only by Get3DPhoneListener just before bindViews, which reads it, so it must not be read
     * before the request succeeds.
     */
    private lateinit var phoneMask: String
    /**
     * Kept equal to the EditText contents by the TextWatcher; it stays empty until the user types.
     */
    private var newPhone = ""
    /**
     * Filled in onAuthorizationSuccess and shown later in onGetP2PProfileInfo, because the message
     * arrives before the profile request finishes.
     */
    private var successMessage: String? = ""

    /**
     * Runs the authorization for the phone change; its callbacks are the On* overrides below.
     */
    private var docAuthService: DocAuthorizationService? = null
    /**
     * Configured with the CANCEL_SAVE event; its only listener pops the back stack when that
     * authorization fails.
     */
    private var docCancelService: DocAuthorizationService? = null

    /**
     * Decides whether confirm first asks to accept deregistration and where onGetP2PProfileInfo
     * navigates.
     */
    private var isP2PChangePhone = false

    override fun getTitle(): String {
        return getString(R.string.card_security_change_phone)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.card_security_settings_change_phone, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The argument value replaces whatever the constructor received.
        isWithout3d = requireArguments().getBoolean("isWithout3d")

        isP2PChangePhone = P2PManager.getInstance().isUserLocalRegistered()

        // Each service gets its own key for onCreate, so the two do not share restored state in
        // savedInstanceState.
        docAuthService = DocAuthorizationService(childFragmentManager, requireActivity(), "SETTINGS_3D_PHONE").apply {
            onCreate(savedInstanceState, "doc_auth_das")
        }.also {
            it.setSaveSuccessListener(this)
            it.setSaveFailListener(this)
            it.setAuthFailListener(this)
            it.setAuthSuccessListener(this)
            it.setShouldDismissAuthorizeLoader(false)
        }

        docCancelService = DocAuthorizationService(childFragmentManager, requireActivity(), "P2P_REG").apply {
            setAuthEvent(AuthorizationData.Event.CANCEL_SAVE)
            onCreate(savedInstanceState, "doc_save_calce_das")
        }.also {
            it.setAuthFailListener { fragmentManager?.popBackStack() }
        }

        // This request is the only path to bindViews; if it fails, the buttons keep no click
        // listeners.
        get3DPhone()
    }

    override fun onStart() {
        super.onStart()

        // The non-null assertion relies on onActivityCreated having run before onStart.
        docAuthService!!.onStart()
        P2PManager.getInstance(this).fetchGPayStatusForCustomers(requireActivity())
    }

    /**
     * The listener opens the progress dialog before the request and closes it in both outcomes.
     */
    private fun get3DPhone() {
        val listener = Get3DPhoneListener(activity)
        listener.showProgressDialog()
        RestManager.execute(Get3DPhoneRequest(), listener)
    }

    private fun saveNew3DPhone(s: String) {
        val listener = SaveNew3DPhoneListener(activity)
        listener.showProgressDialog()
        RestManager.execute(SaveNew3DPhoneRequest(s), listener)
    }

    private fun bindViews() {
        // The info icon opens a full-screen dialog with a transparent background holding the
        // explanation; tapping its holder dismisses it.
        requireView().findViewById<ImageView>(R.id.info_image_view).setOnClickListener {
            hideSoftKeyboard()
            val dialog = context?.let {
                Dialog(it, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            }
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.setContentView(R.layout.pmt_comm_alert_item_new_design)
            val alertWithPreviewNewDesign = dialog?.findViewById<AlertWithPreviewNewDesign>(R.id.alert_preview)
            alertWithPreviewNewDesign!!.setupAlert(null, getString(R.string.card_security_change_phone_alert))
            val dialogHolder = dialog!!.findViewById<View>(R.id.dialog_holder) as RelativeLayout
            dialogHolder.setOnClickListener { dialog.dismiss() }

            dialog.show()
        }

        requireView().findViewById<Button>(R.id.back_button).setOnClickListener {
            fragmentManager?.popBackStack()
            hideSoftKeyboard()
        }
        // A null from validateMobilePhone means the number passed. A P2P user must accept a
        // CancelAccept dialog before the save, and cancelling does nothing, so the typed number
        // stays in place.
        requireView().findViewById<Button>(R.id.confirm_button).setOnClickListener {
            hideSoftKeyboard()
            if (validateMobilePhone() == null) {
                if (!isP2PChangePhone) {
                    saveNew3DPhone(newPhone)
                } else {
                    ProgressDialogFragment.showLoadingProgress(
                        fragmentManager, null, getString(R.string.p2p_change_phone_deregistration),
                        ProgressDialogFragment.ProgressDialogType.CancelAccept, {
                            saveNew3DPhone(newPhone)
                        },{
                            // cancel button listener
                        }, getString(R.string.cancel), true, false)
                }
            } else {
                // validateMobilePhone is called again for the text; newPhone has not changed, so
                // it returns the same message.
                ProgressDialogFragment.showLoadingProgress(
                    fragmentManager,
                    null,
                    validateMobilePhone(),
                    ProgressDialogFragment.ProgressDialogType.UserMessage
                )
            }
        }

        // Without 3D, the soft-token text is shown upper-cased in the default locale; otherwise
        // the card-security text is used. Both insert phoneMask.
        if (isWithout3d) {
            requireView().findViewById<TextView>(R.id.change_phone_msg).text =
                getString(R.string.soft_token_doc_order_phone_num, phoneMask).toUpperCase(Locale.getDefault())
        } else {
            requireView().findViewById<TextView>(R.id.change_phone_msg).text =
                getString(R.string.card_security_change_phone_msg1, phoneMask)
        }

        requireView().findViewById<EditText>(R.id.change_phone_new).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Copies the whole field on every edit, so newPhone never lags behind what is
                // shown.
                newPhone = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Returns an error message or null. Emptiness is checked first, so an empty field gives
     * reg_phone_empty, not reg_phone_error.
     */
    private fun validateMobilePhone(): String? {
        return when {
            newPhone.isEmpty() -> getString(R.string.reg_phone_empty)
            !ValidationUtils.isMobilePhoneReg(newPhone) -> getString(R.string.reg_phone_error)
            else -> null
        }
    }

    private fun updateUserPhoneNumber(phoneNumber: String) {
        docAuthService?.saveAndAuthorizeDocument(P2PUpdateRequest(P2PManager.getInstance().formatPhoneNumber(phoneNumber), null))
    }

    /**
     * The success dialog waits for the profile callback. A null status or message falls back to
     * message_success.
     */
    override fun onAuthorizationSuccess(msgStatus: MessageStatus?, password: String?) {
        activity?.let { P2PManager.getInstance(this).getUserP2PProfile(it) }
        hideSoftKeyboard()
        successMessage = msgStatus?.message ?: getString(R.string.message_success)
    }

    override fun onAuthorizationFail(msgStatus: MessageStatus) {
        hideSoftKeyboard()
        // Shows the service's message with a single OK button.
        ProgressDialogFragment.showLoadingProgress(fragmentManager, null, msgStatus.message.toString(), getString(R.string.ok_dobre), null)
    }

    override fun onSaveFail(msgStatus: MessageStatus?) {
        hideSoftKeyboard()
        // Uses the message text, or the code when the text is null, and shows nothing useful if
        // both are null.
        ProgressDialogFragment.showLoadingProgress(fragmentManager, null, msgStatus?.message
            ?: msgStatus?.messageCode, getString(R.string.ok_dobre), null)
    }

    override fun onSaveSuccess(msgStatus: MessageStatus?) {
        hideSoftKeyboard()
        ProgressDialogFragment.showLoadingProgress(fragmentManager, null, msgStatus?.message
            ?: msgStatus?.messageCode, getString(R.string.ok_dobre), null)
    }

    private fun cancelSaveProcess() {
        // Builds a cancel request from the pending save's refNo and externalRef with the NoPass
        // rule. saveMessageStatus is then cleared, so a second call would send null references.
        val cancelMsg = MessageStatusImpl().apply {
            refNo = docAuthService?.saveMessageStatus?.refNo
            externalRef = docAuthService?.saveMessageStatus?.externalRef
            userAuthRule = Enums.UserAuthRule.NoPass
        }
        docCancelService?.authorizeDocument(cancelMsg)
        docAuthService?.saveMessageStatus = null
    }

    /**
     * After the P2P accounts arrive, a contact lookup is started with no extra argument.
     */
    override fun onGetP2PAccounts(isSuccess: Boolean) {
        super.onGetP2PAccounts(isSuccess)
        P2PManager.getInstance().getContactsAndLookUpBulk(requireActivity(), null)
    }

    override fun onGetP2PProfileInfo(isSuccess: Boolean) {
        super.onGetP2PProfileInfo(isSuccess)
        // On OK, a P2P user returns to the previous screen. Any other user gets PrefsFragment,
        // which assumes the host is MainActivity.
        ProgressDialogFragment.showLoadingProgress(fragmentManager, null, successMessage, getString(R.string.ok_dobre)) {
            if (isP2PChangePhone) {
                fragmentManager?.popBackStack()
            } else {
                (activity as MainActivity).switchContent(PrefsFragment())
            }
        }
    }

    /**
     * On success it stores the number as text, closes the loader and only then binds the views. On
     * failure it only closes the loader, after the base class handles the error.
     */
    private inner class Get3DPhoneListener(activity: FragmentActivity?) : BaseRequestListener<Get3DPhoneResponse>(activity, null) {
        override fun onRequestSuccess(responce: Get3DPhoneResponse) {
            super.onRequestSuccess(responce)
            phoneMask = responce.mobTelephone.toString()
            dismissLoader()
            bindViews()
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader()
        }
    }

    /**
     * A successful save is not final: its MessageStatus goes to docAuthService for authorization.
     */
    private inner class SaveNew3DPhoneListener(activity: FragmentActivity?) : BaseRequestListener<MessageStatus>(activity, null) {
        override fun onRequestSuccess(responce: MessageStatus) {
            super.onRequestSuccess(responce)
            dismissLoader()
            docAuthService!!.authorizeDocument(responce)
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            val listener = View.OnClickListener { this@CardSecurityChangePhoneFragment.activity?.finish() }
            dismissLoader()
            // The error dialog appears only when the exception carries a localized message;
            // otherwise the loader just closes, leaving the screen as it was.
            if (spiceException?.localizedMessage != null)
                ProgressDialogFragment.showLoadingProgress(fragmentManager, null, spiceException.localizedMessage, ProgressDialogFragment.ProgressDialogType.UserMessage, View.OnClickListener { }, false)
        }
    }
}
