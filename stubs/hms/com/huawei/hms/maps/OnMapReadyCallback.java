/*
 * Stand-in for Huawei Mobile Services com.huawei.hms.maps.OnMapReadyCallback (no registry serves it).
 */
package com.huawei.hms.maps;

public interface OnMapReadyCallback {
    void onMapReady(HuaweiMap huaweiMap);
}
