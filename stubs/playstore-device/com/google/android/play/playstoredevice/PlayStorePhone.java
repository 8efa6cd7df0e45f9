// Stand-in for the Google Play Store app as installed on a phone (com.android.vending, which a test's phone doesn't
// hold): the in-app update service that the app's AppUpdateManager asks for the store's version. The store's side is
// the update library's own FakeAppUpdateManager: with versionInStore set, the store offers that version of the app;
// unset, none. A Robolectric shadow that tests name in @Config(shadows), with
// instrumentedPackages = ["com.google.android.play.core.appupdate"].
package com.google.android.play.playstoredevice;

import android.content.Context;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(AppUpdateManagerFactory.class)
public class PlayStorePhone {

    /** The version code of the app in the store; 0: the store has no newer version. */
    public static int versionInStore;

    @Implementation
    protected static AppUpdateManager create(Context context) {
        FakeAppUpdateManager store = new FakeAppUpdateManager(context);
        if (versionInStore > 0) store.setUpdateAvailable(versionInStore);
        return store;
    }

    @Resetter
    public static void reset() {
        versionInStore = 0;
    }
}
