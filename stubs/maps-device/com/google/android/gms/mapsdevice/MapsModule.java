// Stand-in for Play services' maps module on the test phone: Play services are there (PlayServicesPhone), but the map
// renderer they load into the app by its remote context can't load here, so loading it fails as it does on a phone
// without the module, and map views stay empty (PhoneMap gives a ready map where a test names it).
// A Robolectric shadow, named in src/test/resources/robolectric.properties with PlayServicesPhone.
package com.google.android.gms.mapsdevice;

import android.content.Context;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.internal.zzca;
import com.google.android.gms.maps.internal.zzf;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(zzca.class)
public class MapsModule {

    @Implementation
    protected static zzf zza(Context context, MapsInitializer.Renderer renderer) throws GooglePlayServicesNotAvailableException {
        throw new GooglePlayServicesNotAvailableException(ConnectionResult.SERVICE_MISSING);
    }
}
