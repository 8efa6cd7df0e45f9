package com.alvador.fibank.ui.newDesign.payment.step2

import android.view.View
import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.pmt.RateNegotiation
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
import com.alvador.fibank.util.FibUtilities
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Locale

class NewPaymentDetailsFragment : FibFragment(), IPmtFragment, ICcy, IPaymentSystem,
    ICharges, IValue, IRateNegotiationPayment, DatePickerWidget.ISelectedDate {

    /**
     * One sheet is shared by all pickers. Every selection callback dismisses it, and the safe call
     * makes that a no-op when no sheet was shown.
     */
    private var dialogBottomSheetPrimary: BottomSheetDialog? = null
    private lateinit var mBinding: FragmentNewPaymentDetailsBinding
    private lateinit var viewModel: NewPaymentDetailsViewModel
    private var paymentData: UploadPaymentData? = null

    override fun getPaymentData(): UploadPaymentData {
        // Throws if called before paymentData is assigned.
        return paymentData!!
    }

    override fun getPaymentTypeData(data: KeyValuePairImpl) {
        super.getPaymentTypeData(data)
        when {
            // Locale.ROOT keeps the upper-casing independent of the device language, so the
            // comparison against the upper-cased enum name is stable.
            data.key.equals(
                Enums.PaySystem.Bisera.toString().toUpperCase(
                    Locale.ROOT
                )) -> {
                paymentData?.paySystemType = Enums.PaySystem.Bisera
            }
            data.value.equals(Enums.PaySystem.Blink.toString().toUpperCase(
                Locale.ROOT
            )) -> {
                paymentData?.paySystemType = Enums.PaySystem.Blink
            }
            data.key.equals(Enums.PaySystem.Rings.toString().toUpperCase(
                Locale.ROOT
            )) -> {
                paymentData?.paySystemType = Enums.PaySystem.Rings
            }
        }
        // Runs even when no branch matched. The label and button state update while paySystemType
        // keeps its previous value.
        mBinding.paySystemEt.setText(data.value)
        enableContinueBtn()
        dialogBottomSheetPrimary?.dismiss()

    }

    override fun getCcy(ccy: KeyValuePairImpl) {
        super.getCcy(ccy)
        paymentData?.ccy = ccy.value
        dialogBottomSheetPrimary?.dismiss()
        mBinding.ccy.setText(ccy.value.toString())
        // Only a BGN payment to an account containing "BG" goes to local clearing. Every other
        // combination is set to Swift below.
        if ("BGN" == paymentData?.ccy && paymentData!!.benAccount.contains("BG")) {
            // Runs before the channel type is set.
            loadAllowedPmtChannelsAfterAmount(false)
            paymentData!!.payChannelType = Enums.PayChannel.LocalClearing
            mBinding.bankInfo.setText(paymentData?.payChannelDesc)
            setViewsAfterResult()
            enableContinueBtn()
        } else {
            // With no payChannel there is no description to show, so a generic IBAN hint is shown
            // instead.
            if (paymentData?.payChannel == null) {
                paymentData?.payChannelType = Enums.PayChannel.Swift
                mBinding.bankInfo.setText(getString(R.string.bank_info_for_iban_number))
            } else {
                paymentData?.payChannelType = Enums.PayChannel.Swift
                mBinding.bankInfo.setText(paymentData?.payChannelDesc)
            }
            setViewsAfterResult()
            enableContinueBtn()
        }

    }

    override fun getCharge(data: KeyValuePairImpl) {
        super.getCharge(data)
        // The key is stored as the value sent, and the value is only the label. getCcy instead
        // stores ccy.value.
        paymentData?.chargeWhom = data.key
        mBinding.charge.setText(data.value)
        dialogBottomSheetPrimary?.dismiss()
        enableContinueBtn()
    }

    override fun getValueDate(data: KeyValuePairImpl) {
        super.getValueDate(data)
        // setSEPAPayment runs after the new executionType is stored.
        paymentData?.executionType = data.key
        setSEPAPayment()
        dialogBottomSheetPrimary?.dismiss()
        enableContinueBtn()
    }

    override fun getRateNegotiation(rate: RateNegotiation) {
        super.getRateNegotiation(rate)
        paymentData?.rateNegotiation = rate
        mBinding.negotiatedRateArrow.visibility = View.GONE
        mBinding.negotiatedRateTV.visibility = View.GONE
        mBinding.negotiationRateCode.visibility = View.VISIBLE
        // Reads back through paymentData, so it needs paymentData set and a non-null negRate.
        mBinding.rate.text = FibUtilities.formatRateCode(paymentData?.rateNegotiation?.negRate!!.toDouble())
        mBinding.code.text = paymentData?.rateNegotiation?.rateCode
        dialogBottomSheetPrimary?.dismiss()
        // The code is kept both inside rateNegotiation and in its own rateCode field.
        paymentData?.rateCode = rate.rateCode

    }

    /*OTHERS*/
    override fun getSelectedDate(year: Int, month: Int, day: Int) {
        // The qualifier picks the ISelectedDate implementation among this class's supertypes.
        super<DatePickerWidget.ISelectedDate>.getSelectedDate(year, month, day)
        startDatePickerForExecutionDate(year, month, day)
    }

    /**
     * Only attaches focus listeners. No field is checked until its focus changes.
     */
    private fun validateData() {
        // Captured by the listener below, so one variable is shared by every focus event on the
        // amount field.
        var amountError = ""
        mBinding.amount.addOnFocusChangeListener { _, hasFocus ->
            // Re-evaluate on every focus change so a corrected amount clears the old error
            amountError = ""
            // Whitespace is stripped before parsing, e.g. "1 250.50" becomes 1250.5. Zero and
            // negative amounts count as invalid, and an empty field is skipped.
            if (!mBinding.amount.text.isNullOrEmpty() && mBinding.amount.text.toString().replace(
                    "\\s+".toRegex(),
                    ""
                ).toFloat() <= 0
            ) {
                amountError = requireContext().getString(R.string.invalid_amount_validation)
            }
            if (!hasFocus) {
                if (!amountError.isNullOrEmpty()) {
                    PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                        this,
                        mBinding.amount,
                        amountError, null, true
                    )
                }
                // Runs on every blur, whether or not an amount error was shown.
                isDataValidForRateNegotiation()

                // The length error is shown when this returns true.
                if (PaymentUtilities(activity as MainActivityNewDesign).isAmountMaxValueRight(mBinding.amount)) {
                    PaymentUtilities(activity as MainActivityNewDesign).displayErrors(this, mBinding.amount!!, getString(
                        R.string.field_lenght_error_msg), null, true)
                }

            }
        }
        // hasFocus is not checked here, so the check also runs when the field gains focus.
        mBinding.descr.addOnFocusChangeListener { _, hasFocus ->
                if (viewModel.isNotDescrValid(mBinding.descr)) {
                    PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                        this,
                        mBinding.descr,
                        getString(R.string.isValueWithMessageError),
                        null,
                        true
                    )

                }
            }
        mBinding.descr2.addOnFocusChangeListener { _, hasFocus ->
            if (viewModel.isNotDescrValid(mBinding.descr2)) {
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                    this,
                    mBinding.descr2,
                    getString(R.string.isValueWithMessageError),
                    null,
                    true
                )
            }
        }
        mBinding.descr3.addOnFocusChangeListener { _, hasFocus ->
            if (viewModel.isNotDescrValid(mBinding.descr3)) {
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                    this,
                    mBinding.descr3,
                    getString(R.string.isValueWithMessageError),
                    null,
                    true
                )
            }

        }
        mBinding.descr4.addOnFocusChangeListener { _, hasFocus ->
            if (viewModel.isNotDescrValid(mBinding.descr4)) {
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                    this,
                    mBinding.descr4,
                    getString(R.string.isValueWithMessageError),
                    null,
                    true
                )
            }
        }
        //start BEN DETAILS
        mBinding.nameLatin.addOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // A true result shows the name error, and that check takes priority over the text
                // check below.
                if (viewModel.isValueNameValid(mBinding.nameLatin)) {
                    PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                        this,
                        mBinding.nameLatin,
                        getString(R.string.isValueNameError),
                        null,
                        true
                    )

                } else if (viewModel.isNotDescrValid(mBinding.nameLatin)) {
                    PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                        this,
                        mBinding.nameLatin,
                        getString(R.string.isValueWithMessageError),
                        null,
                        true
                    )
                } else {
                    // Passing null text with nameError and false is the path taken when both
                    // checks pass.
                    PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                        this,
                        mBinding.nameLatin,
                        null,
                        mBinding.nameError,
                        false
                    )
                }
            }
        }
        mBinding.benAddress1.addOnFocusChangeListener { _, hasFocus ->

            if (viewModel.isNotDescrValid(mBinding.benAddress1)) {
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                    this,
                    mBinding.benAddress1,
                    getString(R.string.isValueWithMessageError),
                    null,
                    true
                )
            }
        }
        mBinding.benAddress2.addOnFocusChangeListener { _, hasFocus ->

            if (viewModel.isNotDescrValid(mBinding.benAddress2)) {
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                    this,
                    mBinding.benAddress2,
                    getString(R.string.isValueWithMessageError),
                    null,
                    true
                )
            }

        }
        // Runs on both focus gain and loss. The else branch passes codeError when the check fails
        // to flag.
        mBinding.purposeOfTransfer.addOnFocusChangeListener { _, hasFocus ->
                if (viewModel.isValueCodeValid(mBinding.purposeOfTransfer)) {
                    PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                        this,
                        mBinding.purposeOfTransfer,
                        getString(R.string.isValueCodeError),
                        null,
                        true
                    )
                } else {
                    PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                        this,
                        mBinding.purposeOfTransfer,
                        null,
                        mBinding.codeError,
                        false
                    )
                }
            }
        // Same pattern as purposeOfTransfer, but it uses catCodeError for the non-error path.
        mBinding.categoryOfPurpose.addOnFocusChangeListener { _, hasFocus ->
                if (viewModel.isValueCodeValid(mBinding.categoryOfPurpose)) {
                    PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                        this,
                        mBinding.categoryOfPurpose,
                        getString(R.string.isValueCodeError),
                        null,
                        true
                    )
                } else {
                    PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                        this,
                        mBinding.categoryOfPurpose,
                        null,
                        mBinding.catCodeError,
                        false
                    )
                }
            }
    }
}
