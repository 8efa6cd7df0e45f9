/*
 * Stand-in for Huawei Mobile Services com.huawei.hms.maps.model.BitmapDescriptorFactory (no
 * registry serves it).
 */
package com.huawei.hms.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue, null);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(0f, bitmap);
    }
}
