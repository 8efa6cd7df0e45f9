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

class NewPaymentDetailsFragment : FibFragment(), IPmtFragment, ICcy,
    IPaymentSystem, ICharges, IValue, IRateNegotiationPayment, DatePickerWidget.ISelectedDate {

    //region Member Variables
    private var paymentData: UploadPaymentData? = null
    private lateinit var mBinding: FragmentNewPaymentDetailsBinding
    //endregion

    //region Listeners
    // Focus-change validators for the description fields: they check the entered text against
    // the allowed character sets and the length limit and show the error when the field loses focus.
    private fun onDescrFocusChanged(view: View?, hasFocus: Boolean) {

        var errMsg = ""
        var errString = mBinding.descr.text.toString()

        errMsg =
            if (ValidationUtils.match(
                    mBinding.descr.text,
                    "[\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]+"
                )
                && !mBinding.descr.getText()
                    .isNullOrEmpty() && paymentData!!.payChannel == "SWIFT"
            )
                getString(R.string.error_use_latin)
            else if (paymentData!!.payChannel == "SWIFT" && !mBinding.descr.getText()
                    .isNullOrEmpty() && !ValidationUtils.match(
                    mBinding.descr.text,
                    "^[A-Za-z0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]*\$"
                )
            ) {
                if (ValidationUtils.match(
                        mBinding.descr.text,
                        "[A-Za-z\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+\\@\\#\\&\\*\\;\\!\"\\ ]+"
                    )
                )
                    getString(R.string.error_use_latin)
                else
                    getString(R.string.basis_note_not_allowed_symbol)
            } else if (!mBinding.descr.getText()
                    .isNullOrEmpty() && paymentData!!.payChannel != "SWIFT"
            )
                if (ValidationUtils.match(
                        mBinding.descr.text,
                        "[A-Za-z\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+\\@\\#\\&\\*\\;\\!\"\\ ]+"
                    )
                )
                    ""
                else
                    getString(R.string.basis_note_not_allowed_symbol)
            else
                ""


        // The length check runs after the character checks and replaces their message. For
        // example, 106 characters always show the length error, whatever characters they contain.
        var maxLength = 105
        if (errString.length > maxLength) {
            errMsg = getString(R.string.field_lenght_error_msg, maxLength)
        }

        // Errors are shown only when focus leaves the field. A valid value, or a field still in
        // focus, shows nothing here.
        if (!hasFocus && errMsg.isNotEmpty()) {
            // The host activity must be a MainActivityNewDesign, or this cast throws. The cast is
            // reached only when there is an error to show.
            PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                this,
                mBinding.descr,
                errMsg,
                null,
                false
            )
        }
    }

    private fun onDescr2FocusChanged(view: View?, hasFocus: Boolean) {

        var errMsg = ""
        var errString = mBinding.descr2.text.toString()

        errMsg =
            if (ValidationUtils.match(
                    mBinding.descr2.text,
                    "[\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]+"
                )
                && !mBinding.descr2.getText().isNullOrEmpty()
            )
                getString(R.string.error_use_latin)
            else if (paymentData!!.payChannel == "SWIFT" && !mBinding.descr2.getText()
                    .isNullOrEmpty() && !ValidationUtils.match(
                    mBinding.descr2.text,
                    "^[A-Za-z0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]*\$"
                )
            ) {
                if (ValidationUtils.match(
                        mBinding.descr2.text,
                        "[A-Za-z\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+\\@\\#\\&\\*\\;\\!\"\\ ]+"
                    )
                )
                    getString(R.string.error_use_latin)
                else
                    getString(R.string.basis_note_not_allowed_symbol)
            } else
                ""


        // The same 105-character limit applies to all four fields, and its message overrides any
        // character error.
        var maxLength = 105
        if (errString.length > maxLength) {
            errMsg = getString(R.string.field_lenght_error_msg, maxLength)
        }

        if (!hasFocus && errMsg.isNotEmpty())
            PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                this,
                mBinding.descr2,
                errMsg,
                null,
                false
            )
    }

    private fun onDescr3FocusChanged(view: View?, hasFocus: Boolean) {

        var errMsg = ""
        var errString = mBinding.descr3.text.toString()

        // Same rules as descr2: the non-Latin-only check applies to every channel, and the
        // whitelist checks apply only to SWIFT.
        errMsg =
            if (ValidationUtils.match(
                    mBinding.descr3.text,
                    "[\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]+"
                )
                && !mBinding.descr3.getText().isNullOrEmpty()
            )
                getString(R.string.error_use_latin)
            else if (paymentData!!.payChannel == "SWIFT" && !mBinding.descr3.getText()
                    .isNullOrEmpty() && !ValidationUtils.match(
                    mBinding.descr3.text,
                    "^[A-Za-z0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]*\$"
                )
            ) {
                if (ValidationUtils.match(
                        mBinding.descr3.text,
                        "[A-Za-z\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+\\@\\#\\&\\*\\;\\!\"\\ ]+"
                    )
                )
                    getString(R.string.error_use_latin)
                else
                    getString(R.string.basis_note_not_allowed_symbol)
            } else
                ""


        var maxLength = 105
        if (errString.length > maxLength) {
            errMsg = getString(R.string.field_lenght_error_msg, maxLength)
        }

        if (!hasFocus && errMsg.isNotEmpty())
            PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                this,
                mBinding.descr3,
                errMsg,
                null,
                false
            )
    }

    private fun onDescr4FocusChanged(view: View?, hasFocus: Boolean) {

        var errMsg = ""
        var errString = mBinding.descr4.text.toString()

        // Same rules as descr2: the non-Latin-only check applies to every channel, and the
        // whitelist checks apply only to SWIFT.
        errMsg =
            if (ValidationUtils.match(
                    mBinding.descr4.text,
                    "[\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]+"
                )
                && !mBinding.descr4.getText().isNullOrEmpty()
            )
                getString(R.string.error_use_latin)
            else if (paymentData!!.payChannel == "SWIFT" && !mBinding.descr4.getText()
                    .isNullOrEmpty() && !ValidationUtils.match(
                    mBinding.descr4.text,
                    "^[A-Za-z0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]*\$"
                )
            ) {
                if (ValidationUtils.match(
                        mBinding.descr4.text,
                        "[A-Za-z\u0430-\u044f\u0410-\u042f 0-9\\/\\-\\?\\:\\(\\)\\.,\\+\\@\\#\\&\\*\\;\\!\"\\ ]+"
                    )
                )
                    getString(R.string.error_use_latin)
                else
                    getString(R.string.basis_note_not_allowed_symbol)
            } else
                ""


        var maxLength = 105
        if (errString.length > maxLength) {
            errMsg = getString(R.string.field_lenght_error_msg, maxLength)
        }

        if (!hasFocus && errMsg.isNotEmpty())
            PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                this,
                mBinding.descr4,
                errMsg,
                null,
                false
            )
    }
    //endregion
}
