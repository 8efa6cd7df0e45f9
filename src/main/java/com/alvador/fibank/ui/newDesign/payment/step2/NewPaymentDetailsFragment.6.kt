package com.alvador.fibank.ui.newDesign.payment.step2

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
import com.alvador.fibank.util.ValidationUtils

class NewPaymentDetailsFragment : FibFragment(), IPmtFragment, ICcy, IPaymentSystem,
    ICharges, IValue, IRateNegotiationPayment, DatePickerWidget.ISelectedDate {

    // UI
    private lateinit var mBinding: FragmentNewPaymentDetailsBinding

    // current payment
    private var paymentData: UploadPaymentData? = null

    private fun validateDataNameLatinFocus(fragment: NewPaymentDetailsFragment, v: View, hasFocus: Boolean) {
        // A Latin name is required only for SWIFT payments whose beneficiary account contains
        // "BG". Other payments skip the check.
        if (fragment.paymentData?.payChannel == "SWIFT" &&
            fragment.paymentData?.benAccount?.contains("BG") == true
        ) {
            // As with the address checks, the message is shown only after focus has left the
            // field.
            if (!ValidationUtils.match(mBinding.nameLatin.text, "[a-zA-Z\\- \b]+") &&
                !hasFocus
            ) {
                // The host activity must be MainActivityNewDesign, because the cast throws for any
                // other host.
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                    this,
                    mBinding.nameLatin,
                    getString(R.string.error_use_latin),
                    null,
                    false
                )
            }
        }
    }

    private fun validateDataBenAddress1Focus(fragment: NewPaymentDetailsFragment, v: View, hasFocus: Boolean) {
        var errorMsg: String

        // Checked before the channel, so Cyrillic text is flagged for every channel, not only
        // SWIFT. An empty field never gets this error.
        errorMsg = if (ValidationUtils.match(mBinding.benAddress1.text, "[а-яА-Я 0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]+")
            && !mBinding.benAddress1.text.isNullOrEmpty()) {
            getString(R.string.error_use_latin)
        } else {
            // paymentData must be set before this field can lose focus, since the non-null
            // assertion throws otherwise.
            if (paymentData!!.payChannel == "SWIFT" && !mBinding.benAddress1.text.isNullOrEmpty()) {
                // SWIFT accepts only Latin letters, digits, space and / - ? : ( ) . , +, and an
                // empty value passes. Anything else falls through to the next two checks.
                if (ValidationUtils.match(
                        mBinding.benAddress1.text, "^[A-Za-z0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]*$"
                    )
                ) {
                    ""
                } else if (ValidationUtils.match(
                        mBinding.benAddress1.text,
                        "[A-Za-z" +
                                "а-яА-Я 0-9\\/\\-\\?\\:\\(\\)\\.,\\+\\@\\#\\&\\*\\;\\!\"\\ ]+"
                    )
                ) {
                    // Text within the wider set, which adds Cyrillic and @ # & * ; ! ", is told to
                    // use Latin. Any other character is reported as not allowed.
                    getString(R.string.error_use_latin)
                } else {
                    getString(R.string.basis_note_not_allowed_symbol)
                }
            } else {
                ""
            }
        }

        // Runs after the character checks and replaces their message, so an over-long entry
        // reports only its length. For example, 106 Cyrillic characters show the length error.
        if ((mBinding.benAddress1.text?.length ?: 0) > 105) {
            errorMsg = getString(R.string.field_lenght_error_msg, 105)
        }

        // Errors appear only once the field loses focus, never while typing.
        if (!hasFocus && errorMsg.isNotEmpty()) {
            PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                this,
                mBinding.benAddress1,
                errorMsg,
                null,
                false
            )
        }
    }

    /**
     * Mirrors the first address line check, including the 105-character limit.
     */
    private fun validateDataBenAddress2Focus(fragment: NewPaymentDetailsFragment, v: View, hasFocus: Boolean) {
        var errorMsg: String

        errorMsg =
            if (ValidationUtils.match(
                    mBinding.benAddress2.text,
                    "[а-яА-Я 0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]+"
                ) && !mBinding.benAddress2.text.isNullOrEmpty()
            ) {
                getString(R.string.error_use_latin)
            } else {
                if (paymentData!!.payChannel == "SWIFT" && !mBinding.benAddress2.text.isNullOrEmpty()) {
                    if (ValidationUtils.match(
                            mBinding.benAddress2.text, "^[A-Za-z0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]*$"
                        )
                    ) {
                        ""
                    } else if (ValidationUtils.match(
                            mBinding.benAddress2.text,
                            "[A-Za-z" +
                                    "а-яА-Я 0-9\\/\\-\\?\\:\\(\\)\\.,\\+\\@\\#\\&\\*\\;\\!\"\\ ]+"
                        )
                    ) {
                        getString(R.string.error_use_latin)
                    } else {
                        getString(R.string.basis_note_not_allowed_symbol)
                    }
                } else {
                    ""
                }
            }

        if ((mBinding.benAddress2.text?.length ?: 0) > 105) {
            errorMsg = getString(R.string.field_lenght_error_msg, 105)
        }

        if (!hasFocus && errorMsg.isNotEmpty()) {
            PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                this,
                mBinding.benAddress2,
                errorMsg,
                null,
                false
            )
        }
    }

    /**
     * Same character rules as the address fields, but with no length limit.
     */
    private fun validateDataPurposeFocus(fragment: NewPaymentDetailsFragment, v: View, hasFocus: Boolean) {
        var errorMsg: String

        errorMsg =
            if (ValidationUtils.match(
                    mBinding.purposeOfTransfer.text,
                    "[а-яА-Я 0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]+"
                ) && !mBinding.purposeOfTransfer.text.isNullOrEmpty()
            ) {
                getString(R.string.error_use_latin)
            } else {
                if (paymentData!!.payChannel == "SWIFT" && !mBinding.purposeOfTransfer.text.isNullOrEmpty()) {
                    if (ValidationUtils.match(
                            mBinding.purposeOfTransfer.text, "^[A-Za-z0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]*$"
                        )
                    ) {
                        ""
                    } else if (ValidationUtils.match(
                            mBinding.purposeOfTransfer.text,
                            "[A-Za-z" +
                                    "а-яА-Я 0-9\\/\\-\\?\\:\\(\\)\\.,\\+\\@\\#\\&\\*\\;\\!\"\\ ]+"
                        )
                    ) {
                        getString(R.string.error_use_latin)
                    } else {
                        getString(R.string.basis_note_not_allowed_symbol)
                    }
                } else {
                    ""
                }
            }

        if (!hasFocus && errorMsg.isNotEmpty()) {
            PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                this,
                mBinding.purposeOfTransfer,
                errorMsg,
                null,
                false
            )
        }
    }
}
