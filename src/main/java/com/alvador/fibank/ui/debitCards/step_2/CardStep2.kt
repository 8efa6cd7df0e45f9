/*
 * Runs the second step of a debit card request, where the applicant picks delivery by courier or
 * pickup at a branch, and for a branch picks a city and an office from dropdowns or from map
 * markers. When the view is created, the step requests a courier message, sets up the map,
 * restores earlier choices and wires the listeners. Once the map is ready, bindData sorts the
 * cities from debReqInfo and fills the city dropdown. A city choice, made by hand or from the
 * user's location, fills the office list and the markers, and an office choice shows its hours and
 * zooms in. The city, office and free-text address fields go into debitData in collectData, and
 * debitData.validateStep2 checks them.
 */
package com.alvador.fibank.ui.debitCards.step_2

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.query.City
import com.alvador.fibank.data.query.OfficeInfo
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.ui.cashbranch.steps.map.IMap
import com.alvador.fibank.ui.cashbranch.steps.mapView.IMapViewWrapper
import com.alvador.fibank.ui.cashbranch.steps.mapView.MapViewWrapper
import com.alvador.fibank.ui.cashbranch.steps.marker.IMarker
import com.alvador.fibank.ui.debitCards.common.Models.GetCourierMsg
import com.alvador.fibank.ui.debitCards.common.Models.GetCourierMsgModel
import com.alvador.fibank.ui.debitCards.common.StepHelpers.LocationCardStep
import com.alvador.fibank.ui.debitCards.step_3.CardStep3
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropDownButtonDataModel
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropdownNewDesign
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.RecyclerAdapter
import com.alvador.fibank.ui.widget.FloatLabelEditText
import com.alvador.fibank.util.InputValidator
import com.alvador.fibank.util.ValidationUtils
import com.google.android.gms.maps.model.LatLng
import com.huawei.hms.api.ConnectionResult

class CardStep2 : LocationCardStep() {
    /**
     * Office currently chosen in this step; bindData and a click on the town dropdown reset it to
     * an empty OfficeInfo, so collectData copies it only once it has a name.
     */
    private var office: OfficeInfo? = null
    /**
     * City currently chosen in this step; collectData copies it into debitData only when it has a
     * cityName, so the empty City set by bindData is never saved.
     */
    private var city: City? = null
    /**
     * Makes sure the courier fee dialog is shown at most once for each instance of this fragment.
     */
    private var isWarningDialogShown = false
    /**
     * Key-value pairs (office id to name) for the branch dropdown, created in bindData; the branch
     * dropdown checks isInitialized before use because a click can come before the map callback
     * runs.
     */
    private lateinit var offices: MutableList<KeyValuePairImpl>
    private var officesArray = arrayOf<KeyValuePairImpl>()
    private var officesDropDownModel: DropDownButtonDataModel? = null
    /**
     * Key-value pairs (city id to name) in the same order as debReqInfo.citiesOffices after
     * sorting, so a dropdown position also indexes that array.
     */
    private lateinit var cities: MutableList<KeyValuePairImpl>
    private var citiesArray = arrayOf<KeyValuePairImpl>()
    private var citiesDropDownModel: DropDownButtonDataModel? = null
    /**
     * Starts as an empty string, which onTouch reads as "no message loaded" and replaces with the
     * default courier fee text.
     */
    private var courierMsg: String? = ""
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.debit_card_step_2, container, false)
    }
    
    /**
     * Starts the courier message request first, so that the text is likely to be loaded before the
     * user taps the courier option.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is requested when there is no card name, so courierMsg stays empty and the
        // default fee text is used.
        debitData?.debitCardInfo?.cardName?.let { loadGetCourierMessage("DB", it) }
        // The map is set up before the views are bound; its ready callback later fills the city
        // list or restores the saved city.
        initMap()
        bindDropDownButtons()
        preventMapScrollBug()
        bindViews(view)
        requireView().findViewById<LinearLayout>(R.id.branch_courier_container).setOnClickListener { hideSoftKeyboard() }
        requireView().findViewById<LinearLayout>(R.id.branch_courier_container).setOnClickListener { hideSoftKeyboard() }
    }
    
    override fun onResume() {
        super.onResume()
        setProgress()
    }
    
    /**
     * Sets which delivery options are visible for the card's cardNameType, restores the radio
     * state stored in debitData, and wires the two dropdowns and the Cyrillic validators.
     */
    override fun bindViews(v: View) {
        super.bindViews(v)
        
        // Only "adult" cards offer courier delivery; for any other type, the courier button and
        // the courier address fields are hidden.
        if (debitData?.debitCardInfo?.cardNameType == "adult") {
            requireView().findViewById<RadioButton>(R.id.courier_radio_btn).visibility =View.VISIBLE
        } else {
            requireView().findViewById<RadioButton>(R.id.courier_radio_btn).visibility =View.GONE
            requireView().findViewById<LinearLayout>(R.id.courier_dropdowns).visibility =View.GONE
        }
        
        requireView().findViewById<RadioButton>(R.id.courier_radio_btn).setOnClickListener(this)
        requireView().findViewById<RadioButton>(R.id.branch_radio_btn).setOnClickListener(this)
        
        // "kid" and "teen" cards are forced to branch pickup; an empty BalCustAcc is created when
        // debitData has no account yet.
        if (debitData?.debitCardInfo?.cardNameType == "kid" || debitData?.debitCardInfo?.cardNameType == "teen") {
            debitData!!.isCourierChosen = false
            debitData!!.isBranchChosen = true
            if (debitData!!.account == null) {
                debitData!!.account = BalCustAcc()
            }
            setBranchView()
        }
        
        // Restores the choice the user made earlier, so that returning to this step shows the same
        // radio button and fields.
        if (debitData!!.isCourierChosen) {
            setCourierView()
        } else if (debitData!!.isBranchChosen) {
            setBranchView()
        }
        
        requireView().findViewById<FloatLabelEditText>(R.id.town)
            .addTextChangedListener(CyrillicValidator(
                requireView().findViewById<FloatLabelEditText>(R.id.town)
            ))
        requireView().findViewById<FloatLabelEditText>(R.id.address)
            .addTextChangedListener(CyrillicValidator(
                requireView().findViewById<FloatLabelEditText>(R.id.address)
            ))
        
        // Opening the city list clears the branch label and the chosen office first, because a new
        // city makes the old office choice invalid.
        requireView().findViewById<DropdownNewDesign>(R.id.town_dropdown).setOnDropdownClickListener {
            hideSoftKeyboard()
            requireView().findViewById<DropdownNewDesign>(R.id.branch_dropdown).findViewById<TextView>(R.id.title)
                .setText(getString(R.string.choose_branch))
            office = OfficeInfo()
            requireView().findViewById<DropdownNewDesign>(R.id.town_dropdown).showDropDown() }
        requireView().findViewById<DropdownNewDesign>(R.id.branch_dropdown).setOnDropdownClickListener {
            hideSoftKeyboard()
            // Until a city has been chosen, the offices list is either not created or empty, so
            // the user is asked to pick a city instead.
            if (!::offices.isInitialized || offices.size ==0) {
                showUserMessage(R.string.please_choose_city)
            } else {
                requireView().findViewById<DropdownNewDesign>(R.id.branch_dropdown).showDropDown()
            }
        }
        requireView().findViewById<DropdownNewDesign>(R.id.town_dropdown).setOnItemClickListener(object : RecyclerAdapter.ItemClickListener{
            override fun onRecyclerItemClick(view: View, position: Int, key: String, value: String) {
                // The position is used to index citiesOffices directly; this works because
                // fillCities built the cities list in the same order as that array.
                cities.find { it.key.toString() == key }?.let {
                    onCitySelectProcess(debReqInfo!!.citiesOffices!![position], true)
                }
                requireView().findViewById<DropdownNewDesign>(R.id.town_dropdown).defaultRecyclerItemClick(position)
            }
        })
        
        requireView().findViewById<DropdownNewDesign>(R.id.branch_dropdown).setOnItemClickListener(object : RecyclerAdapter.ItemClickListener{
            override fun onRecyclerItemClick(view: View, position: Int, key: String, value: String) {
                // The key is an office id, and the full OfficeInfo is looked up across all cities
                // in citiesOffices.
                offices.find { it.key.toString() == key }?.let { onOfficeSelectProcess(debReqInfo!!.getOfficeById(debReqInfo!!.citiesOffices, key)!!) }
                requireView().findViewById<DropdownNewDesign>(R.id.branch_dropdown).defaultRecyclerItemClick(position)
            }
        })
    }
    
    /**
     * Handles the two radio buttons; each click stores the delivery mode in debitData, creates an
     * empty account when none exists and updates the views.
     */
    override fun onClick(view: View) {
        super.onClick(view)
        this.hideSoftKeyboard()
        val id = view.id
        
        if (requireView().findViewById<RadioButton>(R.id.courier_radio_btn) != null && id == requireView().findViewById<RadioButton>(R.id.courier_radio_btn)!!.id) {
            debitData!!.isCourierChosen = true
            debitData!!.isBranchChosen = false
            if (debitData!!.account == null) {
                debitData!!.account = BalCustAcc()
            }
            setCourierView()
            // Picking courier also shows the courier fee dialog, only the first time in this
            // fragment.
            onTouch()
        } else if (requireView().findViewById<RadioButton>(
                R.id.branch_radio_btn
            ) != null && id == requireView().findViewById<RadioButton>(
                R.id.branch_radio_btn).id
        ) {
            debitData!!.isCourierChosen = false
            debitData!!.isBranchChosen = true
            if (debitData!!.account == null) {
                debitData!!.account = BalCustAcc()
            }
            setBranchView()
        }
    }
    
    override fun validateStep(): String? {
        // Returns the error text from debitData.validateStep2, or null when the fragment has no
        // context.
        context?.let { return debitData!!.validateStep2(it) }
        return null
    }
    
    override fun onNextStep() {
        switchStep(CardStep3())
    }
    
    /**
     * Copies the city, office and typed address fields into debitData; each field is copied only
     * when it is set or its view exists.
     */
    override fun collectData() {
        super.collectData()
        if (city?.cityName != null) {
            debitData!!.debitCardInfo!!.city = city
        }
        if (office?.name != null) {
            debitData!!.debitCardInfo!!.officeInfo = office
        }
        
        if (requireView().findViewById<FloatLabelEditText>(R.id.address) != null) {
            debitData!!.debitCardApplicant!!.address = requireView().findViewById<FloatLabelEditText>(R.id.address).text
        }
        
        if (requireView().findViewById<FloatLabelEditText>(R.id.town) != null) {
            debitData!!.debitCardApplicant!!.occupiedArea = requireView().findViewById<FloatLabelEditText>(R.id.town).text
        }
        
        if (requireView().findViewById<FloatLabelEditText>(R.id.postcode) != null) {
            debitData!!.debitCardApplicant!!.postalCode = requireView().findViewById<FloatLabelEditText>(R.id.postcode).text
        }
    }
    
    /**
     * Picks a city from the device location only when debitData has neither a saved city name nor
     * a saved office name, so that a restored choice is not overwritten.
     */
    override fun refreshDisplay(location: Location?) {
        if (debitData!!.debitCardInfo!!.city?.cityName == null && debitData!!.debitCardInfo!!.officeInfo?.name == null) {
            trySetUserLocation()
        }
    }
    
    override fun onConnectionFailed(connectionResult: ConnectionResult?) {}
    
    /**
     * Closes any loading dialog when location permission is refused, because no location will
     * arrive to end it.
     */
    override fun onCancelPermissions(permission: Array<String>?) {
        ProgressDialogFragment.dismissLoadingProgress(fragmentManager)
    }
    
    override fun getTitle(): String {
        return getString(R.string.debit_card_req)
    }
    
    /**
     * The map view is created and resumed by hand with no saved state, and then tied to the view
     * lifecycle for the later lifecycle calls.
     */
    private fun initMap() {
        requireView().findViewById<MapViewWrapper>(R.id.map_view).onCreate(null)
        requireView().findViewById<MapViewWrapper>(R.id.map_view).onResume()
        requireView().findViewById<MapViewWrapper>(R.id.map_view).followLifecycle(viewLifecycleOwner)
        
        requireView().findViewById<MapViewWrapper>(R.id.map_view).getMapAsync(object :
            IMapViewWrapper.OnMapReadyCallback {
            // Markers carry the office id as their tag, so a marker tap selects that office the
            // same way the branch dropdown does.
            override fun onMapReady(googleMap: IMap) {
                googleMap.setOnMarkerClickListener(object : IMap.OnMapMarkerClickListener {
                    override fun onMarkerClick(marker: IMarker) {
                        onOfficeSelectProcess(debReqInfo!!.getOfficeById(debReqInfo!!.citiesOffices, "" + marker.tag)!!)
                    }
                })
                // Fixed starting camera position at zoom 6, used before any city is chosen.
                googleMap.animateCamera(42.9, 24.7, 6f)
                //Infowindow create
                googleMap.setInfoWindowAdapter(object : IMap.InfoWindowAdapter {
                    // Builds the whole info window: a bold, centred title over the snippet
                    // (address and hours), both grey on white.
                    override fun getInfoWindow(marker: IMarker): View? {
                        val customInfoWindow = LinearLayout(context)
                        customInfoWindow.orientation = LinearLayout.VERTICAL
                        val title = TextView(context)
                        title.setBackgroundColor(Color.WHITE)
                        title.setTextColor(Color.GRAY)
                        title.gravity = Gravity.CENTER
                        title.setTypeface(null, Typeface.BOLD)
                        title.text = marker.title
                        val snippet = TextView(context)
                        snippet.setBackgroundColor(Color.WHITE)
                        snippet.setTextColor(Color.GRAY)
                        snippet.text = marker.snippet
                        customInfoWindow.addView(title)
                        customInfoWindow.addView(snippet)
                        return customInfoWindow
                    }
                    
                    override fun getInfoContents(marker: IMarker): View? {
                        return null
                    }
                })
                // A city saved earlier is restored together with its office; otherwise the city
                // list is only filled and no city is selected.
                if (debitData!!.debitCardInfo?.city != null) {
                    trySetLocation()
                } else {
                    bindData()
                }
            }
        })
    }
    
    /**
     * A transparent image over the map catches touches, so that dragging the map does not scroll
     * the page around it.
     */
    private fun preventMapScrollBug() {
        requireView().findViewById<ImageView>(R.id.transparent_image).setOnTouchListener { v, event ->
            val action = event.action
            when (action) {
                // On down and move, the ScrollView is stopped from taking the gesture, and false
                // is returned so the event is not consumed and the map can still handle it.
                MotionEvent.ACTION_DOWN -> {
                    // Disallow ScrollView to intercept touch events.
                    requireView().findViewById<ScrollView>(R.id.debit_scroll).requestDisallowInterceptTouchEvent(true)
                    false
                }
                // On release, the ScrollView may again take touch events; up and all other actions
                // are consumed here.
                MotionEvent.ACTION_UP -> {
                    // Allow ScrollView to intercept touch events.
                    requireView().findViewById<ScrollView>(R.id.debit_scroll).requestDisallowInterceptTouchEvent(false)
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    requireView().findViewById<ScrollView>(R.id.debit_scroll).requestDisallowInterceptTouchEvent(true)
                    false
                }
                else -> {
                    true
                }
            }
        }
    }
    
    /**
     * Sets the step's progress bar drawable and its "20%" label.
     */
    private fun setProgress() {
        val drawable30 = activity?.let { ContextCompat.getDrawable(it, R.drawable.progress_bar_gradient_30) }
        requireView().findViewById<ProgressBar>(R.id.progressbar_step2).progressDrawable = drawable30
        requireView().findViewById<TextView>(R.id.progress_info).text = (getString(R.string.progress_bar_debit_cards, "20%"))
    }
    
    /**
     * Restores the dropdown labels from the city and office saved in debitData, before the map
     * callback fills the lists.
     */
    private fun bindDropDownButtons() {
        if (debitData!!.debitCardInfo?.city?.cityName != null) {
            requireView().findViewById<DropdownNewDesign>(R.id.town_dropdown).findViewById<TextView>(R.id.title).text = (getString(R.string.choose_city))
            requireView().findViewById<DropdownNewDesign>(R.id.town_dropdown).findViewById<TextView>(R.id.selected_tv).text = (debitData!!.debitCardInfo!!.city!!.cityName)
        }
        
        if (debitData!!.debitCardInfo?.officeInfo?.name != null) {
            requireView().findViewById<DropdownNewDesign>(R.id.branch_dropdown).findViewById<TextView>(R.id.title)
                .setText(getString(R.string.choose_branch) + " " + debitData!!.debitCardInfo!!.officeInfo!!.name)
            requireView().findViewById<DropdownNewDesign>(R.id.branch_dropdown).findViewById<TextView>(R.id.selected_tv)
                .setText(debitData!!.debitCardInfo!!.officeInfo!!.name)
        } else {
            requireView().findViewById<DropdownNewDesign>(R.id.branch_dropdown).findViewById<TextView>(R.id.title)
                .setText(getString(R.string.choose_branch))
        }
    }
    
    /**
     * Only runs when neither debitData nor this step has a city; it returns quietly when there is
     * no location fix or no city data yet.
     */
    private fun trySetUserLocation() {
        if (debitData!!.debitCardInfo?.city == null && city?.cityId == null) {
            val userLocation: Location? = location()
            if (userLocation == null) {
                return
            }
            if (debReqInfo!!.citiesOffices == null) {
                return
            }
            // The first entry of getMinDistanceCity's result is used as the closest city.
            val closestCities =
                City.getMinDistanceCity(debReqInfo!!.citiesOffices, userLocation.latitude, userLocation.longitude)
            // bindData must run first because it creates the offices list that onCitySelectProcess
            // clears and fills.
            bindData()
            onCitySelectProcess(closestCities[0], true)
        }
    }
    
    /**
     * Rebuilds the lists and then selects the saved city without clearing the saved office
     * (isUserChoice false), which is then selected again if it has a name.
     */
    private fun trySetLocation() {
        bindData()
        onCitySelectProcess(debitData!!.debitCardInfo!!.city!!, false)
        if (debitData!!.debitCardInfo!!.officeInfo?.name != null) {
            onOfficeSelectProcess(debitData!!.debitCardInfo!!.officeInfo!!)
        }
    }
    
    /**
     * Once city is selected from spinner:
     * -update city data
     * -add offices markers
     * -enlarge map layout
     * -update office and office time
     * Used both for user choice and system map adjustment
     *
     * @param isUserChoice when true, the previously chosen office is reset
     */
    private fun onCitySelectProcess(cityChosen: City, isUserChoice: Boolean) {
        // Order matters: the offices list must be filled before the single-office check at the end
        // reads it.
        city = cityChosen
        requireView().findViewById<DropdownNewDesign>(R.id.town_dropdown).findViewById<TextView>(R.id.title).text = (getString(R.string.choose_city))
        requireView().findViewById<DropdownNewDesign>(R.id.town_dropdown).findViewById<TextView>(R.id.selected_tv).text = (cityChosen.cityName.toString())
        
        val offices = cityChosen.offices
        // Adding markers also moves the camera to each office in turn, so it ends on the last
        // office of the city.
        addOfficeMarkersForSelectedCity(offices)
        fillOfficesForSelectedCity(cityChosen)
        
        // enlarge map layout
        requireView().findViewById<RelativeLayout>(R.id.map_layout).layoutParams.height = 500
        requireView().findViewById<MapViewWrapper>(R.id.map_view).layoutParams.height = 500
        
        // A user's own city choice clears the saved office; a restore keeps it.
        if (isUserChoice) {
            debitData!!.debitCardInfo!!.officeInfo = OfficeInfo()
        }
        requireView().findViewById<RelativeLayout>(R.id.layout_office_time).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.cash_desk_layout_time_weekend).visibility = View.GONE
        // When the city has exactly one office, that office is selected at once. For example, a
        // city with offices [A] selects A, while [A, B] leaves the branch unchosen.
        if (this.offices.size == 1) {
            onOfficeSelectProcess(debReqInfo!!.getOfficeById(debReqInfo!!.citiesOffices, this.offices[0].key)!!)
        }
    }
    
    private fun animateToSelectedCity(firstOffice: OfficeInfo) {
        val officeLatitude = firstOffice.longitude.toDouble()
        val officeLongitude = firstOffice.latitude.toDouble()
        LatLng(officeLongitude, officeLatitude)
        val location = requireView().findViewById<MapViewWrapper>(R.id.map_view).map
        location.moveCamera(firstOffice.latitude.toDouble(), firstOffice.longitude.toDouble())
        location.animateCamera(firstOffice.latitude.toDouble(), firstOffice.longitude.toDouble(), 10.5f)
    }
    
    /**
     * Adds one marker for each office. Its tag is the office id (used by the marker click
     * listener), and its snippet is the address and the current hours.
     */
    private fun addOfficeMarkersForSelectedCity(offices: Array<OfficeInfo>) {
        for (officeInfo in offices) {
            requireView().findViewById<MapViewWrapper>(R.id.map_view).map.addMarker(object : IMarker {
                override val tag: String? = officeInfo.id
                
                override val title: String? = officeInfo.name
                
                override val latitude: Double = officeInfo.latitude.toDouble()
                
                override val longitude: Double = officeInfo.longitude.toDouble()
                
                override val snippet: String? = getSnippetForCurrOffice(officeInfo)

                override fun showInfoWindow() {
                }
            })
            animateToSelectedCity(officeInfo)
        }
    }
    
    /**
     * Returns the address and the current working time text on two lines, as shown under the
     * marker title.
     */
    internal fun getSnippetForCurrOffice(office: OfficeInfo): String {
        return office.address + "\n" +
                office.currentWorkTimeUI
    }
    
    /**
     * Once office is selected from spinner:
     * -update office, office time and map position
     */
    internal fun onOfficeSelectProcess(officeInfo: OfficeInfo) {
        // Stores the office both in this step and in debitData, so the choice survives without
        // collectData.
        office = officeInfo
        debitData!!.debitCardInfo!!.officeInfo = office
        
        requireView().findViewById<DropdownNewDesign>(R.id.branch_dropdown).findViewById<TextView>(R.id.title).text = (getString(R.string.choose_branch))
        requireView().findViewById<DropdownNewDesign>(R.id.branch_dropdown).findViewById<TextView>(R.id.selected_tv).text = (office?.name.toString())
        
        // The hours are shown first and the camera zooms to street level (zoom 18) afterwards.
        processOfficeWorkTime(office!!)
        animateToSelectedOffice(office!!)
    }
    
    /**
     * Shows the first entry of worktime as the weekday hours; the weekend row depends on whether
     * Saturday and Sunday times exist.
     */
    private fun processOfficeWorkTime(office: OfficeInfo) {
        requireView().findViewById<RelativeLayout>(R.id.layout_office_time).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.dividing_horizontal_line).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.cash_desk_office_time).text = office.currentWorkTimeUI
        val todayWorkTime = office.worktime[0]
        requireView().findViewById<TextView>(R.id.cash_desk_office_time).text = todayWorkTime.startTime + "-" + todayWorkTime.endTime
        
        // With Saturday hours the weekend row is shown, labelled as the weekend if Sunday hours
        // exist too and as Saturday only otherwise.
        if (todayWorkTime.satStartTime != null) {
            requireView().findViewById<TextView>(R.id.cash_desk_office_time_weekend)
                .setText(todayWorkTime.satStartTime + "-" + todayWorkTime.satEndTime)
            requireView().findViewById<LinearLayout>(R.id.cash_desk_layout_time_weekend).visibility = View.VISIBLE
            if (todayWorkTime.sunStartTime != null) {
                requireView().findViewById<TextView>(R.id.weekend_days).setText(getString(R.string.office_detail_weekend))
            } else {
                requireView().findViewById<TextView>(R.id.weekend_days).setText(getString(R.string.office_detail_saturday))
            }
        } else {
            // With no Saturday hours, the weekend row and divider are hidden and the map shrinks
            // from 500 to 400 to take up the freed space.
            requireView().findViewById<TextView>(R.id.cash_desk_office_time_weekend).text = ""
            requireView().findViewById<LinearLayout>(R.id.cash_desk_layout_time_weekend).visibility = View.GONE
            requireView().findViewById<View>(R.id.dividing_horizontal_line).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.map_layout).layoutParams.height = 400
            requireView().findViewById<MapViewWrapper>(R.id.map_view).layoutParams.height = 400
            
        }
    }
    
    /**
     * Checks the buttons by hand, since the two radio buttons are switched only by this code, and
     * stores the code "C" on the applicant.
     */
    private fun setCourierView() {
        requireView().findViewById<RadioButton>(R.id.courier_radio_btn).isChecked = true
        requireView().findViewById<RadioButton>(R.id.branch_radio_btn).isChecked = false
        debitData!!.debitCardApplicant!!.courierOrBranchChosen = COURIER
        requireView().findViewById<LinearLayout>(R.id.courier_dropdowns).visibility =View.VISIBLE
    }
    
    /**
     * The branch counterpart of setCourierView: it stores "B" and hides the courier address
     * fields.
     */
    private fun setBranchView() {
        requireView().findViewById<RadioButton>(R.id.courier_radio_btn).isChecked = false
        requireView().findViewById<RadioButton>(R.id.branch_radio_btn).isChecked = true
        debitData!!.debitCardApplicant!!.courierOrBranchChosen = BRANCH
        requireView().findViewById<LinearLayout>(R.id.courier_dropdowns).visibility =View.GONE
    }
    
    private fun animateToSelectedOffice(office: OfficeInfo) {
        val officeLatitude = office.latitude.toDouble()
        val officeLongitude = office.longitude.toDouble()
        
        LatLng(officeLatitude, officeLongitude)
        
        val location = requireView().findViewById<MapViewWrapper>(R.id.map_view).map
        location.animateCamera(office.latitude.toDouble(), office.longitude.toDouble(), 18f)
    }
    
    /**
     * Appends one id-to-name pair for each city in array order, then preselects the current city
     * name in the dropdown, or nothing when there is no name.
     */
    private fun fillCities(citiesArray: Array<City>) {
        var i =0
        while (i < citiesArray.size) {
            cities.add(KeyValuePairImpl(citiesArray[i].cityId, citiesArray[i].cityName))
            i++
        }
        this.citiesArray = cities.toTypedArray()
        citiesDropDownModel = if (!city?.cityName.isNullOrEmpty()) DropDownButtonDataModel(
            getString(R.string.choose_city),
            this.citiesArray, city?.cityName.toString()
        ) else DropDownButtonDataModel(getString(R.string.choose_city), this.citiesArray, "")
        requireView().findViewById<DropdownNewDesign>(R.id.town_dropdown).setup(citiesDropDownModel!!)
    }
    
    /**
     * Replaces the office list with the offices of the given city, in their array order, and shows
     * the dropdown with no office preselected.
     */
    private fun fillOfficesForSelectedCity(city: City) {
        offices.clear()
        for (officeInfo in city.offices) {
            offices.add(KeyValuePairImpl(officeInfo.id, officeInfo.name))
        }
        this.officesArray = offices.toTypedArray()
        officesDropDownModel = DropDownButtonDataModel(getString(R.string.choose_branch), officesArray, "")
        requireView().findViewById<DropdownNewDesign>(R.id.branch_dropdown).setup(officesDropDownModel!!)
    }
    
    /**
     * Sorts the cities (the first four by office count, the rest by name) and fills the city dropdown
     */
    private fun bindData() {
        // First sorts the cities by office count, highest first, then sorts by name from index
        // min(4, size) to the end. Example: counts A9 B7 C5 D4 E3 F2 give A B C D followed by E
        // and F in name order, while three cities stay in count order only.
        val citiesArray = debReqInfo!!.citiesOffices
        if (citiesArray!!.size > 1) {
            citiesArray.sortWith(Comparator { o1, o2 -> o2!!.officeCount.compareTo(o1!!.officeCount) })
        }
        citiesArray.sortWith(kotlin.Comparator<City> { o1, o2 -> o1.cityName.compareTo(o2.cityName) }, minOf(4, citiesArray.size), (debReqInfo!!.citiesOffices!!.lastIndex +1))
        // The sorted array is written back, so later lookups by dropdown position match this
        // order.
        debReqInfo!!.citiesOffices = citiesArray
        // Both lists are created fresh and the selection is reset, so calling this again drops any
        // earlier city and office choice in this step.
        cities = ArrayList()
        offices = ArrayList()
        city = City()
        office = OfficeInfo()
        // The cities list was just replaced by an empty one, so the city dropdown is rebuilt here
        // each time.
        if (cities.isEmpty()) fillCities(citiesArray)
    }
    
    
    /**
     * Receives the courier message request; the base listener is built with the activity, which
     * must be present when the request is made.
     */
    private inner class GetCourierMsgListener(activity: FragmentActivity) :
        BaseRequestListener<GetCourierMsgModel>(activity, null) {
        
        override fun onRequestSuccess(result: GetCourierMsgModel) {
            super.onRequestSuccess(result)
            // Stores the server's message for onTouch; if the message is null, onTouch shows no
            // dialog but still marks it as shown.
            courierMsg = result.message
        }
        
        override fun onRequestFailure(error: SpiceException?) {
            super.onRequestFailure(error)
            // A failed request shows the general error dialog, and the default fee text stays in
            // place for onTouch.
            showDialog(getString(R.string.general_error_message))
        }
    }
    
    /**
     * Shows the loaded courier message, or the default courier fee text while courierMsg is still
     * empty, and only once.
     */
    private fun onTouch() {
        if (!isWarningDialogShown)
        {
            if (courierMsg != "") {
                courierMsg?.let { showInfoButtonDialog(it) }
            } else {
                showInfoButtonDialog(getString(R.string.courier_debit_fee))
            }
            isWarningDialogShown = true
        }
    }
    
    /**
     * The dialog cannot be dismissed by tapping outside it; only its OK button closes it.
     */
    private fun showInfoButtonDialog(message: String) {
        val dialog = AlertDialog.Builder(context)
        dialog.setMessage(message)
            .setCancelable(false)
            .setPositiveButton(
                "OK"
            ) { dialog, which -> }
        val alert = dialog.create()
        alert.show()
    }
    
    /**
     * When the fragment has no activity the listener is null, and the request still runs without
     * anyone receiving its result.
     */
    private fun loadGetCourierMessage(type: String, productType: String) {
        val activity = activity
        var listener: GetCourierMsgListener? = null
        if (activity != null) listener = GetCourierMsgListener(activity)
        RestManager.execute(GetCourierMsg(type, productType), listener)
    }
    
    /**
     * Shows the loading dialog only when there is no location fix yet, GPS is on and no city is
     * saved; it then closes the dialog in all cases at the end.
     */
    private fun showLoadingDialog() {
        val manager = context?.applicationContext?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val statusOfGPS = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        
        if (location() == null && statusOfGPS) {
            if (debitData!!.debitCardInfo!!.city?.cityName == null) {
                ProgressDialogFragment.showLoadingProgress(
                    fragmentManager, null,
                    getString(R.string.loader_dflt_message))
            } else {
                ProgressDialogFragment.dismissLoadingProgress(fragmentManager)
            }
        } else {
            ProgressDialogFragment.dismissLoadingProgress(fragmentManager)
        }
        ProgressDialogFragment.dismissLoadingProgress(fragmentManager)
    }
    
    /**
     * Validates the town and address fields. Each instance compares its field with the views in
     * the layout to decide which character rule applies.
     */
    private inner class CyrillicValidator(private val editText: FloatLabelEditText) :
        InputValidator(editText) {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            // A single space typed as the very first character is removed, so neither field can
            // begin with a space.
            if (start == 0 && count == 1 && s.toString() == " ") {
                (editText.editText as TextView).text = ""
            }
        }
        
        /**
         * Empty input passes. Town accepts Cyrillic letters and spaces; address also allows dashes
         * and dots; any other non-empty input returns the Cyrillic error text.
         */
        override fun validateInput(str: String): String? {
            return if (str.length > 0 && editText == requireView().findViewById<FloatLabelEditText>(R.id.town) && !ValidationUtils.isCyrillicWithSpace(
                    str)) {
                getString(R.string.error_use_cyrillic)
            } else if (str.length > 0 && editText == requireView().findViewById<FloatLabelEditText>(R.id.address) && !ValidationUtils.isCyrillicWithDashAndDots(
                    str)) {
                getString(R.string.error_use_cyrillic)
            } else null
        }
    }
    
    /**
     * Codes stored in courierOrBranchChosen for the two delivery modes.
     */
    companion object {
        private const val COURIER = "C"
        private const val BRANCH = "B"
    }
}
