/*
 * Stand-in for Huawei AppGallery Connect com.huawei.agconnect.config.AGConnectServicesConfig (no
 * registry serves it). The app ships no agconnect-services.json, so every key is absent (null).
 */
package com.huawei.agconnect.config;

import android.content.Context;

public class AGConnectServicesConfig {
    private static final AGConnectServicesConfig INSTANCE = new AGConnectServicesConfig();

    public static AGConnectServicesConfig fromContext(Context context) {
        return INSTANCE;
    }

    public String getString(String path) {
        return null;
    }
}
