/*
 * Drives the second step of a package activation request: delivery by courier or at a branch, plus
 * a city and office picked from dropdowns or map markers. On view creation it prepares the map and
 * requests a CreditInfo. Only the response handler stores creditInfo, wires the listeners and
 * fills the city and office dropdowns, so most helpers need it loaded. Map taps, dropdown picks
 * and restored selections all end in onOfficeSelectProcess, which updates the office text, work
 * times and camera. Confirming validates the form and fills sendData for step 3; going back fills
 * it for step 1.
 */
package com.alvador.fibank.ui.bankPackages

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.location.Location
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import com.alvador.fibank.R
import com.alvador.fibank.data.bankPackages.BankPackageData
import com.alvador.fibank.data.bankPackages.CitiesOffice
import com.alvador.fibank.data.bankPackages.CreditInfo
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.CreditInfoRequest
import com.alvador.fibank.ui.BackPressedListener
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.cashbranch.steps.map.IMap
import com.alvador.fibank.ui.cashbranch.steps.mapView.IMapViewWrapper
import com.alvador.fibank.ui.cashbranch.steps.mapView.MapViewWrapper
import com.alvador.fibank.ui.cashbranch.steps.marker.IMarker
import com.alvador.fibank.ui.debitCards.common.StepHelpers.LocationCardStep
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.map.GoogleLocationService
import com.alvador.fibank.ui.map.HuaweiLocationService
import com.alvador.fibank.ui.map.LocationUtils
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropDownButtonDataModel
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropdownNewDesign
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.RecyclerAdapter
import com.alvador.fibank.ui.widget.FloatLabelEditText
import com.alvador.fibank.util.InputValidator
import com.alvador.fibank.util.ValidationUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.model.LatLng

import java.util.HashSet

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Receives data from the previous step and reads it throughout. The only write to it here is
 * bankStep1, on the back paths. It uses the Google and Huawei location callbacks only for
 * connection failures, and it handles back presses itself.
 */
@Suppress("UNCHECKED_CAST")
class BankPackageStep2Fragment(
    var data: BankPackageData
) :
    FibFragment(),
    GoogleLocationService.GoogleLocationCallbacks,
    HuaweiLocationService.HuaweiLocationCallbacks,
    BackPressedListener {
    override fun getTitle(): String = getString(R.string.package_activation_request)

    /**
     * Built once per fragment instance. goToNextStep and backIsPressed fill it and pass this same
     * object to the next fragment, so pressing confirm or back again overwrites the fields of an
     * object already handed on.
     */
    private val sendData = BankPackageData()
    /**
     * Null until CreditInfoListener stores the response. bindDropDownButtons then replaces its
     * citiesOffices with a reordered list, and every city index used afterwards (selectedCity,
     * dropdown positions, the shared town ref) refers to that reordered list. Readers use !!, so
     * calling them before the response arrives throws NullPointerException.
     */
    internal var creditInfo: CreditInfo? = null
    /**
     * City index set by TownItemClickListener and read by the marker and info-window taps. It
     * starts at 0, so a map tap before any town is chosen is resolved against the first city in
     * the list.
     */
    var selectedCity: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(
            R.layout.fragment_bank_package_step2,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initMap, the touch handling and setProgress all call requireView, so they run here once
        // the view exists rather than in onCreateView.
        initMap()
        preventMapScrollBug()
        setProgress()
        // execute starts the request, then showProgressDialog is called on the same listener; the
        // success handler calls dismissLoader before binding. The view bindings wait for this
        // response instead of running here.
        CreditInfoListener().also {
            RestManager.execute(CreditInfoRequest(), it)
            it.showProgressDialog()
        }
    }

    /**
     * CONNECTION_FAILURE_RESOLUTION_REQUEST is the request code both connection-failure handlers
     * pass to the resolution activity and to the error dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == LocationUtils.CONNECTION_FAILURE_RESOLUTION_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                Log.d(LOG_TYPE, getString(R.string.loc_resolved))
            } else {
                Log.d(LOG_TYPE, getString(R.string.loc_no_resolution))
            }
        } else {
            Log.d(LOG_TYPE, getString(R.string.loc_unknown_activity_request_code, requestCode))
        }
    }

    /**
     * Sets bankStep1 on data before branching. When data.bankStep2 is true, the user returns to
     * step 1 through backIsPressed with sendData.bankStep2 also set; otherwise the activity's back
     * stack is popped. Returns true on both paths. The edit-bar back button in bindViewsWithData
     * repeats this logic but pops this fragment's fragmentManager instead.
     */
    override fun onBackPressed(): Boolean {
        data.bankStep1 = true
        if (data.bankStep2 == true) {
            sendData.bankStep2 = true
            backIsPressed()
        } else {
            requireActivity().supportFragmentManager.popBackStack()
        }
        return true
    }

    /**
     * Shows nothing when the fragment has no activity or when getErrorDialog returns null for the
     * code. Otherwise the platform dialog is wrapped in LocationCardStep.ErrorDialogFragment and
     * shown through the fragment manager under the LOG_TYPE tag.
     */
    private fun showErrorDialog(errorCode: Int, requestCode: Int) {
        val apiAvailability = GoogleApiAvailability.getInstance()
        val errorDialog = activity?.let { apiAvailability.getErrorDialog(it, errorCode, requestCode) }
        if (errorDialog != null) {
            val dialogFragment =
                LocationCardStep.ErrorDialogFragment()
            dialogFragment.setDialog(errorDialog)
            dialogFragment.show(requireFragmentManager(), LOG_TYPE)
        }
    }

    /**
     * Location updates are ignored. The camera is positioned only from office coordinates and from
     * the fixed starting view in initMap.
     */
    override fun onLocationChanged(location: Location?) {}
    /**
     * connectionResult must be non-null, because !! throws otherwise. A resolvable failure starts
     * the system resolution, whose result comes back under CONNECTION_FAILURE_RESOLUTION_REQUEST.
     * Any other failure shows the error dialog.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult?) {
        if (connectionResult!!.hasResolution()) {
            try {
                activity?.let { connectionResult.startResolutionForResult(it, LocationUtils.CONNECTION_FAILURE_RESOLUTION_REQUEST) }
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        } else {
            showErrorDialog(connectionResult.errorCode, LocationUtils.CONNECTION_FAILURE_RESOLUTION_REQUEST)
        }
    }

    override fun onRefresh() {}
    /**
     * Huawei Mobile Services counterpart of the handler above, with the same branches and request
     * code. It passes activity directly instead of going through activity?.let, and a null
     * connectionResult throws at the !!.
     */
    override fun onConnectionFailed(connectionResult: com.huawei.hms.api.ConnectionResult?) {
        if (connectionResult!!.hasResolution()) {
            try {
                connectionResult.startResolutionForResult(activity, LocationUtils.CONNECTION_FAILURE_RESOLUTION_REQUEST)
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        } else {
            showErrorDialog(connectionResult.errorCode, LocationUtils.CONNECTION_FAILURE_RESOLUTION_REQUEST)
        }
    }


    /**
     * Only dismisses the loading progress dialog when permissions are declined; no other state
     * changes.
     */
    override fun onCancelPermissions(permission: Array<String>?) {
        ProgressDialogFragment.dismissLoadingProgress(fragmentManager)
    }

    /**
     * onCreate and onResume are forwarded by hand when the view is created; followLifecycle
     * forwards the rest with the view's lifecycle. The initial camera at zoom 6 is replaced once a city or office is chosen.
     */
    private fun initMap() {
        requireView().findViewById<MapViewWrapper>(R.id.map_view_bank_packages).onCreate(null)
        requireView().findViewById<MapViewWrapper>(R.id.map_view_bank_packages).onResume()
        requireView().findViewById<MapViewWrapper>(R.id.map_view_bank_packages).followLifecycle(viewLifecycleOwner)
        requireView().findViewById<MapViewWrapper>(R.id.map_view_bank_packages).getMapAsync(object : IMapViewWrapper.OnMapReadyCallback{
            override fun onMapReady(mapInterface: IMap) {
                // Marker taps and the info window's details button both end in
                // onOfficeSelectProcess with coordinates, so the office is located by position
                // rather than by index.
                mapInterface.setOnMarkerClickListener(MapMarkerClickListener(this@BankPackageStep2Fragment))
                mapInterface.animateCamera(42.9, 24.7, 6F)
                mapInterface.setInfoWindowAdapter(MapInfoWindowAdapter(this@BankPackageStep2Fragment))
            }
        })
    }

    /**
     * A nested rather than inner class, so it holds the fragment explicitly. Passing null as the
     * office index sends onOfficeSelectProcess down its coordinate path, which searches the
     * currently selected city.
     */
    private class MapMarkerClickListener(private val fragment: BankPackageStep2Fragment) : IMap.OnMapMarkerClickListener {
        override fun onMarkerClick(marker: IMarker) {
            fragment.onOfficeSelectProcess(fragment.selectedCity, null, marker.latitude, marker.longitude)
        }
    }

    private class MapInfoWindowAdapter(private val fragment: BankPackageStep2Fragment) : IMap.InfoWindowAdapter{
        override fun getInfoWindow(marker: IMarker): View? {
            return null
        }

        /**
         * Snippets built in addOfficeMarkersForSelectedCity contain a newline, and the span greys
         * everything from that newline to the end. For the snippet "ab\ncd", indexOf gives 2 and
         * length is 5, so characters 2 to 5 get disabled_color. A snippet without a newline would
         * give -1 and make setSpan throw, and a null snippet throws at the !!.
         */
        override fun getInfoContents(marker: IMarker): View {
            val infoWindow = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.layout_info_window, null)

            val spannableString = SpannableString(marker.snippet)
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.disabled_color
                    )
                ), (marker.snippet?.indexOf("\n"))!!, marker.snippet!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            infoWindow.findViewById<TextView>(R.id.office_address_txt).text = spannableString
            // The details button repeats the marker-click path, selecting the office whose
            // coordinates match this marker.
            infoWindow.findViewById<TextView>(R.id.btn_tap_for_details).setOnClickListener {
                fragment.onOfficeSelectProcess(fragment.selectedCity, null, marker.latitude, marker.longitude)
            }

            return infoWindow
        }
    }

    // Keeps the surrounding scroll view from stealing touch gestures meant for the map
    private fun preventMapScrollBug() {
        requireView().findViewById<ImageView>(R.id.transparent_image_bank_package)
            .setOnTouchListener { _, event ->
                when (event.action) {
                    // ACTION_DOWN and ACTION_MOVE stop the scroll view from intercepting and
                    // return false, so this listener does not consume them. ACTION_UP lets the
                    // scroll view intercept again and consumes the event. Any other action is
                    // consumed without changing the interception flag.
                    MotionEvent.ACTION_DOWN -> {
                        requireView().findViewById<ScrollView>(R.id.debit_scroll).requestDisallowInterceptTouchEvent(true)
                        false
                    }
                    MotionEvent.ACTION_UP -> {
                        requireView().findViewById<ScrollView>(R.id.debit_scroll).requestDisallowInterceptTouchEvent(false)
                        true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        requireView().findViewById<ScrollView>(R.id.debit_scroll).requestDisallowInterceptTouchEvent(true)
                        false
                    }
                    else -> true
                }
            }
    }

    /**
     * item is a city index into creditInfo.citiesOffices, and one anonymous IMarker is added per
     * office of that city. The !! calls throw when creditInfo is null, when the city has no
     * offices list, or when an office lacks location coordinates. An empty offices list adds
     * nothing and leaves the camera unchanged.
     */
    internal fun addOfficeMarkersForSelectedCity(item: Int) {
        for (i in 0 until (this.creditInfo?.citiesOffices?.get(item)?.offices?.size!!)) {

            val marker = object : IMarker {
                // These property initializers run once when the object is built. Each marker
                // therefore holds a snapshot of office i's id, name, coordinates and text rather
                // than reading creditInfo later.
                override val tag: String? = creditInfo?.citiesOffices?.get(item)?.offices?.get(i)?.id
                override val title: String? = creditInfo?.citiesOffices?.get(item)?.offices?.get(i)?.name
                override val latitude: Double = creditInfo?.citiesOffices?.get(item)?.offices?.get(i)?.location?.lat!!
                override val longitude: Double = creditInfo?.citiesOffices?.get(item)?.offices?.get(i)?.location?.lon!!
                // The newline here is what MapInfoWindowAdapter.getInfoContents looks for to grey
                // out the second line.
                override val snippet: String =
                    "${creditInfo?.citiesOffices?.get(item)?.offices?.get(i)?.address}\n${creditInfo?.citiesOffices?.get(item)?.offices?.get(i)?.worktime}"

                override fun showInfoWindow() {}
            }

            requireView().findViewById<MapViewWrapper>(R.id.map_view_bank_packages).map.addMarker(marker)

            // Each pass also moves and animates the camera to the city's first office at zoom
            // 10.5, so the view ends there once all markers are added.
            animateToSelectedCity(item, 0)
        }
    }

    /**
     * Jumps the camera to the office's location.lat and location.lon, then animates to the same
     * point at zoom 10.5. Both coordinates must be non-null, or the !! throws.
     */
    private fun animateToSelectedCity(cityItem: Int, officeItem: Int)
    {
        val lon = "${creditInfo?.citiesOffices?.get(cityItem)?.offices?.get(officeItem)?.longitude}"
        val lat = "${creditInfo?.citiesOffices?.get(cityItem)?.offices?.get(officeItem)?.latitude}"
        LatLng(lat.toDouble(), lon.toDouble())
        val map = requireView().findViewById<MapViewWrapper>(R.id.map_view_bank_packages).map
        map.moveCamera(creditInfo?.citiesOffices?.get(cityItem)?.offices?.get(officeItem)?.location?.lat!!, creditInfo?.citiesOffices?.get(cityItem)?.offices?.get(officeItem)?.location?.lon!!)
        map.animateCamera(creditInfo?.citiesOffices?.get(cityItem)?.offices?.get(officeItem)?.location?.lat!!, creditInfo?.citiesOffices?.get(cityItem)?.offices?.get(officeItem)?.location?.lon!!,10.5f)
    }

    /**
     * Two entry points. A dropdown selection passes officeItem and uses it as an index. A map tap
     * passes null and coordinates instead, and the office is found by comparing its location
     * coordinates with them. With no match, spos stays 0 and the city's first office is selected.
     */
    internal fun onOfficeSelectProcess(cityItem: Int, officeItem: Int?, latitude: Double?, longitude: Double?) {
        if (officeItem != null)
        {
            requireView().findViewById<DropdownNewDesign>(R.id.office_dropdown_bank_package)!!.findViewById<TextView>(R.id.title).text =
                    getString(R.string.bank_package_ofiice)
            requireView().findViewById<DropdownNewDesign>(R.id.office_dropdown_bank_package)!!.findViewById<TextView>(R.id.selected_tv).text =
                "${creditInfo?.citiesOffices?.get(cityItem)?.offices?.get(officeItem)?.name}"
            // setSelectedKey uses the office name, matching the name-as-key pairs built by
            // bindOfficeDropdown and the listeners, so the dropdown's stored key agrees with the
            // text set above. This index path uses the bank_package_ofiice title, while the
            // coordinate path below uses the office string.
            requireView().findViewById<DropdownNewDesign>(R.id.office_dropdown_bank_package).setSelectedKey(creditInfo?.citiesOffices?.get(cityItem)?.offices?.get(officeItem)?.name)
            processOfficeWorkTime(cityItem, officeItem)
            animateToSelectedOffice(cityItem, officeItem)
        }
        else{
            var spos = 0
            (creditInfo?.citiesOffices?.get(selectedCity)?.offices)?.forEachIndexed { index, info -> if (info.location?.lat == latitude && info.location?.lon == longitude){ spos = index } }
            // Work times and the camera are updated before the dropdown text is set.
            processOfficeWorkTime(this.selectedCity, spos)
            animateToSelectedOffice(this.selectedCity, spos)

            requireView().findViewById<DropdownNewDesign>(R.id.office_dropdown_bank_package).findViewById<TextView>(R.id.title).text =
                getString(R.string.office)
            requireView().findViewById<DropdownNewDesign>(R.id.office_dropdown_bank_package).findViewById<TextView>(R.id.selected_tv).text =
                        "${creditInfo?.citiesOffices?.get(selectedCity)?.offices?.get(spos)?.name}"
            requireView().findViewById<DropdownNewDesign>(R.id.office_dropdown_bank_package).setSelectedKey(creditInfo?.citiesOffices?.get(selectedCity)?.offices?.get(spos)?.name)
        }
    }

    /**
     * Zoom 18 is closer than the 10.5 used for a city, so choosing an office zooms in past the
     * city view. The location coordinates must be non-null.
     */
    private fun animateToSelectedOffice(cityItem: Int, officeItem: Int)
    {
        val map = requireView().findViewById<MapViewWrapper>(R.id.map_view_bank_packages).map
        map.animateCamera(creditInfo?.citiesOffices?.get(cityItem)?.offices?.get(officeItem)?.location?.lat!!, creditInfo?.citiesOffices?.get(cityItem)?.offices?.get(officeItem)?.location?.lon!!,18f)
    }

    /**
     * Shows the work-time block and divider, then writes each worktime entry into the same
     * TextViews, so only the last entry's times remain. A null worktime throws at the !!. An empty
     * list skips the loop and leaves whatever text the views held before.
     */
    private fun processOfficeWorkTime(cityItem: Int, officeItem: Int) {
        requireView().findViewById<LinearLayout>(R.id.layout_office_time_bank_package).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.dividing_horizontal_line_bank_package)!!.visibility = View.VISIBLE
        for (i in 0 until creditInfo?.citiesOffices?.get(cityItem)?.offices?.get(officeItem)?.worktime!!.size) {
            requireView().findViewById<TextView>(R.id.cash_desk_office_time_bank_package)!!.text =
                "${creditInfo?.citiesOffices?.get(cityItem)?.offices?.get(officeItem)!!.worktime?.get(i)?.startTime}" + "-" + "${creditInfo?.citiesOffices?.get(cityItem)?.offices?.get(officeItem)!!.worktime?.get(i)?.endTime}"
            // An entry with startTime "08:30" and endTime "17:00" shows "08:30-17:00". With
            // satStartTime set, the weekend row shows satStartTime-satEndTime. Without it, the
            // weekend row and divider are hidden, and the map container and map view both get a
            // height of 400 pixels. The heights are changed only in that branch.
            if (creditInfo?.citiesOffices?.get(cityItem)?.offices?.get(officeItem)!!.worktime?.get(i)?.satStartTime != null) {
                requireView().findViewById<TextView>(R.id.cash_desk_office_time_weekend_bank_package)!!.text =
                    "${creditInfo?.citiesOffices?.get(cityItem)?.offices?.get(officeItem)!!.worktime?.get(i)?.satStartTime}" + "-" + "${creditInfo?.citiesOffices?.get(cityItem)?.offices?.get(officeItem)!!.worktime?.get(i)?.satEndTime}"
                requireView().findViewById<LinearLayout>(R.id.cash_desk_layout_time_weekend_bank_package).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.cash_desk_office_time_weekend_bank_package).text =
                    ""
                requireView().findViewById<LinearLayout>(R.id.cash_desk_layout_time_weekend_bank_package).visibility = View.GONE
                requireView().findViewById<View>(R.id.dividing_horizontal_line_bank_package).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.map_layout_bank_package)!!.layoutParams.height = 400
                requireView().findViewById<MapViewWrapper>(R.id.map_view_bank_packages).layoutParams.height = 400
            }
        }
    }

    /**
     * In this file it is called only from CreditInfoListener, once creditInfo is set, and it does
     * nothing unless the fragment is attached; it is the context from checkIfFragmentAttached.
     * Order matters: text watchers are attached before editMode restores text, and editMode sets
     * the radios before their change listeners exist, which is why courier visibility is applied
     * explicitly further down.
     */
    fun bindViewsWithData() {
        checkIfFragmentAttached {
            requireView().findViewById<FloatLabelEditText>(R.id.town_bank_package).addTextChangedListener(
                CyrillicValidator(
                    requireView().findViewById(R.id.town_bank_package)
                )
            )
            requireView().findViewById<FloatLabelEditText>(R.id.address_bank_packages).addTextChangedListener(
                CyrillicValidator(
                    requireView().findViewById(R.id.address_bank_packages)
                )
            )
            requireView().findViewById<FloatLabelEditText>(R.id.postcode_bank_packages).addTextChangedListener(
                CyrillicValidator(
                    requireView().findViewById(R.id.postcode_bank_packages)
                )
            )
            // Runs on every focus change, gained or lost. One to three characters set
            // invalid_lenght, and exactly four clear the error. An empty field, or five or more
            // characters, leaves the current error as it is. For example, "12" shows the error,
            // "1234" clears it, and "12345" keeps the length error from CyrillicValidator.
            requireView().findViewById<FloatLabelEditText>(R.id.postcode_bank_packages).addOnFocusChangeListener { v, hasFocus ->
                if ((requireView().findViewById<FloatLabelEditText>(R.id.postcode_bank_packages).text.length < 4) && (requireView().findViewById<FloatLabelEditText>(R.id.postcode_bank_packages).text.isNotEmpty())) {
                    requireView().findViewById<FloatLabelEditText>(R.id.postcode_bank_packages).editText.error =
                        it.getString(R.string.invalid_lenght)
                }
                if (requireView().findViewById<FloatLabelEditText>(R.id.postcode_bank_packages).text.length == 4) {
                    requireView().findViewById<FloatLabelEditText>(R.id.postcode_bank_packages).editText.error =
                        null
                }
            }

            if (data != null) {
                // Entered here for editCardType or accountInfo. editMode itself also accepts
                // placeDeliver.
                if ((data.editCardType == true)|| data.accountInfo == true){
                    editMode()
                }

                // With placeDeliver, the normal navigation bar is swapped for the edit bar. Both
                // dropdowns show the saved town and office text before the loop below resolves
                // them to indices.
                if (data.placeDeliver == true)  {
                    requireView().findViewById<LinearLayout>(R.id.navigations_buttons_bank_packages_step2).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.navigation_buttons_edit).visibility = View.VISIBLE

                    requireView().findViewById<DropdownNewDesign>(R.id.town_dropdown_bank_package)!!.findViewById<TextView>(R.id.title)
                        .text = getString(R.string.choose_city)
                    requireView().findViewById<DropdownNewDesign>(R.id.town_dropdown_bank_package)!!.findViewById<TextView>(R.id.selected_tv)
                        .text = "${data.selectedTownOffice}"

                    requireView().findViewById<DropdownNewDesign>(R.id.office_dropdown_bank_package)!!.findViewById<TextView>(R.id.title)
                        .text = getString(R.string.office)
                    requireView().findViewById<DropdownNewDesign>(R.id.office_dropdown_bank_package)!!.findViewById<TextView>(R.id.selected_tv)
                        .text = "${data.selectedOffice}"
                    requireView().findViewById<DropdownNewDesign>(R.id.office_dropdown_bank_package).setSelectedKey(data.selectedOffice)
                    // The first office whose string form equals data.selectedOffice is selected,
                    // and the search stops there. Everything below this block, including the
                    // default titles and all listeners, runs in either case.
                    cities@ for (i in 0 until creditInfo?.citiesOffices?.size!!) {
                        // A matching town name fills the office dropdown for index i and adds its
                        // markers. The office search then continues within the same city.
                        if ("${creditInfo?.citiesOffices?.get(i)?.cityName}" == "${data.selectedTownOffice}") {
                            bindOfficeDropdown(i)
                            addOfficeMarkersForSelectedCity(i)
                        }
                        for (j in 0 until creditInfo?.citiesOffices?.get(i)?.offices?.size!!) {
                            if ("${creditInfo?.citiesOffices?.get(i)?.offices?.get(j)}" == data.selectedOffice) {
                                addOfficeMarkersForSelectedCity(
                                    requireView().findViewById<DropdownNewDesign>(R.id.town_dropdown_bank_package)!!.selectedItemPos
                                )
                                onOfficeSelectProcess(i, j, null, null)
                                break@cities
                            }

                        }
                    }
                }
            }

            // These defaults run after the placeDeliver block, so both titles end up as
            // bank_package_city and bank_package_ofiice even when that block set choose_city or
            // office.
            requireView().findViewById<DropdownNewDesign>(R.id.town_dropdown_bank_package)!!.findViewById<TextView>(R.id.title)
                .text = getString(R.string.bank_package_city)
            requireView().findViewById<DropdownNewDesign>(R.id.town_dropdown_bank_package)!!.isSelected = false

            requireView().findViewById<DropdownNewDesign>(R.id.office_dropdown_bank_package)!!.findViewById<TextView>(R.id.title)
                .text = getString(R.string.bank_package_ofiice)
            requireView().findViewById<DropdownNewDesign>(R.id.office_dropdown_bank_package)!!.isSelected = false

            // A negative z draws the dropdowns beneath siblings that keep the default z.
            // TownItemClickListener resets the office dropdown to -1 after each town pick.
            requireView().findViewById<DropdownNewDesign>(R.id.town_dropdown_bank_package)!!.z = (-1).toFloat()
            requireView().findViewById<DropdownNewDesign>(R.id.office_dropdown_bank_package)!!.z = (-1).toFloat()


            // Applies the current radio state once by hand, since editMode may have set it before
            // any change listener existed. Outside courier mode, the three address fields are
            // emptied and hidden.
            if (requireView().findViewById<RadioButton>(R.id.courier_radio_btn_bank_package).isChecked) {
                requireView().findViewById<LinearLayout>(R.id.courier_dropdowns_bank_packages).visibility = View.VISIBLE
            } else {
                requireView().findViewById<FloatLabelEditText>(R.id.town_bank_package).setText("")
                requireView().findViewById<FloatLabelEditText>(R.id.postcode_bank_packages).setText("")
                requireView().findViewById<FloatLabelEditText>(R.id.address_bank_packages).setText("")
                requireView().findViewById<LinearLayout>(R.id.courier_dropdowns_bank_packages).visibility = View.GONE
            }

            // Android runs a click listener after the check state has changed, so onCourierChecked
            // has already shown the courier fields when the tax alert opens. Clicking a courier
            // button that is already checked changes nothing but still shows the alert.
            requireView().findViewById<RadioButton>(R.id.courier_radio_btn_bank_package).setOnClickListener{
                        showLoadingProgressTax(it.context)
            }

            // Both radios share one handler that reads only the courier button, so a change on
            // either button leads to the same visibility result.
            requireView().findViewById<RadioButton>(R.id.courier_radio_btn_bank_package).setOnCheckedChangeListener { _, _ ->
                onCourierChecked()
            }

            requireView().findViewById<RadioButton>(R.id.branch_radio_btn_bank_package).setOnCheckedChangeListener { _, _ ->
                onCourierChecked()
            }

            // Shared between the town and office listeners so the office listener sees the latest town
            val selectedTown = Ref.IntRef()
            // Initialized from the town dropdown's current position and then updated by
            // TownItemClickListener, so OfficeItemClickListener uses whichever town was picked
            // last.
            selectedTown.element = requireView().findViewById<DropdownNewDesign>(R.id.town_dropdown_bank_package)!!.selectedItemPos
            requireView().findViewById<DropdownNewDesign>(R.id.town_dropdown_bank_package)!!.setOnItemClickListener(TownItemClickListener(this, it, selectedTown))

            // Tapping the office dropdown while isModelEmpty() is true, as after
            // bindDropDownButtons(null, null), shows the choose_city_first message. With items
            // present, this listener does nothing.
            requireView().findViewById<DropdownNewDesign>(R.id.office_dropdown_bank_package)!!.findViewById<ConstraintLayout>(R.id.view).setOnClickListener {
                requireView().findViewById<DropdownNewDesign>(R.id.office_dropdown_bank_package)!!.apply {
                    if (isModelEmpty())
                        ProgressDialogFragment.showLoadingProgress(
                            fragmentManager,
                            null,
                            it.context.getString(R.string.choose_city_first),
                            ProgressDialogFragment.ProgressDialogType.UserMessage)
                }
            }

            requireView().findViewById<DropdownNewDesign>(R.id.office_dropdown_bank_package)!!.setOnItemClickListener(OfficeItemClickListener(this, it, selectedTown))

            // The regular confirm button and the edit-bar confirm button share goToNextStep.
            requireView().findViewById<Button>(R.id.confirm_button_bank_package_step2).setOnClickListener {
                goToNextStep()
            }

            requireView().findViewById<Button>(R.id.confirm_button_step2_bank_package_edit).setOnClickListener {
                goToNextStep()
            }

            // Edit-bar back button: same branching as onBackPressed, but the fallback pops this
            // fragment's fragmentManager.
            requireView().findViewById<Button>(R.id.back_button_step2_bank_package_edit).setOnClickListener{
                data.bankStep1 = true
                if (data.bankStep2 == true) {
                    sendData.bankStep2 = true
                    backIsPressed()
                } else {
                    fragmentManager?.popBackStack()
                }
            }

            // The regular back button always goes to step 1 through backIsPressed, without setting
            // bankStep1 or bankStep2.
            requireView().findViewById<Button>(R.id.back_button_step2_bank_package).setOnClickListener{
                backIsPressed()
            }
        }
    }

    /**
     * An inner class so it can reach the fragment's views and strings. Each instance is bound to
     * one field, and validateInput picks the rule by comparing that field with each view by
     * reference.
     */
    private inner class CyrillicValidator(private val editText: FloatLabelEditText) : InputValidator(editText) {

        @SuppressLint("SetTextI18n")
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            // Clears a field whose whole text is one space typed at the start: " " with start 0
            // and count 1 becomes empty. A space typed before existing text, such as " ab", is
            // kept, and so are two pasted spaces.
            if( start == 0 && count == 1 && "$s" == " ") {
                editText.editText.setText("")
            }
        }

        /**
         * Empty text always passes. The postcode fails only when it is longer than 4 characters,
         * e.g. "12345"; shorter postcodes are caught by the focus listener and goToNextStep. The
         * town is checked with isCyrillicWithSpace and the address with isCyrillicWithDashAndDots.
         * Any other field passes.
         */
        override fun validateInput(s: String): String? {
            return when {
                s.isNotEmpty() && editText == requireView().findViewById<FloatLabelEditText>(R.id.postcode_bank_packages) && s.length > 4 -> {
                    getString(R.string.field_lenght_error_msg, 4)
                }
                s.isNotEmpty() && editText == requireView().findViewById<FloatLabelEditText>(R.id.town_bank_package) && !ValidationUtils.isCyrillicWithSpace(
                    s
                ) -> {
                    getString(R.string.error_use_cyrillic)
                }
                s.isNotEmpty() && editText == requireView().findViewById<FloatLabelEditText>(R.id.address_bank_packages) && !ValidationUtils.isCyrillicWithDashAndDots(
                    s
                ) -> {
                    getString(R.string.error_use_cyrillic)
                }
                else -> null
            }
        }

    }

    /**
     * Opens a two-button tax alert. The action passed before the ok label keeps courier checked
     * and branch unchecked. The action before the cancel label switches back to branch, which,
     * through the checked-change listeners, hides and clears the courier fields.
     */
    private fun showLoadingProgressTax(context: Context) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            context.getString(R.string.bank_package_tax_alert),
            ProgressDialogFragment.ProgressDialogType.CancelAccept,
            {
                requireView().findViewById<RadioButton>(R.id.courier_radio_btn_bank_package).isChecked = true
                requireView().findViewById<RadioButton>(R.id.branch_radio_btn_bank_package).isChecked = false
            },
            context.getString(R.string.ok),
            {
                requireView().findViewById<RadioButton>(R.id.courier_radio_btn_bank_package).isChecked = false
                requireView().findViewById<RadioButton>(R.id.branch_radio_btn_bank_package).isChecked = true
            },
            context.getString(R.string.cancel),
            false
        )
    }

    /**
     * Hiding the courier block also clears town, postcode and address, so switching to branch
     * discards what was typed there.
     */
    private fun onCourierChecked() {
        if (requireView().findViewById<RadioButton>(R.id.courier_radio_btn_bank_package).isChecked) {
            requireView().findViewById<LinearLayout>(R.id.courier_dropdowns_bank_packages).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.courier_dropdowns_bank_packages).visibility = View.GONE
            requireView().findViewById<FloatLabelEditText>(R.id.town_bank_package).setText(null)
            requireView().findViewById<FloatLabelEditText>(R.id.postcode_bank_packages).setText(null)
            requireView().findViewById<FloatLabelEditText>(R.id.address_bank_packages).setText(null)
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows its message and returns. For
     * courier, the order is town, address, then a postcode shorter than 4. Then come the city
     * dropdown text, the office dropdown text, and finally whether any radio is checked. With
     * neither radio checked and no city chosen, the user sees the city message first.
     */
    private fun goToNextStep() {
        hideSoftKeyboard()
        val selectedPlan = data.selectedPackage
        val packages = data.packages
        if (requireView().findViewById<RadioButton>(R.id.courier_radio_btn_bank_package).isChecked) {
            if (requireView().findViewById<FloatLabelEditText>(R.id.town_bank_package).text.isNullOrEmpty()) {
                ProgressDialogFragment.showLoadingProgress(
                    fragmentManager,
                    null,
                    getString(R.string.offices_town_error),
                    ProgressDialogFragment.ProgressDialogType.UserMessage)
                return
            }
        }
        if (requireView().findViewById<RadioButton>(R.id.courier_radio_btn_bank_package).isChecked) {
            if (requireView().findViewById<FloatLabelEditText>(R.id.address_bank_packages).text.isNullOrEmpty()) {
                ProgressDialogFragment.showLoadingProgress(
                    fragmentManager,
                    null,
                    getString(R.string.offices_address_error),
                    ProgressDialogFragment.ProgressDialogType.UserMessage)
                return
            }
        }
        if (requireView().findViewById<RadioButton>(R.id.courier_radio_btn_bank_package).isChecked) {
            if (requireView().findViewById<FloatLabelEditText>(R.id.postcode_bank_packages).text.length < 4) {
                ProgressDialogFragment.showLoadingProgress(
                    fragmentManager,
                    null,
                    getString(R.string.dopk_declaration_error_msg_postalCode),
                    ProgressDialogFragment.ProgressDialogType.UserMessage)
                return
            }
        }
        if (requireView().findViewById<DropdownNewDesign>(R.id.town_dropdown_bank_package)!!.findViewById<TextView>(R.id.selected_tv).text.isNullOrEmpty()) {
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager,
                null,
                getString(R.string.please_choose_city),
                ProgressDialogFragment.ProgressDialogType.UserMessage)
            return
        }
        if (requireView().findViewById<DropdownNewDesign>(R.id.office_dropdown_bank_package)!!.findViewById<TextView>(R.id.selected_tv).text.isNullOrEmpty()) {
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager,
                null,
                getString(R.string.debit_office_error),
                ProgressDialogFragment.ProgressDialogType.UserMessage)
            return
        }
        if (!requireView().findViewById<RadioButton>(R.id.branch_radio_btn_bank_package).isChecked && !requireView().findViewById<RadioButton>(R.id.courier_radio_btn_bank_package).isChecked) {
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager,
                null,
                getString(R.string.way_of_getting_card_error),
                ProgressDialogFragment.ProgressDialogType.UserMessage)
            return
        }

        // selectedPackage indexes packages; a null index or a missing package throws at !!. Only
        // the MY_CHOICE_ONLINE branch copies the SMS settings into sendData. The other branch
        // copies the rest and leaves those fields as sendData already held them.
        val plan = packages?.get(selectedPlan!!)
        if (plan!!.packageKey == "MY_CHOICE_ONLINE")
        {
            sendData.isCourier = requireView().findViewById<RadioButton>(R.id.courier_radio_btn_bank_package).isChecked
            sendData.town =  requireView().findViewById<FloatLabelEditText>(R.id.town_bank_package).text
            sendData.postalCode =  requireView().findViewById<FloatLabelEditText>(R.id.postcode_bank_packages).text
            sendData.address =  requireView().findViewById<FloatLabelEditText>(R.id.address_bank_packages).text
            sendData.selectedTownOffice =  requireView().findViewById<DropdownNewDesign>(R.id.town_dropdown_bank_package)!!.findViewById<TextView>(R.id.selected_tv).text.toString()
            sendData.selectedOffice =  requireView().findViewById<DropdownNewDesign>(R.id.office_dropdown_bank_package)!!.findViewById<TextView>(R.id.selected_tv).text.toString()
            sendData.personalInfo = data.personalInfo

            // creditInfo goes along with its reordered citiesOffices, so the next step receives
            // the same city order shown here.
            sendData.creditInfo = creditInfo

            if (data != null) {
                sendData.newAccount = data.newAccount
                sendData.currency = data.currency
                sendData.existingAccount =  data.existingAccount
                sendData.existingCardInfo = data.existingCardInfo
                sendData.newCardType = data.newCardType
                sendData.selectedPackage = data.selectedPackage
                sendData.packages = data.packages
                sendData.keyword = data.keyword
                sendData.cardPermissionSMS = data.cardPermissionSMS
                sendData.accRevenueSMS = data.accRevenueSMS
                sendData.accCostsSMS = data.accCostsSMS
                sendData.newSMSNotification = data.newSMSNotification
                sendData.mobilePhoneForSMS = data.mobilePhoneForSMS
                sendData.personalInfoListener = data.personalInfoListener
                sendData.cardRequestListener = data.cardRequestListener
                sendData.custBalRequestListener = data.custBalRequestListener
            }
            requireActivity().supportFragmentManager.beginTransaction()
            // Cleared only when the incoming data had one of the edit flags; otherwise sendData
            // keeps whatever these fields held before.
            if (data.editCardType == true || data.accountInfo == true){
                sendData.editCardType = false
                sendData.accountInfo = false
            }
            val fragment = BankPackageStep3Fragment(sendData)
            switchContentListener.switchContent(
                fragment,
                true,
                javaClass.name
            )
        }
            else {
            sendData.isCourier = requireView().findViewById<RadioButton>(R.id.courier_radio_btn_bank_package).isChecked
            sendData.town =  requireView().findViewById<FloatLabelEditText>(R.id.town_bank_package).text
            sendData.postalCode =  requireView().findViewById<FloatLabelEditText>(R.id.postcode_bank_packages).text
            sendData.address =  requireView().findViewById<FloatLabelEditText>(R.id.address_bank_packages).text
            sendData.selectedTownOffice =  requireView().findViewById<DropdownNewDesign>(R.id.town_dropdown_bank_package)!!.findViewById<TextView>(R.id.selected_tv).text.toString()
            sendData.selectedOffice =  requireView().findViewById<DropdownNewDesign>(R.id.office_dropdown_bank_package)!!.findViewById<TextView>(R.id.selected_tv).text.toString()
            sendData.personalInfo = data.personalInfo

            sendData.creditInfo = creditInfo

            if (data != null) {
                sendData.newAccount = data.newAccount
                sendData.currency = data.currency
                sendData.existingAccount = data.existingAccount
                sendData.existingCardInfo = data.existingCardInfo
                sendData.newCardType = data.newCardType
                sendData.selectedPackage = data.selectedPackage
                sendData.packages = data.packages
                sendData.keyword = data.keyword
                sendData.personalInfoListener = data.personalInfoListener
                sendData.cardRequestListener = data.cardRequestListener
                sendData.custBalRequestListener = data.custBalRequestListener
            }

            val fragmentManager = parentFragmentManager
            val transaction = fragmentManager.beginTransaction()
            val fragment: BankPackageStep3Fragment
            // In this branch, placeDeliver is cleared on sendData when data had it set, while the
            // MY_CHOICE_ONLINE branch leaves it untouched.
            if (data.editCardType == true || data.accountInfo == true){
                sendData.editCardType = false
                sendData.accountInfo = false
                fragment = BankPackageStep3Fragment(sendData)
                transaction.remove(fragment)
                transaction.commit()
            } else {
                if (data.placeDeliver == true) {
                    sendData.placeDeliver = false
                    fragment = BankPackageStep3Fragment(sendData)
                    transaction.remove(fragment)
                    transaction.commit()
                } else {
                    fragment = BankPackageStep3Fragment(sendData)
                }
            }

            switchContentListener.switchContent(
                fragment,
                true, javaClass.name
            )
        }
    }

    /**
     * Builds sendData for BankPackageStep1Fragment, including the SMS settings and the three
     * listeners. It sets editCardType and bankStep1 to true regardless of the incoming flags.
     */
    private fun backIsPressed() {
        sendData.isCourier = requireView().findViewById<RadioButton>(R.id.courier_radio_btn_bank_package).isChecked
        sendData.town =  requireView().findViewById<FloatLabelEditText>(R.id.town_bank_package).text
        sendData.postalCode =  requireView().findViewById<FloatLabelEditText>(R.id.postcode_bank_packages).text
        sendData.address =  requireView().findViewById<FloatLabelEditText>(R.id.address_bank_packages).text
        sendData.selectedTownOffice = requireView().findViewById<DropdownNewDesign>(R.id.town_dropdown_bank_package)!!.findViewById<TextView>(R.id.selected_tv).text.toString()
        sendData.selectedOffice = requireView().findViewById<DropdownNewDesign>(R.id.office_dropdown_bank_package)!!.findViewById<TextView>(R.id.selected_tv).text.toString()
        sendData.personalInfo = data.personalInfo

        sendData.creditInfo = creditInfo
        sendData.newAccount = data.newAccount
        sendData.currency = data.currency
        sendData.existingAccount = data.existingAccount
        sendData.existingCardInfo = data.existingCardInfo
        sendData.newCardType =  data.newCardType
        sendData.selectedPackage = data.selectedPackage
        sendData.packages = data.packages
        sendData.keyword = data.keyword
        sendData.selectedTownOffice = data.selectedTownOffice
        sendData.selectedOffice = data.selectedOffice
        sendData.isCourier = data.isCourier
        sendData.town = data.town
        sendData.postalCode = data.postalCode
        sendData.address = data.address
        sendData.cardPermissionSMS = data.cardPermissionSMS
        sendData.accRevenueSMS = data.accRevenueSMS
        sendData.accCostsSMS = data.accCostsSMS
        sendData.newSMSNotification = data.newSMSNotification
        sendData.mobilePhoneForSMS =  data.mobilePhoneForSMS
        sendData.editCardType = true
        sendData.bankStep1 = true
        sendData.cardRequestListener = data.cardRequestListener
        sendData.custBalRequestListener = data.custBalRequestListener
        sendData.personalInfoListener = data.personalInfoListener
        val fragment = BankPackageStep1Fragment(sendData)
        switchContentListener.switchContent(
            fragment,
            true,
            javaClass.name
        )
    }

    /**
     * Restores the saved form when placeDeliver, editCardType or accountInfo is true and the
     * fragment is attached. The constraint change pins scrollView3's bottom to the top of
     * positioned_relative_step2_bank_package with a 10 pixel margin. A null isCourier counts as
     * branch, and the address fields are filled only for courier.
     */
    @SuppressLint("PrivateResource")
     fun editMode(){
        checkIfFragmentAttached {
            if (data.placeDeliver == true || data.editCardType == true || data.accountInfo == true) {
                val set = ConstraintSet()
                set.clone(requireView().findViewById<ConstraintLayout>(R.id.step2_bank_package))
                set.connect(
                    R.id.scrollView3,
                    ConstraintSet.BOTTOM,
                    R.id.positioned_relative_step2_bank_package,
                    ConstraintSet.TOP,
                    10
                )
                set.applyTo(requireView().findViewById<ConstraintLayout>(R.id.step2_bank_package))

                requireView().findViewById<RadioButton>(R.id.courier_radio_btn_bank_package).isChecked =
                    data.isCourier ?: false
                requireView().findViewById<RadioButton>(R.id.branch_radio_btn_bank_package).isChecked =
                    !requireView().findViewById<RadioButton>(R.id.courier_radio_btn_bank_package).isChecked
                if (data.isCourier == true) {
                    requireView().findViewById<FloatLabelEditText>(R.id.town_bank_package).text = data.town
                    requireView().findViewById<FloatLabelEditText>(R.id.postcode_bank_packages).text = data.postalCode
                    requireView().findViewById<FloatLabelEditText>(R.id.address_bank_packages).text = data.address
                }
                // Both the key and the visible text are set for each dropdown, so the stored
                // selection and the shown text agree without any list item being clicked.
                requireView().findViewById<DropdownNewDesign>(R.id.town_dropdown_bank_package).setSelectedKey(data.selectedTownOffice)
                requireView().findViewById<DropdownNewDesign>(R.id.town_dropdown_bank_package)!!.findViewById<TextView>(R.id.selected_tv)
                    .text =
                    data.selectedTownOffice
                requireView().findViewById<DropdownNewDesign>(R.id.office_dropdown_bank_package).setSelectedKey(data.selectedOffice)
                requireView().findViewById<DropdownNewDesign>(R.id.office_dropdown_bank_package)!!.findViewById<TextView>(R.id.selected_tv)
                    .text =
                    data.selectedOffice
            }
        }
    }

    /**
     * Fills the office dropdown with one entry per office of city item, using the office name as
     * both key and value, with an empty selected value, then adds that city's markers. Duplicate
     * office names give duplicate keys, and a city without an offices list throws at !!.
     */
    fun bindOfficeDropdown(item: Int) {
        val list = arrayListOf<KeyValuePairImpl>()
        for (i in 0 until creditInfo?.citiesOffices?.get(item)?.offices?.size!!) {
            list.add(
                KeyValuePairImpl(
                    creditInfo?.citiesOffices?.get(item)?.offices?.get(i)?.name,
                    creditInfo?.citiesOffices?.get(item)?.offices?.get(i)?.name))
        }
        val keyValuePairsList = list.toTypedArray()
        val parkingModel =
            DropDownButtonDataModel(
                getString(R.string.office),
                keyValuePairsList,
                "")
        requireView().findViewById<DropdownNewDesign>(R.id.office_dropdown_bank_package).setup(parkingModel)
        addOfficeMarkersForSelectedCity(item)
    }

    /**
     * Rebuilds the city dropdown from creditInfo and, when names are given, preselects a city and
     * an office. In this file it is called only with two nulls, after the response. It must run
     * after creditInfo is set, and it permanently reorders creditInfo.citiesOffices.
     */
    fun bindDropDownButtons(selectedCity: String?, selectedOffice: String?) {
         checkIfFragmentAttached {
                val keyValuePairs = arrayListOf<KeyValuePairImpl>()

                // The four largest cities go first, followed by the rest without duplicates
                val offices = arrayListOf<CitiesOffice>()
                // Each filter(...)[0] throws IndexOutOfBoundsException when no city has exactly
                // that resource string as its name, and a null list throws at !!.
                offices.add(creditInfo?.citiesOffices!!.filter { s -> s.cityName == it.getString(R.string.sofia)}[0])
                offices.add(creditInfo?.citiesOffices!!.filter { s -> s.cityName == it.getString(R.string.plovdiv)}[0])
                offices.add(creditInfo?.citiesOffices!!.filter { s -> s.cityName == it.getString(R.string.varna)}[0])
                offices.add(creditInfo?.citiesOffices!!.filter { s -> s.cityName == it.getString(R.string.burgas)}[0])

                for (office in creditInfo?.citiesOffices!!) {
                    offices.add(office)
                }
                creditInfo?.run {
                    // Deduplicates by cityId, keeping the first occurrence, so the four promoted
                    // cities stay in front and their second copies from the full list are dropped.
                    // For server order [X, Sofia, Plovdiv, Varna, Burgas], offices becomes [Sofia,
                    // Plovdiv, Varna, Burgas, X, Sofia, Plovdiv, Varna, Burgas], and the result is
                    // [Sofia, Plovdiv, Varna, Burgas, X]. Cities with a null cityId collapse to
                    // the first such city.
                    val set = HashSet<Any?>()
                    val listOffices = arrayListOf<CitiesOffice>()
                    for (off in offices) {
                        if (set.add(off.cityId)) {
                            listOffices.add(off)
                        }
                    }
                    citiesOffices = listOffices
                }

                // Both default to 0, so a name that matches nothing selects index 0. The loops do
                // not break, so the last match wins. oPos is searched across every city, not only
                // cPos, so it ends as the position of the last office with that name anywhere.
                var cPos = 0
                var oPos = 0
                if (selectedCity == null) {
                    for (i in 0 until creditInfo?.citiesOffices?.size!!) {
                        // City keys are string indices ("0", "1", ...), with the city name as the
                        // value.
                        keyValuePairs.add(
                            KeyValuePairImpl(
                                "$i",
                                creditInfo?.citiesOffices?.get(i)?.cityName
                            )
                        )
                    }
                } else {
                    for (i in 0 until creditInfo?.citiesOffices?.size!!) {
                        if (selectedCity == "${creditInfo?.citiesOffices?.get(i)?.cityName}") {
                            cPos = i
                        }
                        keyValuePairs.add(
                            KeyValuePairImpl(
                                "$i",
                                creditInfo?.citiesOffices?.get(i)?.cityName
                            )
                        )
                        for (j in 0 until creditInfo?.citiesOffices?.get(i)?.offices?.size!!) {
                            if (selectedOffice == "${creditInfo?.citiesOffices?.get(i)?.offices?.get(j)?.name}") {
                                oPos = j
                            }
                        }
                    }
                }

                // With a city, the town dropdown is preselected to that city's name, and the
                // office dropdown lists its offices with no selection. Without one, the office
                // dropdown is set up with no items, which makes the office listener in
                // bindViewsWithData show choose_city_first.
                if (selectedCity != null) {
                    val streetsModel =
                        DropDownButtonDataModel(
                            it.getString(R.string.city),
                            keyValuePairs.toTypedArray(),
                            keyValuePairs[cPos].value
                        )
                    requireView().findViewById<DropdownNewDesign>(R.id.town_dropdown_bank_package).setup(streetsModel)

                    val keyValuePairsList = arrayListOf<KeyValuePairImpl>()
                    for (k in 0 until creditInfo?.citiesOffices?.get(cPos)?.offices?.size!!) {
                        keyValuePairsList.add(
                            KeyValuePairImpl(
                                creditInfo?.citiesOffices?.get(cPos)?.offices?.get(k)?.name,
                                creditInfo?.citiesOffices?.get(cPos)?.offices?.get(k)?.name))
                    }

                    val parkingModel =
                        DropDownButtonDataModel(
                            it.getString(R.string.office),
                            keyValuePairsList.toTypedArray(),
                            null)
                    requireView().findViewById<DropdownNewDesign>(R.id.office_dropdown_bank_package).setup(parkingModel)

                    addOfficeMarkersForSelectedCity(cPos)
                } else {
                    val streetsModel =
                        DropDownButtonDataModel(
                            it.getString(R.string.city),
                            keyValuePairs.toTypedArray(),
                            null)
                    requireView().findViewById<DropdownNewDesign>(R.id.town_dropdown_bank_package).setup(streetsModel)
                    val parkingModel =
                        DropDownButtonDataModel(
                            it.getString(R.string.office),
                            arrayListOf<KeyValuePairImpl>().toTypedArray(),
                            null)
                    requireView().findViewById<DropdownNewDesign>(R.id.office_dropdown_bank_package).setup(parkingModel)
                }

                if(selectedOffice != null) {
                    addOfficeMarkersForSelectedCity(oPos)
                    // Applies the office through the index path of onOfficeSelectProcess, using
                    // the positions found above.
                    onOfficeSelectProcess(cPos, oPos, null, null)
                }
            }
    }

    /**
     * Sets the step progress bar to the 60% gradient drawable and shows 60% in the label. Without
     * an activity, the drawable is null.
     */
    private fun setProgress(){
        val drawable = activity?.let { ContextCompat.getDrawable(it, R.drawable.progress_bar_gradient_60) }
        requireView().findViewById<ProgressBar>(R.id.progressbar_bank_packages_step2)
            .progressDrawable = drawable
        requireView().findViewById<TextView>(R.id.progress_info_step2_bank_package)
            .text = getString(R.string.progress_bar_bank_packages, "60%")
    }

    /**
     * Runs operation with a non-null context only while the fragment is added. Otherwise it is
     * skipped silently, so callers cannot tell whether it ran.
     */
    fun checkIfFragmentAttached(operation: (Context) -> Unit) {
        if (isAdded && context != null) {
            operation(requireContext())
        }
    }

    /**
     * Keeps selectedCity and the shared town ref in step, so later map taps and office picks use
     * this city. The office dropdown is rebuilt for the picked city with an empty selection and
     * its z reset to -1, and that city's markers are added. item indexes the reordered
     * citiesOffices list.
     */
    private class TownItemClickListener(val fragment: BankPackageStep2Fragment, val context: Context, val ref: Ref.IntRef) : RecyclerAdapter.ItemClickListener {
        override fun onRecyclerItemClick(view: View, item: Int, key: String, value: String) {
            fragment.selectedCity = item
            fragment.requireView().findViewById<DropdownNewDesign>(R.id.office_dropdown_bank_package)!!.z = (-1).toFloat()
            ref.element = item
            val list = arrayListOf<KeyValuePairImpl>()
            for (i in 0 until fragment.creditInfo?.citiesOffices?.get(item)?.offices?.size!!) {
                list.add(
                    KeyValuePairImpl(
                        fragment.creditInfo?.citiesOffices?.get(item)?.offices?.get(i)?.name,
                        fragment.creditInfo?.citiesOffices?.get(item)?.offices?.get(i)?.name))
            }
            val keyValuePairsList = list.toTypedArray()
            val parkingModel =
                DropDownButtonDataModel(
                    context.getString(R.string.office),
                    keyValuePairsList,
                    "")
            fragment.requireView().findViewById<DropdownNewDesign>(R.id.office_dropdown_bank_package).setup(parkingModel)
            fragment.addOfficeMarkersForSelectedCity(item)
        }
    }

    private class OfficeItemClickListener(val fragment: BankPackageStep2Fragment, val context: Context, val ref: Ref.IntRef) : RecyclerAdapter.ItemClickListener {
        override fun onRecyclerItemClick(view: View, item: Int, key: String, value: String) {
            // A town position of -1 means the town dropdown has no selection. In that case the
            // office list is rebuilt for ref.element before the office is applied through the
            // index path of onOfficeSelectProcess.
            if (fragment.requireView().findViewById<DropdownNewDesign>(R.id.town_dropdown_bank_package)!!.selectedItemPos == -1) {
                fragment.bindOfficeDropdown(ref.element)
            }
            fragment.onOfficeSelectProcess(ref.element, item, null, null)
        }
    }

    /**
     * An inner class so it can set the fragment's creditInfo; activity is read when the listener
     * is created in onViewCreated. The success work runs on the main dispatcher in this order:
     * dismiss the loader, store the response, wire the views, then fill the dropdowns.
     * bindViewsWithData therefore sees citiesOffices in server order, and bindDropDownButtons
     * reorders it afterward. A null response throws once the attached bindings dereference it.
     */
    internal inner class CreditInfoListener : BaseRequestListener<CreditInfo>(activity, null) {
        override fun onRequestSuccess(creditInfo: CreditInfo?) {
            super.onRequestSuccess(creditInfo)
            GlobalScope.launch(Dispatchers.Main) {
                dismissLoader()
                this@BankPackageStep2Fragment.creditInfo = creditInfo
                bindViewsWithData()
                bindDropDownButtons(null, null)
            }
        }
    }
}
