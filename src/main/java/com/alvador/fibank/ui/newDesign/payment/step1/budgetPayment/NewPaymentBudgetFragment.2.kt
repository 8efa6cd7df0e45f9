package com.alvador.fibank.ui.newDesign.payment.step1.budgetPayment

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.alvador.fibank.R
import com.alvador.fibank.databinding.FragmentNewPaymentBudgetBinding
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.payment.interfaces.IDocumentType
import com.alvador.fibank.ui.newDesign.payment.interfaces.IPaymentType
import com.alvador.fibank.ui.newDesign.payment.service.PaymentUtilities
import com.alvador.fibank.ui.pmt.IPmtFragment
import com.alvador.fibank.util.ValidationUtils
import java.util.Date

class NewPaymentBudgetFragment : FibFragment(), IPmtFragment,
    IPaymentType, IDocumentType {

    private lateinit var mBinding: FragmentNewPaymentBudgetBinding
    private var docDateOfExecution: Date? = null
    private var isNewBudgetPaymentScreen: Boolean = false


    /**
     * Runs every check instead of stopping at the first failure, so all invalid fields are marked
     * at once. Returns false if any check fails.
     */
    override fun isDataValid(): Boolean {
        // Throws if the fragment is not attached to a MainActivityNewDesign.
        val mainActivityNewDesign = activity as MainActivityNewDesign
        val paymentUtilities = PaymentUtilities(mainActivityNewDesign)

        var isValid = true

        isValid = if (mBinding.amount.text.isNullOrEmpty()) {
            paymentUtilities.displayErrors(this, mBinding.amount, getString(R.string.pmt_step3_amt_not_eneterd), null, false)
            false
        } else {
            // Spaces are stripped before parsing, e.g. "1 250.50" becomes "1250.50". The result
            // must parse as a Float, and only values above 0 pass.
            val replace = mBinding.amount.text.toString().replace("\\s+".toRegex(), "")
            if (replace.toFloat() > 0) {
                // Later blocks return the previous isValid instead of true, so an earlier failure
                // is not overwritten.
                isValid
            } else {
                paymentUtilities.displayErrors(this, mBinding.amount, getString(R.string.invalid_amount_validation), null, true)
                false
            }
        }

        // Description
        isValid = if (mBinding.descr.text.isNullOrEmpty()) {
            paymentUtilities.displayErrors(this, mBinding.descr, getString(R.string.descrription_validation), null, false)
            false
        } else if ((mBinding.descr.text?.length ?: 0) > 35) {
            paymentUtilities.displayErrors(
                this,
                mBinding.descr,
                getString(R.string.field_lenght_error_msg, 35),
                null,
                false
            )
            false
        } else if (!ValidationUtils.match(
                mBinding.descr.text,
                "^[A-Za-z\u0410-\u042f\u0430-\u044f0-9][A-Za-z\u0410-\u042f\u0430-\u044f0-9!'`\"#%&\\(\\)\\*\\+,-\\.\\/:;=\\?\\@{} ]{0,}$"
            )
        ) {
            paymentUtilities.displayErrors(this, mBinding.descr, getString(R.string.basis_note_not_allowed_symbol), null, false)
            false
        } else if (mBinding.descr.text.length < 2) {
            paymentUtilities.displayErrors(this, mBinding.descr, getString(R.string.pmt_step3_det_validation_min), null, false)
            false
        } else {
            isValid
        }

        // doc_number
        if (mBinding.pmtDocNumberEditText.text.isNullOrEmpty() && !isNewBudgetPaymentScreen){
            paymentUtilities.displayErrors(
                this,
                mBinding.pmtDocNumberEditText,
                getString(R.string.please_enter_number_of_doc),
                null,
                false
            )
            isValid = false
        } else if (!ValidationUtils.validateDocNumber(mBinding.pmtDocNumberEditText.text) && !mBinding.pmtDocNumberEditText.text.isNullOrEmpty() && !isNewBudgetPaymentScreen) {
            paymentUtilities.displayErrors(
                this,
                mBinding.pmtDocNumberEditText,
                getString(R.string.pmt_step3_pmt_doc_number_not_valid),
                null,
                false
            )
            isValid = false
        }

        // payment_type
        if (mBinding.typePaymentET.text.isNullOrEmpty() && getPaymentData().isPaymentTypeMandatory) {
            mBinding.typePaymentET.displayErrors { }
            isValid = false
        }

        // doc_type
        if (mBinding.documentTypeET.text.isNullOrEmpty() && !isNewBudgetPaymentScreen) {
            mBinding.documentTypeET.displayErrors { }
            isValid = false
        }
        // A date that was never chosen still shows the placeholder label, so that text means it is
        // missing.
        if (mBinding.docDateOfExecution.text == getString(R.string.tv_lbl_choose_a_date) && !isNewBudgetPaymentScreen) {
            mBinding.docDateOfExecution.setTextColor(Color.RED)
            mBinding.ivExecutionDate.setImageDrawable(context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.ic_arrow_right_keyboard_error
                )
            })
            isValid = false
        }

        if (mBinding.fromDateTV.text == getString(R.string.tv_lbl_choose_a_date) && !isNewBudgetPaymentScreen) {
            mBinding.fromDateTV.setTextColor(Color.RED)
            mBinding.dateFrom.setImageDrawable(context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.ic_arrow_right_keyboard_error
                )
            })
            mBinding.dateFromContainer.background = context?.getDrawable(R.drawable.date_container_red_border)
            isValid = false
        }
        if (mBinding.toDateTV.text == getString(R.string.tv_lbl_choose_a_date) && !isNewBudgetPaymentScreen) {
            mBinding.toDateTV.setTextColor(Color.RED)
            mBinding.dateTo.setImageDrawable(context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.ic_arrow_right_keyboard_error
                )
            })
            mBinding.dateToContainer.background = context?.getDrawable(R.drawable.date_container_red_border)
            isValid = false
        }

        // payment type must not match the beneficiary IBAN
        if (!mBinding.typePaymentET.text.isNullOrEmpty() && ValidationUtils.isTypePaymentIban(
                mBinding.typePaymentET.text, getPaymentData().benAccount
            )
        ) {
            mBinding.typePaymentET.displayErrors { }
            isValid = false
        }

        // A true result here counts as a failure.
        if(paymentUtilities.isAmountMaxValueRight(mBinding.amount)){
            isValid = false
            paymentUtilities.displayErrors(this, mBinding.amount, getString(R.string.over_max_lenght), null, true)
        }

        return isValid
    }
}
