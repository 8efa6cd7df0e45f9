/*
 * Stand-in for Huawei Mobile Services com.huawei.hms.maps.internal.IOnLocationChangeListener (no
 * registry serves it).
 */
package com.huawei.hms.maps.internal;

import android.location.Location;
import android.os.IInterface;

public interface IOnLocationChangeListener extends IInterface {
    void onLocationChange(Location location);
}
