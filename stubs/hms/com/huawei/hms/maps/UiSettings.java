/*
 * Stand-in for Huawei Mobile Services com.huawei.hms.maps.UiSettings (no registry serves it).
 */
package com.huawei.hms.maps;

public class UiSettings {
    private boolean myLocationButtonEnabled;
    private boolean compassEnabled;
    private boolean zoomControlsEnabled;

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
