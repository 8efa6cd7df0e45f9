/*
 * Stand-in for Huawei Mobile Services com.huawei.hms.api.ConnectionResult (no registry serves it).
 * Results carry no resolution: there is no HMS Core to resolve them with.
 */
package com.huawei.hms.api;

import android.app.Activity;
import android.content.IntentSender;

public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean hasResolution() {
        return false;
    }

    public void startResolutionForResult(Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        throw new IntentSender.SendIntentException("HMS Core is not available");
    }
}
