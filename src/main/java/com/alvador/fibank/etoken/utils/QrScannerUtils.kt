/*
 * Picks which QR scanner activity to open and returns an Intent for it without starting it. The
 * Play-services scanner is used only when Google Play services report SUCCESS and the old-scanner
 * preference is off; otherwise the simple scanner is used.
 */
package com.alvador.fibank.etoken.utils

import android.content.Context
import android.content.Intent
import android.util.Log
import com.alvador.fibank.etoken.ui.capture.SimpleQrCodeScanner
import com.alvador.fibank.etoken.ui.capture.camera.VisionQrCodeScanner
import com.alvador.fibank.ui.fingerprint.utils.SharedPrefsUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

object QrScannerUtils {
    const val PERMISSION_DENIED = 101

    /**
     * Any status other than SUCCESS, such as services being missing or outdated, falls back to
     * SimpleQrCodeScanner.
     */
    fun getQrScanner(context: Context): Intent {
        val status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        Log.d("getQrScanner", "status $status")
        val oldScannerSelected = SharedPrefsUtils.isOldScannerSelected(context)

        return if (status == ConnectionResult.SUCCESS && !oldScannerSelected) {
            Log.d("getQrScanner", "VisionQrCodeScanner")
            Intent(context, VisionQrCodeScanner::class.java)
        } else {
            Log.d("getQrScanner", "SimpleQrCodeScanner")
            Intent(context, SimpleQrCodeScanner::class.java)
        }
    }
}
