/*
 * Runs the second step of a route-pass form: vehicle type, weight, axles, country, registration
 * number and emission class. Every choice is kept in the shared RoutePassesModel, which is then
 * handed to RoutePassStep3. On view creation it loads countries and emission classes, either from
 * the model or through RestManager requests, and bindView runs once the data is ready; it can run
 * more than once. Button handlers write to model.currentRoutePass first and then call the update
 * functions that restyle buttons and show or hide the axle row. Saving a plate goes through
 * isDataValid, a template-name dialog, a SaveLPNRequest and then DocAuthorizationService, whose
 * callbacks on this fragment show the final message.
 */
package com.alvador.fibank.ui.products.vignettes.routePasses

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.save.MessageStatusImpl
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.vignettes.GetCountries
import com.alvador.fibank.rest.request.ebank.vignettes.GetEmissions
import com.alvador.fibank.rest.request.ebank.vignettes.GetSavedVehicles
import com.alvador.fibank.rest.request.ebank.vignettes.SaveLPNRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener
import com.alvador.fibank.ui.products.vignettes.models.CountriesResponseModel
import com.alvador.fibank.ui.products.vignettes.models.RoutePassesModel
import com.alvador.fibank.ui.products.vignettes.validityCheck.CheckVignetteValidityModel
import com.alvador.fibank.ui.products.vignettes.validityCheck.SavedVignettesFragment
import com.alvador.fibank.ui.views.NewDesign.AlertWithPreviewNewDesign.AlertWithPreviewNewDesign
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropDownButtonDataModel
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropDownNewDesignWithBorder
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.RecyclerAdapter
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarModelItem
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarNewDesign
import com.alvador.fibank.ui.widget.FloatLabelEditTextNew
import com.alvador.fibank.ui.widget.NavigationButtons
import com.alvador.fibank.util.ValidationUtils

/**
 * Form choices live in model.currentRoutePass rather than in fields here, so they survive
 * rebinding and travel with the model to RoutePassStep3 and SavedVignettesFragment. The
 * document-authorization callbacks are used only after a plate is saved.
 */
class RoutePassStep2(val model: RoutePassesModel) : FibFragment(), OnDocAuthSuccessListener, OnDocAuthFailListener {
    /**
     * A new service is created on each bindView run, with this fragment as both success and
     * failure listener. SaveVehicleListener reads it after a save; it is already set by then
     * because the save button is wired only inside bindView.
     */
    private var docAuthService: DocAuthorizationService? = null
    /**
     * Country pairs, with the code as key and the name as value. This is null until the countries
     * load finishes or is copied from the model. It feeds the dropdown and is also used to find
     * the code of a picked name.
     */
    private var countriesArray: Array<KeyValuePairImpl>? = null
    /**
     * Emission pairs, with the server field name as key and its description as value. It starts
     * empty so the emissions dropdown can be built before data arrives.
     */
    private var emissionsArray: Array<KeyValuePairImpl> = arrayOf()
    /**
     * Per-instance flag, so onTouch shows the registration warning at most once for this fragment
     * instance.
     */
    private var isWarningDialogShown = false
    /**
     * Last non-empty normalized registration written to the model. New text is stored only when
     * its normalized form differs from this value.
     */
    private var lastInputtedRegistration = ""
    /**
     * Both dropdown models are rebuilt on every bindView run, replacing the previous ones.
     */
    private var countriesDropDownModel: DropDownButtonDataModel? = null
    private var emissionsDropDownModel: DropDownButtonDataModel? = null

    companion object{
        /**
         * Shared by every instance because it lives in the companion object. When true, the next
         * text change copies the stored registration back into the field and clears the flag.
         */
        var isComingFromDifferentScreen = false
        /**
         * Axle values sent in the save request: in makeSaveLpnReq, TWO maps to "2", THREE to "3",
         * FOUR to "4" and FIVEPLUS to "5".
         */
        const val FIRST_OPTION_BUTTON_VALUE = "2"
        const val SECOND_OPTION_BUTTON_VALUE = "3"
        const val THIRD_OPTION_BUTTON_VALUE = "4"
        const val FOURTH_OPTION_BUTTON_VALUE = "5"

        /**
         * Button positions that the click listeners pass to selectVehicleType, selectWeightButton
         * and selectAxlesButton; only 1 and 2 are used for type and weight.
         */
        const val FIRST_OPTION_BUTTON_INDEX = 1
        const val SECOND_OPTION_BUTTON_INDEX = 2
        const val THIRD_OPTION_BUTTON_INDEX = 3
        const val FOURTH_OPTION_BUTTON_INDEX = 4

        /**
         * compositeType values for the save request, chosen from selectedWeight in makeSaveLpnReq.
         */
        const val FROM_3_TO_12 = "from3to12"
        const val MORE_THAN_12 = "12orMore"

        /**
         * vehicleType values for the save request, chosen from selectedVehicleType.
         */
        const val TRUCK = "truck"
        const val BUS = "bus"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_route_pass_step2, container, false)

    override fun getTitle(): String = getString(R.string.vignette_route_passes)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both loads start here, and binding follows whichever path completes. When both lists are
        // already in the model, bindView runs twice, once from each call.
        getCountries()
        getEmissions()
    }

    /**
     * Shows the message carried by the failed authorization status as a user-message dialog; a
     * null status gives a null message.
     */
    override fun onAuthorizationFail(msgStatus: MessageStatus?) {
        ProgressDialogFragment.showLoadingProgress(
            this@RoutePassStep2.fragmentManager, null, msgStatus?.message, ProgressDialogFragment.ProgressDialogType.UserMessage
        )
    }



    /**
     * Reached after SaveVehicleListener passes the saved plate's reference to docAuthService and
     * authorization succeeds. The password argument is not used.
     */
    override fun onAuthorizationSuccess(msgStatus: MessageStatus?, password: String?) {
        ProgressDialogFragment.showLoadingProgress(
            this@RoutePassStep2.fragmentManager,
            null,
            getString(R.string.lpn_saved_message),
            ProgressDialogFragment.ProgressDialogType.UserMessage
        )
    }

    /**
     * Fills every control from model.currentRoutePass and wires all listeners. It can run several
     * times for the same view, so click and item listeners are simply replaced. The filters and
     * text watcher on the registration field are guarded by a view tag, so they are added only
     * once.
     */
    private fun bindView() {
        docAuthService = DocAuthorizationService(
            childFragmentManager,
            requireActivity(),
            "ROUTE_PASSES_REQ"
        ).apply {
            setAuthSuccessListener(this@RoutePassStep2)
        }
        docAuthService?.setAuthFailListener(this)

        // This step always shows a fixed 40 percent progress.
        requireView().findViewById<ProgressBarNewDesign>(R.id.route_pass_progress_bar).setupWithFormat(
            ProgressBarModelItem(
                process = 40F,
                title = getString(R.string.completion_without_number)
            )
        )

        // With no earlier choice, the first loaded country is both shown and stored as the
        // selection, its value as the name and its key as the code. A user who never opens the
        // dropdown therefore still passes the country check in isDataValid.
        countriesDropDownModel = if(model.currentRoutePass.selectedCountry == null) {
            DropDownButtonDataModel("",countriesArray,model.currentRoutePass.countries?.first()?.value).also {
                model.currentRoutePass.apply {
                    selectedCountry = model.currentRoutePass.countries?.first()?.value
                    selectedCountryCode = model.currentRoutePass.countries?.first()?.key
                }
            }
        }else{
            DropDownButtonDataModel("",countriesArray,model.currentRoutePass.selectedCountry)
        }
        // An empty selected text here is replaced just below by the hint string.
        emissionsDropDownModel = DropDownButtonDataModel("",emissionsArray,model.currentRoutePass.selectedEmissionName ?: "")

        countriesDropDownModel?.let { requireView().findViewById<DropDownNewDesignWithBorder>(R.id.country_dropdown).setup(it) }
        emissionsDropDownModel?.let { requireView().findViewById<DropDownNewDesignWithBorder>(R.id.emissions_dropdown).setup(it) }

        // The dropdown's own selected_tv label is overwritten, so an unselected emission shows the
        // hint instead of a blank label.
        if(model.currentRoutePass.selectedEmissionName.isNullOrEmpty()){
            requireView().findViewById<DropDownNewDesignWithBorder>(R.id.emissions_dropdown).findViewById<TextView>(R.id.selected_tv).text = getString(R.string.emissions_hint)
        }else{
            requireView().findViewById<DropDownNewDesignWithBorder>(R.id.emissions_dropdown).findViewById<TextView>(R.id.selected_tv).text = model.currentRoutePass.selectedEmissionName
        }

        // Stores the index, name and code of the picked country. The code is found by matching the
        // name in countriesArray, so if two entries share a name, the first one's code is taken.
        requireView().findViewById<DropDownNewDesignWithBorder>(R.id.country_dropdown).setOnItemClickListener(object : RecyclerAdapter.ItemClickListener{
            override fun onRecyclerItemClick(view: View, position: Int, key: String, value: String) {
                hideSoftKeyboard()
                model.currentRoutePass.selectedCountryIndex = position
                model.currentRoutePass.selectedCountry = value
                model.currentRoutePass.selectedCountryCode = countriesArray?.first { it.value == model.currentRoutePass.selectedCountry }?.key
                requireView().findViewById<DropDownNewDesignWithBorder>(R.id.country_dropdown).defaultRecyclerItemClick(position)
            }
        })

        // The emission key sent to the server is found by matching the picked description in
        // emissionsArray, taking the first match. The description itself is kept for redisplay
        // when the view is bound again.
        requireView().findViewById<DropDownNewDesignWithBorder>(R.id.emissions_dropdown).setOnItemClickListener(object: RecyclerAdapter.ItemClickListener{
            override fun onRecyclerItemClick(view: View, position: Int, key: String, value: String) {
                hideSoftKeyboard()
                model.currentRoutePass.selectedEmissionIndex = position
                model.currentRoutePass.selectedEmission = emissionsArray.first { it.value == value }.key
                model.currentRoutePass.selectedEmissionName = value
                requireView().findViewById<DropDownNewDesignWithBorder>(R.id.emissions_dropdown).defaultRecyclerItemClick(position)
            }
        })

        // The floating hint doubles as a display of the stored registration, so on return the
        // plate is visible before the field is edited.
        requireView().findViewById<FloatLabelEditTextNew>(R.id.registration_et).mHint.visibility = View.VISIBLE

        if (model.currentRoutePass.inputtedRegistration.isNullOrEmpty()) {
            requireView().findViewById<FloatLabelEditTextNew>(R.id.registration_et).mHint.text = getString(R.string.vignette_registration_number_hint)
        } else {
            requireView().findViewById<FloatLabelEditTextNew>(R.id.registration_et).mHint.text = model.currentRoutePass.inputtedRegistration
        }

        // A touch first copies the stored registration into the field, which may still be empty
        // while the hint shows the plate, and then shows the one-time warning. Returning false
        // leaves the touch unconsumed, so normal focus and cursor handling still happen.
        requireView().findViewById<FloatLabelEditTextNew>(R.id.registration_et).editText.setOnTouchListener { _, _->
            if(model.currentRoutePass.inputtedRegistration!=""){
                requireView().findViewById<FloatLabelEditTextNew>(R.id.registration_et).setText(model.currentRoutePass.inputtedRegistration)
            }
            onTouch()
            false
        }

        // The same handling applies to touches on the hint label that overlays the field.
        requireView().findViewById<FloatLabelEditTextNew>(R.id.registration_et).mHint.setOnTouchListener { _, _->
            if(model.currentRoutePass.inputtedRegistration!=""){
                requireView().findViewById<FloatLabelEditTextNew>(R.id.registration_et).setText(model.currentRoutePass.inputtedRegistration)
            }
            onTouch()
            false
        }

        // The tag marks that filters and the watcher are already on this EditText, which keeps
        // repeated bindView calls from stacking them.
        if (requireView().findViewById<FloatLabelEditTextNew>(R.id.registration_et).editText.getTag(R.id.registration_et) == null) {
        requireView().findViewById<FloatLabelEditTextNew>(R.id.registration_et).editText.setTag(R.id.registration_et, true)
        // Appends to any existing filters. AllCaps uppercases typed letters, and LengthFilter caps
        // the text at 10 characters, the same maximum that registrationNumberError checks.
        requireView().findViewById<FloatLabelEditTextNew>(R.id.registration_et).editText.filters = requireView().findViewById<FloatLabelEditTextNew>(R.id.registration_et).editText.filters +
            InputFilter.AllCaps() +
            InputFilter.LengthFilter(10)
        requireView().findViewById<FloatLabelEditTextNew>(R.id.registration_et).editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS

        // Keeps model.currentRoutePass.inputtedRegistration in step with the typed text in
        // normalized form, toggles the hint label, and puts the cursor back where it was.
        requireView().findViewById<FloatLabelEditTextNew>(R.id.registration_et).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The cursor end is read before any setText below, which could move it.
                var i = requireView().findViewById<FloatLabelEditTextNew>(R.id.registration_et).editText.selectionEnd
                // Normalized copy for the model: the text passed through
                // ValidationUtils.cyrillicToLatin and then removeNonLatinChars. The field text is
                // not replaced with this copy.
                val curr = ValidationUtils.removeNonLatinChars(ValidationUtils.cyrillicToLatin(s.toString()))

                // May shorten the field text by one character.
                removeCyrillicWihNoLatinEquivalent(s)

                // Runs once after arriving from another screen. The flag is cleared before
                // setText, so this branch cannot run again for the restored text.
                if (isComingFromDifferentScreen){
                    if(!model.currentRoutePass.inputtedRegistration.isNullOrEmpty()) {
                        isComingFromDifferentScreen = false
                        lastInputtedRegistration = model.currentRoutePass.inputtedRegistration!!
                        requireView().findViewById<FloatLabelEditTextNew>(R.id.registration_et).setText(model.currentRoutePass.inputtedRegistration)
                    }
                }

                // Empty results are never written, so clearing the field leaves the last plate in
                // the model. For example, typing "CA" and then deleting both letters leaves "C"
                // stored, and isDataValid still checks "C".
                if (curr.isNotEmpty() && curr != lastInputtedRegistration) {
                    model.currentRoutePass.inputtedRegistration = curr
                    lastInputtedRegistration = curr
                }

                // The hint label is emptied whenever there is text, so the two do not overlap. It
                // shows the prompt only when both the normalized and the raw text are empty.
                if (curr == "" && requireView().findViewById<FloatLabelEditTextNew>(R.id.registration_et).text == "") {
                    requireView().findViewById<FloatLabelEditTextNew>(R.id.registration_et).mHint.text = getString(R.string.vignette_registration_number_hint)
                } else {
                    requireView().findViewById<FloatLabelEditTextNew>(R.id.registration_et).mHint.text = ""
                }

                // Restores the cursor position read at the start, clamped to the end. With text
                // "AB12" (lastIndex 3), a saved position of 2 stays 2, while 4 or more goes to 4,
                // the end.
                if (curr != "") {
                    if (i <= requireView().findViewById<FloatLabelEditTextNew>(R.id.registration_et).text.lastIndex) {
                        requireView().findViewById<FloatLabelEditTextNew>(R.id.registration_et).editText.setSelection(i)
                    } else
                        requireView().findViewById<FloatLabelEditTextNew>(R.id.registration_et).editText.setSelection(requireView().findViewById<FloatLabelEditTextNew>(R.id.registration_et).text.lastIndex + 1)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        }


        // Restores highlights and axle visibility from the model. updateAxlesButton also clears a
        // stored axle choice that no longer applies.
        updateVehicleTypeButton()
        updateWeightButton()
        updateAxlesButton()

        // Saved plates are fetched and opened through getSavedVehicles.
        requireView().findViewById<TextView>(R.id.saved_lpns).setOnClickListener { getSavedVehicles() }
        requireView().findViewById<LinearLayout>(R.id.first_radio_btn).setOnClickListener { selectVehicleType(FIRST_OPTION_BUTTON_INDEX) }
        requireView().findViewById<LinearLayout>(R.id.second_radio_btn).setOnClickListener { selectVehicleType(SECOND_OPTION_BUTTON_INDEX) }
        requireView().findViewById<TextView>(R.id.weight_button_1).setOnClickListener { selectWeightButton(FIRST_OPTION_BUTTON_INDEX) }
        requireView().findViewById<TextView>(R.id.weight_button_2).setOnClickListener { selectWeightButton(SECOND_OPTION_BUTTON_INDEX) }
        requireView().findViewById<TextView>(R.id.axles_button_1).setOnClickListener { selectAxlesButton(FIRST_OPTION_BUTTON_INDEX) }
        requireView().findViewById<TextView>(R.id.axles_button_2).setOnClickListener { selectAxlesButton(SECOND_OPTION_BUTTON_INDEX) }
        requireView().findViewById<TextView>(R.id.axles_button_3).setOnClickListener { selectAxlesButton(THIRD_OPTION_BUTTON_INDEX) }
        requireView().findViewById<TextView>(R.id.axles_button_4).setOnClickListener { selectAxlesButton(FOURTH_OPTION_BUTTON_INDEX) }
        requireView().findViewById<ImageView>(R.id.info_button).setOnClickListener { showInfo() }
        requireView().findViewById<Button>(R.id.save_button).setOnClickListener { saveLPN() }
        requireView().findViewById<NavigationButtons>(R.id.nav_buttons).findViewById<Button>(R.id.confirm_button).setOnClickListener { onNext() }
        // Back only pops the back stack; choices already written to the shared model remain there.
        requireView().findViewById<NavigationButtons>(R.id.nav_buttons).findViewById<Button>(R.id.back_button).setOnClickListener { fragmentManager?.popBackStack() }
    }

    /**
     * Returns the message for the first rule the registration breaks, or null when it is valid.
     * Checks run in order: empty, contains a space, longer than 10, shorter than 6, then made only
     * of uppercase letters. isUpperCase is false for digits, so "ABCDEF" fails the last rule and
     * "CA1234AB" passes. "AB 12" reports the space error before the length error.
     */
    private fun registrationNumberError(lpn: String?): CharSequence? {
        if (lpn.isNullOrEmpty())
            return getString(R.string.please_enter_registration_number)

        val isWrongRegistrationSymbolsEntered =
            lpn.all { char -> char.isUpperCase() }

        return when {
            lpn.contains(" ") -> getString(R.string.lost_password_forbidden_space)
            lpn.length > 10 -> getString(R.string.field_lenght_error_msg, 10)
            lpn.length < 6 -> getString(R.string.vignette_route_inv_registration_err)
            isWrongRegistrationSymbolsEntered-> getString(R.string.vignette_route_inv_registration_err) // letters only, no digits
            else -> null
        }
    }

    // Drops the last character when the text holds a Cyrillic letter with no Latin counterpart
    private fun removeCyrillicWihNoLatinEquivalent(s: CharSequence?){
        if (!s.isNullOrEmpty())
            if(s.contains("Я") || s.contains("Ю") || s.contains("Д") || s.contains("Ъ") ||s.contains("Щ") || s.contains("Ш"))
                requireView().findViewById<FloatLabelEditTextNew>(R.id.registration_et).setText(s.subSequence(0, s.length - 1).toString())
    }

    /**
     * Shows a non-cancelable warning whose single OK button only closes it. The flag is set after
     * showing, so later touches skip the dialog.
     */
    private fun onTouch(){
        if (!isWarningDialogShown) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setMessage(getString(R.string.route_pass_warning))
                .setCancelable(false)
                .setPositiveButton("OK") { _, _ -> }
            val alert = builder.create()
            alert.show()
            isWarningDialogShown = true
        }
    }

    /**
     * Opens a full-screen, title-less dialog with a transparent background that shows the
     * registration-number info. Tapping alert_layout closes it. The keyboard is hidden before the
     * dialog opens.
     */
    private fun showInfo(){
        hideSoftKeyboard()
        val dialog = Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.pmt_comm_alert_item_new_design)
        dialog.findViewById<AlertWithPreviewNewDesign>(R.id.alert_preview).setupAlert(null,getString(R.string.registration_number_info))
        dialog.findViewById<RelativeLayout>(R.id.alert_layout).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Sets the vehicle type and moves an existing weight to the other type's values, so a weight
     * stays set across a type change. For TRUCK, SMALL_PASSENGER_VEHICLE becomes
     * LESS_THAN_THREE_TONS and any other weight becomes MORE_THAN_THREE_TONS. For BUS,
     * LESS_THAN_THREE_TONS becomes SMALL_PASSENGER_VEHICLE and any other weight becomes
     * LARGE_PASSENGER_VEHICLE. A null weight stays null.
     */
    private fun selectVehicleType(radioButtonIndex: Int){
        when(radioButtonIndex){
            FIRST_OPTION_BUTTON_INDEX -> {
                model.currentRoutePass.selectedVehicleType = RoutePassesModel.VehicleType.TRUCK
                if(model.currentRoutePass.selectedWeight!=null) {
                    if (model.currentRoutePass.selectedWeight == RoutePassesModel.Weight.SMALL_PASSENGER_VEHICLE) {
                        model.currentRoutePass.selectedWeight =
                            RoutePassesModel.Weight.LESS_THAN_THREE_TONS
                    } else {
                        model.currentRoutePass.selectedWeight =
                            RoutePassesModel.Weight.MORE_THAN_THREE_TONS
                    }
                }
            }

            SECOND_OPTION_BUTTON_INDEX -> {
                model.currentRoutePass.selectedVehicleType = RoutePassesModel.VehicleType.BUS
                if(model.currentRoutePass.selectedWeight!=null){
                    if(model.currentRoutePass.selectedWeight==RoutePassesModel.Weight.LESS_THAN_THREE_TONS){
                        model.currentRoutePass.selectedWeight=RoutePassesModel.Weight.SMALL_PASSENGER_VEHICLE
                    }else{
                        model.currentRoutePass.selectedWeight=RoutePassesModel.Weight.LARGE_PASSENGER_VEHICLE
                    }
                }
            }
        }
        // Axle visibility depends on both type and weight, so it is refreshed together with the
        // type buttons.
        updateAxlesButton()
        updateVehicleTypeButton()
    }

    /**
     * Button 1 is the lighter class and button 2 the heavier one, and the stored value depends on
     * the current type. Any type other than TRUCK, including none yet, gives the bus weights. For
     * example, with no type chosen, button 2 stores LARGE_PASSENGER_VEHICLE, which
     * selectVehicleType later maps to MORE_THAN_THREE_TONS if TRUCK is picked.
     */
    private fun selectWeightButton(radioButtonIndex: Int){
        when(radioButtonIndex){
            FIRST_OPTION_BUTTON_INDEX -> {
                if(model.currentRoutePass.selectedVehicleType == RoutePassesModel.VehicleType.TRUCK){
                    model.currentRoutePass.selectedWeight = RoutePassesModel.Weight.LESS_THAN_THREE_TONS
                }else{
                    model.currentRoutePass.selectedWeight = RoutePassesModel.Weight.SMALL_PASSENGER_VEHICLE
                }
            }

            SECOND_OPTION_BUTTON_INDEX -> {
                if(model.currentRoutePass.selectedVehicleType == RoutePassesModel.VehicleType.TRUCK){
                    model.currentRoutePass.selectedWeight = RoutePassesModel.Weight.MORE_THAN_THREE_TONS
                }else{
                    model.currentRoutePass.selectedWeight = RoutePassesModel.Weight.LARGE_PASSENGER_VEHICLE
                }
            }
        }
        updateAxlesButton()
        updateWeightButton()
    }

    /**
     * Maps button positions 1 to 4 onto TWO, THREE, FOUR and FIVEPLUS; any other index clears the
     * choice.
     */
    private fun selectAxlesButton(radioButtonIndex: Int){
        when(radioButtonIndex){
            FIRST_OPTION_BUTTON_INDEX -> model.currentRoutePass.selectedAxles = RoutePassesModel.Axles.TWO
            SECOND_OPTION_BUTTON_INDEX -> model.currentRoutePass.selectedAxles = RoutePassesModel.Axles.THREE
            THIRD_OPTION_BUTTON_INDEX -> model.currentRoutePass.selectedAxles = RoutePassesModel.Axles.FOUR
            FOURTH_OPTION_BUTTON_INDEX -> model.currentRoutePass.selectedAxles = RoutePassesModel.Axles.FIVEPLUS
            else -> model.currentRoutePass.selectedAxles = null
        }
        // Only a truck over three tons keeps the choice. In any other state, updateAxlesButton
        // sets it back to null while the buttons are hidden.
        updateAxlesButton()
    }

    /**
     * Gives the chosen type the blue background, white text and white icon, and gives the other
     * type the plain style. With no type chosen yet, nothing is restyled and the layout's defaults
     * stay.
     */
    private fun updateVehicleTypeButton(){
        when(model.currentRoutePass.selectedVehicleType) {
            RoutePassesModel.VehicleType.TRUCK -> {
                requireView().findViewById<LinearLayout>(R.id.first_radio_btn).background = context?.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow_blue_backgroud)
                requireView().findViewById<LinearLayout>(R.id.second_radio_btn).background = context?.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow)
                requireView().findViewById<TextView>(R.id.text_truck).setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                requireView().findViewById<TextView>(R.id.text_bus).setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                requireView().findViewById<ImageView>(R.id.imgTruck).setImageDrawable(AppCompatResources.getDrawable(requireContext(),R.drawable.ic_truck_icon_white))
                requireView().findViewById<ImageView>(R.id.imgBus).setImageDrawable(AppCompatResources.getDrawable(requireContext(),R.drawable.ic_bus_icon_black))
            }

            RoutePassesModel.VehicleType.BUS -> {
                requireView().findViewById<LinearLayout>(R.id.second_radio_btn).background = context?.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow_blue_backgroud)
                requireView().findViewById<LinearLayout>(R.id.first_radio_btn).background = context?.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow)
                requireView().findViewById<TextView>(R.id.text_bus).setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                requireView().findViewById<TextView>(R.id.text_truck).setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                requireView().findViewById<ImageView>(R.id.imgBus).setImageDrawable(AppCompatResources.getDrawable(requireContext(),R.drawable.ic_bus_icon_white))
                requireView().findViewById<ImageView>(R.id.imgTruck).setImageDrawable(AppCompatResources.getDrawable(requireContext(),R.drawable.ic_truck_icon_black))
            }

            else -> {
            }
        }
    }

    /**
     * Weight buttons are shared by both types. LESS_THAN_THREE_TONS and SMALL_PASSENGER_VEHICLE
     * highlight button 1, and the two heavier values highlight button 2. A null weight leaves both
     * buttons as they are.
     */
    private fun updateWeightButton(){
        when(model.currentRoutePass.selectedWeight){
            RoutePassesModel.Weight.LESS_THAN_THREE_TONS, RoutePassesModel.Weight.SMALL_PASSENGER_VEHICLE -> {
                requireView().findViewById<TextView>(R.id.weight_button_1).background = context?.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow_blue_backgroud)
                requireView().findViewById<TextView>(R.id.weight_button_2).background = context?.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow)
                requireView().findViewById<TextView>(R.id.weight_button_1).setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                requireView().findViewById<TextView>(R.id.weight_button_2).setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            }

            RoutePassesModel.Weight.MORE_THAN_THREE_TONS, RoutePassesModel.Weight.LARGE_PASSENGER_VEHICLE -> {
                requireView().findViewById<TextView>(R.id.weight_button_2).background = context?.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow_blue_backgroud)
                requireView().findViewById<TextView>(R.id.weight_button_1).background = context?.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow)
                requireView().findViewById<TextView>(R.id.weight_button_2).setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                requireView().findViewById<TextView>(R.id.weight_button_1).setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            }
            else -> {}
        }
    }

    /**
     * Shows the axle row only for TRUCK with MORE_THAN_THREE_TONS. In every other state it hides
     * the row and sets selectedAxles to null. A truck moved to a lighter weight or to BUS
     * therefore loses its axle choice, and makeSaveLpnReq sends an empty axles value.
     */
    private fun updateAxlesButton(){
        if (model.currentRoutePass.selectedVehicleType == RoutePassesModel.VehicleType.TRUCK && model.currentRoutePass.selectedWeight == RoutePassesModel.Weight.MORE_THAN_THREE_TONS){
            requireView().findViewById<TextView>(R.id.axles_tv).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.axles_layout).visibility = View.VISIBLE
        }else{
            model.currentRoutePass.selectedAxles = null
            requireView().findViewById<TextView>(R.id.axles_tv).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.axles_layout).visibility = View.GONE
        }
        // Highlights exactly one of the four buttons. A null choice restyles nothing, so any
        // earlier highlight stays on the buttons.
        when(model.currentRoutePass.selectedAxles){
            RoutePassesModel.Axles.TWO -> {
                requireView().findViewById<TextView>(R.id.axles_button_1).background = context?.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow_blue_backgroud)
                requireView().findViewById<TextView>(R.id.axles_button_2).background = context?.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow)
                requireView().findViewById<TextView>(R.id.axles_button_3).background = context?.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow)
                requireView().findViewById<TextView>(R.id.axles_button_4).background = context?.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow)
                requireView().findViewById<TextView>(R.id.axles_button_1).setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                requireView().findViewById<TextView>(R.id.axles_button_2).setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                requireView().findViewById<TextView>(R.id.axles_button_3).setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                requireView().findViewById<TextView>(R.id.axles_button_4).setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            }

            RoutePassesModel.Axles.THREE -> {
                requireView().findViewById<TextView>(R.id.axles_button_2).background = context?.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow_blue_backgroud)
                requireView().findViewById<TextView>(R.id.axles_button_1).background = context?.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow)
                requireView().findViewById<TextView>(R.id.axles_button_3).background = context?.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow)
                requireView().findViewById<TextView>(R.id.axles_button_4).background = context?.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow)
                requireView().findViewById<TextView>(R.id.axles_button_2).setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                requireView().findViewById<TextView>(R.id.axles_button_1).setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                requireView().findViewById<TextView>(R.id.axles_button_3).setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                requireView().findViewById<TextView>(R.id.axles_button_4).setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            }

            RoutePassesModel.Axles.FOUR -> {
                requireView().findViewById<TextView>(R.id.axles_button_3).background = context?.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow_blue_backgroud)
                requireView().findViewById<TextView>(R.id.axles_button_2).background = context?.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow)
                requireView().findViewById<TextView>(R.id.axles_button_1).background = context?.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow)
                requireView().findViewById<TextView>(R.id.axles_button_4).background = context?.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow)
                requireView().findViewById<TextView>(R.id.axles_button_3).setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                requireView().findViewById<TextView>(R.id.axles_button_2).setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                requireView().findViewById<TextView>(R.id.axles_button_1).setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                requireView().findViewById<TextView>(R.id.axles_button_4).setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            }

            RoutePassesModel.Axles.FIVEPLUS -> {
                requireView().findViewById<TextView>(R.id.axles_button_4).background = context?.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow_blue_backgroud)
                requireView().findViewById<TextView>(R.id.axles_button_2).background = context?.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow)
                requireView().findViewById<TextView>(R.id.axles_button_3).background = context?.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow)
                requireView().findViewById<TextView>(R.id.axles_button_1).background = context?.getDrawable(R.drawable.recycler_item_with_small_corner_radius_and_shadow)
                requireView().findViewById<TextView>(R.id.axles_button_4).setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                requireView().findViewById<TextView>(R.id.axles_button_2).setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                requireView().findViewById<TextView>(R.id.axles_button_3).setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                requireView().findViewById<TextView>(R.id.axles_button_1).setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            }

            else -> {}
        }
    }

    /**
     * Moves on to RoutePassStep3 with the same model only when isDataValid passes; otherwise
     * isDataValid has already shown the error.
     */
    private fun onNext(){
        hideSoftKeyboard()
            if (isDataValid()) {
                val fragment = RoutePassStep3(model)
                switchContentListener.switchContent(fragment, true, RoutePassStep3::class.java.name)
            }
    }

    /**
     * Checks in a fixed order and stops at the first failure, showing only that error. The order
     * is type, weight, axles (only for a truck over three tons), country code, registration rules,
     * then emission key. For example, a truck over three tons with neither axles nor emission
     * reports only the axle error.
     */
    private fun isDataValid(): Boolean{
        when{
            model.currentRoutePass.selectedVehicleType == null -> {onError(ErrorType.VEHICLE_TYPE); return false}
            model.currentRoutePass.selectedWeight == null -> {onError(ErrorType.WEIGHT); return false}
            model.currentRoutePass.selectedVehicleType == RoutePassesModel.VehicleType.TRUCK && model.currentRoutePass.selectedWeight == RoutePassesModel.Weight.MORE_THAN_THREE_TONS && model.currentRoutePass.selectedAxles == null -> {onError(ErrorType.AXLES); return false}
            model.currentRoutePass.selectedCountryCode == null -> {onError(ErrorType.COUNTRY); return false}
            registrationNumberError(model.currentRoutePass.inputtedRegistration) != null -> { onError(ErrorType.INVALID_REGISTRATION); return false}
            model.currentRoutePass.selectedEmission.isNullOrEmpty() -> { onError(ErrorType.EMISSIONS); return false }
        }
        return true
    }

    /**
     * Shows a single-button error dialog. The invalid-registration text is recomputed from
     * registrationNumberError. isDataValid raises that kind only when the call returns non-null,
     * so the specific rule message is shown.
     */
    private fun onError(error: ErrorType){
        val message = when(error){
            ErrorType.VEHICLE_TYPE -> getString(R.string.vignette_route_vehicle_type_err)
            ErrorType.WEIGHT -> getString(R.string.vignette_route_weight_err)
            ErrorType.AXLES -> getString(R.string.vignette_route_axles_err)
            ErrorType.COUNTRY -> getString(R.string.vignette_route_country_err)
            ErrorType.REGISTRATION -> getString(R.string.vignette_route_registration_err)
            ErrorType.INVALID_REGISTRATION -> registrationNumberError(model.currentRoutePass.inputtedRegistration).toString()
            ErrorType.EMISSIONS -> getString(R.string.vignette_route_emissions_err)
        }
        val alertDialog = AlertDialog.Builder(requireActivity()).create()
        alertDialog.setTitle(getString(R.string.error))
        alertDialog.setMessage(message)
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok)) { dialog, _ ->
            dialog.dismiss()
        }
        alertDialog.show()
    }

    /**
     * Runs the same checks as onNext before asking for a template name. The confirm button closes
     * the name dialog, so an empty name shows its error dialog alone and the user must tap save
     * again. A non-empty name goes to makeSaveLpnReq.
     */
    private fun saveLPN(){
            if (isDataValid()) {
                val inflater = requireActivity().layoutInflater
                val dialogLayout = inflater.inflate(R.layout.save_route_pass_dialog, null)

                val dialog = AlertDialog.Builder(requireContext())
                    .setView(dialogLayout)
                    .setPositiveButton(
                        getString(R.string.confirm_btn)
                    ) { _, _ ->
                        val templateName = dialogLayout.findViewById<EditText>(R.id.template_name).text.toString()
                        if(templateName.isEmpty()){
                            AlertDialog.Builder(requireContext())
                                .setTitle(getString(R.string.error))
                                .setMessage(getString(R.string.save_lpn_dialog_err))
                                .setPositiveButton("OK") { dialog, _ ->
                                    dialog.cancel()
                                }
                                .show()
                        }else makeSaveLpnReq(templateName)
                    }
                    .setNegativeButton(getString(R.string.terms_cancel_btn)) { dialog, _ -> dialog.cancel() }
                dialog.show()
            }
    }

    /**
     * Turns the model's enums into the strings the save request expects and sends it with
     * "ROUTE_PASS" as the type. The progress dialog is shown before sending, and
     * SaveVehicleListener continues with authorization on success.
     */
    private fun makeSaveLpnReq(templateName: String) {
        // Only LESS_THAN_THREE_TONS gives FROM_3_TO_12; MORE_THAN_THREE_TONS and both bus weights
        // give MORE_THAN_12.
        val compositeType = if(model.currentRoutePass.selectedWeight == RoutePassesModel.Weight.LESS_THAN_THREE_TONS) FROM_3_TO_12 else MORE_THAN_12
        val vehicleType = if(model.currentRoutePass.selectedVehicleType == RoutePassesModel.VehicleType.TRUCK) TRUCK else BUS

        // Axles are set only for a truck over three tons, so buses and lighter trucks send an
        // empty string. For example, FOUR sends "4".
        val axles = when (model.currentRoutePass.selectedAxles) {
            RoutePassesModel.Axles.TWO -> FIRST_OPTION_BUTTON_VALUE
            RoutePassesModel.Axles.THREE -> SECOND_OPTION_BUTTON_VALUE
            RoutePassesModel.Axles.FOUR -> THIRD_OPTION_BUTTON_VALUE
            RoutePassesModel.Axles.FIVEPLUS -> FOURTH_OPTION_BUTTON_VALUE
            else -> ""
        }


        val listener = SaveVehicleListener(requireActivity()).apply {
            showProgressDialog()
        }
        // The arguments are positional, so reordering the model fields here would send them under
        // different parameters of VehicleLPNData.
        val body = SaveLPNRequest.SaveLpnBody(
            SaveLPNRequest.VehicleLPNData(
                axles,
                model.currentRoutePass.selectedCountryCode,
                model.currentRoutePass.selectedCountry,
                null,
                null,
                null,
                model.currentRoutePass.inputtedRegistration,
                templateName,
                null,
                "ROUTE_PASS",
                model.currentRoutePass.selectedEmission,
                compositeType,
                vehicleType
            )
        )
        RestManager.execute(SaveLPNRequest(body), listener)
    }

    /**
     * Uses countries cached in the model when present, copying both lists into the arrays and
     * binding at once. Otherwise it requests them behind a progress dialog and leaves binding to
     * the listeners.
     */
    private fun getCountries(){
        if(model.currentRoutePass.countries.isNullOrEmpty()) {
            val listener = GetCountriesListener(requireActivity()).apply {
                showProgressDialog()
            }
            RestManager.execute(GetCountries(), listener)
        }
        else {
            countriesArray = model.currentRoutePass.countries.orEmpty().toTypedArray()
            emissionsArray = model.currentRoutePass.emissions.toTypedArray()
            bindView()
        }
    }

    /**
     * Requests emissions only when the model has none; otherwise it binds directly. The listener
     * is created in both cases, but in the cached case only its dismissLoadingDialog is called
     * before binding. GetCountriesListener calls this again after its load and reaches the cached
     * branch when emissions are present.
     */
    private fun getEmissions(){
        val listener = GetEmissionsListener(requireActivity())
        if(model.currentRoutePass.emissions.isNullOrEmpty()) RestManager.execute(GetEmissions(), listener)
        else {
            listener.dismissLoadingDialog()
            bindView()
        }
    }

    /**
     * Fetches the saved route-pass vehicles. The result then either opens the saved list or shows
     * a toast.
     */
    private fun getSavedVehicles(){
        val listener = GetSavedVehiclesListener(requireActivity()).apply {
            showProgressDialog()
        }
        RestManager.execute(GetSavedVehicles("ROUTE_PASS"), listener)
    }

    /**
     * Appends each returned country to the model list, creating the list on first use, with the
     * code as key and the name as value. It then refreshes countriesArray. An empty result adds
     * nothing.
     */
    private inner class GetCountriesListener(activity: FragmentActivity) : BaseRequestListener<Array<CountriesResponseModel>>(activity, null){
        override fun onRequestSuccess(result: Array<CountriesResponseModel>) {

            for(country in result){
                if (model.currentRoutePass.countries == null) model.currentRoutePass.countries = arrayListOf()
                model.currentRoutePass.countries?.add(KeyValuePairImpl(country.countryCode, country.countryName))
            }
            countriesArray = model.currentRoutePass.countries?.toTypedArray()
            // Once countries are in, the form is bound here if emissions have arrived; otherwise
            // the pending emissions load binds it.
            if (!model.currentRoutePass.emissions.isNullOrEmpty()) getEmissions()
        }

        /**
         * Lets the base listener handle the failure and then closes the loader; this listener does
         * not bind the form.
         */
        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
            dismissLoader()
        }
    }

    /**
     * Reads only the first element of the response and appends each of its vals to the model's
     * emissions, the key from fldName and the description from fldDesc. It then binds the form
     * even if countries have not arrived yet. GetCountriesListener binds again once they do, if
     * emissions are present.
     */
    private inner class GetEmissionsListener(activity: FragmentActivity) : BaseRequestListener<Array<GetEmissions.EmissionsRes>>(activity, null){
        override fun onRequestSuccess(result: Array<GetEmissions.EmissionsRes>) {
            super.onRequestSuccess(result)
            for(emission in result[0].vals){
                model.currentRoutePass.emissions.add(KeyValuePairImpl(emission.fldName, emission.fldDesc))
            }
            emissionsArray = model.currentRoutePass.emissions.toTypedArray()
            bindView()
        }

        /**
         * Lets the base listener handle the failure and then closes the loader; the form is not
         * bound from here.
         */
        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
            dismissLoader()
        }
    }

    /**
     * Stores the returned list in the model and lowercases each vehicle's emission. It then opens
     * SavedVignettesFragment, which receives currentRoutePass cast to CheckVignetteValidityModel.
     * A null or empty list shows a toast instead.
     */
    private inner class GetSavedVehiclesListener(activity: FragmentActivity) : BaseRequestListener<GetSavedVehicles.GetSavedVehiclesServ>(activity, null){
        override fun onRequestSuccess(result: GetSavedVehicles.GetSavedVehiclesServ) {
            super.onRequestSuccess(result)
            model.currentRoutePass.lpnList = result.typMyVehicleListObj?.myVehicleList
            model.currentRoutePass.lpnList?.forEach { it.vehicleEmission = it.vehicleEmission?.lowercase() }
            if(!model.currentRoutePass.lpnList.isNullOrEmpty()) {
                val fragment = SavedVignettesFragment(model.currentRoutePass as CheckVignetteValidityModel)
                switchContentListener.switchContent(fragment, true, fragment::class.java.name)
            }else{
                Toast.makeText(requireContext(), getString(R.string.no_lpns), Toast.LENGTH_SHORT).show()
            }
        }

        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
            dismissLoader()
        }
    }

    /**
     * On a successful save, passes the returned reference to docAuthService under the
     * ClientSideOtp rule. The outcome arrives in onAuthorizationSuccess or onAuthorizationFail.
     * Failures get only the base listener's handling.
     */
    private inner class SaveVehicleListener(activity: FragmentActivity) : BaseRequestListener<SaveLPNRequest.SaveLpnResponse>(activity,null){
        override fun onRequestSuccess(result: SaveLPNRequest.SaveLpnResponse) {
            super.onRequestSuccess(result)
            hideSoftKeyboard()
            docAuthService?.authorizeDocument(MessageStatusImpl().apply {
                refNo = result.refNo
                userAuthRule = Enums.UserAuthRule.ClientSideOtp
            })
        }
    }

    /**
     * Each kind maps to one message in onError.
     */
    enum class ErrorType{
        VEHICLE_TYPE,
        WEIGHT,
        AXLES,
        COUNTRY,
        INVALID_REGISTRATION,
        REGISTRATION,
        EMISSIONS
    }
}
