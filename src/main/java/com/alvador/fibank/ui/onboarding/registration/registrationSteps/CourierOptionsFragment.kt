/*
 * Lets the onboarding user pick how a card is received, either by courier to a typed city, address
 * and postcode or at a branch office picked from city and office bottom sheets and a map. On view
 * creation it wires the inputs, loads all cities with their offices over REST into the picker
 * lists, and restores any earlier choice from the shared
 * OnBoardingUtils.onBoardingUser.cardRequest. The nullable deliveryType drives which input group
 * is shown, which watchers run and which checks apply. Text changes recolour the continue button.
 * A continue click validates, writes the choice back into cardRequest, then opens a courier office
 * dialog or calls shouldUpdateSignUpData.
 */
package com.alvador.fibank.ui.onboarding.registration.registrationSteps

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.alvador.fibank.R
import com.alvador.fibank.data.query.City
import com.alvador.fibank.data.query.OfficeInfo
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.GetOffices
import com.alvador.fibank.ui.cashbranch.steps.map.IMap
import com.alvador.fibank.ui.cashbranch.steps.mapView.IMapViewWrapper
import com.alvador.fibank.ui.cashbranch.steps.mapView.MapViewWrapper
import com.alvador.fibank.ui.onboarding.dialogs.bottom.cities.DialogBottomCities
import com.alvador.fibank.ui.onboarding.dialogs.bottom.generic.DialogBottomRecyclerModel
import com.alvador.fibank.ui.onboarding.dialogs.bottom.offices.DialogBottomOffices
import com.alvador.fibank.ui.onboarding.dialogs.popup.DialogWrongInfo
import com.alvador.fibank.ui.onboarding.registration.OnBoardingRegistrationActivity
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines
import com.alvador.fibank.util.KeyboardObserver
import com.alvador.fibank.util.fatalError
import com.google.android.gms.maps.model.LatLng

import java.util.Comparator

/**
 * Selected and unselected drawables and fonts are lateinit and set in setupResources, so
 * displayDeliveryTypeChanges works only once that has run.
 */
class CourierOptionsFragment : OnBoardingBaseFragment() {

    /**
     * rawType is the code stored in cardRequest.wayOfGettingCard; onViewCreated maps "C" back to
     * Courier and any other stored value to Branch.
     */
    enum class DeliveryType(val rawType: String) {
        Courier("C"),
        Branch("B")
    }

    private lateinit var unselectedResource: Drawable
    private lateinit var selectedResource: Drawable
    private lateinit var unselectedFont: Typeface
    private lateinit var selectedFont: Typeface
    /**
     * Null until the user picks a type or one is restored; while null, validation fails and the
     * continue click outlines both type buttons in red.
     */
    private var deliveryType: DeliveryType? = null
    /**
     * Counts text changes seen by the office field watchers while Branch is active; office error
     * reverts run only when the count is even before it is incremented.
     */
    private var countBranchDeliveryCalled = 0
    /**
     * selectedOffice is set from the office bottom sheet or from onOfficeSelectProcess.
     * selectedCity is set only from the city bottom sheet, and its offices feed both the map
     * markers and the office list.
     */
    private var selectedOffice: DialogBottomRecyclerModel? = null
    internal var selectedCity: DialogBottomRecyclerModel? = null
    private lateinit var keyboardObserver : KeyboardObserver

    //Delivery courier recycler data
    private val cities = mutableListOf<DialogBottomRecyclerModel>()
    /**
     * cities and popularCities are both filled from the same GetOffices result in the same order
     * and are handed to the city bottom sheet and the courier office dialog; they stay empty until
     * that request succeeds.
     */
    private val popularCities = mutableListOf<DialogBottomRecyclerModel>()

    //Office for card receival recycler data
    private val officesOfChosenCity = mutableListOf<DialogBottomRecyclerModel>()

    /**
     * Set through each bottom sheet's onShowingStateChanged; it stops a second sheet from opening
     * when a click and a focus change on the same field both ask for one.
     */
    private var bottomDialogShowing = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_courier_options, container, false)

        return view
    }

    /**
     * The setup calls below read views through requireView(), so they must stay here and not move
     * into onCreateView, where that view is not yet attached to the fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        currentStep = OnBoardingUtils.OnBoardingScreen.COURIER_OPTIONS

        (requireActivity() as OnBoardingRegistrationActivity).findViewById<View>(R.id.nav_bar_instance)
            .findViewById<TextView>(R.id.header).text = getString(R.string.onb_card_receival)
        // Asks for the map asynchronously; its ready callback runs displayDeliveryTypeChanges
        // again so that Branch mode can add office markers once the map exists.
        initMap()
        // Starts the offices request with a progress dialog; the city lists stay empty until
        // GetOfficesListener fills them.
        getOffices()
        // Marks this screen as step 3 of 6 on the progress bar.
        requireView().findViewById<ProgressIndicatorView>(R.id.progress_bar_info).maxSteps = 6
        requireView().findViewById<ProgressIndicatorView>(R.id.progress_bar_info).currentStep = 3
        setupResources()
        setupDeliveryTypeButtons()
        setupCourierDetailsInputs()
        setupOfficeDetailsInputs()
        setupAdvanceButton(view)
        setupKeyboardObserver(view)

        // Restores an earlier choice. A null cardRequest or a null wayOfGettingCard leaves
        // deliveryType null, and displayDeliveryTypeChanges then shows the courier inputs with
        // neither button selected.
        OnBoardingUtils.onBoardingUser.cardRequest?.wayOfGettingCard?.let {
            deliveryType = when (it) {
                "C" -> DeliveryType.Courier
                else -> DeliveryType.Branch
            }
        }
        // This runs after setupResources, because the selected and unselected drawables and fonts
        // it applies are lateinit.
        displayDeliveryTypeChanges(deliveryType)
    }

    /**
     * The !! asserts that both drawables resolve; a missing resource throws here.
     */
    private fun setupResources() {
        selectedResource = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.bg_selected_gray_rounded_8_bordered_primary_blue
        )!!

        unselectedResource =
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_white_rounded_8
            )!!

        // Both fonts are taken from the office button's current typeface.
        unselectedFont = requireView().findViewById<AppCompatButton>(R.id.delivery_office_button).typeface
        selectedFont = requireView().findViewById<AppCompatButton>(R.id.delivery_office_button).typeface
    }

    /**
     * Each type button stores the choice through applyDeliveryType and then recolours the continue
     * button for the new type's inputs.
     */
    private fun setupDeliveryTypeButtons() {
        requireView().findViewById<AppCompatButton>(R.id.delivery_courier_button)
            .setOnClickListener {
                applyDeliveryType(DeliveryType.Courier)
                runCanContinueChecks()
            }

        requireView().findViewById<AppCompatButton>(R.id.delivery_office_button).setOnClickListener {
            applyDeliveryType(DeliveryType.Branch)
            runCanContinueChecks()
        }
    }

    /**
     * One shared watcher on all three courier fields only recolours the continue button; showing
     * errors per field is left to the watchers that setupObservers adds.
     */
    private fun setupCourierDetailsInputs() {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                runCanContinueChecks()
            }
            override fun afterTextChanged(s: Editable?) {}
        }

        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_city_input_field)
            .editText.addTextChangedListener(watcher)
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_address_input_field)
            .editText.addTextChangedListener(watcher)
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_postcode_input_field)
            .editText.addTextChangedListener(watcher)
    }

    /**
     * Has two modes. With isAfterClick false, only the group whose field equals view runs: typing
     * into the address field with empty text shows the address error, and the city and postcode
     * groups are skipped. With isAfterClick true, the first three groups are skipped and every
     * field shows or clears its error from its own flag, whatever view is.
     */
    private fun displayAndRevertCourierErrors(
        view: View,
        isCityValid: Boolean,
        isAddressValid: Boolean,
        isPostCodeValid: Boolean,
        isAfterClick: Boolean = false
    ) {
        // view is compared against the wrapper found by id, so a caller must pass the
        // FloatLabelEditTextNoLines wrapper itself and not its inner editText.
        when {
            //On TextChanged
            !isCityValid && view == requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_city_input_field) && !isAfterClick -> {
                displayDeliveryCityError()
            }
            isCityValid && view == requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_city_input_field) && !isAfterClick -> {
                requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_city_input_field)
                    .revertErrors()
            }
        }
        when {
            //On TextChanged
            !isAddressValid && view == requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_address_input_field) && !isAfterClick -> {
                displayDeliveryAddressError()
            }
            isAddressValid && view == requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_address_input_field) && !isAfterClick -> {
                requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_address_input_field)
                    .revertErrors()
            }
        }
        when {
            //On TextChanged
            !isPostCodeValid && view == requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_postcode_input_field) && !isAfterClick -> {
                displayPostcodeError()
            }
            isPostCodeValid && view == requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_postcode_input_field) && !isAfterClick -> {
                requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_postcode_input_field)
                    .revertErrors()
            }
        }
        when {
            //On Button Click
            isAfterClick && !isCityValid -> {
                displayDeliveryCityError()
            }
            isAfterClick && isCityValid -> {
                requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_city_input_field)
                    .revertErrors()
            }
        }
        when {
            //On Button Click
            isAfterClick && !isAddressValid -> {
                displayDeliveryAddressError()
            }
            isAfterClick && isAddressValid -> {
                requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_address_input_field)
                    .revertErrors()
            }
        }
        when {
            //On Button Click
            isAfterClick && !isPostCodeValid -> {
                displayPostcodeError()
            }
            isAfterClick && isPostCodeValid -> {
                requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_postcode_input_field)
                    .revertErrors()
            }
        }
    }

    /**
     * While typing, this only clears errors for a city or office that is already chosen and never
     * shows one. After a click it shows an error for each null selection and clears the error for
     * each non-null one. The parameters shadow the fields of the same name, so callers pass the
     * current selections in explicitly.
     */
    private fun displayAndRevertOfficeErrors(
        view: View,
        selectedCity: DialogBottomRecyclerModel? = null,
        selectedOffice: DialogBottomRecyclerModel? = null,
        isAfterClick: Boolean = false
    ) {

        // The view parameter is not read in this method; the text-change mode depends only on
        // which selections are non-null.
        when {
            //On Text Changed
            selectedCity != null && !isAfterClick -> {
                requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_city_input_field)
                    .revertErrors()
            }
        }
        when {
            //On Text Changed
            selectedOffice != null && !isAfterClick -> {
                requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_office_input_field)
                    .revertErrors()
            }
        }
        when {
            //On Button Click
            isAfterClick && selectedCity == null -> {
                // A missing city also makes the office pick fail here, since the office list is
                // built from selectedCity's offices.
                displayOfficeCityError()
            }
            isAfterClick && selectedCity != null -> {
                requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_city_input_field)
                    .revertErrors()
            }
        }
        when {
            //On Button Click
            isAfterClick && selectedOffice == null -> {
                displayOfficeError()
            }
            isAfterClick && selectedOffice != null -> {
                requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_office_input_field)
                    .revertErrors()
            }
        }
    }

    /**
     * displayErrors receives a block that opens the wrong-info popup tied to this field and the
     * screen's scroll view; the four error helpers below differ only in the field they use.
     */
    private fun displayDeliveryCityError() {
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_city_input_field).displayErrors {
            DialogWrongInfo.showWrongInfoDialog(
                this@CourierOptionsFragment,
                requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_city_input_field),
                requireView().findViewById<ScrollView>(R.id.scrollView),
                getString(R.string.wrong_info),
                getString(R.string.onb_incorrect_symbol_used),
                true
            )
        }
    }

    private fun displayDeliveryAddressError() {
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_address_input_field).displayErrors {
            DialogWrongInfo.showWrongInfoDialog(
                this@CourierOptionsFragment,
                requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_address_input_field),
                requireView().findViewById<ScrollView>(R.id.scrollView),
                getString(R.string.wrong_info),
                getString(R.string.onb_incorrect_symbol_used),
                true
            )
        }
    }

    private fun displayPostcodeError() {
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_postcode_input_field).displayErrors {
            DialogWrongInfo.showWrongInfoDialog(
                this@CourierOptionsFragment,
                requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_postcode_input_field),
                requireView().findViewById<ScrollView>(R.id.scrollView),
                getString(R.string.wrong_info),
                getString(R.string.onb_incorrect_symbol_used),
                true
            )
        }
    }

    private fun displayOfficeCityError() {
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_city_input_field).displayErrors {
            DialogWrongInfo.showWrongInfoDialog(
                this@CourierOptionsFragment,
                requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_city_input_field),
                requireView().findViewById<ScrollView>(R.id.scrollView),
                getString(R.string.wrong_info),
                getString(R.string.onb_incorrect_symbol_used),
                true
            )
        }
    }

    private fun displayOfficeError() {
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_office_input_field).displayErrors {
            DialogWrongInfo.showWrongInfoDialog(
                this@CourierOptionsFragment,
                requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_office_input_field),
                requireView().findViewById<ScrollView>(R.id.scrollView),
                getString(R.string.wrong_info),
                getString(R.string.onb_incorrect_symbol_used),
                true
            )
        }
    }

    /**
     * True marks all three courier fields as invalid and outlines both type buttons in red, which
     * is the continue-click result when no type is chosen. False clears those field errors and
     * sets both buttons to the plain white background, so a caller that wants one button to look
     * selected must set it afterwards.
     */
    private fun displayNothingSelectedErrors(errorMode: Boolean) {
        if (errorMode) {
            displayDeliveryCityError()
            displayDeliveryAddressError()
            displayPostcodeError()
            requireView().findViewById<AppCompatButton>(R.id.delivery_courier_button)
                .background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_white_rounded_8_bordered_red
            )

            requireView().findViewById<AppCompatButton>(R.id.delivery_office_button).background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_white_rounded_8_bordered_red
                )
        } else {
            requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_city_input_field)
                .revertErrors()
            requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_address_input_field)
                .revertErrors()
            requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_postcode_input_field)
                .revertErrors()

            requireView().findViewById<AppCompatButton>(R.id.delivery_courier_button)
                .background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_white_rounded_8
            )

            requireView().findViewById<AppCompatButton>(R.id.delivery_office_button).background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_white_rounded_8
                )
        }
    }

    /**
     * Builds a watcher bound to one field. On each change it reads the current deliveryType, so a
     * watcher added while Branch was active also acts on courier checks after a switch, and with
     * no type it does nothing.
     */
    private fun getCustomTextWatchers(view : View): TextWatcher {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                when (deliveryType) {
                    DeliveryType.Branch -> {
                        // Worked example: the first change sees count 0 and reverts office errors,
                        // the second sees 1 and skips, the third sees 2 and reverts; the count
                        // grows on every change either way.
                        if (countBranchDeliveryCalled == 0 || countBranchDeliveryCalled % 2 == 0) {
                            displayAndRevertOfficeErrors(
                                view,
                                selectedCity,
                                selectedOffice
                            )
                        }
                        ++countBranchDeliveryCalled
                    }
                    DeliveryType.Courier -> {
                        // Courier validity here is only non-empty text, the same rule the continue
                        // checks use; the field passed as view decides which error group runs.
                        val isCityValid =
                            requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_city_input_field).getText().length > 0
                        val isAddressValid =
                            requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_address_input_field).getText().length > 0
                        val isPostCodeValid =
                            requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_postcode_input_field).getText().length > 0

                        displayAndRevertCourierErrors(
                            view,
                            isCityValid,
                            isAddressValid,
                            isPostCodeValid
                        )
                    }
                    null -> return
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        return watcher
    }

    /**
     * Adds per-field error watchers for the active type only. This is called on every
     * displayDeliveryTypeChanges, and nothing in this class removes listeners, so each call
     * attaches one more watcher to each field of that type.
     */
    private fun setupObservers() {
        when (deliveryType) {
            DeliveryType.Branch -> {
                requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_city_input_field)
                    .addTextChangedListener(getCustomTextWatchers(requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_city_input_field)))
                requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_office_input_field)
                    .addTextChangedListener(getCustomTextWatchers(requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_office_input_field)))
            }
            DeliveryType.Courier -> {
                requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_city_input_field)
                    .addTextChangedListener(getCustomTextWatchers(requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_city_input_field)))
                requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_address_input_field)
                    .addTextChangedListener(getCustomTextWatchers(requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_address_input_field)))
                requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_postcode_input_field)
                    .addTextChangedListener(getCustomTextWatchers(requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_postcode_input_field)))
            }
            null -> return
        }
    }

    /**
     * Makes the two office fields act as pickers rather than text inputs: their text is set only
     * from the bottom sheets or a marker pick, and the shared watcher recolours the continue
     * button when that happens.
     */
    private fun setupOfficeDetailsInputs() {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                runCanContinueChecks()
            }
            override fun afterTextChanged(s: Editable?) {}
        }

        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_city_input_field)
            .editText.addTextChangedListener(watcher)
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_office_input_field)
            .editText.addTextChangedListener(watcher)

        // The wrappers are made non-focusable so a touch goes to the click and focus listeners
        // below instead of starting text entry.
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_city_input_field)
            .isFocusableInTouchMode = false
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_city_input_field)
            .isFocusable = false
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_office_input_field)
            .isFocusableInTouchMode = false
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_office_input_field)
            .isFocusable = false

        // Click, focus and the arrow button all open the same sheet; bottomDialogShowing makes the
        // second of two near-together requests a no-op.
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_city_input_field)
            .editText.setOnClickListener {
            displayCityOptionsDialog()
        }
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_city_input_field)
            .editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                displayCityOptionsDialog()
            }
        }
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_office_input_field)
            .editText.setOnClickListener {
                displayOfficeOptionsDialog()
            }
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_office_input_field)
            .editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                displayOfficeOptionsDialog()
            }
        }

        // Shows each field's trailing button as a right arrow and makes it open the matching
        // bottom sheet.
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_city_input_field).button.visibility =
            View.VISIBLE
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_office_input_field).button.visibility =
            View.VISIBLE

        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_city_input_field).button
            .setBackgroundResource(R.drawable.img_icon_right_arrow)
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_office_input_field).button
            .setBackgroundResource(R.drawable.img_icon_right_arrow)

        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_city_input_field)
            .setOnButtonClickListener {
                displayCityOptionsDialog()
            }
        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_office_input_field)
            .setOnButtonClickListener {
                displayOfficeOptionsDialog()
            }
    }

    /**
     * Each click first tries to advance and then, whatever happened, redraws the error state for
     * the current type, so a valid form both advances and has its error marks cleared.
     */
    private fun setupAdvanceButton(view: View) {
        requireView().findViewById<View>(R.id.bottom_button)
            .findViewById<AppCompatButton>(R.id.continue_button).setOnClickListener {
            //Advances only when the inputs are valid
            runValidationsAndAdvance()
            // For Courier, view is the root view, which matches no field; it is not used because
            // isAfterClick is true, so every courier field is judged on its own flag.
            when(deliveryType){
                DeliveryType.Courier -> {
                    val isCityValid =
                        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_city_input_field).getText().length > 0
                    val isAddressValid =
                        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_address_input_field).getText().length > 0
                    val isPostCodeValid =
                        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_postcode_input_field).getText().length > 0

                    displayAndRevertCourierErrors(
                        view,
                        isCityValid,
                        isAddressValid,
                        isPostCodeValid,
                        true
                    )
                }
                DeliveryType.Branch -> {
                    displayAndRevertOfficeErrors(
                        view,
                        selectedCity,
                        selectedOffice,
                        true
                    )
                }
                // With no type chosen, runValidationsAndAdvance has already returned false, so
                // only the red outlines appear.
                null -> {
                    displayNothingSelectedErrors(true)
                }
            }


        }
    }

    /**
     * Clears the nothing-selected marks first, which also resets both buttons to white. Picking
     * the type that is already active then only paints that button as selected again and returns,
     * so the inputs, watchers and stored card request stay as they are.
     */
    private fun applyDeliveryType(deliveryType: DeliveryType) {
        displayNothingSelectedErrors(false)
        if (this.deliveryType == deliveryType) {
            requireView().findViewById<AppCompatButton>(
                if (deliveryType == DeliveryType.Courier) R.id.delivery_courier_button else R.id.delivery_office_button
            ).background = selectedResource
            return
        }
        // A new type is written to the shared card request at once, before any validation, so it
        // is kept even if the user never presses continue.
        this.deliveryType = deliveryType
        OnBoardingUtils.onBoardingUser.cardRequest?.wayOfGettingCard = deliveryType.rawType

        displayDeliveryTypeChanges(deliveryType)
    }

    /**
     * Only recolours the continue button, blue with white text or grey with light gray text; the
     * button stays clickable either way, and the real gate is runValidations inside the click
     * handler.
     */
    private fun runCanContinueChecks() {
        var canContinue = false
        when (deliveryType) {
            DeliveryType.Courier -> {
                canContinue = runCourierInputsCanContinueChecks()
            }
            DeliveryType.Branch -> {
                canContinue = runOfficeInputsCanContinueChecks()
            }
            else -> {
                //NO-OP
            }
        }

        // The null check covers the else branch, where canContinue keeps its starting false.
        if (deliveryType != null && canContinue) {
            requireView().findViewById<View>(R.id.bottom_button)
                .findViewById<AppCompatButton>(R.id.continue_button).background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_primary_blue_rounded_8)
            requireView().findViewById<View>(R.id.bottom_button)
                .findViewById<AppCompatButton>(R.id.continue_button)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        } else {
            requireView().findViewById<View>(R.id.bottom_button)
                .findViewById<AppCompatButton>(R.id.continue_button).background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_elegant_grey_rounded_8)
            requireView().findViewById<View>(R.id.bottom_button)
                .findViewById<AppCompatButton>(R.id.continue_button)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.light_gray))
        }
    }

    /**
     * Courier inputs count as complete when all three fields hold at least one character; content
     * is not checked further.
     */
    private fun runCourierInputsCanContinueChecks(): Boolean {
        val cityText = requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_city_input_field).getText()
        val addressText = requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_address_input_field).getText()
        val postCodeText = requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_postcode_input_field).getText()

        if (cityText.isEmpty()) return false
        if (addressText.isEmpty()) return false
        if (postCodeText.isEmpty()) return false

        return true
    }

    /**
     * Office inputs are judged by the text shown in the two picker fields, not by selectedCity or
     * selectedOffice.
     */
    private fun runOfficeInputsCanContinueChecks(): Boolean {
        val cityText = requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_city_input_field).getText()
        val officeText = requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_office_input_field).getText()

        if (cityText.isEmpty()) return false
        if (officeText.isEmpty()) return false

        return true
    }

    /**
     * Order matters: collectData runs only after validation passes, so cardRequest is never filled
     * from incomplete inputs, and the next step starts only after the data is saved.
     */
    private fun runValidationsAndAdvance() {
        //If any of the validations fail, this will return, and the details will not be saved
        if (!runValidations()) return

        //Validation succeeded, save details
        collectData()

        // Courier goes through an extra dialog that receives the typed address and an action
        // wrapping this fragment; Branch calls the update step straight away.
        if (deliveryType == DeliveryType.Courier) {
            //Show dialog for office
            displayOfficeForCourierDialogFragment()
        } else {
            //Call Update
            shouldUpdateSignUpData()
        }
    }

    /**
     * Writes the choice into the shared cardRequest and nulls the fields of the other delivery
     * type, so switching type and continuing leaves no stale office or address. A null cardRequest
     * skips everything.
     */
    private fun collectData() {
        OnBoardingUtils.onBoardingUser.cardRequest?.apply {
            wayOfGettingCard = deliveryType?.rawType
            when (deliveryType) {
                DeliveryType.Branch -> {
                    officeId = selectedOffice?.id
                    // id is converted with toInt, which throws on a non-numeric id; a missing city
                    // or id stores 0.
                    officeCity = selectedCity?.id?.toInt() ?: 0
                    deliveryCity = null
                    deliveryAddress = null
                    deliveryPostCode = null
                }
                // Courier values are the raw text of the three fields as typed.
                DeliveryType.Courier -> {
                    officeId = null
                    officeCity = null
                    deliveryCity = requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_city_input_field).getText()
                    deliveryAddress = requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_address_input_field).getText()
                    deliveryPostCode = requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_postcode_input_field).getText()
                }
                null -> {

                }
            }
        }
    }

    /**
     * Returns true only for a chosen type whose inputs pass; a null type always fails, which keeps
     * collectData from ever running without a type.
     */
    private fun runValidations(): Boolean {

        when (deliveryType) {
            DeliveryType.Courier -> {
                if (!runCourierInputsValidation()) return false
            }
            DeliveryType.Branch -> {
                if (!runOfficeInputsValidation()) return false
            }
            else -> return false
        }

        return true
    }

    /**
     * Applies the same non-empty rule as runCourierInputsCanContinueChecks, so the colour of the
     * continue button and the validation result agree.
     */
    private fun runCourierInputsValidation(): Boolean {
        val cityText = requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_city_input_field).getText()
        val addressText = requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_address_input_field).getText()
        val postCodeText = requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_postcode_input_field).getText()

        if (cityText.isEmpty()) return false
        if (addressText.isEmpty()) return false
        if (postCodeText.isEmpty()) return false

        return true
    }

    private fun runOfficeInputsValidation(): Boolean {
        val cityText = requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_city_input_field).getText()
        val officeText = requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_office_input_field).getText()

        if (cityText.isEmpty()) return false
        if (officeText.isEmpty()) return false

        return true
    }

    /**
     * The dialog receives the full city lists and the three typed courier values; the text is read
     * again here at show time, after collectData has stored it.
     */
    private fun displayOfficeForCourierDialogFragment() {
        val deliveryFragment =
            OfficeForCourierDialogFragment(
                ShouldUpdateSignUpDataAction(this),
                cities,
                popularCities,
                requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_city_input_field).getText(),
                requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_address_input_field).getText(),
                requireView().findViewById<FloatLabelEditTextNoLines>(R.id.delivery_postcode_input_field).getText()
            )
        deliveryFragment.show(
            requireActivity().supportFragmentManager,
            "Choose office for courier"
        )
    }

    /**
     * Sets button backgrounds, fonts and which input group is visible for the given type. Every
     * branch ends by calling setupObservers. It runs from onViewCreated, from a type change and
     * from the map ready callback.
     */
    private fun displayDeliveryTypeChanges(deliveryType: DeliveryType?) {
        when (deliveryType) {
            DeliveryType.Courier -> {
                requireView().findViewById<AppCompatButton>(R.id.delivery_courier_button)
                    .background = selectedResource
                requireView().findViewById<AppCompatButton>(R.id.delivery_office_button)
                    .background = unselectedResource

                requireView().findViewById<AppCompatButton>(R.id.delivery_courier_button)
                    .setTypeface(selectedFont)
                requireView().findViewById<AppCompatButton>(R.id.delivery_office_button)
                    .setTypeface(unselectedFont)

                requireView().findViewById<LinearLayout>(R.id.courier_data_input_wrapper).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.office_data_input_wrapper).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.office_info_field_wrapper).visibility =
                    View.GONE

                requireView().findViewById<View>(R.id.infoTextBox)
                    .visibility = View.VISIBLE

                // In Courier mode the office info box is hidden and infoTextBox is shown.
                setupObservers()
            }
            DeliveryType.Branch -> {
                requireView().findViewById<AppCompatButton>(R.id.delivery_courier_button)
                    .background = unselectedResource
                requireView().findViewById<AppCompatButton>(R.id.delivery_office_button)
                    .background = selectedResource

                requireView().findViewById<AppCompatButton>(R.id.delivery_courier_button)
                    .setTypeface(unselectedFont)
                requireView().findViewById<AppCompatButton>(R.id.delivery_office_button)
                    .setTypeface(selectedFont)

                requireView().findViewById<LinearLayout>(R.id.courier_data_input_wrapper).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.office_data_input_wrapper).visibility =
                    View.VISIBLE

                // Adds markers again for a city chosen earlier, so switching back to Branch or the
                // map becoming ready restores them; with no city chosen nothing is added, but the
                // map height is still set.
                onCitySelectProcess(this.selectedCity, false)

                requireView().findViewById<View>(R.id.infoTextBox)
                    .visibility = View.GONE

                setupObservers()
            }
            // With no type, the courier inputs stay visible but neither button is selected and
            // infoTextBox is hidden.
            null -> {
                requireView().findViewById<AppCompatButton>(R.id.delivery_courier_button)
                    .background = unselectedResource
                requireView().findViewById<AppCompatButton>(R.id.delivery_office_button)
                    .background = unselectedResource

                requireView().findViewById<AppCompatButton>(R.id.delivery_courier_button)
                    .setTypeface(unselectedFont)
                requireView().findViewById<AppCompatButton>(R.id.delivery_office_button)
                    .setTypeface(unselectedFont)
                requireView().findViewById<LinearLayout>(R.id.courier_data_input_wrapper).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.office_data_input_wrapper).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.office_info_field_wrapper).visibility =
                    View.GONE

                requireView().findViewById<View>(R.id.infoTextBox)
                    .visibility = View.GONE

                setupObservers()
            }
        }
    }

    /**
     * The sheet shows the current city as selected. On a pick it stores the city, shows its name,
     * clears the office text, adds that city's office markers and writes the city id into
     * cardRequest.officeCity.
     */
    private fun displayCityOptionsDialog() {
        // Returns at once while another bottom sheet is showing, so click and focus events cannot
        // stack two sheets.
        if (bottomDialogShowing) return

        val dialogBottom =
            DialogBottomCities(
                selectedCity,
                cities,
                popularCities,
                onClickItemFromCaller = { _, item ->
                    this.selectedCity = item
                    requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_city_input_field).text = item.name
                    requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_office_input_field).text = ""

                    onCitySelectProcess(selectedCity, true)
                    OnBoardingUtils.onBoardingUser.cardRequest?.officeCity = item.id?.toInt() ?: 0
                })

        // The flag is cleared only through this callback, so a sheet that never reports closing
        // keeps all later sheets from opening.
        dialogBottom.onShowingStateChanged = {
            this.bottomDialogShowing = it
        }

        dialogBottom.show(
            requireActivity().supportFragmentManager,
            "Bottom cities dialog"
        )
    }

    /**
     * Builds the office list from selectedCity each time it opens. With no city chosen the list is
     * empty, and the sheet still opens.
     */
    private fun displayOfficeOptionsDialog() {
        if (bottomDialogShowing) return

        // removeAll with the list itself empties it, so offices from an earlier city do not remain
        // when the list is refilled.
        officesOfChosenCity.removeAll(officesOfChosenCity)
        selectedCity?.offices?.let {
            setOfficesInDialogBottomRecyclerModel(it)
        }

        val dialogBottom =
            DialogBottomOffices(
                selectedOffice,
                officesOfChosenCity,
                onClickItemFromCaller = { _, item ->
                    selectedOffice = item
                    requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_office_input_field).text = item.name
                    selectedCity?.let {
                        // Looks up the full office info by the picked id, with a null id passed as
                        // empty text; the camera moves only when a match is found.
                        val fullOffice = it.getOfficeById(item.id ?: "")
                        fullOffice?.let { animateToSelectedOffice(it) }
                    }
                    selectedOffice?.let { setWorkingHours(it) }
                })

        dialogBottom.onShowingStateChanged = {
            this.bottomDialogShowing = it
        }

        dialogBottom.show(
            requireActivity().supportFragmentManager,
            "Bottom offices dialog"
        )
    }

    /**
     * Accepts either a picker model or an OfficeInfo. The model's selectedOfficeWorkTime wins, and
     * officeInfo.worktime is used only when that is null. Only the first work-time entry is read.
     */
    private fun setWorkingHours(office: DialogBottomRecyclerModel? = null, officeInfo: OfficeInfo? = null) {
        requireView().findViewById<LinearLayout>(R.id.office_info_field_wrapper).visibility =
            View.VISIBLE

        // Worked example: startTime "09:00" and endTime "17:30" give "09:00 - 17:30"; with no work
        // time both sides fall back to empty text and the label reads " - ".
        val officeWorkTime  = office?.selectedOfficeWorkTime ?: officeInfo?.worktime

        var workdayFrom = officeWorkTime?.get(0)?.startTime ?: ""
        var workdayTo = officeWorkTime?.get(0)?.endTime ?: ""

        var workTime = "$workdayFrom - $workdayTo"

        requireView().findViewById<TextView>(R.id.office_work_hours).text = workTime

        // The days label comes from the first entry's weekend start times: Saturday and Sunday
        // both set gives Mon-Sun, only Saturday set gives Mon-Sat, and any other case uses the
        // default work-days text.
        when {
            officeWorkTime?.get(0)?.satStartTime != null && officeWorkTime?.get(0)?.sunStartTime != null -> requireView().findViewById<TextView>(
                R.id.office_work_days
            ).text = getString(R.string.onboarding_mon_to_sun)

            officeWorkTime?.get(0)?.satStartTime != null && officeWorkTime?.get(0)?.sunStartTime == null -> requireView().findViewById<TextView>(
                R.id.office_work_days
            ).text = getString(R.string.onboarding_mon_to_sat)

            else -> requireView().findViewById<TextView>(R.id.office_work_days).text =
                getString(R.string.onb_work_days)
        }

    }

    /**
     * onCreate and onResume are forwarded by hand before asking for the map; followLifecycle
     * forwards the rest with the view's lifecycle.
     */
    private fun initMap() {
        requireView().findViewById<MapViewWrapper>(R.id.map_view).onCreate(null)
        requireView().findViewById<MapViewWrapper>(R.id.map_view).onResume()
        requireView().findViewById<MapViewWrapper>(R.id.map_view).followLifecycle(viewLifecycleOwner)
        // The ready callback runs once per getMapAsync call; later marker additions request the
        // map again instead of keeping a reference to it here.
        requireView().findViewById<MapViewWrapper>(R.id.map_view).getMapAsync(object : IMapViewWrapper.OnMapReadyCallback {
            override fun onMapReady(map: IMap) {
                // Redraws the type state now that the map exists, so a restored Branch choice can
                // add its markers.
                displayDeliveryTypeChanges(deliveryType)
                map.setOnMarkerClickListener(
                    CourierOptionsMapMarkerClickListener(
                        this@CourierOptionsFragment
                    )
                )
                // Starts the camera at fixed coordinates with zoom 6, before any city is chosen.
                map.animateCamera(42.9, 24.7, 6f)
                map.setInfoWindowAdapter(
                    CourierOptionsInfoWindowAdapter(
                        this@CourierOptionsFragment
                    )
                )
            }
        })
    }

    /**
     * isUserChoice is not read; a user pick and a restore behave the same. Markers are added only
     * when the city has an offices array.
     */
    private fun onCitySelectProcess(selectedCity: DialogBottomRecyclerModel?, isUserChoice: Boolean){
        if(selectedCity != null && selectedCity.offices != null) {
            addOfficeMarkersForSelectedCity(selectedCity.offices!!)
        }

        // Sets height 200 on the map's layout params object; layout params heights are in pixels.
        val params = requireView().findViewById<MapViewWrapper>(R.id.map_view).layoutParams
        params.height = 200
    }

    /**
     * Applies an office picked outside the bottom sheet: it builds a picker model from the
     * OfficeInfo, shows the office name, fills the working hours from officeInfo and moves the
     * camera to the office.
     */
    internal fun onOfficeSelectProcess(office: OfficeInfo?) {
        // The first constructor argument is the first character of the name, so an empty name
        // would make substring throw.
        selectedOffice = DialogBottomRecyclerModel(
            office?.name?.substring(0,1) ?: "",
            office?.name ?: "",
            office?.address ?: "",
            office?.id,
            null,
            office?.worktime
        )

        requireView().findViewById<FloatLabelEditTextNoLines>(R.id.office_office_input_field).text = office?.name

        setWorkingHours(officeInfo = office)

        // office must be non-null here; the !! throws otherwise, after the fields above have
        // already been set.
        animateToSelectedOffice(office!!)
    }

    /**
     * Each office makes its own getMapAsync request; each callback adds one marker and moves the
     * camera to that office, so the camera ends on whichever office's callback runs last.
     */
    private fun addOfficeMarkersForSelectedCity(officeList: Array<OfficeInfo>) {
        officeList.forEach { office ->
            requireView().findViewById<MapViewWrapper>(R.id.map_view).getMapAsync(object : IMapViewWrapper.OnMapReadyCallback {
                override fun onMapReady(map: IMap) {
                    // Reads the map from the wrapper rather than the callback argument, so both
                    // are taken to be the same map.
                    requireView().findViewById<MapViewWrapper>(R.id.map_view).map.addMarker(
                        OfficeInfoMarker(
                            office,
                            this@CourierOptionsFragment
                        )
                    )
                    // Centres the camera on this office at a city-level zoom.
                    animateToSelectedCity(office)
                }
            })
        }
    }

    /**
     * Builds the marker snippet text: the office address followed by its current working time.
     */
    internal fun getSnippetForCurrOffice(officeInfo: OfficeInfo): String {
        return officeInfo.address + "\n" + officeInfo.currentWorkTimeUI
    }

    /**
     * Moves the camera straight to the office, then animates to the same point at zoom 10.5.
     */
    private fun animateToSelectedCity(officeInfo: OfficeInfo) {
        val officeLocation = LatLng(
            officeInfo.latitude.toDouble(),
            officeInfo.longitude.toDouble()
        )
        val mapViewWrapper = requireView().findViewById<MapViewWrapper>(R.id.map_view).map
        mapViewWrapper.moveCamera(officeInfo.latitude.toDouble(), officeInfo.longitude.toDouble())
        mapViewWrapper.animateCamera(
            officeInfo.latitude.toDouble(),
            officeInfo.longitude.toDouble(),
            10.5f
        )
    }

    /**
     * Zooms in close, at 18, on one office's location; both coordinates are asserted non-null with
     * !!.
     */
    private fun animateToSelectedOffice(office: OfficeInfo) {
        val mapViewWrapper = requireView().findViewById<MapViewWrapper>(R.id.map_view).map
        mapViewWrapper.animateCamera(office.location?.lat!!, office.location?.lon!!, 18.0f)
    }

    /**
     * Calls fatalError when the onboarding model has no access token, so this screen never sends
     * the request without one.
     */
    private fun getOffices() {
        val getOfficesListener = GetOfficesListener(requireActivity())
        getOfficesListener.showProgressDialog(true)

        // RestManager delivers the parsed City array to GetOfficesListener; the lists are filled
        // only on success.
        RestManager.execute(
            GetOffices(onBoardingModel.accessToken ?: fatalError("noAccessToken")),
            getOfficesListener
        )
    }

    /**
     * An inner class, so on success it can fill this fragment's city lists directly.
     */
    inner class GetOfficesListener(activity: FragmentActivity) :
        BaseRequestListener<Array<City>>(activity, null) {
        override fun onRequestSuccess(result: Array<City>) {
            super.onRequestSuccess(result)
            // Worked example: offices A=5, B=3, C=9, D=1, E=2 and F=7 sort to C, F, A, B, E, D.
            // The first four keep their place and the tail E, D is sorted by name to D, E. With
            // fewer than four cities, the start of the range sort is past its end and the call
            // throws.
            result.sortByDescending { it.offices.size }
            //The first four cities keep their place, the rest are sorted by name
            result.sortWith(
                Comparator<City> { city1, city2 -> city1.cityName.compareTo(city2.cityName) },
                4,
                result.size
            )
            // The same sorted array is passed for both lists, so cities and popularCities end up
            // with identical entries.
            setCitiesInDialogBottomRecyclerModel(result, result)
        }
    }

    /**
     * Each city becomes a model with its first letter, its name, its first office's name as
     * subtitle, its id and its offices. A city with no offices makes offices[0] throw.
     */
    private fun setCitiesInDialogBottomRecyclerModel(allCities: Array<City>, sortedCities: Array<City>){
        // The lists are appended to and never cleared, so a second successful load adds every city
        // a second time.
        allCities.forEach {
            cities.add(
                DialogBottomRecyclerModel(
                    it.cityName.substring(0, 1),
                    it.cityName,
                    it.offices[0].name ?: "",
                    it.cityId,
                    it.offices
                )
            )
        }
        // This loop builds popularCities the same way as the loop above builds cities.
        sortedCities.forEach {
            popularCities.add(
                DialogBottomRecyclerModel(
                    it.cityName.substring(0, 1),
                    it.cityName,
                    it.offices[0].name,
                    it.cityId,
                    it.offices
                )
            )
        }
    }

    /**
     * Maps each office to a model with its first letter, name, address, id and work times, which
     * setWorkingHours later reads as selectedOfficeWorkTime.
     */
    private fun setOfficesInDialogBottomRecyclerModel(offices: Array<OfficeInfo>){
        offices.forEach {
            officesOfChosenCity.add(
                DialogBottomRecyclerModel(
                    it.name.substring(0, 1),
                    it.name,
                    it.address,
                    it.id,
                    null,
                    it.worktime
                )
            )
        }
    }

    /**
     * setupUI is given the root first, and the observer then watches the same root view.
     */
    private fun setupKeyboardObserver(root: View) {
        setupUI(root)

        keyboardObserver = KeyboardObserver(root)

        // When the observer reports true the bottom buttons are hidden, and false shows them
        // again.
        keyboardObserver.subscribe {
            if (it) {
                requireView().findViewById<LinearLayout>(R.id.courier_bottom_buttons_layout).visibility = View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.courier_bottom_buttons_layout).visibility = View.VISIBLE
            }
        }
    }
}
