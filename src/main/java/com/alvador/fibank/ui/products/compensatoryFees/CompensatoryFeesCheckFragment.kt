/*
 * Lets the user pick a country and enter a vehicle registration number, then check it for
 * compensatory fees, save it as a named template, or open the saved plates. onCreateView starts
 * the country request, and GetCountriesListener fills the model and countriesArray before calling
 * bindView, which wires the dropdown, the input field and the buttons. A check runs isDataValid,
 * then getCompensatoryFees, and the response goes to goToDetailsIfAnyFees, which either opens
 * CompensatoryFeesDetailedFragment or shows a no-fees message with a new-check button. Saving
 * builds a SaveLPNRequest whose reference number goes to DocAuthorizationService, and the
 * authorization outcome returns through onAuthorizationSuccess or onAuthorizationFail. Selection
 * and input live in model, which outlives the view and is handed to SavedVignettesFragment.
 */
package com.alvador.fibank.ui.products.compensatoryFees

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

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.save.MessageStatusImpl
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.compensatoryFees.GetCompensatoryFees
import com.alvador.fibank.rest.request.ebank.vignettes.GetCountries
import com.alvador.fibank.rest.request.ebank.vignettes.GetSavedVehicles
import com.alvador.fibank.rest.request.ebank.vignettes.SaveLPNRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener
import com.alvador.fibank.ui.products.compensatoryFees.models.CompensatoryFeesResponseModel
import com.alvador.fibank.ui.products.vignettes.models.CountriesResponseModel
import com.alvador.fibank.ui.products.vignettes.validityCheck.CheckVignetteValidityModel
import com.alvador.fibank.ui.products.vignettes.validityCheck.SavedVignettesFragment
import com.alvador.fibank.ui.views.NewDesign.AlertWithPreviewNewDesign.AlertWithPreviewNewDesign
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropDownButtonDataModel
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropDownNewDesignWithBorder
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.RecyclerAdapter
import com.alvador.fibank.ui.widget.FloatLabelEditTextNew
import com.alvador.fibank.util.Utils
import com.alvador.fibank.util.ValidationUtils
import com.google.android.material.bottomnavigation.BottomNavigationView

import java.util.ArrayList

/**
 * Also acts as the authorization listener for its own DocAuthorizationService. The country request
 * starts in onCreateView, so bindView runs only once that response arrives, and it relies on the
 * view already existing by then.
 */
class CompensatoryFeesCheckFragment : FibFragment(), OnDocAuthSuccessListener,
    OnDocAuthFailListener {
    /**
     * Holds the selected country, its code and index, the typed registration, the loaded countries
     * and the saved plates. It is a fragment field rather than view state, so its values survive
     * the view being rebuilt, and it is passed whole to SavedVignettesFragment.
     */
    private val model = CheckVignetteValidityModel()
    /**
     * Set by isDataValid when no country is selected.
     */
    private var countryError = ""
    /**
     * Rebuilt by bindView each time it runs, from countriesArray and the current selection.
     */
    private var countriesDropDownModel: DropDownButtonDataModel? = null
    /**
     * Array copy of model.countries, used by the dropdown and to look up a country code from the
     * chosen display name.
     */
    private var countriesArray: Array<KeyValuePairImpl>? = null
    /**
     * Created in onViewCreated, so it is null before the view exists; SaveVehicleListener reaches
     * it only through a safe call.
     */
    private var docAuthService: DocAuthorizationService? = null
    /**
     * True while the long info text is expanded; setShowHideText flips it, and
     * goToDetailsIfAnyFees sets it back to false before navigating away.
     */
    private var isClickedShowText = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Started before the layout is inflated; the success listener is what later calls
        // bindView, so the form is not wired until the countries arrive.
        getCompensatoryCountries()
        return inflater.inflate(R.layout.fragment_check_vignette_validity, container, false)
    }

    /**
     * Sets up the parts that need no server data (info button, expandable text, authorization
     * service); the country-dependent parts wait for bindView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<LinearLayout>(R.id.textInfoLayout).visibility = View.VISIBLE
        getInfo()
        setShowHideText()
        // The string passed here is handed unchanged to DocAuthorizationService, along with the
        // child fragment manager it uses for its own UI.
        docAuthService = DocAuthorizationService(childFragmentManager, requireActivity(), "COMPENSATORY_FEES").apply {
            setAuthSuccessListener(this@CompensatoryFeesCheckFragment)
            setAuthFailListener(this@CompensatoryFeesCheckFragment)
        }
    }

    override fun getTitle(): String {
        return getString(R.string.compensatory_fees_title)
    }

    /**
     * The toolbar is set up on every resume, not just once, so it is reapplied when the user comes
     * back to this screen from a fragment pushed on top.
     */
    override fun onResume() {
        super.onResume()
        setUpToolbar()
    }

    /**
     * Shows the message carried by the failed status as a user-message dialog; if the status is
     * null, a null message is passed.
     */
    override fun onAuthorizationFail(msgStatus: MessageStatus?) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager, null, msgStatus?.message,
            ProgressDialogFragment.ProgressDialogType.UserMessage
        )
    }

    /**
     * Reached after SaveVehicleListener has passed the save reference to docAuthService, so a
     * success here means the saved plate was confirmed; the password argument is not used.
     */
    override fun onAuthorizationSuccess(msgStatus: MessageStatus?, password: String?) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager, null, getString(R.string.lpn_saved_message),
            ProgressDialogFragment.ProgressDialogType.UserMessage
        )
    }

    /**
     * Runs after every successful country load. It configures the dropdown, the registration field
     * and all button listeners from the current model, so a reload rebinds them with the latest
     * list.
     */
    private fun bindView() {
        // With no earlier selection, the first loaded country becomes the default, and its name
        // and code are both stored so the model and the dropdown stay in step. A selection kept
        // from an earlier visit is shown again instead.
        if (model.selectedCountry == null) {
            countriesDropDownModel = DropDownButtonDataModel(
                "", countriesArray,
                model.countries?.first()?.value
            )
            model.selectedCountry = model.countries?.first()?.value
            model.selectedCountryCode = model.countries?.first()?.key
        } else {
            countriesDropDownModel = DropDownButtonDataModel(
                "", countriesArray,
                model.selectedCountry
            )
        }
        // The dropdown model is null only if neither branch above assigned it, in which case setup
        // is skipped.
        countriesDropDownModel?.let { requireView().findViewById<DropDownNewDesignWithBorder>(R.id.dropDownCountry).setup(it) }

        requireView().findViewById<DropDownNewDesignWithBorder>(R.id.dropDownCountry)
            .setOnItemClickListener(object : RecyclerAdapter.ItemClickListener {
                override fun onRecyclerItemClick(
                    view: View,
                    position: Int,
                    key: String,
                    value: String
                ) {
                    hideSoftKeyboard()

                    // The chosen name is stored and the code is found again by matching that name
                    // in countriesArray, so two countries with the same display name would resolve
                    // to the first match.
                    model.selectedCountryIndex = position
                    model.selectedCountry = value
                    model.selectedCountryCode =
                        countriesArray?.first { it.value == model.selectedCountry }?.key
                    requireView().findViewById<DropDownNewDesignWithBorder>(R.id.dropDownCountry).defaultRecyclerItemClick(
                        position
                    )
                }
            })

        // The hint is shown at first; the text watcher below hides it while typing and shows it
        // again once the field is empty.
        requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).mHint.visibility =
            View.VISIBLE
        requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).mHint.text =
            getString(R.string.vignette_registration_number_hint)

        // The existing filters are kept and two are appended. AllCaps uppercases input, and
        // LengthFilter caps it at 10 characters, the same limit isRegistrationValid checks.
        var filters = requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber)
            .editText.filters
        filters += InputFilter.AllCaps()
        filters += InputFilter.LengthFilter(10)
        requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).editText.filters =
            filters
        // Asks the keyboard for capital letters, which matches the AllCaps filter.
        requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).editText.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS

        requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).addTextChangedListener(
            object : TextWatcher {
                // Copies the final field text into the model after each edit, so the model holds
                // the text as it ended up after any cleanup in onTextChanged.
                override fun afterTextChanged(s: Editable?) {
                    model.inputtedRegistration =
                        requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).editText.text.toString()
                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int,
                    after: Int
                ) {
                    // The hint is hidden before any edit is applied; onTextChanged brings it back
                    // only if the text ends up empty.
                    requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).mHint.visibility =
                        View.GONE
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int,
                    count: Int
                ) {
                    // The cursor position is read before the text may be replaced, so it can be
                    // restored afterwards.
                    val cursor =
                        requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).editText.selectionEnd
                    // Transliterate Cyrillic input and strip other non-Latin characters, keeping the cursor in place
                    val resultStr = ValidationUtils.removeNonLatinChars(
                        ValidationUtils.cyrillicToLatin(
                            s.toString()
                        )
                    )
                    // The field is only rewritten when cleaning actually changed the text, so
                    // typing plain Latin characters never triggers a reset or a cursor jump.
                    val isEqual = s.toString() == resultStr
                    if (!isEqual) {
                        requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber)
                            .setText(resultStr)

                        // For an empty result no selection is set. Otherwise the old cursor is
                        // kept if it still fits, or moved to the end. Example: five characters
                        // typed with the cursor at 5, one removed by cleaning, leaves lastIndex 3;
                        // 5 is past it, so the cursor goes to 4, the end. With the cursor at 2, 2
                        // <= 3 and it stays at 2.
                        if (resultStr != "") {
                            if (cursor <= requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).text.lastIndex) {
                                requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).editText.setSelection(
                                    cursor
                                )
                            } else {
                                requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).editText.setSelection(
                                    requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).text.lastIndex + 1
                                )
                            }
                        }
                    }

                    // Stores the cleaned text even when it equalled the input, so the model never
                    // keeps a non-Latin character.
                    model.inputtedRegistration = resultStr
                    // Tests the original sequence s, not the cleaned one, so the hint returns only
                    // when the field itself was empty.
                    if (s == null || s.isEmpty()) {
                        requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).mHint.visibility =
                            View.VISIBLE
                    }
                }
            })

        // Restores the registration typed earlier, so coming back to this fragment or reloading
        // the countries keeps the input.
        if (!(model.inputtedRegistration == null || model.inputtedRegistration.isNullOrEmpty())) {
            requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber)
                .setText(model.inputtedRegistration)
        }

        // Opens the saved plates through a server request rather than using local data, so the
        // list is always fetched fresh.
        requireView().findViewById<TextView>(R.id.saved_lpns).setOnClickListener {
            handleSavedLPN()
        }

        requireView().findViewById<Button>(R.id.saveButton).setOnClickListener {
            saveLPN()
        }

        // The button and the layout around it run the same check, so tapping anywhere on the
        // button area has the same effect.
        requireView().findViewById<Button>(R.id.checkButton).setOnClickListener {
            if (isDataValid()) {
                getCompensatoryFees()
            }
        }

        requireView().findViewById<LinearLayout>(R.id.checkButtonLayout).setOnClickListener {
            if (isDataValid()) {
                getCompensatoryFees()
            }
        }
    }

    /**
     * The template-name dialog opens only when the current country and registration pass
     * validation; what gets saved is taken from the model, not read again from the field.
     */
    private fun saveLPN() {
        if (isDataValid()) {
            val layoutInflater = activity?.layoutInflater
            // Inflated with no parent because the dialog builder takes over the view.
            val view = layoutInflater!!.inflate(R.layout.save_route_pass_dialog, null)

            val builder = AlertDialog.Builder(requireContext())
            builder.setView(view)
            builder.setPositiveButton(getString(R.string.confirm_btn)) { _, _ ->
                val templateName = view.findViewById<EditText>(R.id.template_name).text.toString()
                // An empty name opens a second error dialog, and because the first dialog closes
                // on confirm, the user has to start the save again.
                if (templateName.isNullOrEmpty()) {
                    AlertDialog.Builder(requireContext())
                        .setTitle(getString(R.string.error))
                        .setMessage(getString(R.string.save_lpn_dialog_err))
                        .setPositiveButton("OK") { dialog, _ ->
                            dialog.cancel()
                        }.show()
                } else {
                    makeSaveLpnReq(templateName)
                }
            }
            builder.setNegativeButton(getString(R.string.terms_cancel_btn)) { dialog, _ ->
                dialog.cancel()
            }
            builder.show()
        }
    }

    /**
     * The progress dialog is shown before the request is sent. When it succeeds,
     * SaveVehicleListener starts document authorization rather than reporting the save itself.
     */
    private fun makeSaveLpnReq(templateName: String) {
        val saveVehicleListener = SaveVehicleListener(activity)
        saveVehicleListener.showProgressDialog()

        // Country, country code and plate come from the model, which the text watcher and dropdown
        // listener keep up to date; category and type are fixed values.
        val restRequest = SaveLPNRequest(
            SaveLPNRequest.SaveLpnBody(
                SaveLPNRequest.VehicleLPNData(
                    countryCode = model.selectedCountryCode,
                    countryName = model.selectedCountry,
                    lpn = model.inputtedRegistration,
                    templateName = templateName,
                    vehicleCategory = "VIGNETTE",
                    vehicleType = "car"
                )
            )
        )
        RestManager.execute(restRequest, saveVehicleListener)
    }

    private fun handleSavedLPN() {
        getSavedVehicles()
    }

    /**
     * Country validity is worked out first, then isRegistrationValid always runs, so field errors
     * are shown even when the country is also missing.
     */
    private fun isDataValid(): Boolean {
        //VALIDATE COUNTRY
        val isCountryValid: Boolean = when {
            model.selectedCountry.isNullOrEmpty() -> {
                countryError = requireContext().getString(R.string.please_select_country)
                false
            }
            else -> true
        }

        // isRegistrationValid is on the left of &&, so it is never skipped; the country result
        // alone cannot short-circuit it.
        return isRegistrationValid() && isCountryValid
    }

    /**
     * Every check runs and each sets the field error, so when several fail the last one wins.
     * Example: an 11-character text with a space ends up with the length error. An empty field
     * gets only the empty-field error.
     */
    private fun isRegistrationValid(): Boolean {
        var basicSuccess = true
        if (requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).editText.text.isEmpty()) {
            basicSuccess = false
            requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).editText.error =
                requireContext().getString(R.string.please_enter_registration_number)
        }

        // Spaces can still appear here because the cleaning in onTextChanged is done by
        // ValidationUtils, and this check blocks them at submit time.
        if (requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).editText.text.contains(
                " "
            )
        ) {
            basicSuccess = false
            requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).editText.error =
                requireContext().getString(R.string.lost_password_forbidden_space)
        }

        // Input over 10 characters should already be blocked by the length filter added in
        // bindView; this repeats the limit at submit time.
        if (requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).editText.text.length > 10) {
            basicSuccess = false
            requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).editText.error =
                requireContext().getString(R.string.field_lenght_error_msg, 10)
        }

        return basicSuccess
    }

    /**
     * Its success listener fills the model and calls bindView, so it is the step that makes the
     * form usable.
     */
    private fun getCompensatoryCountries() {
        val getCountriesListener = GetCountriesListener(activity)
        getCountriesListener.showProgressDialog()
        RestManager.execute(GetCountries(), getCountriesListener)
    }

    private fun getSavedVehicles() {
        val getSavedVehiclesListener = GetSavedVehiclesListener(activity)
        getSavedVehiclesListener.showProgressDialog()
        // The response is handled by GetSavedVehiclesListener, which either navigates or shows a
        // toast.
        RestManager.execute(GetSavedVehicles("Y"), getSavedVehiclesListener)
    }

    /**
     * Sends the model's country code with the text currently in the field.
     */
    private fun getCompensatoryFees() {
        val compensatoryFeesListener = CompensatoryFeesListener(activity)
        compensatoryFeesListener.showProgressDialog()
        // When no country code is selected, the let block yields null and that value is what gets
        // passed to RestManager.execute.
        RestManager.execute(
            model.selectedCountryCode?.let {
                GetCompensatoryFees(
                    it,
                    requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).text
                )
            }, compensatoryFeesListener
        )
    }

    /**
     * An empty array is the normal "nothing owed" answer and is shown on this screen; any entries
     * at all open the detail screen.
     */
    private fun goToDetailsIfAnyFees(responseModel: Array<CompensatoryFeesResponseModel>) {
        hideSoftKeyboard()
        if (responseModel.isNotEmpty()) {
            // Collapses the info text state first, so the text toggle starts from the collapsed
            // state again.
            isClickedShowText = false
            val compensatoryFeesDetailedFragment =
                CompensatoryFeesDetailedFragment(responseModel)
            switchContentListener.switchContent(
                compensatoryFeesDetailedFragment, true,
                CompensatoryFeesDetailedFragment::class.java.name
            )
        } else {
            // Swaps the check button for the second button, relabelled as a new check, and shows
            // the no-fees message. getNewCheck below reverses this.
            requireView().findViewById<LinearLayout>(R.id.checkButtonLayout).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.buyVignetteButtonLayout).visibility =
                View.VISIBLE
            requireView().findViewById<Button>(R.id.buyVignetteButton).text =
                getString(R.string.compensatory_fees_new_check_btn)
            requireView().findViewById<RelativeLayout>(R.id.noVignetteFoundMessage).visibility =
                View.VISIBLE
            // The format string gets the plate on a new line in bold, taken from the field at the
            // moment the response arrives.
            Utils.showHtml(
                requireView().findViewById(R.id.noVignetteFoundText),
                String.format(
                    getString(R.string.no_pending_compensatory_fees_message),
                    "<br>" + "<b>" +
                            requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).editText.text + "</b>"
                )
            )
            // Only wires the click; the layout stays in the no-fees state until the user taps the
            // button.
            getNewCheck()
        }
    }

    /**
     * Clearing the field triggers the text watcher, which shows the hint again and sets the
     * model's registration to empty.
     */
    private fun getNewCheck() {
        requireView().findViewById<Button>(R.id.buyVignetteButton).setOnClickListener {
            requireView().findViewById<LinearLayout>(R.id.buyVignetteButtonLayout).visibility =
                View.GONE
            requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).editText.text.clear()
            requireView().findViewById<RelativeLayout>(R.id.noVignetteFoundMessage).visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.checkButtonLayout).visibility =
                View.VISIBLE
        }
    }

    /**
     * The dialog is built again on each tap, so nothing from an earlier showing is reused.
     */
    private fun getInfo() {
        requireView().findViewById<ImageView>(R.id.infoButton).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.infoButton).setOnClickListener {
            hideSoftKeyboard()
            // If the fragment has no context, dialog is null, and the cast and non-null assertion
            // below then fail.
            val dialog = this.context?.let { it1 ->
                Dialog(
                    it1,
                    android.R.style.Theme_Black_NoTitleBar_Fullscreen
                )
            }
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // A transparent window background together with the full-screen theme lets the custom
            // layout draw its own frame.
            dialog?.window?.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            dialog?.setContentView(R.layout.pmt_comm_alert_item_new_design)
            val aboutRegistrationNumber =
                dialog?.findViewById<AlertWithPreviewNewDesign>(R.id.alert_preview) as AlertWithPreviewNewDesign
            aboutRegistrationNumber.setupAlert(
                null, getString(R.string.registration_number_info)
            )

            (dialog!!.findViewById<View>(R.id.pmtCommCancel) as RelativeLayout).setOnClickListener {
                dialog.dismiss()
            }

            dialog.show()
        }
    }

    /**
     * Each tap switches between the long and the short text, label and arrow, using
     * isClickedShowText as the single flag.
     */
    private fun setShowHideText() {
        requireView().findViewById<LinearLayout>(R.id.showHideLayout).setOnClickListener {
            if (!isClickedShowText) {
                requireView().findViewById<TextView>(R.id.shortLongText).setText(
                    getString(
                        R.string.compensatory_fees_check_fragment_text
                    )
                )
                requireView().findViewById<TextView>(R.id.showHideText)
                    .setText(getString(R.string.compensatory_fees_hide))
                requireView().findViewById<ImageView>(R.id.arrow)
                    .setImageResource(R.drawable.ic_blue_arrow_up)
                isClickedShowText = true
            } else {
                requireView().findViewById<TextView>(R.id.shortLongText).setText(
                    getString(
                        R.string.compensatory_fees_check_fragment_short_text
                    )
                )
                requireView().findViewById<TextView>(R.id.showHideText)
                    .setText(getString(R.string.compensatory_fees_see_more))
                requireView().findViewById<ImageView>(R.id.arrow)
                    .setImageResource(R.drawable.ic_blue_arrow_down)
                isClickedShowText = false
            }
        }
    }

    private fun setUpToolbar() {
        // Only runs under MainActivityNewDesign, whose layout has these views; under another
        // activity the toolbar is left as it is.
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<ConstraintLayout>(R.id.constraintLayout).visibility =
                View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.constraintLayoutBackButtons).visibility =
                View.VISIBLE
            (requireActivity().findViewById(R.id.bottomNavigationView) as BottomNavigationView).visibility =
                View.GONE
            requireActivity().findViewById<ImageView>(R.id.btnBack).visibility = View.VISIBLE
            // The back button goes through the activity's back handling, so the fragment back
            // stack decides where it leads.
            requireActivity().findViewById<ImageView>(R.id.btnBack).setOnClickListener {
                requireActivity().onBackPressed()
            }
            requireActivity().findViewById<TextView>(R.id.tvBack).visibility = View.GONE
            requireActivity().findViewById<TextView>(R.id.tvTitle).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tvTitle).text =
                getString(R.string.compensatory_fees)
        }
    }

    /**
     * Both outcomes dismiss the loader; only success continues to goToDetailsIfAnyFees.
     */
    private inner class CompensatoryFeesListener(activity: FragmentActivity?) :
        BaseRequestListener<Array<CompensatoryFeesResponseModel>>(activity, null) {
        override fun onRequestSuccess(response: Array<CompensatoryFeesResponseModel>) {
            super.onRequestSuccess(response)
            dismissLoader()
            goToDetailsIfAnyFees(response)
        }

        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
            dismissLoader()
        }
    }

    private inner class GetCountriesListener(activity: FragmentActivity?) :
        BaseRequestListener<Array<CountriesResponseModel>>(activity, null) {
        /**
         * Unlike the other listeners here, success does not call dismissLoader itself; anything
         * beyond that depends on BaseRequestListener.
         */
        override fun onRequestSuccess(response: Array<CountriesResponseModel>) {
            super.onRequestSuccess(response)

            // Any existing list is cleared first, then the entries are appended.
            // countriesArray is rebuilt after each add, so it holds every entry once the loop
            // ends. An empty response leaves the countries null or empty, but bindView still runs.
            model.countries?.clear()
            for (country in response) {
                if (model.countries == null) {
                    model.countries = ArrayList()
                }
                model.countries?.add(KeyValuePairImpl(country.countryCode, country.countryName))
                countriesArray = model.countries?.toTypedArray()
            }
            // Runs even for an empty response, so the form listeners are wired whether or not any
            // countries came back.
            bindView()
        }

        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
            dismissLoader()
        }
    }

    /**
     * A non-empty list opens SavedVignettesFragment with the shared model, so whatever that
     * fragment stores in it is still there when the user returns here.
     */
    private inner class GetSavedVehiclesListener(activity: FragmentActivity?) :
        BaseRequestListener<GetSavedVehicles.GetSavedVehiclesServ>(activity, null) {
        override fun onRequestSuccess(response: GetSavedVehicles.GetSavedVehiclesServ) {
            super.onRequestSuccess(response)
            // A missing list object or list leaves lpnList null, which is handled as an empty
            // result below.
            model.lpnList = response.typMyVehicleListObj?.myVehicleList

            if (!model.lpnList.isNullOrEmpty()) {
                val fragment = SavedVignettesFragment(model)
                switchContentListener.switchContent(
                    fragment, true, fragment.javaClass.name
                )
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.compensatory_fees_no_saved_lpn), Toast.LENGTH_SHORT
                ).show()
            }
        }

        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
            dismissLoader()
        }
    }

    private inner class SaveVehicleListener(activity: FragmentActivity?) :
        BaseRequestListener<SaveLPNRequest.SaveLpnResponse>(activity, null) {
        /**
         * Does not end the flow here. The reference number from the response is wrapped in a
         * MessageStatus with the client-side OTP rule, and the result arrives later through
         * onAuthorizationSuccess or onAuthorizationFail.
         */
        override fun onRequestSuccess(response: SaveLPNRequest.SaveLpnResponse) {
            super.onRequestSuccess(response)
            hideSoftKeyboard()

            val msgStatus = MessageStatusImpl().apply {
                refNo = response.refNo
                userAuthRule = Enums.UserAuthRule.ClientSideOtp
            }
            // Does nothing if docAuthService has not been created yet.
            docAuthService?.authorizeDocument(msgStatus)
        }
    }
}
