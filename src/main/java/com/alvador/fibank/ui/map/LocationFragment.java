/*
 * Base fragment that picks a location backend at creation and relays that backend's lifecycle and
 * results to subclasses. Global.isHmsService() selects HuaweiLocationService and otherwise
 * GoogleLocationService; both receive the host activity, which must implement PermissionsProvider,
 * and the child fragment manager. Each lifecycle method forwards to the service after super on the
 * way up and before super on stop and destroy. Location updates and refresh requests end in the
 * abstract refreshDisplay, and connection failures from either backend are handled through a
 * resolution intent or a Play services error dialog.
 */
package com.alvador.fibank.ui.map;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.DialogFragment;

import com.alvador.fibank.R;
import com.alvador.fibank.config.Global;
import com.alvador.fibank.permissions.PermissionsProvider;
import com.alvador.fibank.ui.FibFragment;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.huawei.hms.api.ConnectionResult;

public abstract class LocationFragment extends FibFragment
        implements GoogleLocationService.GoogleLocationCallbacks, HuaweiLocationService.HuaweiLocationCallbacks {

    /**
     * Set in onCreate; every accessor below dereferences it, so none may be called before
     * onCreate.
     */
    private ILocationService mLocationService;

    protected boolean hasLocation() {
        return mLocationService.hasLocation();
    }

    protected Location getLocation() {
        return mLocationService.getLocation();
    }

    protected double getLat() {
        return mLocationService.getLat();
    }

    protected double getLong() {
        return mLocationService.getLong();
    }

    protected ILocationService getFibLocationService() { return mLocationService; }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The fragment itself serves as the listener for both backends, since it implements both
        // callback interfaces.
        if (Global.isHmsService()) {
            mLocationService = new HuaweiLocationService(getActivity(), this,
                    (PermissionsProvider) getActivity(), getChildFragmentManager());
        } else {

            mLocationService = new GoogleLocationService(getActivity(), this,
                    (PermissionsProvider) getActivity(), getChildFragmentManager());
        }

        // Lets the service request permission as soon as it exists.
        mLocationService.onCreate();
    }

    @Override
    public void onStart() {
        super.onStart();
        mLocationService.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mLocationService.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mLocationService.onPause();
    }

    @Override
    public void onStop() {
        // The service stops first, so its updates are removed while the fragment is still started.
        mLocationService.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        mLocationService.onDestroy();
        super.onDestroy();
    }

    /**
     * Only logs the outcome of a resolution started in onConnectionFailed. Request code 9000
     * (CONNECTION_FAILURE_RESOLUTION_REQUEST) marks that outcome, and any other code is logged as
     * unknown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        switch (requestCode) {
            case LocationUtils.CONNECTION_FAILURE_RESOLUTION_REQUEST:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        Log.d(LOG_TYPE, getString(R.string.loc_resolved));
                        break;

                    default:
                        Log.d(LOG_TYPE, getString(R.string.loc_no_resolution));
                        break;
                }
                break;

            default:
                Log.d(LOG_TYPE, getString(R.string.loc_unknown_activity_request_code, requestCode));
                break;
        }
    }

    /**
     * For the HMS result, this starts the provided resolution, whose outcome returns through
     * onActivityResult. When there is no resolution, it falls back to the Play services error
     * dialog for the error code.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        if (connectionResult.hasResolution()) {
            try {

                connectionResult.startResolutionForResult(
                        getActivity(),
                        LocationUtils.CONNECTION_FAILURE_RESOLUTION_REQUEST);

            } catch (IntentSender.SendIntentException e) {

                e.printStackTrace();
            }
        } else {

            showErrorDialog(connectionResult.getErrorCode(), LocationUtils.CONNECTION_FAILURE_RESOLUTION_REQUEST);
        }
    }

    /**
     * Same handling for the Google backend's result type.
     */
    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {
        if (connectionResult.hasResolution()) {
            try {

                connectionResult.startResolutionForResult(
                        getActivity(),
                        LocationUtils.CONNECTION_FAILURE_RESOLUTION_REQUEST);

            } catch (IntentSender.SendIntentException e) {

                e.printStackTrace();
            }
        } else {

            showErrorDialog(connectionResult.getErrorCode(), LocationUtils.CONNECTION_FAILURE_RESOLUTION_REQUEST);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        refreshDisplay(location);
    }

    @Override
    public void onRefresh() {
        refreshDisplay();
    }

    protected abstract void refreshDisplay(Location newLocation);

    /**
     * Used by onRefresh. The Huawei getLocation can show a settings prompt and return null, and
     * onLocationChanged can pass null too, so subclasses must accept a null location.
     */
    protected void refreshDisplay() {
        refreshDisplay(getLocation());
    }

    /**
     * Wraps the Play services dialog in ErrorDialogFragment so the fragment manager owns it;
     * nothing is shown when no dialog exists for the code.
     */
    private void showErrorDialog(int errorCode, int activityResultCode) {

        Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(
                errorCode,
                getActivity(),
                activityResultCode);

        if (errorDialog != null) {

            ErrorDialogFragment errorFragment = new ErrorDialogFragment();
            errorFragment.setDialog(errorDialog);
            Bundle args = new Bundle();
            // Both codes are stored as arguments so onCreateDialog can rebuild the dialog after
            // recreation, when mDialog has been lost.
            args.putInt(ErrorDialogFragment.ARG_ERROR_CODE, errorCode);
            args.putInt(ErrorDialogFragment.ARG_REQUEST_CODE, activityResultCode);
            errorFragment.setArguments(args);
            errorFragment.show(getActivity().getSupportFragmentManager(), LOG_TYPE);
        }
    }

    public static class ErrorDialogFragment extends DialogFragment {
        private static final String ARG_ERROR_CODE = "error_code";
        private static final String ARG_REQUEST_CODE = "request_code";
        private Dialog mDialog = null;

        public void setDialog(Dialog dialog) {
            mDialog = dialog;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Rebuilds from the arguments only when no dialog was set; if that also yields none,
            // the default DialogFragment dialog is used.
            if (mDialog == null && getArguments() != null) {
                mDialog = GooglePlayServicesUtil.getErrorDialog(
                        getArguments().getInt(ARG_ERROR_CODE),
                        getActivity(),
                        getArguments().getInt(ARG_REQUEST_CODE));
            }
            return mDialog != null ? mDialog : super.onCreateDialog(savedInstanceState);
        }
    }

    /**
     * Does nothing without a fix. Otherwise it opens a maps directions view from the current
     * coordinates to the target, for example saddr=42.69,23.32 and daddr=42.70,23.33 joined by an
     * ampersand.
     */
    protected void openNavigation(Double toLat, Double toLon) {

        if (hasLocation()) {

            String saddr = "saddr=" + getLat() + "," + getLong();
            String daddr = "daddr=" + toLat + "," + toLon;

                startActivity(new Intent(
                        android.content.Intent.ACTION_VIEW,
                        Uri.parse("http://maps.google.com/maps?" + saddr + '&' + daddr)));

        }

    }
}
