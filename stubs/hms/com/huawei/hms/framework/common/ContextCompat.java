/*
 * Stand-in for Huawei Mobile Services com.huawei.hms.framework.common.ContextCompat (no registry
 * serves it): registers the receiver on the given context, as the framework call does.
 */
package com.huawei.hms.framework.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class ContextCompat {
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (context == null) {
            return null;
        }
        return context.registerReceiver(receiver, filter);
    }
}
