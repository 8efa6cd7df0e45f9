package com.sybetra.mpp;

import com.google.gson.annotations.SerializedName;

/**
 * One rejected request field in a validation error from the server.
 */
class FieldError {

    @SerializedName("field")
    private String field;

    @SerializedName("message")
    private String message;

    String getField() {
        return field;
    }

    String getMessage() {
        return message;
    }
}
