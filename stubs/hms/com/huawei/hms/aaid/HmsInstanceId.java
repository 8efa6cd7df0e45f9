/*
 * Stand-in for Huawei Mobile Services com.huawei.hms.aaid.HmsInstanceId (no registry serves it).
 * Without HMS Core no push token can be had: getToken throws.
 */
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {
    private static final HmsInstanceId INSTANCE = new HmsInstanceId();

    public static HmsInstanceId getInstance(Context context) {
        return INSTANCE;
    }

    public String getToken(String appId, String scope) {
        throw new IllegalStateException("HMS Core is not available");
    }
}
