/*
 * Gives debit card steps one location service, Huawei or Google as Global.isHmsService() decides
 * in onCreate, and passes each lifecycle callback on to it. Both location updates and refresh
 * callbacks from the service end in the abstract refreshDisplay, which subclasses implement. When
 * the connection fails, the step either starts the Play services resolution or shows the Play
 * services error dialog inside ErrorDialogFragment, and onActivityResult only logs the outcome.
 * location() and the lifecycle methods use !!, so they need onCreate to have set the service
 * first.
 */
package com.alvador.fibank.ui.debitCards.common.StepHelpers

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.app.Dialog
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.fragment.app.DialogFragment

import com.alvador.fibank.R
import com.alvador.fibank.config.Global
import com.alvador.fibank.permissions.PermissionsProvider
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.map.GoogleLocationService
import com.alvador.fibank.ui.map.HuaweiLocationService
import com.alvador.fibank.ui.map.ILocationService
import com.alvador.fibank.ui.map.LocationUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Debit card step with a location service, Huawei or Google depending on the device.
 *
 * use [ILocationService] instead of getting googleMaps/hmsMap instance
 */
abstract class LocationCardStep() :
    BaseDebitCardStep(), GoogleLocationService.GoogleLocationCallbacks,
    HuaweiLocationService.HuaweiLocationCallbacks {

    /**
     * Holds null until onCreate assigns it, so any !! use before then throws.
     */
    private var locationService: ILocationService? = null

    protected fun location(): Location? {
        // The result may be null, and refreshDisplay() skips the redraw in that case.
        return locationService!!.location
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The host activity must implement PermissionsProvider, or the cast throws
        // ClassCastException; this fragment is passed as the callbacks, since it implements both
        // service callback interfaces.
        locationService = if (Global.isHmsService()) {
            HuaweiLocationService(requireActivity(), this, activity as PermissionsProvider, childFragmentManager)
        } else {
            GoogleLocationService(requireActivity(), this, activity as PermissionsProvider, childFragmentManager)
        }
        locationService!!.onCreate()
    }

    override fun onStart() {
        super.onStart()
        locationService!!.onStart()
    }

    override fun onResume() {
        super.onResume()
        locationService!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        locationService!!.onPause()
    }

    override fun onStop() {
        // The service is stopped before the superclass, the reverse of onStart, so it is torn down
        // while the fragment is still started.
        locationService!!.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        locationService!!.onDestroy()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // CONNECTION_FAILURE_RESOLUTION_REQUEST matches the request code used for the resolution
            // intent and the error dialog below. The result is only logged.
            LocationUtils.CONNECTION_FAILURE_RESOLUTION_REQUEST -> {
                if (resultCode == Activity.RESULT_OK) {
                    Log.d(FibFragment.LOG_TYPE, getString(R.string.loc_resolved))
                } else {
                    Log.d(FibFragment.LOG_TYPE, getString(R.string.loc_no_resolution))
                }
            }
            else -> {
                Log.d(FibFragment.LOG_TYPE, getString(R.string.loc_unknown_activity_request_code, requestCode))
            }
        }
    }

    /**
     * When Play services offers a resolution, it is started and its result comes back to
     * onActivityResult under CONNECTION_FAILURE_RESOLUTION_REQUEST; a SendIntentException is only
     * printed, and without a resolution the error dialog is shown with the same request code.
     */
    override fun onConnectionFailed(result: ConnectionResult) {
        if (result.hasResolution()) {
            try {
                result.startResolutionForResult(requireActivity(), LocationUtils.CONNECTION_FAILURE_RESOLUTION_REQUEST)
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }

        } else {
            showErrorDialog(result.errorCode, LocationUtils.CONNECTION_FAILURE_RESOLUTION_REQUEST)
        }
    }

    private fun showErrorDialog(errorCode: Int, requestCode: Int) {
        // Get the error dialog from Google Play services
        val apiAvailability = GoogleApiAvailability.getInstance()
        val errorDialog = apiAvailability.getErrorDialog(requireActivity(), errorCode, requestCode)

        // getErrorDialog can return null, and then nothing is shown.
        if (errorDialog != null) {
            val errorFragment = ErrorDialogFragment()
            errorFragment.setDialog(errorDialog)
            // Both codes are kept in the arguments so that onCreateDialog can rebuild the dialog
            // after the system recreates the fragment.
            errorFragment.arguments = Bundle().apply {
                putInt("error_code", errorCode)
                putInt("request_code", requestCode)
            }
            // The dialog goes to the activity's fragment manager, not childFragmentManager, with
            // the log tag as the fragment tag.
            errorFragment.show(requireActivity().supportFragmentManager, FibFragment.LOG_TYPE)
        }
    }

    override fun onLocationChanged(location: Location) {
        // The new location is passed straight through, while onRefresh reads the service's current
        // location instead.
        refreshDisplay(location)
    }

    override fun onRefresh() {
        refreshDisplay()
    }

    /**
     * The subclass is only called when the service has a location.
     */
    private fun refreshDisplay() {
        val location = location()
        if (location != null)
            refreshDisplay(location)
    }

    protected abstract fun refreshDisplay(location: Location?)

    override fun bindViews(v: View) {
        super.bindViews(v)
        // Every location step gets this progress bar text, set after the base binding.
        setupProgressBar(R.string.card_req_progr_bar_progress)
    }

    class ErrorDialogFragment : DialogFragment() {

        /**
         * Kept in memory only, so a recreated fragment starts with null here.
         */
        private var errorDialog: Dialog? = null

        fun setDialog(dialog: Dialog) {
            errorDialog = dialog
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // A fragment recreated by the system has no dialog set, so it is built again from the
            // arguments.
            return errorDialog ?: requireArguments().let {
                GoogleApiAvailability.getInstance()
                    .getErrorDialog(requireActivity(), it.getInt("error_code"), it.getInt("request_code"))
            } ?: super.onCreateDialog(savedInstanceState)
        }
    }


}
