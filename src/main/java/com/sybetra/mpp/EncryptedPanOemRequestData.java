/*
 * Builds the request body for an OEM tokenization call that carries an encrypted PAN. The
 * constructor wraps the four encryption strings into a nested EncryptedCardData. validate checks
 * this object's own fields first and then delegates to the payload's checks.
 */
package com.sybetra.mpp;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

class EncryptedPanOemRequestData extends RequestData<MppError> {

    @SerializedName("encryptedPayload")
    private EncryptedCardData encryptedPayload;

    @SerializedName("walletId")
    private String walletId;

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("paymentAppInstanceId")
    private String paymentAppInstanceId;

    EncryptedPanOemRequestData(String encryptedData, String publicKeyFingerprint, String encryptedKey, String initialVector, String walletId, String deviceId, String paymentAppInstanceId) {
        this.encryptedPayload = new EncryptedCardData(encryptedData, publicKeyFingerprint, encryptedKey, initialVector);
        this.walletId = walletId;
        this.deviceId = deviceId;
        this.paymentAppInstanceId = paymentAppInstanceId;
    }

    @Override
    MppError validate() {
        if (encryptedPayload == null) {
            return new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA, "PAN payload is empty.");
        }

        if (TextUtils.isEmpty(paymentAppInstanceId)) {
            return new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA, "Payment App Instance Id is empty.");
        }

        // The instance id must be 1 to 48 characters long; walletId and deviceId are not checked
        // and may be null.
        if (paymentAppInstanceId.length() > 48) {
            return new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA, "Payment App Instance Id is too long.");
        }

        // Reached only after the outer checks pass, so an empty instance id is reported before any
        // empty payload field.
        return encryptedPayload.validate();
    }
}
