/*
 * Stand-in for Huawei Mobile Services com.huawei.hms.location.LocationCallback (no registry serves it).
 */
package com.huawei.hms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }

    public void onLocationAvailability(LocationAvailability locationAvailability) {
    }
}
