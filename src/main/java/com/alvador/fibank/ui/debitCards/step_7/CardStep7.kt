/*
 * Runs one step of the debit card application as a fragment that fills the decDopk142 declaration
 * on the shared debitData applicant. When the view is created, a customer-data request starts and,
 * when it succeeds, pre-fills the address fields. The same setup wires the citizenship dropdowns,
 * date pickers and check boxes; their listeners write some values straight into decDopk142.
 * collectData copies the text fields into decDopk142, and validateStep checks the stored values
 * rather than the views. onNextStep wraps debitData in a DebitCardPreview and opens DebitPreview.
 */
package com.alvador.fibank.ui.debitCards.step_7

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.debitcards.CustomerDataDopk
import com.alvador.fibank.data.debitcards.DebitCardPreview
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.GetCustomerDataDopk
import com.alvador.fibank.ui.debitCards.common.StepHelpers.BaseDebitCardStep
import com.alvador.fibank.ui.debitCards.preview.DebitPreview
import com.alvador.fibank.ui.fingerprint.utils.FingerprintBranchUtils
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropDownButtonDataModel
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropdownNewDesign
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.RecyclerAdapter
import com.alvador.fibank.ui.widget.DropDownBtn
import com.alvador.fibank.ui.widget.FloatLabelEditText
import com.alvador.fibank.util.FibUtilities

import java.util.Calendar
import java.util.Date

/**
 * Registers itself as the click listener for the buttons, date fields and dual-citizenship check
 * box, so all of those clicks arrive in onClick.
 */
class CardStep7 : BaseDebitCardStep() {


    /**
     * Captured once when the fragment is constructed, so both date pickers open on that day and
     * the birth-date limit stays at that moment even if the fragment stays alive for a long time.
     */
    private val now = Calendar.getInstance()
    /**
     * Assigned only inside the birth-date picker callback and read only there, so it is never read
     * before it is set.
     */
    private lateinit var birthDate: Date
    private lateinit var executionDate: Date
    /**
     * Replaced in bindViews with the list from debReqInfo; the item listeners search it by key to
     * accept a selection.
     */
    private lateinit var nationalities: List<KeyValuePairImpl>
    /**
     * Array form of nationalities, which is the form DropDownButtonDataModel takes.
     */
    private var nationalitiesArray: Array<KeyValuePairImpl>? = null
    /**
     * Dropdown title text, set only in bindViews; a later selection changes the shown title but
     * not this field.
     */
    private var nationality: String? = null
    private var otherNationality: String? = null
    /**
     * Rebuilt on every tap of its dropdown, so it never holds an older list.
     */
    private var nationalityDropDownModel: DropDownButtonDataModel? = null
    private var nationality2DropDownModel: DropDownButtonDataModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment host attaches the returned view itself.
        val view = inflater.inflate(R.layout.debit_cards_step_7, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the request before the views are wired; its response can arrive at any later time
        // and fills in the address fields.
        getContract()
        // Placeholder value; bindViews overwrites it straight away with the list from debReqInfo.
        nationalities = mutableListOf()
        bindViews(view)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the progress bar is set again each time the step comes back
        // into view.
        setProgress()
    }

    override fun bindViews(v: View) {
        super.bindViews(v)

        // requireNotNull throws IllegalArgumentException if debReqInfo is absent, so this step
        // needs it to be set before the view is created.
        nationalities = requireNotNull(debReqInfo).getNationalities()
        nationalitiesArray = nationalities.toTypedArray()
        nationality = getString(R.string.citizenship)
        otherNationality = getString(R.string.citizenship)

        // A stored citizenship of, say, "X" gives the title "<citizenship label> X"; with nothing
        // stored, the title is just the label.
        val decDopk142 = requireNotNull(requireNotNull(debitData).debitCardApplicant).decDopk142
        if (decDopk142?.citizenship != null) {
            nationality =
                getString(R.string.citizenship) + " " + decDopk142?.citizenship
        }
        if (decDopk142?.otherCitizenship != null) {
            otherNationality =
                getString(R.string.citizenship) + " " + decDopk142?.otherCitizenship
        }


        // Inside run, this is the root View, so the listeners must be passed as this@CardStep7 to
        // reach the fragment.
        requireView().run {
            findViewById<DropdownNewDesign>(R.id.dopk_declaration_citizenship).findViewById<TextView>(
                R.id.title
            ).text = nationality
            findViewById<DropdownNewDesign>(R.id.dopk_declaration_citizenship2).findViewById<TextView>(
                R.id.title
            ).text = otherNationality

            // back_button is not matched in onClick here, so its handling falls to super.onClick.
            findViewById<Button>(R.id.back_button).setOnClickListener(this@CardStep7)
            findViewById<Button>(R.id.dopk_declaration_jurisdiction_info_btn).setOnClickListener(this@CardStep7)
            findViewById<Button>(R.id.dopk_declaration_jurisdiction2_info_btn).setOnClickListener(this@CardStep7)
            findViewById<DropDownBtn>(R.id.dopk_declaration_date_birth).setOnClickListener(this@CardStep7)
            findViewById<DropDownBtn>(R.id.dopk_declaration_execution_date).setOnClickListener(this@CardStep7)

            findViewById<CheckBox>(R.id.dopk_declaration_citizenship_cb).setOnClickListener(this@CardStep7)
            // LinkMovementMethod makes links inside these texts respond to taps.
            findViewById<TextView>(R.id.declarations).movementMethod = LinkMovementMethod.getInstance()
            findViewById<CheckBox>(R.id.disclaimer_cb).movementMethod = LinkMovementMethod.getInstance()

            // The confirm button stays enabled only while the disclaimer is checked; its state
            // before the first change comes from the layout.
            findViewById<CheckBox>(R.id.disclaimer_cb).setOnCheckedChangeListener { compoundButton, _ ->
                findViewById<Button>(R.id.confirm_button).isEnabled = compoundButton.isChecked
            }


            // setup runs on every tap before showDropDown, so the list is built from the current
            // nationalitiesArray.
            findViewById<DropdownNewDesign>(R.id.dopk_declaration_citizenship).setOnDropdownClickListener {
                nationalityDropDownModel = DropDownButtonDataModel(
                    nationality,
                    nationalitiesArray,
                    ""
                )
                findViewById<DropdownNewDesign>(R.id.dopk_declaration_citizenship).setup(
                    nationalityDropDownModel!!
                )
                findViewById<DropdownNewDesign>(R.id.dopk_declaration_citizenship).showDropDown()
            }
            // Same flow as the first dropdown, but seeded with otherNationality; this dropdown is
            // only visible while the dual-citizenship box is checked.
            findViewById<DropdownNewDesign>(R.id.dopk_declaration_citizenship2).setOnDropdownClickListener {
                nationality2DropDownModel = DropDownButtonDataModel(
                    otherNationality,
                    nationalitiesArray,
                    ""
                )
                findViewById<DropdownNewDesign>(R.id.dopk_declaration_citizenship2).setup(
                    nationality2DropDownModel!!
                )
                findViewById<DropdownNewDesign>(R.id.dopk_declaration_citizenship2).showDropDown()
            }


            findViewById<DropdownNewDesign>(R.id.dopk_declaration_citizenship).setOnItemClickListener(object :
                RecyclerAdapter.ItemClickListener {


                override fun onRecyclerItemClick(
                    itemView: View,
                    position: Int,
                    key: String,
                    value: String
                ) {
                    // Keys are compared as strings. A key not found in nationalities leaves the
                    // stored citizenship and title unchanged.
                    val item: KeyValuePairImpl? = nationalities.find { it.key.toString() == key }
                    item?.let {
                        // Writes straight into decDopk142, so validateStep sees the choice even
                        // before collectData runs.
                        requireNotNull(requireNotNull(debitData).debitCardApplicant).decDopk142?.citizenship = value

                        findViewById<DropdownNewDesign>(R.id.dopk_declaration_citizenship).findViewById<TextView>(
                            R.id.title
                        ).text = getString(R.string.citizenship) + " " + value
                        // Hidden because the title now shows the chosen value.
                        findViewById<DropdownNewDesign>(R.id.dopk_declaration_citizenship).findViewById<TextView>(
                            R.id.selected_tv
                        ).visibility = View.GONE
                    }
                    // Runs whether or not the key matched, so the dropdown's own selection
                    // handling always happens.
                    findViewById<DropdownNewDesign>(R.id.dopk_declaration_citizenship).defaultRecyclerItemClick(
                        position
                    )
                }
            })


            findViewById<DropdownNewDesign>(R.id.dopk_declaration_citizenship2).setOnItemClickListener(object :
                RecyclerAdapter.ItemClickListener {


                override fun onRecyclerItemClick(
                    itemView: View,
                    position: Int,
                    key: String,
                    value: String
                ) {
                    // Mirrors the first listener but stores into otherCitizenship.
                    val item: KeyValuePairImpl? = nationalities.find { it.key.toString() == key }
                    item?.let {
                        requireNotNull(requireNotNull(debitData).debitCardApplicant).decDopk142?.otherCitizenship = value
                        findViewById<DropdownNewDesign>(R.id.dopk_declaration_citizenship2).findViewById<TextView>(
                            R.id.title
                        ).text = getString(R.string.citizenship) + " " + value
                        findViewById<DropdownNewDesign>(R.id.dopk_declaration_citizenship2).findViewById<TextView>(
                            R.id.selected_tv
                        ).visibility = View.GONE
                    }

                    findViewById<DropdownNewDesign>(R.id.dopk_declaration_citizenship2).defaultRecyclerItemClick(
                        position
                    )
                }
            })
        }


    }

    /**
     * super.onClick runs first. After that, the clicked view's id is compared against each known
     * view in turn, and only the first match acts.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == requireView().findViewById<Button>(R.id.dopk_declaration_jurisdiction_info_btn)?.id) {
            showInfoDialog(getString(R.string.dopk_declaration_jurisdiction_info))
        } else if (v.id == requireView().findViewById<Button>(R.id.dopk_declaration_jurisdiction2_info_btn)?.id) {
            // Both jurisdiction info buttons show the same text.
            showInfoDialog(getString(R.string.dopk_declaration_jurisdiction_info))
        } else if (v.id == requireView().findViewById<DropDownBtn>(R.id.dopk_declaration_date_birth)?.id) {

            // No dialog is built when the fragment has no context. The picker opens on the date
            // captured in now.
            val dialog: DatePickerDialog? = context?.let {
                DatePickerDialog(
                        it,
                        { _: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                        val cal = FibUtilities.getCurrCallendar()
                        // Only year, month and day are set. monthOfYear is zero-based, as
                        // DatePicker delivers it, and the time fields keep whatever the calendar
                        // from getCurrCallendar holds.
                        cal.set(year, monthOfYear, dayOfMonth)
                        birthDate = cal.time
                        requireNotNull(requireNotNull(debitData).debitCardApplicant).decDopk142?.dateOfBirth = birthDate
                        // The field then reads as the birth-date hint followed by the short date,
                        // for example "<hint> <short date>".
                        requireView().findViewById<DropDownBtn>(R.id.dopk_declaration_date_birth).text = getString(R.string.hint_birth_date_debit)+" "+FibUtilities.dateToShortDate(birthDate)
                    },
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
                )
            }

            // Shown only while the fragment has a fragment manager. maxDate equal to now stops a
            // birth date later than the moment now captured.
            fragmentManager?.let {
                dialog?.datePicker?.maxDate = now.timeInMillis
                dialog?.show()
            }
        } else if (v.id == requireView().findViewById<DropDownBtn>(R.id.dopk_declaration_execution_date)?.id) {

            val dialog: DatePickerDialog? = context?.let {
                DatePickerDialog(
                    it,
                    { _: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                        val cal = FibUtilities.getCurrCallendar()
                        cal.set(year, monthOfYear, dayOfMonth)
                        executionDate = cal.time
                        requireNotNull(requireNotNull(debitData).debitCardApplicant).decDopk142?.dateOfExecution = executionDate
                        requireView().findViewById<DropDownBtn>(R.id.dopk_declaration_execution_date).text = getString(R.string.hint_execution_date)+" "+FibUtilities.dateToShortDate(executionDate)
                    },
                    now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH),
                    now.get(Calendar.DAY_OF_MONTH)
                )
            }

            // Unlike the birth date, no maxDate is set, so any execution date can be chosen.
            if (fragmentManager != null && dialog != null) {
                dialog.show()
            }
        } else if (v.id == requireView().findViewById<CheckBox>(R.id.dopk_declaration_citizenship_cb)?.id) {
            // The click listener runs after the box toggles, so isChecked already holds the new
            // state.
            if (requireView().findViewById<CheckBox>(R.id.dopk_declaration_citizenship_cb).isChecked) {
                requireView().findViewById<DropdownNewDesign>(R.id.dopk_declaration_citizenship2)
                    .visibility = View.VISIBLE
                requireNotNull(requireNotNull(debitData).debitCardApplicant).doubleNationalityCheck = "Y"
            } else {
                requireView().findViewById<DropdownNewDesign>(R.id.dopk_declaration_citizenship2)
                    .visibility = View.GONE
                // Unchecking also clears doubleNationalityName and doubleNationality;
                // otherCitizenship is cleared separately, in collectData.
                requireNotNull(requireNotNull(debitData).debitCardApplicant).doubleNationalityCheck = "N"
                requireNotNull(requireNotNull(debitData).debitCardApplicant).doubleNationalityName = null
                requireNotNull(requireNotNull(debitData).debitCardApplicant).doubleNationality = null
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Empties the bundle after super has written to it, so nothing from this step is kept in
        // the saved instance state.
        outState.clear()
    }

    override fun onNextStep() {
        // With debitData null, preview is null and the !! below throws a NullPointerException.
        val preview = debitData?.let { DebitCardPreview(it) }

        openDebitSummary(preview!!)
    }

    private fun openDebitSummary(response: DebitCardPreview) {
        // Both flags are set unconditionally on every move to the summary, overwriting any earlier
        // value.
        requireNotNull(requireNotNull(debitData).debitCardApplicant).peps = "N"
        requireNotNull(requireNotNull(debitData).agree).agree = "Y"
        val bundle = Bundle()
        // Carries the preview, the full debitData, a true preview flag and the request info under
        // fixed keys.
        bundle.putParcelable("debit_card_data_key", response)
        bundle.putParcelable("debit_card_debit_data_key", debitData)
        bundle.putBoolean("debit_card_preview_key", true)
        bundle.putParcelable("deb_card_req_info_key", debReqInfo)
        val previewFragment = DebitPreview()
        previewFragment.arguments = bundle
        switchContentListener.switchContent(previewFragment, true, javaClass.name)
    }

    /**
     * Checks the stored decDopk142 values, not the views, in a fixed order and returns the message
     * for the first empty one. For example, a filled first name with an empty fathersName returns
     * the names message, and the later fields are not checked. Returns null when every check
     * passes.
     */
    override fun validateStep(): String? {
        var val_err: String? = null
        // Hides the soft keyboard before any error message is shown.
        hideSoftKeyboard()

        val decDopk142 = requireNotNull(requireNotNull(debitData).debitCardApplicant).decDopk142
        // firstName, fathersName and lastName all share one names message.
        if (isFieldEmpty(decDopk142?.firstName)) {
            val_err = getString(R.string.dopk_declaration_error_msg_names)
        } else if (isFieldEmpty(decDopk142?.fathersName)) {
            val_err = getString(R.string.dopk_declaration_error_msg_names)
        } else if (isFieldEmpty(decDopk142?.lastName)) {
            val_err = getString(R.string.dopk_declaration_error_msg_names)
        } else if (isFieldEmpty(decDopk142?.country)) {
            val_err = getString(R.string.dopk_declaration_error_msg_country)
        } else if (isFieldEmpty(decDopk142?.city)) {
            val_err = getString(R.string.dopk_declaration_error_msg_city)
        } else if (isFieldEmpty(decDopk142?.postalCode)) {
            val_err = getString(R.string.dopk_declaration_error_msg_postalCode)
        } else if (isFieldEmpty(decDopk142?.district)) {
            val_err = getString(R.string.dopk_declaration_error_msg_district)
        } else if (isFieldEmpty(decDopk142?.placeOfBirthCountry)) {
            val_err = getString(R.string.dopk_declaration_error_msg_place_birth_country)
        } else if (isFieldEmpty(decDopk142?.placeOfBirthCity)) {
            val_err = getString(R.string.dopk_declaration_error_msg_place_birth_city)
        } else if (isFieldEmpty(decDopk142?.citizenship)) {
            val_err = getString(R.string.dopk_declaration_error_msg_citizenship)
        } else if (isFieldEmpty(decDopk142?.jurisdiction)) {
            val_err = getString(R.string.dopk_declaration_error_msg_jurisdiction)
        } else if (isFieldEmpty(decDopk142?.taxIdentJurisdiction)) {
            val_err = getString(R.string.dopk_declaration_error_msg_tax_ident)
        }

        return val_err
    }

    /**
     * Copies each view's current text into decDopk142. Every assignment uses ?., so nothing is
     * written when decDopk142 is null.
     */
    override fun collectData() {
        super.collectData()

        requireNotNull(requireNotNull(debitData).debitCardApplicant).getInstance()
        // surname goes into fathersName and familyname into lastName.
        requireNotNull(requireNotNull(debitData).debitCardApplicant).decDopk142?.firstName = requireView().findViewById<FloatLabelEditText>(R.id.first_name).text
        requireNotNull(requireNotNull(debitData).debitCardApplicant).decDopk142?.fathersName = requireView().findViewById<FloatLabelEditText>(R.id.surname).text
        requireNotNull(requireNotNull(debitData).debitCardApplicant).decDopk142?.lastName = requireView().findViewById<FloatLabelEditText>(R.id.familyname).text
        requireNotNull(requireNotNull(debitData).debitCardApplicant).decDopk142?.country = requireView().findViewById<FloatLabelEditText>(R.id.dopk_declaration_country).text
        requireNotNull(requireNotNull(debitData).debitCardApplicant).decDopk142?.city = requireView().findViewById<FloatLabelEditText>(R.id.dopk_declaration_city).text
        requireNotNull(requireNotNull(debitData).debitCardApplicant).decDopk142?.postalCode = requireView().findViewById<FloatLabelEditText>(R.id.dopk_declaration_code).text
        requireNotNull(requireNotNull(debitData).debitCardApplicant).decDopk142?.district = requireView().findViewById<FloatLabelEditText>(R.id.dopk_declaration_address).text
        requireNotNull(requireNotNull(debitData).debitCardApplicant).decDopk142?.placeOfBirthCountry = requireView().findViewById<FloatLabelEditText>(R.id.dopk_declaration_birth_country).text
        requireNotNull(requireNotNull(debitData).debitCardApplicant).decDopk142?.placeOfBirthCity = requireView().findViewById<FloatLabelEditText>(R.id.dopk_declaration_birth_city).text
        // The cast requires selected_tv to hold a plain String. Any other CharSequence throws
        // ClassCastException. An empty selection keeps the citizenship already stored.
        requireNotNull(requireNotNull(debitData).debitCardApplicant).decDopk142?.let { dec -> dec.citizenship = (requireView().findViewById<DropdownNewDesign>(R.id.dopk_declaration_citizenship).findViewById<TextView>(R.id.selected_tv).text as String).ifEmpty { dec.citizenship } }
        // Cleared when the dual-citizenship box is unchecked.
        requireNotNull(requireNotNull(debitData).debitCardApplicant).decDopk142?.otherCitizenship = if (requireView().findViewById<CheckBox>(R.id.dopk_declaration_citizenship_cb).isChecked) requireView().findViewById<DropdownNewDesign>(R.id.dopk_declaration_citizenship2).findViewById<TextView>(R.id.selected_tv).text as String else null
        // The remaining fields are copied as they are, including empty text; only validateStep
        // rejects empty jurisdiction and taxIdentJurisdiction values.
        requireNotNull(requireNotNull(debitData).debitCardApplicant).decDopk142?.jurisdiction = requireView().findViewById<FloatLabelEditText>(R.id.dopk_declaration_jurisdiction).text
        requireNotNull(requireNotNull(debitData).debitCardApplicant).decDopk142?.taxIdentJurisdiction = requireView().findViewById<FloatLabelEditText>(R.id.dopk_declaration_tax_ident_jurisdiction).text
        // The Pt6 fields come from the second-jurisdiction address block.
        requireNotNull(requireNotNull(debitData).debitCardApplicant).decDopk142?.otherJurisdiction = requireView().findViewById<FloatLabelEditText>(R.id.dopk_declaration_jurisdiction2).text
        requireNotNull(requireNotNull(debitData).debitCardApplicant).decDopk142?.cityPt6 = requireView().findViewById<FloatLabelEditText>(R.id.dopk_jurisdiction2_city).text
        requireNotNull(requireNotNull(debitData).debitCardApplicant).decDopk142?.districtPt6 = requireView().findViewById<FloatLabelEditText>(R.id.dopk_declaration_jurisdiction2_district).text
        requireNotNull(requireNotNull(debitData).debitCardApplicant).decDopk142?.streetPt6 = requireView().findViewById<FloatLabelEditText>(R.id.dopk_declaration_jurisdiction2_street).text
        requireNotNull(requireNotNull(debitData).debitCardApplicant).decDopk142?.streetNoPt6 = requireView().findViewById<FloatLabelEditText>(R.id.dopk_declaration_jurisdiction2_number).text
        requireNotNull(requireNotNull(debitData).debitCardApplicant).decDopk142?.floorPt6 = requireView().findViewById<FloatLabelEditText>(R.id.dopk_declaration_jurisdiction2_floor).text
        requireNotNull(requireNotNull(debitData).debitCardApplicant).decDopk142?.apartmentNoPt6 = requireView().findViewById<FloatLabelEditText>(R.id.dopk_declaration_jurisdiction2_apartment).text
        requireNotNull(requireNotNull(debitData).debitCardApplicant).decDopk142?.postalCodePt6 = requireView().findViewById<FloatLabelEditText>(R.id.dopk_declaration_postcode).text
        requireNotNull(requireNotNull(debitData).debitCardApplicant).decDopk142?.taxIdentOtherJurisdiction = requireView().findViewById<FloatLabelEditText>(R.id.dopk_declaration_din).text
        // The signing-person fields are copied but not checked by validateStep.
        requireNotNull(requireNotNull(debitData).debitCardApplicant).decDopk142?.signingPersonName = requireView().findViewById<FloatLabelEditText>(R.id.dopk_declaration_signing_person_name).text
        requireNotNull(requireNotNull(debitData).debitCardApplicant).decDopk142?.egn = requireView().findViewById<FloatLabelEditText>(R.id.dopk_declaration_egn).text
        requireNotNull(requireNotNull(debitData).debitCardApplicant).decDopk142?.inTheCapacityOf = requireView().findViewById<FloatLabelEditText>(R.id.dopk_declaration_as).text
    }

    /**
     * text!! throws a NullPointerException on null; the callers here pass getString results.
     */
    private fun showInfoDialog(text: String?) {
        FingerprintBranchUtils.showInfoDialog(
            text!!,
            null,
            requireActivity().supportFragmentManager,
            null,
            true,
            null,false
        )
    }

    /**
     * Uses a fixed 80 gradient drawable and a fixed "90%" label for this step.
     */
    private fun setProgress() {
        val myDrawable =
            activity?.let { ContextCompat.getDrawable(it, R.drawable.progress_bar_gradient_80) }
        // myDrawable is null when there is no activity, and that null is assigned as the progress
        // drawable.
        requireView().findViewById<ProgressBar>(R.id.progressbar_step7).progressDrawable =
            myDrawable
        requireView().findViewById<TextView>(R.id.progress_info).text =
            getString(R.string.progress_bar_debit_cards, "90%")
    }

    /**
     * The request is built from the current session customer's number and type.
     */
    private fun getContract() {
      val request = GetCustomerDataDopk(
            ConfigBeans.getInstance().sessionManager.currentCust.customerNo,
            ConfigBeans.getInstance().sessionManager.currentCust.customerType
        )
        // A listener is created only while an activity is attached; otherwise null is handed to
        // RestManager.execute.
        RestManager.execute(request, activity?.let { accContractListener(it) })

    }

    /**
     * Inner class, so the callback can reach the fragment's view through this@CardStep7.
     */
    private inner class accContractListener(activity: FragmentActivity) :
        BaseRequestListener<CustomerDataDopk>(activity, null) {
        override fun onRequestSuccess(result: CustomerDataDopk) {
            super.onRequestSuccess(result)
            // The response can arrive after the view is destroyed, and requireView would then
            // throw, so the method returns early.
            if (this@CardStep7.view == null) return
            val data = result

            // The response's description fills the country field. These setText calls replace
            // whatever the four fields hold when the response arrives.
            requireView().findViewById<FloatLabelEditText>(R.id.dopk_declaration_country).setText(data.description)
            requireView().findViewById<FloatLabelEditText>(R.id.dopk_declaration_city).setText(data.city)
            requireView().findViewById<FloatLabelEditText>(R.id.dopk_declaration_code).setText(data.postcode)
            requireView().findViewById<FloatLabelEditText>(R.id.dopk_declaration_address).setText(data.addressLine1)

        }
    }

}
