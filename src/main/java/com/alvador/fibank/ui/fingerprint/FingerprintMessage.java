/*
 * Kinds of fingerprint events carried inside a FingerprintStatus.
 */
package com.alvador.fibank.ui.fingerprint;

public enum FingerprintMessage {
    AUTHENTICATION_ERROR,

    AUTHENTICATION_HELP,

    AUTHENTICATION_FAILED,

    AUTHENTICATION_SUCCEEDED,

    NEW_FINGER_ENROLLED
}
