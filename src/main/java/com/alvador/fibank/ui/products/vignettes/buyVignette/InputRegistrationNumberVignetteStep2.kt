/*
 * Runs the second step of a vignette purchase wizard, where the user enters a registration number,
 * picks a country and picks a start date. Creating the view only inflates it and requests the
 * country list. The form is bound only after that request succeeds, from GetCountriesListener, so
 * the fetched country fields are always filled before bindView reads them. The listeners write the
 * user's input into the shared vignette as it changes. Confirm validates the vignette, checks the
 * shared vignettes list for duplicates, appends a new vignette and hands the list to step 3.
 */
package com.alvador.fibank.ui.products.vignettes.buyVignette

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.vignettes.GetCountries
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.products.vignettes.models.CountriesResponseModel
import com.alvador.fibank.ui.products.vignettes.models.Vignette
import com.alvador.fibank.ui.views.NewDesign.AlertWithPreviewNewDesign.AlertWithPreviewNewDesign
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropDownButtonDataModel
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropDownNewDesignWithBorder
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.RecyclerAdapter
import com.alvador.fibank.ui.widget.FloatLabelEditTextNew
import com.alvador.fibank.util.FibUtilities
import com.alvador.fibank.util.InputValidator
import com.alvador.fibank.util.ValidationUtils
import com.google.android.material.bottomnavigation.BottomNavigationView

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * vignette is the object the form edits; vignettes is the list handed on to step 3;
 * vignetteForEdit whose vehicle is an empty string marks a new vignette; a non-null
 * lpnFromCheckValidity replaces the vignette's lpn when the form is bound.
 */
class InputRegistrationNumberVignetteStep2(
    var vignette: Vignette?,
    var vignettes: ArrayList<Vignette>?,
    var vignetteForEdit: Vignette?,
    private val lpnFromCheckValidity: String? = null
) : FibFragment() {

    var data: Boolean = false
    /**
     * Assigned only inside the date picker callback and read right after, so it is never read
     * before it is set.
     */
    private lateinit var fromDate: Date
    /**
     * Captured once, when the fragment is constructed, and used both as the picker's initial date
     * and as its minimum date.
     */
    private val now = Calendar.getInstance()
    /**
     * Keeps the warning from onTouch to a single showing per fragment instance, however many
     * touches follow.
     */
    private var isWarningDialogShown = false
    private var countriesResponse: Array<CountriesResponseModel>? = null
    /**
     * Stays null when the response is empty, because the list is created only when the first
     * element arrives.
     */
    private var countries: MutableList<KeyValuePairImpl>? = null
    private var countriesArray: Array<KeyValuePairImpl>? = null
    private var countriesDropDownModel: DropDownButtonDataModel? = null
    /**
     * Kept as a field so the confirm handler can read the label that is currently selected.
     */
    var country: DropDownNewDesignWithBorder? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Listeners are not attached here; bindView runs only when the countries request succeeds.
        val view = inflater.inflate(R.layout.vignettes_step2, container, false)
        // A new request is sent each time the view is created, for example when returning from the
        // back stack.
        getVignettesCountries()
        return view
    }

    fun bindView(view: View) {
        // The wizard shows this step as 50 percent complete.
        val progressBar = view.findViewById<ProgressBar>(R.id.progessBarVignettes)
        progressBar.progressDrawable =
            activity?.let { ContextCompat.getDrawable(it, R.drawable.progress_bar_gradient_50) }
        view.findViewById<TextView>(R.id.progressTextVignettes).text =
            String.format(getString(R.string.completion), 50)

        val registrationNumberEditText =
            view.findViewById<FloatLabelEditTextNew>(R.id.registration_number)

        // A number from the validity check overrides any lpn already on the vignette.
        if (lpnFromCheckValidity != null)
            vignette?.lpn = lpnFromCheckValidity

        registrationNumberEditText.setText(vignette?.lpn)

        country = view.findViewById(R.id.drop_down_country)

        // Shows the placeholder hint only when there is no prefilled number.
        if (registrationNumberEditText.text.isNullOrEmpty()) {
            registrationNumberEditText.mHint.visibility = View.VISIBLE
            registrationNumberEditText.mHint.text = "XX1234XX"
        }

        // The same handler sits on the wrapper, the inner edit text and the hint, so a touch on
        // any of them triggers the warning; returning false lets the touch go on to focus and
        // cursor handling.
        registrationNumberEditText.setOnTouchListener { _, _ ->
            onTouch()
            false
        }

        registrationNumberEditText.mEditTextView.setOnTouchListener { _, _ ->
            onTouch()
            false
        }

        registrationNumberEditText.mHint.setOnTouchListener { _, _ ->
            onTouch()
            false
        }

        // The Cyrillic validator is added before the normalizing watcher, so the error it computes
        // is available to that watcher's onTextChanged.
        registrationNumberEditText.addTextChangedListener(CyrillicValidator(registrationNumberEditText))
        registrationNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Removes spaces and upper-cases the text, so "ab 12 c" becomes "AB12C"; trim also
                // drops other leading or trailing whitespace.
                val text =
                    s.toString().trim().replace(" ", "").uppercase(Locale.getDefault())

                // Rewrites the field only when normalization changed something, because setText
                // fires this watcher again; on that second pass the text is already normalized,
                // which ends the loop.
                if (s.toString() != text) {
                    requireView().findViewById<FloatLabelEditTextNew>(R.id.registration_number)
                        .setText(text)
                    // setText resets the cursor, so it is moved back to the end of the text.
                    requireView().findViewById<FloatLabelEditTextNew>(R.id.registration_number).editText.setSelection(
                        requireView().findViewById<FloatLabelEditTextNew>(R.id.registration_number).editText.length()
                    )
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                registrationNumberEditText.mHint.visibility = View.GONE
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the registrationNumberError that the Cyrillic validator computed for this
                // change, or clears the error when it is null.
                registrationNumberEditText.editText.error = vignette?.registrationNumberError

                if (s.isNullOrEmpty()) {
                    registrationNumberEditText.mHint.visibility = View.VISIBLE
                }
            }
        })

        // Goes back to the previous screen without validating or saving the current input.
        view.findViewById<Button>(R.id.more_vignettes).setOnClickListener {
            fragmentManager?.popBackStack()
            hideSoftKeyboard()
        }

        view.findViewById<Button>(R.id.confirm_button).setOnClickListener {
            hideSoftKeyboard()

            // Set country name from selected type
            vignette?.country = country!!.findViewById<TextView>(R.id.selected_tv).text as String

            // REMOVE ALL SPACE IF USER TYPE '  X Y Z   '
            vignette?.lpn = registrationNumberEditText.text.toString().replace(" ", "")
            vignette?.lpn = registrationNumberEditText.text.toString().trim()

            // The !! throws if the vignette is null. When validation passes, the three error
            // fields are recomputed and a fresh uuid is assigned before the duplicate check.
            if (vignette?.validateSecondStepForm(requireContext())!!) {
                vignette!!.let {
                    it.countryError = vignette!!.validateCountry(requireContext())
                    it.registrationNumberError =
                        vignette!!.validateRegistrationNumber(requireContext())
                    it.dateError = vignette!!.validateDate(requireContext())
                    it.uuid = FibUtilities.getRandomString()
                }

                // NEW GENERATED VIGNETTE
                if (vignetteForEdit?.vehicle == "") {
                    // CHECK VIGNETTE LIST FOR EXISTING VIGNETTES WITH THE SAME DATA
                    if (vignettes?.size!! > 0) {
                        // Duplicates are found with Vignette's own equality, compared against
                        // every vignette already in the list.
                        for (existVignette in vignettes!!)
                            if (vignette!! == existVignette) {
                                // On a duplicate, the message's callback still moves on to step 3,
                                // and the return keeps the vignette out of the list.
                                ProgressDialogFragment.showLoadingProgress(
                                    fragmentManager,
                                    null,
                                    getString(R.string.identical_vignettes),
                                    ProgressDialogFragment.ProgressDialogType.UserMessage,
                                    { goToVignetteStep3() },
                                    false,
                                    true
                                )
                                return@setOnClickListener
                            }
                    }

                    // Reached only when no equal vignette was found, so the new vignette is
                    // appended once.
                    vignettes?.add(vignette!!)
                } else {
                    //EDIT VIGNETTE IN VIGNETTE LIST
                    if (vignettes?.size!! > 0) {
                        // When editing, an equal vignette at the same position counts as the entry
                        // being edited; only an equal one at a different position blocks the
                        // change.
                        for (existVignette in vignettes!!)
                        // CHECK VIGNETTE LIST FOR EXISTING VIGNETTES WITH THE SAME DATA
                            if (vignette!! == existVignette) {
                                // AND
                                // CHECK IF VIGNETTE LIST CONTAINS VIGNETTES WITH THE SAME DATA BUT ON DIFFERENT POSITIONS
                                if (vignette!!.position != existVignette.position) {
                                    // The empty callback keeps the user on this step to change the
                                    // data.
                                    ProgressDialogFragment.showLoadingProgress(
                                        fragmentManager,
                                        null,
                                        getString(R.string.identical_vignettes),
                                        ProgressDialogFragment.ProgressDialogType.UserMessage,
                                        { },
                                        false,
                                        true
                                    )
                                    return@setOnClickListener
                                }
                            }
                    }
                }
                // Reached by a new vignette after it is appended and by an edit with no conflict;
                // the edit path adds nothing to the list.
                goToVignetteStep3()

            } else {
                // Only the first error is reported, in the order country, then registration
                // number, then start date.
                when {
                    !vignette?.countryError.isNullOrEmpty() ->
                        ProgressDialogFragment.showLoadingProgress(
                            fragmentManager,
                            null,
                            getString(R.string.please_select_country),
                            ProgressDialogFragment.ProgressDialogType.UserMessage
                        )

                    !vignette?.registrationNumberError.isNullOrEmpty() ->
                        ProgressDialogFragment.showLoadingProgress(
                            fragmentManager,
                            null,
                            vignette?.registrationNumberError,
                            ProgressDialogFragment.ProgressDialogType.UserMessage
                        )

                    else ->
                        ProgressDialogFragment.showLoadingProgress(
                            fragmentManager,
                            null, getString(R.string.please_select_starting_date),
                            ProgressDialogFragment.ProgressDialogType.UserMessage
                        )
                }
            }
        }

        view.findViewById<ImageView>(R.id.info_icon_reg_number).setOnClickListener {
            hideSoftKeyboard()
            // Full-screen dialog with a transparent background, showing a preview alert that
            // explains the registration number.
            val pictureDialog = context?.let { Dialog(it, android.R.style.Theme_Black_NoTitleBar_Fullscreen) }

            pictureDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            pictureDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            pictureDialog?.setContentView(R.layout.pmt_comm_alert_item_new_design)

            val alert = pictureDialog?.findViewById<View>(R.id.alert_preview) as AlertWithPreviewNewDesign
            alert.setupAlert(null, getString(R.string.registration_number_info))

            val relativeLayoutAlert =
                pictureDialog!!.findViewById<RelativeLayout>(R.id.relative_layout_alert)

            // Tapping anywhere on the layout closes the dialog.
            relativeLayoutAlert.setOnClickListener { _ ->
                pictureDialog.dismiss()
            }

            pictureDialog.show()
        }

        // Filled by the success listener before this method runs.
        val cName = countriesArray

        val types = vignette?.country
        countriesDropDownModel =
            DropDownButtonDataModel(
                "",
                cName,
                types
            )

        // With no country chosen yet, the first fetched country is preselected and its code is
        // stored; the country name is taken later from the dropdown label at confirm. Because
        // countries is null rather than empty when the response is empty, first() is never called
        // on an empty list.
        if (vignette?.country == "") {
            val typesArray = countriesArray
            val typeName = countries?.first()?.value
            countriesDropDownModel =
                DropDownButtonDataModel(
                    "",
                    typesArray,
                    typeName
                )
            vignette?.countryCode = countries?.first()?.key
        } else {
            val typesArray = countriesArray
            val typeName = vignette?.country
            countriesDropDownModel =
                DropDownButtonDataModel(
                    "",
                    typesArray,
                    typeName
                )
        }

        val countryDropDown = view.findViewById<DropDownNewDesignWithBorder>(R.id.drop_down_country)

        val dateDropDown = view.findViewById<DropDownNewDesignWithBorder>(R.id.drop_down_date)
        // Prefills the date label from the vignette, so an edited vignette shows its saved date.
        dateDropDown.findViewById<TextView>(R.id.selected_tv).text =
            vignette?.date

        countriesDropDownModel?.let { countryDropDown.setup(it) }

        countryDropDown.setOnDropdownClickListener {
            hideSoftKeyboard()
            countryDropDown.showDropDown()
        }

        countryDropDown.setOnItemClickListener(object : RecyclerAdapter.ItemClickListener {
            override fun onRecyclerItemClick(
                view: View,
                position: Int,
                code: String,
                typeName: String
            ) {
                hideSoftKeyboard()

                // The vignette is updated only when the clicked code exists in the fetched list.
                val country = countriesArray?.find { it.key.toString() == code }

                country?.let {
                    vignette?.country = typeName
                    vignette?.countryCode = code
                }

                // The dropdown's own selection handling still runs after the vignette is updated.
                countryDropDown.defaultRecyclerItemClick(position)
            }
        })

        dateDropDown.setOnClickListener {
            val datePicker = context?.let {
                DatePickerDialog(
                    it,
                    { _, year, monthOfYear, dayOfMonth ->

                        val currCallendar = FibUtilities.getCurrCallendar()
                        // The picker's month is zero-based, the same as Calendar, so it can be
                        // passed through unchanged.
                        currCallendar.set(year, monthOfYear, dayOfMonth)

                        fromDate = currCallendar.time

                        val date = FibUtilities.dateToShortDate(fromDate)

                        var format = SimpleDateFormat("dd/MM/yyyy")
                        // Calendar.DAY_OF_WEEK uses 1 for Sunday, 6 for Friday and 7 for Saturday.
                        val days = currCallendar.get(Calendar.DAY_OF_WEEK)

                        // For a weekend vignette starting on a Friday other than today, the start
                        // time becomes noon; picking next Friday the 12th gives "12/mm/yyyy
                        // 12:00:00". Digits and colons are not pattern letters, so they are
                        // printed as written.
                        if (date != FibUtilities.dateToShortDate(Calendar.getInstance().time))
                            if (vignette?.validityType!!.lowercase(Locale.getDefault()) == getString(R.string.weekend_vignette) &&
                                days == 6
                            )
                                format = SimpleDateFormat("dd/MM/yyyy 12:00:00")
                        val dtStart: CharSequence = format.format(fromDate)

                        // Weekend vignettes accept only Friday, Saturday or Sunday; other types
                        // accept any day the picker allows.
                        if (vignette?.validityType!!.lowercase(Locale.getDefault()) == getString(R.string.weekend_vignette)) {
                            // Date input field for vignette type 'weekend' has to be Friday, Saturday or Sunday
                            if (days == 7 || days == 1 || days == 6) {
                                vignette?.activationDate = fromDate
                                vignette?.date = date
                                // The stored date ends up as the same formatted string that the
                                // label shows.
                                vignette?.date = dtStart.toString()
                                dateDropDown.findViewById<TextView>(R.id.selected_tv)
                                    .text = dtStart.toString()
                                dateDropDown.findViewById<TextView>(R.id.selected_tv)
                                    .setTextColor(resources.getColor(R.color.gray))
                            } else {
                                // A rejected day leaves the vignette and the label unchanged.
                                ProgressDialogFragment.showLoadingProgress(
                                    fragmentManager,
                                    null,
                                    getString(R.string.invalid_date_vignette),
                                    ProgressDialogFragment.ProgressDialogType.UserMessage,
                                    null
                                )
                            }
                        } else {
                            vignette?.activationDate = fromDate
                            vignette?.date = date
                            vignette?.date = dtStart.toString()
                            dateDropDown.findViewById<TextView>(R.id.selected_tv)
                                .text = dtStart.toString()
                            dateDropDown.findViewById<TextView>(R.id.selected_tv)
                                .setTextColor(resources.getColor(R.color.gray))
                        }
                    }, now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH),
                    now.get(Calendar.DATE)
                )
            }

            // The picker opens only while the fragment is attached to a fragment manager.
            if (fragmentManager != null) {
                // The selectable range runs from the moment the fragment was created to one
                // calendar month from now; from January 31, Calendar moves the limit to the last
                // day of February.
                datePicker?.datePicker?.minDate = now.timeInMillis

                val calendarRightNow2 = Calendar.getInstance()
                calendarRightNow2.add(Calendar.MONTH, 1)

                datePicker?.datePicker?.maxDate = calendarRightNow2.timeInMillis

                datePicker?.show()
            }
        }
    }

    /**
     * The wizard toolbar is reapplied on every resume, including when returning from later steps.
     */
    override fun onResume() {
        super.onResume()

        setUpToolbar()
    }

    override fun getTitle(): String {
        return getString(R.string.e_vignette)
    }

    //region TOUCH
    private fun onTouch() {
        // The first touch on the number field shows the warning, and later touches do nothing.
        if (!isWarningDialogShown) {
            val msg = getString(R.string.vignette_warning)
            showInfoButtonDialog(msg)
            isWarningDialogShown = true
        }
    }
    //endregion

    //region NETWORK
    private fun getVignettesCountries() {
        val spiceRequestCountries = GetCountries()

        val listener = GetCountriesListener(activity)
        // The progress dialog is shown before the request is sent.
        listener.showProgressDialog()
        RestManager.execute(spiceRequestCountries, listener)
    }
    //endregion

    //region INNER

    private inner class GetCountriesListener internal constructor(activity: FragmentActivity?) :
        BaseRequestListener<Array<CountriesResponseModel>>(activity, null) {

        /**
         * Turns each response entry into a key-value pair of country code and country name.
         */
        override fun onRequestSuccess(countriesResponse: Array<CountriesResponseModel>) {
            super.onRequestSuccess(countriesResponse)

            this@InputRegistrationNumberVignetteStep2.countriesResponse = countriesResponse

            // Starts from null so that a repeated response does not add to the countries of an
            // earlier one.
            countries = null
            countriesResponse.forEach {
                if (countries == null) countries = ArrayList()
                countries?.add(KeyValuePairImpl(it.countryCode, it.countryName))
            }

            countriesArray = countries?.toTypedArray()

            // If the view has already been destroyed, binding is skipped.
            view?.let { bindView(it) }
        }

        /**
         * On failure only the loader is dismissed; bindView never runs, so the buttons and
         * dropdowns get no listeners.
         */
        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)

            dismissLoader()
        }
    }

    /**
     * Class which filters input strings for Cyrillic symbols.
     */
    private inner class CyrillicValidator(editText: FloatLabelEditTextNew) :
        InputValidator(editText) {

        val editText = editText

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)

            vignette?.let {
                // Reads the field itself rather than s and capitalizes only the first letter, so
                // "ab12" is stored as "Ab12"; the normalizing watcher upper-cases the text shown
                // in the field.
                var fixedString: String = requireView().findViewById<FloatLabelEditTextNew>(R.id.registration_number).text.toString()
                if (fixedString.isNotEmpty())
                    fixedString = fixedString.replaceFirstChar {
                        if (it.isLowerCase())
                            it.titlecase(Locale.getDefault())
                        else
                            it.toString()
                    }
                it.lpn = fixedString.trim()
            }
            // Revalidated on every change, so the error that the next watcher shows matches the
            // current lpn.
            vignette?.registrationNumberError = vignette?.let { it1 -> vignette?.validateRegistrationNumber(requireContext() ) }
        }

        /**
         * Checks whether current input is valid.
         *
         * @param text : current input
         * @return `null`, if the input is valid, otherwise a message representing an error in input format
         */
        override fun validateInput(text: String?): String? {
            // Checks only the last character typed; for "AB1Ж" only "Ж" is tested. The !! throws
            // on null input.
            if (text!!.length > 0) {
                val currentInput =
                    text.substring(text.length - 1, text.length)

                if (ValidationUtils.isCyrillicAndSmallLetters(currentInput)) {
                    return getString(R.string.pmt_foreign_ccy_cyrillic)
                }
            }

            return null
        }
    }

    private fun goToVignetteStep3() {
        val bundle = Bundle()

        // The vignette list goes to step 3 through the constructor; the bundle is empty.
        val iLPNReg = ListVignettesStep3(vignettes).apply {
            arguments = bundle
        }

        switchContentListener.switchContent(
            iLPNReg,
            true,
            ListVignettesStep3::class.java.name
        )
    }
    //endregion

    //region OTHER

    /**
     * Display info dialog
     *
     * @param msg : Message to display int Dialog
     */
    private fun showInfoButtonDialog(msg: String) {
        // The dialog cannot be cancelled, so it closes only through the OK button, whose handler
        // does nothing else.
        val builder = AlertDialog.Builder(context)
        builder.setMessage(msg)
            .setCancelable(false)
            .setPositiveButton("OK") { dialog, id -> }
        val alert = builder.create()
        alert.show()
    }

    private fun setUpToolbar() {
        // Toolbar changes apply only inside MainActivityNewDesign; other hosts keep their toolbar
        // as it is.
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<ConstraintLayout>(R.id.main_activity_toolbar).visibility =
                View.GONE

            requireActivity().findViewById<ConstraintLayout>(R.id.wizard_activity_toolbar).visibility =
                View.VISIBLE

            requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation).visibility =
                View.GONE

            requireActivity().findViewById<ImageView>(R.id.wizard_toolbar_back_button).visibility =
                View.VISIBLE

            requireActivity().findViewById<ImageView>(R.id.wizard_toolbar_back_button)
                .setOnClickListener {
                    // The wizard back arrow behaves like the system back action.
                    requireActivity().onBackPressed()
                }

            requireActivity().findViewById<TextView>(R.id.wizard_toolbar_back_history).visibility =
                View.GONE

            requireActivity().findViewById<TextView>(R.id.wizard_toolbar_title).visibility =
                View.VISIBLE

            requireActivity().findViewById<TextView>(R.id.wizard_toolbar_title).text =
                getString(R.string.e_vignette)
        }
    }
    //endregion
}
