/*
 * Wraps a Google API client so a host screen gets fused location updates and last-known
 * coordinates through GoogleLocationCallbacks. The host must forward its lifecycle: onCreate asks
 * for location permission, onStart connects the client, onResume and onPause toggle whether
 * dialogs may be shown, onStop removes updates and disconnects, and onDestroy drops the host
 * references. Updates can begin only when the client is connected and fine or coarse permission is
 * granted, so onConnected, onPermissionsGranted and setRequest each retry startPeriodicUpdates. A
 * rationale request that arrives while paused is held in a flag and shown on the next onResume.
 */
package com.alvador.fibank.ui.map;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import com.alvador.fibank.R;
import com.alvador.fibank.permissions.OnPermissionsResponseListener;
import com.alvador.fibank.permissions.PermissionsProvider;
import com.alvador.fibank.ui.dlg.AlertDialogFragment;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public class GoogleLocationService extends BaseLocationService implements ILocationService, LocationListener, GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener, GpsStatus.Listener, OnPermissionsResponseListener {

	/**
	 * Returned by getLat and getLong when permission or a last location is missing; hasLocation
	 * tells this apart from a real zero coordinate.
	 */
	public static final double LOC_NOT_AVAILABLE_VALUE = 0;

	/**
	 * Fragment tags let each dialog method look up an existing dialog and avoid stacking a second
	 * copy.
	 */
	public static final String ALERT_DIALOG_TAG = "alert_dlg";
	public static final String PERMISSION_RATIONALE_TAG = "prmsn_rtnl";

	private Context context;
	private GoogleLocationCallbacks callbacks;
	private PermissionsProvider permissionsProvider;
	private FragmentManager fragmentManager;

	/**
	 * Default request asks for an update every 60 s, never faster than every 30 s, at high
	 * accuracy; setRequest replaces it.
	 */
	private LocationRequest request = LocationRequest.create()
			.setInterval(60000L)
			.setFastestInterval(30000L)
			.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

	private final GoogleApiClient locationClient;
	/**
	 * isActive is true between onResume and onPause; showPermissionRationale defers the rationale
	 * dialog; isPromptDialogAlreadyShown limits the GPS prompt to once per instance.
	 */
	private boolean isPermissionRationaleShown, isPromptDialogAlreadyShown, isActive, showPermissionRationale;

	public GoogleLocationService(final Context context, final GoogleLocationCallbacks callbacks, final PermissionsProvider permissionsProvider, final FragmentManager fragmentManager) {

		this.context = context;
		this.callbacks = callbacks;
		this.permissionsProvider = permissionsProvider;
		this.fragmentManager = fragmentManager;

		// The client is only built here; it does not connect until onStart, and this instance
		// receives its connection callbacks.
		locationClient = new GoogleApiClient.Builder(context)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this)
				.addApi(LocationServices.API)
				.build();
	}

	@Override
	public void setRequest(final LocationRequest request) {

		this.request = request;

		// Takes effect at once if connected and permitted; otherwise the new request is used when
		// onConnected later calls startPeriodicUpdates.
		startPeriodicUpdates();
	}

	@Override
	public void onPermissionsGranted(final String[] permissions) {

		startPeriodicUpdates();
	}

	@Override
	public void onPermissionsNotGranted(final String[] permissions) {

		callbacks.onCancelPermissions(permissions);
	}

	@Override
	public void onPermissionsRationaleRequired(String[] permissions) {

		// A dialog fragment needs a resumed host, so while paused the request is remembered and
		// replayed by onResume.
		if (isActive) {
			showPermissionRationaleDialog();
		} else {
			showPermissionRationale = true;
		}
	}

	/**
	 * Return true if location is available for use.<br>
	 */
	@Override
	public boolean hasLocation() {

		// True only when the client is connected, fine or coarse permission is granted, and the
		// fused provider has a non-null last location.
		return locationClient.isConnected() && (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
				ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) &&
				LocationServices.FusedLocationApi.getLastLocation(locationClient) != null;
	}

	/**
	 * Return lat or LOC_NOT_AVAILABLE_VALUE if not available.<br>
	 *
	 * @return double
	 */
	@Override
	public double getLat() {

		if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
				ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

			final Location location = LocationServices.FusedLocationApi.getLastLocation(locationClient);

			// hasLocation repeats the permission check and fetches the last location a second time
			// before the latitude is trusted.
			if (location != null && hasLocation()) {
				return location.getLatitude();
			}
		}

		return LOC_NOT_AVAILABLE_VALUE;
	}

	/**
	 * Return lon or LOC_NOT_AVAILABLE_VALUE if not available.<br>
	 *
	 * @return double
	 */
	@Override
	public double getLong() {

		if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
				ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

			final Location location = LocationServices.FusedLocationApi.getLastLocation(locationClient);

			// Same guard as getLat, so latitude and longitude fall back to 0 under the same
			// conditions.
			if (location != null && hasLocation()) {
				return location.getLongitude();
			}
		}

		return LOC_NOT_AVAILABLE_VALUE;
	}

	/**
	 * Return location or null if not available.<br>
	 *
	 * @return Location
	 */
	@Override
	public Location getLocation() {

		Location location = null;

		if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
				ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

			location = LocationServices.FusedLocationApi.getLastLocation(locationClient);

			// The prompt is shown only when the GPS provider is off and no last location exists; a
			// cached fix suppresses it.
			final LocationManager locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);

			if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && location == null) {
				showPromptDialog();
			}
		}

		return location;
	}

	@Override
	public void onCreate() { // Activity | Fragment

		// Request the location permission if neither fine nor coarse location is granted
		if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
				ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

			// Only fine location is requested; the result comes back through onPermissionsGranted,
			// onPermissionsNotGranted or onPermissionsRationaleRequired.
			permissionsProvider.requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, this, true);
		}
	}

	@Override
	public void onStart() { // Activity | Fragment

		// Skips connect while a connection is already in progress or established, so repeated
		// onStart calls are harmless.
		if (!locationClient.isConnecting() && !locationClient.isConnected()) {
			locationClient.connect();
		}
	}

	@Override
	public void onResume() { // Activity | Fragment

		isActive = true;

		// The host is asked to refresh on every resume, even before any fix arrives.
		callbacks.onRefresh();

		if (showPermissionRationale) {
			showPermissionRationale = false;
			// The flag is cleared first so the deferred dialog is shown once per pending request.
			showPermissionRationaleDialog();
		}
	}

	@Override
	public void onPause() { // Activity | Fragment

		isActive = false;
	}

	@Override
	public void onStop() { // Activity | Fragment

		// Updates are removed before disconnecting because stopPeriodicUpdates does nothing once
		// the client is no longer connected.
		stopPeriodicUpdates();

		locationClient.disconnect();
	}

	@Override
	public void onDestroy() { // Activity | Fragment

		// After this, callbacks is null; onConnectionFailed, onLocationChanged and
		// onGpsStatusChanged check for null before calling it.
		context = null;
		permissionsProvider = null;
		callbacks = null;
		fragmentManager = null;
	}

	@Override
	public void onConnected(final Bundle bundle) {

		// Connecting is asynchronous, so for a normal start this callback is where periodic
		// updates actually begin.
		startPeriodicUpdates();
	}

	@Override
	public void onConnectionSuspended(final int i) {
	}

	@Override
	public void onConnectionFailed(final ConnectionResult connectionResult) {

		if (callbacks != null) {
			callbacks.onConnectionFailed(connectionResult);
		}
	}

	@Override
	public void onLocationChanged(final Location location) {

		if (callbacks != null) {
			callbacks.onLocationChanged(location);
		}
	}

	/**
	 * In response to a request to start updates, send a request to Location Services
	 */
	private void startPeriodicUpdates() {

		// Requests updates with the current request and this instance as listener; if either
		// condition fails it silently does nothing.
		if (locationClient.isConnected() && (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
				ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
			LocationServices.FusedLocationApi.requestLocationUpdates(locationClient, request, this);
		}
	}

	/**
	 * In response to a request to stop updates, send a request to Location Services
	 */
	private void stopPeriodicUpdates() {

		// If the client is connected
		if (locationClient.isConnected()) {

			/*
			 * Remove location updates for a listener.
			 * This service is the listener, so
			 * the argument is "this".
			 */
			LocationServices.FusedLocationApi.removeLocationUpdates(locationClient, this);
		}
	}

	public interface GoogleLocationCallbacks {

		void onRefresh();

		void onConnectionFailed(ConnectionResult result);

		void onLocationChanged(Location location);

		void onCancelPermissions(String[] permissions);
	}

	@Override
	public void onGpsStatusChanged(int event) {

		// Only the first GPS fix while the host is resumed triggers a refresh; other GPS events
		// are ignored.
		if (event == GpsStatus.GPS_EVENT_FIRST_FIX && isActive) {
			if (callbacks != null) {
				callbacks.onRefresh();
			}
		}
	}

	private void showPromptDialog() {

		// The flag is set even when no fragment manager exists or a dialog with the tag is already
		// present, so the prompt is never retried.
		if (!isPromptDialogAlreadyShown) {

			final AlertDialogFragment dialog = new AlertDialogFragment();
			dialog.setMessage(context.getString(R.string.prompt_location_dlg_msg));
			dialog.setFragmentListener(new AlertDialogFragment.AlertDialogFragmentListener() {

				@Override
				public void onDialogPositiveClick(final AlertDialogFragment dlg, final Bundle args) {

					// Sends the user to the system location settings to enable a provider.
					final Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

					context.startActivity(myIntent);
				}

				@Override
				public void onDialogCancelClick(final AlertDialogFragment dlg, final Bundle args) {

				}
			});

			// Guards against a missing fragment manager and against a second alert already on
			// screen.
			if (fragmentManager != null && fragmentManager.findFragmentByTag(ALERT_DIALOG_TAG) == null) {
				dialog.show(fragmentManager, ALERT_DIALOG_TAG);
			}

			isPromptDialogAlreadyShown = true;
		}
	}

	private void showPermissionRationaleDialog() {

		final AlertDialogFragment dialog = new AlertDialogFragment();

		dialog.setMessage(context.getString(R.string.location_permission_rationale_dlg_msg));
		dialog.setFragmentListener(new AlertDialogFragment.AlertDialogFragmentListener() {

			@Override
			public void onDialogPositiveClick(final AlertDialogFragment dlg, final Bundle args) {

				// Opens this app's details page in system settings, where the user can grant the
				// permission by hand.
				final Intent myIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				Uri uri = Uri.fromParts("package", context.getPackageName(), null);
				myIntent.setData(uri);
				context.startActivity(myIntent);
			}

			@Override
			public void onDialogCancelClick(final AlertDialogFragment dlg, final Bundle args) {

				// Declining the rationale is reported to the host as fine location not being
				// granted.
				callbacks.onCancelPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION});
			}
		});

		// Showing is skipped if the host reference was cleared or a rationale dialog with this tag
		// is already attached.
		if (fragmentManager != null && fragmentManager.findFragmentByTag(PERMISSION_RATIONALE_TAG) == null) {
			dialog.show(fragmentManager, PERMISSION_RATIONALE_TAG);
		}

		isPermissionRationaleShown = true;
	}
}
