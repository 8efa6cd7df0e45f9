/*
 * Drives the client migration flow on one screen. The presenter provisions the user and calls back
 * into startViewForType to show an OTP entry screen or a PIN registration screen, and their
 * callbacks pass the entered code back to the presenter. On success, a confirmation stays up for
 * two seconds, then the user picks an unlock method if fingerprint hardware exists, and the
 * success fragment's callback ends in a session logout. Failures reach migrationUncompleted, which
 * picks a dialog by network state and server message code. The presenter's OTP counter and the
 * pending policy-choice flag are the state carried between these steps.
 */
package com.alvador.fibank.ui.login

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.FibApplication
import com.alvador.fibank.R
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.etoken.store.TokenPreferences
import com.alvador.fibank.etoken.ui.view.otp.Keyboard
import com.alvador.fibank.etoken.ui.view.otp.PasswordField
import com.alvador.fibank.etoken.ui.view.otp.PinRegistrationFragment
import com.alvador.fibank.network.api.exceptions.FibankNetworkException
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.MessageStatusRequestListener
import com.alvador.fibank.rest.request.ebank.LoginRequest
import com.alvador.fibank.ui.BaseActivity
import com.alvador.fibank.ui.MainActivity
import com.alvador.fibank.ui.SwitchContentListener
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.util.FibUtilities
import kotlin.properties.Delegates
import maes.tech.intentanim.CustomIntent

/**
 * Acts as the presenter's view and as a SwitchContentListener, and every fragment it shows is
 * swapped into the same migrationContainer.
 */
class ClientMigrationActivity : BaseActivity(), MigrationContract.IMigrationView, SwitchContentListener {

    companion object {
        /**
         * Preference key that is set to true when the PIN registration screen opens and reset to
         * false once migration succeeds.
         */
        private const val PIN_REG_STARTED = "pinRegistrationProcessStarted"
        /**
         * Server message codes compared with statusMsgServ.messageCode in migrationUncompleted to
         * choose the weak-PIN or missing-phone dialog.
         */
        private const val WEAK_PIN = "WEAK_SECRET"
        private const val SAP_MISSING_PHONE = "SAP-MISSING-PHONE"

        /**
         * The three flags make the target activity the root of a fresh task and drop whatever was
         * stacked before it. Extras are copied only when a bundle is given.
         */
        fun create(bundle: Bundle?, cls: Class<*>): Intent {
            return Intent(FibApplication.getAppContext(), cls).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                if (bundle != null) {
                    putExtras(bundle)
                }
            }
        }
    }

    /**
     * Delegates.notNull throws if this is read before onCreate assigns it. It is passed to the
     * presenter, and after a refresh-token login it decides between returning to login and opening
     * the main screen.
     */
    private var isAlreadyMigrated by Delegates.notNull<Boolean>()

    private lateinit var migrationPresenter: ClientMigrationPresenter

    /**
     * Posts to the main looper so the policy dialog is always built on the UI thread.
     */
    private val policyHandler = Handler(Looper.getMainLooper())

    /**
     * Stays true from the success alert until the runnable actually runs, so a choice interrupted
     * by onPause is shown again on the next onResume.
     */
    private var policyChoicePending = false

    /**
     * Clears the flag before showing the dialog, so a later resume does not post it a second time.
     */
    private val policyChoiceRunnable = Runnable {
        policyChoicePending = false
        showChoiceLoginPolicy()
    }

    override fun provideFragmentActivity(): FragmentActivity {
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_client_migration)
        actionBar?.hide()

        val extras = intent.extras
        // A missing extras bundle or a missing key both count as not yet migrated.
        isAlreadyMigrated = extras != null && extras.getBoolean("is_already_migrated")

        migrationPresenter = ClientMigrationPresenter(
            this, (this.application as FibApplication).diContainer.tokenService
        )

        // The keystore is initialised and the migrated flag set before provisionUser, which comes
        // last and starts the flow.
        migrationPresenter.initializeKeystore()
        migrationPresenter.setClientIsAlreadyMigrated(isAlreadyMigrated)

        // Back never closes the activity directly. It goes through migrationUncompleted(null):
        // online it pops the fragment back stack, offline it shows the no-connection dialog.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    migrationUncompleted(null)
                }
            }
        )

        migrationPresenter.provisionUser()
    }

    override fun onResume() {
        super.onResume()
        // Reposts without the original 2000 ms delay, because the success message has already been
        // on screen.
        if (policyChoicePending) {
            policyHandler.post(policyChoiceRunnable)
        }
    }

    override fun onPause() {
        // Removes only the queued runnable and leaves policyChoicePending set, so the choice waits
        // for the next resume instead of opening over a paused activity.
        policyHandler.removeCallbacks(policyChoiceRunnable)
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        CustomIntent.customType(this, "fadein-to-fadeout")
    }

    /**
     * Null or any other screen type shows nothing.
     */
    override fun startViewForType(type: MigrationContract.ScreenTypes?) {

        when (type) {

            MigrationContract.ScreenTypes.PINT_REGISTRATION_TYPE -> {

                openPintRegistrationFragment { pint ->
                    if (pint != null) {
                        migrationPresenter.pintCode = pint
                        migrationPresenter.activateMigration()
                    }
                }
            }

            MigrationContract.ScreenTypes.OTP_ENTER_TYPE -> {
                // The listener argument of the callback is ignored, and a null OTP does not
                // request a transport key.
                openOtpSendFragment { otp, _ ->
                    otp?.let {
                        migrationPresenter.getTransportKey(it)
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Whatever PIN is passed, completion goes straight to the success alert, which schedules the
     * unlock-method choice.
     */
    override fun migrationCompleted(pint: String?) {
        showSuccessMigrationAlert()
    }

    override fun migrationUncompleted(spiceException: SpiceException?) {
        // Back comes here with no exception; online, it leaves as the failure dialogs do.
        if (spiceException == null && FibUtilities.isOnline()) {
            supportFragmentManager.popBackStack()
            return
        }

        // Only an online failure with a non-null cause gets a specific message. Offline failures,
        // and online exceptions without a cause, fall through to the final no-connection dialog.
        if (FibUtilities.isOnline() && spiceException != null && spiceException.cause != null) {

            if (spiceException.cause is FibankNetworkException) {
                // Weak PIN: one callback dismisses the dialog and clears the PIN fields for
                // another attempt. The other clears them too and opens the PIN advice layout in a
                // plain AlertDialog. It returns early so no other dialog is stacked on top.
                if ((spiceException.cause as FibankNetworkException).statusMsgServ.messageCode == WEAK_PIN) {

                    ProgressDialogFragment.showLoadingProgress(
                        supportFragmentManager,
                        getString(R.string.weak_pin_title),
                        getString(R.string.weak_pin_message),
                        ProgressDialogFragment.ProgressDialogType.CancelAccept,
                        {
                            ProgressDialogFragment.dismissLoadingProgress(supportFragmentManager)
                            cleanKeyboard()
                        },
                        {

                            val customLayoutView = layoutInflater.inflate(
                                R.layout.pin_security_info_alert_laoyut,
                                null
                            )

                            cleanKeyboard()

                            val builder = AlertDialog.Builder(this)
                                .setView(customLayoutView)
                                .setNeutralButton(R.string.ok_for_bg_qa, null)
                            builder.show()
                        },
                        getString(R.string.see_pin_advice),
                        getString(R.string.retry), false, true
                    )

                    return
                } else if ((spiceException.cause as FibankNetworkException).statusMsgServ.messageCode == SAP_MISSING_PHONE) {

                    ProgressDialogFragment.showLoadingProgress(
                        supportFragmentManager,
                        null,
                        spiceException.localizedMessage,
                        ProgressDialogFragment.ProgressDialogType.UserMessage,
                        {

                            val loginIntent = Intent(this@ClientMigrationActivity.applicationContext, LoginActivity::class.java)
                            setResult(Activity.RESULT_CANCELED, loginIntent)
                            finish()
                            startActivity(loginIntent)
                        }, false
                    )

                    return
                } else {
                    // Any other server code shows the server text, and acknowledging pops back to
                    // the previous fragment so the user can retry.
                    ProgressDialogFragment.showLoadingProgress(
                        supportFragmentManager,
                        null,
                        spiceException.localizedMessage,
                        ProgressDialogFragment.ProgressDialogType.UserMessage,
                        {
                            supportFragmentManager.popBackStack()
                        }, false
                    )
                }
            } else {
                ProgressDialogFragment.showLoadingProgress(
                    supportFragmentManager,
                    null,
                    spiceException.localizedMessage,
                    ProgressDialogFragment.ProgressDialogType.UserMessage,
                    {
                        supportFragmentManager.popBackStack()
                    }, false
                )
            }
        } else {
            ProgressDialogFragment.showLoadingProgress(
                supportFragmentManager,
                null,
                getString(R.string.no_internt_connection),
                ProgressDialogFragment.ProgressDialogType.UserMessage,
                {
                    supportFragmentManager.popBackStack()
                }, false
            )
        }
    }

    override fun onError(error: String?) {

    }

    /**
     * The views are looked up by id with no null check, so this must run only while the PIN
     * registration fragment's views are attached. Clicking the first field gives it input again,
     * and the keyboard's delete text and digits are restored.
     */
    private fun cleanKeyboard() {

        findViewById<PasswordField>(R.id.password_repeat_field).clearField()

        findViewById<PasswordField>(R.id.password_field_reg).clearField()
        findViewById<PasswordField>(R.id.password_field_reg).performClick()
        findViewById<Keyboard>(R.id.keyboardRegWithPin).setDeleteButtonText(true, "")
        findViewById<Keyboard>(R.id.keyboardRegWithPin).setDigitsEnabled(true)
    }

    /**
     * Called from the success fragment's callback once an unlock method has been chosen.
     */
    internal fun doneProcess() {

        askUserToLogIn()
    }

    /**
     * Returns RESULT_OK to the caller with the "extra" value "pint" and closes this screen.
     */
    private fun redirectToLogin() {
        hideSoftKeyboard()
        val returnIntent = Intent()
        returnIntent.putExtra("extra", "pint")
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    private fun askUserToLogIn() {
        ConfigBeans.getInstance().sessionManager.logoutUser()
    }

    /**
     * The refresh token is read before the logout call, so the request uses the value held at that
     * moment. The progress dialog is shown before the request is queued.
     */
    private fun loginWithRefreshToken() {
        val refreshToken = ConfigBeans.getInstance().oauth2Manager.refreshTokenForUser
        ConfigBeans.getInstance().sessionManager.logoutUserWithoutRedirect()
        val listener = LoginRequestListener(this)
        listener.showProgressDialog()
        RestManager.execute(LoginRequest(refreshToken, null, this), listener)
    }

    private fun showSuccessMigrationAlert() {
        // Resets the OTP attempt counter and the PIN-registration flag, so a later migration
        // starts from its first attempt.
        migrationPresenter.counter = 0
        FibPrefsManager.putBoolean(this, PIN_REG_STARTED, false)
        ProgressDialogFragment.showLoadingProgress(
            supportFragmentManager,
            null,
            getString(R.string.successful_pin_created),
            ProgressDialogFragment.ProgressDialogType.ProgressMessage, true
        )
        // The handler runs on the main looper and is held off while the activity is paused. The
        // 2000 ms delay keeps the success message visible before the unlock choice.
        policyChoicePending = true
        policyHandler.postDelayed(policyChoiceRunnable, 2000)
    }

    private fun showChoiceLoginPolicy() {
        // With fingerprint hardware, one callback stores the current refresh token in
        // TokenPreferences and selects REFRESH_TOKEN login, and the other selects PASSWORD. Both
        // then show the success fragment.
        if (isFingerprintSupported(applicationContext)) {
            ProgressDialogFragment.showLoadingProgress(
                supportFragmentManager,
                getString(R.string.method_unlock),
                getString(R.string.policy_choice_alert),
                ProgressDialogFragment.ProgressDialogType.CancelAccept,
                {
                    TokenPreferences.refreshToken = ConfigBeans.getInstance().oauth2Manager.refreshTokenForUser
                    saveFingerprintLoginFlag(true)
                    hideSoftKeyboard()
                    openSuccessFragment {
                        doneProcess()
                    }
                },
                {
                    saveFingerprintLoginFlag(false)
                    hideSoftKeyboard()
                    openSuccessFragment {
                        doneProcess()
                    }
                },
                getString(R.string.pin),
                getString(R.string.fingerprint), false, false
            )
        } else {
            // Without hardware there is no choice to make. The success message is dismissed and
            // password login is stored.
            ProgressDialogFragment.dismissLoadingProgress(supportFragmentManager)
            saveFingerprintLoginFlag(false)
            hideSoftKeyboard()
            openSuccessFragment {
                doneProcess()
            }
        }
    }

    /**
     * Returns false below API 23 or when the service is unavailable. It checks only for hardware,
     * not for enrolled fingerprints.
     */
    private fun isFingerprintSupported(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val fingerprintManager =
                context.getSystemService(Context.FINGERPRINT_SERVICE)
                    ?: return false
            return (fingerprintManager as FingerprintManager).isHardwareDetected
        }
        return false
    }

    /**
     * true maps to REFRESH_TOKEN and false to PASSWORD. In both cases the
     * "fingerprint_is_available_window" preference is written as false.
     */
    private fun saveFingerprintLoginFlag(flag: Boolean) {
        TokenPreferences.loginMethod =
            if (flag)
                TokenPreferences.LoginMethod.REFRESH_TOKEN
            else
                TokenPreferences.LoginMethod.PASSWORD
        FibPrefsManager.putBoolean(applicationContext, "fingerprint_is_available_window", false)
    }

    /**
     * Replaces the container's content without adding to the back stack, and commit is
     * asynchronous, so the new fragment appears after the current message loop pass.
     */
    private fun executeTransaction(secondFragment: Fragment) {

        val supportFragmentManager = supportFragmentManager
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(
            findViewById<FrameLayout>(R.id.migrationContainer).id, secondFragment,
            secondFragment.tag
        )
        fragmentTransaction.commit()
    }

    private fun openPintRegistrationFragment(pintCallback: (String?) -> Unit) {

        // The flag is written before the fragment is shown, so it is already set while the PIN is
        // being entered.
        FibPrefsManager.putBoolean(this, PIN_REG_STARTED, true)

        val pinRegistrationModel = PinRegistrationFragment.PinRegistrationModel(
            R.string.register_pin_title, otpInputFinished = pintCallback
        )
        executeTransaction(PinRegistrationFragment(pinRegistrationModel))
    }

    private fun openOtpSendFragment(otpCallback: (String?, OtpCodeSmsListener) -> Unit) {

        // The counter is incremented before it is passed, so the fragment gets a one-based attempt
        // number. Example: counter 3 becomes 4, the fragment gets 4, then the counter resets to 0
        // and the next call passes 1.
        migrationPresenter.counter++
        executeTransaction(OtpCodeSmsFragment(
                migrationPresenter.counter,
                OtpCodeSmsFragment.OtpCodeSmsType.MIGRATION,
                migrationPresenter.clientIsAlreadyMigrated,
                "",
                otpCallback
            )
        )
        if (migrationPresenter.counter > 3) {
            migrationPresenter.counter = 0
        }
    }

    /**
     * The callback runs once the success fragment finishes and leads to doneProcess.
     */
    private fun openSuccessFragment(otpCallback: () -> Unit) {
        executeTransaction(MigrateSuccessFragment(otpCallback))
    }

    /**
     * Opens the main screen with an empty bundle.
     */
    private fun startMainActivity() {
        MainActivity.startActivity(this, Bundle())
    }

    /**
     * The SwitchContentListener overrides below do nothing, and popBackStackImmediate always
     * reports false.
     */
    override fun switchContent(fragment: Fragment?) {
    }

    override fun switchContent(fragment: Fragment?, addToBackStack: Boolean, tag: String?) {
    }

    override fun switchContent(fragment: Fragment?, addToBackStack: Boolean, tag: String?, bundle: Bundle?) {
    }

    override fun switchContentAndSetMenuPos(key: String?, b: Bundle?) {
    }

    override fun switchContent(fragment: Fragment?, backStackOption: Int, tag: String?) {
    }

    override fun popBackStackImmediate(name: String?): Boolean {
        return false
    }

    override fun switchContent(uriString: String?) {
    }

    override fun login(demo: Boolean, _username: String?, _password: String?) {
    }

    override fun showMenu() {
    }

    override fun switchContent(showContent: Boolean) {
    }

    override fun switchContent(fragment: Fragment?, showContent: Boolean, addToBackStack: Boolean) {
    }

    override fun switchContent(
        uriString: String?,
        defaultFragment: Fragment?,
        addToBackStack: Boolean,
        tag: String?
    ) {
    }

    /**
     * An inner class so it can read isAlreadyMigrated and call the activity's navigation methods.
     */
    private inner class LoginRequestListener(fragmentActivity: FragmentActivity) :
        MessageStatusRequestListener(fragmentActivity, null) {

        override fun onRequestSuccess(result: MessageStatus) {
            super.onRequestSuccess(result)
            // A client that was not yet migrated returns to the login caller with RESULT_OK, and
            // an already migrated client goes straight to the main screen.
            if (!isAlreadyMigrated) {
                redirectToLogin()
            } else {
                startMainActivity()
            }
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            // Shows the failure text, and acknowledging returns to login through redirectToLogin.
            // The second callback does nothing.
            ProgressDialogFragment.showLoadingProgress(
                supportFragmentManager,
                null,
                spiceException?.localizedMessage.toString(),
                ProgressDialogFragment.ProgressDialogType.UserMessage, {
                    redirectToLogin()
                }, {

                }, null, null, false, true
            )
        }
    }
}
