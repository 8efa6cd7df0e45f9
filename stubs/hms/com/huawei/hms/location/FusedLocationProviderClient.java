/*
 * Stand-in for Huawei Mobile Services com.huawei.hms.location.FusedLocationProviderClient (no
 * registry serves it). Without HMS Core there is no fused provider: the tasks complete with no
 * last location, and no updates are ever delivered.
 */
package com.huawei.hms.location;

import android.location.Location;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;

public class FusedLocationProviderClient {

    public Task<Location> getLastLocation() {
        return Task.success(null);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        return Task.success(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        return Task.success(null);
    }
}
