// Stand-in for Google Play services as installed on a phone (the com.google.android.gms app, signed by Google, which
// a test's phone doesn't hold): the availability check every caller goes through reports them present and up to date.
// A Robolectric shadow, named in src/test/resources/robolectric.properties so every test's phone has it.
package com.google.android.gms.playservicesdevice;

import android.content.Context;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GooglePlayServicesUtilLight.class)
public class PlayServicesPhone {

    @Implementation
    protected static int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return ConnectionResult.SUCCESS;
    }
}
