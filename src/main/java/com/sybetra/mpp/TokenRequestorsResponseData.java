/*
 * Parsed list of token requestors from the server, checked after parsing so that one incomplete
 * entry fails the whole response.
 */
package com.sybetra.mpp;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

class TokenRequestorsResponseData implements Validatable {

    @SerializedName("tokenRequestors")
    private List<MppTokenRequestor> tokenRequestors;

    List<MppTokenRequestor> getTokenRequestors() {
        return tokenRequestors;
    }

    @Override
    public MppError validate() {
        // Null means the field was absent; an empty list passes, giving a success with no
        // requestors.
        if (tokenRequestors == null) {
            return new MppErrorImpl(MppErrorCode.REMOTE_DATA_ERROR, "Token Requestors array is null.");
        }

        // Each entry needs a non-empty ID, name and consumer-facing name and a non-null type; the
        // first entry and field that fails decides the error message.
        for (MppTokenRequestor requestor : tokenRequestors) {
            if (TextUtils.isEmpty(requestor.getTokenRequestorId())) {
                return new MppErrorImpl(MppErrorCode.REMOTE_DATA_ERROR, "Token Requestor Id value is empty.");
            }

            if (TextUtils.isEmpty(requestor.getName())) {
                return new MppErrorImpl(MppErrorCode.REMOTE_DATA_ERROR, "Token Requestor name is empty.");
            }

            if (requestor.getTokenRequestorType() == null) {
                return new MppErrorImpl(MppErrorCode.REMOTE_DATA_ERROR, "Token Requestor type is empty.");
            }

            if (TextUtils.isEmpty(requestor.getConsumerFacingEntityName())) {
                return new MppErrorImpl(MppErrorCode.REMOTE_DATA_ERROR, "Token Requestor Consumer Facing Entity Name is empty.");
            }
        }

        return null;
    }
}
