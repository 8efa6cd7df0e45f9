/*
 * Response model for OEM tokenization data, filled by Gson from the JSON keys named in the
 * SerializedName annotations. validate checks the required fields and returns the first problem as
 * a REMOTE_DATA_ERROR, or null when the data is acceptable. The token list and billing address are
 * not checked and may be null.
 */
package com.sybetra.mpp;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MppGetOemTokenizationDataResponseData implements Validatable {

    @SerializedName("paymentNetwork")
    private MppPaymentNetwork paymentNetwork;
    @SerializedName("tokens")
    private List<String> tokens;
    @SerializedName("lastFourDigits")
    private String lastFourDigits;
    @SerializedName("opaquePaymentCard")
    private String opaquePaymentCard;
    @SerializedName("billingAddress")
    private MppBillingAddress billingAddress;

    public MppBillingAddress getBillingAddress() {
        return billingAddress;
    }

    public String getLastFourDigits() {
        return lastFourDigits;
    }

    public String getOpaquePaymentCard() {
        return opaquePaymentCard;
    }

    public MppPaymentNetwork getPaymentNetwork() {
        return paymentNetwork;
    }

    public List<String> getTokensIdList() {
        return tokens;
    }

    @Override
    public MppError validate() {
        // The check order decides which error is reported. If both the opaque card and the last
        // four digits are missing, only the opaque card message is returned. TextUtils.isEmpty
        // treats null and "" alike.
        if (TextUtils.isEmpty(opaquePaymentCard)) {
            return new MppErrorImpl(MppErrorCode.REMOTE_DATA_ERROR, "Opaque Payment Card field is empty.");
        }
        if (TextUtils.isEmpty(lastFourDigits)) {
            return new MppErrorImpl(MppErrorCode.REMOTE_DATA_ERROR, "Last four digits field is empty.");
        }
        if (paymentNetwork == null) {
            return new MppErrorImpl(MppErrorCode.REMOTE_DATA_ERROR, "Payment network field is empty.");
        }
        return null;
    }
}
