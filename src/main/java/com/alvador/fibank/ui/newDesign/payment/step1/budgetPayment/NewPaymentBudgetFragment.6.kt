package com.alvador.fibank.ui.newDesign.payment.step1.budgetPayment

import android.graphics.Color
import android.view.View
import android.widget.DatePicker
import androidx.core.content.ContextCompat
import com.alvador.fibank.R
import com.alvador.fibank.data.picklist.SytyPlBen
import com.alvador.fibank.databinding.FragmentNewPaymentBudgetBinding
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.budget.PaymentTypeResponseModel
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.payment.interfaces.IDocumentType
import com.alvador.fibank.ui.newDesign.payment.interfaces.IPaymentType
import com.alvador.fibank.ui.newDesign.payment.step2.budgetPayment.BudgetPaymentDetailsFragment
import com.alvador.fibank.ui.pmt.IPmtFragment
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines
import com.alvador.fibank.util.FibUtilities
import com.alvador.fibank.util.ValidationUtils
import java.util.Calendar
import java.util.Date

class NewPaymentBudgetFragment(
        private val benData: SytyPlBen,
        private val isFromTemplate: Boolean,
        private val isInEditMode: Boolean) : FibFragment(), IPmtFragment, IPaymentType, IDocumentType {
    private lateinit var mBinding: FragmentNewPaymentBudgetBinding
    private var paymentTypeArr: Array<PaymentTypeResponseModel> = emptyArray()
    private var rowNumber = 0
    private var periodToDateOfExecution: Date? = null

    private fun onPeriodToDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        // Calendar.set(year, month, day) keeps the current time of day, which is why the date is
        // reset to midnight below. DatePicker months are zero-based, the same as Calendar, so no
        // offset is needed.
        calendar[year, month] = day
        periodToDateOfExecution = calendar.time
        // Keep only the date part.
        periodToDateOfExecution!!.minutes = 0
        periodToDateOfExecution!!.seconds = 0
        periodToDateOfExecution!!.hours = 0
        mBinding.toDateTV.text = FibUtilities.dateToShortDate(calendar.time)
        // The chosen date is stored on this fragment's row only. Nothing is stored when that row
        // has no budget entry.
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

    private fun onContinueClicked(view: View) {
        if (isInEditMode) {
            if (isDataValid()) {
                setCorrectAmountFormat()
                collectData()
                // In edit mode the data is saved back into its row and the screen closes instead
                // of opening the details step.
                activity?.supportFragmentManager?.popBackStack()
            }
        } else {
            val listOfBudjData =
                    getPaymentData().getBudjInfo().filterNotNull().filter { budjData ->
                        budjData.amount != null
                    }
            // This proceeds only when no more rows carry an amount than this row's position
            // allows. With rowNumber 0 it proceeds for one row with an amount and stops for two.
            if (isDataValid() && listOfBudjData.size <= rowNumber + 1) {
                setCorrectAmountFormat()
                collectData()
                val ft = requireActivity().supportFragmentManager.beginTransaction()
                // The lookup depends on the tag being the class name, a space, then the row
                // number.
                val mCurrentFragment =
                        activity?.supportFragmentManager?.findFragmentByTag(NewPaymentBudgetFragment::class.java.name + " " + rowNumber)
                mCurrentFragment?.let {
                    ft.hide(it)
                }
                // The current row is hidden before the details screen is pushed, so returning from
                // details shows it again.
                ft.commit()

                val budgetPaymentDetailsFragment = BudgetPaymentDetailsFragment(getPaymentData(), benData)
                (activity as MainActivityNewDesign).switchContent(
                        budgetPaymentDetailsFragment
                                                                  , true
                                                                  , BudgetPaymentDetailsFragment::class.java.name)
            }
        }
    }

    fun validateDescr(input: String, editText: FloatLabelEditTextNoLines) {
        // Only the first character is checked, against Latin or Cyrillic letters and digits.
        // "-abc" clears the whole field, while "a-bc" is kept.
        if (input.isNotEmpty() && !ValidationUtils.match(input[0].toString(), "^[A-Za-zА-Яа-я0-9]*$")) {
            editText.setText("")
        }
    }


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

    private fun loadTemplate() {
        if (isFromTemplate) {
            mBinding.amount.setText(FibUtilities.numberWithSpace(getPaymentData().getBudjInfo()[rowNumber].amount.toString()))
            val listOfPaymentCodeTitle =
                    paymentTypeArr.filter { paymentTypeResponseModel -> paymentTypeResponseModel.paymentType.contains(getPaymentData().getBudjInfo(rowNumber)?.paymentCode.toString()) }
            mBinding.typePaymentET.setText(listOfPaymentCodeTitle[0].typeName)
            mBinding.descr.setText(getPaymentData().getBudjInfo(rowNumber)?.paymentDet1)
            mBinding.descr2.setText(getPaymentData().getBudjInfo(rowNumber)?.paymentDet2)
            mBinding.documentTypeET.setText(getPaymentData().getBudjInfo()[rowNumber].docType)
            mBinding.pmtDocNumberEditText.setText(getPaymentData().getBudjInfo()[rowNumber].docNumber)
            mBinding.docDateOfExecution.setText(FibUtilities.dateToShortDate(getPaymentData().getBudjInfo()[rowNumber].docDate))
            mBinding.fromDateTV.setText(FibUtilities.dateToShortDate(getPaymentData().getBudjInfo()[rowNumber].fromDate))
            mBinding.toDateTV.setText(FibUtilities.dateToShortDate(getPaymentData().getBudjInfo()[rowNumber].toDate))
        }
        // This runs even when no template was loaded, so the button state always reflects the
        // current fields.
        enableOrDisableBtnContinue()
    }

    // Pads the entered amount to two decimals and clears it when it is zero.
    private fun setCorrectAmountFormat() {
        // The parts are taken from the text as entered, before any reformatting below.
        val string = mBinding.amount.text.toString().split(".")
        if (!mBinding.amount.text.toString().contains(".")) {
            // A whole number gets ".00", and the grouping spaces are removed before parsing. For
            // example, "1 250" becomes "1250.00", which parses to 1250.0.
            mBinding.amount.setText(FibUtilities.ndGetAccountingFormat((mBinding.amount.text.toString() + ".00").replace("\\s+".toRegex(), "").toDouble()))
        } else if (string.size == 2) {
            // One decimal digit is padded to two, and a missing integer part becomes "0". For
            // example, ".5" becomes "0.50".
            if (string[1].length == 1) {
                if (string[0] == "") {
                    mBinding.amount.setText(FibUtilities.ndGetAccountingFormat(("0" + mBinding.amount.text + "0").replace("\\s+".toRegex(), "").toDouble()))
                } else {
                    mBinding.amount.setText(FibUtilities.ndGetAccountingFormat((mBinding.amount.text.toString() + "0").replace("\\s+".toRegex(), "").toDouble()))
                }
            } else if (string[1].isEmpty()) {
                // A trailing dot gets "00", so "12." becomes "12.00".
                mBinding.amount.setText(FibUtilities.ndGetAccountingFormat((mBinding.amount.text.toString() + "00").replace("\\s+".toRegex(), "").toDouble()))
            } else if (string[1].length == 2) {
                // Two decimal digits are kept as entered, with a leading "0" added when the
                // integer part is missing. Input with more decimals or several dots is left
                // unformatted.
                if (string[0] == "") {
                    mBinding.amount.setText(FibUtilities.ndGetAccountingFormat(("0" + mBinding.amount.text.toString()).replace("\\s+".toRegex(), "").toDouble()))
                } else {
                    mBinding.amount.setText(FibUtilities.ndGetAccountingFormat(mBinding.amount.text.toString().replace("\\s+".toRegex(), "").toDouble()))
                }
            }
        }
        // A zero amount is cleared, so it counts as not entered.
        if ((mBinding.amount.text.toString().replace("\\s+".toRegex(), "").toDouble().toFloat() == 0f)) {
            mBinding.amount.setText(null)
        }
    }
}
