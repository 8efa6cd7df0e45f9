package com.alvador.fibank.ui.newDesign.payment.step1.budgetPayment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.picklist.SytyPlBen
import com.alvador.fibank.data.picklist.SytyPlMain
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.pmt.TypUplPayBudjTbl
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.databinding.FragmentNewPaymentBudgetBinding
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.budget.PaymentTypeResponseModel
import com.alvador.fibank.ui.newDesign.payment.interfaces.IDocumentType
import com.alvador.fibank.ui.newDesign.payment.interfaces.IPaymentType
import com.alvador.fibank.ui.pmt.IPmtFragment
import com.alvador.fibank.util.FibUtilities
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.ArrayList
import java.util.Date

/**
 * Step-one form for one budget payment row; the row index selects one of four slots in the shared
 * payment data.
 */
class NewPaymentBudgetFragment(
    private val uploadPaymentData: UploadPaymentData,
    private val benData: SytyPlBen?,
    private val isFromTemplate: Boolean,
    private val isInEditMode: Boolean,
    private val swipedDocument: Int
) : FibFragment(), IPmtFragment, IPaymentType, IDocumentType {
    private lateinit var mBinding: FragmentNewPaymentBudgetBinding
    private var rowNumber = 0

    private var dialogBottomSheetPrimary: BottomSheetDialog? = null
    private var budjInfoTemp: Array<TypUplPayBudjTbl?> = arrayOfNulls(4)
    private var budjInfoCopy: Array<TypUplPayBudjTbl?> = arrayOfNulls(4)

    private var docDateOfExecution: Date? = null
    private var periodFromDateOfExecution: Date? = null
    private var periodToDateOfExecution: Date? = null

    private var executionDateIsClicked = false
    private var fromDateIsClicked = false
    private var toDateIsClicked = false

    private var instance: NewPaymentBudgetFragment? = null

    private var softInputMode = 0
    private val SOFT_INPUT_MODE = "soft_input_mode"

    private var pmtType: List<KeyValuePairImpl>? = null
    private var pmtTypeCode: List<KeyValuePairImpl>? = null

    private var paymentTypeArr: Array<PaymentTypeResponseModel> = arrayOf()
    private var documentTypeArr: Array<SytyPlMain> = arrayOf()

    private var isNewBudgetPaymentScreen = ConfigBeans.getInstance().sessionManager.currentCust.isNewBudgetPaymentScreen

    /**
     * Caches one copy built with the same constructor arguments and returns it on later calls.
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
        mBinding = FragmentNewPaymentBudgetBinding.inflate(layoutInflater)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!isNewBudgetPaymentScreen) {
            rowNumber = getPaymentData().rowPosition
        }

        // Edit mode takes priority over the stored row position.
        if (isInEditMode) {
            rowNumber = swipedDocument
        }

        // Both slot arrays hold four entries, so rowNumber must be 0 to 3 or this index throws.
        budjInfoTemp[rowNumber] = TypUplPayBudjTbl()
        // Snapshot the rows first, because initBudjInfo(4) reinitialises the storage; writing the
        // snapshot back keeps rows already entered.
        budjInfoCopy = getPaymentData().budjInfo
        getPaymentData().initBudjInfo(4)
        for (i in budjInfoCopy.indices) {
            getPaymentData().setBudjInfo(budjInfoCopy[i], i)
        }
        pmtType = ArrayList<KeyValuePairImpl>()
        pmtTypeCode = ArrayList<KeyValuePairImpl>()

        if (savedInstanceState != null) {
            softInputMode = savedInstanceState.getInt(SOFT_INPUT_MODE)
        }

        super.onViewCreated(view, savedInstanceState)

        setUpToolbar()
        setupKeyboardObserver(view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        softInputMode = requireActivity().window.attributes.softInputMode
        val accountNum = getPaymentData().benAccount
        getPaymentType(accountNum!!)

        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // The row label appears only from the second row onward.
        if (rowNumber >= 1) {
            mBinding.rowNumber.visibility = View.VISIBLE
        }

        bindViews(rowNumber)

        mBinding.container.setContext(requireContext())

        getDocType()
        validateData()
    }

    override fun onPause() {
        super.onPause()
        requireActivity().window.setSoftInputMode(softInputMode)
    }

    override fun onResume() {
        super.onResume()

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
        enableOrDisableBtnContinue()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Keeps the window's original input mode across recreation of this fragment.
        outState.putInt(SOFT_INPUT_MODE, softInputMode)
        super.onSaveInstanceState(outState)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!isNewBudgetPaymentScreen) {
            rowNumber = getPaymentData().rowPosition
        }

        if (isInEditMode) {
            rowNumber = swipedDocument
        }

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
                activity?.supportFragmentManager!!.popBackStack(
                    NewPaymentBudgetFragment::class.java.name + " " + i,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
            // Pops the container last, so the whole budget flow is left.
            requireActivity().supportFragmentManager.popBackStack(
                ContainerBudgetPayment::class.java.name,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        } else {
            bindViews(rowNumber)
            loadTemplate()
            validateData()
        }
    }

    override fun collectData() {
        getPaymentData().paymentType = "BP"
        getPaymentData().ccy = "BGN"
        getPaymentData().payChannelType = Enums.PayChannel.LocalClearing
        getPaymentData().payChannel = "LOCAL_CL"

        // A blank temp code never overwrites a code already on the row.
        if (!budjInfoTemp[rowNumber]?.paymentCode.isNullOrEmpty()) {
            getPaymentData().getBudjInfo(rowNumber)?.paymentCode =
                budjInfoTemp[rowNumber]?.paymentCode
        }

        // Only the first character of docType is stored.
        if (!budjInfoTemp[rowNumber]?.docType?.substring(0, 1).isNullOrEmpty() && !isNewBudgetPaymentScreen) {
            getPaymentData().getBudjInfo(rowNumber)?.docType =
                budjInfoTemp[rowNumber]?.docType?.substring(0, 1)
        }
        if (!isNewBudgetPaymentScreen){
            getPaymentData().getBudjInfo(rowNumber)?.docNumber =
                mBinding.pmtDocNumberEditText.text.toString()
        }
        getPaymentData().getBudjInfo(rowNumber)?.amount =
            mBinding.amount.text.toString().replace("\\s".toRegex(), "").toDouble()

        // Dates are copied only as a complete set of three, so a row never holds a partial period.
        if (docDateOfExecution != null && periodFromDateOfExecution != null && periodToDateOfExecution != null && !isNewBudgetPaymentScreen) {
            getPaymentData().getBudjInfo(rowNumber)?.docDate = docDateOfExecution
            getPaymentData().getBudjInfo(rowNumber)?.fromDate = periodFromDateOfExecution
            getPaymentData().getBudjInfo(rowNumber)?.toDate = periodToDateOfExecution
        }

        getPaymentData().getBudjInfo(rowNumber)?.paymentDet1 = mBinding.descr.text.toString()
        getPaymentData().getBudjInfo(rowNumber)?.paymentDet2 = mBinding.descr2.text.toString()

        // The total is rebuilt from rows 0 through rowNumber, not added to. For example, rows of
        // 100.0 and 50.5 with rowNumber 1 give 150.5. Every one of those rows needs an amount, or
        // the !! throws.
        getPaymentData().amount = 0.toDouble()
        for (i in 0..rowNumber) {
            getPaymentData().amount =
                getPaymentData().amount + getPaymentData().getBudjInfo(i)?.amount!!
        }
    }

}
