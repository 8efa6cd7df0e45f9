/*
 * Carries the four string parts of an encrypted card payload, which Gson serializes under the JSON
 * names in the annotations, and checks that none of them is missing.
 */
package com.sybetra.mpp;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

class EncryptedCardData {

    @SerializedName("encryptedData")
    private String encryptedData;

    @SerializedName("publicKeyFingerprint")
    private String publicKeyFingerprint;

    @SerializedName("encryptedKey")
    private String encryptedKey;

    @SerializedName("iv")
    private String initialVector;

    EncryptedCardData(String encryptedData, String publicKeyFingerprint, String encryptedKey, String initialVector) {
        this.encryptedData = encryptedData;
        this.publicKeyFingerprint = publicKeyFingerprint;
        this.encryptedKey = encryptedKey;
        this.initialVector = initialVector;
    }

    /**
     * Checks the fields in declaration order and returns an error for the first one that is null
     * or empty, so each call reports one problem only; null means all four are present.
     */
    MppError validate() {
        if (TextUtils.isEmpty(encryptedData)) {
            return new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA, "Encrypted card data is empty.");
        }

        if (TextUtils.isEmpty(publicKeyFingerprint)) {
            return new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA, "Public key fingerprint is empty.");
        }

        if (TextUtils.isEmpty(encryptedKey)) {
            return new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA, "Encrypted key is empty.");
        }

        if (TextUtils.isEmpty(initialVector)) {
            return new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA, "Initial vector is empty.");
        }

        return null;
    }
}
