/*
 * toCdCvmType returns null for null or empty input. Any other string goes through valueOf, which
 * throws IllegalArgumentException on an unmatched name.
 */
package com.sybetra.mtp;

import android.text.TextUtils;

/**
 * Defines the CD-CVM type values used in MTP.
 */
public enum CdCvmType {
    NO_CDCVM,
    FINGERPRINT_FRAGMENT,
    DEVICE_UNLOCK,
    MOBILE_PIN_WALLET,
    MOBILE_PIN_CARD;

    static CdCvmType toCdCvmType(String cdCvmName) {
        if (!TextUtils.isEmpty(cdCvmName)) {
            return CdCvmType.valueOf(cdCvmName);
        } else {
            return null;
        }
    }
}
