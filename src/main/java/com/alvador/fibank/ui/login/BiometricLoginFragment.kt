/*
 * Shows a fingerprint login dialog when the device supports it and stored flags allow it, and runs
 * a password login that may save the password through the fingerprint helper.
 * tryPerformBiometricLogin checks device support and the "fingerprint_card_security_flag"
 * preference, then performBiometricLogin shows the dialog unless "login_pass_update_flag" is set.
 * login records the username, validates both fields and sends a LoginRequest, whose inner listener
 * handles the reply. On a successful reply it may reset the update flag and save the credentials
 * before notifying the listener. A failed status shows an alert whose OK button logs out and ends
 * the process.
 */
package com.alvador.fibank.ui.login

import android.app.AlertDialog
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.MessageStatusRequestListener
import com.alvador.fibank.rest.request.ebank.LoginRequest
import com.alvador.fibank.ui.UserMessage
import com.alvador.fibank.ui.fingerprint.utils.FingerprintBranchUtils
import com.alvador.fibank.ui.widget.dialog.fingerprint.FingerprintDialog
import com.alvador.fibank.util.FibUtilities
import java.util.Locale
import kotlin.system.exitProcess

/**
 * The activity supplies preferences, strings and the fragment manager; with a null listener a
 * successful login is simply not reported.
 */
class BiometricLoginFragment(var activity: FragmentActivity, var listener: BiometricLoginListener? = null) {

    /**
     * Set by login and read later by saveCredentialsToKeystore once the response arrives, so login
     * must run first.
     */
    private var username: String? = null
    private var password: String? = null

    /**
     * Assigned only in performBiometricLogin; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fingerDialog: FingerprintDialog

    fun tryPerformBiometricLogin() {

        val preferences = FibPrefsManager.getPreferences(activity)

        // Defaults to "N" when never stored, so the fingerprint dialog is skipped.
        val keystoreFlag = preferences.getString("fingerprint_card_security_flag", "N")
        // A null applicationContext makes the let expression null, which never equals SUPPORTED,
        // so no dialog is shown.
        if (activity.applicationContext?.let { FingerprintBranchUtils.getPhoneFingerprintSupportStatus(it) } == FingerprintBranchUtils.Companion.FingerprintSupportStatus.SUPPORTED &&
            keystoreFlag == "Y"
        ) {
            performBiometricLogin()
        }
    }

    private fun performBiometricLogin() {

        val preferences = FibPrefsManager.getPreferences(activity.applicationContext)
        val fingerprintLoginFlag = preferences.getBoolean("login_pass_update_flag", false)

        // While the flag is true no dialog is created; a successful password login under the right
        // settings writes it back to false.
        if (fingerprintLoginFlag) {
            return
        }

        fingerDialog = FingerprintDialog.createDialogForLogin(true, true, false)

        val innerPreferences = FibPrefsManager.getPreferences(activity.applicationContext)
        // May be null if saveFirstName never ran; it is passed to the dialog unchanged.
        val firstName = innerPreferences.getString("user_first_name", null)

        fingerDialog.setDialogUsername(firstName)
        fingerDialog.show(activity.supportFragmentManager, FingerprintDialog.TAG)
    }

    /**
     * Returns nothing; the OK button calls exitDialog, so acknowledging this alert ends the app.
     */
    private fun getMsg(msg: String, title: String) {
        val builder = AlertDialog.Builder(activity)
        val d = builder.create()
        d.setTitle(title)
        d.setMessage(msg)
        d.setButton(AlertDialog.BUTTON_NEUTRAL, activity.getString(R.string.ok)) { dialog, which -> exitDialog() }
        d.show()
    }

    private fun saveCredentialsToKeystore() {

        // Saves only when the logged-in user matches the user whose credentials the keystore
        // holds.
        if (currentUserIsOriginal(activity)) {
            FingerprintBranchUtils.buildFingerprintHelper().setPassword(activity, null, password)
            saveFirstName(activity)
        }
    }

    private fun saveFirstName(context: Context) {
        if (currentUserIsOriginal(context)) {
            // Lower-cased, then the first letter is upper-cased, e.g. "IVAN" becomes "Ivan";
            // substring(0, 1) expects at least one character.
            val firstName: String =
                ConfigBeans.getInstance().sessionManager.currentCust.firstNameLocalized.lowercase(Locale.ROOT)
            FibPrefsManager.putString(
                context, "user_first_name", (firstName.substring(0, 1)
                    .uppercase(Locale.ROOT)) + firstName.substring(1)
            )
        }
    }

    private fun currentUserIsOriginal(context: Context): Boolean {

        val preferences = FibPrefsManager.getPreferences(context)
        val loginUsername = preferences.getString("login_username", null)
        // Defaults to the login username, so with no stored keystore user the check passes and the
        // current user counts as original.
        val keystoreUsername = preferences.getString("keystore_username", loginUsername)

        return loginUsername == keystoreUsername
    }

    /**
     * Clears session data, finishes every activity in the task, then ends the process with status
     * 0, in that order.
     */
    fun exitDialog() {
        ConfigBeans.getInstance().sessionManager.clearDataAndLogout()
        (activity).finishAffinity()
        exitProcess(0)
    }

    fun login(demo: Boolean, username: String, password: String) {

        this.username = username
        this.password = password

        // Stored before validation, so even an empty username is written.
        FibPrefsManager.putString(activity, "login_username", username)

        // Checks run in order, so an empty username is reported before an empty password.
        when {
            FibUtilities.isEmpty(this.username) -> UserMessage.makeText(activity, R.string.usr_vld_invalid_usrname)
            FibUtilities.isEmpty(this.password) -> UserMessage.makeText(activity, R.string.usr_vld_invalid_pswrd)
            else -> {
                val requestListener = LoginRequestListener(activity)
                requestListener.showProgressDialog()

                RestManager.execute(LoginRequest(this.username, this.password, null, null), requestListener)
            }
        }
    }

    private inner class LoginRequestListener(fragmentActivity: FragmentActivity) :
        MessageStatusRequestListener(fragmentActivity, null) {

        override fun onRequestSuccess(result: MessageStatus) {
            super.onRequestSuccess(result)
            if (result.isSuccessful) {

                // Credentials are saved only when the card security flag is "Y" and the default
                // login type is "PASS".
                if (
                    FibPrefsManager.getPreferences(this@BiometricLoginFragment.activity.applicationContext)
                        .getString("fingerprint_card_security_flag", "N") == "Y" &&
                    ConfigBeans.getInstance().sessionManager.userInfo.setting?.dfltLoginType == "PASS"
                ) {

                    FibPrefsManager.putBoolean(
                        this@BiometricLoginFragment.activity.applicationContext,
                        "login_pass_update_flag",
                        false
                    )
                    saveCredentialsToKeystore()
                }

                // Called for every successful status, whether or not credentials were saved.
                listener?.loginResponse()
            } else {
                getMsg(context.getString(R.string.nfc_create_card_error), context.getString(R.string.error))
                dismissLoader()
            }

        }

        /**
         * On failure only the loader is dismissed after the base handling; the listener is not
         * called.
         */
        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader()
        }
    }
}
