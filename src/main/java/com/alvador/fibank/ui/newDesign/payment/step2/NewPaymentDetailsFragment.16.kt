package com.alvador.fibank.ui.newDesign.payment.step2

import android.view.View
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
import com.alvador.fibank.util.ValidationUtils

class NewPaymentDetailsFragment : FibFragment(), IPmtFragment, ICcy, IPaymentSystem, ICharges, IValue, IRateNegotiationPayment, DatePickerWidget.ISelectedDate {

    private lateinit var mBinding: FragmentNewPaymentDetailsBinding
    private var paymentData: UploadPaymentData? = null
    private var doesHaveRateNegotiation = false

    // Shows and fills the fields that fit the payment channel, then updates the rate negotiation views.
    private fun setViewsAfterResult() {
        setPaychannelForLocalCl()
        if ("SWIFT" == paymentData?.payChannel) {
            loadPmtDefaults()
            loadBankBic()
            loadBankInfo()
            mBinding.charge.visibility = View.VISIBLE
            mBinding.value.visibility = View.VISIBLE
            if (mBinding.descr.text.isNullOrEmpty())
                mBinding.descr.setText(getString(R.string.transfer_title))
            if (paymentData?.executionType == null)
                paymentData?.executionType = "T"
            if (mBinding.value.text.isNullOrEmpty())
                mBinding.value.setText(getString(R.string.value_type_fast))
            if (mBinding.descr2.visibility == View.GONE)
                mBinding.addMoreDetails.visibility = View.VISIBLE
            setSEPAPayment()
            // Any beneficiary account containing "BG" anywhere takes this path. It switches the
            // channel away from "SWIFT" and keeps only the fields listed below. Throws if
            // paymentData is null.
            if (paymentData!!.benAccount.contains("BG")) {
                mBinding.descr2.visibility = View.GONE
                mBinding.descr3.visibility = View.GONE
                mBinding.descr4.visibility = View.GONE
                mBinding.nameLatin.visibility = View.GONE
                mBinding.benAddress1.visibility = View.GONE
                mBinding.benAddress2.visibility = View.GONE
                mBinding.paySystemEt.visibility = View.GONE


                // Shows the Latin name field when the beneficiary name has characters outside
                // letters, hyphen and space. In a Kotlin string "\b" is a backspace character, not
                // a word boundary.
                if (!ValidationUtils.match(paymentData?.benCustomer1, "[a-zA-Z\\- \b]+"))
                    mBinding.nameLatin.visibility = View.VISIBLE
                if (mBinding.descr2.visibility == View.GONE)
                    mBinding.addMoreDetails.visibility = View.VISIBLE
                mBinding.benAddress1.visibility = View.VISIBLE

                paymentData?.payChannel = Enums.PAY_SYSTEM_SWIFT
                mBinding.paySystemEt.setText(null)
                mBinding.addMoreDetails.setText(getString(R.string.add_more_details_payments))

                enableContinueBtn()
            }
        } else if ("LOCAL_CL" == paymentData?.payChannel) {
            if (mBinding.descr.text.isNullOrEmpty())
                mBinding.descr.setText(getString(R.string.transfer_title))
            mBinding.ccy.setHaveDrawable(true)
            if (mBinding.ccy.text.isNullOrEmpty())
                mBinding.ccy.text = "BGN"
            paymentData?.apply {
                // The system type always follows the default, even when paySystemEt already holds
                // text. Only the label is left alone.
                paySystemType = defaultPaySystem
            }
            if (mBinding.paySystemEt.text.isNullOrEmpty()) {
                mBinding.paySystemEt.setText(
                    when (paymentData!!.defaultPaySystem) {
                        Enums.PaySystem.Blink -> getString(R.string.pmt_system_blink)
                        Enums.PaySystem.Bisera -> getString(R.string.pmt_system_bisera)
                        Enums.PaySystem.Rings -> getString(R.string.pmt_system_rings)
                        else -> ""
                    }
                )
            }
            // The rate block at the end can show these rows again if the debit account currency
            // differs from the payment currency.
            mBinding.negotiatedRateTV.visibility = View.GONE
            mBinding.negotiatedRateArrow.visibility = View.GONE
            mBinding.charge.visibility = View.GONE
            mBinding.value.visibility = View.GONE
            mBinding.addMoreDetails.visibility = View.GONE
            mBinding.benAddress1.visibility = View.GONE
            mBinding.nameLatin.visibility = View.GONE
            mBinding.paySystemEt.visibility = View.VISIBLE
            mBinding.descr2.visibility = View.GONE
            mBinding.descr3.visibility = View.GONE
            mBinding.descr4.visibility = View.GONE
            mBinding.nameLatin.visibility = View.GONE
            mBinding.benAddress1.visibility = View.GONE
            mBinding.benAddress2.visibility = View.GONE
            mBinding.negotiatedRateTV.visibility = View.GONE
            mBinding.negotiatedRateArrow.visibility = View.GONE
        } else if ("INT" == paymentData?.payChannel) {
            if (mBinding.descr.text.isNullOrEmpty())
                mBinding.descr.setText(getString(R.string.transfer_title))

            mBinding.bankInfo.visibility = View.GONE
            mBinding.bankInfoInternalPayment.visibility = View.VISIBLE
            mBinding.bankInfoText.setText(mBinding.bankInfo.text)

            // The currency is locked to the beneficiary account currency for this channel.
            mBinding.ccy.isEnabled = false
            mBinding.ccy.isClickable = false
            mBinding.ccy.background =
                resources.getDrawable(R.drawable.edittext_dark_grey_background, null)
            mBinding.ccy.setHaveDrawable(false)
            mBinding.ccy.text = paymentData?.benAccountCcy.toString()
            mBinding.negotiatedRateTV.visibility = View.GONE
            mBinding.negotiatedRateArrow.visibility = View.GONE
            mBinding.container.visibility = View.VISIBLE
        }
        // An empty currency field leaves the earlier ccy on paymentData.
        if (mBinding.ccy.text.isNullOrEmpty().not())
            paymentData?.ccy = mBinding.ccy.text.toString()
        // Rate negotiation only applies when the debit account currency differs from the payment
        // currency.
        if (paymentData?.remAccountCcy != paymentData?.ccy) {
            if (paymentData?.ccy != null && doesHaveRateNegotiation.not()) {
                // When the chosen currency no longer matches the negotiated buy currency, the old
                // negotiation and rate code are dropped.
                if (paymentData?.rateNegotiation?.buyCcy.toString() != mBinding.ccy.text && mBinding.ccy.text.isNullOrEmpty().not()) {
                    mBinding.negotiatedRateTV.visibility = View.VISIBLE
                    mBinding.negotiatedRateArrow.visibility = View.VISIBLE
                    mBinding.negotiationRateCode.visibility = View.GONE
                    paymentData?.rateNegotiation = null
                    paymentData?.rateCode = null
                    ccyList()
                    validateData()
                    // Returns here because ccyList and validateData have just run, so the tail
                    // must not run them twice.
                    return
                } else if (paymentData?.rateNegotiation?.buyCcy.isNullOrEmpty()) {
                    mBinding.negotiatedRateTV.visibility = View.VISIBLE
                    mBinding.negotiatedRateArrow.visibility = View.VISIBLE
                }
            }

        }
        ccyList()
        validateData()
    }

}
