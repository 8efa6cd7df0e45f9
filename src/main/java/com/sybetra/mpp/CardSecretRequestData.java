/*
 * Request body pairing a card ID and card secret with a token requestor ID and a payment app
 * instance ID, serialized by Gson. validate reports the first rule that fails, or returns null
 * when all of them pass.
 */
package com.sybetra.mpp;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

class CardSecretRequestData extends RequestData<MppError> {

    @SerializedName("cardId")
    private String cardId;

    @SerializedName("cardSecret")
    private String cardSecret;

    @SerializedName("tokenRequestorId")
    private String tokenRequestorId;

    @SerializedName("paymentAppInstanceId")
    private String paymentAppInstanceId;

    CardSecretRequestData(String cardId, String cardSecret, String tokenRequestorId, String paymentAppInstanceId) {
        this.cardId = cardId;
        this.cardSecret = cardSecret;
        this.tokenRequestorId = tokenRequestorId;
        this.paymentAppInstanceId = paymentAppInstanceId;
    }

    @Override
    MppError validate() {

        // TextUtils.isEmpty treats null and "" alike, so both are rejected here and for the later
        // fields.
        if (TextUtils.isEmpty(cardId)){
            return new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA, "Card id is empty.");
        }

        int cardIdLenght = cardId.length();
        // Card ID and secret each allow 1 to 64 characters; a 65-character ID fails here before
        // the secret is looked at.
        if (cardIdLenght > 64) {
            return new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA, "Card Id is too long.");
        }

        if (TextUtils.isEmpty(cardSecret)) {
            return new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA, "Card secret is empty.");
        }

        int secretLenght = cardSecret.length();

        if (secretLenght > 64) {
            return new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA, "Card secret is too long.");
        }

        // paymentAppInstanceId is not checked, so it may be null or empty.
        if (TextUtils.isEmpty(tokenRequestorId)) {
            return new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA, "Token requestor Id is empty.");
        }

        return null;
    }
}
