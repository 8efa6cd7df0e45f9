/*
 * Lets the user pick where a renewed card is delivered: to a courier address typed into fields, or
 * to a bank branch chosen from city and office dropdowns backed by a map. When the device is
 * authorized, onViewCreated starts the GetOffices request and sets up the map, and
 * GetOfficesListener then sorts the cities, fills the city dropdown and binds the views. Location
 * updates, the dropdowns and marker clicks all lead to selectCity and selectOffice, which share
 * selectedCity, selectedOffice and the cities and offices arrays that the dropdown positions
 * index. On confirm, isDataValid gates saveRed, which sends SaveCardRedirection and passes the
 * server result to DocAuthorizationService for authorization.
 */
package com.alvador.fibank.ui.cardActivation.cardRenewal

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.Typeface
import android.location.Location
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.R
import com.alvador.fibank.config.Global
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.data.query.City
import com.alvador.fibank.data.query.OfficeInfo
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.GetCurrOffData
import com.alvador.fibank.rest.request.ebank.GetFeeMassage
import com.alvador.fibank.rest.request.ebank.GetOffices
import com.alvador.fibank.rest.request.ebank.SaveCardRedirection
import com.alvador.fibank.ui.cardActivation.CardSettingsFragment
import com.alvador.fibank.ui.cashbranch.steps.map.IMap
import com.alvador.fibank.ui.cashbranch.steps.mapView.IMapViewWrapper
import com.alvador.fibank.ui.cashbranch.steps.mapView.MapViewWrapper
import com.alvador.fibank.ui.cashbranch.steps.marker.IMarker
import com.alvador.fibank.ui.debitCards.common.StepHelpers.LocationCardStep
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.fingerprint.utils.ETokenGlobals
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropDownButtonDataModel
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropdownNewDesign
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.RecyclerAdapter
import com.alvador.fibank.util.ValidationUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.huawei.hms.api.ConnectionResult
import com.huawei.hms.maps.model.Marker
import java.util.Locale

/**
 * cardData supplies the cardRef used for the fee lookup, the save body and the bundle handed back
 * on exit. officeData supplies the current-office fields at the end of the save body. isSingleCard
 * decides whether the card itself is put into that bundle.
 */
class CardRenewalFragment(val cardData: CardData,
                          private val officeData: GetCurrOffData.GetCurrOffDataResponse,
                          private val isSingleCard: Boolean) : LocationCardStep() {

  /**
   * Mirrors the terms checkbox and is updated only in onTermsClick. saveRed sends it as "Y" or
   * "N".
   */
  private var terms = false
  /**
   * Starts true and is changed only by setCourierView and setBranchView, together with the radio
   * buttons. The fee request and the save body read it.
   */
  private var isCourier = true
  /**
   * Stays null until a city is chosen. While it is null, trySetUserLocation may still pick the
   * nearest city; once it is set, location updates no longer change the selection.
   */
  private var selectedCity: City? = null
  /**
   * Cleared by selectCity, so an office from a previous city can never be sent with a new city.
   */
  private var selectedOffice : OfficeInfo? = null
  private var citiesDropDownModel: DropDownButtonDataModel? = null
  private var officesDropDownModel: DropDownButtonDataModel? = null
  /**
   * Built in the same order as cities, so dropdown position N refers to cities[N].
   */
  private val citiesNames : MutableList<KeyValuePairImpl> = mutableListOf()
  private var cities : Array<City> = arrayOf()
  /**
   * Rebuilt in the same order as offices on each city selection, so branch dropdown position N
   * refers to offices[N].
   */
  private val officesNames : MutableList<KeyValuePairImpl> = mutableListOf()
  var offices : Array<OfficeInfo> = arrayOf()
  /**
   * The first item of each pair is used when Global.isHmsService() is true, and the second
   * otherwise. Entries are appended for every office whose marker is added.
   */
  private val markers = arrayListOf<Pair<Marker?, com.google.android.gms.maps.model.Marker?>>()
  /**
   * Assigned in saveRed before the save request is sent. SaveListener uses it only on success of
   * that request, so it is always initialised by then.
   */
  private lateinit var docAuthService: DocAuthorizationService

  companion object {
       /**
        * Error codes that isDataValid passes to onError, one for each courier field check.
        */
       const val TOWN_ERR = 0
       const val POSTCODE_ERR = 1
       const val ADDRESS_ERR = 2
       const val PHONE_ERR = 3
       /**
        * messageCode in the save response that makes SaveListener show the server message instead
        * of starting document authorization.
        */
       const val WORK_TIME_ERROR = "CR_EOD"
       /**
        * Delivery type values sent in the save body, chosen by isCourier.
        */
       const val COURIER = "COURIER"
       const val OFFICE = "OFFICE"
       const val CARD_REFH = "cardRefH"
       /**
        * Used with matches(), so the whole phone text must fit: "08", then 7, 8 or 9, then exactly
        * seven digits. For example "0881234567" passes, while "+359881234567" and "088123456"
        * fail.
        */
       const val phoneRegex =  "08[789]\\d{7}"
  }

  override fun getTitle(): String {
    return getString(R.string.card_renewal_redirect)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.fragment_card_renewal, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Without device authorization only a message is shown, and dismissing it pops this screen. No
    // request, map or listener is set up in that case.
    if (!ETokenGlobals.IS_DEVICE_AUTHORIZED) {
      ProgressDialogFragment.showLoadingProgress(fragmentManager, null, getString(R.string.general_auth_error),
          ProgressDialogFragment.ProgressDialogType.UserMessage) {
        fragmentManager!!.popBackStack()
      }
    } else {
      // bindView is not called here. It runs once the offices arrive, because the dropdown
      // listeners index cities and offices.
      getOffices()
      initMap()
      preventMapScrollBug()
    }
  }

  /**
   * Can run more than once: after the offices load and again from trySetUserLocation. Each call
   * replaces the listeners. Courier mode is forced only when neither radio button is checked, so a
   * rebind keeps the user's current choice.
   */
  private fun bindView() {
    requireView().findViewById<DropdownNewDesign>(R.id.town_dropdown).findViewById<TextView>(R.id.title).text = getString(R.string.choose_city)
    requireView().findViewById<DropdownNewDesign>(R.id.branch_dropdown).findViewById<TextView>(R.id.title).text = getString(R.string.choose_branch)
    if(!requireView().findViewById<RadioButton>(R.id.branch_radio_btn).isChecked
      && !requireView().findViewById<RadioButton>(R.id.courier_radio_btn).isChecked) {
      setCourierView()
    }
    requireView().findViewById<RadioButton>(R.id.courier_radio_btn).setOnClickListener(this)
    requireView().findViewById<RadioButton>(R.id.branch_radio_btn).setOnClickListener(this)
    requireView().findViewById<DropdownNewDesign>(R.id.town_dropdown).setOnItemClickListener(object : RecyclerAdapter.ItemClickListener {
      override fun onRecyclerItemClick(view: View, position: Int, key: String, value: String) {
        // Relies on fillCities having built the dropdown items in the same order as cities.
        selectCity(cities[position])
        requireView().findViewById<DropdownNewDesign>(R.id.town_dropdown).defaultRecyclerItemClick(position)
      }
    })
    requireView().findViewById<DropdownNewDesign>(R.id.branch_dropdown).setOnItemClickListener(object : RecyclerAdapter.ItemClickListener {
      override fun onRecyclerItemClick(view: View, position: Int, key: String, value: String) {
        selectOffice(offices[position])
        requireView().findViewById<DropdownNewDesign>(R.id.branch_dropdown).defaultRecyclerItemClick(position)
      }
    })
    requireView().findViewById<LinearLayout>(R.id.terms_and_conditions).setOnClickListener {
      onTermsClick()
    }
    requireView().findViewById<TextView>(R.id.terms_and_conditions_tv).movementMethod = LinkMovementMethod.getInstance()
    requireView().findViewById<Button>(R.id.back_button).setOnClickListener {
      // Before popping, the bundle becomes the arguments of the last fragment in
      // fragmentManager.fragments, and CardSettingsFragment.CARD_REF is set, so the screen
      // underneath reopens on this card.
      val bundle = Bundle()
      bundle.putString("screenName", "1009")
      bundle.putString("cardRef", cardData.cardRef)
      if(isSingleCard) bundle.putParcelable("card_data", cardData)
      CardSettingsFragment.CARD_REF = cardData.cardRef
      fragmentManager?.fragments?.get(fragmentManager?.fragments?.size!!-1)?.arguments = bundle
      fragmentManager?.popBackStack()
    }
    requireView().findViewById<Button>(R.id.confirm_button).setOnClickListener {
      onComplete()
    }
  }

  /**
   * Toggles the hidden checkbox, then syncs the icon and the confirm button: the button is enabled
   * with black text when checked and disabled with gray text otherwise. terms is copied from the
   * checkbox last.
   */
  private fun onTermsClick() {
    requireView().findViewById<CheckBox>(R.id.terms_and_conditions_cb).isChecked = !requireView().findViewById<CheckBox>(R.id.terms_and_conditions_cb).isChecked
    if (requireView().findViewById<CheckBox>(R.id.terms_and_conditions_cb).isChecked) {
      requireView().findViewById<ImageView>(R.id.terms_and_conditions_iv).setImageResource(R.drawable.cash_desk_checkbox_checked)
      requireView().findViewById<Button>(R.id.confirm_button).isEnabled = true
      requireView().findViewById<Button>(R.id.confirm_button).setTextColor(ContextCompat.getColor(requireContext() , R.color.black))
    } else {
      requireView().findViewById<ImageView>(R.id.terms_and_conditions_iv).setImageResource(R.drawable.cash_desk_checkbox_unchecked)
      requireView().findViewById<Button>(R.id.confirm_button).isEnabled = false
      requireView().findViewById<Button>(R.id.confirm_button).setTextColor(ContextCompat.getColor(requireContext() , R.color.gray))
    }
    terms = requireView().findViewById<CheckBox>(R.id.terms_and_conditions_cb).isChecked
  }

  /**
   * Switches to courier mode. isCourier is set before getFeeMessage so the fee request is made for
   * courier delivery. All branch widgets, the map and the office hours are hidden.
   */
  private fun setCourierView() {
    hideSoftKeyboard()
    isCourier = true
    requireView().findViewById<RadioButton>(R.id.courier_radio_btn).isChecked = true
    requireView().findViewById<RadioButton>(R.id.branch_radio_btn).isChecked = false
    requireView().findViewById<LinearLayout>(R.id.courier_dropdowns).visibility = View.VISIBLE
    requireView().findViewById<TextView>(R.id.city_label).visibility = View.GONE
    requireView().findViewById<DropdownNewDesign>(R.id.town_dropdown).visibility = View.GONE
    requireView().findViewById<TextView>(R.id.office_label).visibility = View.GONE
    requireView().findViewById<RelativeLayout>(R.id.town_dropdown_shadow).visibility = View.GONE
    requireView().findViewById<DropdownNewDesign>(R.id.branch_dropdown).visibility = View.GONE
    requireView().findViewById<RelativeLayout>(R.id.branch_dropdown_shadow).visibility = View.GONE
    requireView().findViewById<RelativeLayout>(R.id.map_layout).visibility = View.GONE
    requireView().findViewById<LinearLayout>(R.id.layout_office_time).visibility = View.GONE
    requireView().findViewById<View>(R.id.dividing_horizontal_line).visibility = View.GONE
    requireView().findViewById<LinearLayout>(R.id.cash_desk_layout_time_weekend).visibility = View.GONE
    getFeeMessage()
  }

  /**
   * Switches to branch mode and shows the city and office dropdowns with the map. Office hours
   * stay hidden until an office is selected. The fee panel is hidden at once, and
   * GetFeeMessageListener also keeps it hidden when the response arrives, because isCourier is
   * false by then.
   */
  private fun setBranchView() {
    hideSoftKeyboard()
    isCourier = false
    requireView().findViewById<RadioButton>(R.id.courier_radio_btn).isChecked = false
    requireView().findViewById<RadioButton>(R.id.branch_radio_btn).isChecked = true
    requireView().findViewById<LinearLayout>(R.id.courier_dropdowns).visibility = View.GONE
    requireView().findViewById<TextView>(R.id.city_label).visibility = View.VISIBLE
    requireView().findViewById<DropdownNewDesign>(R.id.town_dropdown).visibility = View.VISIBLE
    requireView().findViewById<TextView>(R.id.office_label).visibility = View.VISIBLE
    requireView().findViewById<RelativeLayout>(R.id.town_dropdown_shadow).visibility = View.VISIBLE
    requireView().findViewById<DropdownNewDesign>(R.id.branch_dropdown).visibility = View.VISIBLE
    requireView().findViewById<RelativeLayout>(R.id.branch_dropdown_shadow).visibility = View.VISIBLE
    requireView().findViewById<RelativeLayout>(R.id.map_layout).visibility = View.VISIBLE
    requireView().findViewById<LinearLayout>(R.id.layout_office_time).visibility = View.GONE
    requireView().findViewById<View>(R.id.dividing_horizontal_line).visibility = View.GONE
    requireView().findViewById<LinearLayout>(R.id.cash_desk_layout_time_weekend).visibility = View.GONE
    getFeeMessage()
    requireView().findViewById<LinearLayout>(R.id.fee_message).visibility = View.GONE
  }

  /**
   * Picking a city clears the office, resets the map to a height of 500 px and hides the office
   * hours. It then adds markers for the city's offices and refills the branch dropdown. A city
   * with exactly one office gets that office selected automatically.
   */
  private fun selectCity(city: City) {
    selectedCity = city
    selectedOffice = null
    requireView().findViewById<DropdownNewDesign>(R.id.branch_dropdown).isClickable = true
    // Layout heights are in pixels. processOfficeWorkTime shrinks both views to 400 when the
    // office has no Saturday hours.
    requireView().findViewById<RelativeLayout>(R.id.map_layout).layoutParams.height = 500
    requireView().findViewById<MapViewWrapper>(R.id.map_view).layoutParams.height = 500
    requireView().findViewById<LinearLayout>(R.id.layout_office_time).visibility = View.GONE
    requireView().findViewById<LinearLayout>(R.id.cash_desk_layout_time_weekend).visibility = View.GONE
    requireView().findViewById<DropdownNewDesign>(R.id.town_dropdown).findViewById<TextView>(R.id.title).text = getString(R.string.choose_city)
    requireView().findViewById<DropdownNewDesign>(R.id.town_dropdown).findViewById<TextView>(R.id.selected_tv).text = city.cityName
    addOfficeMarkersForSelectedCity(city.offices)
    fillOfficesForSelectedCity(city)
    if(offices.size == 1) {
      selectOffice(offices.first())
    }
  }

  @SuppressLint("SetTextI18n")
  fun selectOffice(office : OfficeInfo) {
    selectedOffice = office
    requireView().findViewById<DropdownNewDesign>(R.id.branch_dropdown).findViewById<TextView>(R.id.title).text = getString(R.string.choose_branch)
    requireView().findViewById<DropdownNewDesign>(R.id.branch_dropdown).findViewById<TextView>(R.id.selected_tv).text = office.name
    processOfficeWorkTime(office)
    animateToSelectedOffice(office)
    if (Global.isHmsService()) {
      markers.forEach {
        if (it.first!!.position.latitude == office.latitude.toDouble() && it.first!!.position.longitude == office.longitude.toDouble()) {
          it.first!!.showInfoWindow()
        }
      }
    } else {
      markers.forEach{
        if (it.second!!.position.latitude == office.latitude.toDouble() && it.second!!.position.longitude == office.longitude.toDouble()) {
          it.second!!.showInfoWindow()
        }
      }
    }
  }

  /**
   * Adds one marker per office, tagged with the office id that the marker click handler looks up.
   * The camera moves to each office in turn, so it finishes on the last office in the array.
   */
  private fun addOfficeMarkersForSelectedCity(officeList: Array<OfficeInfo>) {
    officeList.forEach {
      val markerData = object : IMarker {

        override val tag = it.id

        override val title = it.name

        override val latitude = it.latitude.toDouble()

        override val longitude = it.longitude.toDouble()

        override val snippet = it.address

        override fun showInfoWindow() {

        }
      }
      // The value returned by addMarker is stored as it is. selectOffice later reads its first or
      // second item depending on the map service.
      markers.add(requireView().findViewById<MapViewWrapper>(R.id.map_view).map.addMarker(markerData))
      animateToSelectedCity(it)
    }

  }

  /**
   * Jumps the camera to the office first, then animates to zoom 10.5 at the same point.
   */
  private fun animateToSelectedCity(officeInfo : OfficeInfo)  {
    val map = requireView().findViewById<MapViewWrapper>(R.id.map_view).map
    map.moveCamera(officeInfo.latitude.toDouble(), officeInfo.longitude.toDouble())
    map.animateCamera(officeInfo.latitude.toDouble(), officeInfo.longitude.toDouble(), 10.5f)
  }

  @SuppressLint("SetTextI18n")
  private fun processOfficeWorkTime(office : OfficeInfo) {
    requireView().findViewById<LinearLayout>(R.id.layout_office_time).visibility = View.VISIBLE
    requireView().findViewById<View>(R.id.dividing_horizontal_line).visibility = View.VISIBLE
    requireView().findViewById<TextView>(R.id.cash_desk_office_time).text = office.currentWorkTimeUI
    val workTimeInfo = office.worktime[0]
    requireView().findViewById<TextView>(R.id.cash_desk_office_time).text = String.format(Locale.US, "%s-%s", workTimeInfo.startTime, workTimeInfo.endTime)
    if (workTimeInfo.satStartTime != null) {
      requireView().findViewById<TextView>(R.id.cash_desk_office_time_weekend).text =  String.format(Locale.US, "%s-%s", workTimeInfo.satStartTime, workTimeInfo.satEndTime)
      requireView().findViewById<LinearLayout>(R.id.cash_desk_layout_time_weekend).visibility = View.VISIBLE
    } else {
      requireView().findViewById<TextView>(R.id.cash_desk_office_time_weekend).text = ""
      requireView().findViewById<LinearLayout>(R.id.cash_desk_layout_time_weekend).visibility = View.GONE
      requireView().findViewById<View>(R.id.dividing_horizontal_line).visibility = View.GONE
      requireView().findViewById<RelativeLayout>(R.id.map_layout).layoutParams.height = 400
      requireView().findViewById<MapViewWrapper>(R.id.map_view).layoutParams.height = 400
    }
  }

  /**
   * The step itself does no validation. Form checks happen in isDataValid when confirm is pressed.
   */
  override fun validateStep(): String? = null

  override fun onCancelPermissions(permission: Array<out String>) {

  }

  override fun refreshDisplay(location: Location?) {
    // Location fixes that arrive before the cities have loaded are ignored, since there is nothing
    // to match them against.
    if (cities.isNotEmpty()) {
      trySetUserLocation()
    }
  }

  /**
   * Runs only while no city is selected and a location is available. City.getMinDistanceCity gets
   * a shallow copy of the array, so the order of cities, which the dropdown positions depend on,
   * is left as it is.
   */
  private fun trySetUserLocation() {
    if (selectedCity != null) {
      return
    }
    val location = location()
    location ?: return
    val minDistCity = City.getMinDistanceCity(
      cities.clone(),
      location.latitude,
      location.longitude
    )
    bindView()
    // Looks the city up in cities by id, so the city selected is the element the dropdown lists.
    val city = cities.first { it.cityId == minDistCity.first().cityId }
    selectCity(city)
  }

  private fun animateToSelectedOffice(officeInfo : OfficeInfo)  {
    // Zoom 18 brings the camera close in on the chosen branch, compared with 10.5 for a city.
    requireView().findViewById<MapViewWrapper>(R.id.map_view).map.animateCamera(officeInfo.latitude.toDouble(), officeInfo.longitude.toDouble(), 18f)
  }

  override fun onConnectionFailed(connectionResult: ConnectionResult) {

  }

  /**
   * onCreate and onResume are called directly so the map starts at once, and followLifecycle then
   * ties later lifecycle calls to the view. When the map is ready, getOffices runs again and
   * refreshes the city list.
   */
  private fun initMap() {
    requireView().findViewById<MapViewWrapper>(R.id.map_view).onCreate(null)
    requireView().findViewById<MapViewWrapper>(R.id.map_view).onResume()
    requireView().findViewById<MapViewWrapper>(R.id.map_view).followLifecycle(viewLifecycleOwner)
    requireView().findViewById<MapViewWrapper>(R.id.map_view).getMapAsync(object : IMapViewWrapper.OnMapReadyCallback {
      @SuppressLint("PotentialBehaviorOverride")
      override fun onMapReady(map: IMap) {
        map.setOnMarkerClickListener(object : IMap.OnMapMarkerClickListener {
          override fun onMarkerClick(marker: IMarker) {
            // The marker tag is the office id. Markers whose office is not in the current offices
            // array select nothing.
            offices.firstOrNull { it.id == marker.tag }?.let { selectOffice(it) }
          }
        })

        // Fixed starting camera at zoom 6, shown until a city is selected.
        map.animateCamera(42.9, 24.7, 6f)

        map.setInfoWindowAdapter(object : IMap.InfoWindowAdapter {
          // Draws the whole info window: the bold, centered title and the gray snippet (the office
          // address) on a white background. getInfoContents returns null and is not used while
          // this returns a view.
          override fun getInfoWindow(marker: IMarker): View {
            val layout = LinearLayout(requireContext())
            layout.orientation = LinearLayout.VERTICAL
            layout.setPadding(8, 8, 8, 8)

            val title = TextView(requireContext())
            title.setBackgroundColor(Color.WHITE)
            title.setTextColor(Color.BLACK)
            title.gravity = Gravity.CENTER
            title.setTypeface(null, Typeface.BOLD)
            title.text = marker.title

            val snippet = TextView(requireContext())
            snippet.setBackgroundColor(Color.WHITE)
            snippet.setTextColor(Color.GRAY)
            snippet.text = marker.snippet

            layout.addView(title)
            layout.addView(snippet)

            return layout
          }

          override fun getInfoContents(marker: IMarker): View? {
            return null
          }
        })
        getOffices()
      }
    })
  }

  /**
   * The fragment itself is the click listener that bindView gives the two radio buttons, so the
   * clicked view's id selects the mode.
   */
  override fun onClick(view: View) {
    hideSoftKeyboard()
    when(view.id) {
      requireView().findViewById<RadioButton>(R.id.courier_radio_btn)?.id -> setCourierView()
      requireView().findViewById<RadioButton>(R.id.branch_radio_btn)?.id -> setBranchView()
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  private fun preventMapScrollBug() {
    requireView().findViewById<ImageView>(R.id.transparent_image).setOnTouchListener(object: View.OnTouchListener {
      override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
          MotionEvent.ACTION_DOWN -> {
            requireView().findViewById<ScrollView>(R.id.renew_card_scroll).requestDisallowInterceptTouchEvent(true)
            return false
          }
          MotionEvent.ACTION_UP -> {
            requireView().findViewById<ScrollView>(R.id.renew_card_scroll).requestDisallowInterceptTouchEvent(false)
            return true
          }
          MotionEvent.ACTION_MOVE -> {
            requireView().findViewById<ScrollView>(R.id.renew_card_scroll).requestDisallowInterceptTouchEvent(true)
            return false
          }
          else -> return true
        }
      }
    })
  }

  private fun getOffices() {
    // The listener shows the progress dialog before the request starts. Results arrive in
    // GetOfficesListener as an array of City.
    val listener = GetOfficesListener(requireActivity())
    listener.showProgressDialog(true)
    RestManager.execute(
        GetOffices(),
        listener
    )
  }

  private fun getFeeMessage() {
    // The fee depends on the delivery mode, so this is re-run on every mode switch with the
    // current isCourier.
    RestManager.execute(GetFeeMassage(cardData.cardRef, isCourier), GetFeeMessageListener(requireActivity()))
  }

  inner class GetOfficesListener internal constructor(activity: FragmentActivity):
      BaseRequestListener<Array<City>>(activity, null) {

    override fun onRequestSuccess(result: Array<City>) {
      super.onRequestSuccess(result)
      // Cities are first ordered by officeCount, highest first. Then indices 4 up to the end
      // (exclusive toIndex) are reordered by name. For example, counts 3, 10, 1, 7, 5, 2 leave the
      // 10, 7, 5 and 3 cities on top and list the other two alphabetically.
      if (result.size > 1) {
        result.sortByDescending { it.officeCount }
      }
      // everything after the first four cities is ordered by name
      if (result.size > 4) {
        result.sortWith({ city1, city2 -> city1.cityName.compareTo(city2.cityName)  }, 4, result.size)
      }
      fillCities(result)
      bindView()
    }

    override fun onRequestFailure(spiceException: SpiceException?) {
      // On failure the message dialog cannot be cancelled by default options here, and dismissing
      // it goes to the dashboard.
      ProgressDialogFragment.showLoadingProgress(
          fragmentManager, null, spiceException?.message,
          ProgressDialogFragment.ProgressDialogType.UserMessage, { showDashboard() }, false, true)
    }
  }

  /**
   * Replaces cities and rebuilds citiesNames in the same order, keyed by cityId, then resets the
   * town dropdown with the new items.
   */
  private fun fillCities(result: Array<City>) {
    cities = result
    citiesNames.clear()
    cities.forEach {
      citiesNames.add(KeyValuePairImpl(it.cityId, it.cityName))
    }
    citiesDropDownModel = DropDownButtonDataModel(getString(R.string.choose_city), citiesNames.toTypedArray(), "")
    requireView().findViewById<DropdownNewDesign>(R.id.town_dropdown).setup(citiesDropDownModel!!)
  }

  /**
   * offices is switched to the chosen city's offices and the branch dropdown is rebuilt in the
   * same order. This keeps offices[position] in line with the dropdown.
   */
  private fun fillOfficesForSelectedCity(city: City) {
    officesNames.clear()
    offices = city.offices
    city.offices.forEach {
      officesNames.add(KeyValuePairImpl(it.id, it.name))
    }
    officesDropDownModel = DropDownButtonDataModel(getString(R.string.choose_branch), officesNames.toTypedArray(), "")
    requireView().findViewById<DropdownNewDesign>(R.id.branch_dropdown).setup(officesDropDownModel!!)
  }

  private fun onComplete() {
    hideSoftKeyboard()
    if (isDataValid()) {
      saveRed()
    }
  }

  /**
   * Reads the mode from the courier radio button. Checks stop at the first failure. In courier
   * mode they run in order: town in Cyrillic, postcode, non-empty address, then the phone against
   * phoneRegex. In branch mode a city and then an office must be selected.
   */
  private fun isDataValid(): Boolean {
    if (requireView().findViewById<RadioButton>(R.id.courier_radio_btn).isChecked) {
      if (!ValidationUtils.isCyrillic(requireView().findViewById<EditText>(R.id.town).text.toString())) {
        onError(TOWN_ERR)
        return false
      }
      if (!ValidationUtils.isValidPostcode(requireView().findViewById<EditText>(R.id.postcode).text.toString())) {
        onError(POSTCODE_ERR)
        return false
      }
      if (requireView().findViewById<EditText>(R.id.address).text.toString().isEmpty()) {
        onError(ADDRESS_ERR)
        return false
      }
      if (!phoneRegex.toRegex().matches(requireView().findViewById<EditText>(R.id.phone).text.toString())) {
        onError(PHONE_ERR)
        return false
      }
    } else {
      if (selectedCity == null) {
        ProgressDialogFragment.showLoadingProgress(fragmentManager, null, getString(R.string.city_err),
                ProgressDialogFragment.ProgressDialogType.UserMessage)
        return false
      }
      if (selectedOffice == null) {
        ProgressDialogFragment.showLoadingProgress(fragmentManager, null, getString(R.string.office_err),
                ProgressDialogFragment.ProgressDialogType.UserMessage)
        return false
      }
    }
    return true
  }

  /**
   * Shows one error dialog per known code. Any other value shows nothing.
   */
  private fun onError(errorType: Int) {
    when (errorType) {
      TOWN_ERR -> AlertDialog.Builder(requireActivity())
          .setTitle(getString(R.string.error))
          .setMessage(getString(R.string.town_err))
          .setPositiveButton(getString(R.string.ok)) { dialogInterface, _ -> dialogInterface.cancel() }
          .show()
      POSTCODE_ERR -> AlertDialog.Builder(requireActivity())
          .setTitle(getString(R.string.error))
          .setMessage(getString(R.string.error_postcode))
          .setPositiveButton(getString(R.string.ok)) { dialogInterface, _ -> dialogInterface.cancel() }
          .show()
      ADDRESS_ERR -> AlertDialog.Builder(requireActivity())
          .setTitle(getString(R.string.error))
          .setMessage(getString(R.string.address_err))
          .setPositiveButton(getString(R.string.ok)) { dialogInterface, _ -> dialogInterface.cancel() }
          .show()
      PHONE_ERR -> AlertDialog.Builder(requireActivity())
          .setTitle(getString(R.string.error))
          .setMessage(getString(R.string.phone_err))
          .setPositiveButton(getString(R.string.ok)) { dialogInterface, _ -> dialogInterface.cancel() }
          .show()
    }
  }

  private fun saveRed() {
    // The success listener shows a confirmation message. When it is dismissed, the screen
    // underneath gets the card bundle as its arguments, the action bar is shown and two back-stack
    // entries are popped, leaving both this screen and the one before it.
    docAuthService = DocAuthorizationService(childFragmentManager,requireActivity(),"CARD_SHIPMENT_MODAL").also {
      it.setAuthSuccessListener { response ,jti ->
        ProgressDialogFragment.showLoadingProgress(fragmentManager, null,
                getString(R.string.renewal_success_msg), ProgressDialogFragment.ProgressDialogType.UserMessage) {
            hideSoftKeyboard()

            val bundle = Bundle()
            bundle.putString("screenName", "1009")
            bundle.putString("cardRef", cardData.cardRef)
            if(isSingleCard) bundle.putParcelable("card_data", cardData)
            CardSettingsFragment.CARD_REF = cardData.cardRef

            fragmentManager?.fragments?.get(fragmentManager?.fragments?.size!!-1)?.arguments = bundle
            val actionBar = requireActivity().actionBar
            actionBar!!.show()
            fragmentManager?.popBackStack()
            fragmentManager?.popBackStack()
        }
      }
    }
    // An authorization failure only shows its message. The confirm button stays disabled until the
    // terms box is toggled again.
    docAuthService.setAuthFailListener {
      ProgressDialogFragment.showLoadingProgress(
        fragmentManager,
        null,
        it.message,
        ProgressDialogFragment.ProgressDialogType.UserMessage
      )

    }

     val saveCardRedirectionListener = SaveListener(requireActivity())

    // Courier mode sends the typed postcode, town, address and phone with null city and office.
    // Branch mode sends the selected city and office ids, which isDataValid has already required.
    // The last argument is the first office name of officeData's first entry in branch mode when
    // that data exists, otherwise that entry's "cityName, address".
    RestManager.execute(SaveCardRedirection(SaveCardRedirection.SaveCardRedirectionBody(
        SaveCardRedirection.SaveCardRedirectObject(
            if (isCourier) COURIER else OFFICE,
            if (isCourier) null else selectedCity!!.cityId,
            if (isCourier) null else selectedOffice!!.id,
            cardData.cardRef,
            if (isCourier) requireView().findViewById<EditText>(R.id.postcode).text.toString() else null,
            if (isCourier) requireView().findViewById<EditText>(R.id.town).text.toString() else null,
            if (isCourier) requireView().findViewById<EditText>(R.id.address).text.toString() else null,
            if (terms) "Y" else "N",
            if (isCourier) requireView().findViewById<EditText>(R.id.phone).text.toString() else null,
            officeData.officeData?.data?.get(0)?.cityId,
            if (!isCourier && officeData.officeData?.data != null && officeData.officeData!!.data!!.isNotEmpty()) officeData.officeData?.data?.get(0)?.offices?.get(0)?.name.toString() else
              officeData.officeData!!.data!![0]!!.cityName + ", " + officeData.officeData!!.data!![0]!!.offices[0].address)
    )), saveCardRedirectionListener)
    // Disabled right after sending, so repeated taps do not send more save requests. Only
    // onTermsClick enables it again.
    requireView().findViewById<Button>(R.id.confirm_button).isEnabled = false
    requireView().findViewById<Button>(R.id.confirm_button).setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
  }

  private inner class GetFeeMessageListener internal constructor(activity: FragmentActivity) : BaseRequestListener<GetFeeMassage.FeeMessageResponse>(activity, null) {
    /**
     * The charge text is parsed as HTML. The panel's final visibility depends on isCourier at
     * response time, not at request time.
     */
    override fun onRequestSuccess(result: GetFeeMassage.FeeMessageResponse) {
      super.onRequestSuccess(result)
      if(result.typChargeCrText?.hasCharges == "Y") {
        requireView().findViewById<TextView>(R.id.fee_message_text).text = Html.fromHtml(result.typChargeCrText.chargeMesage)
      } else {
        requireView().findViewById<LinearLayout>(R.id.fee_message).visibility = View.GONE
      }
      // The panel is shown only in courier mode when there are charges.
      if (isCourier && result.typChargeCrText?.hasCharges == "Y") {
        requireView().findViewById<LinearLayout>(R.id.fee_message).visibility = View.VISIBLE
      } else {
        requireView().findViewById<LinearLayout>(R.id.fee_message).visibility = View.GONE
      }
    }

    override fun onRequestFailure(spiceException: SpiceException?) {
      super.onRequestFailure(spiceException)
      // On failure no fee is shown at all.
      requireView().findViewById<LinearLayout>(R.id.fee_message).visibility = View.GONE
    }
  }

  private inner class SaveListener(activity: FragmentActivity) : BaseRequestListener<MessageStatus>(activity, null) {
    /**
     * A CR_EOD code shows the server's message and ends the flow. Any other result is handed to
     * docAuthService, which saveRed set up before this request was sent.
     */
    override fun onRequestSuccess(result: MessageStatus) {
      super.onRequestSuccess(result)
      if(result.messageCode == WORK_TIME_ERROR) {
        ProgressDialogFragment.showLoadingProgress(fragmentManager, null, result.message, ProgressDialogFragment.ProgressDialogType.UserMessage)
      } else {
        docAuthService.authorizeDocument(result)
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Toolbar changes apply only under MainActivityNewDesign. They show the back title for this
    // screen, route the back arrow to onBackPressed and hide the help button and the bottom
    // navigation.
    if (activity is MainActivityNewDesign) {
      requireActivity().findViewById<ConstraintLayout>(R.id.toolbar3).visibility = View.VISIBLE
      requireActivity().findViewById<TextView>(R.id.toolbar_title).visibility = View.GONE
      requireActivity().findViewById<ImageView>(R.id.back_btn).visibility = View.VISIBLE
      requireActivity().findViewById<TextView>(R.id.tv_title_back).visibility = View.VISIBLE
      requireActivity().findViewById<TextView>(R.id.tv_title_back).text = getString(R.string.card_renewal_redirect)
      requireActivity().findViewById<ImageView>(R.id.help_btn).visibility = View.GONE
      requireActivity().findViewById<ImageView>(R.id.back_btn).setOnClickListener { requireActivity().onBackPressed() }
      requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation).visibility = View.GONE
    }
  }
}
