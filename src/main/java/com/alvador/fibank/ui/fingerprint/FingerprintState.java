/*
 * Readiness results that isFingerprintUsable reports for a device.
 */
package com.alvador.fibank.ui.fingerprint;

public enum FingerprintState {

    REGISTERED,
    NOT_REGISTERED,
    NOT_ENABLED_IN_SETTINGS,
    NOT_REGISTERED_IN_SETTINGS,
    NOT_USABLE,
    USABLE

}
