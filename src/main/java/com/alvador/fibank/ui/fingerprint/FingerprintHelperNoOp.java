/*
 * Implements FingerprintHelper with no behaviour, for use where fingerprint support is absent.
 * Every void method returns at once, and every query reports that nothing is available.
 */
package com.alvador.fibank.ui.fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

import java.io.UnsupportedEncodingException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public class FingerprintHelperNoOp implements FingerprintHelper {


    @Override
    public void setMode(FingerprintHelperM.FingerpintMode mode) {
    }

    @Override
    public FingerprintManager.AuthenticationCallback getmCallback() {
        // Callers must handle a null callback here rather than pass it on to the fingerprint
        // framework.
        return null;
    }

    @Override
    public boolean initCipher() {
        // False on every call, so code that waits for a prepared cipher never proceeds to
        // authentication.
        return false;
    }

    @Override
    public boolean init(Context c, FingerprintListener fingerprintListener, boolean checkSystemFingerprints) {
        // Ignores the listener, so no FingerprintStatus or success callback is ever delivered.
        return false;
    }

    @Override
    public boolean containsAlias(String s) {
        return false;
    }

    @Override
    public void cancelFingerprint() {
    }

    @Override
    public void deleteAlias(String s) {
    }

    @Override
    public void setRefreshToken(Context c, FingerprintListener listener, String refreshToken) {
    }

    @Override
    public void startAuth(String password) {
    }

    @Override
    public void readDataFromKeyStore() throws BadPaddingException, IllegalBlockSizeException, UnsupportedEncodingException {
    }

    @Override
    public FingerprintState isFingerprintUsable(final Context c) {
        // Always NOT_USABLE, whatever the device supports.
        return FingerprintState.NOT_USABLE;
    }

    @Override
    public void setPassword(Context c, FingerprintListener fingerprintListener, String passwordValue) {
    }

}
