/*
 * Runs the second step of a budget payment: the user picks a pay system, enters the liable
 * person's name, fills exactly one of three identifier fields (EGN, PIF or UIC) and chooses an
 * execution date, and the values are written into the UploadPaymentData passed to the constructor.
 * onViewCreated sets up the views, attaches focus-loss validators and keyboard hiding, and
 * computes the Continue button state. Pressing Continue runs collectData and then isDataValid, and
 * only a valid form moves on to NewPaymentSummaryFragment with the same data object. The three
 * identifier fields are kept mutually exclusive in two places: onTextChanged clears the other
 * fields while the user types, and collectData blanks the others in the payment data. Both the
 * system back press and the header back arrow re-show the step-one fragment, found by a tag built
 * from rowNumber, and then pop the back stack.
 */
package com.alvador.fibank.ui.newDesign.payment.step2.budgetPayment

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.picklist.SytyPlBen
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.databinding.FragmentNewPaymentBudgetDetailsBinding
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.payment.interfaces.IPaymentSystem
import com.alvador.fibank.ui.newDesign.payment.service.PaymentUtilities
import com.alvador.fibank.ui.newDesign.payment.step1.budgetPayment.NewPaymentBudgetFragment
import com.alvador.fibank.ui.newDesign.payment.step2.budgetPayment.adapters.BudgetPaymentPaySystemAdapter
import com.alvador.fibank.ui.newDesign.payment.step3.NewPaymentSummaryFragment
import com.alvador.fibank.ui.newDesign.widgets.DatePickerWidget
import com.alvador.fibank.ui.pmt.IPmtFragment
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines
import com.alvador.fibank.util.FibUtilities
import com.alvador.fibank.util.ValidationUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * uploadPaymentData is edited in place and handed unchanged to the summary step. benData is never
 * read here; it is only forwarded to NewPaymentSummaryFragment. The fragment is its own
 * TextWatcher, IPaymentSystem callback for the pay-system sheet, and date-picker listener.
 */
class BudgetPaymentDetailsFragment(private var uploadPaymentData: UploadPaymentData, private val benData: SytyPlBen?) : FibFragment(),
    IPmtFragment, TextWatcher, IPaymentSystem, DatePickerWidget.ISelectedDate {

    /**
     * Assigned in onCreateView. Because it is lateinit, any member that touches it before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentNewPaymentBudgetDetailsBinding
    /**
     * Holds the date built from the picker's year, month and day in
     * startDatePickerForExecutionDate. collectData takes the date from the label text instead.
     */
    private var dateOfExecution: Date? = null
    /**
     * Created anew on each call to openBottomSheetTypePayment. getPaymentTypeData dismisses it, so
     * that callback depends on the sheet having been opened first.
     */
    private lateinit var dialogBottomSheetPrimary: BottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentNewPaymentBudgetDetailsBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bindViews must run first: it fills the fields from the session customer and sets the
        // default pay system, so the later calls work on filled-in values.
        bindViews()
        validateData()
        setupKeyboardObserver(view = view)
        // Recomputes the button state after the focus listeners and touch listeners are in place;
        // bindViews has already made the same call once.
        enableOrDisableBtnContinue()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the shared header's visibility and click listeners are set up
        // again whenever this screen becomes active.
        setUpToolbar()
    }

    /**
     * Returns the constructor instance itself, not a copy, so every read and write in this
     * fragment goes to the object that later reaches the summary step.
     */
    override fun getPaymentData(): UploadPaymentData {
        return uploadPaymentData
    }

    /**
     * Copies the form into the payment data. It runs before isDataValid on Continue, so the data
     * is written even when validation then fails.
     */
    override fun collectData() {

        // paySystem is already set by bindViews and by the bottom-sheet callback, so the field
        // text is used only as a fallback when it is still null.
        if(getPaymentData().paySystem == null){
            getPaymentData().paySystem = mBinding.paySystemET.text.toString()
        }
        getPaymentData().budjLiablePerson = mBinding.pmtLiablePersonNameEditText.text.toString()

        // When more than one identifier field holds text, the later blocks overwrite the earlier
        // ones, so UIC beats PIF and PIF beats EGN. For example, EGN "1234567890" together with
        // UIC "123" ends with budjLiableBulstat "123" and an empty budjLiableEgn.
        if(!mBinding.pmtLiablePersonEgnEditText.text.isNullOrEmpty()){
            getPaymentData().budjLiableEgn = mBinding.pmtLiablePersonEgnEditText.text.toString()
            getPaymentData().budjLiableLnc = ""
            getPaymentData().budjLiableBulstat = ""
        }
        if(!mBinding.pmtLiablePersonPifEditText.text.isNullOrEmpty()){
            getPaymentData().budjLiableLnc = mBinding.pmtLiablePersonPifEditText.text.toString()
            getPaymentData().budjLiableEgn = ""
            getPaymentData().budjLiableBulstat = ""
        }
        if(!mBinding.pmtLiablePersonUicEditText.text.isNullOrEmpty()){
            getPaymentData().budjLiableBulstat = mBinding.pmtLiablePersonUicEditText.text.toString()
            getPaymentData().budjLiableEgn = ""
            getPaymentData().budjLiableLnc = ""
        }
        // The placeholder label means no date was chosen, and it would not parse, so in that case
        // the existing dateOfExecution is left as it is.
        if(mBinding.dateOfExecution.text != this.getString(R.string.tv_lbl_choose_a_date)) {
            getPaymentData().dateOfExecution = textToDate(mBinding.dateOfExecution.text.toString())
        }

        // budjPaymentType is kept only for isRemBudget payments; every other payment has it reset
        // to null.
        if(!getPaymentData().isRemBudget){
            getPaymentData().budjPaymentType = null
        }
    }


    /**
     * Parses a day/month/four-digit-year string as midnight in the Europe/Sofia zone, whatever
     * zone the device uses. SimpleDateFormat.parse throws ParseException on text that does not
     * match, so a label in another format makes this throw; the !! only covers the nullable return
     * type.
     */
    fun textToDate(date: String): Date {
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("Europe/Sofia")
        return sdf.parse(date)!!
    }

    /**
     * Runs every check without returning early, so all field errors are shown at once. The result
     * is false if any check that clears isValid fails, and the method refreshes the button before
     * it returns.
     */
    override fun isDataValid(): Boolean {
        var isValid = true

        if (getPaymentData().paySystem == null) {
            mBinding.paySystemET.displayErrors { }
            isValid = false
        }

        // Names longer than 105 characters are rejected; the error text gets the limit as its
        // format argument.
        if( mBinding.pmtLiablePersonNameEditText.text.length > 105){
            (this.activity as MainActivityNewDesign).let {
                PaymentUtilities(it).displayErrors(
                    fragment = this,
                    editText = mBinding.pmtLiablePersonNameEditText,
                    errorMsg = this.requireContext()
                        .getString(R.string.field_lenght_error_msg, 105),
                    errorTitle = null
                )
            }
            isValid = false
        }

        // Shows the 35-character limit error on the pay system field.
        if( mBinding.paySystemET.text.length > 35){
            (this.activity as MainActivityNewDesign).let {
                PaymentUtilities(it).displayErrors(
                    fragment = this,
                    editText = mBinding.paySystemET,
                    errorMsg = this.requireContext()
                        .getString(R.string.field_lenght_error_msg, 35),
                    errorTitle = null
                )
            }
        }


        // The first character must be a Latin letter, a Cyrillic letter in the range U+0410 to
        // U+044F, or a digit. Later characters may also be space or one of the listed punctuation
        // marks. For example, "-ABC" fails because of its leading hyphen. Ё and ё lie outside that
        // range.
        if (!ValidationUtils.match(
                mBinding.pmtLiablePersonNameEditText.text.toString(),
                "^[A-Za-z\u0410-\u042f\u0430-\u044f0-9][A-Za-z\u0410-\u042f\u0430-\u044f0-9!'`\"#%&\\(\\)\\*\\+,-\\.\\/:;=\\?\\@{} ]{0,}$")) {
            // An empty name never matches the pattern, because the pattern needs a first
            // character. This guard leaves the empty case to the check further down, which shows
            // its own message.
            if ((mBinding.pmtLiablePersonNameEditText.text?.length ?: 0) > 0) {
                (this.activity as MainActivityNewDesign).let {
                    PaymentUtilities(it).displayErrors(
                        fragment = this,
                        editText = mBinding.pmtLiablePersonNameEditText,
                        errorMsg = this.requireContext()
                            .getString(R.string.basis_note_not_allowed_symbol),
                        errorTitle = null
                    )
                }
                isValid = false
            }
        }

        // isValidEgn is applied only to a non-empty EGN, so an empty EGN field is not reported
        // here.
        if (!mBinding.pmtLiablePersonEgnEditText.text.isNullOrEmpty()) {
            if(!ValidationUtils.isValidEgn(mBinding.pmtLiablePersonEgnEditText.text)) {
                (this.activity as MainActivityNewDesign).let {
                    PaymentUtilities(it).displayErrors(
                        fragment = this,
                        editText = mBinding.pmtLiablePersonEgnEditText,
                        errorMsg = this.requireContext()
                            .getString(R.string.basis_note_not_allowed_symbol),
                        errorTitle = null
                    )
                }
                isValid = false
            }
        }

        // The digits-only check on UIC and on PIF is not guarded by an emptiness test; what
        // happens with an empty field depends on ValidationUtils.areNumbers.
        if (!ValidationUtils.areNumbers(mBinding.pmtLiablePersonUicEditText.text)) {
                (this.activity as MainActivityNewDesign).let {
                    PaymentUtilities(it).displayErrors(
                        fragment = this,
                        editText = mBinding.pmtLiablePersonUicEditText,
                        errorMsg = this.requireContext()
                            .getString(R.string.basis_note_not_allowed_symbol),
                        errorTitle = null
                    )
                }
                isValid = false
        }

        if (!ValidationUtils.areNumbers(mBinding.pmtLiablePersonPifEditText.text)) {
            (this.activity as MainActivityNewDesign).let {
                PaymentUtilities(it).displayErrors(
                    fragment = this,
                    editText = mBinding.pmtLiablePersonPifEditText,
                    errorMsg = this.requireContext()
                        .getString(R.string.basis_note_not_allowed_symbol),
                    errorTitle = null
                )
            }
            isValid = false
        }

        if(mBinding.pmtLiablePersonNameEditText.text.isNullOrEmpty()){
            (this.activity as MainActivityNewDesign).let {
                PaymentUtilities(it).displayErrors(
                    fragment = this,
                    editText = mBinding.pmtLiablePersonNameEditText,
                    errorMsg = this.requireContext()
                        .getString(R.string.pmt_step4_pmt_system_not_enterd),
                    errorTitle = null
                )
            }
            isValid = false
        }

        // Marks a missing date by turning the label red and swapping in the error arrow;
        // startDatePickerForExecutionDate puts back the normal colour and icon.
        if(mBinding.dateOfExecution.text == this.getString(R.string.tv_lbl_choose_a_date)) {
            mBinding.dateOfExecution.setTextColor(Color.RED)
            mBinding.ivExecutionDate.setImageDrawable(context?.let { ContextCompat.getDrawable(it,R.drawable.ic_arrow_right_keyboard_error) })
            isValid = false
        }

        // The three emptiness flags are computed once here and shared by the EGN, UIC and "nothing
        // entered" checks below.
        val liablePersonEgnFieldLength = mBinding.pmtLiablePersonEgnEditText.text?.length ?: 0
        val isLiablePersonPifEdtTxtEmpty = mBinding.pmtLiablePersonPifEditText.text.isNullOrEmpty()
        val isLiablePersonUicEdtTxtEmpty = mBinding.pmtLiablePersonUicEditText.text.isNullOrEmpty()
        val isLiablePersonEGNEdtTxtEmpty = mBinding.pmtLiablePersonEgnEditText.text.isNullOrEmpty()

        // An EGN error appears only when the EGN is the sole identifier entered and is either
        // shorter than 10 characters or fails isEGNValid. For example, "12345" alone is rejected
        // for its length. The input filter caps EGN at 10 characters, so for a full-length value
        // only isEGNValid decides.
        if ((liablePersonEgnFieldLength < 10 && isLiablePersonPifEdtTxtEmpty && isLiablePersonUicEdtTxtEmpty && !isLiablePersonEGNEdtTxtEmpty) ||
            ((!ValidationUtils.isEGNValid(mBinding.pmtLiablePersonEgnEditText.text.toString()) && isLiablePersonPifEdtTxtEmpty && isLiablePersonUicEdtTxtEmpty) && !isLiablePersonEGNEdtTxtEmpty)

        ) {
            (this.activity as MainActivityNewDesign).let {
                PaymentUtilities(it).displayErrors(
                    fragment = this,
                    editText = mBinding.pmtLiablePersonEgnEditText,
                    errorMsg = this.requireContext()
                        .getString(R.string.pmt_step4_liable_person_invalid_egn),
                    errorTitle = null
                )
            }
            isValid = false
        }

        // An invalid UIC is reported only when UIC is the only identifier entered.
        if(!mBinding.pmtLiablePersonUicEditText.text.isNullOrEmpty()) {
            if ((!ValidationUtils.isValidUic(mBinding.pmtLiablePersonUicEditText.text.toString()) && (isLiablePersonPifEdtTxtEmpty && isLiablePersonEGNEdtTxtEmpty))
            ) {
                (this.activity as MainActivityNewDesign).let {
                    PaymentUtilities(it).displayErrors(
                        fragment = this,
                        editText = mBinding.pmtLiablePersonUicEditText,
                        errorMsg = this.requireContext()
                            .getString(R.string.pmt_step4_liable_person_invalid_uic),
                        errorTitle = null
                    )
                }
                isValid = false
            }
        }
        // When no identifier is entered, the same message is put on all three fields, so the user
        // sees that any one of them will do.
        if (isLiablePersonEGNEdtTxtEmpty && isLiablePersonPifEdtTxtEmpty && isLiablePersonUicEdtTxtEmpty){

            (this.activity as MainActivityNewDesign).let {
                PaymentUtilities(it).displayErrors(
                    fragment = this,
                    editText = mBinding.pmtLiablePersonEgnEditText,
                    errorMsg = this.requireContext()
                        .getString(R.string.pmt_step4_liable_person_info_not_enetred),
                    errorTitle = null
                )
            }

            (this.activity as MainActivityNewDesign).let {
                PaymentUtilities(it).displayErrors(
                    fragment = this,
                    editText = mBinding.pmtLiablePersonPifEditText,
                    errorMsg = this.requireContext()
                        .getString(R.string.pmt_step4_liable_person_info_not_enetred),
                    errorTitle = null
                )
            }

            (this.activity as MainActivityNewDesign).let {
                PaymentUtilities(it).displayErrors(
                    fragment = this,
                    editText = mBinding.pmtLiablePersonUicEditText,
                    errorMsg = this.requireContext()
                        .getString(R.string.pmt_step4_liable_person_info_not_enetred),
                    errorTitle = null
                )
            }
            isValid = false
        }

        enableOrDisableBtnContinue()
        return isValid
    }

    /**
     * Called by BudgetPaymentPaySystemAdapter with the chosen pair. Its key becomes paySystem, and
     * the sheet is closed after the button state is refreshed.
     */
    override fun getPaymentTypeData(data: KeyValuePairImpl) {
        super.getPaymentTypeData(data)
        getPaymentData().paySystem = data.key
        enableOrDisableBtnContinue()
        dialogBottomSheetPrimary.dismiss()
    }

    /**
     * The picker reports a zero-based month, matching Calendar, and the values are passed on
     * unchanged.
     */
    override fun getSelectedDate(year: Int, month: Int, day: Int) {
        super.getSelectedDate(year, month, day)
        startDatePickerForExecutionDate(year, month, day)
    }

    /**
     * Only onTextChanged does any work for this watcher; the other two callbacks are empty.
     */
    override fun afterTextChanged(p0: Editable?) { }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    /**
     * One watcher serves all three identifier fields, so focus is used to tell which field the
     * user is typing in. Typing in the focused field clears the other two. For example, typing "1"
     * into PIF with an EGN present empties EGN and UIC. Those setText calls come back into this
     * method, but the focused field still has text and the other two are now empty, so nothing
     * more is cleared.
     */
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        if (mBinding.pmtLiablePersonEgnEditText.hasFocus()) {
            if (mBinding.pmtLiablePersonEgnEditText.text.toString() != "") {
                if (mBinding.pmtLiablePersonPifEditText.text.toString() != "") {
                    mBinding.pmtLiablePersonPifEditText.setText("")
                }
                if (mBinding.pmtLiablePersonUicEditText.text.toString() != "") {
                    mBinding.pmtLiablePersonUicEditText.setText("")
                }
            }

        }
        if (mBinding.pmtLiablePersonPifEditText.hasFocus()) {
            if (mBinding.pmtLiablePersonPifEditText.text.toString() != "") {
                if (mBinding.pmtLiablePersonEgnEditText.text.toString() != "") {
                    mBinding.pmtLiablePersonEgnEditText.setText("")
                }
                if (mBinding.pmtLiablePersonUicEditText.text.toString() != "") {
                    mBinding.pmtLiablePersonUicEditText.setText("")
                }
            }

        }
        if (mBinding.pmtLiablePersonUicEditText.hasFocus()) {
            if (mBinding.pmtLiablePersonUicEditText.text.toString() != "") {
                if (mBinding.pmtLiablePersonPifEditText.text.toString() != "") {
                    mBinding.pmtLiablePersonPifEditText.setText("")
                }
                if (mBinding.pmtLiablePersonEgnEditText.text.toString() != "") {
                    mBinding.pmtLiablePersonEgnEditText.setText("")
                }
            }

        }

    }

    /**
     * Adds focus-loss listeners that show errors as soon as the user leaves a field. They do not
     * change the button state and do not block Continue; isDataValid repeats these checks.
     */
    private fun validateData() {

        mBinding.pmtLiablePersonNameEditText.addOnFocusChangeListener { v, hasFocus ->

            if (!hasFocus) {

                if(mBinding.pmtLiablePersonNameEditText.text.length > 105){
                    (this.activity as MainActivityNewDesign).let {
                        PaymentUtilities(it).displayErrors(
                            fragment = this,
                            editText = mBinding.pmtLiablePersonNameEditText,
                            errorMsg = this.requireContext()
                                .getString(R.string.field_lenght_error_msg, 105),
                            errorTitle = null
                        )
                    }
                }

                if (!ValidationUtils.match(
                        mBinding.pmtLiablePersonNameEditText.text.toString(),
                        "^[A-Za-z\u0410-\u042f\u0430-\u044f0-9][A-Za-z\u0410-\u042f\u0430-\u044f0-9!'`\"#%&\\(\\)\\*\\+,-\\.\\/:;=\\?\\@{} ]{0,}$"
                    )
                ) {
                    // Here only text longer than one character is flagged; a single character that
                    // is not allowed is reported by isDataValid when Continue is pressed.
                    if ((mBinding.pmtLiablePersonNameEditText.text?.length ?: 0) > 1) { (this.activity as MainActivityNewDesign).let {
                        PaymentUtilities(it).displayErrors(
                            fragment = this,
                            editText = mBinding.pmtLiablePersonNameEditText,
                            errorMsg = this.requireContext()
                                .getString(R.string.basis_note_not_allowed_symbol),
                            errorTitle = null
                        )
                    }
                    }
                }
            }
        }

        mBinding.paySystemET.addOnFocusChangeListener { v, hasFocus ->

            if (!hasFocus) {

                if( mBinding.paySystemET.text.length > 35){
                    (this.activity as MainActivityNewDesign).let {
                        PaymentUtilities(it).displayErrors(
                            fragment = this,
                            editText = mBinding.paySystemET,
                            errorMsg = this.requireContext()
                                .getString(R.string.field_lenght_error_msg, 35),
                            errorTitle = null
                        )
                    }
                }
            }
        }

        // Both the format check and the length/isEGNValid check run, so one field can get both
        // messages, and the second overwrites the first.
        mBinding.pmtLiablePersonEgnEditText.addOnFocusChangeListener { v, hasFocus ->

            if (!hasFocus) {

                if (!ValidationUtils.isValidEgn(mBinding.pmtLiablePersonEgnEditText.text)) {
                    if(!mBinding.pmtLiablePersonEgnEditText.text.isNullOrEmpty()){
                        (this.activity as MainActivityNewDesign).let {
                            PaymentUtilities(it).displayErrors(
                                fragment = this,
                                editText = mBinding.pmtLiablePersonEgnEditText,
                                errorMsg = this.requireContext()
                                    .getString(R.string.basis_note_not_allowed_symbol),
                                errorTitle = null
                            )
                        }
                    }

                }

                val liablePersonEgnFieldLength = mBinding.pmtLiablePersonEgnEditText.text?.length ?: 0
                val isLiablePersonPifEdtTxtEmpty = mBinding.pmtLiablePersonPifEditText.text.isNullOrEmpty()
                val isLiablePersonUicEdtTxtEmpty = mBinding.pmtLiablePersonUicEditText.text.isNullOrEmpty()
                val isLiablePersonEGNEdtTxtEmpty = mBinding.pmtLiablePersonEgnEditText.text.isNullOrEmpty()


                if ((liablePersonEgnFieldLength < 10 && isLiablePersonPifEdtTxtEmpty && isLiablePersonUicEdtTxtEmpty && !isLiablePersonEGNEdtTxtEmpty) ||
                    (!ValidationUtils.isEGNValid(mBinding.pmtLiablePersonEgnEditText.text.toString()) && isLiablePersonPifEdtTxtEmpty && isLiablePersonUicEdtTxtEmpty && !isLiablePersonEGNEdtTxtEmpty)) {

                    (this.activity as MainActivityNewDesign).let {
                        PaymentUtilities(it).displayErrors(
                            fragment = this,
                            editText = mBinding.pmtLiablePersonEgnEditText,
                            errorMsg = this.requireContext()
                                .getString(R.string.pmt_step4_liable_person_invalid_egn),
                            errorTitle = null
                        )
                    }
                }
            }
        }


        // As in isDataValid, the UIC format error is shown only when PIF and EGN are both empty.
        mBinding.pmtLiablePersonUicEditText.addOnFocusChangeListener { v, hasFocus ->

            if (!hasFocus) {
                if (!ValidationUtils.areNumbers(mBinding.pmtLiablePersonUicEditText.text)) {
                        (this.activity as MainActivityNewDesign).let {
                            PaymentUtilities(it).displayErrors(
                                fragment = this,
                                editText = mBinding.pmtLiablePersonUicEditText,
                                errorMsg = this.requireContext()
                                    .getString(R.string.basis_note_not_allowed_symbol),
                                errorTitle = null
                            )
                        }
                }

                if(!mBinding.pmtLiablePersonUicEditText.text.isNullOrEmpty()) {
                    if ((!ValidationUtils.isValidUic(mBinding.pmtLiablePersonUicEditText.text.toString()) && (mBinding.pmtLiablePersonPifEditText.text.isNullOrEmpty() && mBinding.pmtLiablePersonEgnEditText.text.isNullOrEmpty()))
                    ) {
                        (this.activity as MainActivityNewDesign).let {
                            PaymentUtilities(it).displayErrors(
                                fragment = this,
                                editText = mBinding.pmtLiablePersonUicEditText,
                                errorMsg = this.requireContext()
                                    .getString(R.string.pmt_step4_liable_person_invalid_uic),
                                errorTitle = null
                            )
                        }
                    }
                }
            }
        }

        // PIF has only a digits check; there is no length or checksum test on it.
        mBinding.pmtLiablePersonPifEditText.addOnFocusChangeListener { v, hasFocus ->

            if (!hasFocus) {
                if (!ValidationUtils.areNumbers(mBinding.pmtLiablePersonPifEditText.text)) {
                    (this.activity as MainActivityNewDesign).let {
                        PaymentUtilities(it).displayErrors(
                            fragment = this,
                            editText = mBinding.pmtLiablePersonPifEditText,
                            errorMsg = this.requireContext()
                                .getString(R.string.basis_note_not_allowed_symbol),
                            errorTitle = null
                        )
                    }
                }
            }
        }
    }

    private fun setupKeyboardObserver(view: View) {
        setupUI(view)
    }

    /**
     * Walks the view tree recursively from the root. Each view that is not a text field or a
     * button gets a touch listener that hides the keyboard when the finger lifts. The listener
     * returns false, so the touch is not consumed and clicks still reach their own listeners.
     * setOnTouchListener replaces any touch listener the view already had.
     */
    fun setupUI(view: View) {

        // Set up touch listener for non-text box views to hide keyboard.
        if (view !is FloatLabelEditTextNoLines && view !is EditText && view !is Button) {
            view.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    if (event.action == MotionEvent.ACTION_UP) {
                        hideSoftKeyboard()
                    }
                    return false
                }
            })
        }

        //If a layout container, iterate over children and seed recursion.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView = view.getChildAt(i)
                setupUI(innerView)
            }
        }
    }

    private fun bindViews() {

        // Registered with viewLifecycleOwner, so the callback is removed when this fragment's view
        // is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The tag is the step-one class name, a space, and rowNumber; rowNumber 2, for
                // example, looks up "…NewPaymentBudgetFragment 2". If that fragment is found it is
                // shown again, and the back stack is then popped.
                val transaction: FragmentTransaction =
                    activity!!.supportFragmentManager.beginTransaction()
                val fragment =
                    activity?.supportFragmentManager?.findFragmentByTag(
                        NewPaymentBudgetFragment::class.java.name + " " + getPaymentData().rowNumber
                    )
                if (fragment != null) {
                    transaction.show(fragment)
                }
                transaction.commit()
                activity?.supportFragmentManager?.popBackStack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        // The date starts out as the server date, so the placeholder checks pass unless the label
        // is changed elsewhere.
        mBinding.dateOfExecution.text = FibUtilities.dateToShortDate(ConfigBeans.getInstance().sessionManager.serverDate)

        // A change in any identifier field calls revertErrors on the other two, because once one
        // is filled the messages on the others no longer apply.
        mBinding.pmtLiablePersonEgnEditText.setTextChangedAction {
            mBinding.pmtLiablePersonPifEditText.revertErrors()
            mBinding.pmtLiablePersonUicEditText.revertErrors()
        }
        mBinding.pmtLiablePersonPifEditText.setTextChangedAction {
            mBinding.pmtLiablePersonEgnEditText.revertErrors()
            mBinding.pmtLiablePersonUicEditText.revertErrors()
        }
        mBinding.pmtLiablePersonUicEditText.setTextChangedAction {
            mBinding.pmtLiablePersonEgnEditText.revertErrors()
            mBinding.pmtLiablePersonPifEditText.revertErrors()
        }

        mBinding.paySystemET.setHaveDrawable(true)
        mBinding.paySystemET.setDrawableRight(resources.getDrawable(R.drawable.ic_arrow_right_keyboard, null))
        mBinding.paySystemET.setOnRightDrawableClickListener {
            openBottomSheetTypePayment()
        }

        // setFilters replaces the filters already set on the inner EditText. EGN and PIF are
        // capped at 10 characters and UIC at 13.
        mBinding.pmtLiablePersonEgnEditText.editText.setFilters(arrayOf<InputFilter>(
            InputFilter.LengthFilter(10)
        ))
        mBinding.pmtLiablePersonUicEditText.editText.setFilters(arrayOf<InputFilter>(
            InputFilter.LengthFilter(13)
        ))
        mBinding.pmtLiablePersonPifEditText.editText.setFilters(arrayOf<InputFilter>(
            InputFilter.LengthFilter(10)
        ))

        // Setting BISERA as the default makes paySystem non-null from the start, so the null
        // checks in collectData and isDataValid only matter if it is cleared elsewhere.
        mBinding.paySystemET.setText(Enums.PAY_SYSTEM_BISERA)
        getPaymentData().paySystem = mBinding.paySystemET.text.toString()

        // Starts the button grey; the enableOrDisableBtnContinue call at the end of this method
        // then sets its real state.
        mBinding.btnContinue.setBackgroundColor(resources.getColor(R.color.disable_buttons_background))
        mBinding.btnContinue.setTextColor(resources.getColor(R.color.light_gray))
        // Because the field cannot take focus, a tap triggers the click listener and opens the
        // pay-system sheet instead of the keyboard.
        mBinding.paySystemET.isFocusable = false

        setProgressBar()

        // collectData runs first so the payment data matches the form; isDataValid then checks the
        // views, and only a true result opens the summary step.
        mBinding.btnContinue.setOnClickListener {
            collectData()
            if(isDataValid()) {
                val fragment = NewPaymentSummaryFragment(getPaymentData(), benData, false)
                (activity as MainActivityNewDesign)
                    .switchContent(fragment, true, NewPaymentSummaryFragment::class.java.name)
            }
        }

        mBinding.paySystemET.setOnClickListener {
            openBottomSheetTypePayment()
        }

        mBinding.paySystemET.setOnRightDrawableClickListener {
            openBottomSheetTypePayment()
        }

        mBinding.ivExecutionDate.setOnClickListener {
            executionDateIsClicked()
        }

        mBinding.dateOfExecution.setOnClickListener {
            executionDateIsClicked()
        }

        // The fields are filled from the session customer before the watchers are added below, so
        // filling EGN and UIC together does not run the clearing in onTextChanged.
        mBinding.pmtLiablePersonNameEditText.setText(ConfigBeans.getInstance().sessionManager.currentCust.fullNameCyrillic)
        mBinding.pmtLiablePersonEgnEditText.setText(ConfigBeans.getInstance().sessionManager.currentCust.egn)
        mBinding.pmtLiablePersonNameEditText.setText(ConfigBeans.getInstance().sessionManager.currentCust.fullNameCyrillic)
        mBinding.pmtLiablePersonUicEditText.setText(ConfigBeans.getInstance().sessionManager.currentCust.bulstat)

        // Registered after the prefill on purpose; from here on, typing in one identifier field
        // clears the other two.
        mBinding.pmtLiablePersonEgnEditText.addTextChangedListener(this)
        mBinding.pmtLiablePersonPifEditText.addTextChangedListener(this)
        mBinding.pmtLiablePersonUicEditText.addTextChangedListener(this)

        enableOrDisableBtnContinue()
    }

    /**
     * Opens the picker on the server's current date and passes the server time in milliseconds as
     * the fourth argument to setup. Calendar.MONTH is zero-based, so January is passed as 0.
     */
    private fun executionDateIsClicked(){
        val calendar = Calendar.getInstance()
        calendar.time = ConfigBeans.getInstance().sessionManager.serverDate
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        DatePickerWidget(context, null, this).setup(
            year,
            month,
            day,
            ConfigBeans.getInstance().sessionManager.serverDate.time
        )
    }

    /**
     * Calendar.getInstance keeps the current time of day, so only the date part comes from the
     * picker. The label is rebuilt through FibUtilities so it uses the same short-date format as
     * the initial server date.
     */
    private fun startDatePickerForExecutionDate(year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(year, month, day)
        dateOfExecution = calendar.time

        mBinding.dateOfExecution.text =
            (FibUtilities.dateToShortDate(
                FibUtilities.integersToDate(year, month, day)
            ))

        // Undoes the red text and error icon that isDataValid sets when no date is chosen.
        mBinding.dateOfExecution.setTextColor(Color.parseColor("#303031"))
        mBinding.ivExecutionDate.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_arrow_right_keyboard) })
        enableOrDisableBtnContinue()
    }

    private fun setUpToolbar() {
        // Only runs when the host is MainActivityNewDesign. It hides the bottom navigation and the
        // deals container and shows the header with a back arrow, a subtitle and a cancel icon.
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavBar)
                .visibility = View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.cl_deals_container)
                .visibility = View.GONE

            requireActivity().findViewById<ConstraintLayout>(R.id.cl_head_view)
                .visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tv_toolbar_title).visibility =
                View.GONE
            requireActivity().findViewById<ImageView>(R.id.ll_header_iv_back).visibility =
                View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tv_toolbar_subtitle).visibility =
                View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.iv_toolbar_menu).visibility =
                View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.iv_toolbar_menu)
                .setImageResource(
                    R.drawable.iv_cancel_x
                )


            requireActivity().findViewById<ImageView>(R.id.ll_header_iv_back)
                .setOnClickListener {
                    // Does the same as the system back callback: re-shows the step-one fragment
                    // found by tag, then pops this screen.
                    val transaction: FragmentTransaction =
                        requireActivity().supportFragmentManager.beginTransaction()

                    val fragment =
                        activity?.supportFragmentManager?.findFragmentByTag(
                            NewPaymentBudgetFragment::class.java.name + " " + getPaymentData().rowNumber
                        )
                    if (fragment != null) {
                        transaction.show(fragment)
                    }
                    transaction.commit()

                    activity?.supportFragmentManager?.popBackStack()

                }

            requireActivity().findViewById<ImageView>(R.id.iv_toolbar_menu)
                .setOnClickListener {

                    // popBackStack is asynchronous, so each call queues one pop. Calling it as
                    // many times as there are entries at click time clears the whole stack and
                    // leaves the whole payment flow.
                    activity?.supportFragmentManager?.backStackEntryCount?.let { backStackCount ->
                        for (i in 0 until backStackCount) {
                            activity?.supportFragmentManager!!.popBackStack()
                        }
                    }

                }

            requireActivity().findViewById<TextView>(R.id.tv_toolbar_subtitle)
                .setText(R.string.installments_payment_details)
        }
    }

    /**
     * Marks stages one and two as done and stage three as current, and makes the third bar and the
     * fourth stage visible.
     */
    private fun setProgressBar() {
        mBinding.progressBarCustom.progressStateOne.setImageResource(R.drawable.ic_progress_completed_stage)
        mBinding.progressBarCustom.progressStateTwo.setImageResource(R.drawable.ic_progress_completed_stage)
        mBinding.progressBarCustom.progressStateThree.setImageResource(R.drawable.ic_progress_current_stage)

        mBinding.progressBarCustom.progressBarStateOne.setBackgroundResource(R.drawable.ic_progress_completed_bar)
        mBinding.progressBarCustom.progressBarStateTwo.setBackgroundResource(R.drawable.ic_progress_not_completed_bar)

        mBinding.progressBarCustom.progressBarStateThree.visibility = View.VISIBLE
        mBinding.progressBarCustom.progressStateFour.visibility = View.VISIBLE
    }

    /**
     * Only restyles the button; Continue still re-checks everything through isDataValid. Despite
     * its name, isLiablePersonEGNEdtTxtEmpty holds the PIF field's character count, and
     * isLiablePersonPifEdtTxtEmpty holds whether the UIC field is empty.
     */
    private fun enableOrDisableBtnContinue() {

        val liablePersonEgn = mBinding.pmtLiablePersonEgnEditText.text?.length ?: 0
        val isLiablePersonEGNEdtTxtEmpty = mBinding.pmtLiablePersonPifEditText.text?.length ?: 0
        val isLiablePersonPifEdtTxtEmpty = mBinding.pmtLiablePersonUicEditText.text.isNullOrEmpty()

        // Requires a pay system, a non-empty name and a chosen date. The last clause is false only
        // when the EGN length is not 10, the PIF length is not 10, isValidUic passes on the UIC
        // text, and the UIC field is empty. For example, a 10-character EGN makes that clause true
        // on its own.
        val isEnabled =
            (getPaymentData().paySystem != null)
                    && !mBinding.pmtLiablePersonNameEditText.text.isNullOrEmpty()
                    && mBinding.dateOfExecution.text != this.getString(R.string.tv_lbl_choose_a_date)
                    && !(liablePersonEgn != 10
                    && isLiablePersonEGNEdtTxtEmpty != 10
                    && ValidationUtils.isValidUic(mBinding.pmtLiablePersonUicEditText.text.toString()) && isLiablePersonPifEdtTxtEmpty)

        if (isEnabled) {
            // The enabled branch finds btn_continue through the activity and sets isEnabled; the
            // disabled branch only changes the background and text colour.
            activity?.findViewById<Button>(R.id.btn_continue).apply {
                this?.isEnabled = true
                this?.setBackgroundResource(R.drawable.blue_button_background)
                this?.setTextColor(Color.WHITE)
            }
        } else {
            mBinding.btnContinue.setBackgroundResource(R.drawable.silver_button_background)
            mBinding.btnContinue.setTextColor(resources.getColor(R.color.light_gray))

        }
    }


    /**
     * Offers two pay systems whose key and label are the same. Each call builds a new dialog and
     * replaces dialogBottomSheetPrimary. The adapter gets this fragment as its IPaymentSystem, so
     * a tap comes back through getPaymentTypeData.
     */
    private fun openBottomSheetTypePayment() {

        val list = arrayListOf<KeyValuePairImpl>(
            KeyValuePairImpl(Enums.PAY_SYSTEM_BISERA, Enums.PAY_SYSTEM_BISERA),
            KeyValuePairImpl(Enums.PAY_SYSTEM_RINGS, Enums.PAY_SYSTEM_RINGS)
        )
        val viewDialog = layoutInflater.inflate(R.layout.new_payments_accounts, null)
        dialogBottomSheetPrimary =
            BottomSheetDialog(requireActivity(), R.style.Bottomsheet)
        dialogBottomSheetPrimary.setContentView(viewDialog)
        // The !! throws if the inflated layout does not contain accounts_and_deposit_RV.
        val accountsRV = dialogBottomSheetPrimary.findViewById<RecyclerView>(R.id.accounts_and_deposit_RV)!!
        accountsRV.visibility = View.VISIBLE

        val adapter =
            BudgetPaymentPaySystemAdapter(
                requireActivity(), list
            , this
            )
        accountsRV.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        accountsRV.adapter = adapter

        dialogBottomSheetPrimary.show()
    }
}
