package com.alvador.fibank.ui.newDesign.payment.step2

import android.graphics.Color
import android.view.View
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

class NewPaymentDetailsFragment : FibFragment(), IPmtFragment, ICcy,
    IPaymentSystem, ICharges, IValue, IRateNegotiationPayment, DatePickerWidget.ISelectedDate {

    private lateinit var mBinding: FragmentNewPaymentDetailsBinding

    /**
     * While null, payChannel matches neither SWIFT nor INT, so enableContinueBtn uses its fallback
     * branch.
     */
    private var paymentData: UploadPaymentData? = null

    // Styles the continue button according to whether the entered payment details are complete
    // for the current payment channel, and returns that result.
    private fun enableContinueBtn(): Boolean {
        // Returning here on empty text means no branch below calls toFloat on an empty amount.
        if (mBinding.amount.text.isNullOrEmpty()) {
            mBinding.btnContinue.setBackgroundColor(resources.getColor(R.color.disable_buttons_background))
            mBinding.btnContinue.setTextColor(resources.getColor(R.color.light_gray))
            return false
        }

        // A visible payment-system field takes priority over payChannel, so even a SWIFT payment
        // is checked here and needs no value or charge while that field shows.
        if (mBinding.paySystemEt.visibility == View.VISIBLE) {
            // A true result from isAmountMaxValueRight keeps the button disabled in every branch.
            // Spaces are stripped before parsing, so "1 000.50" is read as 1000.5 and must be
            // above zero.
            if (!PaymentUtilities(activity as MainActivityNewDesign).isAmountMaxValueRight(mBinding.amount) && !mBinding.descr.text.toString().isNullOrEmpty() && !mBinding.ccy.text.isNullOrEmpty() && !mBinding.paySystemEt.text.isNullOrEmpty()
                && !mBinding.amount.text.toString().isNullOrEmpty() && (mBinding.amount.text.toString().replace("\\s+".toRegex(), "").toFloat() > 0)
            ) {
                mBinding.btnContinue.isEnabled = true
                mBinding.btnContinue.setBackgroundResource(R.drawable.blue_button_background)
                mBinding.btnContinue.setTextColor(Color.WHITE)
                return true
            }
            mBinding.btnContinue.setBackgroundColor(resources.getColor(R.color.disable_buttons_background))
            mBinding.btnContinue.setTextColor(resources.getColor(R.color.light_gray))
            return false
        } else if ("SWIFT" == paymentData?.payChannel) {
            // SWIFT also needs value and charge, and the address rule below applies only when
            // benAccount is non-null and contains "BG".
            if (!PaymentUtilities(activity as MainActivityNewDesign).isAmountMaxValueRight(mBinding.amount) && !mBinding.descr.text.toString().isNullOrEmpty() && !mBinding.ccy.text.isNullOrEmpty()
                && !mBinding.amount.text.toString().isNullOrEmpty() && !mBinding.amount.text.toString().isNullOrEmpty() && (mBinding.amount.text.toString()
                    .replace("\\s+".toRegex(), "").toFloat() > 0)
            ) {
                // Beneficiary accounts containing "BG" also require the beneficiary address
                if (!mBinding.value.text.isNullOrEmpty() && !mBinding.charge.text.isNullOrEmpty() &&
                    (paymentData?.benAccount == null ||
                            paymentData != null && paymentData?.benAccount != null && !paymentData?.benAccount?.contains(
                        "BG"
                    )!! || !mBinding.benAddress1.text.isNullOrEmpty())
                ) {
                    mBinding.btnContinue.isEnabled = true
                    mBinding.btnContinue.setBackgroundResource(R.drawable.blue_button_background)
                    mBinding.btnContinue.setTextColor(Color.WHITE)
                    return true
                }
            }
            mBinding.btnContinue.setBackgroundColor(resources.getColor(R.color.disable_buttons_background))
            mBinding.btnContinue.setTextColor(resources.getColor(R.color.light_gray))
            return false
        } else if ("INT" == paymentData?.payChannel) {
            // INT requires neither ccy, value nor charge, only a description and a positive
            // amount.
            if (!mBinding.descr.text.toString().isNullOrEmpty()
                && !mBinding.amount.text.toString().isNullOrEmpty() && !mBinding.amount.text.toString()
                    .isNullOrEmpty() && (mBinding.amount.text.toString()
                    .replace("\\s+".toRegex(), "").toFloat() > 0)
            ) {
                // The limit check runs only once the other fields pass, unlike the other branches
                // where it is evaluated first.
                if (PaymentUtilities(activity as MainActivityNewDesign).isAmountMaxValueRight(mBinding.amount)) {
                    mBinding.btnContinue.setBackgroundColor(resources.getColor(R.color.disable_buttons_background))
                    mBinding.btnContinue.setTextColor(resources.getColor(R.color.light_gray))
                    return false
                }

                mBinding.btnContinue.isEnabled = true
                mBinding.btnContinue.setBackgroundResource(R.drawable.blue_button_background)
                mBinding.btnContinue.setTextColor(Color.WHITE)
                return true
            }
            mBinding.btnContinue.setBackgroundColor(resources.getColor(R.color.disable_buttons_background))
            mBinding.btnContinue.setTextColor(resources.getColor(R.color.light_gray))
            return false
        } else {
            // Also reached when paymentData is null or payChannel is anything other than SWIFT or
            // INT.
            if (!PaymentUtilities(activity as MainActivityNewDesign).isAmountMaxValueRight(mBinding.amount) && !mBinding.descr.text.toString().isNullOrEmpty() && !mBinding.ccy.text.isNullOrEmpty()
                && !mBinding.amount.text.toString().isNullOrEmpty() && (mBinding.amount.text.toString()
                    .replace("\\s+".toRegex(), "").toFloat() > 0)
                && !mBinding.amount.text.toString().isNullOrEmpty() && !mBinding.value.text.isNullOrEmpty() && !mBinding.charge.text.isNullOrEmpty()
            ) {
                mBinding.btnContinue.isEnabled = true
                mBinding.btnContinue.setBackgroundResource(R.drawable.blue_button_background)
                mBinding.btnContinue.setTextColor(Color.WHITE)
                return true
            }
        }
        // Only the fallback branch falls through to here; every other branch returns on its own.
        mBinding.btnContinue.setBackgroundColor(resources.getColor(R.color.disable_buttons_background))
        mBinding.btnContinue.setTextColor(resources.getColor(R.color.light_gray))
        return false
    }
}
