/*
 * Response model for a tokenization receipt, filled by Gson. validate requires a non-empty receipt
 * and a non-null push-method list. It returns a REMOTE_DATA_ERROR for the first failure, or null.
 */
package com.sybetra.mpp;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MppGetTokenizationReceiptResponseData implements Validatable {
    @SerializedName("receipt")
    private String receipt;

    @SerializedName("availablePushMethods")
    private List<MppAvailablePushMethod> availablePushMethods;


    public List<MppAvailablePushMethod> getAvailablePushMethods() {
        return availablePushMethods;
    }

    public String getPushAccountReceipt() {
        return receipt;
    }

    @Override
    public MppError validate() {
        if (TextUtils.isEmpty(receipt)) {
            return new MppErrorImpl(MppErrorCode.REMOTE_DATA_ERROR, "Receipt is empty.");
        }
        // Only null is rejected here, so an empty list passes validation.
        if (availablePushMethods == null) {
            return new MppErrorImpl(MppErrorCode.REMOTE_DATA_ERROR, "Available push methods array is empty.");
        }
        return null;
    }
}
