/*
 * Response model for the token lookup, filled by Gson. validate requires a payment network and
 * non-empty last four digits, and returns the first failure as a REMOTE_DATA_ERROR, or null. The
 * token id list is not validated and may be null.
 */
package com.sybetra.mpp;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MppGetTokensResponseData implements Validatable {
    @SerializedName("paymentNetwork")
    private MppPaymentNetwork paymentNetwork;
    @SerializedName("lastFourDigits")
    private String lastFourDigits;
    @SerializedName("tokens")
    private List<String> tokens;

    public String getLastFourDigits() {
        return lastFourDigits;
    }

    public MppPaymentNetwork getPaymentNetwork() {
        return paymentNetwork;
    }

    public List<String> getTokensIdList() {
        return tokens;
    }

    @Override
    public MppError validate() {
        // The payment network is checked before the last four digits, so when both are missing
        // only the network message is reported.
        if (paymentNetwork == null) {
            return new MppErrorImpl(MppErrorCode.REMOTE_DATA_ERROR, "Payment network field is empty.");
        }
        if (TextUtils.isEmpty(lastFourDigits)) {
            return new MppErrorImpl(MppErrorCode.REMOTE_DATA_ERROR, "Last four digits field is empty.");
        }
        return null;
    }
}
