/*
 * Stand-in for Huawei Mobile Services com.huawei.hms.maps.MapsInitializer (no registry serves it).
 */
package com.huawei.hms.maps;

public class MapsInitializer {
    private static String apiKey;

    public static void setApiKey(String key) {
        apiKey = key;
    }
}
