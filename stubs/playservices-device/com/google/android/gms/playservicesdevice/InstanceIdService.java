// Stand-in for Google Play services' instance-id service as a phone has it: the com.google.android.gms app (a current
// version, holding com.google.android.c2dm.permission.SEND) whose service, bound by the action
// com.google.android.c2dm.intent.REGISTER, hands each app the push token of its sender over a Messenger, the same token
// again on each later request. Tests call install() before the app asks; token() tells what it handed out.
package com.google.android.gms.playservicesdevice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class InstanceIdService {
    private static final String GMS = "com.google.android.gms";
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();

    private InstanceIdService() {}

    /** Puts Play services with their instance-id service on the phone [app] runs on. */
    public static void install(Application app) {
        TOKENS.clear();
        PackageInfo gms = new PackageInfo();
        gms.packageName = GMS;
        gms.setLongVersionCode(244_337_038L);
        gms.applicationInfo = new ApplicationInfo();
        gms.applicationInfo.packageName = GMS;
        gms.requestedPermissions = new String[] {"com.google.android.c2dm.permission.SEND"};
        gms.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(app.getPackageManager()).installPackage(gms);
        Messenger service = new Messenger(new Handler(Looper.getMainLooper(), InstanceIdService::register));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.c2dm.intent.REGISTER").setPackage(GMS),
                new ComponentName(GMS, "com.google.android.gms.gcm.GcmService"), service.getBinder());
    }

    /** The token handed to the app [pkg] for [sender], or null while it hasn't asked. */
    public static String token(String pkg, String sender) {
        return TOKENS.get(pkg + "|" + sender + "|*");
    }

    /** A request (what 1, its id in arg1, the app's "pkg" and its "data"): the answer's "data" holds "registration_id". */
    private static boolean register(Message request) {
        Bundle data = request.getData().getBundle("data");
        String app = request.getData().getString("pkg");
        String token = TOKENS.computeIfAbsent(app + "|" + data.getString("sender") + "|" + data.getString("scope"), key -> {
            byte[] secret = new byte[105];
            new SecureRandom().nextBytes(secret);
            return data.getString("appid") + ":APA91b" + Base64.getUrlEncoder().withoutPadding().encodeToString(secret);
        });
        Bundle answer = new Bundle();
        answer.putString("registration_id", token);
        Message reply = Message.obtain();
        reply.arg1 = request.arg1;
        reply.getData().putBundle("data", answer);
        try {
            request.replyTo.send(reply);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }
}
