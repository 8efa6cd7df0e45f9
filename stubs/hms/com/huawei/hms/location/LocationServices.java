/*
 * Stand-in for Huawei Mobile Services com.huawei.hms.location.LocationServices (no registry serves it).
 */
package com.huawei.hms.location;

import android.content.Context;

public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient();
    }
}
