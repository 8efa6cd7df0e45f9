package com.alvador.fibank.ui.map;

import android.location.Location;

import com.google.android.gms.location.LocationRequest;

/**
 * A device location source, Google's or Huawei's. Its owner forwards its lifecycle calls to it;
 * the readers return the last known fix.
 */
public interface ILocationService {

    void setRequest(LocationRequest request);

    void setRequest(com.huawei.hms.location.LocationRequest request);

    boolean hasLocation();

    double getLat();

    double getLong();

    Location getLocation();

    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
