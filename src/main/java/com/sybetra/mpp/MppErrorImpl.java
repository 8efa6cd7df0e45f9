/*
 * Immutable MppError value holding an error code, an optional extra message, a trace ID and a
 * Google Pay error code; the shorter constructors set the missing parts to null and 0. The name
 * and base description come from MppErrorCode, and the extra message is added after the
 * description.
 */
package com.sybetra.mpp;

import android.text.TextUtils;

class MppErrorImpl implements MppError {

    private final int code;
    private final String message;
    private final String traceId;
    private final int googleApiErrorCode;

    MppErrorImpl(int code) {
        this(code, null);
    }

    MppErrorImpl(int code, String message) {
        this(code, message, null);
    }

    MppErrorImpl(int code, String message, String traceId) {
        this(code, message, traceId, 0);
    }

    MppErrorImpl(int code, String message, String traceId, int googleApiErrorCode) {
        this.code = code;
        this.message = message;
        this.traceId = traceId;
        this.googleApiErrorCode = googleApiErrorCode;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public int getGoogleApiErrorCode() {return googleApiErrorCode;}

    @Override
    public String getName() {
        return MppErrorCode.getName(code);
    }

    @Override
    public String getMessage() {
        // For description "D" and message "M" the result is "D M"; with an empty description it is
        // just "M", and with no message just "D".
        String result = MppErrorCode.getDescription(code);
        if (!TextUtils.isEmpty(message)) {
            if (result.length() > 0) {
                result = result + " " + message;
            } else {
                result = message;
            }
        }

        return result;
    }

    @Override
    public String getTraceId() {
        return traceId;
    }

    @Override
    public String toString() {
        return "MppError[\n\tcode: " + getName() + "(" + code + ")\n\tmessage: " + getMessage() + "\n\ttraceId: " + traceId + "\n\tGoogle Pay error code: " + googleApiErrorCode + "\n]";
    }
}
