package com.alvador.fibank.ui.newDesign.payment.step2

import com.alvador.fibank.R
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.databinding.FragmentNewPaymentDetailsBinding
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.newDesign.payment.interfaces.ICcy
import com.alvador.fibank.ui.newDesign.payment.interfaces.ICharges
import com.alvador.fibank.ui.newDesign.payment.interfaces.IPaymentSystem
import com.alvador.fibank.ui.newDesign.payment.interfaces.IRateNegotiationPayment
import com.alvador.fibank.ui.newDesign.payment.interfaces.IValue
import com.alvador.fibank.ui.newDesign.widgets.DatePickerWidget
import com.alvador.fibank.ui.pmt.IPmtFragment
import com.alvador.fibank.util.FibUtilities
import java.util.Date

class NewPaymentDetailsFragment :
    FibFragment(),
    IPmtFragment,
    ICcy,
    IPaymentSystem,
    ICharges,
    IValue,
    IRateNegotiationPayment,
    DatePickerWidget.ISelectedDate {

    private var dateOfExecution: Date? = null
    private var paymentData: UploadPaymentData? = null
    private var isFromDebitCard = 0
    private val isFromTemplate: Boolean = false
    private val isLoadedFromSaved: Boolean = false
    private lateinit var mBinding: FragmentNewPaymentDetailsBinding
    

    /**
     * Fills the payment detail fields from the template, debit card or saved payment data.
     */
    private fun loadInfoFromTemplate() {

        if (isFromTemplate || isFromDebitCard == 1 || isLoadedFromSaved) {

            // Callers must set paymentData before any of these flags holds, or the !! throws here.
            mBinding.amount.setText(FibUtilities.ndGetAccountingFormat(paymentData!!.amount))
            // Runs after the formatted amount is set, so the shown value is padded to two
            // decimals.
            setCorrectAmountFormat()
            mBinding.ccy.setText(paymentData?.ccy)
            // The payment system is filled only when empty, so a value already in the field is
            // kept.
            if (mBinding.paySystemEt.text.isNullOrEmpty()) {
                when {
                    paymentData?.paySystemType == Enums.PaySystem.Blink -> {
                        mBinding.paySystemEt.setText(getString(R.string.pmt_system_blink))
                    }
                    paymentData?.paySystemType == Enums.PaySystem.Bisera -> {
                        mBinding.paySystemEt.setText(getString(R.string.pmt_system_bisera))
                    }
                    paymentData?.paySystemType == Enums.PaySystem.Rings -> {
                        mBinding.paySystemEt.setText(getString(R.string.pmt_system_rings))
                    }
                }
            }
            mBinding.benAddress2.setText(paymentData?.benCustomer3)
            mBinding.descr.setText(paymentData?.paymentDet1)
            mBinding.descr2.setText(paymentData?.paymentDet2)
            mBinding.descr3.setText(paymentData?.paymentDet3)
            mBinding.descr4.setText(paymentData?.paymentDet4)
            if (paymentData?.benCustomer2.toString().isNotEmpty()) {
                mBinding.benAddress1.setText(paymentData?.benCustomer2)
            }
            // Execution types other than "T" and "C" leave the value field unchanged.
            if (!paymentData?.executionType.isNullOrEmpty()) {
                when {
                    paymentData?.executionType == "T" -> {
                        mBinding.value.setText(getString(R.string.value_type_fast))
                    }
                    paymentData?.executionType == "C" -> {
                        mBinding.value.setText(getString(R.string.value_type_express))
                    }
                }
            }
            if (!paymentData?.chargeWhom.isNullOrEmpty()) {
                when {
                    paymentData?.chargeWhom == Enums.CHARGE_BENEFICIARY -> {
                        mBinding.charge.setText(getString(R.string.at_ordering_party_expense))
                    }
                    paymentData?.chargeWhom == Enums.CHARGE_ORDER -> {
                        mBinding.charge.setText(getString(R.string.at_beneficiary_expense))
                    }
                    else -> {
                        mBinding.charge.setText(getString(R.string.shared_expenses))
                    }
                }
            }
            mBinding.dateOfExecution.text = FibUtilities.dateToShortDate(paymentData?.dateOfExecution)
        }
    }

    /**
     * Pads the entered amount to two decimals, reformats it and clears the field when it is zero.
     */
    private fun setCorrectAmountFormat() {
        // Taken before any rewrite; the field only changes inside the branch that uses it.
        val splitCheck = mBinding.amount.text.toString().split(".")

        if (!mBinding.amount.text.toString().contains(".")) {
            mBinding.amount.setText(FibUtilities.ndGetAccountingFormat(("${mBinding.amount.text}.00").replace(Regex("\\s+"), "").toDouble()))
        } else {
            // Text with two or more dots, or three or more decimals, is not reformatted here.
            if (splitCheck.size == 2) {
                if (splitCheck[1].length == 1) {
                    if (splitCheck[0] == "") {
                        mBinding.amount.setText(FibUtilities.ndGetAccountingFormat(("0${mBinding.amount.text}0").replace(Regex("\\s+"), "").toDouble()))
                    } else {
                        mBinding.amount.setText(FibUtilities.ndGetAccountingFormat(("${mBinding.amount.text}0").replace(Regex("\\s+"), "").toDouble()))
                    }
                } else if (splitCheck[1].isEmpty()) {
                    mBinding.amount.setText(FibUtilities.ndGetAccountingFormat(("${mBinding.amount.text}00").replace(Regex("\\s+"), "").toDouble()))
                } else if (splitCheck[1].length == 2) {
                    if (splitCheck[0] == "") {
                        mBinding.amount.setText(FibUtilities.ndGetAccountingFormat(("0${mBinding.amount.text}").replace(Regex("\\s+"), "").toDouble()))
                    } else {
                        mBinding.amount.setText(FibUtilities.ndGetAccountingFormat(("${mBinding.amount.text}").replace(Regex("\\s+"), "").toDouble()))
                    }
                }
            }
        }
        // A zero amount empties the field instead of showing a formatted zero.
        if (mBinding.amount.text.toString().replace(Regex("\\s+"), "").toDouble().toFloat() == 0f) {
            mBinding.amount.setText(null)
        }
        // Runs on every call, including after the field was emptied.
        isDataValidForRateNegotiation()
    }

}
