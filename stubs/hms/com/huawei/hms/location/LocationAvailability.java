/*
 * Stand-in for Huawei Mobile Services com.huawei.hms.location.LocationAvailability (no registry serves it).
 */
package com.huawei.hms.location;

public class LocationAvailability {
}
