package com.alvador.fibank.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.Log
import com.alvador.fibank.config.Global
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability

/**
 * Class for mobile services on the device.
 */
class MessagingServicesUtils(private val context: Context) {

    companion object Constants {
        /**
         * Request code passed to getErrorDialog for the resolution flow.
         */
        private const val PLAY_SERVICES_RESOLUTION_REQUEST = 9000
        private const val LOG_TAG = "MessagingServicesUtils"
    }

    /**
     * Error dialog
     */
    var errorDialog: Dialog? = null

    /**
     * Checks of the device has necessary mobile services, such as google or HMS.
     *
     * @return True if such service is there.
     */
    fun checkPlayServices(): Boolean {
        // Only one service family is checked, chosen by Global.isHmsService.
        return if (Global.isHmsService()) checkHms() else checkGsm()
    }

    /**
     * Checks of device has Huawei services.
     */
    private fun checkHms(): Boolean {
        val hmsApiAvailability = HuaweiApiAvailability.getInstance()
        val resultCode = hmsApiAvailability.isHuaweiMobileServicesAvailable(context)

        // 0 means the services are available
        if (resultCode != 0) {
            if (hmsApiAvailability.isUserResolvableError(resultCode)) {
                // The context must be an Activity or null, otherwise this cast throws.
                errorDialog = hmsApiAvailability.getErrorDialog(context as Activity?,
                        resultCode, PLAY_SERVICES_RESOLUTION_REQUEST)
            } else {
                Log.i(LOG_TAG, "This hms device is not supported.")
            }

            // False is returned whether or not a dialog was built. The dialog is only stored here,
            // never shown.
            return false
        }

        return true
    }

    /**
     * Checks of device has Google services.
     */
    private fun checkGsm(): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(context)

        if (resultCode != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(resultCode)) {
                // A null context leaves errorDialog null instead of building a dialog.
                errorDialog = (context as Activity?)?.let {
                    googleApiAvailability.getErrorDialog(it,
                            resultCode, PLAY_SERVICES_RESOLUTION_REQUEST)
                }
            } else {
                Log.i(LOG_TAG, "This gms device is not supported.")
            }

            // errorDialog keeps its earlier value when the error cannot be resolved by the user.
            return false
        }

        return true
    }
}
