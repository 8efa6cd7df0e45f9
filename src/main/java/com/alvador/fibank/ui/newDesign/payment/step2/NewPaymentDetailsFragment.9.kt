package com.alvador.fibank.ui.newDesign.payment.step2

import android.view.View
import androidx.core.view.isGone
import com.alvador.fibank.R
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.databinding.FragmentNewPaymentDetailsBinding
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.payment.interfaces.ICcy
import com.alvador.fibank.ui.newDesign.payment.interfaces.ICharges
import com.alvador.fibank.ui.newDesign.payment.interfaces.IPaymentSystem
import com.alvador.fibank.ui.newDesign.payment.interfaces.IRateNegotiationPayment
import com.alvador.fibank.ui.newDesign.payment.interfaces.IValue
import com.alvador.fibank.ui.newDesign.payment.service.PaymentUtilities
import com.alvador.fibank.ui.newDesign.widgets.DatePickerWidget
import com.alvador.fibank.ui.pmt.IPmtFragment

class NewPaymentDetailsFragment : FibFragment(), IPmtFragment, ICcy, IPaymentSystem, ICharges, IValue,
    IRateNegotiationPayment, DatePickerWidget.ISelectedDate {

    private lateinit var mBinding: FragmentNewPaymentDetailsBinding
    private var paymentData: UploadPaymentData? = null
    private var isRateNegotiationClicked = false

    /**
     * Wires every listener on the details form. Each field that feeds enableContinueBtn re-checks
     * the button on every text change, so the button state always follows the current input.
     */
    override fun bindViews() {

        /* Header Text Listeners */
        mBinding.amount.setOnTextChangedListener {
            enableContinueBtn()
        }

        mBinding.ccy.setOnTextChangedListener {
            enableContinueBtn()
        }

        /* Description Text Listeners */
        mBinding.descr.setOnTextChangedListener {
            enableContinueBtn()
            validateDescr(mBinding.descr.text, mBinding.descr)

        }

        mBinding.descr2.setOnTextChangedListener {
            validateDescr(mBinding.descr2.text, mBinding.descr2)

        }

        mBinding.descr3.setOnTextChangedListener {
            validateDescr(mBinding.descr3.text, mBinding.descr3)

        }

        mBinding.descr4.setOnTextChangedListener {
            validateDescr(mBinding.descr4.text, mBinding.descr4)

        }

        /* Other Text Listeners */
        mBinding.executionDt.setOnTextChangedListener {
            enableContinueBtn()
        }

        mBinding.exchangeRate.setOnTextChangedListener {
            enableContinueBtn()
        }

        mBinding.ucn.setOnTextChangedListener {
            enableContinueBtn()
        }

        mBinding.disposalNumber.setOnTextChangedListener {
            enableContinueBtn()
        }

        /* Focus Lost Listeners */
        mBinding.amount.setOnFocusLostListener {
            // The amount is reformatted before the channel lookup and the button check, so both
            // see the formatted value.
            setCorrectAmountFormat()
            loadAllowedPmtChannelsAfterAmount(false)
            enableContinueBtn()
            hideSoftKeyboard()
        }

        mBinding.ccy.setOnFocusLostListener {
            hideSoftKeyboard()
        }

        mBinding.executionDt.setOnFocusLostListener {
            hideSoftKeyboard()
        }

        mBinding.exchangeRate.setOnFocusLostListener {
            hideSoftKeyboard()
        }

        mBinding.descr.setOnFocusLostListener {
            hideSoftKeyboard()
        }

        mBinding.descr2.setOnFocusLostListener {
            hideSoftKeyboard()
        }

        mBinding.descr3.setOnFocusLostListener {
            hideSoftKeyboard()
        }

        mBinding.descr4.setOnFocusLostListener {
            hideSoftKeyboard()
        }

        // Beneficiary accounts with "BG" also get the second address line
        mBinding.addMoreDetails.setOnClickListener {
            // paymentData must be set before this button is tapped, or `!!` throws.
            val benAccount = paymentData!!.benAccount
            // Matches "BG" anywhere in the account string, case-sensitive, not only as a prefix.
            if (benAccount.contains("BG")) {
                mBinding.benAddress2.visibility = View.VISIBLE
                mBinding.descr2.visibility = View.VISIBLE
                mBinding.descr3.visibility = View.VISIBLE
                mBinding.descr4.visibility = View.VISIBLE
                mBinding.addMoreDetails.visibility = View.GONE

            } else {
                // Other accounts get the extra description lines but no second address line, and
                // are switched to the SEPA form.
                mBinding.descr2.visibility = View.VISIBLE
                mBinding.descr3.visibility = View.VISIBLE
                mBinding.descr4.visibility = View.VISIBLE
                mBinding.addMoreDetails.visibility = View.GONE
                setSEPAPayment()
            }

            if (mBinding.descr2.isGone) {
                mBinding.addMoreDetails.visibility = View.GONE
            }
        }

        mBinding.rateNegotiation.setOnClickListener {
            // The flag is set before validation, so it stays true even when the data is rejected.
            isRateNegotiationClicked = true
            if (isDataValidForRateNegotiation()) {
                loadRateNegotiationData()
            }
        }

        /* Payment System Listeners */
        mBinding.amount.editText!!.setOnClickListener {

            // Payment channels depend on the amount, so an empty amount shows an error on the
            // amount field instead of loading them. The payment system field repeats the same
            // guard.
            if (!mBinding.amount.text.isNullOrEmpty()) {
                loadAllowedPmtChannelsAfterAmount(true)

            } else {
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                    this,
                    mBinding.amount,
                    getString(R.string.pmt_step3_amt_not_eneterd),
                    null,
                    true
                )
            }
        }

        mBinding.paymentSystem.setOnClickListener {

            if (!mBinding.amount.text.isNullOrEmpty()) {
                loadAllowedPmtChannelsAfterAmount(true)

            } else {
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                    this,
                    mBinding.amount,
                    getString(R.string.pmt_step3_amt_not_eneterd),
                    null,
                    true
                )
            }
        }

        // The widget and its inner edit text each get the same handler, so a tap on either behaves
        // alike.
        mBinding.paymentSystem.setOnEditTextClickListener {

            if (!mBinding.amount.text.isNullOrEmpty()) {
                loadAllowedPmtChannelsAfterAmount(true)

            } else {
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                    this,
                    mBinding.amount,
                    getString(R.string.pmt_step3_amt_not_eneterd),
                    null,
                    true
                )
            }
        }

        /* Bottom Sheets Listeners */
        mBinding.charges.setOnClickListener {
            openBottomSheetCharges()
        }

        mBinding.charges.setOnEditTextClickListener {
            openBottomSheetCharges()
        }

        mBinding.ccy.setOnClickListener {
            openBottomSheetCcy()
        }

        mBinding.ccy.setOnEditTextClickListener {
            openBottomSheetCcy()
        }

        mBinding.valueDateCard.setOnClickListener {
            openBottomSheetValue()
        }

        mBinding.valueDate.setOnEditTextClickListener {
            openBottomSheetValue()
        }

        // `!!` throws if the widget has no inner edit text.
        mBinding.executionDt.editText!!.setOnClickListener {
            executionDateIsClicked()
        }

    }
}
