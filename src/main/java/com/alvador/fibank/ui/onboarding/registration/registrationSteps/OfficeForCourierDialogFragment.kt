/*
 * Lets the user pick a bank office, by city, where a card is handed over, and stores the choice in
 * the shared onboarding card request. The user picks a city, then an office, from bottom sheets or
 * by tapping a map marker. Each pick updates the selected-city and selected-office fields, the
 * input texts, the map camera and the working-hours panel. A text watcher on both inputs re-runs
 * validation, which recolours the continue button. Continue copies the selection and the delivery
 * values into the card request, validates, then calls the next-step callback and dismisses the
 * dialog.
 */
package com.alvador.fibank.ui.onboarding.registration.registrationSteps

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.alvador.fibank.R
import com.alvador.fibank.data.query.OfficeInfo
import com.alvador.fibank.ui.cashbranch.steps.map.IMap
import com.alvador.fibank.ui.cashbranch.steps.mapView.IMapViewWrapper
import com.alvador.fibank.ui.cashbranch.steps.mapView.MapViewWrapper
import com.alvador.fibank.ui.cashbranch.steps.marker.IMarker
import com.alvador.fibank.ui.onboarding.dialogs.bottom.cities.DialogBottomCities
import com.alvador.fibank.ui.onboarding.dialogs.bottom.generic.DialogBottomRecyclerModel
import com.alvador.fibank.ui.onboarding.dialogs.bottom.offices.DialogBottomOffices
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines
import com.google.android.gms.maps.model.LatLng

/**
 * The city lists feed the city sheet. The three delivery strings are not used for display;
 * collectData copies them unchanged into the card request.
 */
class OfficeForCourierDialogFragment(
    private val goToNextStep: () -> Unit,
    private val cities: List<DialogBottomRecyclerModel>,
    private val popularCities: List<DialogBottomRecyclerModel>,
    private val deliveryCity: String,
    private val deliveryAddress: String,
    private val deliveryPostCode: String
) :  DialogFragment()  {

    /**
     * Set from the office sheet or from onOfficeSelectProcess. It is reset to null whenever a new
     * city is picked, so an office from another city never stays selected.
     */
    private var selectedOffice: DialogBottomRecyclerModel? = null
    /**
     * Public so a caller can preset it before the view exists; onViewCreated then draws that
     * city's office markers.
     */
    var selectedCity: DialogBottomRecyclerModel? = null
    /**
     * Reused backing list for the office sheet, cleared and refilled each time the sheet opens.
     */
    private var officesOfChosenCity: MutableList<DialogBottomRecyclerModel> = mutableListOf()
    /**
     * Kept in sync by each sheet's onShowingStateChanged callback. It stops a second sheet from
     * opening while one is already showing.
     */
    private var bottomDialogShowing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_office_for_courier, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<View>(R.id.nav_bar_instance).findViewById<TextView>(R.id.header).text = getString(R.string.onb_card_receival)

        requireView().findViewById<View>(R.id.nav_bar_instance).findViewById<ImageButton>(R.id.back_button).setOnClickListener {
            dismiss()
        }

        // Shows this screen as step 3 of 6 in the onboarding progress bar.
        requireView().findViewById<ProgressIndicatorView>(R.id.progress_bar_info).maxSteps = 6
        requireView().findViewById<ProgressIndicatorView>(R.id.progress_bar_info).currentStep = 3

        // The map is set up before onCitySelectProcess, which adds markers through the map
        // wrapper.
        initMap()
        setupOfficeDetailsInputs(view)
        onCitySelectProcess(selectedCity)
        setupAdvanceButton()
    }

    private fun initMap() {
        // The map view lifecycle is started by hand (create with no saved state, then resume)
        // before it is tied to the view lifecycle owner.
        requireView().findViewById<MapViewWrapper>(R.id.map_view).onCreate(null)
        requireView().findViewById<MapViewWrapper>(R.id.map_view).onResume()
        requireView().findViewById<MapViewWrapper>(R.id.map_view).followLifecycle(viewLifecycleOwner)
        requireView().findViewById<MapViewWrapper>(R.id.map_view).getMapAsync(object : IMapViewWrapper.OnMapReadyCallback {
            override fun onMapReady(map: IMap) {
                map.setOnMarkerClickListener(object : IMap.OnMapMarkerClickListener {
                    override fun onMarkerClick(marker: IMarker) {
                        // Marker tags hold office ids (set in addOfficeMarkersForSelectedCity).
                        // They are resolved against the selected city's offices, so a tap does
                        // nothing when no city is selected or the id is not found.
                        selectedCity?.getOfficeById(marker.tag.toString())?.let {
                            onOfficeSelectProcess(it)
                        }
                    }
                })

                // Fixed starting camera at zoom 6, shown until a city's markers move it.
                map.animateCamera(42.9, 24.7, 6f)

                map.setInfoWindowAdapter(object : IMap.InfoWindowAdapter {
                    // Returning null keeps the default contents. Here getInfoWindow supplies the
                    // whole card.
                    override fun getInfoContents(marker: IMarker): View? {
                        // Info cards default UI can be changed here, but it's not changed at the moment
                        return null
                    }

                    override fun getInfoWindow(marker: IMarker): View {
                        // Builds a vertical white card: a bold centred title (office name) over
                        // the snippet (address and today's work time from
                        // getSnippetForCurrOffice).
                        val info = LinearLayout(context)
                        info.orientation = LinearLayout.VERTICAL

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

                        info.addView(title)
                        info.addView(snippet)

                        return info
                    }
                })
            }
        })
    }

    private fun setupOfficeDetailsInputs(view: View) {
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Uses the current fields, not the typed text, so it reflects the latest picks
                // whenever a sheet or marker sets either input's text.
                displayAndRevertOfficeErrors(selectedCity, selectedOffice)
            }
            override fun afterTextChanged(s: Editable) = Unit
        }

        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_for_courier_city_input_field).editText.addTextChangedListener(
            textWatcher)
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_for_courier_office_input_field).editText.addTextChangedListener(
            textWatcher)

        // Both inputs are non-focusable, so their text comes only from the bottom sheets and
        // marker taps, never from the keyboard.
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_for_courier_city_input_field).isFocusableInTouchMode = false
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_for_courier_city_input_field).isFocusable = false

        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_for_courier_office_input_field).isFocusableInTouchMode = false
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_for_courier_office_input_field).isFocusable = false

        // The edit text's click and focus listeners and the trailing arrow button all lead to the
        // same sheet. The bottomDialogShowing guard keeps repeated triggers from stacking sheets.
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_for_courier_city_input_field).editText.setOnClickListener {
            displayCityOptionsDialog()
        }

        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_for_courier_city_input_field).editText.setOnFocusChangeListener { _, hasFocus ->
            when (hasFocus) {
                true -> displayCityOptionsDialog()
                else -> {}
            }
        }

        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_for_courier_office_input_field).editText.setOnClickListener {
            displayOfficeOptionsDialog()
        }

        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_for_courier_office_input_field).editText.setOnFocusChangeListener { _, hasFocus ->
            when (hasFocus) {
                true -> displayOfficeOptionsDialog()
                else -> {}
            }
        }

        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_for_courier_city_input_field).button.visibility = View.VISIBLE
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_for_courier_office_input_field).button.visibility = View.VISIBLE


        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_for_courier_city_input_field).button.setBackgroundResource(
            R.drawable.img_icon_right_arrow)

        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_for_courier_office_input_field).button.setBackgroundResource(
            R.drawable.img_icon_right_arrow)

        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_for_courier_city_input_field).setOnButtonClickListener {
            displayCityOptionsDialog()
        }

        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_for_courier_office_input_field).setOnButtonClickListener {
            displayOfficeOptionsDialog()
        }
    }

    private fun setupAdvanceButton() {
        requireView().findViewById<View>(R.id.bottom_button_office).findViewById<AppCompatButton>(R.id.continue_button).setOnClickListener {
            // Data is copied before validation, so the card request is written even when
            // validation then fails and the dialog stays open.
            collectData()

            if (displayAndRevertOfficeErrors(selectedCity, selectedOffice, isAfterClick = true)) {
                goToNextStep()
                // The dismiss is posted 100 ms later on the main thread, after goToNextStep has
                // been called.
                Handler(Looper.getMainLooper()).postDelayed({
                    dismiss()
                }, 100)
            }
        }
    }

    private fun displayCityOptionsDialog() {
        if (bottomDialogShowing) {
            return
        }

        // The sheet gets the current city so it can show the existing choice.
        val citiesDialog = DialogBottomCities(
            selectedCity,
            cities,
            popularCities
        ) { _, selectedItem ->
            selectedCity = selectedItem
            // Both fields are updated before any setText call, because setText fires the text
            // watcher, which validates against these fields. With the office cleared, the button
            // turns grey until an office is picked.
            selectedOffice = null

            requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_for_courier_city_input_field).setText(selectedItem.name)
            requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_for_courier_office_input_field).setText("")

            onCitySelectProcess(selectedCity, isUserChoice = true)

            // Written straight away as well as in collectData. A null id stores 0, and an id that
            // is not a number makes toInt throw.
            OnBoardingUtils.onBoardingUser.cardRequest?.officeCity = selectedItem.id?.toInt() ?: 0
        }
        citiesDialog.onShowingStateChanged = {
            bottomDialogShowing = it
        }
        citiesDialog.show(requireActivity().supportFragmentManager, "Bottom cities dialog")
    }

    private fun onCitySelectProcess(currCity: DialogBottomRecyclerModel?, isUserChoice: Boolean = false) {
        // Only adds markers for the given city; nothing happens when the city or its offices are
        // null.
        currCity?.offices?.let {
            addOfficeMarkersForSelectedCity(it)
        }

        // Sets the map's layout height directly to 200 pixels after any city processing.
        requireView().findViewById<MapViewWrapper>(R.id.map_view).layoutParams.height = 200
    }

    /**
     * Called from marker taps with an office found by id. It builds a sheet-style model whose
     * first field is the first letter of the name, or an empty string for a null office.
     */
    fun onOfficeSelectProcess(office: OfficeInfo?) {
        selectedOffice = DialogBottomRecyclerModel(
            office?.name?.substring(0, 1) ?: "",
            office?.name ?: "",
            office?.address ?: "",
            office?.id,
            null,
            office?.worktime)

        // Triggers the text watcher, which sees the new selectedOffice and enables the continue
        // button.
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_for_courier_office_input_field).setText(office?.name)

        // Uses the OfficeInfo's own worktime because no sheet model is passed.
        setWorkingHours(null, office)

        // Needs a non-null office whose location lat and lon are set; otherwise the not-null
        // assertions throw.
        animateToSelectedOffice(office!!)
    }

    private fun displayOfficeOptionsDialog() {
        if (bottomDialogShowing) return

        // Clears the list by removing its own items before refilling it. Without a selected city
        // the sheet opens with an empty list.
        officesOfChosenCity.removeAll(officesOfChosenCity)
        selectedCity?.offices?.let {
            setOfficesInDialogBottomRecyclerModel(it)
        }

        val officesDialog = DialogBottomOffices(
            selectedOffice,
            officesOfChosenCity
        ) { _, selectedItem ->
            selectedOffice = selectedItem

            requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_for_courier_office_input_field).setText(selectedItem.name)

            // The picked item's id is looked up in the selected city's offices to get coordinates.
            // An unknown or null id (searched as "") leaves the camera where it is.
            selectedCity?.getOfficeById(selectedItem.id ?: "")?.let {
                animateToSelectedOffice(it)
            }
            selectedOffice?.let {
                // Working hours come from the picked model's selectedOfficeWorkTime, or from its
                // OfficeInfo worktime when that is null.
                setWorkingHours(it)
            }
        }
        officesDialog.onShowingStateChanged = {
            bottomDialogShowing = it
        }
        officesDialog.show(requireActivity().supportFragmentManager, "Bottom offices dialog")
    }

    private fun setOfficesInDialogBottomRecyclerModel(offices: Array<OfficeInfo>) {
        // Maps each office to a sheet row in array order: first letter of the name, name, address,
        // id, null, worktime.
        offices.forEach {
            officesOfChosenCity.add(
                DialogBottomRecyclerModel(
                    it.name.substring(0, 1),
                    it.name,
                    it.address,
                    it.id,
                    null,
                    it.worktime)
            )
        }
    }

    private fun runOfficeInputsCanContinueChecks(): Boolean {
        // Only reads the inputs' current text: both must be non-empty for true; an empty city
        // returns false before the office is checked.
        val cityInput = requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_for_courier_city_input_field).text
        val officeInput = requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_for_courier_office_input_field).text

        when (cityInput.isNotEmpty()) {
            true -> {}
            else -> return false
        }

        return when (officeInput.isNotEmpty()) {
            true -> true
            else -> false
        }
    }

    private fun addOfficeMarkersForSelectedCity(officeList: Array<OfficeInfo>) {
        // Each marker carries the office id as its tag, which the marker click listener uses to
        // find the office again.
        officeList.forEach {
            val tempMarker = object : IMarker {
                override val tag: String? = it.id
                override val title: String = it.name
                override val latitude: Double = it.latitude.toDouble()
                override val longitude: Double = it.longitude.toDouble()
                override val snippet: String = getSnippetForCurrOffice(it)

                override fun showInfoWindow() {}
            }
            requireView().findViewById<MapViewWrapper>(R.id.map_view).map.addMarker(tempMarker)

            // Runs once per office, so the camera ends on the last office in the array. For
            // example, with offices A, B and C it moves three times and stops on C at zoom 10.5.
            animateToSelectedCity(it)
        }
    }

    fun getSnippetForCurrOffice(officeInfo: OfficeInfo): String {
        val address = officeInfo.address
        val workTime = officeInfo.currentWorkTimeUI

        // Address and current work time on two lines; this becomes the marker info window snippet.
        return "$address\n" +
                workTime
    }

    private fun animateToSelectedCity(officeInfo: OfficeInfo) {
        val position = LatLng(
            officeInfo.latitude.toDouble(),
            officeInfo.longitude.toDouble()
        )

        // Jumps to the office first, then animates to the same point at zoom 10.5.
        requireView().findViewById<MapViewWrapper>(R.id.map_view).map.moveCamera(
            officeInfo.latitude.toDouble(),
            officeInfo.longitude.toDouble()
        )

        requireView().findViewById<MapViewWrapper>(R.id.map_view).map.animateCamera(
            officeInfo.latitude.toDouble(),
            officeInfo.longitude.toDouble(),
            10.5f
        )
    }

    private fun animateToSelectedOffice(office: OfficeInfo) {
        // Zoom 18 frames a single office, closer than the city-level zoom of 10.5.
        requireView().findViewById<MapViewWrapper>(R.id.map_view).map.animateCamera(office.location?.lat!!, office.location?.lon!!, 18f)
    }

    /**
     * Shows the info panel whenever called. The sheet model's work times take priority, and the
     * OfficeInfo is used only when the model or its list is null.
     */
    private fun setWorkingHours(office: DialogBottomRecyclerModel? = null, officeInfo: OfficeInfo? = null) {
        requireView().findViewById<LinearLayout>(R.id.office_for_courier_info_field_wrapper).visibility = View.VISIBLE

        val officeWorkTime = office?.selectedOfficeWorkTime ?: officeInfo?.worktime

        // Only the first worktime entry is read. For start "09:00" and end "18:00" this gives
        // "09:00 - 18:00"; with no worktime it gives " - ". A non-null list must have at least one
        // entry, or get(0) throws.
        val workHoursTime = "${officeWorkTime?.get(0)?.startTime ?: ""} - ${officeWorkTime?.get(0)?.endTime ?: ""}"
        requireView().findViewById<TextView>(R.id.office_for_courier_work_hours).text = workHoursTime

        // Saturday and Sunday start times choose the days label: both set gives Monday to Sunday,
        // only Saturday gives Monday to Saturday, anything else gives the weekday label.
        if (officeWorkTime?.get(0)?.satStartTime != null && officeWorkTime[0].sunStartTime != null) {
            requireView().findViewById<TextView>(R.id.office_for_courier_work_days).text =
                getString(R.string.onboarding_mon_to_sun)
        } else if (officeWorkTime?.get(0)?.satStartTime != null && officeWorkTime[0].sunStartTime == null) {
            requireView().findViewById<TextView>(R.id.office_for_courier_work_days).text =
                getString(R.string.onboarding_mon_to_sat)
        }
        else { // is working only from monday to friday
            requireView().findViewById<TextView>(R.id.office_for_courier_work_days).text =
                getString(R.string.onb_work_days)
        }
    }

    private fun collectData() {
        // Every write uses a safe call, so nothing is stored when cardRequest is null. A missing
        // city id is stored as 0, the same rule as in the city sheet callback.
        OnBoardingUtils.onBoardingUser.cardRequest?.officeId = selectedOffice?.id
        OnBoardingUtils.onBoardingUser.cardRequest?.officeCity = selectedCity?.id?.toInt() ?: 0
        OnBoardingUtils.onBoardingUser.cardRequest?.deliveryCity = deliveryCity
        OnBoardingUtils.onBoardingUser.cardRequest?.deliveryAddress = deliveryAddress
        OnBoardingUtils.onBoardingUser.cardRequest?.deliveryPostCode = deliveryPostCode
    }

    /**
     * The parameters shadow the fields of the same names. Each when block can overwrite
     * canContinue, and the office block that runs last decides the result, so in both modes it
     * returns selectedOffice != null. The city blocks only show or clear the city error, and
     * before a click a missing office gets no error shown.
     */
    private fun displayAndRevertOfficeErrors(selectedCity: DialogBottomRecyclerModel? = null, selectedOffice: DialogBottomRecyclerModel? = null, isAfterClick: Boolean = false): Boolean {
        var canContinue: Boolean

        when {
            // Live validation from the text watcher, before any continue tap.
            selectedCity == null && !isAfterClick -> {
                requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_for_courier_city_input_field).displayErrors(null)
                canContinue = false
            }
            selectedCity != null && !isAfterClick -> {
                requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_for_courier_city_input_field).revertErrors()
                canContinue = true
            }
            else ->
                canContinue = true
        }
        when {
            selectedOffice == null && !isAfterClick -> {
                canContinue = false
            }
            selectedOffice != null && !isAfterClick -> {
                requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_for_courier_office_input_field).revertErrors()
                canContinue = true
            }
            else -> {}
        }
        when {
            // These two blocks run only for a continue tap and set errors on both fields.
            selectedCity == null && isAfterClick -> {
                requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_for_courier_city_input_field).displayErrors(null)
                canContinue = false
            }
            selectedCity != null && isAfterClick -> {
                requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_for_courier_city_input_field).revertErrors()
                canContinue = true
            }
            else -> {}
        }
        when {
            selectedOffice == null && isAfterClick -> {
                requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_for_courier_office_input_field).displayErrors(null)
                canContinue = false
            }
            selectedOffice != null && isAfterClick -> {
                requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_for_courier_office_input_field).revertErrors()
                canContinue = true
            }
            else -> {}
        }

        // The button stays clickable either way; only its background and text colour show whether
        // it can continue.
        if (canContinue) {
            requireView().findViewById<View>(R.id.bottom_button_office).findViewById<AppCompatButton>(R.id.continue_button).background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_primary_blue_rounded_8)
            requireView().findViewById<View>(R.id.bottom_button_office).findViewById<AppCompatButton>(R.id.continue_button).setTextColor(
                ContextCompat.getColor(requireContext(), R.color.white))
        } else {
            requireView().findViewById<View>(R.id.bottom_button_office).findViewById<AppCompatButton>(R.id.continue_button).background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_elegant_grey_rounded_8)
            requireView().findViewById<View>(R.id.bottom_button_office).findViewById<AppCompatButton>(R.id.continue_button).setTextColor(
                ContextCompat.getColor(requireContext(), R.color.light_gray))
        }

        return canContinue
    }
}
