/*
 * Collects one row of a budget payment (amount, payment type and description, plus document type,
 * number and dates when isNewBudgetPaymentScreen is false) and writes it into the budjInfo slot
 * picked by rowNumber in a shared UploadPaymentData. onViewCreated picks the row and rebuilds
 * budjInfo; onActivityCreated starts the payment-type and document-type requests and binds the
 * views. Bottom sheets and date pickers write their choices straight into the row, and focus
 * listeners show field errors as the user edits. Continue runs isDataValid, setCorrectAmountFormat
 * and collectData, then either pops back (edit mode) or opens BudgetPaymentDetailsFragment. Add
 * more pushes another instance of this class for the next row, tagged with the class name and the
 * row index, and the same tags are used later to find, hide and pop rows.
 */
package com.alvador.fibank.ui.newDesign.payment.step1.budgetPayment

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.Selection
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.picklist.SytyPlBen
import com.alvador.fibank.data.picklist.SytyPlMain
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.pmt.TypUplPayBudjTbl
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.databinding.FragmentNewPaymentBudgetBinding
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.GetDocTypeRequest
import com.alvador.fibank.rest.request.ebank.GetPaymentTypeRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.budget.PaymentTypeResponseModel
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.payment.interfaces.IDocumentType
import com.alvador.fibank.ui.newDesign.payment.interfaces.IPaymentType
import com.alvador.fibank.ui.newDesign.payment.service.PaymentUtilities
import com.alvador.fibank.ui.newDesign.payment.step2.budgetPayment.BudgetPaymentDetailsFragment
import com.alvador.fibank.ui.newDesign.payment.step2.budgetPayment.adapters.BudgetPaymentDocTypeAdapter
import com.alvador.fibank.ui.newDesign.payment.step2.budgetPayment.adapters.BudgetPaymentTypeAdapter
import com.alvador.fibank.ui.pmt.IPmtFragment
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines
import com.alvador.fibank.util.FibUtilities
import com.alvador.fibank.util.ValidationUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * uploadPaymentData is shared by every row fragment and by the details screen, so every write here
 * is visible to them. swipedDocument replaces rowNumber in edit mode. benData is only passed on to
 * BudgetPaymentDetailsFragment. isFromTemplate makes loadTemplate fill the fields from the stored
 * row.
 */
class NewPaymentBudgetFragment(
    private val uploadPaymentData: UploadPaymentData,
    private val benData: SytyPlBen?,
    private val isFromTemplate: Boolean,
    private val isInEditMode: Boolean,
    private val swipedDocument: Int
) : FibFragment(), IPmtFragment, IPaymentType, IDocumentType {
    /**
     * Assigned in onCreateView, so any access before that throws for an uninitialized lateinit.
     */
    private lateinit var mBinding: FragmentNewPaymentBudgetBinding
    /**
     * Index of the budjInfo slot this fragment edits. It comes from rowPosition on the older
     * screen and from swipedDocument in edit mode, and stays 0 otherwise. The code writes
     * budjInfoTemp[rowNumber], which only has slots 0 to 3.
     */
    private var rowNumber = 0

    /**
     * A new dialog is built each time a sheet opens. getPaymentTypeData and getDocumentTypeData
     * dismiss it, so they rely on a sheet having been opened first.
     */
    private lateinit var dialogBottomSheetPrimary: BottomSheetDialog
    /**
     * Holds the picks from the bottom sheets until collectData copies them into the shared row.
     * Only slot rowNumber gets an object, in onViewCreated, and both picker callbacks use !! on
     * that slot.
     */
    private var budjInfoTemp: Array<TypUplPayBudjTbl?> = arrayOfNulls(4)
    /**
     * Snapshot of the shared budjInfo array, taken before initBudjInfo(4) runs so the existing
     * rows can be written back by index.
     */
    private var budjInfoCopy: Array<TypUplPayBudjTbl?> = arrayOfNulls(4)

    /**
     * Set by the document-date pickers. collectData copies it only when all three dates are set
     * and the older screen is in use.
     */
    private var docDateOfExecution: Date? = null
    private var periodFromDateOfExecution: Date? = null
    private var periodToDateOfExecution: Date? = null

    private var executionDateIsClicked = false
    private var fromDateIsClicked = false
    private var toDateIsClicked = false

    private var instance: NewPaymentBudgetFragment? = null

    /**
     * Keeps the window's soft input mode so onPause can restore it after this screen forces its
     * own mode. It is saved under SOFT_INPUT_MODE across recreation.
     */
    private var softInputMode = 0
    private val SOFT_INPUT_MODE = "soft_input_mode"

    private var pmtType: List<KeyValuePairImpl>? = null
    private var pmtTypeCode: List<KeyValuePairImpl>? = null

    /**
     * Filled by PmtTypeRequestListener. Until the response arrives it is empty, and the payment
     * type sheet hides its list.
     */
    private var paymentTypeArr: Array<PaymentTypeResponseModel> = arrayOf()
    /**
     * Filled by DocTypeRequestListener. The document type sheet lists only the vals of the first
     * element.
     */
    private var documentTypeArr: Array<SytyPlMain> = arrayOf()

    /**
     * Read once, when the fragment is built, from the current customer of the session. When true,
     * the document number, document type and date fields are hidden and not validated.
     */
    private var isNewBudgetPaymentScreen = ConfigBeans.getInstance().sessionManager.currentCust.isNewBudgetPaymentScreen

    /**
     * Builds at most one extra fragment with the same constructor arguments and returns that same
     * object on later calls. It is a different object from the fragment it is called on.
     */
    fun getInstance(): NewPaymentBudgetFragment {
        if (instance == null) {
            instance = NewPaymentBudgetFragment(
                uploadPaymentData,
                benData,
                isFromTemplate,
                isInEditMode,
                swipedDocument
            )
        }
        return instance!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment's own layoutInflater is used and the container is not passed, so the root
        // is returned unattached and the host adds it.
        mBinding = FragmentNewPaymentBudgetBinding.inflate(layoutInflater)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The row is chosen in a set order: rowPosition on the older screen, then swipedDocument
        // overrides it in edit mode. For example, rowPosition 2 with swipedDocument 1 in edit mode
        // gives rowNumber 1.
        if (!isNewBudgetPaymentScreen) {
            rowNumber = getPaymentData().rowPosition
        }

        if (isInEditMode) {
            rowNumber = swipedDocument
        }

        // A fresh holder for this row, so the !! in the picker callbacks finds an object.
        budjInfoTemp[rowNumber] = TypUplPayBudjTbl()
        budjInfoCopy = getPaymentData().budjInfo
        // Resets the shared array to four slots and then copies each entry of the snapshot back to
        // the same index. Rows entered earlier survive the reset.
        getPaymentData().initBudjInfo(4)
        for (i in budjInfoCopy.indices) {
            getPaymentData().setBudjInfo(budjInfoCopy[i], i)
        }
        pmtType = ArrayList<KeyValuePairImpl>()
        pmtTypeCode = ArrayList<KeyValuePairImpl>()

        // onActivityCreated overwrites this with the window's current mode, so the restored value
        // only matters until then.
        if (savedInstanceState != null) {
            softInputMode = savedInstanceState.getInt(SOFT_INPUT_MODE)
        }

        // Runs after the row and arrays are set, because later steps read rowNumber.
        super.onViewCreated(view, savedInstanceState)

        setUpToolbar()
        // Walks the whole view tree once, so only views present at this point get the listener
        // that hides the keyboard.
        setupKeyboardObserver(view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Captured before the mode is changed below, so onPause can put back whatever mode the
        // window had before.
        softInputMode = requireActivity().window.attributes.softInputMode
        val accountNum = getPaymentData().benAccount
        // The beneficiary account must already be set, because of the !!. It is the IBAN sent in
        // the payment type request.
        getPaymentType(accountNum!!)

        // Keeps the keyboard closed when the screen opens and lets the window resize around it
        // once it appears.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Only rows after the first show a row label. setRowCount sets its text inside bindViews.
        if (rowNumber >= 1) {
            mBinding.rowNumber.visibility = View.VISIBLE
        }

        // Binds the views before the requests answer. loadTemplate runs again when the payment
        // types arrive.
        bindViews(rowNumber)

        mBinding.container.setContext(requireContext())

        getDocType()
        // Adds focus-loss checks that show errors on the fields right away. They do not change
        // what isDataValid returns.
        validateData()
    }

    override fun onPause() {
        super.onPause()
        // Puts back the mode captured in onActivityCreated so other screens are not left with the
        // forced mode.
        requireActivity().window.setSoftInputMode(softInputMode)
    }

    override fun onResume() {
        super.onResume()

        // The date pickers write into the shared row, so on resume the labels are refilled from
        // the row's stored dates. This also covers returning from a later screen.
        if (getPaymentData().getBudjInfo(rowNumber)?.docDate != null) {
            mBinding.docDateOfExecution.text =
                FibUtilities.dateToShortDate(getPaymentData().getBudjInfo(rowNumber).docDate)
            mBinding.docDateOfExecution.setTextColor(Color.parseColor("#303031"))
        }

        if (getPaymentData().getBudjInfo(rowNumber)?.fromDate != null) {
            mBinding.fromDateTV.text =
                FibUtilities.dateToShortDate(getPaymentData().getBudjInfo(rowNumber).fromDate)
            mBinding.fromDateTV.setTextColor(Color.parseColor("#303031"))
        }

        if (getPaymentData().getBudjInfo(rowNumber)?.toDate != null) {
            mBinding.toDateTV.text =
                FibUtilities.dateToShortDate(getPaymentData().getBudjInfo(rowNumber)?.toDate)
            mBinding.toDateTV.setTextColor(Color.parseColor("#303031"))
        }
        // Recomputes the Continue styling after the labels may have changed.
        enableOrDisableBtnContinue()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the captured mode before super so it is part of the saved state.
        outState.putInt(SOFT_INPUT_MODE, softInputMode)
        super.onSaveInstanceState(outState)
    }

    /**
     * Runs when a later row or the details screen hides or shows this fragment. The row is chosen
     * again with the same rules as in onViewCreated.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!isNewBudgetPaymentScreen) {
            rowNumber = getPaymentData().rowPosition
        }

        if (isInEditMode) {
            rowNumber = swipedDocument
        }

        // Updates the row label and the Add more state for the row that was just chosen.
        setRowCount()

        // Documents were deleted: reset the payment rows and leave the budget payment flow
        if (getPaymentData().deletedDocuments?.isNotEmpty() == true) {
            // Empty the deleted documents since this case is handled here
            getPaymentData().deletedDocuments = null
            // Reset the row counters and all budget rows
            getPaymentData().rowNumber = 0
            getPaymentData().rowPosition = 0
            for (i in getPaymentData().budjInfo.indices) {
                getPaymentData().setBudjInfo(TypUplPayBudjTbl(), i)
            }
            // Clear back stack from editing rows
            for (i in 3 downTo 0) {
                // goToNextRow tags rows 1 to 3 as the class name, a space and the index. Popping
                // each name inclusively from 3 down removes every such row entry and everything
                // above it.
                activity?.supportFragmentManager!!.popBackStack(
                    NewPaymentBudgetFragment::class.java.name + " " + i,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
            // After the row entries are gone, everything up to and including the container's entry
            // is popped, which leaves the budget payment flow.
            requireActivity().supportFragmentManager.popBackStack(
                ContainerBudgetPayment::class.java.name,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        } else if (!hidden) {
            // Shown again without deletions: rebinds for the current row, refills template data
            // and adds the focus validators again.
            bindViews(rowNumber)
            loadTemplate()
            validateData()
        }
    }

    /**
     * Copies this fragment's inputs into the shared row and sets the header fields. Callers run
     * isDataValid and setCorrectAmountFormat first, so the amount text is expected to parse as a
     * number.
     */
    override fun collectData() {
        getPaymentData().paymentType = "BP"
        getPaymentData().ccy = "BGN"
        getPaymentData().payChannelType = Enums.PayChannel.LocalClearing
        getPaymentData().payChannel = "LOCAL_CL"

        // The payment code is copied only if a type was picked in this fragment. An edited row
        // keeps its stored code otherwise.
        if (!budjInfoTemp[rowNumber]?.paymentCode.isNullOrEmpty()) {
            getPaymentData().getBudjInfo(rowNumber)?.paymentCode =
                budjInfoTemp[rowNumber]?.paymentCode
        }

        // Only the first character of the picked document type value is stored, and only on the
        // older screen.
        if (!budjInfoTemp[rowNumber]?.docType?.substring(0, 1).isNullOrEmpty() && !isNewBudgetPaymentScreen) {
            getPaymentData().getBudjInfo(rowNumber)?.docType =
                budjInfoTemp[rowNumber]?.docType?.substring(0, 1)
        }
        if (!isNewBudgetPaymentScreen){
            getPaymentData().getBudjInfo(rowNumber)?.docNumber =
                mBinding.pmtDocNumberEditText.text.toString()
        }
        // Whitespace is stripped before parsing, so the grouped text "1 250.00" is stored as
        // 1250.0.
        getPaymentData().getBudjInfo(rowNumber)?.amount =
            mBinding.amount.text.toString().replace("\\s".toRegex(), "").toDouble()

        // The three dates are copied only when all of them were picked here. The pickers have
        // already written each one to the row on their own.
        if (docDateOfExecution != null && periodFromDateOfExecution != null && periodToDateOfExecution != null && !isNewBudgetPaymentScreen) {
            getPaymentData().getBudjInfo(rowNumber)?.docDate = docDateOfExecution
            getPaymentData().getBudjInfo(rowNumber)?.fromDate = periodFromDateOfExecution
            getPaymentData().getBudjInfo(rowNumber)?.toDate = periodToDateOfExecution
        }

        getPaymentData().getBudjInfo(rowNumber)?.paymentDet1 = mBinding.descr.text.toString()
        getPaymentData().getBudjInfo(rowNumber)?.paymentDet2 = mBinding.descr2.text.toString()

        // The total is rebuilt from zero as the sum of rows 0 to rowNumber, so every earlier row
        // must hold an amount because of the !!. For example, rows of 100.0 and 250.5 with a
        // current row of 49.5 at rowNumber 2 give 400.0.
        getPaymentData().amount = 0.toDouble()
        for (i in 0..rowNumber) {
            getPaymentData().amount =
                getPaymentData().amount + getPaymentData().getBudjInfo(i)?.amount!!
        }
    }


    /**
     * Every check runs, not just until the first failure, so each bad field shows its own error.
     * The result is false if any check failed. The cast requires the host to be
     * MainActivityNewDesign.
     */
    override fun isDataValid(): Boolean {
        val mainActivityNewDesign = activity as MainActivityNewDesign
        val paymentUtilities = PaymentUtilities(mainActivityNewDesign)

        var isValid = true

        // An empty amount gets the "not entered" error. Otherwise whitespace is stripped and the
        // value must be above zero, so "0.00" gets the invalid-amount error.
        isValid = if (mBinding.amount.text.isNullOrEmpty()) {
            paymentUtilities.displayErrors(this, mBinding.amount, getString(R.string.pmt_step3_amt_not_eneterd), null, false)
            false
        } else {
            val replace = mBinding.amount.text.toString().replace("\\s+".toRegex(), "")
            if (replace.toFloat() > 0) {
                isValid
            } else {
                paymentUtilities.displayErrors(this, mBinding.amount, getString(R.string.invalid_amount_validation), null, true)
                false
            }
        }

        // Description
        isValid = if (mBinding.descr.text.isNullOrEmpty()) {
            // The description checks form a chain in which only the first failing one shows:
            // empty, longer than 35 characters, disallowed characters, then shorter than 2.
            paymentUtilities.displayErrors(this, mBinding.descr, getString(R.string.descrription_validation), null, false)
            false
        } else if ((mBinding.descr.text?.length ?: 0) > 35) {
            paymentUtilities.displayErrors(
                this,
                mBinding.descr,
                getString(R.string.field_lenght_error_msg, 35),
                null,
                false
            )
            false
        } else if (!ValidationUtils.match(
                mBinding.descr.text,
                "^[A-Za-z\u0410-\u042f\u0430-\u044f0-9][A-Za-z\u0410-\u042f\u0430-\u044f0-9!'`\"#%&\\(\\)\\*\\+,-\\.\\/:;=\\?\\@{} ]{0,}$"
            )
        ) {
            // The first character must be a Latin or Cyrillic letter or a digit, and the rest may
            // also be one of the listed punctuation marks or a space. "Tax Q1, part 2" passes;
            // "-Tax" fails on its first character.
            paymentUtilities.displayErrors(this, mBinding.descr, getString(R.string.basis_note_not_allowed_symbol), null, false)
            false
        } else if (mBinding.descr.text.length < 2) {
            // Reached only for text that is not empty and passed the pattern, so in practice this
            // catches a single character such as "A".
            paymentUtilities.displayErrors(this, mBinding.descr, getString(R.string.pmt_step3_det_validation_min), null, false)
            false
        } else {
            isValid
        }

        // doc_number
        if (mBinding.pmtDocNumberEditText.text.isNullOrEmpty() && !isNewBudgetPaymentScreen){
            // Only the older screen asks for a document number. An empty field and a badly formed
            // one get different messages, and the format check is skipped when the field is empty.
            paymentUtilities.displayErrors(
                this,
                mBinding.pmtDocNumberEditText,
                getString(R.string.please_enter_number_of_doc),
                null,
                false
            )
            isValid = false
        } else if (!ValidationUtils.validateDocNumber(mBinding.pmtDocNumberEditText.text) && !mBinding.pmtDocNumberEditText.text.isNullOrEmpty() && !isNewBudgetPaymentScreen) {
            paymentUtilities.displayErrors(
                this,
                mBinding.pmtDocNumberEditText,
                getString(R.string.pmt_step3_pmt_doc_number_not_valid),
                null,
                false
            )
            isValid = false
        }

        // payment_type
        if (mBinding.typePaymentET.text.isNullOrEmpty() && getPaymentData().isPaymentTypeMandatory) {
            // The payment type is required only when the payment data marks it as mandatory for
            // this payment.
            mBinding.typePaymentET.displayErrors { }
            isValid = false
        }

        // doc_type
        if (mBinding.documentTypeET.text.isNullOrEmpty() && !isNewBudgetPaymentScreen) {
            // The document type is required on the older screen, and the field shows its own error
            // state.
            mBinding.documentTypeET.displayErrors { }
            isValid = false
        }
        // A date counts as missing while its label still shows the placeholder text. Any picked
        // date replaces the text and passes this check.
        if (mBinding.docDateOfExecution.text == getString(R.string.tv_lbl_choose_a_date) && !isNewBudgetPaymentScreen) {
            mBinding.docDateOfExecution.setTextColor(Color.RED)
            mBinding.ivExecutionDate.setImageDrawable(context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.ic_arrow_right_keyboard_error
                )
            })
            isValid = false
        }

        if (mBinding.fromDateTV.text == getString(R.string.tv_lbl_choose_a_date) && !isNewBudgetPaymentScreen) {
            mBinding.fromDateTV.setTextColor(Color.RED)
            mBinding.dateFrom.setImageDrawable(context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.ic_arrow_right_keyboard_error
                )
            })
            // The period containers also get a red border. The from and to picker callbacks put
            // the normal background back.
            mBinding.dateFromContainer.background = context?.getDrawable(R.drawable.date_container_red_border)
            isValid = false
        }
        if (mBinding.toDateTV.text == getString(R.string.tv_lbl_choose_a_date) && !isNewBudgetPaymentScreen) {
            mBinding.toDateTV.setTextColor(Color.RED)
            mBinding.dateTo.setImageDrawable(context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.ic_arrow_right_keyboard_error
                )
            })
            mBinding.dateToContainer.background = context?.getDrawable(R.drawable.date_container_red_border)
            isValid = false
        }

        // payment type must not match the beneficiary IBAN
        if (!mBinding.typePaymentET.text.isNullOrEmpty() && ValidationUtils.isTypePaymentIban(
                mBinding.typePaymentET.text, getPaymentData().benAccount
            )
        ) {
            // Runs whenever the payment type has text, whether or not it is mandatory, and
            // compares it with the beneficiary account.
            mBinding.typePaymentET.displayErrors { }
            isValid = false
        }

        // A true result from isAmountMaxValueRight is treated as the amount being too large, and
        // it gets the over-max error.
        if(paymentUtilities.isAmountMaxValueRight(mBinding.amount)){
            isValid = false
            paymentUtilities.displayErrors(this, mBinding.amount, getString(R.string.over_max_lenght), null, true)
        }

        return isValid
    }

    /**
     * Every row fragment returns the same object it was built with, which is how rows share their
     * data.
     */
    override fun getPaymentData(): UploadPaymentData =
        uploadPaymentData

    /**
     * Called by the document type adapter. The full value goes to budjInfoTemp, where collectData
     * keeps only its first character, and the value is also stored as the row's title so edit mode
     * can show it.
     */
    override fun getDocumentTypeData(data: KeyValuePairImpl) {
        super.getDocumentTypeData(data)
        budjInfoTemp[rowNumber]!!.docType = data.value
        val budjInfo = getPaymentData().getBudjInfo(rowNumber)
        if(budjInfo != null){
            budjInfo.docTypeTitle = data.value
        }
        dialogBottomSheetPrimary.dismiss()
        mBinding.documentTypeET.revertErrors()
        enableOrDisableBtnContinue()
    }

    /**
     * Called by the payment type adapter. The row title joins the code and the name: code "A1"
     * with name "Fee" gives "A1 - Fee". The field itself shows only the code.
     */
    override fun getPaymentTypeData(data: PaymentTypeResponseModel) {
        super.getPaymentTypeData(data)
        budjInfoTemp[rowNumber]!!.paymentCode = data.paymentType
        val budjInfo = getPaymentData().getBudjInfo(rowNumber)
        if(budjInfo != null){
            budjInfo.paymentCodeTitle = data.paymentType +" - " + data.typeName
        }
        dialogBottomSheetPrimary.dismiss()

        mBinding.typePaymentET.setText(data.paymentType)
        enableOrDisableBtnContinue()
    }

    //hide keyboard on screen taps
    private fun setupKeyboardObserver(root: View) {
        setupUI(root)
    }

    /**
     * Recurses through the tree. Every view that is not a text input or a button gets a touch
     * listener that hides the keyboard on ACTION_UP. Returning false leaves the touch unconsumed,
     * so the view's own handling still runs. Any touch listener already set on those views is
     * replaced.
     */
    fun setupUI(view: View) {

        // Set up touch listener for non-text box views to hide keyboard.
        if (view !is FloatLabelEditTextNoLines && view !is EditText && view !is Button) {
            view.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    hideSoftKeyboard()
                }

                false
            }
        }

        //if a layout container, iterate over children and seed recursion.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                //seed recursion
                setupUI(view.getChildAt(i))
            }
        }
    }

    /**
     * The answer only replaces documentTypeArr. The document type sheet reads the array when it
     * opens, so a sheet opened before the answer arrives shows no list.
     */
    private inner class DocTypeRequestListener :
        BaseRequestListener<Array<SytyPlMain>>(context, null) {

        override fun onRequestSuccess(strings: Array<SytyPlMain>) {
            super.onRequestSuccess(strings)
            documentTypeArr = strings
        }

        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
        }
    }

    private fun getDocType() {
        // The request runs asynchronously and its result arrives through DocTypeRequestListener.
        RestManager.execute(GetDocTypeRequest(), DocTypeRequestListener())
    }

    fun getPaymentType(iban: String) {
        // The types depend on the IBAN passed in, and they arrive through PmtTypeRequestListener,
        // which also calls loadTemplate.
        RestManager.execute(GetPaymentTypeRequest(iban), PmtTypeRequestListener())
    }

    private fun validateData() {
        //check sum validation
        mBinding.amount.addOnFocusChangeListener { v, hasFocus ->
            if(!hasFocus){
                //check if is empty
                if(!mBinding.amount.text.isNullOrEmpty()){
                    // Whitespace is stripped first so grouped input parses, e.g. "1 250.50" gives
                    // 1250.5. Text that is still not a plain decimal, such as a lone "." or one
                    // using a comma separator, counts as 0.
                    val amountLong: Float = mBinding.amount.text.toString().replace("\\s+".toRegex(), "").toFloatOrNull() ?: 0f
                    val is0 =  amountLong <= 0
                    if(is0){
                        // Zero or negative amounts, and text that did not parse, get the
                        // invalid-amount error when the field loses focus. An empty field gets no
                        // error here.
                        PaymentUtilities(activity as MainActivityNewDesign).displayErrors(this,
                            mBinding.amount, requireContext().getString(R.string.invalid_amount_validation), null, true)
                    }else{
                        //max amount validation
                        val isMaxValueRight = PaymentUtilities(activity as MainActivityNewDesign).isAmountMaxValueRight(mBinding.amount)
                        if(isMaxValueRight){
                            PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                                this,
                                mBinding.amount,
                                getString(R.string.over_max_lenght),
                                null,
                                true
                            )
                        }
                    }
                }
            }
        }

        //descr validation
        mBinding.descr.addOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                // Mirrors the description chain in isDataValid, minus the empty check, when the
                // field loses focus.
                val length = mBinding.descr.getText()?.length ?: 0
                //check lenght
                if (length > 35) {
                    PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                        this,
                        mBinding.descr,
                        getString(R.string.field_lenght_error_msg, 35),
                        null,
                        false
                    )
                } else {

                    //check allowed characters
                    val string30 = mBinding.descr.text
                    val pattern2 = "^[A-Za-zА-Яа-я0-9][A-Za-zА-Яа-я0-9!'`\"#%&\\(\\)\\*\\+,-\\.\\/:;=\\?\\@{} ]{0,}$"
                    val got2 = ValidationUtils.match(string30, pattern2)
                    if (!got2) {
                        PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                            this,
                            mBinding.descr,
                            getString(R.string.basis_note_not_allowed_symbol),
                            null,
                            false
                        )
                    }else{
                        //min length 2
                        if (mBinding.descr.text.length < 2) {
                            PaymentUtilities(activity as MainActivityNewDesign).displayErrors(this, mBinding.descr, getString(R.string.pmt_step3_det_validation_min), null, false)
                        }
                    }


                }
            }
        }

        // On every text change the field is cleared if its first character is not a letter or
        // digit, so the description can never start with a symbol.
        mBinding.descr.setTextChangedAction {
            validateDescr(mBinding.descr.text, mBinding.descr)
        }

        mBinding.pmtDocNumberEditText.addOnFocusChangeListener { v, hasFocus ->
            if(!hasFocus){
                // When the number loses focus, an error is shown only if it is not empty and fails
                // the format check. Emptiness is reported only by isDataValid.
                if (!ValidationUtils.validateDocNumber(mBinding.pmtDocNumberEditText.text)) {
                    if(!mBinding.pmtDocNumberEditText.text.isNullOrEmpty())
                    PaymentUtilities(activity as MainActivityNewDesign).displayErrors(this, mBinding.pmtDocNumberEditText, getString(R.string.pmt_step3_pmt_doc_number_not_valid), null, false)
                }
            }
        }
    }

    /**
     * Adjusts views owned by the host activity, so it only runs when the host is
     * MainActivityNewDesign. The back arrow goes through the activity's onBackPressed and so
     * reaches the back callback added in bindViews. The close button empties the whole back stack.
     */
    private fun setUpToolbar() {
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<BottomNavigationView>(R.id.bottomMainNavigation).visibility = View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.toolBarNoLogo).visibility = View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.containToolBarNoLogo).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tvReposAmount).visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.ivBackArrow).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.tvToolBarNoLogoTitle).visibility = View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.btnClosePayment).visibility = View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.btnClosePayment).setImageResource(R.drawable.iv_cancel_x)
            requireActivity().findViewById<ImageView>(R.id.ivBackArrow)
                .setOnClickListener {
                    (activity as MainActivityNewDesign).onBackPressed()
                }
            requireActivity().findViewById<ImageView>(R.id.btnClosePayment)
                .setOnClickListener {
                    popAllBackStackEntries(this, it)
                }
            requireActivity().findViewById<TextView>(R.id.tvToolBarNoLogoTitle).setText(R.string.tv_lbl_payment_details)
        }
    }

    private fun popAllBackStackEntries(fragment: NewPaymentBudgetFragment, view: View) {
        // Clear the whole back stack
        val entryCount = fragment.activity?.supportFragmentManager?.backStackEntryCount ?: 0
        for (i in 0 until entryCount) {
            fragment.activity?.supportFragmentManager!!.popBackStack()
        }
    }

    /**
     * Makes the same three-way choice as the back callback in bindViews: pop one entry, show the
     * row-loss warning, or pop back to the container.
     */
    private fun onToolbarBackClick(fragment: NewPaymentBudgetFragment, view: View) {
        if (!fragment.isNewBudgetPaymentScreen) {
            if (fragment.isInEditMode) {
                // Edit mode: pop only the current fragment
                (fragment.activity as MainActivityNewDesign).supportFragmentManager.popBackStack()
            } else {
                fragment.showWarningDialog()
            }
        } else {
            // Pop back to and including the ContainerBudgetPayment entry
            val containerBudgetFragmentName = ContainerBudgetPayment::class.java.name
            fragment.requireActivity().supportFragmentManager.popBackStack(
                containerBudgetFragmentName, FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
    }

    /**
     * Sets visibility, layout and listeners for the row. It runs from onActivityCreated and again
     * each time the fragment is shown, so every listener set here replaces the one set before.
     */
    private fun bindViews(row: Int) {
        // The payment type field is hidden only when it is neither meant to be shown for the
        // beneficiary account nor mandatory.
        if (!getPaymentData()!!.shouldShowPaymentType(getPaymentData()?.benAccount) && !getPaymentData().isPaymentTypeMandatory()) {
            mBinding.typePaymentET.visibility = View.GONE
        }

        if (isNewBudgetPaymentScreen) {
            mBinding.pmtDocNumberEditText.visibility = View.GONE
            mBinding.documentDateContainer.visibility = View.GONE
            mBinding.datesFromTo.visibility = View.GONE
            mBinding.documentTypeET.visibility = View.GONE
            mBinding.btnAddMore.visibility = View.GONE
        }

        // Edit mode fills the fields from the stored row and removes Add more, since the row count
        // does not change while editing.
        if (isInEditMode) {
            mBinding.btnAddMore.visibility = View.GONE
            loadDataForEdit()
        }

        //calculate width/2
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val width = metrics.widthPixels
        // Half the display width. For example, 1080 px gives 540, and each date container is then
        // 22 dp narrower than that.
        val parentWidth = width / 2

        // Each date container takes half the screen width, with margins around it
        val dateFrom = LinearLayout.LayoutParams(parentWidth - FibUtilities.dpToPixels(22, context), LinearLayout.LayoutParams.WRAP_CONTENT)
        dateFrom.topMargin = FibUtilities.dpToPixels(10, context)
        dateFrom.leftMargin = FibUtilities.dpToPixels(16, context)
        dateFrom.rightMargin = FibUtilities.dpToPixels(3, context)
        dateFrom.bottomMargin = FibUtilities.dpToPixels(10, context)
        mBinding.dateFromContainer.layoutParams = dateFrom
        val dateTo = LinearLayout.LayoutParams(parentWidth - FibUtilities.dpToPixels(22, context), LinearLayout.LayoutParams.WRAP_CONTENT)
        dateTo.topMargin = FibUtilities.dpToPixels(10, context)
        dateTo.rightMargin = FibUtilities.dpToPixels(16, context)
        dateTo.leftMargin = FibUtilities.dpToPixels(3, context)
        dateTo.bottomMargin = FibUtilities.dpToPixels(10, context)
        mBinding.dateToContainer.layoutParams = dateTo


        // Starts in the grey look. enableOrDisableBtnContinue at the end of this method sets the
        // real style.
        mBinding.btnContinue.setBackgroundColor(resources.getColor(R.color.disable_buttons_background))     //disabled look
        mBinding.btnContinue.setTextColor(resources.getColor(R.color.light_gray))

        view?.run {
            // The callback is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed. On the older screen, edit mode pops one entry, and otherwise the row-loss
            // warning decides.
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (!isNewBudgetPaymentScreen) {
                        // Edit mode: pop only the current fragment
                        if (isInEditMode) {
                            requireActivity().supportFragmentManager.popBackStack()

                        } else {
                            showWarningDialog()
                        }

                    } else {
                        // Pop back to and including the ContainerBudgetPayment entry
                        val containerBudgetFragmentName = ContainerBudgetPayment::class.java.name
                        // The new screen pops back to and including the ContainerBudgetPayment
                        // entry, which leaves every row at once.
                        requireActivity().supportFragmentManager.popBackStack(
                            containerBudgetFragmentName, FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                    }
                }
            })
        }

        // Add more is greyed out unless the beneficiary or the remitter account allows several
        // budget rows. setRowCount below applies the same rule again and can turn the button back
        // on.
        if (!ValidationUtils.isBudgetMultiline(getPaymentData().benAccount)) {
            if (!ValidationUtils.isBudgetMultiline(getPaymentData().remAccount)) {
                mBinding.btnAddMore.isEnabled = false
                mBinding.btnAddMore.setTextColor(Color.GRAY)
                mBinding.btnAddMore.setBackgroundResource(R.drawable.btn_rounded_white_grey_border)
            }
        }

        // Default transfer title only if title is empty
        if (mBinding.descr.text.isNullOrEmpty()) {
            mBinding.descr.setText(getString(R.string.transfer_title))
        }

        mBinding.typePaymentET.apply {
            // Not focusable, so a tap opens the picker sheet instead of the keyboard.
            isFocusable = false
            isClickable = true
        }
        mBinding.documentTypeET.apply {
            isFocusable = false
            isClickable = true
        }

        mBinding.typePaymentET.setHaveDrawable(true)
        mBinding.typePaymentET.setDrawableRight(resources.getDrawable(R.drawable.ic_arrow_right_keyboard, null))
        mBinding.documentTypeET.setHaveDrawable(true)
        mBinding.documentTypeET.setDrawableRight(resources.getDrawable(R.drawable.ic_arrow_right_keyboard, null))

        setProgressBar()
        // The currency field only displays BGN, which matches the ccy that collectData writes.
        mBinding.ccy.apply {
            isFocusable = false
            isClickable = true
            setText(R.string.currency_bgn)
        }
        // Add more saves the current row only if it is valid, then opens the next row fragment on
        // top.
        mBinding.btnAddMore.setOnClickListener {
            if (!isDataValid()) return@setOnClickListener
            collectData()
            goToNextRow()
        }

        // Allow at most two digits after the decimal point
        mBinding.amount.editText.filters = arrayOf(InputFilter {
                // Returning source keeps the typed text and returning an empty string rejects it.
                // Edits made before an existing dot are always accepted. For "12.34", typing at
                // the end is rejected because two decimals already exist, while typing at the
                // start is accepted.
                source, start, end, dest, dstart, dend ->
            var result = source
            val str = dest.toString()
            val pos = Selection.getSelectionStart(dest)
            val firstSeparator: Int = dest.indexOf('.')
            if (firstSeparator != -1 && dstart < firstSeparator) {
                result
            } else {
                if (pos - firstSeparator == 0) result
                else if (str.split(".").toTypedArray().size == 2 && str.split(".").toTypedArray()[1].length >= 2) {
                    result = ""
                }
                result
            }
        })
        // When the amount loses focus, the button state is refreshed and a non-empty amount is
        // reformatted.
        mBinding.amount.setupOnUnFocus {
            enableOrDisableBtnContinue()
            if (!mBinding.amount.text.isNullOrEmpty()) {
                setCorrectAmountFormat()
            }
        }

        mBinding.pmtDocNumberEditText.setupOnUnFocus {
            onFormChanged()
        }
        mBinding.descr.setupOnUnFocus {
            onFormEdited()
        }
        // Each picker field can be opened from the field, its right-hand drawable or its floating
        // label, and all of them lead to the same sheet.
        mBinding.typePaymentET.setOnClickListener { onPaymentTypeClick(it) }
        mBinding.typePaymentET.setOnRightDrawableClickListener { onPaymentTypeEdit() }
        mBinding.documentTypeET.setOnClickListener { onDocumentTypeClick(it) }
        mBinding.documentTypeET.setOnRightDrawableClickListener { onDocumentTypeEdit() }
        mBinding.typePaymentET.floatingLabel.setOnClickListener { onPaymentTypeIconClick(it) }
        mBinding.documentTypeET.floatingLabel.setOnClickListener { onDocumentTypeIconClick(it) }
        // Each date can be picked from its label or its icon. Both routes do the same thing.
        mBinding.docDateOfExecution.setOnClickListener { onDocDateClick(it) }
        mBinding.ivExecutionDate.setOnClickListener { onDocDateIconClick(it) }
        mBinding.dateFrom.setOnClickListener { onPeriodFromIconClick(it) }
        mBinding.fromDateTV.setOnClickListener { onPeriodFromClick(it) }
        mBinding.toDateTV.setOnClickListener { onPeriodToClick(it) }
        mBinding.dateTo.setOnClickListener { onPeriodToIconClick(it) }
        mBinding.btnContinue.setOnClickListener { onContinueClicked(it) }
        // Sets the row label and then the Add more state, which can re-enable the button greyed
        // out above.
        setRowCount()
        enableOrDisableBtnContinue()
    }

    private fun onFormChanged() {
        enableOrDisableBtnContinue()
    }

    private fun onFormEdited() {
        enableOrDisableBtnContinue()
    }

    private fun onPaymentTypeClick(view: View) {
        openBottomSheetTypePayment()
    }

    private fun onPaymentTypeEdit() {
        openBottomSheetTypePayment()
    }

    private fun onPaymentTypeIconClick(view: View) {
        openBottomSheetTypePayment()
    }

    private fun onDocumentTypeClick(view: View) {
        openBottomSheetDocumentType()
    }

    private fun onDocumentTypeEdit() {
        openBottomSheetDocumentType()
    }

    private fun onDocumentTypeIconClick(view: View) {
        openBottomSheetDocumentType()
    }

    /**
     * The picker opens on the session's server date, not the device clock. The earliest day it
     * allows is the one parsed by textToLongDate.
     */
    private fun onDocDateClick(view: View) {
        val currentDate = Calendar.getInstance()
        currentDate.time = FibUtilities.longToDate(
            ConfigBeans.getInstance().sessionManager.serverDate.time
        )

        val year = currentDate.get(Calendar.YEAR)
        val month = currentDate.get(Calendar.MONTH)
        val day = currentDate.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            requireContext(),
            android.R.style.Theme_DeviceDefault_Light_Dialog,
            ::onDocDateSelected,
            year, month, day
        )
        datePickerDialog.datePicker.minDate = FibUtilities.textToLongDate("1900-01-01")
        datePickerDialog.show()
    }

    private fun onDocDateSelected(
        view: DatePicker,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        val currentDate = Calendar.getInstance()
        // The Kotlin indexed set calls Calendar.set(year, month, day). The month is zero-based,
        // the same as DatePicker reports it.
        currentDate[year, month] = dayOfMonth
        docDateOfExecution = currentDate.time
        docDateOfExecution = currentDate.time
        // Hours, minutes and seconds are zeroed so only the chosen day is kept from the current
        // time.
        docDateOfExecution!!.minutes = 0
        docDateOfExecution!!.seconds = 0
        docDateOfExecution!!.hours = 0
        mBinding.docDateOfExecution.text = FibUtilities.dateToShortDate(currentDate.time)
        // Writing to the shared row right away keeps the date even if collectData never runs, and
        // onResume reads it back from there.
        getPaymentData().getBudjInfo(rowNumber)?.docDate = docDateOfExecution
        // The color used for a chosen date, replacing the red set by isDataValid, while the icon
        // goes back to the normal arrow.
        mBinding.docDateOfExecution.setTextColor(Color.parseColor("#303031"))
        mBinding.ivExecutionDate.setImageDrawable(context?.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.ic_arrow_right_keyboard
            )
        })
        enableOrDisableBtnContinue()
    }

    /**
     * Same picker as for the label, ending in an identical callback.
     */
    private fun onDocDateIconClick(view: View) {
        val currentDate = Calendar.getInstance()
        currentDate.time = FibUtilities.longToDate(
            ConfigBeans.getInstance().sessionManager.serverDate.time
        )

        val year = currentDate.get(Calendar.YEAR)
        val month = currentDate.get(Calendar.MONTH)
        val day = currentDate.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            requireContext(),
            android.R.style.Theme_DeviceDefault_Light_Dialog,
            ::onDocDateIconSelected,
            year, month, day
        )
        datePickerDialog.datePicker.minDate = FibUtilities.textToLongDate("1900-01-01")
        datePickerDialog.show()
    }

    /**
     * Stores the date the same way as onDocDateSelected: zeroed time, shared row, normal color and
     * icon.
     */
    private fun onDocDateIconSelected(
        view: DatePicker,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        val currentDate = Calendar.getInstance()
        currentDate[year, month] = dayOfMonth
        docDateOfExecution = currentDate.time
        docDateOfExecution = currentDate.time
        docDateOfExecution!!.minutes = 0
        docDateOfExecution!!.seconds = 0
        docDateOfExecution!!.hours = 0
        mBinding.docDateOfExecution.text = FibUtilities.dateToShortDate(currentDate.time)
        getPaymentData().getBudjInfo(rowNumber)?.docDate = docDateOfExecution
        mBinding.docDateOfExecution.setTextColor(Color.parseColor("#303031"))
        mBinding.ivExecutionDate.setImageDrawable(context?.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.ic_arrow_right_keyboard
            )
        })
        enableOrDisableBtnContinue()
    }

    /**
     * Opens on the server date, with the same lower bound as the document date picker.
     */
    private fun onPeriodFromClick(view: View) {
        val currentDate = Calendar.getInstance()
        currentDate.time = FibUtilities.longToDate(
            ConfigBeans.getInstance().sessionManager.serverDate.time
        )

        val year = currentDate.get(Calendar.YEAR)
        val month = currentDate.get(Calendar.MONTH)
        val day = currentDate.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            requireContext(),
            android.R.style.Theme_DeviceDefault_Light_Dialog,
            ::onPeriodFromSelected,
            year, month, day
        )
        // Sets the same date already passed to the constructor.
        datePickerDialog.updateDate(year, month, day)
        datePickerDialog.datePicker.minDate = FibUtilities.textToLongDate("1900-01-01")
        datePickerDialog.show()
    }

    /**
     * Stores the period start with its time zeroed, both here and in the shared row, and clears
     * the red error styling.
     */
    private fun onPeriodFromSelected(
        view: DatePicker,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        val currentDate = Calendar.getInstance()
        currentDate[year, month] = dayOfMonth
        periodFromDateOfExecution = currentDate.time
        periodFromDateOfExecution!!.minutes = 0
        periodFromDateOfExecution!!.seconds = 0
        periodFromDateOfExecution!!.hours = 0
        mBinding.fromDateTV.text = FibUtilities.dateToShortDate(currentDate.time)
        getPaymentData().getBudjInfo(rowNumber)?.fromDate = periodFromDateOfExecution
        mBinding.fromDateTV.setTextColor(Color.parseColor("#303031"))
        mBinding.dateFrom.setImageDrawable(
            context?.let { ContextCompat.getDrawable(it, R.drawable.ic_arrow_right_keyboard) }
        )
        // Restores the normal border that isDataValid replaced with the red one.
        mBinding.dateFromContainer.background = context?.getDrawable(R.drawable.date_container)
        enableOrDisableBtnContinue()
    }

    /**
     * Icon route to the same period-start picker.
     */
    private fun onPeriodFromIconClick(view: View) {
        val currentDate = Calendar.getInstance()
        currentDate.time = FibUtilities.longToDate(
            ConfigBeans.getInstance().sessionManager.serverDate.time
        )

        val year = currentDate.get(Calendar.YEAR)
        val month = currentDate.get(Calendar.MONTH)
        val day = currentDate.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            requireContext(),
            android.R.style.Theme_DeviceDefault_Light_Dialog,
            ::onPeriodFromIconSelected,
            year, month, day
        )
        datePickerDialog.updateDate(year, month, day)
        datePickerDialog.datePicker.minDate = FibUtilities.textToLongDate("1900-01-01")
        datePickerDialog.show()
    }

    private fun onPeriodFromIconSelected(
        view: DatePicker,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        val currentDate = Calendar.getInstance()
        currentDate[year, month] = dayOfMonth
        periodFromDateOfExecution = currentDate.time
        periodFromDateOfExecution!!.minutes = 0
        periodFromDateOfExecution!!.seconds = 0
        periodFromDateOfExecution!!.hours = 0
        mBinding.fromDateTV.text = FibUtilities.dateToShortDate(currentDate.time)
        getPaymentData().getBudjInfo(rowNumber)?.fromDate = periodFromDateOfExecution
        mBinding.fromDateTV.setTextColor(Color.parseColor("#303031"))
        mBinding.dateFrom.setImageDrawable(
            context?.let { ContextCompat.getDrawable(it, R.drawable.ic_arrow_right_keyboard) }
        )
        mBinding.dateFromContainer.background = context?.getDrawable(R.drawable.date_container)
        enableOrDisableBtnContinue()
    }

    /**
     * Opens the period-end picker on the server date.
     */
    private fun onPeriodToClick(view: View) {
        val currentDate = Calendar.getInstance()
        currentDate.time = FibUtilities.longToDate(
            ConfigBeans.getInstance().sessionManager.serverDate.time
        )

        val year = currentDate.get(Calendar.YEAR)
        val month = currentDate.get(Calendar.MONTH)
        val day = currentDate.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            requireContext(),
            android.R.style.Theme_DeviceDefault_Light_Dialog,
            ::onPeriodToSelected,
            year, month, day
        )
        datePickerDialog.updateDate(year, month, day)
        datePickerDialog.datePicker.minDate = FibUtilities.textToLongDate("1900-01-01")
        datePickerDialog.show()
    }

    /**
     * Stores the period end the same way as the period start.
     */
    private fun onPeriodToSelected(
        view: DatePicker,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        val currentDate = Calendar.getInstance()
        currentDate[year, month] = dayOfMonth
        periodToDateOfExecution = currentDate.time
        periodToDateOfExecution!!.minutes = 0
        periodToDateOfExecution!!.seconds = 0
        periodToDateOfExecution!!.hours = 0
        mBinding.toDateTV.text = FibUtilities.dateToShortDate(currentDate.time)
        getPaymentData().getBudjInfo(rowNumber)?.toDate = periodToDateOfExecution
        mBinding.toDateTV.setTextColor(Color.parseColor("#303031"))
        mBinding.dateTo.setImageDrawable(
            context?.let { ContextCompat.getDrawable(it, R.drawable.ic_arrow_right_keyboard) }
        )
        mBinding.dateToContainer.background = context?.getDrawable(R.drawable.date_container)
        enableOrDisableBtnContinue()
    }

    /**
     * Icon route to the period-end picker. It sets minDate before updateDate, in the reverse order
     * of the other pickers.
     */
    private fun onPeriodToIconClick(view: View) {
        val currentDate = Calendar.getInstance()
        currentDate.time = FibUtilities.longToDate(
            ConfigBeans.getInstance().sessionManager.serverDate.time
        )

        val year = currentDate.get(Calendar.YEAR)
        val month = currentDate.get(Calendar.MONTH)
        val day = currentDate.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            requireContext(),
            android.R.style.Theme_DeviceDefault_Light_Dialog,
            ::onPeriodToDateSet,
            year, month, day
        )
        datePickerDialog.datePicker.minDate = FibUtilities.textToLongDate("1900-01-01")
        datePickerDialog.updateDate(year, month, day)
        datePickerDialog.show()
    }

    /**
     * Callback for the icon route of the period end.
     */
    private fun onPeriodToDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        calendar[year, month] = day
        periodToDateOfExecution = calendar.time
        // Keep only the date part.
        periodToDateOfExecution!!.minutes = 0
        periodToDateOfExecution!!.seconds = 0
        periodToDateOfExecution!!.hours = 0
        mBinding.toDateTV.text = FibUtilities.dateToShortDate(calendar.time)
        getPaymentData().getBudjInfo(rowNumber)?.toDate = periodToDateOfExecution
        mBinding.toDateTV.setTextColor(Color.parseColor("#303031"))
        mBinding.dateTo.setImageDrawable(
                context?.let {
                    ContextCompat.getDrawable(
                            it
                                              , R.drawable.ic_arrow_right_keyboard)
                })
        mBinding.dateToContainer.background = context?.getDrawable(R.drawable.date_container)
        enableOrDisableBtnContinue()
    }

    /**
     * In edit mode the row is saved back into its slot and this screen pops, returning to where
     * the edit began.
     */
    private fun onContinueClicked(view: View) {
        if (isInEditMode) {
            if (isDataValid()) {
                setCorrectAmountFormat()
                collectData()
                activity?.supportFragmentManager?.popBackStack()
            }
        } else {
            // Counts the rows that hold an amount. Continue goes on only if no row beyond this one
            // holds one. For example, at rowNumber 1 with amounts in rows 0, 1 and 2, the count 3
            // is above 2 and nothing happens.
            val listOfBudjData =
                    getPaymentData().getBudjInfo().filterNotNull().filter { budjData ->
                        budjData.amount != null
                    }
            if (isDataValid() && listOfBudjData.size <= rowNumber + 1) {
                // Formatting runs before collectData so the amount text parses. Whitespace is
                // stripped there.
                setCorrectAmountFormat()
                collectData()
                val ft = requireActivity().supportFragmentManager.beginTransaction()
                val mCurrentFragment =
                        activity?.supportFragmentManager?.findFragmentByTag(NewPaymentBudgetFragment::class.java.name + " " + rowNumber)
                // The current row is found by its tag and hidden, so it stays in memory while the
                // details screen is shown.
                mCurrentFragment?.let {
                    ft.hide(it)
                }
                ft.commit()

                val budgetPaymentDetailsFragment = BudgetPaymentDetailsFragment(getPaymentData(), benData)
                (activity as MainActivityNewDesign).switchContent(
                        budgetPaymentDetailsFragment
                                                                  , true
                                                                  , BudgetPaymentDetailsFragment::class.java.name)
            }
        }
    }

    /**
     * Checks only the first character. For example, " tax" becomes empty as soon as it is typed.
     */
    fun validateDescr(input: String, editText: FloatLabelEditTextNoLines) {
        if (input.isNotEmpty() && !ValidationUtils.match(input[0].toString(), "^[A-Za-zА-Яа-я0-9]*$")) {
            editText.setText("")
        }
    }

    /**
     * Fills the form from the stored row. The payment type shows the title saved as code and name,
     * and the dates go through dateToShortDate.
     */
    private fun loadDataForEdit() {
        mBinding.amount.setText(FibUtilities.numberWithSpace(getPaymentData().getBudjInfo()[rowNumber].amount.toString()))
        mBinding.typePaymentET.setText(getPaymentData().getBudjInfo(rowNumber)?.paymentCodeTitle)
        mBinding.descr.setText(getPaymentData().getBudjInfo(rowNumber)?.paymentDet1)
        mBinding.documentTypeET.setText(getPaymentData().getBudjInfo()[rowNumber].docTypeTitle)
        mBinding.pmtDocNumberEditText.setText(getPaymentData().getBudjInfo()[rowNumber].docNumber)
        mBinding.docDateOfExecution.setText(
                FibUtilities.dateToShortDate(getPaymentData().getBudjInfo()[rowNumber].docDate))
        mBinding.fromDateTV.setText(
                FibUtilities.dateToShortDate(getPaymentData().getBudjInfo()[rowNumber].fromDate))
        mBinding.toDateTV.setText(
                FibUtilities.dateToShortDate(getPaymentData().getBudjInfo()[rowNumber].toDate))
    }

    /**
     * Runs when the payment types arrive and each time the fragment is shown again. The payment
     * type name is found by matching the stored code in paymentTypeArr, so it stays empty until
     * that array has loaded.
     */
    private fun loadTemplate() {
        if (isFromTemplate) {
            mBinding.amount.setText(FibUtilities.numberWithSpace(getPaymentData().getBudjInfo()[rowNumber].amount.toString()))
            val listOfPaymentCodeTitle =
                    paymentTypeArr.filter { paymentTypeResponseModel -> paymentTypeResponseModel.paymentType == getPaymentData().getBudjInfo(rowNumber)?.paymentCode.toString() }
            listOfPaymentCodeTitle.firstOrNull()?.let { mBinding.typePaymentET.setText(it.typeName) }
            mBinding.descr.setText(getPaymentData().getBudjInfo(rowNumber)?.paymentDet1)
            mBinding.descr2.setText(getPaymentData().getBudjInfo(rowNumber)?.paymentDet2)
            // The raw stored docType is shown here, whereas edit mode shows docTypeTitle.
            mBinding.documentTypeET.setText(getPaymentData().getBudjInfo()[rowNumber].docType)
            mBinding.pmtDocNumberEditText.setText(getPaymentData().getBudjInfo()[rowNumber].docNumber)
            mBinding.docDateOfExecution.setText(FibUtilities.dateToShortDate(getPaymentData().getBudjInfo()[rowNumber].docDate))
            mBinding.fromDateTV.setText(FibUtilities.dateToShortDate(getPaymentData().getBudjInfo()[rowNumber].fromDate))
            mBinding.toDateTV.setText(FibUtilities.dateToShortDate(getPaymentData().getBudjInfo()[rowNumber].toDate))
        }
        enableOrDisableBtnContinue()
    }

    // Pads the entered amount to two decimals and clears it when it is zero.
    private fun setCorrectAmountFormat() {
        // The split is on the raw text, and whitespace is stripped only before parsing. Examples:
        // "15" becomes 15.00, "15.5" becomes 15.50, ".5" becomes 0.50, "15." becomes 15.00, ".25"
        // becomes 0.25, and each result goes through ndGetAccountingFormat.
        val string = mBinding.amount.text.toString().split(".")
        if (!mBinding.amount.text.toString().contains(".")) {
            mBinding.amount.setText(FibUtilities.ndGetAccountingFormat((mBinding.amount.text.toString() + ".00").replace("\\s+".toRegex(), "").toDouble()))
        } else if (string.size == 2) {
            if (string[1].length == 1) {
                if (string[0] == "") {
                    mBinding.amount.setText(FibUtilities.ndGetAccountingFormat(("0" + mBinding.amount.text + "0").replace("\\s+".toRegex(), "").toDouble()))
                } else {
                    mBinding.amount.setText(FibUtilities.ndGetAccountingFormat((mBinding.amount.text.toString() + "0").replace("\\s+".toRegex(), "").toDouble()))
                }
            } else if (string[1].isEmpty()) {
                mBinding.amount.setText(FibUtilities.ndGetAccountingFormat((mBinding.amount.text.toString() + "00").replace("\\s+".toRegex(), "").toDouble()))
            } else if (string[1].length == 2) {
                if (string[0] == "") {
                    mBinding.amount.setText(FibUtilities.ndGetAccountingFormat(("0" + mBinding.amount.text.toString()).replace("\\s+".toRegex(), "").toDouble()))
                } else {
                    mBinding.amount.setText(FibUtilities.ndGetAccountingFormat(mBinding.amount.text.toString().replace("\\s+".toRegex(), "").toDouble()))
                }
            }
        }
        // A value that comes out as zero, such as "0" or ".00", is cleared so the amount counts as
        // not entered.
        if ((mBinding.amount.text.toString().replace("\\s+".toRegex(), "").toDouble().toFloat() == 0f)) {
            mBinding.amount.setText(null)
        }
    }

    /**
     * The label is 1-based: rows 1, 2 and 3 show 2, 3 and 4, and row 0 hides the label.
     */
    private fun setRowCount() {
        when (rowNumber) {
            1 -> mBinding.rowNumber.text = getString(R.string.budget_row_number, "2")
            2 -> mBinding.rowNumber.text = getString(R.string.budget_row_number, "3")
            3 -> mBinding.rowNumber.text = getString(R.string.budget_row_number, "4")
            else -> mBinding.rowNumber.visibility = View.GONE
        }
        // Add more is available when either account allows several budget rows, and greyed out
        // otherwise.
        if (ValidationUtils.isBudgetMultiline(getPaymentData().benAccount) ||
                ValidationUtils.isBudgetMultiline(getPaymentData().remAccount))
        {
            mBinding.btnAddMore.isEnabled = true
            mBinding.btnAddMore.setTextColor(resources.getColor(R.color.primary_dark_blue, null))
            mBinding.btnAddMore.setBackgroundResource(R.drawable.btn_blue_border_background)
        } else
        {
            mBinding.btnAddMore.isEnabled = false
            mBinding.btnAddMore.setTextColor(Color.GRAY)
            mBinding.btnAddMore.setBackgroundResource(R.drawable.btn_rounded_white_grey_border)
        }
    }

    private fun setProgressBar() {
        // Stage one is drawn as completed, stage two as current and stage three as next, with
        // stage four made visible.
        mBinding.progressBarCustom.progressStateOne.setImageResource(R.drawable.ic_progress_completed_stage)
        mBinding.progressBarCustom.progressStateTwo.setImageResource(R.drawable.ic_progress_current_stage)
        mBinding.progressBarCustom.progressStateThree.setImageResource(R.drawable.ic_progress_next_stage)

        mBinding.progressBarCustom.progressBarStateOne.setBackgroundResource(R.drawable.ic_progress_completed_bar)
        mBinding.progressBarCustom.progressBarStateTwo.setBackgroundResource(R.drawable.ic_progress_completed_bar)
        mBinding.progressBarCustom.progressBarStateThree.visibility = View.VISIBLE
        mBinding.progressBarCustom.progressStateFour.visibility = View.VISIBLE
    }

    /**
     * Enabling and grey styling both act on this fragment's own mBinding.btnContinue.
     */
    private fun enableOrDisableBtnContinue() {
        val buttonContinue = mBinding.btnContinue
        // An empty amount always gets the grey look.
        if (mBinding.amount.text.isNullOrEmpty()) {
            mBinding.btnContinue.setBackgroundColor(resources.getColor(R.color.disable_buttons_background))
            mBinding.btnContinue.setTextColor(resources.getColor(R.color.light_gray))
        }
        else {
            if (!isNewBudgetPaymentScreen) {
                // The fields are valid only when the payment type is filled in and mandatory,
                // or left empty where it is not shown for the beneficiary account
                if (PaymentUtilities(activity as MainActivityNewDesign).isAmountMaxValueRight(mBinding.amount)
                    || mBinding.amount.text.isNullOrEmpty() || !((mBinding.amount.text.toString().replace(
                        "\\s+".toRegex(), ""
                    ).toFloatOrNull() ?: 0f) > 0.0f)
                    || mBinding.descr.text.isNullOrEmpty() || mBinding.descr.text?.length ?: 0 > 35
                    || !ValidationUtils.match(
                        mBinding.descr.text,
                        "^[A-Za-z\u0410-\u042f\u0430-\u044f0-9][A-Za-z\u0410-\u042f\u0430-\u044f0-9!'`\"#%&\\(\\)\\*\\+,-\\.\\/:;=\\?\\@{} ]{0,}\$"
                    )
                    || !((!mBinding.typePaymentET.text.isNullOrEmpty() && getPaymentData().isPaymentTypeMandatory())
                    || (mBinding.typePaymentET.text.isNullOrEmpty() && !getPaymentData().shouldShowPaymentType(
                        getPaymentData().benAccount
                    )))
                ) {

                    // The fallback for an invalid form: with no payment type and none required,
                    // the button still turns blue if the document type, a valid number and both
                    // period dates are present.
                    if (mBinding.typePaymentET.text.isNullOrEmpty() && !getPaymentData().isPaymentTypeMandatory()) {
                        if (mBinding.documentTypeET.text.isNullOrEmpty() || mBinding.pmtDocNumberEditText.text.isNullOrEmpty() || !ValidationUtils.validateDocNumber(
                                mBinding.pmtDocNumberEditText.text
                            )
                            || getPaymentData().getBudjInfo(rowNumber)?.fromDate == null || getPaymentData().getBudjInfo(rowNumber)?.toDate == null
                        ) {
                            mBinding.btnContinue?.setBackgroundResource(R.drawable.silver_button_background)
                            mBinding.btnContinue.setTextColor(resources.getColor(R.color.light_gray))
                        } else {
                            buttonContinue?.isEnabled = true
                            buttonContinue?.setBackgroundResource(R.drawable.blue_button_background)
                            buttonContinue?.setTextColor(Color.WHITE)
                        }
                    } else {
                        mBinding.btnContinue?.setBackgroundResource(R.drawable.silver_button_background)
                        mBinding.btnContinue.setTextColor(resources.getColor(R.color.light_gray))
                    }
                } else {
                    buttonContinue?.isEnabled = true
                    buttonContinue?.setBackgroundResource(R.drawable.blue_button_background)
                    buttonContinue?.setTextColor(Color.WHITE)
                }
            } else {
                if (!mBinding.amount.text.isNullOrEmpty()) {
                    // The same invalid-form test as the older screen, without the document fields.
                    if (PaymentUtilities(activity as MainActivityNewDesign).isAmountMaxValueRight(mBinding.amount)
                        || mBinding.amount.text.isNullOrEmpty()
                        || !((mBinding.amount.text.toString().replace("\\s+".toRegex(), "").toFloatOrNull() ?: 0f) > 0.0f)
                        || (mBinding.descr.text.isNullOrEmpty()) || (mBinding.descr.text?.length ?: 0 > 35)
                        || !ValidationUtils.match(
                            mBinding.descr.text,
                            "^[A-Za-z\u0410-\u042f\u0430-\u044f0-9][A-Za-z\u0410-\u042f\u0430-\u044f0-9!'`\"#%&\\(\\)\\*\\+,-\\.\\/:;=\\?\\@{} ]{0,}\$"
                        )
                        || !((!mBinding.typePaymentET.text.isNullOrEmpty() && getPaymentData().isPaymentTypeMandatory())
                        || (mBinding.typePaymentET.text.isNullOrEmpty() && !getPaymentData().shouldShowPaymentType(
                            getPaymentData().benAccount
                        )))
                    ) {
                        // When the form fails the test, the button stays grey if a payment type
                        // was entered or is required.
                        if (!mBinding.typePaymentET.text.isNullOrEmpty() || getPaymentData().isPaymentTypeMandatory()) {
                            mBinding.btnContinue?.setBackgroundResource(R.drawable.silver_button_background)
                            mBinding.btnContinue.setTextColor(resources.getColor(R.color.light_gray))
                        }
                        else {
                            buttonContinue?.isEnabled = true
                            buttonContinue?.setBackgroundResource(R.drawable.blue_button_background)
                            buttonContinue?.setTextColor(Color.WHITE)
                        }
                    } else {
                        // Every check passed: the button is enabled and styled blue.
                        buttonContinue?.isEnabled = true
                        buttonContinue?.setBackgroundResource(R.drawable.blue_button_background)
                        buttonContinue?.setTextColor(Color.WHITE)
                    }
                }
            }
        }
    }

    private fun goToNextRow() {
        // Both shared counters move forward before the next row fragment is built, so it reads the
        // new rowPosition in onViewCreated.
        getPaymentData().rowNumber = getPaymentData().rowNumber.plus(1)
        getPaymentData().rowPosition = getPaymentData().rowPosition.plus(1)

        if (getPaymentData().deletedDocuments != null &&
            getPaymentData().deletedDocuments.isNotEmpty()
        ) {
            val indexesToDelete = mutableListOf<Int>()
            // Looks for the current row number in deletedDocuments, and the first match is passed
            // to remove.
            getPaymentData().deletedDocuments.forEach { index ->
                when (index) {
                    rowNumber -> {
                        indexesToDelete.add(index)
                    }
                }
            }

            if (indexesToDelete.size != 0) {
                getPaymentData().deletedDocuments.remove(indexesToDelete[0])
            }
        }

        // The next row gets the same shared data and flags. On the older screen it takes its row
        // from the incremented rowPosition.
        val childFragment = NewPaymentBudgetFragment(
            uploadPaymentData = getPaymentData(),
            benData = benData,
            isFromTemplate = isFromTemplate,
            isInEditMode = isInEditMode,
            swipedDocument = swipedDocument
        )

        // Each row fragment is tagged with the class name followed by its row number
        val fragment = requireActivity().supportFragmentManager.findFragmentByTag(
            NewPaymentBudgetFragment::class.java.name + " " + rowNumber
        )

        // The new row is added on top in flFragment and the current one is hidden. The back stack
        // entry has the same name as the tag, so the whole-flow reset and the back handling can
        // pop it by name.
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction
            .add(
                R.id.flFragment,
                childFragment,
                NewPaymentBudgetFragment::class.java.name + " " + (rowNumber + 1)
            )
            .addToBackStack(
                NewPaymentBudgetFragment::class.java.name + " " + (rowNumber + 1)
            )
            .apply { fragment?.also { hide(it) } }
            .commit()
    }

    private fun goToPreviousRow() {
        // Clears the stored fields of this row. paymentDet2 and the title fields keep their
        // values.
        getPaymentData().getBudjInfo(rowNumber)?.paymentCode = null
        getPaymentData().getBudjInfo(rowNumber)?.docType = null
        getPaymentData().getBudjInfo(rowNumber)?.docNumber = null
        getPaymentData().getBudjInfo(rowNumber)?.amount = null
        getPaymentData().getBudjInfo(rowNumber)?.docDate = null
        getPaymentData().getBudjInfo(rowNumber)?.fromDate = null
        getPaymentData().getBudjInfo(rowNumber)?.toDate = null
        getPaymentData().getBudjInfo(rowNumber)?.paymentDet1 = null
        // Row 0 has nothing before it, so the counters and rowNumber only step back from later
        // rows.
        if (rowNumber != 0) {
            getPaymentData().rowNumber = getPaymentData().rowNumber.minus(1)
            getPaymentData().rowPosition = getPaymentData().rowPosition.minus(1)
            rowNumber -= 1
        }
    }

    private fun openBottomSheetTypePayment() {
        // The sheet reuses a layout whose list id is shared with other pickers.
        val view = layoutInflater.inflate(R.layout.new_payments_accounts, null)

        dialogBottomSheetPrimary =
            BottomSheetDialog(requireActivity() as Context, R.style.Bottomsheet)

        dialogBottomSheetPrimary.setContentView(view)
        val accountsRV = dialogBottomSheetPrimary.findViewById<RecyclerView>(R.id.accounts_and_deposit_RV)!!

        // Until the payment types have loaded, the sheet opens with its list hidden.
        if (paymentTypeArr.isNotEmpty()) {
            accountsRV.visibility = View.VISIBLE
            // This fragment is passed in twice, and a selection comes back through
            // getPaymentTypeData.
            val adapter =
                BudgetPaymentTypeAdapter((requireActivity() as Context), paymentTypeArr, this, this)
            val llm = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            accountsRV.layoutManager = llm
            accountsRV.adapter = adapter
            accountsRV.adapter = adapter
        } else accountsRV.visibility = View.GONE

        dialogBottomSheetPrimary.show()
    }

    private fun openBottomSheetDocumentType() {
        val view = layoutInflater.inflate(R.layout.new_payments_accounts, null)

        dialogBottomSheetPrimary =
            BottomSheetDialog(requireActivity() as Context, R.style.Bottomsheet)

        dialogBottomSheetPrimary.setContentView(view)
        val accountsRV = dialogBottomSheetPrimary.findViewById<RecyclerView>(R.id.accounts_and_deposit_RV)!!

        // Only the vals of the first document type group are offered, and a selection comes back
        // through getDocumentTypeData.
        if (documentTypeArr.isNotEmpty()) {
            accountsRV.visibility = View.VISIBLE
            val adapter =
                BudgetPaymentDocTypeAdapter(
                    (requireActivity() as Context),
                    documentTypeArr[0].vals,
                    this,
                    this
                )
            val llm = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            accountsRV.layoutManager = llm
            accountsRV.adapter = adapter
        } else accountsRV.visibility = View.GONE

        dialogBottomSheetPrimary.show()
    }

    private fun showWarningDialog() {
        // Skipped when the fragment is no longer attached, because the dialog needs the activity.
        if (isAdded) {
            (requireActivity() as Context).let { context ->
                val builder = AlertDialog.Builder(context).apply {
                    var warningMsg: String = getString(R.string.row_will_be_lost_msg)
                    // The row number in the message is 1-based, so the third row, rowNumber 2,
                    // shows 3.
                    warningMsg = String.format(warningMsg, rowNumber + 1)
                    setMessage(warningMsg)
                    setPositiveButton(
                        R.string.ok
                    ) { _, _ ->
                        requireActivity().supportFragmentManager.beginTransaction()
                            .apply {
                                // Before popping, the row named by the shared rowNumber counter is
                                // shown again so it becomes visible once this one is gone.
                                activity?.supportFragmentManager?.findFragmentByTag(
                                    NewPaymentBudgetFragment::class.java.name + " " + getPaymentData().rowNumber
                                )
                                    ?.also { show(it) }
                            }
                            .commit()
                        // Later rows and edit mode clear this row and pop one entry. The first row
                        // pops back to and including the container, which leaves the flow.
                        if (rowNumber != 0 || isInEditMode) {
                            goToPreviousRow()
                            activity?.supportFragmentManager?.popBackStack()
                        } else {
                            (requireActivity().supportFragmentManager.popBackStack(
                                ContainerBudgetPayment::class.java.name,
                                FragmentManager.POP_BACK_STACK_INCLUSIVE,
                            ))
                        }
                    }
                    setNegativeButton(R.string.cancel, null)
                }

                builder.create()
                builder.show()
            }
        }
    }

    private fun deleteTextFromEditText(editText: AppCompatEditText?) {
        // Clears the text and marks the field with a red triangle, a red border and a red hint.
        editText?.setText(null)
        editText?.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_red_triangle,
            0
        )
        editText?.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
        editText?.setHintTextColor(Color.RED)
    }

    private inner class PmtTypeRequestListener :
        BaseRequestListener<Array<PaymentTypeResponseModel>>(context, null) {

        override fun onRequestSuccess(result: Array<PaymentTypeResponseModel>) {
            super.onRequestSuccess(result)

            // Kept so the sheet can list the types and loadTemplate can look up a name by code.
            paymentTypeArr = result
            val tempArr: MutableList<String> = mutableListOf()
            // The hints alternate between code and name, so two types give four hints.
            result.forEach { item ->
                tempArr.add(item.paymentType)
                tempArr.add(item.typeName)
            }

            // setAutofillHints is available only from API level 26.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mBinding.typePaymentET.setAutofillHints(*tempArr.toTypedArray())
            }

            // The template is filled only once the types exist, so the payment type name can be
            // found.
            loadTemplate()
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
        }
    }
}
