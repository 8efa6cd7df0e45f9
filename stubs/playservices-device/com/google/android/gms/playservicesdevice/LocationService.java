// Stand-in for Google Play services' location service as a phone has it (the fused location provider that
// LocationServices.API clients connect to): bound by its START action, its broker hands the client the service, so the
// client connects. The phone has no location fix to give: the app asks for none without the location permission.
// AppDriver installs it on each test's phone.
package com.google.android.gms.playservicesdevice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.IGmsCallbacks;
import com.google.android.gms.common.internal.IGmsServiceBroker;

public final class LocationService {
    private static final String GMS = "com.google.android.gms";

    private LocationService() {}

    /** Puts Play services' location service on the phone [app] runs on. */
    public static void install(Application app) {
        Binder service = new Binder("com.google.android.gms.location.internal.IGoogleLocationManagerService");
        Binder broker = new Binder();
        broker.attachInterface(new IGmsServiceBroker() {
            @Override
            public void getService(IGmsCallbacks callbacks, GetServiceRequest request) throws RemoteException {
                callbacks.onPostInitComplete(ConnectionResult.SUCCESS, service, null);
            }

            @Override
            public IBinder asBinder() {
                return broker;
            }
        }, IGmsServiceBroker.class.getName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.location.internal.GoogleLocationManagerService.START").setPackage(GMS),
                new ComponentName(GMS, "com.google.android.location.internal.GoogleLocationManagerService"), broker);
    }
}
