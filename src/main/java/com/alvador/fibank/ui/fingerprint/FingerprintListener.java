/*
 * Receives fingerprint progress as FingerprintStatus values and, on success, a decrypted string.
 */
package com.alvador.fibank.ui.fingerprint;

public interface FingerprintListener {
    void onFingerprintMessage(FingerprintStatus status);

    void onFingerprintSuccess(String decrypted);
}
