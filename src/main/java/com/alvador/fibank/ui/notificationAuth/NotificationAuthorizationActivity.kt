/*
 * Opens from a notification that carries a document id, makes sure the user has a session, then
 * loads and shows the transaction tied to that id. If no session exists, onStart offers a
 * fingerprint login or a PIN screen. Either way a LoginRequest is sent, and LoginRequestListener
 * calls fetchTransactionDetails on success. TransactionDetailsByPushIDRequestListener then routes
 * the result: "ACS" uploads go to CardSecurityTransactionActivity and everything else goes to
 * TransactionDetailsByPushFragment. docId must be set in onCreate before any fetch runs, and
 * isUserLoggedIn is read there, before any login made by this screen.
 */
package com.alvador.fibank.ui.notificationAuth

import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.etoken.store.TokenPreferences
import com.alvador.fibank.etoken.ui.view.otp.NewKeyboard
import com.alvador.fibank.etoken.ui.view.otp.PasswordField
import com.alvador.fibank.etoken.ui.view.otp.PintFragment
import com.alvador.fibank.exception.NotAuthorizedException
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.ResourceAccessException
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.MessageStatusRequestListener
import com.alvador.fibank.rest.request.ebank.GetTransactionDetailsByPushID
import com.alvador.fibank.rest.request.ebank.LoginRequest
import com.alvador.fibank.rest.request.ebank.TransactionDetail
import com.alvador.fibank.ui.BaseActivity
import com.alvador.fibank.ui.SwitchContentListener
import com.alvador.fibank.ui.UserMessage
import com.alvador.fibank.ui.cardsecurity.CardSecurityTransactionActivity
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.fingerprint.utils.FingerprintBranchUtils
import com.alvador.fibank.ui.registration.steps.ForgottenPasswordActivity
import com.alvador.fibank.ui.widget.dialog.fingerprint.FingerprintDialog
import com.alvador.fibank.ui.widget.dialog.fingerprint.FingerprintDialogListener
import com.alvador.fibank.util.FibUtilities

import java.io.Serializable

/**
 * Acts as its own fingerprint-dialog listener and as a SwitchContentListener, and puts every
 * screen into the single fragment_container of its layout.
 */
class NotificationAuthorizationActivity : BaseActivity(), FingerprintDialogListener, SwitchContentListener {

    /**
     * Read from the "NOTIFS_DOCID" extra; the string template turns a missing extra into the text
     * "null" rather than a null value.
     */
    private lateinit var docId: String
    private var fingerDialog: FingerprintDialog? = null
    /**
     * Records whether a session already existed when the notification was opened, and is passed on
     * to the details fragment; onStart checks the session again instead of using this.
     */
    private var isUserLoggedIn: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.authorization_activity_layout)
        val extras = intent.extras
        if (extras != null) {
            docId = "${extras.getString("NOTIFS_DOCID")}"
        }
        isUserLoggedIn = ConfigBeans.getInstance().sessionManager.isLoggedIn
    }

    /**
     * Runs on every return to the foreground, so the session check and the resulting login or
     * fetch are repeated each time.
     */
    override fun onStart() {
        super.onStart()
        if(!ConfigBeans.getInstance().sessionManager.isLoggedIn){
            tryPerformBiometricLogin()
        }else{
            fetchTransactionDetails()
        }
    }

    /**
     * The navigation callbacks do nothing here, because this activity swaps fragments in its
     * container itself.
     */
    override fun showMenu() {}
    override fun popBackStackImmediate(name: String?) = false
    override fun switchContent(showContent: Boolean) {}
    override fun switchContent(fragment: Fragment?) {}
    override fun switchContent(fragment: Fragment?, addToBackStack: Boolean, tag: String?) {}
    override fun switchContent(fragment: Fragment?, backStackOption: Int, tag: String?) {}
    override fun switchContent(fragment: Fragment?, showContent: Boolean, addToBackStack: Boolean) {}
    override fun switchContent(uriString: String?) {}
    override fun switchContent(uriString: String?, defaultFragment: Fragment?, addToBackStack: Boolean, tag: String?) {}
    override fun switchContent(fragment: Fragment?, addToBackStack: Boolean, tag: String?, bundle: Bundle?) {}
    override fun switchContentAndSetMenuPos(key: String?, b: Bundle?) {}

    /**
     * The PIN handed back by the dialog is not used; authorizeUser logs in with the PIN kept in
     * TokenPreferences.
     */
    override fun onFingerprintSuccess(appPin: String?) {
        authorizeUser()
    }

    /**
     * The positive button reopens the PIN screen with its biometry option on, while choosing the
     * password or cancelling opens it without.
     */
    override fun onPositiveClickListener() {
        showPinFragment(true);
    }

    override fun onPasswordChosen() {
        showPinFragment(false)
    }

    override fun onCancel() {
        showPinFragment(false)
    }


    /**
     * Replaces whatever is in the container, usually the PIN screen, without adding to the back
     * stack; the tag of a fragment that has not been added is null.
     */
    private fun showTransactionDetailsScreen(transactionDetail: TransactionDetail){
        val fragment: Fragment = TransactionDetailsByPushFragment(transactionDetail,isUserLoggedIn)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(findViewById<FrameLayout>(R.id.fragment_container).id, fragment, fragment.tag)
        transaction.commit()
    }

    private fun show3dDetailsScreen(transactionDetail: TransactionDetail){
        val i = Intent(applicationContext, CardSecurityTransactionActivity::class.java)
        // The cast selects the Serializable overload of putExtra and throws if the detail object
        // is not Serializable.
        i.putExtra("TRANSACTION_DETAIL", transactionDetail as Serializable)
        startActivity(i);
        // The card-security screen takes this one's place, so coming back from it does not start
        // this one again (which would fetch the details and open the card-security screen anew).
        finish()
    }


    /**
     * Opens the PIN screen and, once a PIN is entered, sends a login with the stored username and
     * that PIN, showing progress while the request runs.
     */
    private fun showPinFragment(isBiometryEnabled: Boolean) {
        openPintFragment({ pin ->
            val requestListener = LoginRequestListener(this)
            requestListener.showProgressDialog()
            val prefs = FibPrefsManager.getPreferences(applicationContext)
            // If no username was ever saved this is null and is passed into the request unchanged.
            val username: String? = prefs.getString("login_username", null)

            val loginRequest = LoginRequest(
                    username,
                    pin,
                    null,
                    this,
                    LoginRequest.LoginType.Login,
                    true)
            RestManager.execute(loginRequest, requestListener)
        }, isBiometryEnabled)
    }

    /**
     * Performs the same login as the PIN path but takes the credential from TokenPreferences.pint,
     * so it needs no user input after a fingerprint match.
     */
    private fun authorizeUser() {
        val requestListener = LoginRequestListener(this)
        requestListener.showProgressDialog()
        val prefs = FibPrefsManager.getPreferences(applicationContext)
        val username: String? = prefs.getString("login_username", null)

        val loginRequest = LoginRequest(
                username,
                TokenPreferences.pint,
                null,
                this,
                LoginRequest.LoginType.Login,
                true)
        RestManager.execute(loginRequest, requestListener)
    }

    /**
     * Handles the login reply: it fetches the transaction on success and chooses an error display
     * on failure.
     */
    private inner class LoginRequestListener(fragmentActivity: FragmentActivity) : MessageStatusRequestListener(fragmentActivity, null) {


        override fun onRequestSuccess(data: MessageStatus) {
            super.onRequestSuccess(data)
            // If the listener has been stopped by then, the fetch is skipped.
            if (isStopped) return
            // An unsuccessful status gets no further action here beyond what the base listener
            // did.
            if (data.isSuccessful) {
                fetchTransactionDetails();
            }
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            dismissLoader()
            // Any login failure clears the refresh token. On the next biometric attempt with
            // isMigratedLocal true, the null token makes performBiometricLogin set fingerDialog to
            // null, so only the PIN screen appears.
            TokenPreferences.refreshToken = null

            // A NotAuthorizedException cause ends the whole session.
            if (spiceException!!.cause is NotAuthorizedException) {
                ConfigBeans.getInstance().sessionManager.logoutUser()
            } else if (spiceException.cause is ResourceAccessException) {
                // With no connection a short message is shown; a resource error while online is
                // treated as maintenance and shown in a dialog.
                if (!FibUtilities.isOnline()) {
                    UserMessage.makeText(context, getErrorMessageString(spiceException))
                } else {
                    AlertDialog.Builder(context)
                            .setMessage(resources.getString(R.string.scheduled_maintainance))
                            .setPositiveButton(getString(R.string.ok), null)
                            .create()
                            .show()
                }
            } else if (spiceException.message != null && spiceException.message!!.isNotEmpty()) {
                val status: MessageStatus = getMessageStatus(spiceException)
                val message = status.message
                val messageCode = status.messageCode
                // The text is compared, ignoring case, with four fixed blocked-registration
                // messages in two languages; for these the OK button leads to
                // ForgottenPasswordActivity.
                if (message != null
                        && (message.equals("Регистрацията Ви е блокирана поради грешно въведена парола. Може  да промените Вашата парола от меню Забравена парола.", true)
                        || message.equals("Регистрацията Ви е временно блокирана. Опитайте отново след 10 минути или променете Вашата парола за вход.", true)
                        || message.equals("Your registration is blocked for incorrect password. You can change it from menu Lost password.", true)
                        || message.equals("Your registration is temporarily blocked. Please try again in 10 minutes or change your login password.", true))) {

                    val builder = AlertDialog.Builder(context)
                            .setMessage(spiceException.message)
                            .setPositiveButton(getString(R.string.ok)
                            ) { _, _ -> startActivity(Intent(context, ForgottenPasswordActivity::class.java)) }.create()
                    builder.show()
                } else {
                    // For any other server message, the dialog button clears the PIN field and
                    // re-enables the keyboard digits, but only while the PIN screen's views exist.
                    ProgressDialogFragment.showLoadingProgress(fragmentManager, null, spiceException.message, getString(R.string.ok_dobre)) { v ->
                       if(findViewById<PasswordField>(R.id.password_field) != null){
                            findViewById<PasswordField>(R.id.password_field).clearField()
                            findViewById<NewKeyboard>(R.id.keyboardReg).setDigitsEnabled(true)
                       }
                    }
                }
            } else {
                UserMessage.makeText(context, getErrorMessageString(spiceException))
            }
        }
    }

    /**
     * Offers a fingerprint login only when the device reports SUPPORTED and the saved login method
     * is REFRESH_TOKEN; otherwise it goes straight to a plain PIN screen.
     */
    private fun tryPerformBiometricLogin() {
        val loginMethod: TokenPreferences.LoginMethod? = TokenPreferences.loginMethod
        if (FingerprintBranchUtils.getPhoneFingerprintSupportStatus(applicationContext) == FingerprintBranchUtils.Companion.FingerprintSupportStatus.SUPPORTED
                && loginMethod == TokenPreferences.LoginMethod.REFRESH_TOKEN) {
            performBiometricLogin()
        }else{
            showPinFragment(false)
        }
    }

    private fun performBiometricLogin(){
        val prefs : SharedPreferences = FibPrefsManager.getPreferences(applicationContext)
        val isUpdateRequired  = prefs.getBoolean("login_pass_update_flag",false)
        // When a password update is flagged, it returns without showing any login screen at all.
        if(isUpdateRequired)return
        // A migrated install needs a stored refresh token for the dialog; a migrated install
        // without one gets no dialog.
        if (TokenPreferences.isMigratedLocal && TokenPreferences.refreshToken != null) {
            fingerDialog = FingerprintDialog.createDialogForLogin(true,false, false, TokenPreferences.refreshToken)
        } else if (!TokenPreferences.isMigratedLocal){
            fingerDialog = FingerprintDialog.createDialogForLogin(true,false,false)
        } else {
            fingerDialog = null
        }
        val name = prefs.getString("user_first_name", null)
        fingerDialog?.setDialogUsername(name)
        fingerDialog?.setIsNeedPassAfterFail(true)
        fingerDialog?.show(supportFragmentManager, FingerprintDialog.TAG)
        // The only caller has already checked this same condition, so the PIN screen opens here
        // with biometry on, underneath the dialog.
        if(FingerprintBranchUtils.getPhoneFingerprintSupportStatus(applicationContext) ==  FingerprintBranchUtils.Companion.FingerprintSupportStatus.SUPPORTED
                && TokenPreferences.loginMethod == TokenPreferences.LoginMethod.REFRESH_TOKEN){
            showPinFragment(true)
        } else{
            showPinFragment(false)
        }
    }

    private fun fetchTransactionDetails() {
        // Relies on docId having been assigned in onCreate.
        val request = GetTransactionDetailsByPushID(docId);
        RestManager.execute(request, TransactionDetailsByPushIDRequestListener(this));
    }


    private inner class TransactionDetailsByPushIDRequestListener(fragmentActivity: FragmentActivity) : BaseRequestListener<TransactionDetail>(fragmentActivity, null) {

        override fun onRequestSuccess(transactionDetail: TransactionDetail?) {
            super.onRequestSuccess(transactionDetail)
            // Only the first details entry decides the route. For example, uploadType "ACS" opens
            // the card-security screen; any other value, or null, shows the details fragment
            // unless the whole result is null.
            val detail = transactionDetail?.details?.get(0);
            val uploadType = detail?.uploadType;
            if(uploadType == "ACS"){
                show3dDetailsScreen(transactionDetail!!);
            }else{
                if(transactionDetail != null){
                    showTransactionDetailsScreen(transactionDetail);
                }
            }
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            // After the base listener's handling, the exception text is also written to the debug
            // log.
            super.onRequestFailure(spiceException)
            Log.d("",spiceException.toString());
        }

    }




    /**
     * Builds the PIN fragment in login-to-notification mode and pushes it onto the back stack
     * under its class name, with the entered PIN delivered to otpCallback.
     */
    private fun openPintFragment(otpCallback: (String)->Unit, isBiometryEnabled: Boolean){

        val fragment: PintFragment = PintFragment(PintFragment.PinEnterModel(
                null,
                null,
                false,
                otpCallback),true,null,null,null,null, true, isBiometryEnabled,false,null,{})

        fragment.isLoginToNotification = true
        fragment.isForCofirmdation = false
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(findViewById<FrameLayout>(R.id.fragment_container).id, fragment, fragment.getTag())
        transaction.addToBackStack(fragment.javaClass.name)
        transaction.commit()
    }
}
