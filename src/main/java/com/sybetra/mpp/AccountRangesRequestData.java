/*
 * Request body carrying a list of account ranges, serialized by Gson under "accountRanges", with a
 * check that rejects a missing or empty list.
 */
package com.sybetra.mpp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

class AccountRangesRequestData extends RequestData<MppError> {

    @SerializedName("accountRanges")
    private List<String> accountRanges;

    AccountRangesRequestData(List<String> accountRanges) {
        this.accountRanges = accountRanges;
    }

    @Override
    MppError validate() {

        // Only the list itself is checked, so entries such as empty strings still pass.
        if (accountRanges == null || accountRanges.isEmpty()) {
            return new MppErrorImpl(MppErrorCode.INCORRECT_INPUT_DATA);
        }

        return null;
    }
}
