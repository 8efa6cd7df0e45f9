package com.sybetra.mpp;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * Token lookup for a card named by an encrypted PAN.
 */
class EncryptedPanTokensRequestData extends RequestData<MppError> {

    @SerializedName("encryptedPayload")
    private EncryptedCardData encryptedPayload;

    @SerializedName("walletId")
    private String walletId;

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("paymentAppInstanceId")
    private String paymentAppInstanceId;

    EncryptedPanTokensRequestData(String encryptedData, String publicKeyFingerprint, String encryptedKey, String initialVector, String walletId, String deviceId, String paymentAppInstanceId) {
        this.encryptedPayload = new EncryptedCardData(encryptedData, publicKeyFingerprint, encryptedKey, initialVector);
        this.walletId = walletId;
        this.deviceId = deviceId;
        this.paymentAppInstanceId = paymentAppInstanceId;
    }

    @Override
    MppError validate() {
        if (TextUtils.isEmpty(paymentAppInstanceId)) {
            return new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA, "Payment App Instance Id is empty.");
        }

        return encryptedPayload.validate();
    }
}
