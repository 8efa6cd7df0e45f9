/*
 * Stand-in for Huawei Mobile Services com.huawei.hms.maps.model.Polyline (no registry serves it).
 */
package com.huawei.hms.maps.model;

public class Polyline {
    private final float width;
    private final int color;

    public Polyline(PolylineOptions options) {
        this.width = options.width;
        this.color = options.color;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public Object getTag() {
        return null;
    }
}
