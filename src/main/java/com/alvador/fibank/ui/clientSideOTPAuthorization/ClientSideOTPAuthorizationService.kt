/*
 * Obtains the one-time password that authorizes a single document or a batch of documents, and
 * hands it to the caller's otpGenerationFinished callback. Creating an instance starts the flow.
 * If an app pin is already known, it goes straight to fetchTransactionDetails. Otherwise
 * fingerprint listeners are registered on the old or new main activity, and then either a
 * biometric dialog or the pin entry screen is shown. Every path that yields a pin ends in
 * fetchTransactionDetails, which stores the pin in a field, requests the transaction details, and
 * builds the OTP from the details JSON and that pin when the asynchronous reply arrives.
 */
package com.alvador.fibank.ui.clientSideOTPAuthorization

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.FibApplication
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.save.MigratedDocMulti
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.etoken.store.TokenPreferences
import com.alvador.fibank.etoken.ui.view.otp.PintFragment
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.GetTransactionDetailsByDocID
import com.alvador.fibank.rest.request.ebank.TransactionDetail
import com.alvador.fibank.ui.MainActivity
import com.alvador.fibank.ui.SwitchContentListener
import com.alvador.fibank.ui.fingerprint.utils.FingerprintBranchUtils
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.widget.dialog.fingerprint.FingerprintDialog
import com.alvador.fibank.ui.widget.dialog.fingerprint.FingerprintDialogListener
import com.alvador.fibank.util.Utils

/**
 * All work starts in init, so construction itself shows UI or sends a request. The activity is
 * cast unchecked to MainActivity or MainActivityNewDesign (depending on the migration flag) and to
 * SwitchContentListener for pin entry, so it must be the matching type.
 */
class ClientSideOTPAuthorizationService(
    private var docID: String? = null,
    private var docs: Array<MigratedDocMulti>? = null,
    private val appPint: String?,
    private val activity: FragmentActivity,
    private val isBiometryNeeded: Boolean,
    var isOnlyOTPNeeded: Boolean,
    private val authScreenName: String?,
    private val isSaveAndAuthorizeEvent: Boolean? = false,
    private val authRule: Enums.UserAuthRule?,
    internal val otpGenerationFinished: (String?) -> Unit
) : FingerprintDialogListener {

    /**
     * Written by fetchTransactionDetails and read later by the request listener when the reply
     * arrives, so it carries the pin across the asynchronous gap.
     */
    private var pint: String = ""

    init {
        pint = ""
        // A non-empty pin skips every listener registration, dialog and pin screen.
        if (!appPint.isNullOrEmpty()) {
            // In some scenarios (like fingerprint authorization) app pin is already known
            // Get OTP almost immediately
            appPint?.let { fetchTransactionDetails(appPin = it) }
        } else {
            // users not yet migrated to the new design
            if (ConfigBeans.getInstance().getSessionManager().userNotMigratedToNewDesign()) {
                // Runs when the user taps the fingerprint dialog's positive button. The fragment
                // built here is never shown; it only supplies its class name, which is the
                // back-stack tag that startPintEntry uses.
                MainActivity.setFingerprintPostiveClickListener {
                    //ако това броадкаст предаване се вика многократно - да се блокира невинаги да пуска пин ентри екрана
                    val pintFragment = PintFragment(
                        model = PintFragment.PinEnterModel(otpInputFinished = { appPin ->
                            appPin?.let { fetchTransactionDetails(it) }
                        }),
                        documentId = docID,
                        docs = docs,
                        screeName = authScreenName,
                        isSaveAndAuthorizeEvent = isSaveAndAuthorizeEvent,
                        isBiometryEnabled = FingerprintBranchUtils.getPhoneFingerprintSupportStatus(
                            context = activity.applicationContext
                        ) == FingerprintBranchUtils.Companion.FingerprintSupportStatus.SUPPORTED && TokenPreferences.loginMethod == TokenPreferences.LoginMethod.REFRESH_TOKEN,
                        authRule = authRule,
                        otpGenerationFinished = { otpGenerationFinished }
                    )
                    val supportFragmentManager = (activity as MainActivity).supportFragmentManager
                    var isPintEntryOpen = false
                    // Scans every back-stack entry for that tag, so a repeated broadcast does not
                    // push a second pin screen on top of an open one.
                    for (i in 0 until supportFragmentManager.backStackEntryCount) {
                        if (supportFragmentManager.getBackStackEntryAt(i).name.toString() == pintFragment.javaClass.name) {
                            isPintEntryOpen = true
                        }
                    }
                    if (!isPintEntryOpen)
                        startPintEntry()
                }

                // A successful fingerprint on the old activity delivers the app pin; a null pin is
                // ignored.
                MainActivity.setFingerprintAuthListener { appPin ->
                    appPin?.let { fetchTransactionDetails(it) }
                }
            } else {
                // users migrated to the new design
                MainActivityNewDesign.setFingerprintPostiveClickListener(object :
                    MainActivityNewDesign.FingerprintPostiveClickListener {
                    // Same duplicate-screen guard as for the old activity, but checked against the
                    // new-design activity's back stack.
                    override fun onFingerprintPostiveClickListener() {
                        //ако това броадкаст предаване се вика многократно - да се блокира невинаги да пуска пин ентри екрана
                        val pintFragment = PintFragment(
                            model = PintFragment.PinEnterModel(otpInputFinished = { appPin ->
                                appPin?.let { fetchTransactionDetails(it) }
                            }),
                            documentId = docID,
                            docs = docs,
                            screeName = authScreenName,
                            isSaveAndAuthorizeEvent = isSaveAndAuthorizeEvent,
                            isBiometryEnabled = FingerprintBranchUtils.getPhoneFingerprintSupportStatus(
                                context = activity.applicationContext
                            ) == FingerprintBranchUtils.Companion.FingerprintSupportStatus.SUPPORTED && TokenPreferences.loginMethod == TokenPreferences.LoginMethod.REFRESH_TOKEN,
                            authRule = authRule,
                            otpGenerationFinished = { otpGenerationFinished }
                        )
                        val supportFragmentManager = (activity as MainActivityNewDesign).supportFragmentManager
                        var isPintEntryOpen = false
                        for (i in 0 until supportFragmentManager.backStackEntryCount) {
                            if (supportFragmentManager.getBackStackEntryAt(i).name.toString() == pintFragment.javaClass.name) {
                                isPintEntryOpen = true
                            }
                        }
                        if (!isPintEntryOpen)
                            startPintEntry()
                    }
                })

                MainActivityNewDesign.setFingerprintAuthListener(object :
                    MainActivityNewDesign.FingerprintAuthListener {
                    override fun onFingerprintSuccessfulAuth(appPin: String?) {
                        appPin?.let { fetchTransactionDetails(it) }
                    }
                })
            }

            // tryPerformBiometricLogin also falls back to pin entry when the phone or the login
            // method does not allow biometrics.
            if (isBiometryNeeded) {

                //Check if phone supports fingerprint and the login method allows biometric login
                tryPerformBiometricLogin()

            } else {
                startPintEntry()
            }
        }
    }

    /**
     * Cancelling the dialog ends the flow without calling otpGenerationFinished.
     */
    override fun onCancel() {}

    override fun onPositiveClickListener() {

    }

    override fun onFingerprintSuccess(appPin: String?) {
        appPin?.let { fetchTransactionDetails(it) }
    }

    /**
     * The user chose to type a password instead of using the fingerprint, so the pin screen is
     * opened.
     */
    override fun onPasswordChosen() {
        startPintEntry()
    }

    /**
     * Pushes the pin entry fragment through the activity's switchContent, tagged with the
     * fragment's class name, which is the tag the listeners above search for. The pin typed there
     * returns through otpInputFinished into fetchTransactionDetails.
     */
    private fun startPintEntry() {

        val pintFragment = PintFragment(model = PintFragment.PinEnterModel(otpInputFinished = { appPin ->
            appPin?.let { fetchTransactionDetails(it) }
        }),
            documentId = docID,
            docs = docs,
            screeName = authScreenName,
            isSaveAndAuthorizeEvent = isSaveAndAuthorizeEvent,
            isBiometryEnabled = FingerprintBranchUtils.getPhoneFingerprintSupportStatus(context = activity.applicationContext) == FingerprintBranchUtils.Companion.FingerprintSupportStatus.SUPPORTED && TokenPreferences.loginMethod == TokenPreferences.LoginMethod.REFRESH_TOKEN,
            authRule = authRule,
            otpGenerationFinished = otpGenerationFinished
        )

        (activity as SwitchContentListener).switchContent(
            pintFragment,
            true,
            pintFragment.javaClass.name
        )
    }

    /**
     * Created by performBiometricLogin only for locally migrated tokens; it stays null otherwise.
     */
    private var fingerDialog: FingerprintDialog? = null

    private fun tryPerformBiometricLogin() {
        val loginMethod = TokenPreferences.loginMethod
        // Both conditions are required. For example, a supported sensor combined with any login
        // method other than REFRESH_TOKEN leads to pin entry.
        if (FingerprintBranchUtils.getPhoneFingerprintSupportStatus(context = activity.applicationContext) == FingerprintBranchUtils.Companion.FingerprintSupportStatus.SUPPORTED &&
            loginMethod == TokenPreferences.LoginMethod.REFRESH_TOKEN) {
            performBiometricLogin()
        } else {
            startPintEntry()
        }
    }

    private fun performBiometricLogin() {
        // When this stored flag is true the method returns without showing either the dialog or
        // the pin screen, so no OTP is produced on this path.
        if (FibPrefsManager.getPreferences(activity.applicationContext).getBoolean("login_pass_update_flag", false)) {
            return
        }

        // A token that is not migrated locally yields null, which makes the safe calls below do
        // nothing and triggers the pin fallback.
        fingerDialog = if (TokenPreferences.isMigratedLocal) {
            FingerprintDialog.createDialogForLogin(
                false,
                false,
                false,
                null
            )
        } else {
            null
        }

        val username = FibPrefsManager.getPreferences(activity.applicationContext).getString("user_first_name", null)

        fingerDialog?.setDialogUsername(username)

        // Routes the dialog's results back to onFingerprintSuccess, onPasswordChosen and onCancel
        // of this service.
        fingerDialog?.listener = this
        fingerDialog?.show(activity.supportFragmentManager, FingerprintDialog.TAG)
        if (fingerDialog == null) {
            startPintEntry()
        }
    }

    /**
     * The single entry point for every pin source (the constructor, the dialog, the activity
     * listeners and the pin screen).
     */
    internal fun fetchTransactionDetails(appPin: String) {
        //ако OTP трябва да се генерира от пин, но не трябва транзакцията да бъде пратена за подпис на върха
        if (authRule == Enums.UserAuthRule.AuthOnly) {
            // Under AuthOnly the callback receives null and the pin screen is removed; no request
            // is sent and the pin is not stored.
            otpGenerationFinished(null)
            Utils.removePintFragmentIfNecessary(activity)
            return
        }

        // Must be stored before the request, because the listener reads it only when the reply
        // arrives.
        pint = appPin
        RestManager.execute(
            GetTransactionDetailsByDocID(
                docID = docID,
                docs = docs
            ),
            TransactionDetailsByDocIDRequestListener(activity)
        )
    }


    /**
     * Declared inner so it can read pint, authRule, isOnlyOTPNeeded and activity of the enclosing
     * service.
     */
    private inner class TransactionDetailsByDocIDRequestListener(fragmentActivity: FragmentActivity?) :
        BaseRequestListener<TransactionDetail>(fragmentActivity, null) {

        override fun onRequestSuccess(result: TransactionDetail?) {
            super.onRequestSuccess(result)
            // A null result produces no callback at all.
            result?.let {
                // The OTP comes from the second element of the returned pair, derived from the
                // details JSON and the stored pin.
                val otp =
                    (activity.application as FibApplication).diContainer.tokenService
                        .generateOtpDecryptedProcess(it.detailsJson, pint)

                // Order matters. With pin "1234" and OTP "567890", ClientSidePintWithOtp gives
                // "1234567890", isOnlyOTPNeeded gives "567890", and every other case gives
                // "5678901234".
                if (authRule == Enums.UserAuthRule.ClientSidePintWithOtp) {
                    otpGenerationFinished(pint.plus(otp.second))
                } else if (isOnlyOTPNeeded) {
                    otpGenerationFinished(otp.second)
                } else {
                    otpGenerationFinished(otp.second.plus(pint))
                }
            }
        }

        /**
         * Failure is only logged after the base handling; otpGenerationFinished is not called, so
         * the caller receives no result.
         */
        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            Log.d("", spiceException.toString())
        }

    }
}
