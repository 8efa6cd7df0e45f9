/*
 * Stand-in for Huawei Mobile Services com.huawei.hms.jos.AppUpdateClient (no registry serves it).
 * Without AppGallery the check ends in a store error and gives no update info.
 */
package com.huawei.hms.jos;

import android.content.Context;

import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    /** The store could not be reached. */
    public static final int STORE_NOT_AVAILABLE = -1;

    public void checkAppUpdate(Context context, CheckUpdateCallBack callback) {
        callback.onUpdateStoreError(STORE_NOT_AVAILABLE);
    }
}
