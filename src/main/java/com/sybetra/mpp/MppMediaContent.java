/*
 * Gson model for one media asset. The type is read from the MIME strings named on the Type
 * constants, and the data is stored as base64 text.
 */
package com.sybetra.mpp;

import com.google.gson.annotations.SerializedName;

public class MppMediaContent {
    @SerializedName("type")
    private Type type;
    @SerializedName("data")
    private String data;
    @SerializedName("width")
    private int width;
    @SerializedName("height")
    private int height;

    public enum Type {
        @SerializedName("application/pdf")
        PDF,
        @SerializedName("image/png")
        PNG,
        @SerializedName("text/plain")
        PLAIN_TEXT,
        @SerializedName("text/html")
        HTML_TEXT,
        @SerializedName("image/svg+xml")
        SVG
    }


    public MppMediaContent() {
    }

    /**
     * Decodes the base64 text again on every call and builds the String with the platform default
     * charset. Null data returns null rather than an empty string.
     */
    public String getData() {
        return data != null ? new String(Base64Decoder.decode(data)) : null;
    }

    public int getHeight() {
        return height;
    }

    public Type getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }
}
