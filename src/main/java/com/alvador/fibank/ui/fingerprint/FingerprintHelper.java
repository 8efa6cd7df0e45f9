/*
 * Declares the operations a fingerprint back end offers: checking whether fingerprints are usable,
 * preparing a cipher, storing a password or refresh token under an alias, starting and cancelling
 * authentication, and reading stored data back. Progress and results reach the caller through a
 * FingerprintListener passed to init, setPassword or setRefreshToken.
 */
package com.alvador.fibank.ui.fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

import java.io.UnsupportedEncodingException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public interface FingerprintHelper {

    void setMode(FingerprintHelperM.FingerpintMode mode) ;

    FingerprintManager.AuthenticationCallback getmCallback();

    boolean initCipher();

    boolean init(Context c, FingerprintListener fingerprintListener, boolean checkSystemFingerprints);

    boolean containsAlias(String s);

    void cancelFingerprint();

    void deleteAlias(String s);

    void setPassword(Context c, FingerprintListener fingerprintListener, String passwordValue) ;

    void setRefreshToken(Context context, FingerprintListener fingerprintListener, String refreshTokenValue);

    void startAuth(String p);

    /**
     * Declares the javax.crypto padding and block-size failures and the encoding failure, so every
     * caller must catch or rethrow them.
     */
    void readDataFromKeyStore() throws BadPaddingException, IllegalBlockSizeException, UnsupportedEncodingException;

    FingerprintState isFingerprintUsable(final Context c);
}
