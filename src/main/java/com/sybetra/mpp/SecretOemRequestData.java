/*
 * Builds the JSON body for an OEM tokenization request that identifies a card by its id and
 * secret, together with wallet, device and payment app instance ids. validate returns the first
 * failed check in field order, or null when all checks pass.
 */
package com.sybetra.mpp;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

class SecretOemRequestData extends RequestData<MppError> {

    @SerializedName("cardId")
    private String cardId;

    @SerializedName("cardSecret")
    private String cardSecret;

    @SerializedName("walletId")
    private String walletId;

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("paymentAppInstanceId")
    private String paymentAppInstanceId;

    SecretOemRequestData(String cardId, String cardSecret, String walletId, String deviceId, String paymentAppInstanceId) {
        this.cardId = cardId;
        this.cardSecret = cardSecret;
        // walletId and deviceId are never checked by validate and may be null.
        this.walletId = walletId;
        this.deviceId = deviceId;
        this.paymentAppInstanceId = paymentAppInstanceId;
    }

    @Override
    MppError validate() {
        if (TextUtils.isEmpty(cardId)) {
            return new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA, "Card id is empty.");
        }

        // Card id and secret must each be 1 to 64 characters and the instance id 1 to 48; e.g. a
        // 65-character card id fails here before the secret is checked.
        if (cardId.length() > 64) {
            return new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA, "Card Id is too long.");
        }

        if (TextUtils.isEmpty(cardSecret)) {
            return new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA, "Card secret is empty.");
        }

        if (cardSecret.length() > 64) {
            return new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA, "Card secret is too long.");
        }

        if (TextUtils.isEmpty(paymentAppInstanceId)) {
            return new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA, "Payment App Instance Id is empty.");
        }

        if (paymentAppInstanceId.length() > 48) {
            return new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA, "Payment App Instance Id is too long.");
        }

        return null;
    }
}
