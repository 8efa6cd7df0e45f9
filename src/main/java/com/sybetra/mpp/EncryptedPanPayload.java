package com.sybetra.mpp;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * Encrypted PAN as sent in a tokenization receipt request.
 */
class EncryptedPanPayload {

    @SerializedName("encryptedData")
    private String encryptedData;

    @SerializedName("encryptedKey")
    private String encryptedKey;

    @SerializedName("iv")
    private String initialVector;

    @SerializedName("publicKeyFingerprint")
    private String publicKeyFingerprint;

    EncryptedPanPayload(String encryptedData, String encryptedKey, String initialVector, String publicKeyFingerprint) {
        this.encryptedData = encryptedData;
        this.encryptedKey = encryptedKey;
        this.initialVector = initialVector;
        this.publicKeyFingerprint = publicKeyFingerprint;
    }

    /**
     * Returns the first empty field's 505 error, or null.
     */
    MppError validate() {
        if (TextUtils.isEmpty(encryptedData)) {
            return new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA, "Encrypted card data is empty.");
        }

        if (TextUtils.isEmpty(encryptedKey)) {
            return new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA, "Encrypted key is empty.");
        }

        if (TextUtils.isEmpty(initialVector)) {
            return new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA, "Initial vector is empty.");
        }

        if (TextUtils.isEmpty(publicKeyFingerprint)) {
            return new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA, "Public key fingerprint is empty.");
        }

        return null;
    }
}
