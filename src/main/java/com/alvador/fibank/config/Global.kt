package com.alvador.fibank.config

import com.alvador.fibank.FibApplication
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability

/**
 * App-wide constants and the choice between Google and Huawei mobile services.
 */
object Global {
    /** The bank's token app, which signs transactions and takes QR registrations. */
    const val TOKEN_APP_PACKAGE = "com.synergygfs.etoken.fibank"
    const val TOKEN_REGISTER_ACTION = "com.synergygfs.etoken.fibank.registerToken"

    /** File (in the app's files) holding the currency codes of the NFC payments. */
    const val CCY_FILE_NAME = "ccy_codes"

    const val IS_DEMO_USER = false

    /**
     * Huawei services are used only on a device that has them (0 means available) and lacks Google
     * Play services.
     */
    @JvmStatic
    fun isHmsService(): Boolean {
        val context = FibApplication.getAppContext()
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS &&
            HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == 0
    }
}
