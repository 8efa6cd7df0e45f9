package com.alvador.fibank.ui.newDesign.payment.step1.budgetPayment

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.picklist.SytyPlMain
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
import com.alvador.fibank.ui.pmt.IPmtFragment
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines
import com.alvador.fibank.util.ValidationUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog

class NewPaymentBudgetFragment : FibFragment(), IPmtFragment, IPaymentType, IDocumentType {
    private lateinit var mBinding: FragmentNewPaymentBudgetBinding
    private lateinit var dialogBottomSheetPrimary: BottomSheetDialog
    /**
     * Index shared by budjInfoTemp and getBudjInfo; the picker callbacks write to this row.
     */
    private var rowNumber: Int = 0
    private val uploadPaymentData: UploadPaymentData = UploadPaymentData()
    private var budjInfoTemp: Array<TypUplPayBudjTbl?> = emptyArray()

    override fun getPaymentData(): UploadPaymentData =
        uploadPaymentData

    override fun getDocumentTypeData(data: KeyValuePairImpl) {
        super.getDocumentTypeData(data)
        // Precondition: rowNumber must index a non-null entry of budjInfoTemp, or this throws
        // before the dialog is dismissed.
        budjInfoTemp[rowNumber]!!.docType = data.value
        // The stored row may be absent; the title is then skipped, but the temp entry above is
        // already updated.
        val budjInfo = getPaymentData().getBudjInfo(rowNumber)
        if(budjInfo != null){
            budjInfo.docTypeTitle = data.value
        }
        dialogBottomSheetPrimary.dismiss()
        mBinding.documentTypeET.revertErrors()
        enableOrDisableBtnContinue()
    }

    override fun getPaymentTypeData(data: PaymentTypeResponseModel) {
        super.getPaymentTypeData(data)
        budjInfoTemp[rowNumber]!!.setPaymentCode(data.paymentType)
        val budjInfo = getPaymentData().getBudjInfo(rowNumber)
        if(budjInfo != null){
            // Stored as "code - name", e.g. "11" and "Taxes" give "11 - Taxes", while the field
            // itself shows only the code.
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

    fun setupUI(view: View) {

        // Set up touch listener for non-text box views to hide keyboard.
        if (view !is FloatLabelEditTextNoLines && view !is EditText && view !is Button) {
            view.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    hideSoftKeyboard()
                }

                // Returning false leaves the touch unconsumed, so the view still scrolls and
                // clicks normally.
                false
            }
        }

        //if a layout container, iterate over children and seed recursion.
        if (view is ViewGroup) {
            // Containers get the listener themselves and also pass it down to every descendant.
            for (i in 0 until view.childCount) {
                //seed recursion
                setupUI(view.getChildAt(i))
            }
        }
    }

    private inner class DocTypeRequestListener :
        BaseRequestListener<Array<SytyPlMain>>(context, null) {

        override fun onRequestSuccess(strings: Array<SytyPlMain>) {
            super.onRequestSuccess(strings)
            // On failure documentTypeArr keeps its previous value.
            documentTypeArr = strings
        }

        override fun onRequestFailure(spiceException: SpiceException) {
            super.onRequestFailure(spiceException)
        }
    }

    private fun getDocType() {
        RestManager.execute(GetDocTypeRequest(), DocTypeRequestListener())
    }

    fun getPaymentType(iban: String) {
        RestManager.execute(GetPaymentTypeRequest(iban), PmtTypeRequestListener())
    }

    private fun validateData() {
        //check sum validation
        mBinding.amount.addOnFocusChangeListener { v, hasFocus ->
            if(!hasFocus){
                //check if is empty
                if(!mBinding.amount.text.isNullOrEmpty()){
                    // Whitespace is stripped first so grouped input parses, e.g. "1 250.50" gives
                    // 1250.5. Text that is still not a plain decimal, such as one using a comma
                    // separator, makes toFloat throw.
                    val amountLong: Float = mBinding.amount.text.toString().replace("\\s+".toRegex(), "").toFloat()
                    // Zero and negative amounts both fall under the same error.
                    val is0 =  amountLong <= 0
                    if(is0){
                        // Requires the host to be MainActivityNewDesign; any other host makes this
                        // cast throw.
                        PaymentUtilities(activity as MainActivityNewDesign).displayErrors(this,
                            mBinding.amount, requireContext().getString(R.string.invalid_amount_validation), null, true)
                    }else{
                        //max amount validation
                        val isMaxValueRight = PaymentUtilities(activity as MainActivityNewDesign).isAmountMaxValueRight(mBinding.amount)
                        // A true result is handled as over the limit and shows the max-length
                        // error.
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
                // Null text counts as length 0, so it passes the upper bound.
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
                    // The first character must be a Latin or Cyrillic letter or a digit; later
                    // ones may also be the listed punctuation or a space. ",-\\." is a range
                    // covering exactly comma, hyphen and dot. Ё and ё fall outside А-Я and а-я, so
                    // they fail.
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
                            // Reached only when the length is at most 35 and the characters pass,
                            // so at most one description error shows at a time.
                            PaymentUtilities(activity as MainActivityNewDesign).displayErrors(this, mBinding.descr, getString(R.string.pmt_step3_det_validation_min), null, false)
                        }
                    }


                }
            }
        }

        // Runs on every edit in addition to the focus-loss check above.
        mBinding.descr.setTextChangedAction {
            validateDescr(mBinding.descr.text, mBinding.descr)
        }

        mBinding.pmtDocNumberEditText.addOnFocusChangeListener { v, hasFocus ->
            if(!hasFocus){
                if (!ValidationUtils.validateDocNumber(mBinding.pmtDocNumberEditText.text)) {
                    // An empty document number is not flagged here; only non-empty invalid text
                    // is.
                    if(!mBinding.pmtDocNumberEditText.text.isNullOrEmpty())
                    PaymentUtilities(activity as MainActivityNewDesign).displayErrors(this, mBinding.pmtDocNumberEditText, getString(R.string.pmt_step3_pmt_doc_number_not_valid), null, false)
                }
            }
        }
    }

    private fun setUpToolbar() {
        // With any other host the toolbar is left unchanged, and the casts in the click listeners
        // below rely on this check.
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
                    DialogWindowNoLogo.instance.showDialogWindowCancel(requireActivity(), this, (activity as MainActivityNewDesign))
                }
            requireActivity().findViewById<TextView>(R.id.tvToolBarNoLogoTitle).setText(R.string.tv_lbl_payment_details)
        }
    }

}
