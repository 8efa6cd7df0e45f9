/*
 * Shows bank offices or ATMs as markers on a Google map, loads them from the server, and lets the
 * user filter by working time or search by name. The info type comes from the grandparent
 * OfficeAtmFragment or the action bar navigation index; switching type drops the current list and
 * reloads. Request listeners fill the city lists, and updateView or AtmRequestListener draw
 * markers once the map is ready. Each marker title packs its details into a separator-joined
 * string, which the info window adapter splits back apart. The map handle is cleared on stop and
 * fetched again on resume.
 */
package com.alvador.fibank.ui.map;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.alvador.fibank.R;
import com.alvador.fibank.data.loc.LocationInfo;
import com.alvador.fibank.data.query.AtmInfo;
import com.alvador.fibank.data.query.City;
import com.alvador.fibank.data.query.OfficeInfo;
import com.alvador.fibank.data.server.query.CityServ;
import com.alvador.fibank.data.server.query.QueryFactory;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.exception.SpiceException;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.app.AtmFullInfoRequest;
import com.alvador.fibank.rest.request.app.OfficeFullInfoRequest;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.UserMessage;
import com.alvador.fibank.ui.views.NewDesign.SearchBar.SearchBarModel;
import com.alvador.fibank.ui.views.NewDesign.SearchBar.SearchBarNewDesign;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GoogleMapFragment extends LocationFragment implements OnInfrastructureListiner, OfficeAtmFilterService.OfficeAtmFilterServiceListener {

    private static final String TAG = "GoogleMapFragment";

    /**
     * Shared by every instance and handed to the location service in onCreate; asks for
     * high-accuracy fixes every 5000 ms.
     */
    private static final LocationRequest REQUEST = LocationRequest.create()
            .setInterval(5000)         // 5 seconds
            .setFastestInterval(16)    // 16 milliseconds
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

    private MapView mapView;
    /**
     * The list that markers and office clicks are drawn from; onFilterChanged filters this one.
     */
    private City[] cityList;
    /**
     * The search source and the list redrawn when the map becomes ready; setInfoType sets it to
     * null when the type changes.
     */
    private City[] notFilteredcityList;
    private GoogleMap mMap;
    /**
     * Set once getMapAsync has been requested so later setUpMapIfNeeded calls do not request a
     * second map; onStop resets it together with mMap.
     */
    private boolean mapSet;
    /**
     * True from onStart until the first location fix is used, so the camera jumps to the user only
     * once per start.
     */
    private boolean moveToCurrentLocation;
    private OnInfrastructureListiner.InfoType infoType = OnInfrastructureListiner.InfoType.Office;
    private OfficeAtmFilterService filterService;

    private SearchBarNewDesign searchBarNewDesign;
    private SearchBarModel searchItemModel = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getFibLocationService().setRequest(REQUEST);
        // Requires this fragment to sit two levels below an OfficeAtmFragment; any other parent
        // chain fails the cast.
        setInfoType(OfficeAtmFragment.getSelectedInfoType(
                ((OfficeAtmFragment) (getParentFragment()).getParentFragment()).getNavigationItemPosition()));
        this.filterService = new OfficeAtmFilterService(getActivity(), this);
        setHasOptionsMenu(true);

        // On a first create mapView is still null because it is only set in onCreateView, so this
        // call is skipped.
        if (mapView != null) {
            mapView.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Menu creation and item handling are delegated to the filter service, which calls back
        // onFilterChanged.
        filterService.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return filterService.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.map_google, container, false);

        mapView = (MapView) rootView.findViewById(R.id.google_map_view);
        mapView.onCreate(savedInstanceState);

        setUpMapIfNeeded((ViewGroup) rootView);

        searchBarNewDesign = (SearchBarNewDesign) rootView.findViewById(R.id.search_by_cityName_search_bar_in_map);
        // The search bar stays disabled until a server response has filled cityList.
        searchBarNewDesign.disableSearchBar(cityList == null);
        refreshSearchBar();
        searchBarNewDesign.setOnSearchClick(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searches the full unfiltered list and, on a match, redraws and moves the camera.
                filterByAndCity(v.getText());
                hideSoftKeyboard();
                // Returning false leaves the editor action to the default handling as well.
                return false;
            }
        });
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    public void onStart() {
        // Set before super.onStart so a location update raised during start still recenters the
        // camera.
        moveToCurrentLocation = true;
        super.onStart();
        setMenuVisibility(true);
        setInfoType(OfficeAtmFragment.getSelectedInfoType(
                ((OfficeAtmFragment) (getParentFragment()).getParentFragment()).getNavigationItemPosition())
        );
        // After onStop mMap is null here, so this clear does nothing until the map is ready again.
        clearMap();
        loadData();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        // Requests the map again after onStop reset mapSet and mMap; within a single view lifetime
        // the flag makes this call a no-op.
        setUpMapIfNeeded((ViewGroup) getView());

        super.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        // Dropping the map makes checkReady false, so responses arriving while stopped add no
        // markers.
        mMap = null;
        mapSet = false;
        setMenuVisibility(false);
        // Lets the filter service release its own state before the fragment stops.
        filterService.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (mapView != null) {
            // Nulling the field lets onDestroy and onLowMemory skip the view after it is gone.
            mapView.onDestroy();
            mapView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onCancelPermissions(String[] permission) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Forwarded first so the map view writes its state into the same bundle.
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * RULE: Set up the map we need to show
     */
    private void setUpMapIfNeeded(final ViewGroup rootView) {
        // Runs on every call, including when a map is already set, to clear SurfaceView
        // backgrounds in the layout.
        setMapTransparent(rootView);

        if (mMap == null && !mapSet) {
            mapView.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    // The map becomes usable only from here; until then checkReady is false and
                    // added markers are dropped.
                    mMap = googleMap;
                    setUpMap();
                    // Redraws the last loaded list, if any; a null list makes updateView return at
                    // once.
                    updateView(notFilteredcityList, null);
                    onMapFinishedLoading();
                }
            });
        }
        mapSet = true;
    }

    /**
     * RULE: Once inside this method, the map is ready.
     */
    private void setUpMap() {

        // The blue my-location dot is enabled only if either fine or coarse location was granted;
        // the button and compass are set either way.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED)

            mMap.setMyLocationEnabled(true);

        // Supplies the inner view for info windows; the adapter fills it from the marker title.
        mMap.setInfoWindowAdapter(new CustomInfoWindowAdapter());
        mMap.getUiSettings().setMyLocationButtonEnabled(true);
        mMap.getUiSettings().setCompassEnabled(true);
        mMap.getUiSettings().setZoomControlsEnabled(false);
    }

    /**
     * RULE: Callback method called when the map becomes available and ready to be used.
     */
    protected void onMapFinishedLoading() {
    }

    /**
     * Walks the whole view tree depth-first; only SurfaceView leaves get a transparent background,
     * other leaves are left unchanged.
     */
    private void setMapTransparent(ViewGroup group) {
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                setMapTransparent((ViewGroup) child);
            } else if (child instanceof SurfaceView) {
                child.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * RULE: Method triggered every time the current location is changed
     *
     * @param location current location
     */
    @Override
    public void onLocationChanged(Location location) {
        // Runs on every fix before the readiness check, so the search hint follows the current
        // info type even with no map.
        refreshSearchBar();
        if (checkReady()) {
            if (!moveToCurrentLocation)
                return;

            // Cleared before zooming so later fixes no longer move the camera until the next
            // onStart.
            moveToCurrentLocation = false;
            boolean haveLoc = getLocation() != null;
            if (haveLoc) {
                zoomMap(location);
            }
        }
    }

    /**
     * Centers on the given point at zoom 15.5, facing north with a 25 degree tilt, and animates
     * there without a completion callback.
     */
    private void zoomMap(Location location) {
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(location.getLatitude(),
                        location.getLongitude()))      // Sets the center of the map to location user
                .zoom(15.5f)                   // Sets the zoom
                .bearing(0)                // Sets the orientation of the camera to north
                .tilt(25)                   // Sets the tilt of the camera to 25 degrees
                .build();  // Creates a CameraPosition from the builder
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), null);
    }

    /**
     * RULE: Update the location status in the view
     *
     * @param location current location
     */
    @Override
    protected void refreshDisplay(Location location) {
        // Every display refresh goes through the same path, so it also triggers at most one
        // recentering per start.
        onLocationChanged(location);
    }

    /*******************************************
     * OFFICE INFRASTRUCTURE INFORMATION
     *******************************************/
    private void loadData() {
        // The menu stays hidden until a response arrives; only the office listener shows it again.
        setMenuVisibility(false);
        if (infoType == OnInfrastructureListiner.InfoType.Office) {
            // No cache key is passed, so each call asks the server afresh through RestManager.
            RestManager.execute(
                    new OfficeFullInfoRequest(),
                    new OfficeRequestListener(getActivity(), null));
        } else {
            RestManager.execute(
                    new AtmFullInfoRequest(),
                    new AtmRequestListener(getActivity(), null));
        }
    }

    /**
     * Handles the office response: fills both city lists, hides the progress bar, draws markers
     * and enables search.
     */
    private class OfficeRequestListener extends BaseRequestListener<CityServ[]> {

        public OfficeRequestListener(Context context, String cacheKey) {
            super(context, cacheKey);
        }

        @Override
        public void onRequestFailure(SpiceException spiceException) {
            // The view may already be destroyed when the response arrives.
            if (getView() != null) getView().findViewById(R.id.progress_bar).setVisibility(View.GONE);
            UserMessage.makeText(getActivity(), spiceException);
        }

        @Override
        public void onRequestSuccess(CityServ[] cityServs) {
            // The two lists are built by separate calls on the same response, one for filtering
            // and one for search.
            cityList = QueryFactory.create(cityServs);
            notFilteredcityList = QueryFactory.create(cityServs);
            // Lists are stored even with no view, so a later onMapReady can still draw the
            // unfiltered one.
            if (getView() == null) return;
            getView().findViewById(R.id.progress_bar).setVisibility(View.GONE);
            updateView(cityList, null);
            // The filter menu is offered only for offices.
            setMenuVisibility(infoType == OnInfrastructureListiner.InfoType.Office);
            if (checkReady() && getLocation() != null) {
                zoomMap(getLocation());
            }
            searchBarNewDesign.disableSearchBar(false);
        }
    }

    /**
     * Finds an office by exact equality of both coordinates against the marker position; with no
     * match an empty OfficeInfo is returned instead of null.
     */
    private OfficeInfo findOdfficeByLocation(double lat, double lon) {
        for (City city : cityList) {
            for (OfficeInfo office : city.getOffices()) {
                if (office.getLocation().getLat() == lat && office.getLocation().getLon() == lon) {
                    return office;
                }
            }
        }

        return new OfficeInfo();
    }

    /**
     * Redraws all markers for the given list after clearing the map, and zooms to updateLocation
     * when one is given; a null list leaves the map untouched. The parameter shadows the cityList
     * field.
     */
    private synchronized void updateView(City[] cityList, Location updateLocation) {

        if (cityList == null)
            return;

        clearMap();

        // Reads the type from the action bar; if it differs from the current one, setInfoType
        // reloads data before the markers below are added.
        setInfoType(OfficeAtmFragment.getSelectedInfoType(getActionBar().getSelectedNavigationIndex()));

        if (infoType == OnInfrastructureListiner.InfoType.Office) {
            for (City city : cityList) {
                for (OfficeInfo office : city.getOffices()) {

                    // Office markers carry phone, fax and current working time in their title; ATM
                    // markers below carry only phone and fax.
                    final MarkerInfo markerInfo = new MarkerInfo(office.getName(), office.getAddress());
                    markerInfo.setPhone(office.getOfficePhones(office.getPhones()));
                    markerInfo.setFax(office.getOfficePhones(office.getFaxes()));
                    markerInfo.setWorkingTime(office.getCurrentWorkTimeUI());
                    addMarker(office.getLocation().getLat(), office.getLocation().getLon(), markerInfo);
                }
            }
        } else if (infoType == OnInfrastructureListiner.InfoType.Atm) {
            for (City city : cityList) {
                for (AtmInfo atm : city.getAtmList()) {
                    final MarkerInfo markerInfo = new MarkerInfo(atm.getName(), atm.getAddress());
                    markerInfo.setPhone(atm.getOfficePhones(atm.getPhones()));
                    markerInfo.setFax(atm.getOfficePhones(atm.getFaxes()));
                    addMarker(atm.getLocation().getLat(), atm.getLocation().getLon(), markerInfo);
                }
            }
        }

        if (updateLocation != null) {
            zoomMap(updateLocation);
        }
    }

    /**
     * Adds one marker whose title is the MarkerInfo text; office markers use the red hue and ATM
     * markers hue 240 on the 0 to 360 hue circle.
     */
    private void addMarker(double lat, double lon, MarkerInfo markerInfo) {
        // Markers requested before onMapReady, or after onStop has nulled mMap, are dropped, not
        // queued; onMapReady redraws the last loaded list.
        if (checkReady()) {
            BitmapDescriptor BitmapDescriptor;
            if (infoType == OnInfrastructureListiner.InfoType.Office) {
                BitmapDescriptor = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED);
            } else {
                BitmapDescriptor = BitmapDescriptorFactory.defaultMarker(240);
            }

            final MarkerOptions options = new MarkerOptions()
                    .position(new LatLng(lat, lon))
                    .icon(BitmapDescriptor)
                    .title(markerInfo.toString());
            mMap.addMarker(options);

            // The map keeps one info window click listener, so each marker replaces the previous
            // one with the same behavior.
            mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick(Marker marker) {
                    // ATM windows open nothing; office windows open the detail screen for the
                    // office at that position.
                    if (infoType == OnInfrastructureListiner.InfoType.Atm) {
                        return;
                    }
                    OfficeInfo officeInfo = new OfficeInfo();
                    if (infoType == OnInfrastructureListiner.InfoType.Office) {
                        officeInfo = findOdfficeByLocation(marker.getPosition().latitude, marker.getPosition().longitude);
                    }

                    if (officeInfo != null) {
                        final Bundle args = new Bundle();
                        // The detail fragment reads the office from the "info" argument key.
                        args.putParcelable("info", officeInfo);
                        FibFragment fragment = new OfficeDetailFragment();
                        fragment.setArguments(args);
                        getSwitchContentListener().switchContent(fragment, true, null);
                    }
                }
            });
        }
    }

    /**
     * A map counts as ready only between onMapReady and onStop.
     */
    private boolean checkReady() {
        return mMap != null;
    }

    private void clearMap() {
        if (!checkReady())
            return;

        mMap.clear();
    }

    /**
     * RULE: Switches the displayed infrastructure between offices and ATMs
     */
    @Override
    public void onInfrasctureChanged(OnInfrastructureListiner.InfoType infoType) {
        setInfoType(infoType);
    }

    /**
     * Setting the same type only refreshes menu visibility. A new type clears the map and starts a
     * new request, so every caller that reads the navigation index can trigger a reload.
     */
    private void setInfoType(OnInfrastructureListiner.InfoType infoType) {
        if (this.infoType == infoType) {
            setMenuVisibility(infoType == OnInfrastructureListiner.InfoType.Office);
            return;
        }

        this.infoType = infoType;
        // The list of the other type must not be redrawn when the map becomes ready.
        notFilteredcityList = null;
        clearMap();
        loadData();
    }

    @Override
    public void onFilterChanged(City.OfficeWorkTimeType workTimeType) {
        // Filters the drawn list, not the unfiltered search list, and redraws without moving the
        // camera.
        updateView(City.filterByOfficeWorkTimeType(cityList, workTimeType), null);
    }

    /********
     * INFO WINDOW MARKER LAYOUT
     ******/

    class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

        /**
         * One view is inflated per adapter and reused for every info window, refilled on each
         * show.
         */
        private final View mContents;

        CustomInfoWindowAdapter() {
            mContents = getActivity().getLayoutInflater().inflate(R.layout.map_marker_info, null);
        }

        @Override
        public View getInfoWindow(Marker marker) {
            // Returning null makes the map use its default window frame around the view from
            // getInfoContents.
            return null;
        }

        @Override
        public View getInfoContents(Marker marker) {
            render(marker, mContents);

            return mContents;
        }

        private void render(Marker marker, View view) {
            TextView titleUI = view.findViewById(R.id.name);
            TextView snippet = view.findViewById(R.id.address);
            TextView distanceUI = view.findViewById(R.id.distance);

            // Rebuilds the fields from the title written by MarkerInfo.toString.
            final MarkerInfo info = new MarkerInfo(marker.getTitle());

            // Distance from the marker to the fragment's current coordinates, formatted for
            // display by LocationUtils.
            double distance = LocationInfo.calculateDistance(
                    marker.getPosition().latitude, marker.getPosition().longitude,
                    getLat(), getLong());

            titleUI.setText(info.getName());
            snippet.setText(info.getAddress());
            distanceUI.setText(LocationUtils.formatDistance(getResources(), distance));

            // Phone, fax and working time rows are shown only for offices and hidden for ATMs.
            if (infoType == OnInfrastructureListiner.InfoType.Office) {
                view.findViewById(R.id.phone_cont).setVisibility(View.VISIBLE);
                view.findViewById(R.id.fax_cont).setVisibility(View.VISIBLE);
                view.findViewById(R.id.work_time_cont).setVisibility(View.VISIBLE);
                TextView phoneUI = view.findViewById(R.id.phone_number);
                TextView faxUI = view.findViewById(R.id.fax_number);
                TextView workTimeUI = view.findViewById(R.id.work_time);
                phoneUI.setText(info.getPhone());
                faxUI.setText(info.getFax());
                workTimeUI.setText(info.getWorkingTime());
            } else {
                view.findViewById(R.id.phone_cont).setVisibility(View.GONE);
                view.findViewById(R.id.fax_cont).setVisibility(View.GONE);
                view.findViewById(R.id.work_time_cont).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Carries a marker's text fields and converts them to and from one string joined by "~",
     * stored in the marker title.
     */
    class MarkerInfo {

        /**
         * No field may contain "~", or the split in the parsing constructor shifts later fields
         * into the wrong slots.
         */
        private static final String SEPARATOR = "~";
        private String name;
        private String address;
        private String phone;
        private String fax;
        private String workingTime;

        public MarkerInfo(String name, String address) {
            this.name = name;
            this.address = address;
        }

        /**
         * Fills fields by position: 0 name, 1 address, 2 phone, 3 fax, 4 working time. For
         * "Central~1 Main St~~~" split drops the trailing empty strings, leaving two parts, so
         * phone, fax and working time stay null.
         */
        public MarkerInfo(String markerInfo) {
            final String[] info = markerInfo.split(SEPARATOR);
            for (int i = 0; i < info.length; i++) {
                switch (i) {
                    case 0:
                        this.name = info[i];
                        break;
                    case 1:
                        this.address = info[i];
                        break;
                    case 2:
                        this.phone = info[i];
                        break;
                    case 3:
                        this.fax = info[i];
                        break;
                    case 4:
                        this.workingTime = info[i];
                        break;
                }
            }
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Null becomes an empty string so toString and the info window never show "null" for this
         * field.
         */
        public String getPhone() {
            return phone == null ? "" : phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getFax() {
            return fax == null ? "" : fax;
        }

        public void setFax(String fax) {
            this.fax = fax;
        }

        public String getWorkingTime() {
            return workingTime == null ? "" : workingTime;
        }

        public void setWorkingTime(String workingTime) {
            this.workingTime = workingTime;
        }

        @Override
        public String toString() {
            // Name and address are written as they are, so a null name or address appears as the
            // text "null".
            return getName() + SEPARATOR
                    + getAddress() + SEPARATOR
                    + getPhone() + SEPARATOR
                    + getFax() + SEPARATOR
                    + getWorkingTime();
        }
    }


    /**
     * Picks the search hint for the current type; any other type keeps the previous model.
     */
    private void refreshSearchBar() {
        setInfoType(OfficeAtmFragment.getSelectedInfoType(getActionBar().getSelectedNavigationIndex()));

        if (infoType == OnInfrastructureListiner.InfoType.Office) {
            searchItemModel = new SearchBarModel("", getString(R.string.search_in_offices), null);
        } else if (infoType == OnInfrastructureListiner.InfoType.Atm) {
            searchItemModel = new SearchBarModel("", getString(R.string.search_in_atms), null);
        }
        searchBarNewDesign.setup(searchItemModel);
    }

    /**
     * Case-insensitive substring search with Locale.ROOT over item names in the unfiltered list.
     * Each match adds its whole city, so all items of that city are drawn, and the camera goes to
     * the last match.
     */
    private void filterByAndCity(CharSequence value) {
        setInfoType(OfficeAtmFragment.getSelectedInfoType(getActionBar().getSelectedNavigationIndex()));
        // Both stay 0 when nothing matches, and that is what selects the no-results toast below.
        Double lat = 0.0;
        Double lon = 0.0;
        List<City> SearchedList = new ArrayList<City>();

        if (this.notFilteredcityList != null) {
            if (infoType == OnInfrastructureListiner.InfoType.Atm) {
                for (int i = 0; i < this.notFilteredcityList.length; i++) {
                    for (int j = 0; j < this.notFilteredcityList[i].getAtmList().length; j++) {
                        // ATM names are null-checked; office names are used without a check.
                        if (this.notFilteredcityList[i].getAtmList()[j].getName() != null) {
                            if (this.notFilteredcityList[i].getAtmList()[j].getName().toLowerCase(Locale.ROOT).contains(value.toString().toLowerCase(Locale.ROOT))) {
                                lat = this.notFilteredcityList[i].getAtmList()[j].getLat();
                                lon = this.notFilteredcityList[i].getAtmList()[j].getLon();
                                SearchedList.add(this.notFilteredcityList[i]);
                            }
                        }
                    }
                }
            } else if (infoType == OnInfrastructureListiner.InfoType.Office) {
                for (int i = 0; i < this.notFilteredcityList.length; i++) {
                    for (int j = 0; j < this.notFilteredcityList[i].getOffices().length; j++) {
                        if (this.notFilteredcityList[i].getOffices()[j].getName().toLowerCase(Locale.ROOT).contains(value.toString().toLowerCase(Locale.ROOT))) {
                            // Office coordinates are parsed from text; ATM coordinates above are
                            // read as numbers.
                            lat = Double.parseDouble(this.notFilteredcityList[i].getOffices()[j].getLatitude());
                            lon = Double.parseDouble(this.notFilteredcityList[i].getOffices()[j].getLongitude());
                            SearchedList.add(this.notFilteredcityList[i]);
                        }
                    }
                }
            }

            // Copies the matches into an array for updateView; a city with several matches appears
            // once per match.
            City[] searchedCities = new City[SearchedList.size()];
            for (int n = 0; n < SearchedList.size(); n++) {
                searchedCities[n] = SearchedList.get(n);
            }

            // The provider name is empty because the location only carries the target coordinates.
            Location loc = new Location("");
            if (lat != 0 && lon != 0) {
                loc.setLatitude(lat);
                loc.setLongitude(lon);
                updateView(searchedCities, loc);
            } else {
                Toast.makeText(getContext(), getString(R.string.no_search_results), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Handles the ATM response: stores the unfiltered list, hides the progress bar, draws ATM
     * markers straight from the response and enables search.
     */
    private class AtmRequestListener extends BaseRequestListener<CityServ[]> {

        public AtmRequestListener(Context context, String cacheKey) {
            super(context, cacheKey);
        }

        @Override
        public void onRequestFailure(SpiceException spiceException) {
            // A failure is only logged here; no message is shown to the user.
            if (getView() != null) getView().findViewById(R.id.progress_bar).setVisibility(View.GONE);
            Log.e(TAG, "Failed response");
        }

        @Override
        public void onRequestSuccess(CityServ[] cityServs) {
            // A local list is used for drawing, so the cityList field keeps whatever it held
            // before.
            City[] cityList = QueryFactory.create(cityServs);
            notFilteredcityList = QueryFactory.create(cityServs);
            if (getView() == null) return;
            requireView().findViewById(R.id.progress_bar).setVisibility(View.GONE);
            clearMap();
            Log.i(TAG, "Success response");
            for (City city : cityList) {
                for (AtmInfo atm : city.getAtmList()) {
                    // These markers carry only name and address, so their info windows show no
                    // phone or fax.
                    addMarker(atm.getLat(), atm.getLon(), new MarkerInfo(atm.getName(), atm.getAddress()));
                }
            }

            // Recenters on the known location only when the map is ready, whatever
            // moveToCurrentLocation holds.
            if (checkReady() && getLocation() != null) {
                zoomMap(getLocation());
            }

            // Search is enabled only after a successful load; a failed ATM request leaves it as it
            // was.
            searchBarNewDesign.disableSearchBar(false);
        }
    }

}
