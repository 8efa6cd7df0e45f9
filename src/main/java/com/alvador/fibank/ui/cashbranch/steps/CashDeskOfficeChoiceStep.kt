/*
 * Lets the user pick a city and a cash-desk office for a cash operation, shows the offices as map
 * markers, and collects the query and terms flags before moving on to a summary step. Every choice
 * made here is written into one CashDeskUserRequestForm, which is read from and passed on under
 * the "reqModel" argument key. Control runs from onCreate (form, adapters, authorization service)
 * to onCreateView and onViewCreated (views, map). Once the map is ready the office list is
 * fetched, cities are ranked into the city adapter, a stored selection is restored, and a city may
 * be picked from the device location. Choosing a city by list, location or restore filters its
 * offices, redraws the markers and refills the office adapter; choosing an office by list or
 * marker fills in its details and moves the camera. The over-5000 withdrawal screen hides the
 * query and terms rows, skips their validation and asks the server for a request type when an
 * office is chosen.
 */
package com.alvador.fibank.ui.cashbranch.steps

import android.app.AlertDialog
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.data.loc.LocationInfo
import com.alvador.fibank.data.query.City
import com.alvador.fibank.data.server.query.CityServ
import com.alvador.fibank.data.server.query.QueryFactory
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.app.OfficeFullInfoRequest
import com.alvador.fibank.rest.request.ebank.GetDateCashDeskRequest
import com.alvador.fibank.ui.cashbranch.adapters.CashBranchCityAdapter
import com.alvador.fibank.ui.cashbranch.adapters.CashBranchOfficeAdapter
import com.alvador.fibank.ui.cashbranch.bindingModel.CashDeskUserRequestForm
import com.alvador.fibank.ui.cashbranch.items.CashBranchCityListItem
import com.alvador.fibank.ui.cashbranch.items.CashDepositOfficeListItem
import com.alvador.fibank.ui.cashbranch.responseModel.CashDeskDateResponseModel
import com.alvador.fibank.ui.cashbranch.steps.map.IMap
import com.alvador.fibank.ui.cashbranch.steps.mapView.IMapViewWrapper
import com.alvador.fibank.ui.cashbranch.steps.mapView.MapViewWrapper
import com.alvador.fibank.ui.cashbranch.steps.marker.IMarker
import com.alvador.fibank.ui.cashbranch.util.CashDeskScreenType
import com.alvador.fibank.ui.cashbranch.util.ComponentsUtils
import com.alvador.fibank.ui.cashbranch.util.MapUtils
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.map.LocationFragment
import com.alvador.fibank.ui.map.LocationUtils
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService

/**
 * The lateinit views are assigned in onCreateView and bindView, and the adapters and userForm in
 * onCreate, so every handler below assumes those have run. data stays null until the office
 * request succeeds; city rows exist only after that, and the location path checks data before
 * using it.
 */
class CashDeskOfficeChoiceStep : LocationFragment(),
    AdapterView.OnItemClickListener,
    CashBranchCityAdapter.ItemClickListener,
    CashBranchOfficeAdapter.OfficeClickListener {
    /**
     * Maps an office id to its list item, so a marker, which carries only the id as its tag, can
     * be resolved back to its office. Entries are added for each drawn city and are not removed
     * when the city changes.
     */
    private val officeLookupMap = mutableMapOf<String, CashDepositOfficeListItem>()
    /**
     * Cities and their offices as built from the server response. filterWorkingOffices rewrites
     * each city's offices in place, so offices removed there stay removed for all later
     * selections.
     */
    private var data: Array<City>? = null
    private lateinit var adapterCity: CashBranchCityAdapter
    internal lateinit var adapterOffice: CashBranchOfficeAdapter
    /**
     * Toggle state for the two drop-downs. The show handlers flip these flags, and the item-click
     * handlers reset them to false when they collapse a list.
     */
    private var isCitiesDropDownMenuVisible: Boolean = false
    private var isOfficesDropDownMenuVisible: Boolean = false
    private lateinit var recyclerViewOffice: RecyclerView
    private lateinit var mapRelativeLayout: RelativeLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var userForm: CashDeskUserRequestForm
    private lateinit var acceptBtn: Button
    private lateinit var cancelBtn: Button
    private lateinit var transparentMapImg: ImageView
    private lateinit var docAuthService: DocAuthorizationService

    /**
     * initData runs here, before any view exists, because getTitle and the view-binding code read
     * userForm and the adapters.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val thisView = inflater.inflate(R.layout.cash_desk_office_choice_step_view, container, false)
        // Also binds mapRelativeLayout and transparentMapImg, which MapUtils.enlargeMap and
        // shrinkMap use later, so this call must happen during view creation.
        preventMapScrollBug(thisView)

        return thisView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView(view)

        // The map view is driven by hand: it is created with no saved state, resumed at once, then
        // handed the view lifecycle owner.
        requireView().findViewById<MapViewWrapper>(R.id.mapView).onCreate(null)
        requireView().findViewById<MapViewWrapper>(R.id.mapView).onResume()
        requireView().findViewById<MapViewWrapper>(R.id.mapView).followLifecycle(viewLifecycleOwner)
        // Cities are fetched only after the map is ready, so the marker and camera calls made when
        // a city is selected find a usable map.
        requireView().findViewById<MapViewWrapper>(R.id.mapView).getMapAsync(object : IMapViewWrapper.OnMapReadyCallback {
            override fun onMapReady(map: IMap) {
                loadCitiesAndOffices()

                // Starts at a fixed wide view at zoom 6 until a city is chosen.
                map.animateCamera(42.9, 24.7, 6.0f)
                map.setOnMarkerClickListener(object : IMap.OnMapMarkerClickListener {
                    override fun onMarkerClick(marker: IMarker) {
                        // The tag is the office id set in addMarker. A tag missing from
                        // officeLookupMap gives a null markerInfo, and the info window opens only
                        // when the office has both a name and an address.
                        val markerTitle = marker.tag as? String
                        val markerInfo = officeLookupMap[markerTitle]

                        if (!markerInfo?.officeName.isNullOrEmpty() && !markerInfo?.address.isNullOrEmpty()) {
                            marker.showInfoWindow()
                        }
                        // The index is taken from the office adapter, so the clicked marker must
                        // belong to the currently listed city for the position to be valid.
                        val selectedOffice =
                            adapterOffice.allOffices.indexOfFirst { it.officeId == markerInfo?.officeId }
                        onOfficeItemClick(selectedOffice)
                    }
                })
            }
        })

    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, l: Long) {
        recyclerView.adapter?.getItemId(position)
        recyclerView.setOnClickListener { }

        recyclerViewOffice.adapter?.getItemId(position)
        recyclerViewOffice.setOnClickListener { }
    }

    override fun onCityItemClick(view: View?, position: Int) {
        // Collapsing the list to zero size closes the city drop-down, and resetting the flag makes
        // the next tap on the city row open it again.
        isCitiesDropDownMenuVisible = false
        ComponentsUtils.setRvLayoutParams(0, 0, 0f, recyclerView)

        // The adapter position gives a city id, which is looked up in data so the full City,
        // offices included, is stored in the form. The earlier office choice is cleared because it
        // belonged to the old city.
        val selectedCityId = adapterCity.cities[position].cityId
        val selectedCity = data!!.first { it.cityId == selectedCityId }

        userForm.city = selectedCity
        userForm.office = null

        // Filtering runs before selectCityProcess, so the office list and markers built there hold
        // only offices that run a cash desk and, when the form has a transaction date, work on
        // that date.
        filterWorkingOffices()

        selectCityProcess(selectedCityId)

        MapUtils.enlargeMap(mapRelativeLayout, transparentMapImg)

        // Copies the visibility of the fragment's root view, so the office list becomes visible
        // whenever the screen is.
        recyclerViewOffice.visibility = requireView().visibility
    }

    override fun onOfficeItemClick(view: View, position: Int) {
        onOfficeItemClick(position)
    }

    /**
     * The title depends on the screen type carried in the form read in onCreate.
     */
    override fun getTitle(): String {
        return getString(CashDeskScreenType.getScreenTitle(userForm.screen))
    }

    override fun onCancelPermissions(permission: Array<out String>?) {}

    /**
     * Location updates are used only while neither a city nor an office is chosen, so a later fix
     * does not override a choice made by the user or restored from the form.
     */
    override fun refreshDisplay(location: Location?) {
        if (userForm.city == null && userForm.office == null) {
            showLoadingDialog()
            trySetUserGpsLocation()
        }
    }

    /**
     * Shared by list taps, marker taps and single-office auto-selection: closes the office
     * drop-down and applies the office at that adapter position.
     */
    private fun onOfficeItemClick(position: Int) {
        isOfficesDropDownMenuVisible = false
        ComponentsUtils.setRvLayoutParams(0, 0, 0f, recyclerViewOffice)

        val selectedOffice = adapterOffice.allOffices[position]

        selectOfficeProcess(selectedOffice)
    }

    /**
     * Only dismisses the progress dialog, and only once a location is known or the GPS provider is
     * off; otherwise any open progress dialog stays up.
     */
    private fun showLoadingDialog() {
        val locationManager = context?.applicationContext?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

        if (location != null || !gpsProviderEnabled) {
            ProgressDialogFragment.dismissLoadingProgress(fragmentManager)
        }
    }

    private fun trySetUserGpsLocation() {
        // Continues when no city is chosen yet, and on the over-5000 withdrawal screen even when
        // one is; on other screens an existing city choice is kept.
        if (userForm.screen != CashDeskScreenType.WITHDRAW_OVER_5000_SCREEN && userForm.city != null) return

        // Needs both a location fix and loaded data. City.sortCityListByOffice reorders data using
        // the user's coordinates, and the city that ends up first is selected.
        val userLocation = location ?: return
        val userLat = userLocation.latitude
        val userLong = userLocation.longitude

        City.sortCityListByOffice(data, userLat, userLong)

        if (data == null) return

        filterWorkingOffices()

        // Example: if sorting leaves city "B" at data[0], its position in the ranked adapter list,
        // which can differ because the top four cities come first, is found and passed to
        // onCityItemClick, which selects it as if it had been tapped.
        val cityId = data!![0].cityId
        val index = adapterCity.cities.indexOfFirst { it.cityId == cityId }
        onCityItemClick(view, index)
    }

    /**
     * Looks up the views that map resizing needs and installs the touch handler over the map.
     */
    private fun preventMapScrollBug(view: View) {
        mapRelativeLayout = view.findViewById(R.id.cash_desk_map_id)
        val scrollView = view.findViewById<ScrollView>(R.id.cash_desk_office_choise_step_scroll_view)
        transparentMapImg = view.findViewById(R.id.cash_desk_transparent_map)

        // Keeps the parent scroll view from taking over touch gestures meant for the map
        transparentMapImg.setOnTouchListener { _, ev ->
            val action = ev.action
            // DOWN and MOVE stop the scroll view from intercepting and return false, so this
            // listener does not consume them. UP gives interception back to the scroll view and
            // consumes the event.
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    scrollView.requestDisallowInterceptTouchEvent(true)
                    false
                }
                MotionEvent.ACTION_UP -> {
                    scrollView.requestDisallowInterceptTouchEvent(false)
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    scrollView.requestDisallowInterceptTouchEvent(true)
                    false
                }
                else -> true
            }
        }
    }

    private fun initData() {
        adapterCity = CashBranchCityAdapter(arrayListOf())
        adapterOffice = CashBranchOfficeAdapter(arrayListOf())
        // Reuses the form passed from the previous step under "reqModel" so earlier choices carry
        // over; when the bundle holds no form, a blank one is used.
        userForm = requireArguments().getParcelable("reqModel") ?: CashDeskUserRequestForm()

        // The service code given to the authorization service depends on the screen type, with the
        // last code as the fallback for any other screen.
        val serviceCode = when(userForm.screen) {
            CashDeskScreenType.WITHDRAW_UP_TO_5000_SCREEN -> "BRN_PAGE_1001"
            CashDeskScreenType.WITHDRAW_OVER_5000_SCREEN -> "BRN_PAGE_1001_REQ"
            CashDeskScreenType.DEPOSIT_AT_CASH_DESK_LOAN_SCREEN -> "BRN_PAGE_1401_LO"
            CashDeskScreenType.DEPOSIT_ON_CREDIT_CARD_SCREEN -> "BRN_PAGE_1401_CC"
            else -> "BRN_PAGE_1401"
        }

        docAuthService = DocAuthorizationService(childFragmentManager, requireActivity(), serviceCode)
        // On success a confirmation message is shown; on failure the error's message is shown in
        // the same user-message dialog.
        docAuthService.setAuthSuccessListener { _, _ -> onSuccessfulAuthentication() }
        docAuthService.setAuthFailListener {
            ProgressDialogFragment.showLoadingProgress(fragmentManager, null, it.message, ProgressDialogFragment.ProgressDialogType.UserMessage)
        }
    }

    private fun onSuccessfulAuthentication() {
        val listener = View.OnClickListener {
            // The entry count is read once when the loop starts, so one pop is issued for every
            // entry present at the moment of the tap.
            for(i in 1..requireFragmentManager().backStackEntryCount) {
                this.fragmentManager?.popBackStack()
            }
        }

        ProgressDialogFragment.showLoadingProgress(
                fragmentManager,
                null,
                getString(R.string.cash_desk_successfull_query_message),
                ProgressDialogFragment.ProgressDialogType.UserMessage,
                listener)
    }


    /**
     * findAndSetRecyclerViews must run first because the drop-down handlers bound next use
     * recyclerView and recyclerViewOffice.
     */
    private fun bindView(view: View) {
        findAndSetRecyclerViews(view)
        showCitiesAndOffices(view)
        bindViewComponents(view)
    }

    private fun findAndSetRecyclerViews(view: View) {
        recyclerView = view.findViewById(R.id.city_rView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setHasFixedSize(false)

        recyclerViewOffice = view.findViewById(R.id.office_rView)
        recyclerViewOffice.layoutManager = LinearLayoutManager(context)
        recyclerViewOffice.setHasFixedSize(false)

        // The over-5000 withdrawal hides the query row, and validateData does not require its flag
        // on that screen.
        if (userForm.screen == CashDeskScreenType.WITHDRAW_OVER_5000_SCREEN) {
            val queryLayout = view.findViewById<LinearLayout>(R.id.cash_desk_query_layout)
            queryLayout.visibility = View.GONE
        }
    }

    private fun showCitiesAndOffices(view: View) {
        processCities(view)
        processOffices(view)

        adapterCity.listener = this
        adapterOffice.listenerOffice = this
    }

    private fun processOffices(view: View) {
        val layoutShowOffice = view.findViewById<LinearLayout>(R.id.showOffice)
        // Starts with the city list collapsed.
        ComponentsUtils.hideDropDown(recyclerView)
        layoutShowOffice.setOnClickListener {
            // Offices belong to a city, so without one the user is asked to pick a city, and
            // confirming opens the city list.
            if (userForm.city == null) {
                showChooseCityPopUp()
            } else {
                // The adapter is attached on first open and set again on each tap.
                recyclerViewOffice.adapter = adapterOffice

                isOfficesDropDownMenuVisible = !isOfficesDropDownMenuVisible

                if (isOfficesDropDownMenuVisible) {
                    recyclerViewOffice.visibility = view.visibility
                    ComponentsUtils.showDropDown(recyclerViewOffice)
                } else {
                    ComponentsUtils.hideDropDown(recyclerViewOffice)
                }
            }
        }
    }

    private fun showChooseCityPopUp() {
        val builder = AlertDialog.Builder(activity)
        builder
            .setTitle(getString(R.string.error))
            .setMessage(getString(R.string.please_select_city_message))
            .setPositiveButton(android.R.string.ok)
            { _, _ -> showCitiesDropDownMenu() }

        // builder.show creates and displays the dialog. The message view exists only after that,
        // which is why it is centered afterwards.
        val alertDialog: AlertDialog = builder.show()
        val messageText = alertDialog.findViewById<View>(android.R.id.message) as TextView
        messageText.gravity = Gravity.CENTER
    }

    private fun processCities(view: View) {
        view.findViewById<LinearLayout>(R.id.showCity)
            .setOnClickListener { showCitiesDropDownMenu() }
    }

    private fun showCitiesDropDownMenu() {
        recyclerView.adapter = adapterCity
        // The flag flips on each call, so the same row opens and closes the list. Opening also
        // collapses the office list so that only one drop-down is open.
        isCitiesDropDownMenuVisible = !isCitiesDropDownMenuVisible

        if (isCitiesDropDownMenuVisible) {
            ComponentsUtils.showDropDown(recyclerView)
            ComponentsUtils.hideDropDown(recyclerViewOffice)
        } else {
            ComponentsUtils.hideDropDown(recyclerView)
        }
    }

    /**
     * Replays a selection carried in the form, matching the city by name and the office by id. The
     * stored city name must be present in the adapter list, otherwise cityId[0] throws.
     */
    private fun tryLoadDataFromPreviousState() {
        if (userForm.city != null) {
            val cityName = userForm.city?.cityName

            val cityId = adapterCity.cities
                .filter { it.cityName == cityName }
                .map { it.cityId }

            val selectedCity = adapterCity.cities.first { it.cityId == cityId[0] }
            // Filtering before selectCityProcess makes the restored office list the same as one
            // built from a fresh tap.
            filterWorkingOffices()
            selectCityProcess(selectedCity.cityId)

            // A city with one office is already auto-selected inside
            // processOfficesForSelectedCity, so only cities whose officesCount is above one need
            // the stored office chosen again. officesCount is the unfiltered count set in
            // bindViewsWithData.
            if (userForm.office != null && selectedCity.officesCount > 1) {
                val officeId = userForm.office?.officeId

                val selectedOfficeId = adapterOffice.allOffices
                    .filter { it.officeId == officeId }
                    .map { it.officeId }

                selectOfficeProcess(adapterOffice.allOffices
                    .filter { it.officeId == selectedOfficeId[0] }
                    .first())

                requireView().findViewById<TextView>(R.id.office_selected_tv).text = userForm.office?.officeName
            }
        }

        // The check images mirror the stored flags; any value other than "Y", including null,
        // shows as unchecked.
        if (userForm.queryCheckBox == "Y") {
            ComponentsUtils.setCheckedImageView(true, requireView(), R.id.cash_desk_query_iv)
        } else {
            ComponentsUtils.setCheckedImageView(false, requireView(), R.id.cash_desk_query_iv)
        }
        if (userForm.termsAndConditions == "Y") {
            ComponentsUtils.setCheckedImageView(true, requireView(), R.id.cash_desk_terms_iv)
        } else {
            ComponentsUtils.setCheckedImageView(false, requireView(), R.id.cash_desk_terms_iv)
        }
    }

    private fun bindViewComponents(view: View) {
        bindCheckBoxesAndSetListeners(view)
        bindButtons(view)
    }

    private fun bindCheckBoxesAndSetListeners(view: View) {
        val queryLayout = view.findViewById<LinearLayout>(R.id.cash_desk_query_layout)

        queryLayout.setOnClickListener {
            setQueryCheckedImageViewProcess(view)
        }

        val termsLayout = view.findViewById<LinearLayout>(R.id.cash_desk_terms_layout)
        termsLayout.setOnClickListener {
            // The terms row and the terms text both call the same ComponentsUtils handler with the
            // form.
            ComponentsUtils.setTermsCheckedImageViewProcess(view, userForm)
        }

        if (userForm.screen == CashDeskScreenType.WITHDRAW_OVER_5000_SCREEN) {
            termsLayout.visibility = View.GONE
        }

        val tvTerms = view.findViewById<TextView>(R.id.cash_desk_terms_tv)
        tvTerms.setOnClickListener {
            ComponentsUtils.setTermsCheckedImageViewProcess(view, userForm)
        }

        // LinkMovementMethod makes links inside the terms text clickable.
        tvTerms.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setQueryCheckedImageViewProcess(view: View) {
        // Null counts as unchecked, so the first tap on a fresh form sets "Y".
        if (userForm.queryCheckBox == "Y") {
            userForm.queryCheckBox = "N"
            ComponentsUtils.setCheckedImageView(false, view, R.id.cash_desk_query_iv)
        } else {
            userForm.queryCheckBox = "Y"
            ComponentsUtils.setCheckedImageView(true, view, R.id.cash_desk_query_iv)
        }
    }

    private fun bindButtons(view: View) {
        cancelBtn = view.findViewById(R.id.cancel_button)
        acceptBtn = view.findViewById(R.id.accept_button)
        cancelBtn.setOnClickListener {
            for(i in 1..requireFragmentManager().backStackEntryCount) {
                this.fragmentManager?.popBackStack()
            }
        }

        acceptBtn.setOnClickListener {
            if (validateData()) {
                switchToSummaryConfirmation()
            }
        }
    }

    /**
     * Returns false and shows one shared message when anything required is missing. On the
     * over-5000 screen only city, office, amount and currency are required; elsewhere the terms
     * and query flags must also be "Y". Example: terms "Y", query null and everything else set
     * fails on a deposit screen but passes on the over-5000 screen.
     */
    private fun validateData(): Boolean {
        var showTerms = userForm.termsAndConditions == "N" || userForm.termsAndConditions == null
        var showQuery = userForm.queryCheckBox == "N" || userForm.queryCheckBox == null

        if (userForm.screen == CashDeskScreenType.WITHDRAW_OVER_5000_SCREEN) {
            showQuery = false
            showTerms = false
        }

        if (showQuery || showTerms || userForm.city == null || userForm.office == null || userForm.amount == null || userForm.ccy == null) {
            ProgressDialogFragment.showLoadingProgress(
                    fragmentManager,
                    null,
                    getString(R.string.cash_desh_terms_message),
                    ProgressDialogFragment.ProgressDialogType.UserMessage)
            return false
        }
        return true
    }

    private fun bindViewsWithData() {
        val citiesFiltered: MutableList<CashBranchCityListItem> = mutableListOf()
        // Cities are ranked by officeCount, highest first, and the first four are taken; with no
        // data nothing is bound.
        val top4CitiesInfo = data?.sortedByDescending { it.officeCount }?.take(4) ?: return

        top4CitiesInfo.forEach {
            citiesFiltered.add(CashBranchCityListItem(it.cityId, it.cityName, it.offices.size))
        }

        // All cities follow in data order, so the top four appear twice until the de-duplication
        // below.
        data?.forEach {
            citiesFiltered.add(CashBranchCityListItem(it.cityId, it.cityName, it.offices.size))
        }

        val citiesRes: ArrayList<CashBranchCityListItem> = arrayListOf()

        // The set keeps the first occurrence of each city id. Example: counts X=2, Y=9, Z=5, W=1,
        // V=7 give Y, V, Z, X, then X, Y, Z, W, V, and after repeats are dropped Y, V, Z, X, W.
        val cities = mutableSetOf<String>()
        citiesFiltered.forEach {
            if (cities.add(it.cityId)) {
                citiesRes.add(it)
            }
        }

        // The restore runs in the same block right after the list is replaced, because it searches
        // adapterCity.cities for the stored city.
        synchronized(adapterCity) {
            adapterCity.cities = citiesRes
            adapterCity.notifyDataSetChanged()

            tryLoadDataFromPreviousState()
        }
    }

    /**
     * The response arrives in RequestListener, which stores data and drives the binding and
     * location steps.
     */
    private fun loadCitiesAndOffices() {
        RestManager.execute(OfficeFullInfoRequest(), RequestListener())
    }

    private fun selectOfficeProcess(office: CashDepositOfficeListItem) {
        requireView().findViewById<TextView>(R.id.office_selected_tv).text = office.officeName
        processOfficeWorkTime(office)
        userForm.officeCode = office.officeId
        userForm.office = office
        // The camera centers slightly north of the office, by MAP_INFO_WINDOW_OFFSET degrees of
        // latitude, at zoom 18. Example: an office at latitude 42.0 is centered at 42.00025.
        requireView().findViewById<MapViewWrapper>(R.id.mapView).map
                .animateCamera(office.latitude.toDouble() + OfficeMarker.MAP_INFO_WINDOW_OFFSET, office.longitude.toDouble(), 18.0f)

        MapUtils.shrinkMap(mapRelativeLayout, transparentMapImg)

        // Only the over-5000 withdrawal asks the server about the chosen office. Amount, currency
        // and office code are sent as strings, and CashDeskRequestTypeListener stores the reply's
        // request type in the form.
        if (userForm.screen == CashDeskScreenType.WITHDRAW_OVER_5000_SCREEN) {
            val cashDeskRequestTypeListener = CashDeskRequestTypeListener()
            cashDeskRequestTypeListener.showProgressDialog()
            RestManager.execute(GetDateCashDeskRequest(userForm.amount.toString(), userForm.ccy.toString(), userForm.officeCode.toString(),
                    CashDeskDateResponseModel::class.java, null), cashDeskRequestTypeListener)
        }
    }

    /**
     * An inner class so it can write to the fragment's userForm; a null result leaves cashReqType
     * unchanged.
     */
    private inner class CashDeskRequestTypeListener : BaseRequestListener<CashDeskDateResponseModel>(activity, null) {
        override fun onRequestSuccess(result: CashDeskDateResponseModel?) {
            super.onRequestSuccess(result)

            if (result != null) {
                userForm.cashReqType = result.cashReqType
            }
        }
    }

    /**
     * Assumes workTimeDetails has at least one entry, since index 0 is read without a check. The
     * weekday text ends up as the first entry's start-end range.
     */
    private fun processOfficeWorkTime(office: CashDepositOfficeListItem) {
        requireView().findViewById<RelativeLayout>(R.id.layout_office_time).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.layout_office_time_line_above).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.cash_desk_office_time).text = office.workTime

        val workTimeDetails = office.workTimeDetails
        requireView().findViewById<TextView>(R.id.cash_desk_office_time).text =
            workTimeDetails[0].startTime + "-" + workTimeDetails[0].endTime

        // A Saturday start time turns on the weekend row with the Saturday range. Its label reads
        // as weekend when Sunday hours also exist and as Saturday otherwise. Without Saturday
        // hours the row and its divider are hidden and the text is cleared.
        if (workTimeDetails[0].satStartTime != null) {
            requireView().findViewById<TextView>(R.id.cash_desk_office_time_weekend).text =
                workTimeDetails[0].satStartTime + "-" + workTimeDetails[0].satEndTime

            if (workTimeDetails[0].sunStartTime != null) {
                requireView().findViewById<TextView>(R.id.weekend_days).text =
                    getString(R.string.office_detail_weekend)
            } else {
                requireView().findViewById<TextView>(R.id.weekend_days).text =
                    getString(R.string.office_detail_saturday)
            }

            requireView().findViewById<LinearLayout>(R.id.cash_desk_layout_time_weekend).visibility =
                View.VISIBLE
            requireView().findViewById<View>(R.id.layout_office_time_line_between).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.cash_desk_office_time_weekend).text = ""
            requireView().findViewById<LinearLayout>(R.id.cash_desk_layout_time_weekend).visibility =
                View.GONE
            requireView().findViewById<View>(R.id.layout_office_time_line_between).visibility =
                View.GONE
        }
    }

    /**
     * The displayed name comes from the adapter list while the offices come from data. The id must
     * exist in both, or the [0] lookup or city!! throws.
     */
    private fun selectCityProcess(selectedCityId: String) {
        val city = data!!.firstOrNull {
            it.cityId == selectedCityId
        }

        requireView().findViewById<TextView>(R.id.city_selected_tv).text =
            adapterCity.cities
                .filter { it.cityId == selectedCityId }
                .map { it.cityName }[0]

        processOfficesForSelectedCity(city!!)
    }

    /**
     * Runs the post-load sequence in order: convert the server cities, fill the city list (which
     * also restores a stored choice), then try the location-based choice, which on most screens
     * does nothing once a city is set.
     */
    private inner class RequestListener : BaseRequestListener<Array<CityServ>>(activity, null) {
        override fun onRequestSuccess(result: Array<CityServ>) {
            super.onRequestSuccess(result)

            data = QueryFactory.create(result)
            bindViewsWithData()
            trySetUserGpsLocation()
        }
    }

    /**
     * Builds one list item per office of the city, using the city's offices as they stand after
     * filterWorkingOffices.
     */
    private fun processOfficesForSelectedCity(city: City) {
        val officesResult = arrayListOf<CashDepositOfficeListItem>()

        city.offices.forEach {
            officesResult.add(
                    CashDepositOfficeListItem(
                        it.id,
                        it.name,
                        it.address,
                        it.getOfficePhones(it.phones),
                        it.getOfficePhones(it.faxes),
                        it.currentWorkTimeUI,
                        it.worktime,
                        it.longitude,
                        it.latitude))
        }

        // Markers go first because drawing them moves the camera to a zoom-10 city view, and the
        // single-office auto-selection below then overrides that with its zoom-18 move.
        addOfficeMarkersForSelectedCity(officesResult)

        synchronized(adapterOffice) {
            adapterOffice.allOffices = officesResult
            adapterOffice.notifyDataSetChanged()

            // Example: a city with one office selects it at index 0; with zero or several offices
            // the previous office details are cleared and the user must choose.
            if (officesResult.size == 1) {
                val selectedOffice =
                    adapterOffice.allOffices.indexOfFirst { it.officeId == officesResult.first().officeId }
                onOfficeItemClick(selectedOffice)
            } else {
                deselectOffice()
            }
        }
    }

    private fun deselectOffice() {
        requireView().findViewById<TextView>(R.id.office_selected_tv).text = ""
        requireView().findViewById<RelativeLayout>(R.id.layout_office_time).visibility = View.GONE
        requireView().findViewById<View>(R.id.layout_office_time_line_above).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.cash_desk_layout_time_weekend).visibility =
            View.GONE
        requireView().findViewById<View>(R.id.layout_office_time_line_between).visibility = View.GONE
    }

    /**
     * Clears all markers first so that only the chosen city's offices are shown.
     */
    private fun addOfficeMarkersForSelectedCity(officeList: ArrayList<CashDepositOfficeListItem>) {
        requireView().findViewById<MapViewWrapper>(R.id.mapView).map.clear()

        officeList.forEach {
            val longitude = it.longitude
            val latitude = it.latitude
            // The office id serves as both the lookup key and the marker tag, which links marker
            // clicks and info windows back to the list item.
            officeLookupMap[it.officeId] = it
            val marker = OfficeMarker(it.officeId, it.officeName, it.address, it.phone, it.fax, it.workTime)
            addMarker(latitude.toDouble(), longitude.toDouble(), marker, it.officeId)

            // The adapter is set again for each office. Each adapter inflates one view when it is
            // created and reuses that view for every window it renders.
            requireView().findViewById<MapViewWrapper>(R.id.mapView).map.setInfoWindowAdapter(object : IMap.InfoWindowAdapter {
                private val mContents: View = requireActivity().layoutInflater.inflate(R.layout.map_marker_info, null)

                override fun getInfoContents(marker: IMarker): View {
                    render(marker, mContents)
                    return mContents
                }

                override fun getInfoWindow(marker: IMarker): View? {
                    return null
                }

                private fun render(marker: IMarker, view: View) {
                    val name = view.findViewById<TextView>(eu.wellevex.sdk.R.id.name)
                    val address = view.findViewById<TextView>(R.id.address)
                    val distance = view.findViewById<TextView>(R.id.distance)

                    // The title holds only the office name, so parsing it as an OfficeMarker
                    // yields just the name unless the name itself contains the separator.
                    val markerInfo = marker.title?.let { title -> OfficeMarker(title) }

                    val item = officeLookupMap[marker.tag as? String]

                    // The distance runs from the marker to the fragment's lat and long values and
                    // is formatted by LocationUtils.
                    val distanceInKm = LocationInfo.calculateDistance(marker.latitude, marker.longitude, lat, long)

                    name.text = markerInfo?.name

                    // The address is rendered as HTML, falling back to the office name when no
                    // list item matches the tag. The overload that takes a flag is used on Android
                    // N and later.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        address.text = Html.fromHtml(
                            item?.address ?: markerInfo?.name.orEmpty(),
                            Html.FROM_HTML_MODE_LEGACY
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        address.text = Html.fromHtml(item?.address ?: markerInfo?.name.orEmpty())
                    }

                    distance.text = LocationUtils.formatDistance(resources, distanceInKm)
                }
            })
        }

        // After all markers are added, the camera moves to the last office and zooms to 10; an
        // empty list leaves the camera where it was.
        officeList.takeIf { it.isNotEmpty() }?.last()?.let {
            requireView().findViewById<MapViewWrapper>(R.id.mapView).map.moveCamera(
                it.latitude.toDouble(),
                it.longitude.toDouble()
            )
            requireView().findViewById<MapViewWrapper>(R.id.mapView).map.animateCamera(
                it.latitude.toDouble(),
                it.longitude.toDouble(),
                10.0f
            )
        }
    }

    /**
     * The marker carries the office id as its tag, the name as its title, and all fields joined by
     * OfficeMarker.toString as its snippet. Its own showInfoWindow does nothing.
     */
    private fun addMarker(lat: Double, lon: Double, markerInfo: OfficeMarker, markerTag: Any?) {
        requireView().findViewById<MapViewWrapper>(R.id.mapView).map.addMarker(object: IMarker {
            override val tag = markerTag
            override val title = markerInfo.name
            override val latitude = lat
            override val longitude = lon
            override val snippet = markerInfo.toString()

            override fun showInfoWindow() {}
        })
    }

    /**
     * Passes the form under "reqModel", the same key this step reads in initData, so the next step
     * gets every choice made here.
     */
    private fun switchToSummaryConfirmation() {
        val summary = CashDeskConfirmationSummary()
        val bundle = Bundle()
        bundle.putParcelable("reqModel", userForm)
        summary.arguments = bundle

        switchContentListener.switchContent(summary, true, CashDeskConfirmationSummary::class.java.name)
    }

    /**
     * Keeps an office only if isWorkingCashDesk is true and, when the form has a trnDate,
     * isWorkingByDate is also true for that date; with no date the date check passes. Because each
     * city's array is replaced, repeated calls can only shrink it.
     */
    private fun filterWorkingOffices() {
        data!!.forEach { city ->
            city.offices = city.offices.filter {
                val officeWorks = it.isWorkingCashDesk()
                val checkDate = userForm.trnDate

                val workingAtTheDate = checkDate?.let { date -> it.isWorkingByDate(date) } ?: true

                officeWorks && workingAtTheDate
            }.toTypedArray()
        }
    }

    /**
     * Holds the text fields shown for a marker and converts them to and from a single string
     * joined by MAP_MARKER_SEPARATOR.
     */
    class OfficeMarker(var id: String?,
                       var name: String? = null,
                       var address: String? = null,
                       var phone: String? = null,
                       var fax: String? = null,
                       var workingTime: String? = null) {

        /**
         * Splits the string on the separator and fills fields by position, leaving missing
         * positions null. Example: "A~B" gives name A, address B, and null phone, fax and working
         * time.
         */
        constructor(data: String): this(null) {
            val values = data.split(MAP_MARKER_SEPARATOR.toRegex()).toList()
            name = values.getOrNull(0)
            address = values.getOrNull(1)
            phone = values.getOrNull(2)
            fax = values.getOrNull(3)
            workingTime = values.getOrNull(4)
        }

        /**
         * Null fields are written as the text null. For example, name "A" and address "B" alone
         * give "A~B~null~null~null", which parses back with phone, fax and working time holding
         * the string "null".
         */
        override fun toString(): String {
            return "$name${MAP_MARKER_SEPARATOR}" +
                    "$address${MAP_MARKER_SEPARATOR}" +
                    "$phone${MAP_MARKER_SEPARATOR}" +
                    "$fax${MAP_MARKER_SEPARATOR}" +
                    "$workingTime"
        }

        companion object {
            /**
             * Latitude offset in degrees, added when centering the camera on a chosen office.
             */
            const val MAP_INFO_WINDOW_OFFSET = 0.00025
            private const val MAP_MARKER_SEPARATOR = "~"
        }
    }
}
