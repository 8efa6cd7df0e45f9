/*
 * Keeps a PIN or refresh token behind the device fingerprint sensor using the platform
 * FingerprintManager. init checks permission, sensor, secure lock screen and enrolled
 * fingerprints, keeping the context and manager that later calls dereference, then loads the
 * Android keystore. startAuth with data stores it at once in TokenPreferences and reports success
 * with no prompt, while startAuth with null starts a scan whose callback reads the stored value
 * back on a match. The mode field picks the refresh-token or PIN slot, and every result reaches
 * the caller through the FingerprintListener.
 */
package com.alvador.fibank.ui.fingerprint

import android.Manifest
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.os.CancellationSignal
import android.util.Log
import android.widget.Toast
import com.alvador.fibank.R
import com.alvador.fibank.etoken.store.TokenPreferences
import java.security.KeyStore
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException

class FingerprintHelperM : FingerprintManager.AuthenticationCallback(), FingerprintHelper {


    private var mFingerprintManager: FingerprintManager? = null
    private var mCancellationSignal: CancellationSignal? = null
    private var mKeyStore: KeyStore? = null
    private var mContext: Context? = null
    private var message: String? = null
    /**
     * Set on every startAuth call; when a scan succeeds, it decides whether the callback writes
     * saveData or reads the stored value.
     */
    private var isForSave = false
    private var isForLogin = false
    private var saveData: String? = null
    /**
     * Chooses the TokenPreferences slot: REFRESH_TOKEN uses refreshToken and PIN uses pint.
     * setRefreshToken and setPassword overwrite it before each store.
     */
    private var mode : FingerpintMode = FingerpintMode.PIN
    private var listener: FingerprintListener? = null

    /**
     * This object, not the enclosing class, is what authenticate receives and getmCallback
     * returns. Each event becomes a FingerprintStatus for the listener and is dropped when init
     * was given no listener.
     */
    private val mCallback = object : FingerprintManager.AuthenticationCallback() {

        // onAuthenticationError is called when a fatal error has occurred. It provides the error code
        // and error message as its parameters
        override fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {

            Log.d(TAG, "onAuthenticationError: $errString")
            if(listener != null)
                listener!!.onFingerprintMessage(FingerprintStatus(errMsgId, FingerprintMessage.AUTHENTICATION_ERROR, "$errString"))

        }


        // onAuthenticationHelp is called when a non-fatal error has occurred. This method provides
        // additional information about the error, so to provide the user with as much feedback
        // as possible.
        override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence) {
            Log.d(TAG, "onAuthenticationHelp: $helpString")
            if(listener != null)
                listener!!.onFingerprintMessage(FingerprintStatus(helpMsgId, FingerprintMessage.AUTHENTICATION_HELP, "$helpString"))
        }

        // onAuthenticationFailed is called when the fingerprint doesn't match with any of the
        // fingerprints registered on the device.
        override fun onAuthenticationFailed() {
            Log.d(TAG, "onAuthenticationFailed")
            if(listener != null)
                listener!!.onFingerprintMessage(FingerprintStatus(FingerprintMessage.AUTHENTICATION_FAILED, null))
        }

        // onAuthenticationSucceeded is called when a fingerprint has been successfully matched
        // to one of the fingerprints stored on the user's device.
        override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult) {
            Log.d(TAG, "onAuthenticationSucceeded")

            // On a match the listener first receives onFingerprintSuccess from the read or write
            // step, then the AUTHENTICATION_SUCCEEDED status. An exception from either step
            // replaces that status with AUTHENTICATION_ERROR carrying the msg_error string.
            try {

                if(isForSave)
                    writeDataToKeyStore()
                else
                    readDataFromKeyStore()

                if(listener != null)
                    listener!!.onFingerprintMessage(FingerprintStatus(FingerprintMessage.AUTHENTICATION_SUCCEEDED, null))
            } catch (e: Exception) {
                if(listener != null)
                    listener!!.onFingerprintMessage(FingerprintStatus(FingerprintMessage.AUTHENTICATION_ERROR,
                            mContext!!.getString(R.string.msg_error)))
            }
        }

    }

    override fun getmCallback(): FingerprintManager.AuthenticationCallback {
        return mCallback
    }

    override fun initCipher(): Boolean {
        return false
    }

    /**
     * Copies saveData into message and the pint preference. In REFRESH_TOKEN mode it also sets
     * refreshToken, so both slots end up holding the same value. The listener is told of success
     * with null data.
     */
    private fun writeDataToKeyStore() {

        message = saveData
        Log.d(TAG, "Encrypted data stored")

        if(mode == FingerpintMode.REFRESH_TOKEN)
            TokenPreferences.refreshToken = saveData
        TokenPreferences.pint = message

        if(listener != null)
            listener!!.onFingerprintSuccess(null)
    }

    /**
     * Delivers its result through the listener, not a return value: the refresh token in
     * REFRESH_TOKEN mode, otherwise the PIN. message is set to the PIN in either mode.
     */
    override fun readDataFromKeyStore() {
        message = TokenPreferences.pint

        val data: String?

        if(mode == FingerpintMode.REFRESH_TOKEN) {
            data = TokenPreferences.refreshToken
        } else {
            data = TokenPreferences.pint
        }

        Log.d(TAG, "Decrypted data read")
        if(listener != null)
            listener!!.onFingerprintSuccess(data)
    }

    /**
     * Must run before startAuth, because it stores the context and listener, and through
     * isFingerprintUsable the FingerprintManager that the scan path dereferences. It returns false
     * when the state is not USABLE or the keystore fails to load; the context and listener are
     * kept in both cases.
     */
    override fun init(context: Context, listener: FingerprintListener?, isForLogin: Boolean): Boolean {
        mContext = context
        this.listener = listener
        this.isForLogin = isForLogin

        val state = isFingerprintUsable(context)
        if(state != FingerprintState.USABLE)
            return false

        try {
            mKeyStore = KeyStore.getInstance("AndroidKeyStore")
            mKeyStore!!.load(null)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * The first failing check decides the state, in this order. Missing permission, no manager or
     * no sensor give NOT_USABLE, an unsecured lock screen gives NOT_ENABLED_IN_SETTINGS, and no
     * enrolled finger gives NOT_REGISTERED_IN_SETTINGS. Example: a phone with a sensor and a PIN
     * lock screen but no enrolled finger returns NOT_REGISTERED_IN_SETTINGS.
     */
    override fun isFingerprintUsable(context: Context): FingerprintState {
        mContext = context

        if (context.checkSelfPermission(Manifest.permission.USE_FINGERPRINT)
                != PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "Fingerprint authentication permission not enabled")
            return FingerprintState.NOT_USABLE
        }


        mFingerprintManager = mContext!!.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager?

        if (mFingerprintManager != null) {
            if (!mFingerprintManager!!.isHardwareDetected) {

                Log.d(TAG, "Fingerprint sensor not detected")

                return FingerprintState.NOT_USABLE

            } else {
                val keyguardManager = mContext!!.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                if (!keyguardManager.isKeyguardSecure) {
                    Log.d(TAG, "Lock screen security not enabled in Settings")
                    return FingerprintState.NOT_ENABLED_IN_SETTINGS

                } else if (!mFingerprintManager!!.hasEnrolledFingerprints()) {
                    Log.d(TAG, "Register at least one fingerprint in Settings")
                    return FingerprintState.NOT_REGISTERED_IN_SETTINGS
                } else {
                    return FingerprintState.USABLE
                }
            }

        } else {
            return FingerprintState.NOT_USABLE
        }
    }

    /**
     * A non-null argument is stored right away through encrypt with no scan. Null creates a fresh
     * CancellationSignal and starts a scan, so cancelFingerprint only reaches the latest scan.
     * Permission is checked again before scanning; if it is missing, a toast is shown and the
     * listener gets no callback.
     */
    override fun startAuth(saveData: String?) {

        isForSave = saveData != null
        this.saveData = saveData

        if(isForSave)
            encrypt(saveData!!)

        else {

            mCancellationSignal = CancellationSignal()

            mContext!!.run {
                if (checkSelfPermission(Manifest.permission.USE_FINGERPRINT)
                        != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this,
                            "Fingerprint authentication permission not enabled",
                            Toast.LENGTH_SHORT).show()
                    return
                } else {
                    mFingerprintManager!!.authenticate(null, mCancellationSignal, 0, mCallback,
                            null)
                }
            }
        }
    }


    /**
     * Affects only later store or read calls; setRefreshToken and setPassword set the mode
     * themselves.
     */
    override fun setMode(mode: FingerpintMode) {
        this.mode = mode;
    }

    /**
     * Writes data unchanged to the slot chosen by mode, refreshToken or pint, then hands the same
     * string back through onFingerprintSuccess. The scan callback plays no part on this path.
     */
    private fun encrypt(data:String) {
        try {

            if(mode == FingerpintMode.REFRESH_TOKEN)
                TokenPreferences.refreshToken = data
            else
                TokenPreferences.pint = data

            if(listener != null)
                listener!!.onFingerprintSuccess(data)

        } catch (e: IllegalBlockSizeException) {
            throw RuntimeException("Failed to encrypt password", e)
        } catch (e: BadPaddingException) {
            throw RuntimeException("Failed to encrypt password", e)
        }

    }

    /**
     * Does nothing before the first read scan, because the signal is only created on that path.
     */
    override fun cancelFingerprint() {
        if (mCancellationSignal != null) {
            mCancellationSignal!!.cancel()
        }
    }

    /**
     * Ignores init's result and forces REFRESH_TOKEN mode. A non-null token is stored at once,
     * while a null token makes startAuth begin a scan that reads the stored refresh token back.
     */
    override fun setRefreshToken(context: Context, listener: FingerprintListener?, refreshToken: String?) {

        init(context, listener, false)

        mode = FingerpintMode.REFRESH_TOKEN
        startAuth(refreshToken)

    }

    /**
     * Works like setRefreshToken but in PIN mode. Because password is non-null, this always takes
     * the store path and never starts a scan.
     */
    override fun setPassword(context: Context, listener: FingerprintListener?, password: String) {
        init(context, listener, false)
        mode = FingerpintMode.PIN
        startAuth(password)
    }

    /**
     * Loads the Android keystore anew on each call and reassigns mKeyStore. Errors are printed and
     * not passed to the caller.
     */
    override fun deleteAlias(alias: String) {
        try {
            mKeyStore = KeyStore.getInstance("AndroidKeyStore")
            mKeyStore!!.load(null)
            mKeyStore!!.deleteEntry(alias)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns false both when the alias is absent and when the keystore cannot be loaded.
     */
    override fun containsAlias(alias: String): Boolean {
        try {
            mKeyStore = KeyStore.getInstance("AndroidKeyStore")
            mKeyStore!!.load(null)
            return mKeyStore!!.containsAlias(alias)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    companion object {
        private val TAG = "FingerprintHelperM"
        const val KEY_NAME = "secure_key"
        const val USERNAME_PASSWORD_KEY = "enc_data"
        const val PINT_CODE_KEY = "pint_enc_data"
    }

    enum class FingerpintMode {
        PIN,
        REFRESH_TOKEN
    }

}
