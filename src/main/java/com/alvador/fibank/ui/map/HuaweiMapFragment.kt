package com.alvador.fibank.ui.map

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.app.ActivityCompat

import com.alvador.fibank.R
import com.alvador.fibank.data.loc.LocationInfo
import com.alvador.fibank.data.query.City
import com.alvador.fibank.data.query.City.OfficeWorkTimeType
import com.alvador.fibank.data.query.OfficeInfo
import com.alvador.fibank.data.server.query.CityServ
import com.alvador.fibank.data.server.query.QueryFactory
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.app.AtmFullInfoRequest
import com.alvador.fibank.rest.request.app.OfficeFullInfoRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.UserMessage
import com.alvador.fibank.ui.map.OnInfrastructureListiner.InfoType
import com.huawei.hms.api.ConnectionResult
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.MapView
import com.huawei.hms.maps.MapsInitializer
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.CameraPosition
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions

/**
 * Huawei Map view.
 */
class HuaweiMapFragment : LocationFragment(), OnInfrastructureListiner,
        OfficeAtmFilterService.OfficeAtmFilterServiceListener {
    /**
     * city list for all the offices.
     */
    private var cityList: Array<City>? = null
    private var mapView: MapView? = null
    private var mMap: HuaweiMap? = null
    private var infoType = InfoType.Office
    private var mapSet = false
    private var moveToCurrentLocation = false
    private lateinit var filterService: OfficeAtmFilterService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val key =
                "YOUR_HMS_MAPS_API_KEY"
        MapsInitializer.setApiKey(key)

        fibLocationService.setRequest(REQUEST)
        // Requires this fragment to be nested two levels below an OfficeAtmFragment; otherwise the
        // !! or the cast throws.
        val fragment = parentFragment!!.parentFragment as OfficeAtmFragment
        setInfoType(OfficeAtmFragment.getSelectedInfoType(fragment.navigationItemPosition))
        filterService = OfficeAtmFilterService(activity, this)
        setHasOptionsMenu(true)
        mapView?.onCreate(savedInstanceState)
    }

    /**
     * Sets the menu for this fragment.
     *
     * @param menu     the menu which will be populated
     * @param inflater the inflater of the menu
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        filterService.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Processing the clicked item in the menu.
     *
     * @param item the item which will be processed.
     *
     * @return <code>true</code> if the item will be handled here,
     * <code>false</code> if it will be processed elsewhere.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return filterService.onOptionsItemSelected(item)
    }

    /**
     * Initialize the Map Fragment.
     *
     * @param inflater           the LayoutInflater which will be used for the
     * creation of the view.
     * @param container          the parent view which will hold the new
     * view.
     * @param savedInstanceState the bundle which holds the state of the
     * old fragment that must be restored.
     *
     * @return the root view of the fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.map_huawei,
                container, false)
        mapView?.onDestroy()
        mapView =
                rootView.findViewById<View>(R.id.huawei_map_view) as MapView
        mapView?.onCreate(savedInstanceState)
        return rootView
    }

    override fun onStart() {
        // This is set before super.onStart so that the first location fix after a start recenters
        // the camera once.
        moveToCurrentLocation = true
        super.onStart()
        setMenuVisibility(true)
        val fragment = parentFragment!!.parentFragment as OfficeAtmFragment
        setInfoType(OfficeAtmFragment.getSelectedInfoType(fragment.navigationItemPosition))
        clearMap()
    }

    override fun onResume() {
        mapView?.onResume()
        // The root view must be a ViewGroup. The transparency pass runs on every resume, not only
        // the first.
        setUpMapIfNeeded(view as ViewGroup)
        super.onResume()
    }

    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    /**
     * With mMap cleared, responses arriving after stop add no markers, and the next onResume sets
     * up the map again.
     */
    override fun onStop() {
        mMap = null
        mapSet = false
        setMenuVisibility(false)

        filterService.onStop()

        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView?.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        mapView?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * @return is map initialized
     */
    private fun checkReady(): Boolean {
        return mMap != null
    }

    /**
     * Makes the map surfaces transparent and, if the map has not been
     * requested yet, requests it asynchronously. Once the map is ready it is
     * configured and the data is loaded.
     */
    private fun setUpMapIfNeeded(rootView: ViewGroup) {
        setMapTransparent(rootView)

        // mapSet is set before the async callback runs, so a second onResume while the map is
        // still loading does not request it again. onStop clears both flags, so each restart
        // requests the map and reloads data.
        if (mMap == null && !mapSet) {
            mapView?.getMapAsync { hMap ->
                mMap = hMap
                setUpMap()
                loadData()
            }
        }
        mapSet = true
    }

    /**
     * Initialize settings for the map.
     */
    private fun setUpMap() {
        val activity = activity!!
        // Either fine or coarse permission is enough to show the my-location layer. Without one,
        // the layer stays off and the rest of the setup still runs.
        if (ActivityCompat.checkSelfPermission(activity,
                        Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            mMap?.isMyLocationEnabled = true
        }

        mMap?.setInfoWindowAdapter(CustomInfoWindowAdapter())
        mMap?.uiSettings?.isMyLocationButtonEnabled = true
        mMap?.uiSettings?.isCompassEnabled = true
        mMap?.uiSettings?.isZoomControlsEnabled = false
    }

    /**
     * Make all views in the view tree transparent.
     *
     * @param rootView the root view in the tree.
     */
    private fun setMapTransparent(rootView: ViewGroup) {
        // Walks the whole view tree recursively; only SurfaceView leaves get a transparent
        // background, and other views are untouched.
        val childNumber = rootView.childCount
        for (index in 0 until childNumber) {
            val child = rootView.getChildAt(index)
            if (child is ViewGroup) {
                setMapTransparent(child)
            } else if (child is SurfaceView) {
                child.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    /**
     * Invoked when the location changed.
     *
     * @param location the new location.
     */
    override fun onLocationChanged(location: Location) {
        if (checkReady()) {
            // The camera moves only on the first fix after onStart. If the map is not ready yet,
            // the flag stays set and a later fix moves it.
            if (!moveToCurrentLocation) {
                return
            }
            moveToCurrentLocation = false
            if (this.location != null) {
                zoomMap(location)
            }
        }
    }

    /**
     * Animates camera to the center of the map.
     *
     * @param location the point to the center, when zoomed.
     */
    private fun zoomMap(location: Location) {
        val cameraPosition = CameraPosition.Builder()
                .target(LatLng(location.latitude, location.longitude))      // Sets the center of the map to location user
                .zoom(15.5f)                   // Sets the zoom
                .bearing(0f)                // Sets the orientation of the camera to north
                .tilt(25f)                   // Sets the tilt of the camera to 25 degrees
                .build()                   // Creates a CameraPosition from the builder
        mMap?.animateCamera(
                CameraUpdateFactory.newCameraPosition(cameraPosition), null)
    }

    /**
     * Forwards a non-null location to onLocationChanged.
     *
     * @param location the new location.
     */
    override fun refreshDisplay(location: Location?) {
        location?.let {
            onLocationChanged(location)
        }
    }

    /**
     * Requests for data for offices and atms.
     */
    private fun loadData() {
        // The filter menu stays hidden until the office response arrives and shows it again.
        setMenuVisibility(false)
        if (infoType == InfoType.Office) {
            RestManager.execute(OfficeFullInfoRequest(),
                    OfficeRequestListener(activity, null))
        } else {
            RestManager.execute(AtmFullInfoRequest(),
                    AtmRequestListener(activity, null))
        }
    }

    /**
     * Find an office by a position of that office.
     *
     * @param lat latitude position of the office.
     * @param lng longitude position of the office.
     *
     * @return the found office or empty one if there is no one.
     */
    private fun findOdfficeByLocation(lat: Double,
                                      lng: Double): OfficeInfo {
        // Returns the first office whose coordinates equal lat/lng exactly. A null cityList or no
        // match gives a new empty OfficeInfo, never null.
        if (cityList != null) {
            for (city in cityList!!) {
                for (officeInfo in city.offices) {
                    if (officeInfo.location.lat == lat
                            && officeInfo.location.lon == lng) {
                        return officeInfo
                    }
                }
            }
        }

        return OfficeInfo()
    }

    /**
     * Update the view of the map. The method will be invocked after data
     * request.
     *
     * @param cityList the list of the cities which will be displayed.
     */
    @Synchronized
    private fun updateView(cityList: Array<City>?) {
        // A null list leaves the current markers in place. Otherwise the map is cleared first, so
        // repeated updates never stack markers.
        if (cityList != null) {
            clearMap()
            for (city in cityList) {
                for (officeInfo in city.offices) {
                    val markerInfo = MarkerInfo(
                            officeInfo.name, officeInfo.address)
                    markerInfo.phone = officeInfo.getOfficePhones(
                            officeInfo.phones)
                    markerInfo.fax = officeInfo.getOfficePhones(officeInfo.faxes)
                    markerInfo.workingTime = officeInfo.currentWorkTimeUI
                    addMarker(officeInfo.location.lat,
                            officeInfo.location.lon, markerInfo)
                }
            }
        }
    }

    /**
     * Add marker on the map.
     *
     * @param lat        latitude position of the marker.
     * @param lon        longitude position of the marker.
     * @param markerInfo object with additional title for the marker.
     */
    private fun addMarker(lat: Double, lon: Double,
                          markerInfo: MarkerInfo) {
        // Markers are dropped silently while the map is not ready or after onStop has cleared it.
        if (checkReady()) {
            // Hue 0 (red) marks offices and hue 240 (blue) marks ATMs.
            val descriptor = if (infoType == InfoType.Office) {
                BitmapDescriptorFactory.defaultMarker(0.0f)
            } else {
                BitmapDescriptorFactory.defaultMarker(240.0f)
            }
            mMap?.addMarker(MarkerOptions()
                    .position(LatLng(lat, lon)).icon(descriptor)
                    .title(markerInfo.toString()))
            // There is one click listener per map, so each marker replaces it with the same
            // lambda. infoType is read at click time, not when the marker was added.
            mMap?.setOnInfoWindowClickListener { marker ->
                if (infoType == InfoType.Atm) {
                    return@setOnInfoWindowClickListener
                }

                var officeInfo = OfficeInfo()
                // The office is found again by exact coordinate equality with the marker position,
                // because the marker itself holds only the title text. No match opens the details
                // of an empty OfficeInfo.
                if (infoType == InfoType.Office) {
                    officeInfo =
                            findOdfficeByLocation(marker.position.latitude,
                                    marker.position.longitude)
                }
                if (officeInfo != null) {
                    val bundle = Bundle()
                    bundle.putParcelable("info",
                            officeInfo)
                    val fragment: FibFragment = OfficeDetailFragment()
                    fragment.arguments = bundle
                    switchContentListener.switchContent(fragment, true,
                            null)
                }
            }
        }
    }

    /**
     * Remove all the markers from the map.
     */
    private fun clearMap() {
        if (mMap != null) {
            mMap!!.clear()
        }
    }

    /**
     * Registers the type of bank object for which this fragment will show
     * information.
     *
     * @param type if it is Office or Atm.
     */
    override fun onInfrasctureChanged(type: InfoType) {
        setInfoType(type)
    }

    private fun setInfoType(type: InfoType) {
        // Selecting the current type only refreshes menu visibility: the menu is shown for offices
        // and hidden for ATMs. A new type clears the markers and requests data for that type.
        if (infoType == type) {
            if (type == InfoType.Office) {
                setMenuVisibility(true)
            } else {
                setMenuVisibility(false)
            }
            return
        }
        infoType = type
        clearMap()
        loadData()
    }

    override fun onFilterChanged(workTimeType: OfficeWorkTimeType) {
        // The filter always starts from cityList, which holds the full office response, so
        // successive filters replace each other rather than narrowing further.
        updateView(City.filterByOfficeWorkTimeType(cityList, workTimeType))
    }

    override fun getTitle(): String? {
        return null
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
    }

    override fun onCancelPermissions(permissions: Array<String>) {
    }

    /**
     * Response handler for the office data.
     */
    private inner class OfficeRequestListener(context: Context?,
                                              className: String?) : BaseRequestListener<Array<CityServ>>(context, className) {
        /**
         * Called when there is a Spice error or server error.
         *
         * @param spiceException error from spice or server
         */
        override fun onRequestFailure(spiceException: SpiceException) {
            this@HuaweiMapFragment.view?.findViewById<View>(R.id.progress_indicator)?.visibility =
                    View.GONE
            UserMessage.makeText(this@HuaweiMapFragment.activity, spiceException)
        }

        /**
         * Called if response is success.
         *
         * @param result server response
         */
        override fun onRequestSuccess(result: Array<CityServ>) {
            // Only office data is kept in cityList. The filter and the info-window office lookup
            // both rely on it.
            cityList = QueryFactory.create(result)
            this@HuaweiMapFragment.view?.findViewById<View>(R.id.progress_indicator)?.visibility =
                    View.GONE
            updateView(this@HuaweiMapFragment.cityList)
            // If InfoType is Office shows filter menu.
            if (infoType == InfoType.Office) {
                setMenuVisibility(true)
            } else {
                setMenuVisibility(false)
            }
            if (this@HuaweiMapFragment.location != null) {
                zoomMap(this@HuaweiMapFragment.location!!)
            }
        }
    }

    /**
     * Response handler for the ATM data.
     */
    private inner class AtmRequestListener(context: Context?,
                                           className: String?) : BaseRequestListener<Array<CityServ>>(context, className) {
        private val LOG_KEY = "HuaweiMapFragment"

        override fun onRequestFailure(spiceException: SpiceException) {
            // The view may already be destroyed when the response arrives.
            this@HuaweiMapFragment.view?.findViewById<View>(R.id.progress_indicator)?.visibility =
                    View.GONE
            // An ATM failure is only logged; no message is shown to the user.
            Log.e(LOG_KEY, "Failed response")
        }

        override fun onRequestSuccess(result: Array<CityServ>) {
            // ATM cities are drawn but not stored, so info-window clicks do nothing for ATMs and
            // the filter does not apply to them.
            val cities = QueryFactory.create(result)
            this@HuaweiMapFragment.view?.findViewById<View>(R.id.progress_indicator)?.visibility =
                    View.GONE
            clearMap()

            Log.i(LOG_KEY, "Success response")
            for (city in cities) {
                for (atmInfo in city.atmList) {
                    addMarker(atmInfo.lat, atmInfo.lon,
                            MarkerInfo(atmInfo.name, atmInfo.address))
                }
            }

            if (location != null) {
                zoomMap(location!!)
            }
        }
    }

    /**
     * Custom info windows adapter.
     */
    inner class CustomInfoWindowAdapter : HuaweiMap.InfoWindowAdapter {
        /**
         * One contents view is inflated per adapter and reused for every marker, so render must
         * reset every field and every visibility.
         */
        private val mContents: View = activity!!.layoutInflater
                .inflate(R.layout.map_marker_info, null)

        /**
         * Change default info window.
         *
         * @param marker Parent marker
         *
         * @return View
         */
        override fun getInfoWindow(marker: Marker): View? {
            // Returning null keeps the default window frame, with getInfoContents supplying the
            // inside.
            return null
        }

        /**
         * Change default info contents window.
         *
         * @param marker Parent marker
         *
         * @return View
         */
        override fun getInfoContents(marker: Marker): View {
            render(marker, mContents)
            return mContents
        }

        /**
         * Renders data to view.
         *
         * @param marker the parent marker which data  will
         * be rendered to the view.
         * @param view   the view.
         */
        private fun render(marker: Marker, view: View) {
            val name = view.findViewById<TextView>(R.id.name)
            val address = view.findViewById<TextView>(R.id.address)
            val distance = view.findViewById<TextView>(R.id.distance)
            val markerInfo = MarkerInfo(marker.title)
            // Distance runs from the marker to the fragment's lat and long, as last stored, not to
            // the camera center.
            val res = LocationInfo.calculateDistance(marker.position.latitude,
                    marker.position.longitude, lat, long)

            name.text = markerInfo.name
            address.text = markerInfo.address
            distance.text = LocationUtils.formatDistance(resources, res)
            // Both branches set all three containers, because the reused view may still hold the
            // other type's state.
            if (infoType == InfoType.Office) {
                view.findViewById<View>(R.id.phone_cont).visibility = View.VISIBLE
                view.findViewById<View>(R.id.fax_cont).visibility = View.VISIBLE
                view.findViewById<View>(R.id.work_time_cont).visibility =
                        View.VISIBLE
                val phoneNumber = view.findViewById<TextView>(R.id.phone_number)
                val faxNumber = view.findViewById<TextView>(R.id.fax_number)
                val workingTime = view.findViewById<TextView>(R.id.work_time)
                phoneNumber.text = markerInfo.phone
                faxNumber.text = markerInfo.fax
                workingTime.text = markerInfo.workingTime
            } else {
                view.findViewById<View>(R.id.phone_cont).visibility = View.GONE
                view.findViewById<View>(R.id.fax_cont).visibility = View.GONE
                view.findViewById<View>(R.id.work_time_cont).visibility =
                        View.GONE
            }
        }
    }

    /**
     * MarkerInfo contains following data separated by ~:
     * <br></br><br></br>
     * Title, Address, Phone, Fax, Working Time
     */
    inner class MarkerInfo {
        /**
         * Marker titles carry all office fields joined by this separator; a "~" inside any field
         * shifts every later field on parsing.
         */
        private val SEPARATOR = "~"
        var name: String? = null
        var address: String? = null
        var phone: String? = null
            get() = field ?: ""
        var fax: String? = null
            get() = field ?: ""
        var workingTime: String? = null
            get() = field ?: ""

        constructor(name: String?, address: String?) {
            this.name = name
            this.address = address
        }

        /**
         * Parses toString() output. Kotlin's split keeps trailing empty parts, so "A~B~~~" yields
         * five parts: name "A", address "B" and three empty strings. Parts beyond the fifth are
         * ignored, and missing ones leave the field null.
         */
        constructor(fullTitle: String) {
            val infoArray =
                    fullTitle.split(SEPARATOR.toRegex()).toTypedArray()
            for (i in infoArray.indices) {
                when (i) {
                    0 -> name = infoArray[i]
                    1 -> address = infoArray[i]
                    2 -> phone = infoArray[i]
                    3 -> fax = infoArray[i]
                    4 -> workingTime = infoArray[i]
                }
            }
        }

        /**
         * Unset phone, fax and working time print as empty text, so MarkerInfo("A", "B") gives
         * "A~B~~~". A null name or address is concatenated as the text "null".
         */
        override fun toString(): String {
            return name + SEPARATOR + address + SEPARATOR + phone +
                    SEPARATOR + fax + SEPARATOR + workingTime
        }
    }

    companion object {
        /**
         * Updates are requested every 5000 ms, but may arrive as often as every 16 ms when another
         * client asks for locations.
         */
        private val REQUEST = LocationRequest.create().setInterval(5000)
                .setFastestInterval(16).setPriority(
                        LocationRequest.PRIORITY_HIGH_ACCURACY)
    }
}
