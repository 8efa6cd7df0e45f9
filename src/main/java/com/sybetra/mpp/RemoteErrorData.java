/*
 * Error object of a server response, filled by Gson; a code string that matches no
 * MppRemoteErrorCode constant becomes null, which RemoteErrorMapper maps to INTERNAL_SERVER_ERROR.
 */
package com.sybetra.mpp;

import com.google.gson.annotations.SerializedName;

class RemoteErrorData {

    @SerializedName("code")
    private MppRemoteErrorCode code;

    @SerializedName("description")
    private String description;

    @SerializedName("fieldErrors")
    private FieldError[] fieldErrors;

    MppRemoteErrorCode getCode() {
        return code;
    }

    String getDescription() {
        return description;
    }

    FieldError[] getFieldErrors() {
        return fieldErrors;
    }
}
