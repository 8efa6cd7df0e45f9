// Stand-in for the Google map renderer behind com.google.android.gms.maps.SupportMapFragment (Play services' map module,
// which a test can't load): the same ready map as PhoneMap gives a MapView.
// A Robolectric shadow; tests name it in @Config(shadows) with instrumentedPackages "com.google.android.gms.maps".
package com.google.android.gms.mapsdevice

import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(SupportMapFragment::class)
class PhoneMapFragment {

    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) = PhoneMap().getMapAsync(callback)
}
