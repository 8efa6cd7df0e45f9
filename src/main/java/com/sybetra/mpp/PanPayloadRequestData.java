/*
 * Request body that sends an encrypted card number as one nested payload of ciphertext, encrypted
 * key, initialization vector and key fingerprint, together with the token requestor and payment
 * app instance IDs.
 */
package com.sybetra.mpp;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

class PanPayloadRequestData extends RequestData<MppError> {

    @SerializedName("encryptedPayload")
    private EncryptedPanPayload encryptedPayload;

    @SerializedName("tokenRequestorId")
    private String tokenRequestorId;

    @SerializedName("paymentAppInstanceId")
    private String paymentAppInstanceId;

    PanPayloadRequestData(String encPan, String encKey, String initVector, String publicKeyFingerprint, String tokenRequestorId, String paymentAppInstanceId) {
        this.encryptedPayload = new EncryptedPanPayload(encPan, encKey, initVector, publicKeyFingerprint);
        this.tokenRequestorId = tokenRequestorId;
        this.paymentAppInstanceId = paymentAppInstanceId;
    }

    @Override
    MppError validate() {

        if (TextUtils.isEmpty(tokenRequestorId)) {
            return new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA, "Token Requestor Id is empty.");
        }

        if (encryptedPayload == null) {
            return new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA, "PAN payload is empty.");
        }

        // The token requestor ID is checked first, so its error comes before any payload error;
        // the payload's own validate decides the rest, and paymentAppInstanceId is never checked.
        return encryptedPayload.validate();
    }
}
