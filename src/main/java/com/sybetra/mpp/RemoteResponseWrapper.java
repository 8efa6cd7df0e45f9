/*
 * Top-level shape of a server response: a raw data element left unparsed for each request subclass
 * to read into its own type, an error object that hasError tests, and a requestId set from the
 * trace ID header.
 */
package com.sybetra.mpp;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

class RemoteResponseWrapper {

    @SerializedName("data")
    private JsonElement data;

    @SerializedName("error")
    private RemoteErrorData error;

    private String requestId;

    JsonElement getData() {
        return data;
    }

    RemoteErrorData getError() {
        return error;
    }

    String getRequestId() {
        return requestId;
    }

    boolean hasError() {
        return error != null;
    }

    /**
     * Called after parsing, so it overwrites any value Gson may have set.
     */
    void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
