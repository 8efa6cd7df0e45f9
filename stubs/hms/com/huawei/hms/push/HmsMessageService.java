/*
 * Stand-in for Huawei Mobile Services com.huawei.hms.push.HmsMessageService (no registry serves
 * it). Without HMS Core nothing delivers messages or tokens; subclasses get the callbacks only if
 * something calls them.
 */
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
