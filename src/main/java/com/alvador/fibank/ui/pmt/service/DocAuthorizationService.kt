/*
 * Saves payment documents and then, if asked, authorizes them, picking the authorization screen
 * from the rule the server returns. A save request goes out with an EBank-Action-Event header, and
 * SaveRequestListener hands the returned MessageStatus to documentIsSaved. In authorize mode,
 * authorizeDocument dispatches on userAuthRule to a dialog, fragment, fingerprint prompt, PSD2
 * redirect or a direct request. Every path that sends credentials goes through authorize,
 * migratedAuthorize or migratedAuthorizeWithCustId, whose AuthRequestListener ends in
 * onAuthorizationSuccess or onAuthorizationFail and then the caller's listeners. The flow shares
 * saveMessageStatus (the saved document and its refNo), authorizeDoc, docs or migratedDocs, and
 * the last password. The host must call onCreate with a service key first, then onStart to
 * reattach dialogs and onSaveInstanceState to persist state.
 */
package com.alvador.fibank.ui.pmt.service

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.FibApplication
import com.alvador.fibank.R
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.processws.AuthorizationData
import com.alvador.fibank.data.query.PmtDocument
import com.alvador.fibank.data.save.DocMulti
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.save.MessageStatusImpl
import com.alvador.fibank.data.save.MigratedDocMulti
import com.alvador.fibank.data.userinfo.UserInfo
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.etoken.core.ITokenService
import com.alvador.fibank.etoken.store.TokenPreferences
import com.alvador.fibank.etoken.ui.view.TokenActivity
import com.alvador.fibank.etoken.ui.view.otp.NewKeyboard
import com.alvador.fibank.etoken.ui.view.otp.PasswordField
import com.alvador.fibank.etoken.ui.view.otp.PintFragment
import com.alvador.fibank.exception.MessageStatusException
import com.alvador.fibank.exception.NotAuthorizedException
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.HttpClientErrorException
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.FibankSpiceRequest
import com.alvador.fibank.rest.request.MessageStatusRequestListener
import com.alvador.fibank.rest.request.RequestListener
import com.alvador.fibank.rest.request.ebank.AuthorizationRequest
import com.alvador.fibank.rest.request.ebank.GetUserPhoneMaskedRequest
import com.alvador.fibank.rest.request.ebank.MigratedAuthorizationRequest
import com.alvador.fibank.rest.request.ebank.PSD2PostRedirectPaymentRequest
import com.alvador.fibank.rest.request.ebank.SendAuthCode
import com.alvador.fibank.rest.request.ebank.UserInfoRequest
import com.alvador.fibank.ui.MainActivity
import com.alvador.fibank.ui.SwitchContentListener
import com.alvador.fibank.ui.UserMessage
import com.alvador.fibank.ui.clientSideOTPAuthorization.ClientSideOTPAuthorizationService
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.fingerprint.utils.FingerprintBranchUtils
import com.alvador.fibank.ui.hardwaretoken.GetUserPhoneMaskedResponse
import com.alvador.fibank.ui.hardwaretoken.SendAuthCodeBody
import com.alvador.fibank.ui.hardwaretoken.SendAuthCodeBodyDocId
import com.alvador.fibank.ui.hardwaretoken.SendAuthCodeResponse
import com.alvador.fibank.ui.login.AuthorizationDlgFragment
import com.alvador.fibank.ui.login.OtpCodeSmsFragment
import com.alvador.fibank.ui.login.OtpCodeSmsListener
import com.alvador.fibank.ui.newDesign.dashboard.home.view.fragment.HomeFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.news.StartFragment
import com.alvador.fibank.ui.pmt.service.softtoken.SoftwareTokenAuthorizationFragment
import com.alvador.fibank.ui.psd2.requestResponse.PSD2PostPaymentRequestResponse
import com.alvador.fibank.ui.widget.dialog.fingerprint.FingerprintDialog

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements the dialog and main-activity listener interfaces so the screens it opens call back
 * into it. fragmentManager is a var because onAuthorizationSuccess swaps it for
 * activity.supportFragmentManager.
 */
class DocAuthorizationService(
        private var fragmentManager: FragmentManager,
        private val activity: androidx.fragment.app.FragmentActivity,
        private val authScreenName: String
    ) :
        AuthorizationDlgFragment.AuthorizationFragmentListener,
        MainActivityNewDesign.FingerprintAuthListener, MainActivityNewDesign.PasswordChoiceListener,
        MainActivity.FingerprintAuthListener, MainActivity.PasswordChoiceListener, FingerprintDialog.OnFingerprintDismissListener {

    /**
     * SAVE_MSG_STAT_KEY, AUTH_DOC_KEY and AUTH_DIALOG_TAG are appended to serviceKey, so instances
     * created with different keys keep separate bundle entries and dialog tags.
     */
    companion object {
        const val LOG_TAG = "DocAuthorizationService"
        const val DEVICE_AUTH_SERVICE = "device_auth_das"
        const val NEW_BEN_TMPL_SERVICE = "new_ben_tmpl_das"
        const val PREFS_SERVICE = "prefs_das"
        const val DOC_SAVE_CANCEL_SERVICE = "doc_save_calce_das"
        const val DOC_TMPL_SERVICE = "doc_tmpl_das"
        const val TERMS_COND_SERVICE = "terms_cond_das"
        const val DOC_DELETE_SERVICE = "doc_del_das"
        const val DOC_AUTH_SERVICE = "doc_auth_das"
        const val ALERT_DIALOG_TAG = "alert_dlg"
        const val DOCS_TO_AUTHORIZE = "docs_to_authorize"
        const val SEPARATOR = "SEPARATOR"
        /**
         * Shared by all instances as a companion var. onAuthorizeClick sets it to true when the
         * selected system id is in Enums.TOKEN_CHOICES, and nothing in this class sets it back to
         * false.
         */
        var confirmWithToken = false
        private const val SAVE_MSG_STAT_KEY = "das_save_msg_stat"
        private const val AUTH_DOC_KEY = "das_auth_doc"
        private const val AUTH_DIALOG_TAG = "das_auth_dlg"
    }

    /**
     * Passed to showUserMessages and on to docAuthFinishedListener, so the listener knows whether
     * the dismissed message followed a save or an authorization.
     */
    enum class AuthType {
        Save, Authorize
    }

    /**
     * Resolved in init from the application's diContainer. The activity's application must be a
     * FibApplication, otherwise the cast in init throws.
     */
    private val tokenService: ITokenService
    /**
     * Set by onCreate; it prefixes the saved-state keys and the authorization dialog tag, so
     * onCreate must run before onStart, onSaveInstanceState or any dialog is shown.
     */
    private var serviceKey: String? = null
    /**
     * Notified only from userDismissSuccessfulMessage, that is, when the user presses the button
     * on a success message shown by showUserMessages.
     */
    private var docAuthFinishedListener: OnDocAuthFinishedListener? = null
    /**
     * Status of the last saved document, or the status passed to authorizeDocument or
     * authorizeForPush. Its refNo identifies the document in each authorization request. While it
     * is null, authorize and migratedAuthorize show the ref_no_undefined error and send nothing.
     */
    var saveMessageStatus: MessageStatusImpl? = null
    /**
     * When non-null, authorize puts these documents into the request instead of a single refNo;
     * migratedAuthorize does not read this field.
     */
    private var docs: Array<DocMulti>? = null
    /**
     * Used by authorize only when docs is null, and always by migratedAuthorize, which otherwise
     * builds a one-element array from saveMessageStatus.refNo.
     */
    private var migratedDocs: Array<MigratedDocMulti>? = null
    /**
     * Set on every save call. When true, the save result goes straight to authorizeDocument and no
     * save success message is shown. It survives recreation through the saved-state bundle.
     */
    private var authorizeDoc = false
    /**
     * Set to true when fingerprint credentials are submitted. If that request then fails with a
     * MessageStatusException while fingerprint login is on, auth_pass_update_flag is set, which
     * makes later prompts use the password or PINt instead of fingerprint.
     */
    private var fingerprintAuthAttempt = false
    private var isFingerprintDialogDisabled = false
    /**
     * Filled by PhoneMaskedListener before the hardware token dialog is built, and passed to that
     * dialog.
     */
    private var maskedPhone: String? = null
    /**
     * Set only by the server-side SMS flow. The next authorization failure goes to its
     * resendSMSCode instead of authFailListener, and it is then cleared, so it applies to one
     * failure only.
     */
    private var otpCodeSmsListener: OtpCodeSmsListener? = null
    /**
     * The credential last sent by authorize or migratedAuthorize; onAuthorizationSuccess hands it
     * to authSuccessListener together with the result.
     */
    private var password: String? = null

    /**
     * Usable only property. Must be set after instance of a doc authorization service is created.
     */
    internal var authSuccessListener: OnDocAuthSuccessListener? = null

    /**
     * Usable only property. Must be set after instance of a doc authorization service is created.
     */
    private var authFailListener: OnDocAuthFailListener? = null

    /**
     * Usable only property. Must be set after instance of a doc authorization service is created.
     */
    private var saveFailListener: OnDocAuthSaveFailListener? = null

    /**
     * Usable only property. Must be set after instance of a doc authorization service is created.
     */
    private var saveSuccessListener: OnDocAuthSaveSuccessListener? = null

    /**
     * Usable only property. Must be set after instance of a doc authorization service is created.
     */
    private var authEvent: AuthorizationData.Event = AuthorizationData.Event.AUTHORIZE

    /**
     * Option property.
     */
    private var alreadyEnteredPint: String? = null

    /**
     * Usable only property. Must be set after instance of a doc authorization service is created.
     */
    private var psd2RedirectListener: OnPsd2RedirectListener? = null

    /**
     * Option property. Default is true
     */
    private var shouldDismissAuthorizeLoader = true

    /**
     * Option property.
     */
    private var authSuccessMsg: String? = null

    /**
     * Option property.
     */
    private var saveSuccessMsg: String? = null

    /**
     * Hook to be notified from outside when authorization is cancelled.
     */
    private var authFragmentListener: AuthorizationDlgFragment.AuthorizationFragmentListener? = null

    /**
     * Passed to FingerprintDialog as its authorize listener in showFingerprintDialog. It is kept
     * apart from authFragmentListener, which only hears cancels from the password dialogs.
     */
    private var fingerprintOnCancelAuthListener: AuthorizationDlgFragment.AuthorizationFragmentListener? = null

    init {
        tokenService = (activity.application as FibApplication).diContainer.tokenService
    }

    fun setAuthSuccessListener(authSuccessListener: OnDocAuthSuccessListener?) {
        this.authSuccessListener = authSuccessListener
    }

    /**
     * Also publishes a non-null listener in the static TokenActivity.FAIL_LISTENER.
     * onAuthorizationFail takes it back from there when this instance's own listener is null.
     */
    fun setAuthFailListener(authFailListener: OnDocAuthFailListener?) {
        this.authFailListener = authFailListener
        if (authFailListener != null) TokenActivity.FAIL_LISTENER = authFailListener
    }

    fun setSaveFailListener(saveFailListener: OnDocAuthSaveFailListener?) {
        this.saveFailListener = saveFailListener
    }

    fun setSaveSuccessListener(saveSuccessListener: OnDocAuthSaveSuccessListener?) {
        this.saveSuccessListener = saveSuccessListener
    }

    /**
     * With DELETE, authorizeDocument skips the per-rule screens and sends the authorization at
     * once with no credentials.
     */
    fun setAuthEvent(authEvent: AuthorizationData.Event) {
        this.authEvent = authEvent
    }

    /**
     * Once set, performPintAuth sends this PINt directly and never shows the PINt screen.
     */
    fun setAlreadyEnteredPint(pint: String) {
        alreadyEnteredPint = pint
    }

    fun setPsd2RedirectListener(psd2RedirectListener: OnPsd2RedirectListener?) {
        this.psd2RedirectListener = psd2RedirectListener
    }

    /**
     * Passed as the dismiss flag to the base onRequestSuccess of AuthRequestListener, so false
     * leaves the progress loader on screen after a response.
     */
    fun setShouldDismissAuthorizeLoader(dismissAuthorizeLoader: Boolean) {
        shouldDismissAuthorizeLoader = dismissAuthorizeLoader
    }

    /**
     * When non-empty, it replaces result.message on success. It is also the text of the default
     * success dialog when no authSuccessListener is set.
     */
    fun setAuthSuccessMsg(authSuccessMsg: String?) {
        this.authSuccessMsg = authSuccessMsg
    }

    fun setSaveSuccessMsg(saveSuccessMsg: String?) {
        this.saveSuccessMsg = saveSuccessMsg
    }

    fun setAuthFragmentListener(authFragmentListener: AuthorizationDlgFragment.AuthorizationFragmentListener?) {
        this.authFragmentListener = authFragmentListener
    }

    fun setDocAuthFinishedListener(docAuthFinishedListener: OnDocAuthFinishedListener?) {
        this.docAuthFinishedListener = docAuthFinishedListener
    }

    fun setFingerprintDialogCancelListener(listener: AuthorizationDlgFragment.AuthorizationFragmentListener?) {
        fingerprintOnCancelAuthListener = listener
    }

    /**
     * After this, isDocumentSaved is false, so the next saveDocument sends the request instead of
     * replaying the stored status.
     */
    fun discardSavedDocument() {
        saveMessageStatus = null
    }

    fun setDocsToAuthorize(docs: Array<DocMulti>?) {
        this.docs = docs
    }

    fun setMigratedDocsToAuthorize(docs: Array<MigratedDocMulti>?) {
        migratedDocs = docs
    }

    /**
     * Must run before onStart and before any save, since serviceKey prefixes the keys read here
     * and every dialog tag.
     */
    fun onCreate(savedInstanceState: Bundle?, serviceKey: String) {
        this.serviceKey = serviceKey

        // Restore the state saved in onSaveInstanceState.
        if (savedInstanceState != null) {
            // Restores exactly the two values that onSaveInstanceState wrote under the same
            // serviceKey-prefixed keys.
            saveMessageStatus = savedInstanceState.getParcelable(serviceKey + SAVE_MSG_STAT_KEY)
            authorizeDoc = savedInstanceState.getBoolean(serviceKey + AUTH_DOC_KEY)
        }
    }

    /**
     * A dialog the FragmentManager recreates after a configuration change has no listener, so the
     * one found under this instance's tag is pointed back at this service.
     */
    fun onStart() {
        // Reattach this service as listener of an already shown authorization dialog.
        val fr = fragmentManager.findFragmentByTag(serviceKey + AUTH_DIALOG_TAG)
        if (fr != null && fr is AuthorizationFragment) {
            fr.setListener(this)
        }
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(serviceKey + SAVE_MSG_STAT_KEY, saveMessageStatus)
        outState.putBoolean(serviceKey + AUTH_DOC_KEY, authorizeDoc)
    }


    /**
     * Save document
     */
    fun saveDocument(restRequest: FibankSpiceRequest<MessageStatus>) {
        // Save only: the result ends in onSaveSuccess or onSaveFail. An already saved status is
        // replayed without a request, as saveDocument shows.
        saveDocument(restRequest, false, false)
    }

    /**
     * Save document and trigger authorize the operation
     */
    fun saveAndAuthorizeDocument(restRequest: FibankSpiceRequest<MessageStatus>) {
        // If the document is already saved, for example after the user cancelled the authorization
        // dialog, the stored status is reused and authorization restarts without saving again.
        saveDocument(restRequest, true, false)
    }

    /**
     * Save document and trigger authorize the operation, always executing the save request.
     */
    fun saveAndAuthorizeDocumentWithoutRequestCache(restRequest: FibankSpiceRequest<MessageStatus>) {
        // Unlike saveAndAuthorizeDocument, always sends the save request even when a saved status
        // is held.
        saveDocumentWithoutRequestCache(restRequest, true, false)
    }

    fun saveAndRedirectPsd2(restRequest: FibankSpiceRequest<MessageStatus>) {
        // Runs the same save-and-authorize path; the PSD2 redirect happens in authorizeDocument
        // only when the returned rule is PSD2 or PSD2Migrated and psd2RedirectListener is set.
        saveDocument(restRequest, true, true)
    }

    /**
     * In save-only mode, success goes to onSaveSuccess and failure to onSaveFail, and the method
     * stops there. In authorize mode the status goes to authorizeDocument whatever isSuccessful
     * says, and an Error rule there ends in onSaveFail.
     */
    private fun documentIsSaved(msgStatus: MessageStatus) {
        if (msgStatus.isSuccessful && !authorizeDoc) {
            onSaveSuccess(msgStatus)
        } else if (!msgStatus.isSuccessful && !authorizeDoc) {
            onSaveFail(msgStatus)
            return
        }

        if (!authorizeDoc) {
            return
        }
        authorizeDocument(msgStatus)
    }

    /**
     * The cast throws ClassCastException for any MessageStatus that is not a MessageStatusImpl.
     * The stored status is what authorize and migratedAuthorize read the refNo from.
     */
    fun authorizeDocument(msgStatus: MessageStatus) {
        saveMessageStatus = msgStatus as MessageStatusImpl
        // A DELETE event skips the per-rule screens. It sends the status's own rule, or
        // NoAuthNeeded if that is null, which still decides between the plain and migrated request
        // in authorize.
        if (authEvent == AuthorizationData.Event.DELETE) {
            authorize(null, null, null, msgStatus.userAuthRule?:Enums.UserAuthRule.NoAuthNeeded)
        } else when (msgStatus.userAuthRule) {
            Enums.UserAuthRule.NoAuthNeeded,
            Enums.UserAuthRule.NoAuthNeededMigrated -> {
                // No request is sent; the save status itself is reported as the authorization
                // result.
                onAuthorizationSuccess(msgStatus)
            }
            Enums.UserAuthRule.NoPass -> {
                // Sends the authorization with no user name, password or system id.
                authorize(null, null, null, Enums.UserAuthRule.NoPass)
            }
            Enums.UserAuthRule.Error,
            Enums.UserAuthRule.MigratedError -> {
                // Reported as a save failure, not an authorization failure, so saveFailListener
                // hears it.
                onSaveFail(msgStatus)
            }
            Enums.UserAuthRule.PSD2, Enums.UserAuthRule.PSD2Migrated -> {
                // With no psd2RedirectListener set, nothing at all happens for these rules.
                // refNo!! throws if the status has no reference number.
                psd2RedirectListener?.let {
                    val listener = PSD2GetRedirectPaymentRequestListener(activity)
                    listener.showProgressDialog()
                    val psd2Request = PSD2PostRedirectPaymentRequest(msgStatus.refNo!!)
                    RestManager.execute(psd2Request, listener)
                }
            }
            Enums.UserAuthRule.Token -> {
                // Goes through startAuthrorize, whose fingerprint branch excludes Token, so the
                // user gets the password dialog or PINt depending on the rule's server code.
                startAuthrorize(msgStatus.userAuthRule)
            }
            Enums.UserAuthRule.HardwareToken, Enums.UserAuthRule.MigratedHardwareToken -> {
                // The chain runs in order: GetUserPhoneMaskedRequest, then PhoneMaskedListener,
                // then SendAuthCode, then SendAuthCodeListener, then startAuthrorize, which opens
                // the hardware token dialog with the masked phone already stored.
                val phoneMaskedListener = PhoneMaskedListener(msgStatus)
                phoneMaskedListener.showProgressDialog()
                RestManager.execute(GetUserPhoneMaskedRequest(), phoneMaskedListener)

            }
            // The credentials come from the saved status itself, so the user is not prompted.
            Enums.UserAuthRule.HiddenPass -> authorize(
                    saveMessageStatus!!.userName,
                    saveMessageStatus!!.pass,
                    null,
                    Enums.UserAuthRule.HiddenPass
            )
            Enums.UserAuthRule.PINt -> performPintAuth()
            Enums.UserAuthRule.ClientSideOtp -> {
                // The trailing lambda receives the entered value, which migratedAuthorize sends
                // under the ClientSideOtp rule. isOnlyOTPNeeded is reset because
                // onAuthorizationSuccess reads it to decide whether to pop the back stack.
                ClientSideOTPAuthorizationService(
                    msgStatus.refNo,
                    migratedDocs,
                    null,
                    activity,
                    isBiometryNeeded(),
                    true,
                    authScreenName,
                    authorizeDoc,
                    Enums.UserAuthRule.ClientSideOtp
                ) {
                    migratedAuthorize(it, Enums.UserAuthRule.ClientSideOtp)
                }
                TokenPreferences.isOnlyOTPNeeded = false
            }

            Enums.UserAuthRule.ClientSidePintWithOtp -> {
                // Even for this rule, the callback sends the value under ClientSideOtp, not
                // ClientSidePintWithOtp.
                ClientSideOTPAuthorizationService(
                    msgStatus.refNo,
                    migratedDocs,
                    null,
                    activity,
                    isBiometryNeeded(),
                    true,
                    authScreenName,
                    authorizeDoc,
                    Enums.UserAuthRule.ClientSidePintWithOtp
                ) {
                    migratedAuthorize(it, Enums.UserAuthRule.ClientSideOtp)
                }
                TokenPreferences.isOnlyOTPNeeded = false
            }

            Enums.UserAuthRule.PushAuthorization, Enums.UserAuthRule.PushAuthorizationWithPINT -> {
                // No password is sent, and migratedAuthorize turns PushAuthorization into
                // ClientSideOtp in the request.
                migratedAuthorize(null, Enums.UserAuthRule.PushAuthorization)
            }

            Enums.UserAuthRule.ServerSideOtpSmsCodeWithPint -> {
                // The PINt screen comes first, then the SMS code screen; only the SMS code is
                // sent.
                performServerSideOtpCodeWithPintAuth(msgStatus.refNo)
            }
            Enums.UserAuthRule.ServerSideOtpSmsCode -> {
                // Opens the SMS code screen directly, in the main content container.
                performServerSideOtpCodeAuth(msgStatus.refNo)
            }
            Enums.UserAuthRule.ClientSideOtpWithPint -> {
                // Unlike the other client-side OTP branches, this one passes false for both
                // biometry and the next flag, and leaves TokenPreferences.isOnlyOTPNeeded
                // unchanged.
                ClientSideOTPAuthorizationService(
                    msgStatus.refNo,
                    migratedDocs,
                    null,
                    activity,
                    false,
                    false,
                    authScreenName,
                    authorizeDoc,
                    Enums.UserAuthRule.ClientSideOtpWithPint
                ) {
                    migratedAuthorize(it, Enums.UserAuthRule.ClientSideOtp)
                }
            }
            else -> startAuthrorize(msgStatus.userAuthRule)
        }
    }

    /**
     * Runs the client-side flow with no reference number, no screen name and the AuthOnly rule. No
     * authorization request is sent from here; the caller only gets onComplete.
     */
    fun authorizeOnly(onComplete: () -> Unit) {
        ClientSideOTPAuthorizationService(
            null,
            migratedDocs,
            null,
            activity,
            isBiometryNeeded(),
            true,
            null,
            false,
            Enums.UserAuthRule.AuthOnly
        ) {
            onComplete()
        }
    }

    /**
     * Skips the save and the rule dispatch and sends the given password at once. userAuthRule!!
     * throws if the status carries no rule.
     */
    fun authorizeForPush(password: String?, messageStatus: MessageStatusImpl) {
        this.saveMessageStatus = messageStatus
        migratedAuthorize(password, messageStatus.userAuthRule!!)
    }


    /**
     * Same as authorizeForPush, but the request may be sent on behalf of custId when it is
     * non-null.
     */
    fun authorizeForPushWithCustId(password: String?, messageStatus: MessageStatusImpl, custId: String?) {
        this.saveMessageStatus = messageStatus
        migratedAuthorizeWithCustId(password, messageStatus.userAuthRule!!, custId)
    }

    /**
     * Perform hardware token authorization with {@see AuthorizationDlgFragment}.
     */
    private fun performHardwareTokenAuth(userAuthRuleToUse: Enums.UserAuthRule?) {
        // The rule goes in under "auth_rule". Using this instance's dialog tag lets onStart find
        // the dialog after recreation, and the dialog answers through onAuthorizeClick or
        // onCancelAuthorizeClick.
        val frgment = AuthorizationDlgFragment()
        frgment.setMaskedPhone(maskedPhone)
        val args = Bundle()
        args.putSerializable("auth_rule", userAuthRuleToUse)
        frgment.arguments = args
        frgment.setListener(this)
        frgment.show(fragmentManager, serviceKey + AUTH_DIALOG_TAG)
    }

    /**
     * Launch authorization fragment.
     */
    private fun startAuthrorize(userAuthRuleToUse: Enums.UserAuthRule?) {
        // Hardware token rules open the token dialog and SoftwareToken its own fragment. Every
        // other rule chooses between fingerprint and manual entry, then between the plain and
        // migrated variant by server code. For example, rule Pass with fingerprint supported, flag
        // "Y" and the same user goes to performFingerprintAuth if its code is below 100.
        when {

            userAuthRuleToUse == Enums.UserAuthRule.HardwareToken || userAuthRuleToUse == Enums.UserAuthRule.MigratedHardwareToken
                    || userAuthRuleToUse == Enums.UserAuthRule.MigratedPINtWithHardwareToken -> {
                performHardwareTokenAuth(userAuthRuleToUse)
            }
            userAuthRuleToUse == Enums.UserAuthRule.SoftwareToken -> {

                val fr = SoftwareTokenAuthorizationFragment()
                val args = Bundle()
                // The fragment gets the saved reference number and the docs array under
                // DOCS_TO_AUTHORIZE; docs may be null here.
                args.putString("doc_ref_no_key", saveMessageStatus!!.refNo)
                args.putSerializable(DOCS_TO_AUTHORIZE, docs)
                fr.arguments = args
                fr.setListener(this)

                fr.show(fragmentManager, serviceKey + AUTH_DIALOG_TAG)
            }
            else -> {
                // The preference defaults to "N", so fingerprint is used only after it has been
                // turned on explicitly.
                val useFingerprint = FibPrefsManager.getPreferences(activity.applicationContext)
                        .getString("fingerprint_auth_flag", "N")
                // All four checks must pass: the device supports fingerprint, the flag is "Y", the
                // logged-in user owns the keystore entry, and the rule is not Token.
                if (FingerprintBranchUtils.getPhoneFingerprintSupportStatus(activity.applicationContext) == FingerprintBranchUtils.Companion.FingerprintSupportStatus.SUPPORTED
                        && useFingerprint == "Y" && currentUserIsOriginal() && userAuthRuleToUse != Enums.UserAuthRule.Token) {
                    // A null rule is treated as NoPass here. A server code of 100 or more takes
                    // the migrated fingerprint path, which falls back to PINt rather than the
                    // password dialog.
                    if (Enums.createUserAuthRuleForServ(userAuthRuleToUse?:Enums.UserAuthRule.NoPass) >= 100) {
                        performMigratedFingerprintAuth()
                    } else {
                        performFingerprintAuth(userAuthRuleToUse)
                    }
                } else {
                    // Manual entry: a server code of 100 or more means the PINt screen, a lower
                    // one the password dialog.
                    if (Enums.createUserAuthRuleForServ(userAuthRuleToUse?:Enums.UserAuthRule.NoPass) >= 100) {
                        performPintAuth()
                    } else {
                        performPasswordAuth(userAuthRuleToUse)
                    }
                }
            }
        }
    }

    /**
     * keystore_username defaults to the login name, so a missing keystore entry counts as a match;
     * when both are missing, "" equals "" and the result is also true.
     */
    private fun currentUserIsOriginal(): Boolean {
        val loginUser = FibPrefsManager.getPreferences(activity.applicationContext)
                .getString("login_username", "")
        val keystoreUser = FibPrefsManager.getPreferences(activity.applicationContext)
                .getString("keystore_username", loginUser)
        return keystoreUser == loginUser
    }

    /**
     * Called from the main activity when the user chooses a password instead of fingerprint. It
     * always opens the password dialog, even for rules that would otherwise use PINt.
     */
    override fun onPasswordChoiceListener(userAuthRuleToUse: Enums.UserAuthRule?) {
        performPasswordAuth(userAuthRuleToUse)
    }

    /**
     * The activity must implement SwitchContentListener or the cast below throws. The entered PINt
     * is sent by migratedAuthorize under the PINt rule.
     */
    private fun performPintAuth() {
        alreadyEnteredPint?.let {
            migratedAuthorize(it, Enums.UserAuthRule.PINt)
            return
        }
        val pintFragment = PintFragment(
                PintFragment.PinEnterModel(null, null, false) {
                    migratedAuthorize(it, Enums.UserAuthRule.PINt)
                },
                false, null, null, null, authorizeDoc, null, null, false, null) { }
        val baseActivity = activity as SwitchContentListener
        baseActivity.switchContent(
                pintFragment,
                true,
                pintFragment::class.java.name)
    }

    /**
     * Keeps the fragment's listener from the callback so that a failed request asks it to resend
     * the SMS code, through onAuthorizationFail. The fragment replaces whatever is in
     * R.id.flFragment.
     */
    private fun performServerSideOtpCodeAuth(docID: String?) {
        val otpCodeSmsFragment = OtpCodeSmsFragment(0, defineOtpFragmentType(), false, docID) { smsCode, listener ->
            otpCodeSmsListener = listener
            migratedAuthorize(smsCode, Enums.UserAuthRule.ServerSideOtpSmsCode)
        }
        val ft = activity.supportFragmentManager.beginTransaction()
        ft.replace(R.id.flFragment, otpCodeSmsFragment, otpCodeSmsFragment.tag)
        ft.commit()
    }

    /**
     * Completing the PINt screen replaces the content with the SMS code screen. Its listener is
     * not stored, so a failed code goes to authFailListener instead of resending.
     */
    private fun performServerSideOtpCodeWithPintAuth(docID: String?) {
        val pintFragment = PintFragment(
                PintFragment.PinEnterModel(null, null, false) {
                    val otpCodeSmsFragment = OtpCodeSmsFragment(0, defineOtpFragmentType(), false, docID) { smsCode, _ ->
                        migratedAuthorize(smsCode, Enums.UserAuthRule.ServerSideOtpSmsCode)
                    }
                    val ft = activity.supportFragmentManager.beginTransaction()
                    ft.replace(R.id.flFragment, otpCodeSmsFragment, otpCodeSmsFragment.tag)
                    ft.commit()
                },
                false, null, null, null, authorizeDoc, null, null, false, null) { }
        val baseActivity = activity as SwitchContentListener
        baseActivity.switchContent(
                pintFragment,
                true,
                pintFragment::class.java.name)
    }

    /**
     * Only the P2P_REG screen name selects the registration SMS type; every other screen uses the
     * transaction one.
     */
    private fun defineOtpFragmentType() = if (authScreenName == "P2P_REG") OtpCodeSmsFragment.OtpCodeSmsType.P2P_REGISTER else OtpCodeSmsFragment.OtpCodeSmsType.TRANSACTION_AUTH

    /**
     * An expired password flag sends the user to PINt. Otherwise this service registers itself
     * statically on the main activity class the session uses, so fingerprint results and the
     * password choice reach it, and then shows the dialog.
     */
    private fun performMigratedFingerprintAuth() {
        val passwordExpired = FibPrefsManager.getPreferences(activity.applicationContext)
                .getBoolean("auth_pass_update_flag", false)
        if (passwordExpired || isFingerprintDialogDisabled) {
            performPintAuth()
        } else {
            if (ConfigBeans.getInstance().sessionManager.userNotMigratedToNewDesign()) {
                MainActivity.setFingerprintAuthListener(this)
                MainActivity.setPasswordChoiceListener(this)
            } else {
                MainActivityNewDesign.setFingerprintAuthListener(this)
                MainActivityNewDesign.setPasswordChoiceListener(this)
            }

            showFingerprintDialog()
        }
    }

    /**
     * Same tag as the other dialogs, so onStart can reattach it; the entered values return through
     * onAuthorizeClick.
     */
    private fun performPasswordAuth(userAuthRuleToUse: Enums.UserAuthRule?) {
        val authFragment = AuthorizationDlgFragment()
        val args = Bundle()
        args.putSerializable("auth_rule", userAuthRuleToUse)
        authFragment.arguments = args
        authFragment.setListener(this)
        authFragment.show(fragmentManager, serviceKey + AUTH_DIALOG_TAG)
    }

    /**
     * Non-migrated twin of performMigratedFingerprintAuth; its fallback is the password dialog
     * with the same rule.
     */
    private fun performFingerprintAuth(userAuthRuleToUse: Enums.UserAuthRule?) {
        val passwordExpired = FibPrefsManager.getPreferences(activity.applicationContext)
                .getBoolean("auth_pass_update_flag", false)
        if (passwordExpired || isFingerprintDialogDisabled) {
            performPasswordAuth(userAuthRuleToUse)
        } else {
            if (ConfigBeans.getInstance().sessionManager.userNotMigratedToNewDesign()) {
                MainActivity.setFingerprintAuthListener(this)
                MainActivity.setPasswordChoiceListener(this)
            } else {
                MainActivityNewDesign.setFingerprintAuthListener(this)
                MainActivityNewDesign.setPasswordChoiceListener(this)
            }

            showFingerprintDialog()
        }
    }

    /**
     * Builds the same header as saveDocument but never replays a saved status, so a new save
     * request is always sent.
     */
    private fun saveDocumentWithoutRequestCache(restRequest: FibankSpiceRequest<MessageStatus>, authorizeDoc: Boolean, isPsd2: Boolean) {
        val headerMap: MutableMap<String, String> = HashMap()
        // add custom header:
        if (authorizeDoc) {
            headerMap["EBank-Action-Event"] = "SAVE_AUTH"
        } else {
            headerMap["EBank-Action-Event"] = "SAVE"
        }
        restRequest.addCustomHeaders(headerMap)
        // Must be stored before the request runs, because documentIsSaved reads it when the
        // response arrives.
        this.authorizeDoc = authorizeDoc
        val saveRequestListener = SaveRequestListener(activity, true)
        saveRequestListener.showProgressDialog()
        RestManager.execute(restRequest, saveRequestListener)
    }

    /**
     * Saves end here on both outcomes. A success goes through documentIsSaved, and a failure
     * always ends in onSaveFail after any error dialog.
     */
    private inner class SaveRequestListener(fragmentActivity: FragmentActivity, showMessageStatusErrorAsDialog: Boolean)
        : MessageStatusRequestListener(fragmentActivity, showMessageStatusErrorAsDialog) {

        override fun onRequestFailure(spiceException: SpiceException) {
            // Cleared before the base handler runs, so its generic toast is replaced by the parsed
            // server message below.
            shouldShowErrorToast = false
            super.onRequestFailure(spiceException)
            // The client error body is read as JSON and its "message" value shown in a dialog. A
            // body that is not JSON, or one without "message", throws JSONException, which is only
            // logged.
            if (spiceException.cause is HttpClientErrorException) {
                val clientException = spiceException.cause as HttpClientErrorException?
                val responseBodyAsString = (clientException)!!.responseBodyAsString
                try {
                    val json = JSONObject(responseBodyAsString)
                    val errorMessage = json["message"].toString()
                    showErrorInAlertDialog(errorMessage)
                } catch (e: JSONException) {
                    Log.e(LOG_TAG, "error parsing response: " + e.message)
                }
            }
            // Runs whether or not the error body could be parsed, so saveFailListener always hears
            // about the failure.
            onSaveFail(getMessageStatus(spiceException))
        }

        private fun showErrorInAlertDialog(errorMessage: String) {
            AlertDialog.Builder(context)
                    .setMessage(errorMessage)
                    .setPositiveButton(context.getString(R.string.ok), null)
                    .create()
                    .show()
        }

        override fun onRequestSuccess(result: MessageStatus) {
            super.onRequestSuccess(result)
            // The base handler runs first, then the save result is routed by documentIsSaved.
            documentIsSaved(result)
        }
    }

    /**
     * This service is the dismiss listener, and fingerprintOnCancelAuthListener receives the
     * dialog's authorize events. Scan results come back through the onFingerprint overrides of
     * this class.
     */
    private fun showFingerprintDialog() {
        val fingerprintDialog: FingerprintDialog = FingerprintDialog.createDialogForLogin(true, false, false)
        fingerprintDialog.setTitle(activity.getString(R.string.input_dialog_othorize_title))
        fingerprintDialog.setText(activity.getString(R.string.fingerprint_hint))
        fingerprintDialog.setSingleChoice(false)
        fingerprintDialog.setOnFingerprintDismissListener(this)
        fingerprintDialog.setAuthorizeListener(fingerprintOnCancelAuthListener)
        fingerprintDialog.show(activity.supportFragmentManager, FingerprintDialog.TAG)
    }

    /**
     * Perform authorization. If the doc's ref number is undefined, an error message is shown.
     */
    private fun authorize(userName: String?, pass: String?, systemId: String?, userAuthRuleToUse: Enums.UserAuthRule?) {
        // Without a saved status there is no reference number to authorize, so the user gets an
        // error and no request is sent.
        if (saveMessageStatus == null) {
            UserMessage.makeText(
                    activity,
                    activity.getString(R.string.pmt_authrization_ref_no_undefined),
                    UserMessage.MessageType.MessageTypeError)
            return
        }
        val listener = AuthRequestListener(activity)
        listener.showProgressDialog()
        val data: AuthorizationData
        // The list sent follows this order: docs if set, else migratedDocs with the rule, else the
        // single saved refNo.
        if (docs != null) {
            data = AuthorizationData(pass, userName, saveMessageStatus!!.refNo, systemId, docs, authEvent)
        } else if (migratedDocs != null) {
            data = AuthorizationData(pass, userAuthRuleToUse, authEvent, saveMessageStatus!!.refNo, migratedDocs)
        } else {
            data = AuthorizationData(pass, userName, saveMessageStatus!!.refNo, systemId, authEvent)
        }
        // Stored so onAuthorizationSuccess can pass it to authSuccessListener.
        password = pass
        // A null rule counts as NoPass. A server code below 100 sends an AuthorizationRequest,
        // otherwise a MigratedAuthorizationRequest, both tagged with authScreenName.
        val request = if (Enums.createUserAuthRuleForServ(userAuthRuleToUse?:Enums.UserAuthRule.NoPass) < 100) {
            AuthorizationRequest(authScreenName, data)
        } else MigratedAuthorizationRequest(authScreenName, data)

        RestManager.execute(request, listener)
    }


    /**
     * Shared by authorize, migratedAuthorize and migratedAuthorizeWithCustId; each outcome ends in
     * onAuthorizationSuccess or onAuthorizationFail.
     */
    private inner class AuthRequestListener(fragmentActivity: FragmentActivity)
        : MessageStatusRequestListener(fragmentActivity, null) {

        override fun onRequestFailure(spiceException: SpiceException) {
            shouldShowErrorToast = false
            super.onRequestFailure(spiceException)
            // For a MessageStatusException, the server message is shown. If the failed attempt
            // used fingerprint, auth_pass_update_flag is set and the attempt flag cleared, so the
            // fingerprint entry points fall back to password or PINt from then on.
            if (spiceException.cause !is NotAuthorizedException) {
                if (spiceException.cause is MessageStatusException) {
                    val msgStatus = getMessageStatus(spiceException)
                    UserMessage.makeText(context, msgStatus.message)
                    val useFingerprint = FibPrefsManager.getPreferences(context)
                            .getString("fingerprint_auth_flag", "N")
                    if (useFingerprint == "Y" && fingerprintAuthAttempt) {
                        FibPrefsManager.putBoolean(context, "auth_pass_update_flag", true)
                        fingerprintAuthAttempt = false
                    }
                }
            }
            // Screens that change user data reload the user info on failure as well as on success.
            if (authScreenName == "LOGIN_TERMS" || authScreenName == "SETTINGS") {
                getUserInfo()
            }
            // onAuthorizationFail returns at once if no status can be taken from the exception.
            onAuthorizationFail(getMessageStatus(spiceException))
        }

        override fun onRequestSuccess(result: MessageStatus) {
            // Passing shouldDismissAuthorizeLoader lets callers keep the loader up after the
            // response.
            super.onRequestSuccess(result, shouldDismissAuthorizeLoader)
            if (result.isSuccessful) {
                if (authScreenName == "LOGIN_TERMS"
                        || authScreenName == "SETTINGS") {
                    getUserInfo()
                }
                onAuthorizationSuccess(result)
            } else {
                onAuthorizationFail(result)
            }
            // Set after every response that reaches onRequestSuccess, whether the authorization
            // passed or failed.
            FibPrefsManager.putBoolean(FibApplication.getAppContext(), "active_operation", true)
        }
    }

    /**
     * A token system id also sets the shared confirmWithToken flag before the credentials are
     * sent.
     */
    override fun onAuthorizeClick(dialog: DialogFragment?, username: String?, password: String?, selectedSystemId: String?, userAuthRuleToUse: Enums.UserAuthRule?) {
        if (Enums.TOKEN_CHOICES.contains(selectedSystemId)) {
            confirmWithToken = true
        }
        authorize(username, password, selectedSystemId, userAuthRuleToUse)
    }

    /**
     * Determine is the document is saved.
     *
     * @return true if document is saved, false otherwise
     */
    private val isDocumentSaved: Boolean
        get() = saveMessageStatus != null && saveMessageStatus!!.isSuccessful && !saveMessageStatus!!.refNo.isNullOrEmpty()

    /**
     * Only forwards the cancel; saveMessageStatus is kept, so a later saveAndAuthorize replays the
     * saved document.
     */
    override fun onCancelAuthorizeClick(dialog: DialogFragment?) {
        authFragmentListener?.onCancelAuthorizeClick(dialog)
    }

    /**
     * When a successful status with a non-empty refNo is already held, onRequestSuccess is called
     * directly with it. The result is no network call and no progress dialog, and documentIsSaved
     * runs again under the new authorizeDoc. The headers are still added to the unused request.
     */
    private fun saveDocument(restRequest: FibankSpiceRequest<MessageStatus>, authorizeDoc: Boolean, isPsd2: Boolean) {
        val headerMap: MutableMap<String, String> = HashMap()
        // add custom header:
        if (authorizeDoc) {
            headerMap["EBank-Action-Event"] = "SAVE_AUTH"
        } else {
            headerMap["EBank-Action-Event"] = "SAVE"
        }
        restRequest.addCustomHeaders(headerMap)
        this.authorizeDoc = authorizeDoc
        val saveRequestListener = SaveRequestListener(activity, true)
        // doesn't start the listener with progress dialog if the document is already saved.
        if (!isDocumentSaved) {
            saveRequestListener.showProgressDialog()
            RestManager.execute(restRequest, saveRequestListener)
        } else {
            saveRequestListener.onRequestSuccess(saveMessageStatus!!)
        }
    }

    private fun getUserMessageDialogListener(authType: AuthType): View.OnClickListener =
        View.OnClickListener { userDismissSuccessfulMessage(authType) }

    /**
     * Description: This function shows user messages to the user
     *
     * @param authType - the auth type (save or authorize)
     * @param message  - what to show
     */
    private fun showUserMessages(authType: AuthType, message: String?, msgStatus: MessageStatus) {
        // A null message shows nothing, so docAuthFinishedListener is not called either. With
        // Authorize and an externalRef, trimIndent reduces the raw string to the message and the
        // reference is appended directly: "Done" and "X1" give "DoneX1".
        if (message != null) {
            var messageWithRef: String = message
            if (authType == AuthType.Authorize && msgStatus.externalRef != null) {
                messageWithRef = """
                         $message
                     """.trimIndent() + msgStatus.externalRef
            }
            ProgressDialogFragment.showLoadingProgress(fragmentManager,
                    null,
                    messageWithRef,
                    ProgressDialogFragment.ProgressDialogType.UserMessage,
                    {
                        // On dismissal the finished-listener is told first, then the content
                        // switches to StartFragment or HomeFragment depending on which design the
                        // session uses.
                        userDismissSuccessfulMessage(authType)
                        if (ConfigBeans.getInstance().sessionManager.userNotMigratedToNewDesign()) {
                            val switchContentListener: SwitchContentListener = activity as SwitchContentListener
                            switchContentListener.switchContent(StartFragment())
                        } else {
                            val switchContentListener: SwitchContentListener = activity as SwitchContentListener
                            switchContentListener.switchContent(HomeFragment())
                        }
                    },
                    false,
                    true)
        }
    }

    /**
     * On success the response rebuilds the login session, so later screens see the updated user
     * data.
     */
    private fun getUserInfo() {
        val request = UserInfoRequest()
        val userinfoListener: RequestListener<UserInfo> = UserInfoListener(activity)
        RestManager.execute(request, userinfoListener)
    }

    private inner class UserInfoListener(activity: FragmentActivity) : BaseRequestListener<UserInfo>(activity, null) {
        override fun onRequestSuccess(result: UserInfo) {
            super.onRequestSuccess(result, false)
            ConfigBeans.getInstance().sessionManager.createLoginSession(result)
        }
    }

    /**
     * Description: User dismissed the successful message when he pressed the button from the dialog. All is done.
     *
     * @param authType - the auth type (save or authorize)
     */
    private fun userDismissSuccessfulMessage(authType: AuthType) {
        // Nothing happens when no finished-listener is set.
        if (docAuthFinishedListener != null) {
            docAuthFinishedListener!!.onDismissSuccMsg(authType)
        }
    }

    /**
     * Description: This is called when authorization fails (server or incorrect credentials).
     *
     * @param msgStatus - the MessageStatus object (if it is unsuccessful)
     */
    private fun onAuthorizationFail(msgStatus: MessageStatus?) {
        // A null status is ignored: no listener is called and the entry field is not reset.
        if (msgStatus == null) return

        // Reaching the maximum number of password attempts logs the user out, and the fail
        // listeners are still notified afterwards.
        if (msgStatus.isMaxAttemptPassReached) {
            ConfigBeans.getInstance().sessionManager.logoutUser()
        }

        //Check for if Auth Fail Listener was set in TokenActivity before
        if (TokenActivity.FAIL_LISTENER != null && authFailListener == null){
            authFailListener = TokenActivity.FAIL_LISTENER
            TokenActivity.FAIL_LISTENER = null
        }

        // Exactly one receiver gets the failure: the SMS screen, which resends the code, or
        // authFailListener.
        if (otpCodeSmsListener != null) {
            otpCodeSmsListener?.resendSMSCode(msgStatus)
            otpCodeSmsListener = null
        } else {
            authFailListener?.onAuthorizationFail(msgStatus)
        }

        // If the PIN entry view is on screen, it is cleared and its keyboard re-enabled for
        // another try; this assumes keyboardReg is present whenever password_field is.
        if (activity.findViewById<PasswordField?>(R.id.password_field) != null) {
            activity.findViewById<PasswordField>(R.id.password_field).clearField()
            activity.findViewById<NewKeyboard>(R.id.keyboardReg).setDigitsEnabled(true)
        }
    }

    /**
     * Description: This function is called when authorization is successful
     *
     * @param result - the MessageStatus object (if it is successful)
     */
    @Suppress("SENSELESS_COMPARISON")
    protected fun onAuthorizationSuccess(result: MessageStatus) {
        val pmtDocument = PmtDocument()
        // Taken again from the activity, since the stored manager may be outdated by the time the
        // response arrives.
        fragmentManager = activity.supportFragmentManager

        // Applies only to users of the old design and never for P2P_REG. When only an OTP was
        // needed or the screen is PUSH_AUTH, the action bar is shown and one back-stack entry
        // popped, unless the screen is CARD_SHIPMENT_MODAL or the manager is destroyed; otherwise
        // only the action bar is shown.
        if (authScreenName!="P2P_REG") {
            if ((TokenPreferences.isOnlyOTPNeeded || authScreenName == "PUSH_AUTH") && authScreenName != "P2P_REG") {
                if (authScreenName != "CARD_SHIPMENT_MODAL" && !fragmentManager.isDestroyed) {
                    if (ConfigBeans.getInstance().sessionManager.userNotMigratedToNewDesign()) {
                        val actionBar = (activity as Activity).actionBar
                        actionBar!!.show()
                        fragmentManager.popBackStack()
                    }
                }
            } else {
                if (ConfigBeans.getInstance().sessionManager.userNotMigratedToNewDesign()) {
                    val actionBar = (activity as Activity).actionBar
                    actionBar!!.show()
                }
            }
        }

        // The custom text replaces the server message before either the listener or the default
        // dialog sees the result.
        if (authSuccessMsg != null && authSuccessMsg!!.isNotEmpty()) {
            result.message = authSuccessMsg!!
        }

        // With a listener the caller decides what to show. Without one, the default dialog appears
        // only when authSuccessMsg is non-null.
        if (authSuccessListener != null) {
            authSuccessListener!!.onAuthorizationSuccess(result, password)
        } else {
            showUserMessages(AuthType.Authorize, authSuccessMsg, result)
        }

        if (activity.findViewById<PasswordField?>(R.id.password_field) != null) {
            activity.findViewById<PasswordField>(R.id.password_field).clearField()
            activity.findViewById<NewKeyboard>(R.id.keyboardReg).setDigitsEnabled(true)

        }
    }

    /**
     * Description: This is called when document saving fails (server). It notifies the save fail listener, if any.
     *
     * @param msgStatus - the MessageStatus object
     */
    protected fun onSaveFail(msgStatus: MessageStatus?) {
        // Without a listener a save failure is silent here; the only messages are those shown by
        // SaveRequestListener.
        if (saveFailListener != null) {
            saveFailListener!!.onSaveFail(msgStatus)
        }
    }

    /**
     * Description: This is called when document saving succeeds.
     *
     * @param msgStatus - the MessageStatus object
     */
    protected fun onSaveSuccess(msgStatus: MessageStatus) {
        // The dialog is shown only in save-only mode; saveSuccessListener is notified in both
        // modes.
        if (!authorizeDoc) {
            showUserMessages(AuthType.Save, saveSuccessMsg, msgStatus)
        }
        if (saveSuccessListener != null) {
            saveSuccessListener!!.onSaveSuccess(msgStatus)
        }
    }

    /**
     * The checks run in this order: a redirect when the listener is set, scaRedirect is present
     * and there is no errorCode; then the server errorMessage when scaRedirect is present; then
     * insufficient funds; then a generic failure. For example, errorCode PSD2_INSUFFICIENT_FUNDS
     * with scaRedirect set and no errorMessage reaches the third check.
     */
    private inner class PSD2GetRedirectPaymentRequestListener(fragmentActivity: FragmentActivity?) : BaseRequestListener<PSD2PostPaymentRequestResponse>(fragmentActivity, null) {
        override fun onRequestSuccess(result: PSD2PostPaymentRequestResponse) {
            dismissLoader()
            if (psd2RedirectListener != null && result.responseBody != null && result.responseBody!!.scaRedirect != null && result.responseBody!!.errorCode == null) {
                psd2RedirectListener!!.onRedirect(result.responseBody!!.scaRedirect)
                return
            }
            if (result.responseBody != null
                    && result.responseBody!!.errorMessage != null
                    && result.responseBody!!.scaRedirect != null) {
                ProgressDialogFragment.showLoadingProgress(fragmentManager,
                        null,
                        result.responseBody!!.errorMessage,
                        ProgressDialogFragment.ProgressDialogType.UserMessage)
                return
            }
            if (result.responseBody != null
                    && result.responseBody!!.errorCode == "PSD2_INSUFFICIENT_FUNDS") {
                ProgressDialogFragment.showLoadingProgress(fragmentManager,
                        null,
                        context.getString(R.string.psd2_payment_insufficient_funds),
                        ProgressDialogFragment.ProgressDialogType.UserMessage)
                return
            }
            ProgressDialogFragment.showLoadingProgress(fragmentManager,
                    null,
                    context.getString(R.string.psd2_payment_fail),
                    ProgressDialogFragment.ProgressDialogType.UserMessage)
        }

        /**
         * Any transport failure shows the generic PSD2 failure message after the loader is
         * dismissed.
         */
        override fun onRequestFailure(spiceException: SpiceException) {
            dismissLoader()
            ProgressDialogFragment.showLoadingProgress(fragmentManager,
                    null,
                    context.getString(R.string.psd2_payment_fail),
                    ProgressDialogFragment.ProgressDialogType.UserMessage)
        }
    }

    /**
     * A locked sensor always falls back to the password dialog with the Pass rule, even in flows
     * that would otherwise use PINt.
     */
    override fun onFingerprintLockedEventRaised() {
        performPasswordAuth(Enums.UserAuthRule.Pass)
    }

    /**
     * The credentials must be non-null and hold the user name and password joined by SEPARATOR;
     * null throws at !!, and a value without the separator throws at index 1. The first configured
     * system id is used, and the rule comes from the saved status or defaults to NoPass.
     */
    override fun onFingerprintSuccessfulAuth(credentials: String?) {
        val credentialsToStore = credentials?.split(SEPARATOR)!!.toTypedArray()
        val username = credentialsToStore[0]
        val password = credentialsToStore[1]
        val systemId = activity.resources.getStringArray(R.array.login_system_id)[0]
        fingerprintAuthAttempt = true
        authorize(
            username,
            password,
            systemId,
            saveMessageStatus?.userAuthRule ?: Enums.UserAuthRule.NoPass
        )
    }

    /**
     * Anything other than the PASSWORD login method counts as needing biometry for the client-side
     * OTP service.
     */
    private fun isBiometryNeeded() =
        TokenPreferences.loginMethod != TokenPreferences.LoginMethod.PASSWORD

    /**
     * Any status other than 1, including null, sends the auth code; a status of 1 shows the
     * response message and the flow stops there.
     */
    private inner class PhoneMaskedListener(private val messageStatus: MessageStatus) : BaseRequestListener<GetUserPhoneMaskedResponse>(activity, null) {
        override fun onRequestSuccess(result: GetUserPhoneMaskedResponse) {
            super@PhoneMaskedListener.onRequestSuccess(result)
            maskedPhone = result.externalRef
            if (result.status == null || result.status != 1) {
                // One id per entry in docs, or the single saved reference number when docs is
                // null.
                val docIds: MutableList<SendAuthCodeBodyDocId> = ArrayList()
                if (docs != null) {
                    docs!!.forEach { multi: DocMulti ->
                        docIds.add(
                                SendAuthCodeBodyDocId(
                                        multi.docId
                                )
                        )
                    }
                } else {
                    docIds.add(
                            SendAuthCodeBodyDocId(
                                    messageStatus.refNo
                            )
                    )
                }
                // The first field is sent as an empty string; only the document ids vary.
                val sendAuthCodeBody = SendAuthCodeBody("", docIds.toTypedArray())
                RestManager.execute(
                        SendAuthCode(sendAuthCodeBody),
                        SendAuthCodeListener(messageStatus)
                )
            } else {
                ProgressDialogFragment.showLoadingProgress(fragmentManager,
                        null,
                        result.message,
                        ProgressDialogFragment.ProgressDialogType.UserMessage
                )
            }
        }
    }

    /**
     * Once the code has been sent, the dialog for the status's rule opens, which for hardware
     * token rules includes the masked phone stored earlier.
     */
    private inner class SendAuthCodeListener(private val messageStatus: MessageStatus) : BaseRequestListener<SendAuthCodeResponse>(activity, true) {
        override fun onRequestSuccess(result: SendAuthCodeResponse) {
            super@SendAuthCodeListener.onRequestSuccess(result)
            startAuthrorize(messageStatus.userAuthRule)
        }
    }

    /**
     * Always sends a MigratedAuthorizationRequest, whatever the rule's server code. The reference
     * travels inside the document list and the separate refNo argument is null.
     */
    private fun migratedAuthorize(pass: String?, userAuthRuleToUse: Enums.UserAuthRule) {
        if (saveMessageStatus == null) {
            UserMessage.makeText(
                    activity,
                    activity.getString(R.string.pmt_authrization_ref_no_undefined),
                    UserMessage.MessageType.MessageTypeError)
            return
        }
        val listener = AuthRequestListener(activity)
        listener.showProgressDialog()
        val data: AuthorizationData
        // A push authorization is sent under the ClientSideOtp rule; every other rule goes
        // unchanged.
        val usedAuthRule = if (userAuthRuleToUse == Enums.UserAuthRule.PushAuthorization) Enums.UserAuthRule.ClientSideOtp else userAuthRuleToUse
        if (migratedDocs != null) {
            data = AuthorizationData(pass, usedAuthRule, authEvent, null, migratedDocs)
        } else {
            // Without migratedDocs, a one-element list is built from the saved refNo.
            data = AuthorizationData(pass, usedAuthRule, authEvent, null, arrayOf<MigratedDocMulti>(MigratedDocMulti(saveMessageStatus?.refNo)))
        }
        password = pass
        val authRequest = MigratedAuthorizationRequest(authScreenName, data)

        RestManager.execute(authRequest, listener)
    }

    /**
     * Used for push transactions waiting for authorization.
     * @param customerServiceId - this is the ID of the customer for the service
     */
    private fun migratedAuthorizeWithCustId(pass: String?, userAuthRuleToUse: Enums.UserAuthRule, customerServiceId: String?) {
        // Builds the same request as migratedAuthorize; the only difference is the optional
        // customer id override below.
        if (saveMessageStatus == null) {
            UserMessage.makeText(
                    activity,
                    activity.getString(R.string.pmt_authrization_ref_no_undefined),
                    UserMessage.MessageType.MessageTypeError)
            return
        }
        val listener = AuthRequestListener(activity)
        listener.showProgressDialog()
        val data: AuthorizationData
        val usedAuthRule = if (userAuthRuleToUse == Enums.UserAuthRule.PushAuthorization) Enums.UserAuthRule.ClientSideOtp else userAuthRuleToUse
        if (migratedDocs != null) {
            data = AuthorizationData(pass, usedAuthRule, authEvent, null, migratedDocs)
        } else {
            data = AuthorizationData(pass, usedAuthRule, authEvent, null, arrayOf<MigratedDocMulti>(MigratedDocMulti(saveMessageStatus?.refNo)))
        }
        val authRequest = MigratedAuthorizationRequest(authScreenName, data)

        // The request's customer is replaced only when an id is given; a null id keeps the
        // default.
        if (customerServiceId != null) {
            authRequest.setDifferentCustomerId(customerServiceId)
        }

        password = pass
        RestManager.execute(authRequest, listener)
    }
}
