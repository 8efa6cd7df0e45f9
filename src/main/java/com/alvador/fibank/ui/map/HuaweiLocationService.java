/*
 * Supplies device location through the Huawei Mobile Services fused provider, driven by the host's
 * lifecycle calls. onCreate asks for fine location permission when neither location permission is
 * held. onStart connects the HuaweiApiClient, whose onConnected callback starts periodic updates,
 * and onStop removes the updates and disconnects. Fixes arrive in HuaweiLocationCallback, which
 * caches the latest one in mLastLocation and forwards it to the HuaweiLocationCallbacks listener;
 * getLat, getLong and getLocation read that cache. The GPS prompt and permission-rationale dialogs
 * go through the given FragmentManager, and a rationale request that arrives while paused waits
 * until onResume.
 */
package com.alvador.fibank.ui.map;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import com.alvador.fibank.R;
import com.alvador.fibank.permissions.OnPermissionsResponseListener;
import com.alvador.fibank.permissions.PermissionsProvider;
import com.alvador.fibank.ui.dlg.AlertDialogFragment;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.Api;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.LocationAvailability;
import com.huawei.hms.location.LocationCallback;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.location.LocationResult;
import com.huawei.hms.location.LocationServices;
import com.huawei.hms.maps.internal.IOnLocationChangeListener;

public class HuaweiLocationService extends BaseLocationService implements IOnLocationChangeListener,  HuaweiApiClient.ConnectionCallbacks,
        HuaweiApiClient.OnConnectionFailedListener, GpsStatus.Listener, OnPermissionsResponseListener {

    private static final String LOG_TAG = HuaweiLocationService.class.getSimpleName();
    /**
     * Latest known fix. It stays null until the last-location lookup or an update delivers one,
     * and hasLocation, getLat, getLong and getLocation all read it.
     */
    private Location mLastLocation;
    /**
     * A single instance, so removeLocationUpdates in stopPeriodicUpdates unregisters the same
     * callback that startPeriodicUpdates registered.
     */
    private final LocationCallback locationCallback;
    /**
     * Returned by getLat and getLong when there is no fix or no permission; callers use
     * hasLocation to tell it apart from a real 0.0 coordinate.
     */
    public static final double LOC_NOT_AVAILABLE_VALUE = 0.0;
    /**
     * Set once showPromptDialog has run, so the GPS prompt is offered at most once per instance.
     */
    private boolean isPromptDialogAlreadyShown;
    /**
     * True between onResume and onPause; decides whether a rationale dialog is shown now or
     * deferred.
     */
    private boolean isActive;

    private PermissionsProvider permissionsProvider;
    /**
     * Set when a rationale is requested while inactive; onResume clears it and then shows the
     * dialog.
     */
    private boolean showPermissionRationale;

    public static final String PERMISSION_RATIONALE_TAG = "prmsn_rtnl";
    public static final String ALERT_DIALOG_TAG = "alert_dlg";

    private boolean isPermissionRationaleShown;
    private FragmentManager fragmentManager;

    /**
     * Default request with a 60000 ms interval (1000 * 60), a 30000 ms fastest interval (1000 *
     * 30) and high accuracy; setRequest replaces it.
     */
    private LocationRequest request = LocationRequest.create().
            setInterval(LocationUtils.UPDATE_INTERVAL_IN_MILLISECONDS).
            setFastestInterval(LocationUtils.FAST_INTERVAL_CEILING_IN_MILLISECONDS).
            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

    private Context context;


    private HuaweiLocationCallbacks callbacks;
    private HuaweiApiClient locationClient;

    /**
     * Builds the API client but does not connect it. The service itself receives the connection
     * success and failure callbacks, and onStart performs the connect.
     */
    public HuaweiLocationService(Context context, HuaweiLocationCallbacks listener,
                                 PermissionsProvider permissionsProvider, FragmentManager fragmentManager) {
        this.context = context;
        this.callbacks = listener;

        locationCallback = new HuaweiLocationCallback();
        this.permissionsProvider = permissionsProvider;

        this.fragmentManager = fragmentManager;
        Api api = new Api<>("LocationServices.API");

        locationClient = new HuaweiApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(api)
                .build();
    }

    /**
     * Replaces the request and asks for updates with it at once. This takes effect only when the
     * client is connected and a location permission is held, because startPeriodicUpdates checks
     * both.
     */
    @Override
    public void setRequest(LocationRequest request) {
        this.request = request;
        startPeriodicUpdates();
    }

    /**
     * Reached after the permission request from onCreate succeeds; it starts updates if the client
     * is already connected, and otherwise onConnected does.
     */
    @Override
    public void onPermissionsGranted(String[] permissions) {
        startPeriodicUpdates();
    }

    @Override
    public void onPermissionsNotGranted(String[] permissions) {
        this.callbacks.onCancelPermissions(permissions);
    }

    @Override
    public void onPermissionsRationaleRequired(String[] permissions) {
        if (isActive) {
            showPermissionRationaleDialog();
        } else {
            showPermissionRationale = true;
        }
    }

    /**
     * mLastLocation is set by getLocation's last-location lookup and by fixes delivered through
     * the periodic updates.
     */
    @Override
    public boolean hasLocation() {
        // All three must hold: a connected client, fine or coarse permission, and a cached fix.
        return  locationClient.isConnected() &&
                (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) &&
                mLastLocation != null;
    }

    @Override
    public double getLat() {
        // Returns LOC_NOT_AVAILABLE_VALUE when neither fine nor coarse permission is granted, or
        // when hasLocation finds no connection or no fix.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return LOC_NOT_AVAILABLE_VALUE;
        }

        if (!hasLocation()) {
            return LOC_NOT_AVAILABLE_VALUE;
        }

        return mLastLocation.getLatitude();
    }

    @Override
    public double getLong() {
        // Same checks as getLat, reading the longitude instead.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return LOC_NOT_AVAILABLE_VALUE;
        }

        if (!hasLocation()) {
            return LOC_NOT_AVAILABLE_VALUE;
        }

        return mLastLocation.getLongitude();
    }

    @Override
    public Location getLocation() {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        // Get the last location
        final Task<android.location.Location> lastLastLocationTask =
                LocationServices.getFusedLocationProviderClient(context).getLastLocation();

        // The lookup completes asynchronously, and its success handler stores the fix for later
        // reads. The value returned below is whatever was cached before this call, possibly null.
        lastLastLocationTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.d(LOG_TAG, String.valueOf(e.getLocalizedMessage()));
            }
        }).addOnSuccessListener(new OnSuccessListener<android.location.Location>() {
            @Override
            public void onSuccess(android.location.Location location) {
                mLastLocation = location;
            }
        });

        // The LocationManager is taken from the application context.
        LocationManager locationManager =
                (LocationManager) context.getApplicationContext()
                        .getSystemService(Context.LOCATION_SERVICE);

        // The settings prompt is offered only when the GPS provider is off and no fix is cached.
        // With GPS off but a cached fix, the cached fix is returned.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && mLastLocation == null) {
            showPromptDialog();
            return null;
        }

        return mLastLocation;
    }

    @Override
    public void onCreate() {
        // When neither fine nor coarse permission is held, this asks only for fine location, with
        // this service as the listener for the response.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            permissionsProvider.requestPermissions(new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, this, false);
        }
    }

    @Override
    public void onStart() {
        // Skips connecting while a connection is in progress or already open, so a repeated
        // onStart does not reconnect. The cast requires the context to be an Activity.
        if (!locationClient.isConnecting() && !locationClient.isConnected()) {
            locationClient.connect((Activity) context);
        }
    }

    @Override
    public void onResume() {
        isActive = true;
        // Every resume asks the listener to refresh its display.
        callbacks.onRefresh();

        // Shows a rationale that was requested while the service was paused.
        if (showPermissionRationale) {
            showPermissionRationale = false;
            showPermissionRationaleDialog();
        }
    }

    @Override
    public void onPause() {
        isActive = false;
    }

    @Override
    public void onStop() {
        // Updates are removed before disconnecting because stopPeriodicUpdates acts only while the
        // client is still connected.
        stopPeriodicUpdates();

        locationClient.disconnect();
    }

    @Override
    public void onDestroy() {
        // Drops the context, provider, listener and fragment manager and unregisters from the
        // client. No other method should run afterwards, since most of them dereference these
        // fields.
        context = null;
        permissionsProvider = null;
        callbacks = null;
        fragmentManager = null;
        locationClient.removeConnectionFailureListener(this);
        locationClient.removeConnectionSuccessListener(this);
        locationClient = null;
    }

    @Override
    public void onConnected() {
        // Second trigger for updates besides permission grants; whichever of the two comes last
        // finds both conditions met.
        startPeriodicUpdates();
    }

    @Override
    public void onConnectionSuspended(int status) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // callbacks is null after onDestroy, hence the check.
        if (null != callbacks) {
            callbacks.onConnectionFailed(connectionResult);
        }
    }

    /**
     * Unlike HuaweiLocationCallback, this forwards the location without updating mLastLocation.
     */
    @Override
    public void onLocationChange(Location hwLoc) {
        if (null != callbacks) {
            callbacks.onLocationChanged(hwLoc);
        }
    }

    /**
     * Registers locationCallback with the current request only when connected and holding a
     * location permission; otherwise nothing happens until onConnected or onPermissionsGranted
     * calls again. Results are delivered on the calling thread's looper, and the request outcome
     * is only logged.
     */
    private void startPeriodicUpdates() {
        if (locationClient.isConnected() && (ActivityCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED)) {

            FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(context);
            client.requestLocationUpdates(request, locationCallback, Looper.myLooper())
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.d(LOG_TAG, "Failed to request location");
                    }
                }).addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    Log.d(LOG_TAG, "Requested location successfully.");
                }
            });
        }
    }

    /**
     * Unregisters locationCallback, but only while the client is connected.
     */
    private void stopPeriodicUpdates() {
        if (locationClient.isConnected()) {
            FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(context);
            client.removeLocationUpdates(locationCallback);
        }
    }

    /**
     * Receives the periodic fixes requested in startPeriodicUpdates.
     */
    public class HuaweiLocationCallback extends LocationCallback {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            // Only non-null fixes are cached, but the listener is called even when the last
            // location is null.
            if (null != locationResult.getLastLocation()) {
                mLastLocation = locationResult.getLastLocation();
            }
            if (null != callbacks) {
                callbacks.onLocationChanged(locationResult.getLastLocation());
            }
        }

        @Override
        public void onLocationAvailability(LocationAvailability locationAvailability) {
            super.onLocationAvailability(locationAvailability);
        }
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public void onGpsStatusChanged(int event) {
        // Refreshes only on the first-fix event, and only while resumed and before onDestroy.
        if (event == GpsStatus.GPS_EVENT_FIRST_FIX && isActive && callbacks != null) {
            callbacks.onRefresh();
        }
    }

    /**
     * Marks the prompt as shown even when the fragment manager is null or a dialog with the same
     * tag exists, so later calls never retry.
     */
    private void showPromptDialog() {

        if (isPromptDialogAlreadyShown) {
            return;
        }

        AlertDialogFragment dialog = new AlertDialogFragment();
        dialog.setMessage(context.getString(R.string.prompt_location_dlg_msg));
        dialog.setFragmentListener(new AlertDialogFragment.AlertDialogFragmentListener() {
            @Override
            public void onDialogPositiveClick(AlertDialogFragment dialog, Bundle params) {
                // Opens the system location source settings so the user can turn on a provider.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                context.startActivity(intent);
            }

            @Override
            public void onDialogCancelClick(AlertDialogFragment dialog, Bundle params) {

            }
        });

        // The tag lookup keeps a second copy of the dialog from stacking over one already shown.
        if (null != fragmentManager &&
                    fragmentManager.findFragmentByTag(ALERT_DIALOG_TAG) == null) {
            dialog.show(fragmentManager, ALERT_DIALOG_TAG);
        }

        isPromptDialogAlreadyShown = true;
    }

    /**
     * Has no shown-once guard; only the tag lookup below prevents duplicates.
     */
    private void showPermissionRationaleDialog() {
        AlertDialogFragment dialog = new AlertDialogFragment();
        dialog.setMessage(context.getString(R.string.location_permission_rationale_dlg_msg));
        dialog.setFragmentListener(new AlertDialogFragment.AlertDialogFragmentListener() {
            @Override
            public void onDialogPositiveClick(AlertDialogFragment dialog, Bundle params) {
                // Opens this app's details screen in settings, built from its package name, where
                // the permission can be granted by hand.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(uri);
                context.startActivity(intent);
            }

            @Override
            public void onDialogCancelClick(AlertDialogFragment dialog, Bundle params) {
                // Cancelling is reported as a refusal of fine location.
                callbacks.onCancelPermissions(new String[] {Manifest.permission.ACCESS_FINE_LOCATION});
            }
        });

        if (null != fragmentManager &&
                    fragmentManager.findFragmentByTag(PERMISSION_RATIONALE_TAG) == null) {
            dialog.show(fragmentManager, PERMISSION_RATIONALE_TAG);
        }

        isPermissionRationaleShown = true;
    }

    /**
     * Implemented by the host. onCancelPermissions is called both when the permissions are denied
     * and when the rationale dialog is cancelled.
     */
    public interface HuaweiLocationCallbacks {
        void onLocationChanged(Location loc);
        void onConnectionFailed(ConnectionResult res);
        void onRefresh();
        void onCancelPermissions(String[] permissions);
    }
}
