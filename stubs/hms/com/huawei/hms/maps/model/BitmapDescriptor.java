/*
 * Stand-in for Huawei Mobile Services com.huawei.hms.maps.model.BitmapDescriptor (no registry serves it).
 */
package com.huawei.hms.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    final float hue;
    final Bitmap bitmap;

    BitmapDescriptor(float hue, Bitmap bitmap) {
        this.hue = hue;
        this.bitmap = bitmap;
    }
}
