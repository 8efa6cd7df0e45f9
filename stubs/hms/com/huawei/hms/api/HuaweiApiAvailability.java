/*
 * Stand-in for Huawei Mobile Services com.huawei.hms.api.HuaweiApiAvailability (no registry
 * serves it). HMS Core is never installed here, so the services report SERVICE_MISSING, which the
 * user cannot resolve, and the app takes its Google path.
 */
package com.huawei.hms.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class HuaweiApiAvailability {
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return ConnectionResult.SERVICE_MISSING;
    }

    public boolean isUserResolvableError(int errorCode) {
        return false;
    }

    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        return null;
    }
}
