/*
 * Stand-in for Huawei Mobile Services com.huawei.hms.jos.JosApps (no registry serves it).
 */
package com.huawei.hms.jos;

import android.app.Activity;

public class JosApps {
    public static AppUpdateClient getAppUpdateClient(Activity activity) {
        return new AppUpdateClient();
    }
}
