/*
 * Stand-in for Huawei Mobile Services com.huawei.hms.push.HmsMessaging (no registry serves it).
 * Without HMS Core a topic subscription fails.
 */
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;

public class HmsMessaging {
    private static final HmsMessaging INSTANCE = new HmsMessaging();

    public static HmsMessaging getInstance(Context context) {
        return INSTANCE;
    }

    public Task<Void> subscribe(String topic) {
        return Task.failure(new IllegalStateException("HMS Core is not available"));
    }
}
