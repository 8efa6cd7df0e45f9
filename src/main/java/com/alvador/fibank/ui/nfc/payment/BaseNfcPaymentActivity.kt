/*
 * Lets payment screens answer the token platform's authentication requests by unlocking the
 * device. Each onResume registers the activity as the platform's authentication listener. When the
 * platform asks for device unlock, a locked device is unlocked through the keyguard, or gets a
 * notification on versions before O, while an unlocked one with a secure lock shows the system
 * credential screen. Both paths end in authenticateWithDeviceUnlock on success or stopTransaction
 * on failure or cancellation, with the credential screen's outcome arriving through
 * onActivityResult. Other authentication requests and failures are only logged.
 */
package com.alvador.fibank.ui.nfc.payment

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.alvador.fibank.ui.BaseActivity
import com.alvador.fibank.ui.service.INotificationService
import com.alvador.fibank.ui.service.NotificationService
import com.alvador.fibank.util.logger.FibLog
import com.sybetra.mpp.MeaPushProvisioning
import com.sybetra.mtp.MeaAuthenticationListener
import com.sybetra.mtp.MeaCard
import com.sybetra.mtp.MeaError
import com.sybetra.mtp.MeaException
import com.sybetra.mtp.MeaTokenPlatform
import com.sybetra.mtp.NotInitializedException
import com.sybetra.mtp.NotRegisteredException

/**
 * Base activity that handles authentication requests of the token platform
 * for contactless payments.
 */

abstract class BaseNfcPaymentActivity : BaseActivity(), MeaAuthenticationListener {

    /**
     * Card whose contactless transaction stopTransaction ends; it is assigned only on the
     * locked-device path in onDeviceUnlockRequired, so on other paths it keeps its previous value,
     * null at first.
     */
    private var selectedCard: MeaCard? = null
    /**
     * Built in onCreate and used only in unlockDevice on versions before O.
     */
    private var notificationService: INotificationService? = null

    override fun onResume() {
        super.onResume()
        FibLog.log("${javaClass.simpleName}onResume()")
        // Set again on every resume, so this activity is the listener whenever it returns to the
        // foreground.
        MeaTokenPlatform.setAuthenticationListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FibLog.log("${javaClass.simpleName}onCreate()")
        notificationService = NotificationService.create(
            this,
            ENTERS_CREDENTIALS + TO_AUTHENTICATE_FOR_PAYMENT
        )
        // The unlock receiver is registered only for a registered device; platform exceptions are
        // printed and swallowed, so creation of the activity continues either way.
        try {
            if (MeaTokenPlatform.isRegistered()) {
                MeaTokenPlatform.registerDeviceUnlockReceiver()
            }
        } catch (exception: NotInitializedException) {
            exception.printStackTrace()
        } catch (exception: MeaException) {
            exception.printStackTrace()
        }
    }

    override fun onWalletPinRequired() {
        FibLog.log("onWalletPinRequired started")
    }

    /**
     * Logs that a card PIN is required.
     *
     * @param meaCard
     */
    override fun onCardPinRequired(meaCard: MeaCard) {
        FibLog.log("onCardPinRequired started")

    }

    /**
     * Asks the user to unlock the device when the keyguard is secure.
     *
     */
    override fun onDeviceUnlockRequired() {
        FibLog.log("onDeviceUnlockRequired started")
        val context = applicationContext
        val keyguardManager =
            context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // Without a secure lock screen nothing happens beyond the log: the platform is neither
        // authenticated nor told to stop.
        if (keyguardManager.isKeyguardSecure) {
            FibLog.log("${javaClass.simpleName}keyguardManager.isKeyguardSecure is true")
            if (keyguardManager.isDeviceLocked) {
                FibLog.log("${javaClass.simpleName}keyguardManager.isDeviceLocked is true")
                // The card is read before unlocking because the dismiss callbacks may call
                // stopTransaction, which needs it; it is null if the platform is not initialized
                // or not registered.
                selectedCard = getSelectedCard()
                unlockDevice(keyguardManager)
            } else {
                // The confirm-credential screen reports back in onActivityResult under
                // REQUEST_CODE_DEVICE_UNLOCK.
                startActivityForResult(
                    keyguardManager.createConfirmDeviceCredentialIntent(
                        ENTERS_CREDENTIALS,
                        " $TO_AUTHENTICATE_FOR_PAYMENT"
                    ), REQUEST_CODE_DEVICE_UNLOCK
                )
            }
        } else {
            FibLog.log("Inform user that device lock screen is not secure.")
        }
    }

    /**
     * Logs that a fingerprint is required.
     *
     */
    override fun onFingerprintRequired() {
        FibLog.log("onFingerprintRequired()")
    }


    override fun onFailure(meaError: MeaError) {
        FibLog.log("onFailure()")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        FibLog.log("onActivityResult(): $requestCode $resultCode")
        // Google Pay results are handed to the push-provisioning library and its handled flag is
        // only logged; for the unlock request, RESULT_OK authenticates, RESULT_CANCELED stops the
        // transaction, and any other result code is ignored.
        when (requestCode) {
            REQUEST_CODE_GOOGLE_PAY -> {
                val handled = MeaPushProvisioning.GooglePay.handleOnActivityResult(
                    requestCode,
                    resultCode,
                    data,
                    this
                )
                FibLog.log("handleOnActivityResult(): $handled")
            }
            REQUEST_CODE_DEVICE_UNLOCK -> {
                when (resultCode) {
                    RESULT_OK
                    -> authenticateWithDeviceUnlock()
                    RESULT_CANCELED -> stopTransaction()
                }
            }
        }
    }

    /**
     * Asks the system to dismiss the keyguard, or sends a notification on older versions.
     *
     * @param keyguardManager
     */
    private fun unlockDevice(keyguardManager: KeyguardManager) {
        FibLog.log("${javaClass.simpleName}unlockDevice")
        // requestDismissKeyguard needs API 26 (O); below it the user only gets a notification and
        // this method authenticates nothing itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            FibLog.log("${javaClass.simpleName}Build.VERSION.SDK_INT >= Build.VERSION_CODES.O is true")
            keyguardManager.requestDismissKeyguard(
                this,
                object : KeyguardManager.KeyguardDismissCallback() {
                    override fun onDismissError() {
                        super.onDismissError()
                        FibLog.log("onDismissError() started")
                        stopTransaction()
                    }

                    override fun onDismissSucceeded() {
                        super.onDismissSucceeded()
                        FibLog.log("onDismissSucceeded() started")
                        authenticateWithDeviceUnlock()
                    }

                    override fun onDismissCancelled() {
                        super.onDismissCancelled()
                        FibLog.log("onDismissCancelled() started")
                        stopTransaction()
                    }
                })
        } else {
            notificationService?.sendNotification()
        }
    }

    private fun stopTransaction() {
        FibLog.log("${javaClass.simpleName}stopTransaction()")
        try {
            // With no selected card the call is skipped; the three platform exception types listed
            // are logged rather than rethrown, so they do not reach the callbacks that end here.
            selectedCard?.stopContactlessTransaction()
        } catch (exception: NotInitializedException) {
            FibLog.log(exception.localizedMessage)
        } catch (exception: NotRegisteredException) {
            FibLog.log(exception.localizedMessage)
        } catch (exception: MeaException) {
            FibLog.log(exception.localizedMessage)
        }
    }

    /**
     * Authenticates with device unlock on the token platform.
     *
     */
    private fun authenticateWithDeviceUnlock() {
        FibLog.log("${javaClass.simpleName}authenticateWithDeviceUnlock()")
        // Only NotInitializedException is caught here; other exceptions from the platform reach
        // the caller.
        try {
            // The verified payment goes on; a failed or cancelled unlock stops it (stopTransaction).
            MeaTokenPlatform.authenticateWithDeviceUnlock()
        } catch (exception: NotInitializedException) {
            FibLog.log(exception.localizedMessage)
        }
    }

    /**
     * Getting the card selected for contactless payment.
     *
     * @return MeaCard
     */
    private fun getSelectedCard(): MeaCard? {
        FibLog.log("${javaClass.simpleName}getSelectedCard()")
        // Returns null when the platform is not initialized or the device is not registered, after
        // logging the reason.
        try {
            return MeaTokenPlatform.getCardSelectedForContactlessPayment()
        } catch (exception: NotInitializedException) {
            FibLog.log(exception.localizedMessage)
        } catch (exception: NotRegisteredException) {
            FibLog.log(exception.localizedMessage)
        }
        return null
    }

    companion object {
        /**
         * Request codes that onActivityResult uses to tell the Google Pay result apart from the
         * credential-screen result.
         */
        private const val REQUEST_CODE_DEVICE_UNLOCK = 8
        private const val REQUEST_CODE_GOOGLE_PAY = 1002

        /**
         * Texts shown when the user is asked for device credentials.
         *
         */
        private const val ENTERS_CREDENTIALS = "Enters credentials"
        private const val TO_AUTHENTICATE_FOR_PAYMENT = "To authenticate for payment."
    }
}
