/*
 * Stand-in for Huawei Mobile Services com.huawei.hms.maps.model.LatLng (no registry serves it).
 */
package com.huawei.hms.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
