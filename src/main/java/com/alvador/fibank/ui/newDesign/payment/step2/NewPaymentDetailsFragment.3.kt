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

/**
 * This fragment is the details step of the new payment flow. It implements the form callbacks for
 * currency, payment system, charges, value, rate negotiation and date selection.
 */
class NewPaymentDetailsFragment : FibFragment(), IPmtFragment,
    ICcy, IPaymentSystem, ICharges, IValue, IRateNegotiationPayment, DatePickerWidget.ISelectedDate {

    /**
     * The binding must be assigned before isDataValid is called, because every check reads from
     * it.
     */
    private lateinit var mBinding: FragmentNewPaymentDetailsBinding
    /**
     * The payment data may be null, in which case no channel branch matches. Inside the SWIFT
     * branch the `!!` reads are reached only after payChannel has matched "SWIFT".
     */
    private var paymentData: UploadPaymentData? = null

    // Validates the payment form fields for the selected payment channel and shows the matching errors.
    override fun isDataValid(): Boolean {
        // The flag only ever moves from true to false. Every check runs even after an earlier one
        // fails, so all field errors are shown in one pass.
        var valid = true
        // Each payment channel has its own set of rules. Any other channel, or a null paymentData,
        // skips straight to the shared maximum-amount check at the end.
        if (paymentData?.payChannel == "SWIFT") {
            val amountError = if (mBinding.amount.text.isNullOrEmpty()) {
                requireContext().getString(R.string.field_is_required_validation)
            } else {
                // Whitespace is removed before parsing. For example "1 250.50" becomes "1250.50",
                // which is 1250.5. Zero and negative amounts get invalid_amount_validation.
                if (mBinding.amount.text.toString().replace("\\s+".toRegex(), "").toFloat() <= 0.0f) {
                    requireContext().getString(R.string.invalid_amount_validation)
                } else {
                    ""
                }
            }
            if (amountError.isNotEmpty()) {
                valid = false
                // The cast requires the fragment to be hosted by MainActivityNewDesign. Each error
                // display creates a new PaymentUtilities for that activity.
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                    this,
                    mBinding.amount,
                    amountError,
                    null,
                    true
                )
            }
            isDataValidForRateNegotiation()

            if (mBinding.ccy.text.isNullOrEmpty()) {
                valid = false
                // Currency errors are shown through the field's own displayErrors with a function
                // reference, not through PaymentUtilities.
                mBinding.ccy.displayErrors(::isDataValidLambda1)
            }

            // The description is required on this channel. The `when` below may replace this
            // message with a character error when the text is not empty.
            var descrError = if (mBinding.descr.text.isNullOrEmpty()) {
                getString(R.string.field_is_required_validation)
            } else {
                ""
            }

            // The branches are tried in order and the first match wins, so Cyrillic input gets
            // error_use_latin rather than the symbol error. Every branch needs non-empty text, so
            // an empty field falls to else and keeps the required error set above.
            descrError = when {
                ValidationUtils.match(
                    mBinding.descr.text,
                    "[\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]+"
                ) && !mBinding.descr.text.isNullOrEmpty() && paymentData!!.payChannel == "SWIFT" ->
                    getString(R.string.error_use_latin)
                // This is text outside the SWIFT character set that still matches the wider set
                // with Cyrillic and @#&*;!" in it. For example "Pay @ once" ends up here with
                // error_use_latin.
                paymentData!!.payChannel == "SWIFT" &&
                        !mBinding.descr.text.isNullOrEmpty() &&
                        !ValidationUtils.match(
                            mBinding.descr.text,
                            "^[A-Za-z0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]*$"
                        ) &&
                        ValidationUtils.match(
                            mBinding.descr.text,
                            "[A-Za-z\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+\\@\\#\\&\\*\\;\\!\"\\ ]+"
                        ) -> getString(R.string.error_use_latin)
                // Any other text outside the SWIFT set reaches this branch and gets the
                // not-allowed-symbol error.
                paymentData!!.payChannel == "SWIFT" && !mBinding.descr.text.isNullOrEmpty() &&
                        !ValidationUtils.match(
                            mBinding.descr.text,
                            "^[A-Za-z0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]*$"
                        ) -> getString(R.string.basis_note_not_allowed_symbol)
                !mBinding.descr.text.isNullOrEmpty() && !ValidationUtils.match(
                    mBinding.descr.text,
                    "[A-Za-z\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+\\@\\#\\&\\*\\;\\!\"\\ ]+"
                ) -> getString(R.string.basis_note_not_allowed_symbol)
                else -> descrError
            }

            // This and the next two description lines are optional, unlike descr. Empty text
            // reaches else and yields no error.
            var descr2Error = when {
                ValidationUtils.match(
                        mBinding.descr2.text,
                        "[\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]+"
                    ) && !mBinding.descr2.text.isNullOrEmpty() ->
                    getString(R.string.error_use_latin)
                paymentData!!.payChannel == "SWIFT" && !mBinding.descr2.text.isNullOrEmpty() &&
                        !ValidationUtils.match(
                            mBinding.descr2.text,
                            "^[A-Za-z0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]*$"
                        ) -> {
                    if (ValidationUtils.match(
                            mBinding.descr2.text,
                            "[A-Za-z\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+\\@\\#\\&\\*\\;\\!\"\\ ]+"
                        )
                    ) {
                        getString(R.string.error_use_latin)
                    } else {
                        getString(R.string.basis_note_not_allowed_symbol)
                    }
                }
                else -> ""
            }

            // The length check runs after the character check and replaces its result. For
            // example, 110 valid Latin characters give the length error for 105, so each field
            // shows at most one message.
            descr2Error = when {
                (mBinding.descr2.text?.length
                    ?: 0) > 105 -> getString(R.string.field_lenght_error_msg, 105)
                else -> descr2Error
            }

            var descr3Error = when {
                ValidationUtils.match(
                        mBinding.descr3.text,
                        "[\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]+"
                    ) && !mBinding.descr3.text.isNullOrEmpty() ->
                    getString(R.string.error_use_latin)
                paymentData!!.payChannel == "SWIFT" && !mBinding.descr3.text.isNullOrEmpty() &&
                        !ValidationUtils.match(
                            mBinding.descr3.text,
                            "^[A-Za-z0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]*$"
                        ) -> {
                    if (ValidationUtils.match(
                            mBinding.descr3.text,
                            "[A-Za-z\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+\\@\\#\\&\\*\\;\\!\"\\ ]+"
                        )
                    ) {
                        getString(R.string.error_use_latin)
                    } else {
                        getString(R.string.basis_note_not_allowed_symbol)
                    }
                }
                else -> ""
            }

            descr3Error = when {
                (mBinding.descr3.text?.length
                    ?: 0) > 105 -> getString(R.string.field_lenght_error_msg, 105)
                else -> descr3Error
            }

            var descr4Error = when {
                ValidationUtils.match(
                        mBinding.descr4.text,
                        "[\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]+"
                    ) && !mBinding.descr4.text.isNullOrEmpty() ->
                    getString(R.string.error_use_latin)
                paymentData!!.payChannel == "SWIFT" && !mBinding.descr4.text.isNullOrEmpty() &&
                        !ValidationUtils.match(
                            mBinding.descr4.text,
                            "^[A-Za-z0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]*$"
                        ) -> {
                    if (ValidationUtils.match(
                            mBinding.descr4.text,
                            "[A-Za-z\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+\\@\\#\\&\\*\\;\\!\"\\ ]+"
                        )
                    ) {
                        getString(R.string.error_use_latin)
                    } else {
                        getString(R.string.basis_note_not_allowed_symbol)
                    }
                }
                else -> ""
            }

            descr4Error = when {
                (mBinding.descr4.text?.length
                    ?: 0) > 105 -> getString(R.string.field_lenght_error_msg, 105)
                else -> descr4Error
            }

            // Errors are shown only after every description value has been worked out, so each
            // field gets the single message that survived the length check.
            if (descrError.isNotEmpty()) {
                valid = false
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                    this,
                    mBinding.descr,
                    descrError,
                    null,
                    false
                )
            }

            if (descr2Error.isNotEmpty()) {
                valid = false
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                    this,
                    mBinding.descr2,
                    descr2Error,
                    null,
                    false
                )
            }

            if (descr3Error.isNotEmpty()) {
                valid = false
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                    this,
                    mBinding.descr3,
                    descr3Error,
                    null,
                    false
                )
            }

            if (descr4Error.isNotEmpty()) {
                valid = false
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                    this,
                    mBinding.descr4,
                    descr4Error,
                    null,
                    false
                )
            }

            // A charge option must be chosen on this channel only.
            if (mBinding.charge.text.isNullOrEmpty()) {
                valid = false
                mBinding.charge.displayErrors(::isDataValidLambda2)
            }

            if (paymentData?.payChannel == "SWIFT") {
                // The extra beneficiary checks run only when the beneficiary account contains "BG"
                // anywhere in it. Each one also runs only while its field is visible, so hidden
                // fields never block the payment.
                if (paymentData?.benAccount?.contains("BG") == true) {
                    if (mBinding.purposeOfTransfer.visibility == View.VISIBLE) {
                        // The purpose fields follow the same rules as the optional description
                        // lines: empty text is allowed, Cyrillic gets error_use_latin, and other
                        // symbols get the not-allowed-symbol error.
                        val purposeOfTransferError = when {
                            ValidationUtils.match(
                                    mBinding.purposeOfTransfer.text,
                                    "[\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]+"
                                ) && !mBinding.purposeOfTransfer.text.isNullOrEmpty() ->
                                getString(R.string.error_use_latin)
                            paymentData!!.payChannel == "SWIFT" &&
                                    !mBinding.purposeOfTransfer.text.isNullOrEmpty() &&
                                    !ValidationUtils.match(
                                        mBinding.purposeOfTransfer.text,
                                        "^[A-Za-z0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]*$"
                                    ) -> {
                                if (ValidationUtils.match(
                                        mBinding.purposeOfTransfer.text,
                                        "[A-Za-z\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+\\@\\#\\&\\*\\;\\!\"\\ ]+"
                                    )
                                ) {
                                    getString(R.string.error_use_latin)
                                } else {
                                    getString(R.string.basis_note_not_allowed_symbol)
                                }
                            }
                            else -> ""
                        }
                        if (purposeOfTransferError.isNotEmpty()) {
                            valid = false
                            PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                                this,
                                mBinding.purposeOfTransfer,
                                purposeOfTransferError,
                                null,
                                false
                            )
                        }

                        val categoryOfPurposeError = when {
                            ValidationUtils.match(
                                    mBinding.categoryOfPurpose.text,
                                    "[\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]+"
                                ) && !mBinding.categoryOfPurpose.text.isNullOrEmpty() ->
                                getString(R.string.error_use_latin)
                            paymentData!!.payChannel == "SWIFT" &&
                                    !mBinding.categoryOfPurpose.text.isNullOrEmpty() &&
                                    !ValidationUtils.match(
                                        mBinding.categoryOfPurpose.text,
                                        "^[A-Za-z0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]*$"
                                    ) -> {
                                if (ValidationUtils.match(
                                        mBinding.categoryOfPurpose.text,
                                        "[A-Za-z\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+\\@\\#\\&\\*\\;\\!\"\\ ]+"
                                    )
                                ) {
                                    getString(R.string.error_use_latin)
                                } else {
                                    getString(R.string.basis_note_not_allowed_symbol)
                                }
                            }
                            else -> ""
                        }
                        if (categoryOfPurposeError.isNotEmpty()) {
                            valid = false
                            PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                                this,
                                mBinding.categoryOfPurpose,
                                categoryOfPurposeError,
                                null,
                                false
                            )
                        }
                    }

                    // The required check and the pattern check run one after the other, so an
                    // empty name still goes through the pattern and can get a second error call on
                    // the same field.
                    if (mBinding.nameLatin.visibility == View.VISIBLE) {
                        if (mBinding.nameLatin.text.isNullOrEmpty()) {
                            valid = false
                            PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                                this,
                                mBinding.nameLatin,
                                getString(R.string.field_is_required_validation),
                                null,
                                false
                            )
                        }
                        if (!ValidationUtils.match(
                                mBinding.nameLatin.text,
                                "[a-zA-Z\\- \b]+"
                            )
                        ) {
                            valid = false

                            PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                                this,
                                mBinding.nameLatin,
                                getString(R.string.error_use_latin),
                                null,
                                false
                            )
                        }
                    }

                    // The three checks on the first address line run one after another, so a
                    // single value can trigger more than one error display, shown in this order.
                    if (mBinding.benAddress1.visibility == View.VISIBLE) {
                        if (mBinding.benAddress1.text.isNullOrEmpty()) {
                            valid = false

                            PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                                this,
                                mBinding.benAddress1,
                                getString(R.string.field_is_required_validation),
                                null,
                                false
                            )
                        }
                        if (ValidationUtils.match(
                                mBinding.benAddress1.text,
                                "[\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]+"
                            )
                        ) {
                            valid = false

                            PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                                this,
                                mBinding.benAddress1,
                                getString(R.string.error_use_latin),
                                null,
                                false
                            )
                        }
                        if (!ValidationUtils.match(
                                mBinding.benAddress1.text,
                                "^[A-Za-z0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]*$"
                            )
                        ) {
                            valid = false

                            PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                                this,
                                mBinding.benAddress1,
                                getString(R.string.basis_note_not_allowed_symbol),
                                null,
                                false
                            )
                        }
                    }

                    // The second address line has no required check, so only its characters are
                    // validated.
                    if (mBinding.benAddress2.visibility == View.VISIBLE) {
                        if (ValidationUtils.match(
                                mBinding.benAddress2.text,
                                "[\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]+"
                            )
                        ) {
                            valid = false

                            PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                                this,
                                mBinding.benAddress2,
                                getString(R.string.error_use_latin),
                                null,
                                false
                            )
                        }
                        if (!ValidationUtils.match(
                                mBinding.benAddress2.text,
                                "^[A-Za-z0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]*$"
                            )
                        ) {
                            valid = false

                            PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                                this,
                                mBinding.benAddress2,
                                getString(R.string.basis_note_not_allowed_symbol),
                                null,
                                false
                            )
                        }
                    }
                }
            }
        } else if (paymentData?.payChannel == "INT") {
            // The amount rules are the same as on the SWIFT path. This channel also requires the
            // currency and the description, but not the charge or the extra description lines.
            val amountError = if (mBinding.amount.text.isNullOrEmpty()) {
                requireContext().getString(R.string.field_is_required_validation)
            } else {
                if (mBinding.amount.text.toString().replace("\\s+".toRegex(), "").toFloat() <= 0.0f) {
                    requireContext().getString(R.string.invalid_amount_validation)
                } else {
                    ""
                }
            }
            if (amountError.isNotEmpty()) {
                valid = false
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                    this,
                    mBinding.amount,
                    amountError,
                    null,
                    true
                )
            }

            if (mBinding.ccy.text.isNullOrEmpty()) {
                val ccyError = requireContext().getString(R.string.field_is_required_validation)
                valid = false
                mBinding.ccy.displayErrors(::isDataValidLambda3)
            }

            var descrError = if (mBinding.descr.text.isNullOrEmpty()) {
                getString(R.string.field_is_required_validation)
            } else {
                ""
            }

            descrError = when {
                // On this channel a description is flagged only when it fails both the SWIFT
                // character set and the letters-and-digits pattern, which also allows Cyrillic.
                !ValidationUtils.match(
                    mBinding.descr.text,
                    "^[A-Za-z0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]*$"
                ) && !ValidationUtils.match(
                    mBinding.descr.text,
                    "[a-zA-Z-\u0430-\u044f\u0410-\u042f 0-9]+"
                ) -> getString(R.string.basis_note_not_allowed_symbol)
                else -> descrError
            }

            // The cap on this channel is 35 characters. For example, a 36-character description
            // gets the length error even if its characters are allowed.
            descrError = when {
                (mBinding.descr.text?.length ?: 0) > 35 -> getString(R.string.field_lenght_error_msg, 35)
                else -> descrError
            }

            if (descrError.isNotEmpty()) {
                valid = false
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                    this,
                    mBinding.descr,
                    descrError,
                    null,
                    false
                )
            }
        } else if (paymentData?.payChannel == "LOCAL_CL") {
            // The amount rules are the same as on the other channels. This channel additionally
            // requires a pay system.
            val amountError = if (mBinding.amount.text.isNullOrEmpty()) {
                requireContext().getString(R.string.field_is_required_validation)
            } else {
                if (mBinding.amount.text.toString()
                        .replace("\\s+".toRegex(), "").toFloat() <= 0.0f
                ) {
                    requireContext().getString(R.string.invalid_amount_validation)
                } else {
                    ""
                }
            }
            if (amountError.isNotEmpty()) {
                valid = false
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                    this,
                    mBinding.amount,
                    amountError,
                    null,
                    true
                )
            }

            if (mBinding.ccy.text.isNullOrEmpty()) {
                valid = false
                mBinding.ccy.displayErrors(::isDataValidLambda4)
            }

            var descrError = if (mBinding.descr.text.isNullOrEmpty()) {
                getString(R.string.field_is_required_validation)
            } else {
                ""
            }

            descrError = when {
                !ValidationUtils.match(
                    mBinding.descr.text,
                    "^[A-Za-zА-Яа-я0-9][A-Za-zА-Яа-я0-9!\'`\"#%&\\(\\)\\*\\+,-\\.\\/:;=\\?\\@{} ]{0," + "" + "}$"
                ) && !ValidationUtils.match(
                    mBinding.descr.text,
                    "([\b])"
                ) -> getString(R.string.basis_note_not_allowed_symbol)
                else -> descrError
            }

            // On this channel only a description longer than 105 characters gets the length
            // message, and it replaces any character error found above.
            descrError = when {
                (mBinding.descr.text?.length ?: 0) > 105 -> getString(
                    R.string.field_lenght_error_msg,
                    35
                )
                else -> descrError
            }

            if (descrError.isNotEmpty()) {
                valid = false
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                    this,
                    mBinding.descr,
                    descrError,
                    null,
                    false
                )
            }

            // The pay system is required only on this channel.
            if (mBinding.paySystemEt.text.isNullOrEmpty()) {
                val paySystemError =
                    requireContext().getString(R.string.pmt_step4_pmt_system_not_enterd)
                valid = false
                mBinding.paySystemEt.displayErrors(::isDataValidLambda5)
            }
        }
        // This check runs for every channel. A true result from isAmountMaxValueRight is treated
        // as a failure and flags the amount field.
        if (PaymentUtilities(activity as MainActivityNewDesign).isAmountMaxValueRight(mBinding.amount)) {
            valid = false
            PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                this,
                mBinding.amount,
                getString(R.string.field_lenght_error_msg),
                null,
                true
            )
        }
        // The result is false if any check above failed. The error displays have already been
        // triggered by the time it returns.
        return valid
    }
}
