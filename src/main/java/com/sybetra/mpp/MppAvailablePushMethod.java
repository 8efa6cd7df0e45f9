package com.sybetra.mpp;

import com.google.gson.annotations.SerializedName;

/**
 * A way to send the push account receipt to a token requestor, parsed by Gson.
 */
public class MppAvailablePushMethod {

    @SerializedName("type")
    private String type;
    @SerializedName("uri")
    private String uri;

    public String getType() {
        return type;
    }

    public String getUri() {
        return uri;
    }
}
