/*
 * Shows a debit card request step that collects the applicant's names and personal number, the
 * extra identity data for a child or teen card, and the address, contact and document data when
 * nobody is logged in. All of it is stored in the shared debitData.debitCardApplicant object.
 * onViewCreated wires the listeners, loads the lookup lists from debReqInfo and then refills the
 * fields from the applicant. onResume sets the progress bar and shows the sections that isChild,
 * isTeen and isLogged call for. Date pickers and dropdown choices are written to the applicant as
 * soon as they are picked, while typed text is copied only in collectData.
 */
package com.alvador.fibank.ui.debitCards.step_4

import android.app.DatePickerDialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.debitcards.NewAccContract
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.ui.debitCards.common.StepHelpers.BaseDebitCardStep
import com.alvador.fibank.ui.debitCards.step_5.CardStep5
import com.alvador.fibank.ui.login.LoginActivity
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropDownButtonDataModel
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.RecyclerAdapter
import com.alvador.fibank.ui.widget.FloatLabelEditText
import com.alvador.fibank.util.FibUtilities
import com.alvador.fibank.util.InputValidator
import com.alvador.fibank.util.ValidationUtils
import kotlinx.android.synthetic.main.debit_card_step_4.*
import java.util.Calendar
import java.util.Date

/**
 * One form fragment whose visible sections depend on three flags from the base step: isChild,
 * isTeen and isLogged. The child/teen branch and the not-logged branch are checked separately, so
 * both can be active at the same time.
 */
class CardStep4 : BaseDebitCardStep() {

    /**
     * Lookup lists start empty in onCreate and are replaced in bindData. The item click listeners
     * search them by key, so a key missing from a list is ignored.
     */
    private lateinit var mvrCities: MutableList<KeyValuePairImpl>
    private lateinit var nationalities: MutableList<KeyValuePairImpl>
    private lateinit var cstIdTypes: List<KeyValuePairImpl>

    /**
     * Each model is rebuilt from the matching array every time its dropdown is opened, so these
     * only hold the model used by the last opening.
     */
    private var idIssuedByDropDownModel: DropDownButtonDataModel? = null
    private var idTypeDropDownModel: DropDownButtonDataModel? = null
    private var nationalityDropDownModel: DropDownButtonDataModel? = null
    private var nationality2DropDownModel: DropDownButtonDataModel? = null

    private var contractDetails: NewAccContract? = null

    /**
     * Set only inside the date picker callbacks and read right after being set in the same
     * callback, so they are never read before they are initialised.
     */
    private lateinit var birthDate: Date
    private lateinit var fromDate: Date

    /**
     * Same role as birthDate and fromDate, but for the date pickers shown to users who are not
     * logged in.
     */
    private lateinit var birthDateNotReg: Date
    private lateinit var fromDateNotReg: Date

    /**
     * Results of the last focus-loss check on the matching fields. They only drive the error and
     * dialog logic in setOnFocusChangeListeners.
     */
    private var isEgnValid = false
    private var isEgnChildValid = false
    private var isEgnTeenValid = false
    private var isPhoneValid = false
    private var isEmailValid = false
    private var isPhoneValidNotReg = false
    private var isEmailValidNotReg = false

    /**
     * Captured once, when the fragment is created. Every date dialog uses it as both its starting
     * date and its latest selectable date, so the limit is that moment, not the moment the dialog
     * opens.
     */
    private val now = Calendar.getInstance()//creating calendar instance

    /**
     * Array copies of the lookup lists, filled in bindData and passed to DropDownButtonDataModel
     * when a dropdown opens. They stay null until bindData runs.
     */
    private var nationalitiesArray: Array<KeyValuePairImpl>? = null
    private var idIssuedByArray: Array<KeyValuePairImpl>? = null
    private var idTypeArray: Array<KeyValuePairImpl>? = null

    /**
     * Runs on every resume, after onViewCreated on the first showing, so the views used by
     * setProgress and setView already exist.
     */
    override fun onResume() {
        super.onResume()
        setProgress()
        setView()
    }

    /**
     * Starts the lists empty so they are usable before bindData replaces them with the real data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mvrCities = mutableListOf()
        nationalities = mutableListOf()
        cstIdTypes = mutableListOf() //Customer type of ID
        contractDetails = NewAccContract()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(
            R.layout.debit_card_step_4,
            container,
            false
        )
    }

    /**
     * The order matters: bindViews attaches listeners and text validators first, bindData loads
     * the lists and the session defaults, and fillViewsWithData then writes the stored applicant
     * values over the fields. Text set at this point therefore already passes through the
     * validators.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        bindData()
        fillViewsWithData()
        // Tapping the empty area of the form hides the soft keyboard. The second identical call
        // just replaces this listener with the same behaviour.
        info_container.setOnClickListener {
            hideSoftKeyboard()
        }
        info_container.setOnClickListener {
            hideSoftKeyboard()
        }
    }

    /**
     * Routes clicks on the date fields, the checkbox and the not-logged dropdowns to onClick. The
     * four new-design dropdowns get their own open and item-click handlers. Titles are set to
     * their hint text, and fillViewsWithData later replaces them when a value is stored.
     */
    override fun bindViews(v: View) {
        super.bindViews(v)
        drp_date_issue.setOnClickListener(this)
        drp_date_birth.setOnClickListener(this)
        drp_nationality2.setOnClickListener(this)
        double_nationality_checkbox.setOnClickListener(this)
        drp_date_birth_not_reg.setOnClickListener(this)
        drp_date_issue_not_reg.setOnClickListener(this)
        drp_id_document_not_reg.setOnClickListener(this)
        drp_issued_by_not_reg.setOnClickListener(this)
        drp_nationality_not_reg.setOnClickListener(this)
        // The new-design dropdowns keep their label in a child TextView with id title, so the text
        // is set on that child. The plain date fields take the text directly.
        drp_issued_by.findViewById<TextView>(R.id.title).setText(getString(R.string.hint_issued_by_debit))
        drp_date_issue.setText(getString(R.string.hint_issued_on_debit))
        drp_date_birth.setText(getString(R.string.hint_birth_date_debit))
        drp_nationality.findViewById<TextView>(R.id.title).setText(getString(R.string.citizenship))
        drp_nationality2.findViewById<TextView>(R.id.title).setText(getString(R.string.citizenship))
        drp_id_document.findViewById<TextView>(R.id.title).setText(getString(R.string.hint_doc_number_debit))
        setOnFocusChangeListeners()
        // The data model is built when the dropdown opens, not here, because nationalitiesArray is
        // filled later in bindData during onViewCreated.
        drp_nationality2.setOnDropdownClickListener {
            nationality2DropDownModel = DropDownButtonDataModel(getString(R.string.citizenship), nationalitiesArray, "")
            drp_nationality2.setup(nationality2DropDownModel!!)
            drp_nationality2.showDropDown()
        }
        drp_nationality.setOnDropdownClickListener {
            nationalityDropDownModel = DropDownButtonDataModel(getString(R.string.citizenship), nationalitiesArray, "")
            drp_nationality.setup(nationalityDropDownModel!!)
            drp_nationality.showDropDown()
        }
        drp_issued_by.setOnDropdownClickListener {
            idIssuedByDropDownModel = DropDownButtonDataModel(getString(R.string.hint_issued_by_debit), idIssuedByArray, "")
            drp_issued_by.setup(idIssuedByDropDownModel!!)
            drp_issued_by.showDropDown()
        }
        drp_id_document.setOnDropdownClickListener {
            idTypeDropDownModel = DropDownButtonDataModel(getString(R.string.hint_doc_number_debit), idTypeArray, "")
            drp_id_document.setup(idTypeDropDownModel!!)
            drp_id_document.showDropDown()
        }
        // All four item handlers work the same way. They look up the picked key in the source
        // list, and only if it is found they store the key and the shown value on the applicant,
        // put the value after the label and hide selected_tv. defaultRecyclerItemClick runs either
        // way.
        drp_nationality.setOnItemClickListener(
            object : RecyclerAdapter.ItemClickListener {
                override fun onRecyclerItemClick(
                    view: View,
                    position: Int,
                    key: String,
                    value: String
                ) {
                    // Keys are compared as strings. For example, an item whose key is 12 matches
                    // the key "12" passed by the adapter.
                    val selectedSyty = nationalities.find { nationalityValue ->
                        nationalityValue.key.toString() == key
                    }
                    selectedSyty?.let {
                        // debitData must be non-null here, or the !! throws. If debitCardApplicant
                        // is null, the this?. calls skip the writes but the title is still
                        // updated.
                        with(debitData!!.debitCardApplicant) {
                            this?.teenNationalityId = key
                            this?.teenNationalityName = value
                        }
                        drp_nationality.findViewById<TextView>(R.id.title)
                            .text = "${getString( R.string.citizenship)} $value"
                        drp_nationality.findViewById<TextView>(R.id.selected_tv).visibility = View.GONE
                    }
                    drp_nationality.defaultRecyclerItemClick(position)
                }
            }
        )
        // The second citizenship goes into doubleNationality and doubleNationalityName. Unticking
        // the checkbox in onClick clears both again.
        drp_nationality2.setOnItemClickListener(
            object : RecyclerAdapter.ItemClickListener {
                override fun onRecyclerItemClick(
                    view: View,
                    position: Int,
                    key: String,
                    value: String
                ) {
                    val selectedSyty = nationalities.find { nationalityValue ->
                        nationalityValue.key.toString() == key
                    }
                    selectedSyty?.let {
                        with(debitData!!.debitCardApplicant) {
                            this?.doubleNationality = key
                            this?.doubleNationalityName = value
                        }
                        drp_nationality2.findViewById<TextView>(R.id.title)
                            .text = "${getString( R.string.citizenship)} $value"
                        drp_nationality2.findViewById<TextView>(R.id.selected_tv).visibility = View.GONE
                    }
                    drp_nationality2.defaultRecyclerItemClick(position)
                }
            }
        )
        // Picks from the issuing-authority list mvrCities and stores the choice in childIssuedBy
        // and childIssuedByName.
        drp_issued_by.setOnItemClickListener(
            object : RecyclerAdapter.ItemClickListener {
                override fun onRecyclerItemClick(
                    view: View,
                    position: Int,
                    key: String,
                    value: String
                ) {
                    val selectedSyty = mvrCities.find { nationalityValue ->
                        nationalityValue.key.toString() == key
                    }
                    selectedSyty?.let {
                        with(debitData!!.debitCardApplicant) {
                            this?.childIssuedBy = key
                            this?.childIssuedByName = value
                        }
                        drp_issued_by.findViewById<TextView>(R.id.title)
                            .text = "${getString( R.string.hint_issued_by_debit)} $value"
                        drp_issued_by.findViewById<TextView>(R.id.selected_tv).visibility = View.GONE
                    }
                    drp_issued_by.defaultRecyclerItemClick(position)
                }
            }
        )
        // Picks from the customer ID type list and stores the choice in childDocId and
        // childDocName. fillViewsWithData later uses these to rebuild the title.
        drp_id_document.setOnItemClickListener(
            object : RecyclerAdapter.ItemClickListener {
                override fun onRecyclerItemClick(
                    view: View,
                    position: Int,
                    key: String,
                    value: String
                ) {
                    val selectedSyty = cstIdTypes.find { nationalityValue ->
                        nationalityValue.key.toString() == key
                    }
                    selectedSyty?.let {
                        with(debitData!!.debitCardApplicant) {
                            this?.childDocId = key
                            this?.childDocName = value
                        }
                        drp_id_document.findViewById<TextView>(R.id.title)
                            .text = "${getString( R.string.hint_doc_number_debit)} $value"
                        drp_id_document.findViewById<TextView>(R.id.selected_tv).visibility = View.GONE
                    }
                    drp_id_document.defaultRecyclerItemClick(position)
                }
            }
        )
    }

    override fun onClick(view: View) {
        super.onClick(view)
        // Child and teen applications are dispatched first. The not-registered fields react here
        // whenever no one is logged in.
        if (isChild || isTeen) {
            when (view.id) {
                // The checkbox stores "Y" or "N" in doubleNationalityCheck. Unticking it also
                // hides the second dropdown and clears any second citizenship already picked, so
                // no leftover value is sent.
                double_nationality_checkbox?.id -> {
                    if (double_nationality_checkbox.isChecked) {
                        drp_nationality2.visibility = View.VISIBLE
                        debitData!!.debitCardApplicant!!.doubleNationalityCheck = "Y"
                    } else {
                        drp_nationality2.visibility = View.GONE
                        debitData!!.debitCardApplicant!!.doubleNationalityCheck = "N"
                        debitData!!.debitCardApplicant!!.doubleNationalityName = null
                        debitData!!.debitCardApplicant!!.doubleNationality = null
                    }
                }
                drp_date_birth?.id -> {
                    // context is null when the fragment is detached, and then no dialog is built.
                    // The callback month is zero-based like Calendar, so picking 5 March arrives
                    // as year, 2, 5.
                    val dateDialog = context?.let { context ->
                        DatePickerDialog(
                            context, { _, year, month, dayOfMonth ->
                                //calendar instance
                                val currCallendar = FibUtilities.getCurrCallendar()
                                // This is Kotlin's indexed set, the same as calling
                                // Calendar.set(year, month, dayOfMonth). Only the date fields
                                // change, and the time of day stays as getCurrCallendar returned
                                // it.
                                currCallendar[year, month] = dayOfMonth
                                birthDate = currCallendar.time
                                debitData!!.debitCardApplicant!!.teenDateBirth = birthDate
                                drp_date_birth.text = getString(R.string.hint_birth_date_debit) + " " + FibUtilities.dateToShortDate(this.birthDate)
                            },
                            now[Calendar.YEAR],
                            now[Calendar.MONTH],
                            now[Calendar.DAY_OF_MONTH]
                        )
                    }
                    // The dialog is shown only while the fragment still has a fragment manager.
                    // maxDate blocks any date after now, so for example a birth or issue date in
                    // the next month cannot be picked.
                    if (fragmentManager != null) {
                        dateDialog?.datePicker?.maxDate = now.timeInMillis
                        dateDialog?.show()

                    }
                }
                // Issue date for the child/teen document, stored in childDateIssue. It uses the
                // same now-based limit as the birth date.
                drp_date_issue?.id -> {
                    val dateDialog = context?.let { context ->
                        DatePickerDialog(
                            context, { _, year, month, dayOfMonth ->
                                //calendar instance
                                val currCallendar = FibUtilities.getCurrCallendar()
                                currCallendar[year, month] = dayOfMonth
                                fromDate = currCallendar.time
                                debitData!!.debitCardApplicant!!.childDateIssue = fromDate
                                debitData!!.debitCardApplicant!!.childDateIssue = fromDate
                                drp_date_issue.text = getString(R.string.hint_issued_on_debit) + " " + FibUtilities.dateToShortDate(
                                    this.fromDate)
                            },
                            now[Calendar.YEAR],
                            now[Calendar.MONTH],
                            now[Calendar.DAY_OF_MONTH]
                        )
                    }
                    if (fragmentManager != null) {
                        dateDialog?.datePicker?.maxDate = now.timeInMillis
                        dateDialog?.show()
                    }
                }

            }

        }
        // This is checked even after the child/teen branch, because a user who is not logged in
        // applying for a child or teen sees both sections.
        if (!isLogged) {
            when (view.id) {
                drp_date_birth_not_reg?.id -> {
                    val dateDialog = context?.let { context ->
                        DatePickerDialog(
                            context, { _, year, month, dayOfMonth ->
                                //calendar instance
                                val currCallendar = FibUtilities.getCurrCallendar()
                                currCallendar[year, month] = dayOfMonth
                                birthDateNotReg = currCallendar.time
                                debitData!!.debitCardApplicant!!.dateBirth = birthDateNotReg
                                // Here the label uses the non-debit hint strings, while
                                // fillViewsWithData later shows the stored date alone without a
                                // label.
                                drp_date_birth_not_reg.text = getString(R.string.hint_birth_date) + " " + FibUtilities.dateToShortDate(
                                    this.birthDateNotReg)
                            },
                            now[Calendar.YEAR],
                            now[Calendar.MONTH],
                            now[Calendar.DAY_OF_MONTH]
                        )
                    }
                    if (fragmentManager != null) {
                        dateDialog?.datePicker?.maxDate = now.timeInMillis
                        dateDialog?.show()
                    }
                }
                drp_date_issue_not_reg?.id -> {
                    val dateDialog = context?.let { context ->
                        DatePickerDialog(
                            context, { _, year, month, dayOfMonth ->
                                //calendar instance
                                val currCallendar = FibUtilities.getCurrCallendar()
                                currCallendar[year, month] = dayOfMonth
                                fromDateNotReg = currCallendar.time
                                debitData!!.debitCardApplicant!!.dateIssue = fromDateNotReg
                                drp_date_issue_not_reg.text = getString(R.string.hint_issued_on) + " " + FibUtilities.dateToShortDate(
                                    this.fromDateNotReg)
                            },
                            now[Calendar.YEAR],
                            now[Calendar.MONTH],
                            now[Calendar.DAY_OF_MONTH]
                        )
                    }
                    if (fragmentManager != null) {
                        dateDialog?.datePicker?.maxDate = now.timeInMillis
                        dateDialog?.show()
                    }
                }
                // showDropDown comes from the base step. Its callback supplies the stored value as
                // text and the shown name as name, and only the value is kept on the applicant.
                drp_id_document_not_reg?.id -> {
                    showDropDown(
                        R.string.hint_doc_number_debit,
                        cstIdTypes
                    ) { _, text, name ->
                        debitData!!.debitCardApplicant?.docId = text
                        drp_id_document_not_reg.text = getString(R.string.hint_doc_number_debit) + " " + name
                    }
                }
                // Issued-by and nationality for the adult applicant who is not logged in reuse the
                // same lists as the child dropdowns, but write to issuedBy and nationality.
                drp_issued_by_not_reg?.id -> showDropDown(
                    R.string.mvr,
                    mvrCities
                ) { _, text, name ->
                    debitData!!.debitCardApplicant?.issuedBy = text
                    drp_issued_by_not_reg.text = getString(R.string.hint_issued_by_debit) + " " + name
                }
                drp_nationality_not_reg?.id -> showDropDown(
                    R.string.nationality,
                    nationalities
                ) { _, text, name ->
                    debitData!!.debitCardApplicant?.nationality = text
                    drp_nationality_not_reg.text = getString(R.string.nationality) + " " + name
                }
            }//end when
        }
    }

    /**
     * Despite its name, this attaches both text-change validators and focus-loss checks. Focus
     * checks run only when the field loses focus, so an error appears after the user leaves a
     * field.
     */
    private fun setOnFocusChangeListeners() {
        // The adult name fields are always checked for Cyrillic, whatever the card type or login
        // state.
        name.addTextChangedListener(CyrillicValidator(name))
        surname.addTextChangedListener(CyrillicValidator(surname))
        last_name.addTextChangedListener(CyrillicValidator(last_name))
        if (isTeen || isChild) {
            et_first_name_teen_child.addTextChangedListener(CyrillicValidator(et_first_name_teen_child))
            et_surname_teen_child.addTextChangedListener(CyrillicValidator(et_surname_teen_child))
            et_last_name_teen_child.addTextChangedListener(CyrillicValidator(et_last_name_teen_child))
            // The child document number must be Latin letters or digits and at most 12 characters.
            // LatinValidator checks both as the user types, and the focus listener below checks
            // the length again.
            et_doc_id_child.addTextChangedListener(LatinValidator(et_doc_id_child))
            et_permanent_address.addTextChangedListener(ValidateSpace(et_permanent_address))
            et_place_birth.addTextChangedListener(ValidateSpace(et_place_birth))
            et_phone.addTextChangedListener(ValidateSpace(et_phone))
            et_email.addTextChangedListener(ValidateSpace(et_email))
            // Errors are shown on the inner EditText of the FloatLabelEditText so the standard
            // error popup appears.
            et_doc_id_child.addOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    if (et_doc_id_child.editText.text.length > 12) {
                        et_doc_id_child.editText.error = getString(R.string.field_lenght_error_msg, 12)
                    }
                }
            }
            // The personal number is checked when the field loses focus. A valid one clears the
            // error. Separately, if it does not pass isEGNReg and nobody is logged in, a register
            // dialog pointing to LoginActivity is shown.
            et_egn.addOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    isEgnValid = ValidationUtils.isEGNValid(et_egn.text)
                    if (!isEgnValid) {
                        et_egn.editText.error = getString(R.string.error_invalid_egn)
                    } else et_egn.editText.error = null

                    if (!ValidationUtils.isEGNReg(et_egn.text) && !isLogged) {
                        showDialog(getString(R.string.register), null, LoginActivity())
                    }
                }
            }
            // The child/teen number is tested against both the child and the teen rule, so a
            // mismatch with the chosen card type can send the user back to an earlier step.
            et_egn_child_teen.addOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    isEgnChildValid = ValidationUtils.isEGNChild(et_egn_child_teen.text)
                    isEgnTeenValid = ValidationUtils.isEGNTeen(et_egn_child_teen.text)
                    // Read as (not child-valid and child card) or (not teen-valid and teen card).
                    // For example, a teen number on a child card shows this error and also the
                    // teen dialog below.
                    if (!isEgnChildValid && isChild || !isEgnTeenValid && isTeen) {
                        et_egn_child_teen.editText.error = getString(R.string.error_invalid_egn_child)
                    }
                    // A number that fits the other age group opens a dialog that cannot be
                    // dismissed, with "step_1" passed as the target. A number that fits neither
                    // group but is a valid general number leads to the standard-card dialog.
                    if (isEgnTeenValid && isChild)
                        showNonCancelableDialog(getString(R.string.pype_card_to_teen), "step_1")
                    if (isEgnChildValid && isTeen)
                        showNonCancelableDialog(getString(R.string.pype_card_to_child), "step_1")
                    if (!isEgnTeenValid && !isEgnChildValid && ValidationUtils.isEGNValid(et_egn_child_teen.text))
                        showNonCancelableDialog(getString(R.string.pype_card_to_standart), "step_1")
                }
            }
            // Only applies to the teen/child email field. The not-logged email has its own flag
            // below.
            et_email.addOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    isEmailValid = ValidationUtils.isValidEMail(et_email.text)
                    if (!isEmailValid) {
                        et_email.editText.error = getString(R.string.error_invalid_email_debit)
                    } else et_email.editText.error = null
                }
            }
            et_permanent_address.addOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    validateETLength(et_permanent_address.editText, 5, R.string.debit_error_address_under_5)
                }
            }
        }
        // Checks for the adult applicant who is not logged in. Zip, address and place of birth
        // need at least 3 characters, and district needs at least 5.
        if (!isLogged) {
            et_email_not_reg.addOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    isEmailValidNotReg = ValidationUtils.isValidEMail(et_email_not_reg.text)
                    if (!isEmailValidNotReg) {
                        et_email_not_reg.editText.error = getString(R.string.error_invalid_email)
                    } else et_email_not_reg.editText.error = null
                }
            }
            // validateETLength only sets an error when the text is too short. It does not clear an
            // error shown earlier when the text later gets long enough.
            et_zip_not_reg.addOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    validateETLength(et_zip_not_reg.editText, 3, R.string.error_zip_code)
                }
            }
            et_permanent_address_not_reg.addOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    validateETLength(et_permanent_address_not_reg.editText, 3, R.string.pmt_summary_error_address_under_3)
                }
            }
            et_place_birth_not_reg.addOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    validateETLength(et_place_birth_not_reg.editText, 3, R.string.pmt_summary_error_address_under_3)
                }
            }
            et_district_not_reg.addOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    validateETLength(et_district_not_reg.editText, 5, R.string.pmt_summary_error_address_under_3)
                }
            }
        }
    }

    /**
     * Copies typed text into the applicant before validation and step changes. Values from
     * dropdowns and date pickers are already stored by their handlers, so only text fields are
     * handled here.
     */
    override fun collectData() {
        super.collectData()
        debitData!!.debitCardApplicant!!.firstName = name.text
        debitData!!.debitCardApplicant!!.secondName = surname.text
        debitData!!.debitCardApplicant!!.lastName = last_name.text
        // Both personal numbers are always copied, even when the child/teen section is hidden, so
        // egnChildTeen can hold an empty field's text.
        debitData!!.debitCardApplicant!!.egn = et_egn.text
        debitData!!.debitCardApplicant!!.egnChildTeen = et_egn_child_teen.text
        if (isChild || isTeen) {
            debitData!!.debitCardApplicant!!.childTeenFirstName = et_first_name_teen_child.text
            debitData!!.debitCardApplicant!!.childTeenSecondName = et_surname_teen_child.text
            debitData!!.debitCardApplicant!!.childTeenLastName = et_last_name_teen_child.text
            debitData!!.debitCardApplicant!!.childPermanentAddress = et_permanent_address.text
            debitData!!.debitCardApplicant!!.kidIdNumber = et_doc_id_child.text
            if (isTeen) {
                debitData!!.debitCardApplicant!!.teenPlaceBirth = et_place_birth.text
                debitData!!.debitCardApplicant!!.teenPhone = et_phone.text
                debitData!!.debitCardApplicant!!.teenEmail = et_email.text

            }
        }
        // Place of birth is written to both placeBirth and birthAddress from the same field, so
        // the two always match after collection.
        if (!isLogged) {
            debitData!!.debitCardApplicant!!.placeBirth = et_place_birth_not_reg.text
            debitData!!.debitCardApplicant!!.permanentAddress = et_permanent_address_not_reg.text
            debitData!!.debitCardApplicant!!.zipCode = et_zip_not_reg.text
            debitData!!.debitCardApplicant!!.birthAddress = et_place_birth_not_reg.text
            debitData!!.debitCardApplicant!!.district = et_district_not_reg.text
            debitData!!.debitCardApplicant!!.phone = et_phone_not_reg.text
            debitData!!.debitCardApplicant!!.email = et_email_not_reg.text
        }

    }

    /**
     * Returns null without validating when the fragment has no context. Otherwise it returns
     * whatever debitData.validateStep4 reports for the collected data.
     */
    override fun validateStep(): String? {
        return context?.let { debitData!!.validateStep4(it) }
    }

    /**
     * Only an adult applicant opening a new account goes to CardStep4NewAccount. Child and teen
     * cards, and adults without a new account, go straight to CardStep5.
     */
    override fun onNextStep() {
        val nextStep = if (debitData!!.isNewAccount && !isChild && !isTeen) {
            CardStep4NewAccount()
        } else {
            CardStep5()
        }
        switchStep(nextStep)
    }

    override fun getTitle(): String = getString(R.string.debit_card_req)

    /**
     * Only shows sections and never hides them again. This relies on the layout's default
     * visibility for the sections that stay hidden.
     */
    private fun setView() {
        if (!isLogged) {
            not_reg_fields.visibility = View.VISIBLE
        }
        if (isChild || isTeen) {
            child_linear.visibility = View.VISIBLE
            adult_card_shadow.visibility = View.GONE
            if (isTeen) {
                permanent_address_shadow.visibility = View.GONE
                teen_linear.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Uses the step's gradient drawable and formats the progress label with the fixed text "60%".
     */
    private fun setProgress() {
        val progressDrawable: Drawable? = activity?.let { ContextCompat.getDrawable(it, R.drawable.progress_bar_gradient_50) }
        progressbar_step4.progressDrawable = progressDrawable
        progress_info.text = getString(R.string.progress_bar_debit_cards, "60%")
    }

    /**
     * Example: with length 5, "Sofi" (4 characters) gets the error, while "Sofia" leaves the
     * current error as it is.
     */
    private fun validateETLength(et: EditText, length: Int, resId: Int) {
        if (et.text.length < length)
            et.error = getString(resId)
    }

    /**
     * Inner class so it can reach getString. It also adds the leading-space guard used by
     * ValidateSpace.
     */
    private inner class CyrillicValidator(private val editText: FloatLabelEditText) : InputValidator(editText) {

        /**
         * Empty text is accepted so that clearing a field does not show the Cyrillic error.
         */
        override fun validateInput(text: String): String? {
            if (text.isNotEmpty() && !ValidationUtils.isCyrillicDeb(text))
                return getString(R.string.error_use_cyrillic)
            return null
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            // Clears the field only when its whole content becomes a single space typed at the
            // start. For example, " " is cleared, but " a" or "a " is kept.
            if (start == 0 && count == 1 && s.toString() == " ") {
                editText.editText.setText("")
            }

        }
    }

    /**
     * Only adds the leading-space guard. Content checking is left to InputValidator's own
     * validateInput.
     */
    private inner class ValidateSpace(private val editText: FloatLabelEditText) : InputValidator(editText) {

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            if (start == 0 && count == 1 && s.toString() == " ") {
                editText.editText.setText("")
            }

        }
    }

    /**
     * Limits document numbers to Latin letters and digits with a maximum of 12 characters.
     */
    private inner class LatinValidator(editText: FloatLabelEditText) : InputValidator(editText) {

        /**
         * The Latin check runs first, so "АБ123" gets the Latin error. Thirteen Latin characters
         * get the length error, and empty text passes.
         */
        override fun validateInput(text: String): String? {
            when {
                text.isNotEmpty() && !ValidationUtils.isLatinNumbers(text) -> return getString(R.string.error_use_latin)
                text.isNotEmpty() && text.length > 12 -> return getString(R.string.field_lenght_error_msg, 12)
                else -> return null
            }

        }
    }

    /**
     * Only non-null applicant values are written, so fields with nothing stored keep what bindData
     * put there. This is how stored values win over session defaults.
     */
    private fun fillViewsWithData() {

        // Both !! assume debitData and its applicant exist by the time the view is created. If
        // either is null, this throws.
        with(debitData!!.debitCardApplicant!!) {
            this.firstName?.let { name.setText(it) }
            this.secondName?.let { surname.setText(it) }
            this.lastName?.let { last_name.setText(it) }
            this.egn?.let { et_egn.setText(it) }
            if (isChild || isTeen) {
                this.childTeenFirstName?.let { et_first_name_teen_child.setText(it) }
                this.childTeenSecondName?.let { et_surname_teen_child.setText(it) }
                this.childTeenLastName?.let { et_last_name_teen_child.setText(it) }
                this.egnChildTeen?.let { et_egn_child_teen.setText(it) }
                // The titles are rebuilt from the stored name fields (childDocName,
                // childIssuedByName, teenNationalityName). The matching id fields only decide
                // whether a title is shown.
                this.childDocId?.let { drp_id_document.findViewById<TextView>(R.id.title).setText("${getString( R.string.hint_doc_number_debit)} ${this.childDocName}") }
                this.kidIdNumber?.let { et_doc_id_child.setText(it) }
                this.childIssuedBy?.let { drp_issued_by.findViewById<TextView>(R.id.title).setText("${getString( R.string.hint_issued_by_debit)} ${this.childIssuedByName}") }
                this.childDateIssue?.let { drp_date_issue.text = getString(R.string.hint_issued_on_debit) + " " + FibUtilities.dateToShortDate(it) }
                this.childPermanentAddress?.let { et_permanent_address.setText(it) }
                if (isTeen) {
                    this.teenPhone?.let { et_phone.setText(it) }
                    this.teenEmail?.let { et_email.setText(it) }
                    this.teenDateBirth?.let { drp_date_birth.text = getString(R.string.hint_birth_date_debit) + " " + FibUtilities.dateToShortDate(it) }
                    this.teenNationalityId?.let { drp_nationality.findViewById<TextView>(R.id.title).setText("${getString( R.string.citizenship)} ${this.teenNationalityName}") }
                    this.teenPlaceBirth?.let { et_place_birth.setText(it) }
                    // The checkbox is ticked only for "Y". The second dropdown is shown whenever a
                    // second citizenship name is stored, even if the check value is not "Y".
                    if (this.doubleNationalityCheck == "Y") {
                        double_nationality_checkbox.isChecked = true
                    }
                    this.doubleNationalityName?.let {
                        drp_nationality2.findViewById<TextView>(R.id.title).setText("${getString( R.string.citizenship)} ${this.doubleNationalityName}")
                        drp_nationality2.visibility = View.VISIBLE
                    }
                }
            }
            // The not-logged dropdowns and dates show the stored value alone, without the hint
            // prefix used when the value is first picked.
            if (!isLogged){
                this.docId?.let { drp_id_document_not_reg.text = it }
                this.issuedBy?.let { drp_issued_by_not_reg.text = it }
                this.nationality?.let { drp_nationality_not_reg.text = it }
                this.placeBirth?.let { et_place_birth_not_reg.setText(it) }
                this.permanentAddress?.let { et_permanent_address_not_reg.setText(it) }
                this.zipCode?.let { et_zip_not_reg.setText(it) }
                // birthAddress is written to the same place-of-birth field as placeBirth, so it
                // wins when the two differ.
                this.birthAddress?.let { et_place_birth_not_reg.setText(it) }
                this.district?.let { et_district_not_reg.setText(it) }
                this.phone?.let { et_phone_not_reg.setText(it) }
                this.email?.let { et_email_not_reg.setText(it) }
                this.dateBirth?.let { drp_date_birth_not_reg.text = FibUtilities.dateToShortDate(it) }
                this.dateIssue?.let { drp_date_issue_not_reg.text = FibUtilities.dateToShortDate(it) }
            }
        }
    }

    /**
     * Must run before any dropdown opens. It throws a NullPointerException if debReqInfo, its city
     * or nationality list, or the first customer ID type entry is missing.
     */
    private fun bindData() {
        mvrCities = debReqInfo?.getMvrCities_2()!!

        // Only the values of the first customer ID type entry are used as the document type
        // options.
        cstIdTypes = debReqInfo?.customerIdType?.get(0)!!.vals
        nationalities = debReqInfo?.getNationalities()!!

        // The arrays are snapshots of the lists at this moment, and the dropdown models are built
        // from them.
        idIssuedByArray = mvrCities.toTypedArray()
        idTypeArray = cstIdTypes.toTypedArray()
        nationalitiesArray = nationalities.toTypedArray()

        // For a logged-in user, the name and personal number come from the session customer. Each
        // field is filled only when the applicant has no value yet, and any error during this is
        // ignored.
        if (isLogged){
            try {
                val userData = ConfigBeans.getInstance().sessionManager.currentCust
                // Split the Cyrillic full name into first, second and last name, dropping trailing empty parts
                val fullName = userData.fullNameCyrillic.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val egn = userData.egn
                // Example: "Иван Петров Иванов" fills all three fields. A two-word name leaves the
                // last name empty through getOrElse, and a double space gives an empty middle
                // part.
                if (debitData?.debitCardApplicant?.firstName == null) name.setText(fullName.getOrElse(0) { "" })
                if (debitData?.debitCardApplicant?.secondName == null) surname.setText(fullName.getOrElse(1) { "" })
                if (debitData?.debitCardApplicant?.lastName == null) last_name.setText(fullName.getOrElse(2) { "" })
                if (debitData?.debitCardApplicant?.egn == null) et_egn.setText(egn)
            } catch (ignored: Exception) { }
        }

    }

}//end class
