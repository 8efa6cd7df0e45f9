/*
 * Lets the user check whether a vehicle registration has a vignette for a chosen country, save
 * that registration under a template name, or open the saved ones. Loading starts in onCreateView
 * with a countries request. Only when that request succeeds does bindView build the country
 * drop-down, the registration field and all button handlers. Every user action goes through a REST
 * call whose listener updates the shared CheckVignetteValidityModel or the view. Saving a
 * registration returns a reference number, which is passed to DocAuthorizationService; that
 * service then calls back onAuthorizationSuccess or onAuthorizationFail on this fragment.
 */
package com.alvador.fibank.ui.products.vignettes.validityCheck

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.save.MessageStatusImpl
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.vignettes.CheckVignetteRequest
import com.alvador.fibank.rest.request.ebank.vignettes.GetCountries
import com.alvador.fibank.rest.request.ebank.vignettes.GetSavedVehicles
import com.alvador.fibank.rest.request.ebank.vignettes.SaveLPNRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener
import com.alvador.fibank.ui.products.vignettes.buyVignette.ChooseTypeAndVehicleVignetteStep1
import com.alvador.fibank.ui.products.vignettes.models.CheckVignetteValidityResponseModel
import com.alvador.fibank.ui.products.vignettes.models.CountriesResponseModel
import com.alvador.fibank.ui.products.vignettes.models.Vignette
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropDownButtonDataModel
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropDownNewDesignWithBorder
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.RecyclerAdapter
import com.alvador.fibank.ui.widget.FloatLabelEditTextNew
import com.alvador.fibank.util.FibUtilities
import com.alvador.fibank.util.Utils
import com.alvador.fibank.util.ValidationUtils
import com.google.android.material.bottomnavigation.BottomNavigationView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class CheckVignetteValidityFragment: FibFragment(), OnDocAuthSuccessListener, OnDocAuthFailListener {
    /**
     * Holds the country list, the selected country name and code, the typed registration and the
     * saved-vehicle list. Listeners and bindView read and write these fields; the same object is
     * also handed to SavedVignettesFragment.
     */
    private val model = CheckVignetteValidityModel()
    /**
     * Array copy of model.countries. It feeds the drop-down and is used to look up a country code
     * from the selected name.
     */
    private var countriesArray: Array<KeyValuePairImpl>? = null
    private var countriesDropDownModel: DropDownButtonDataModel? = null
    /**
     * Created in bindView, so it is null until the countries request has succeeded.
     * SaveVehicleListener calls it through a safe call.
     */
    private var docAuthService: DocAuthorizationService? = null
    /**
     * Set by isDataValid and read by handleCheckBtn. Empty means the country check passed.
     */
    private var countryError: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The request is started before the layout is inflated. Its success listener calls
        // bindView, which reads views through requireView, so binding happens only after the
        // response arrives.
        getVignettesCountries()
        return inflater.inflate(R.layout.fragment_check_vignette_validity, container, false)
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the toolbar is set up again whenever this screen comes back to
        // the front.
        setUpToolBar()
    }
    override fun getTitle(): String {
        return getString(R.string.vignette_menu_vignette_validity)
    }

    /**
     * Called by docAuthService after the save-registration document has been authorized. The user
     * is shown a confirmation message through ProgressDialogFragment in message mode.
     */
    override fun onAuthorizationSuccess(
        msgStatus: MessageStatus?,
        password: String?
    ) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager, null,
            getString(R.string.lpn_saved_message),
            ProgressDialogFragment.ProgressDialogType.UserMessage
        );
    }

    /**
     * Called by docAuthService when authorization fails. The message from the returned status is
     * shown; if the status is null, a null message is passed on.
     */
    override fun onAuthorizationFail(msgStatus: MessageStatus?) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager, null,
            msgStatus?.message,
            ProgressDialogFragment.ProgressDialogType.UserMessage
        );
    }

    /**
     * Turns each countryCode and countryName pair into a KeyValuePairImpl whose key is the code
     * and whose value is the name, then binds the whole view.
     */
    private inner class GetCountriesListener(activity: FragmentActivity?) : BaseRequestListener<Array<CountriesResponseModel>>(activity, null) {
        override fun onRequestSuccess(result: Array<CountriesResponseModel>) {
            super.onRequestSuccess(result)
            // If the server returns an empty array, model.countries stays null. bindView then
            // leaves the selection unset, and the first() calls there are skipped through the safe
            // calls.
            model.countries = null
            result.forEach {
                if(model.countries == null){
                    model.countries = ArrayList<KeyValuePairImpl>()
                }
                model.countries?.add(KeyValuePairImpl(it.countryCode, it.countryName))
                // Rebuilt on every iteration; only the last copy matters. model.countries is reset
                // before the loop, so each success replaces the list the model held.
                countriesArray = model.countries?.toTypedArray()
            }

            // bindView runs on every successful countries response, so listeners and input filters
            // are set again each time this request completes.
            bindView()
        }

        /**
         * On failure bindView is never reached. No handlers are wired and the screen stays without
         * a country list.
         */
        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader()
        }
    }

    internal inner class CheckVignettesListener(activity: FragmentActivity?) : BaseRequestListener<Array<CheckVignetteValidityResponseModel>>(activity, null) {

        @SuppressLint("SetTextI18n")
        override fun onRequestSuccess(vignettes: Array<CheckVignetteValidityResponseModel>) {
            super.onRequestSuccess(vignettes)
            // After any successful check the check button is hidden, whether or not vignettes were
            // found.
            requireView().findViewById<LinearLayout>(R.id.checkButtonLayout).visibility = View.GONE
            if (vignettes.isEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.buyVignetteButtonLayout).visibility =
                    View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.noVignetteFoundMessage).visibility =
                    View.VISIBLE
                // Builds HTML that puts the typed registration in bold on a new line inside the
                // localized not-found message.
                Utils.showHtml(requireView().findViewById(R.id.noVignetteFoundText), String.format(getString(R.string.no_vignette_found), "<br><b>"+requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).editText.text+"</b>"))
            } else {
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                // Only the first 19 characters are parsed, exactly the length of the
                // yyyy-MM-dd'T'HH:mm:ss pattern, so anything after the seconds is dropped.
                // sortedBy is ascending, so the last element has the latest end.
                val sorted = vignettes.sortedBy{  sdf.parse(it.validityEndDate.substring(0, 19)) }
                val latestVignetteVal = sorted[sorted.lastIndex].validityEndDate.substring(0, 19)
                val latestVignetteValidity: Date = sdf.parse(latestVignetteVal)
                val currCalendar: Calendar = FibUtilities.getCurrCallendar()
                val latestVignetteValidityCalendar: Calendar = FibUtilities.getCalendar(latestVignetteValidity)
                // The latest end moves back 30 days before the comparison. The buy button then
                // appears once the current time is within 30 days of that end, or past it.
                // Example: an end 20 days away becomes a point 10 days ago, so the button shows.
                // An end 45 days away becomes a point 15 days ahead, so it stays hidden.
                latestVignetteValidityCalendar.add(Calendar.DATE, -30)
                if (currCalendar.compareTo(latestVignetteValidityCalendar) > 0) {
                    requireView().findViewById<LinearLayout>(R.id.buyVignetteButtonLayout).visibility = View.VISIBLE
                }
                requireView().findViewById<RelativeLayout>(R.id.noVignetteFoundMessage).visibility =
                    View.GONE
                requireView().findViewById<RecyclerView>(R.id.vignettesRecyclerView)
                    .setLayoutManager(LinearLayoutManager(context))
                requireView().findViewById<RecyclerView>(R.id.vignettesRecyclerView)
                    .setAdapter(VignettesAdapter(sorted.toTypedArray()))
                requireView().findViewById<RecyclerView>(R.id.vignettesRecyclerView).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.activeVignettesMessage).visibility =
                    View.VISIBLE
            }
        }

        /**
         * As with the countries request, a failure only dismisses the loader and leaves the
         * current views unchanged.
         */
        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader()
        }
    }

    private fun bindView(){
        // The service is given the child fragment manager and the fixed key "ROUTE_PASSES_REQ".
        // This fragment is registered for both success and failure callbacks, so the authorization
        // that SaveVehicleListener starts reports back here.
        docAuthService = DocAuthorizationService(childFragmentManager, activity!!, "ROUTE_PASSES_REQ").apply {
            setAuthSuccessListener(this@CheckVignetteValidityFragment)
        }
        docAuthService?.setAuthFailListener(this)

        // A null selection means this is the first bind, so the first country becomes the default
        // and its code is stored. Otherwise the selection already in the model is kept and shown
        // in the drop-down.
        if(model.selectedCountry == null) {
            countriesDropDownModel = DropDownButtonDataModel(
                    "",
                    countriesArray,
                    model.countries?.first()?.value
            )
            model.selectedCountry = model.countries?.first()?.value
            model.selectedCountryCode = model.countries?.first()?.key
        } else {
            countriesDropDownModel = DropDownButtonDataModel(
                    "",
                    countriesArray,
                    model.selectedCountry
            )
        }

        countriesDropDownModel?.let {
            requireView().findViewById<DropDownNewDesignWithBorder>(R.id.dropDownCountry).setup(
                    it
            )
        }
        requireView().findViewById<DropDownNewDesignWithBorder>(R.id.dropDownCountry).setOnItemClickListener(object:
            RecyclerAdapter.ItemClickListener {
            override fun onRecyclerItemClick(
                view: View,
                tag: Int,
                currLabel: String,
                value: String
            ) {
                hideSoftKeyboard()
                // tag is the position in the list and value is the displayed country name. The
                // code is found by matching that name against countriesArray.
                model.selectedCountryIndex = tag
                model.selectedCountry = value!!
                model.selectedCountryCode = countriesArray?.first { it.value == model.selectedCountry }?.key
                requireView().findViewById<DropDownNewDesignWithBorder>(R.id.dropDownCountry).defaultRecyclerItemClick(
                    tag
                )
            }
        })

        requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).mHint.visibility = View.VISIBLE
        requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).mHint.text = getString(R.string.vignette_registration_number_hint)
        // AllCaps and a 10-character LengthFilter are added to the filters the field already has,
        // instead of replacing them.
        var arrayOfFilters = requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).editText.filters
        arrayOfFilters = arrayOfFilters.plus(InputFilter.AllCaps())
        arrayOfFilters = arrayOfFilters.plus(InputFilter.LengthFilter(10))
        requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).editText.filters = arrayOfFilters
        requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS

        requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).addTextChangedListener(object : TextWatcher {
            // Copies the field text into the model after each change.
            override fun afterTextChanged(s: Editable?) {
                model.inputtedRegistration =
                    requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).editText.text.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // The floating hint is hidden as soon as editing starts. onTextChanged shows it
                // again when the text becomes empty.
                requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).mHint.visibility = View.GONE
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val cursorPosition =
                    requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).editText.selectionEnd

                // Cyrillic letters are transliterated to Latin and any remaining non-Latin
                // characters are removed. The field is rewritten only when this changes the text.
                val tempVal = ValidationUtils.removeNonLatinChars(ValidationUtils.cyrillicToLatin(s.toString()))
                if (s.toString() != tempVal) {
                    // setText fires this watcher again with the cleaned text. On that second pass
                    // s equals tempVal, so the rewrite does not repeat.
                    requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).setText(tempVal)
                    if (tempVal != "") {
                        // The saved cursor is put back if it still fits. Otherwise it moves to the
                        // end of the shorter text. Example: cursor at 3, cleaned text "AB" with
                        // lastIndex 1, so the selection is set to 2.
                        if (cursorPosition <= requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).text?.lastIndex!!) {
                            requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).editText.setSelection(
                                cursorPosition
                            )
                        } else {
                            requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).editText.setSelection(
                                requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).text?.lastIndex?.plus(
                                    1
                                )!!
                            )
                        }
                    }
                }
                model.inputtedRegistration = tempVal
                if (s == null || s.isEmpty())
                    requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).mHint.visibility = View.VISIBLE
            }
        })

        if(!model.inputtedRegistration.isNullOrEmpty()){
            // Restores a registration kept in the model. The setText call runs through the watcher
            // above, so the restored text is cleaned as well.
            requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).setText(model.inputtedRegistration)
        }

        requireView().findViewById<TextView>(R.id.saved_lpns).setOnClickListener {
            handleSavedLPN()
        }
        requireView().findViewById<Button>(R.id.saveButton).setOnClickListener {
            saveLPN()
        }
        // The button and the layout around it both trigger the same check. The same pairing is
        // used for the buy action below.
        requireView().findViewById<Button>(R.id.checkButton).setOnClickListener {
            handleCheckBtn()
        }
        requireView().findViewById<LinearLayout>(R.id.checkButtonLayout).setOnClickListener {
            handleCheckBtn()
        }
        requireView().findViewById<Button>(R.id.buyVignetteButton).setOnClickListener {
            handleBuyVignette()
        }
        requireView().findViewById<LinearLayout>(R.id.buyVignetteButtonLayout).setOnClickListener {
            handleBuyVignette()
        }
    }

    private fun saveLPN() {
        // The template-name dialog opens only when a country is selected and the registration
        // passes the field checks.
        if(isDataValid()){
            val inflater = activity?.layoutInflater
            val view = inflater!!.inflate(R.layout.save_route_pass_dialog, null)
            val builder = AlertDialog.Builder(requireContext())
            builder.setView(view)
            builder.setPositiveButton(getString(R.string.confirm_btn)) { _, _ ->
                //get values from input fields
                val inputtedTemplateName = view.findViewById<EditText>(R.id.template_name).text.toString()
                // An empty template name shows an error dialog and sends no request. The first
                // dialog has already closed by then, so the user has to press save again.
                if (inputtedTemplateName.isNullOrEmpty()) {
                    AlertDialog.Builder(requireContext()).setTitle(getString(R.string.error))
                            .setMessage(getString(R.string.save_lpn_dialog_err))
                            .setPositiveButton("OK") { dialog, _ ->
                                dialog.cancel()
                            }
                            .show()
                } else {
                    makeSaveLpnReq(inputtedTemplateName)
                }
            }
            builder.setNegativeButton(getString(R.string.terms_cancel_btn)) { dialog, _ ->
                dialog.cancel()
            }
            builder.show()
        }
    }

    private fun makeSaveLpnReq(templateName: String){
        // The progress dialog is shown before the request is sent. SaveVehicleListener then takes
        // over with the returned reference number.
        val progressListener = SaveVehicleListener(activity)
        progressListener.showProgressDialog()
        val body = SaveLPNRequest.SaveLpnBody(
            SaveLPNRequest.VehicleLPNData(
                countryCode = model.selectedCountryCode,
                countryName = model.selectedCountry,
                lpn = model.inputtedRegistration,
                templateName = templateName,
                vehicleCategory = "VIGNETTE",
                vehicleType = "car"
            )
        )
        RestManager.execute(SaveLPNRequest(body), progressListener)
    }

    private fun handleSavedLPN() {
        getSavedVehicles()
    }

    private fun handleCheckBtn(){
        hideSoftKeyboard()
        if(isDataValid()){
            // isDataValid checks only the selected country name, not the code, before the code is
            // force-unwrapped here.
            checkVignette(model.selectedCountryCode!!, model.inputtedRegistration!!)
        } else {
            // A registration error is already shown on the field itself. Only the country error
            // needs a separate message dialog.
            if (countryError.isNotEmpty()) {
                ProgressDialogFragment.showLoadingProgress(
                    fragmentManager, null,
                    countryError,
                    ProgressDialogFragment.ProgressDialogType.UserMessage
                );
            }
        }
    }

    private fun handleBuyVignette(){
        // Opens the first buy-vignette step with an empty list, a new Vignette and the
        // registration currently in the model.
        switchContentListener.switchContent(ChooseTypeAndVehicleVignetteStep1(ArrayList(), Vignette(), model.inputtedRegistration), true, ChooseTypeAndVehicleVignetteStep1::class.java.name)
    }

    private fun isDataValid(): Boolean {
        var isValid = true
        countryError = ""
        if (model.selectedCountry.isNullOrEmpty()) {
            countryError = requireContext().getString(R.string.please_select_country)
            isValid = false
        }
        // isRegistrationValid is called before the && so it always runs and sets the field error,
        // even when the country check has already failed.
        isValid = isRegistrationValid() && isValid
        return isValid
    }

    private fun isRegistrationValid(): Boolean {
        var isRegistrationValid = true

        // Each failing check overwrites the field error. When several fail, the last one wins:
        // length, then spaces, then empty.
        if (requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).editText.text.isEmpty()) {
            requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).editText.error = requireContext().getString(R.string.please_enter_registration_number)
            isRegistrationValid = false
        }
        if (requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).editText.text.contains(" ")) {
            requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).editText.error = requireContext().getString(R.string.lost_password_forbidden_space)
            isRegistrationValid = false
        }
        // This repeats the LengthFilter limit of 10 set in bindView, for text that reached the
        // field some other way.
        if (requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).editText.text.length > 10) {
            requireView().findViewById<FloatLabelEditTextNew>(R.id.registrationNumber).editText.error = requireContext().getString(
                R.string.field_lenght_error_msg,
                10
            )
            isRegistrationValid = false
        }

        return isRegistrationValid
    }

    private fun getVignettesCountries() {
        val progressListener = GetCountriesListener(activity)
        progressListener.showProgressDialog()
        RestManager.execute(GetCountries(), progressListener)
    }

    private fun checkVignette(countryCode: String, lpn: String) {
        val progressListener = CheckVignettesListener(activity)
        progressListener.showProgressDialog()
        RestManager.execute(CheckVignetteRequest(countryCode, lpn), progressListener)
    }

    private fun getSavedVehicles() {
        val progressListener = GetSavedVehiclesListener(activity)
        progressListener.showProgressDialog()
        // Requests only vehicles saved with category "VIGNETTE", matching the value used in
        // makeSaveLpnReq.
        RestManager.execute(GetSavedVehicles("VIGNETTE"), progressListener)
    }

    private inner class SaveVehicleListener(activity: FragmentActivity?) : BaseRequestListener<SaveLPNRequest.SaveLpnResponse>(
        activity, null) {
        override fun onRequestSuccess(result: SaveLPNRequest.SaveLpnResponse) {
            super.onRequestSuccess(result)
            hideSoftKeyboard()

            // The save response is turned into a MessageStatus carrying its reference number and
            // the client-side OTP rule. docAuthService uses it to authorize the document, and the
            // result arrives in onAuthorizationSuccess or onAuthorizationFail.
            val messageStatus = MessageStatusImpl()
            messageStatus.refNo = result.refNo
            messageStatus.userAuthRule = Enums.UserAuthRule.ClientSideOtp

            docAuthService?.authorizeDocument(messageStatus)
        }
    }

    private inner class GetSavedVehiclesListener(activity: FragmentActivity?) :
        BaseRequestListener<GetSavedVehicles.GetSavedVehiclesServ>(activity, null) {
        override fun onRequestSuccess(result: GetSavedVehicles.GetSavedVehiclesServ) {
            super.onRequestSuccess(result)
            // Both a missing list object and an empty list end up in the toast branch.
            model.lpnList = result.typMyVehicleListObj?.myVehicleList
            if (model.lpnList == null || model.lpnList!!.isEmpty()) {
                Toast.makeText(requireContext(),
                    "There are no saved LPNs on this account.",
                    Toast.LENGTH_SHORT).show()
            } else {
                // The fragment gets the same model instance, so whatever it changes in model is
                // visible to this fragment too.
                val frag = SavedVignettesFragment(model)
                getSwitchContentListener().switchContent(frag, true,
                    frag.javaClass.name)
            }
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            dismissLoader()
        }
    }

    private fun setUpToolBar() {
        // The toolbar is changed only when hosted by MainActivityNewDesign. It hides the app bar
        // and bottom navigation, shows the close button and sets the title in the taller title
        // view.
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<ConstraintLayout>(R.id.layAppBar).visibility =
                View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.toolBarNoSpace).visibility =
                View.VISIBLE
            requireActivity().findViewById<BottomNavigationView>(R.id.navigation).visibility =
                View.GONE
            requireActivity().findViewById<ImageView>(R.id.btnClose).visibility = View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.btnClose)
                .setOnClickListener {
                    // Closing is routed through the activity's back handling, so it behaves like
                    // pressing back.
                    requireActivity().onBackPressed()
                }
            requireActivity().findViewById<TextView>(R.id.txtTitle).visibility =
                View.GONE
            requireActivity().findViewById<TextView>(R.id.txtTitleWithoutMaxHeight).visibility =
                View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.txtTitleWithoutMaxHeight).setText(
                getString(
                    R.string.check_vignette_validity))
        }
    }
}
