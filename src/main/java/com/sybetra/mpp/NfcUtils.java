/*
 * Static device checks: whether a debugger is connected, whether a given component is the default
 * NFC service for the payment category, and whether host card emulation is available as a system
 * feature.
 */
package com.sybetra.mpp;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.cardemulation.CardEmulation;
import android.os.Debug;

final class NfcUtils {

    static boolean isDebuggerAttached() {
        return Debug.isDebuggerConnected();
    }

    static boolean isDefaultPaymentService(Context context, ComponentName componentName) {
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);

        // Devices without an NFC adapter report false rather than failing the card emulation
        // lookup.
        if (nfcAdapter != null) {
            return CardEmulation.getInstance(nfcAdapter).isDefaultServiceForCategory(componentName, CardEmulation.CATEGORY_PAYMENT);
        }

        return false;
    }

    /**
     * Check whether the device has NFC card emulation capabilities.
     */
    static boolean isHceSupported(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION);
    }


}
