package com.alvador.fibank.ui.newDesign.payment.step1.budgetPayment

import android.graphics.Color
import android.view.View
import android.widget.Button
import com.alvador.fibank.R
import com.alvador.fibank.databinding.FragmentNewPaymentBudgetBinding
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.payment.interfaces.IDocumentType
import com.alvador.fibank.ui.newDesign.payment.interfaces.IPaymentType
import com.alvador.fibank.ui.newDesign.payment.service.PaymentUtilities
import com.alvador.fibank.ui.pmt.IPmtFragment
import com.alvador.fibank.util.ValidationUtils

class NewPaymentBudgetFragment : FibFragment(), IPmtFragment, IPaymentType, IDocumentType {

    private lateinit var mBinding: FragmentNewPaymentBudgetBinding

    private var rowNumber: Int = 0
    private var isNewBudgetPaymentScreen: Boolean = false

    /**
     * Rows 1 to 3 label the next row, so row 1 shows "2" and row 3 shows "4"; row 0 and any value
     * above 3 hide the label instead.
     */
    private fun setRowCount() {
        when (rowNumber) {
            1 -> mBinding.rowNumber.text = getString(R.string.budget_row_number, "2")
            2 -> mBinding.rowNumber.text = getString(R.string.budget_row_number, "3")
            3 -> mBinding.rowNumber.text = getString(R.string.budget_row_number, "4")
            else -> mBinding.rowNumber.visibility = View.GONE
        }
        // More rows can be added only when the beneficiary or the remitter account is a budget
        // multiline account; otherwise the button is disabled and greyed.
        if (ValidationUtils.isBudgetMultiline(getPaymentData().benAccount) ||
                ValidationUtils.isBudgetMultiline(getPaymentData().remAccount))
        {
            mBinding.btnAddMore.isEnabled = true
            mBinding.btnAddMore.setTextColor(resources.getColor(R.color.primary_dark_blue, null))
            mBinding.btnAddMore.setBackgroundResource(R.drawable.btn_blue_border_background)
        } else
        {
            mBinding.btnAddMore.isEnabled = false
            mBinding.btnAddMore.setTextColor(Color.GRAY)
            mBinding.btnAddMore.setBackgroundResource(R.drawable.btn_rounded_white_grey_border)
        }
    }

    private fun setProgressBar() {
        mBinding.progressBarCustom.progressStateOne.setImageResource(R.drawable.ic_progress_completed_stage)
        mBinding.progressBarCustom.progressStateTwo.setImageResource(R.drawable.ic_progress_current_stage)
        mBinding.progressBarCustom.progressStateThree.setImageResource(R.drawable.ic_progress_next_stage)

        mBinding.progressBarCustom.progressBarStateOne.setBackgroundResource(R.drawable.ic_progress_completed_bar)
        mBinding.progressBarCustom.progressBarStateTwo.setBackgroundResource(R.drawable.ic_progress_completed_bar)
        mBinding.progressBarCustom.progressBarStateThree.visibility = View.VISIBLE
        mBinding.progressBarCustom.progressStateFour.visibility = View.VISIBLE
    }

    /**
     * Enabling acts on the activity's btn_continue found by id, while grey styling goes through
     * mBinding.btnContinue; with no attached activity the enabling calls do nothing.
     */
    private fun enableOrDisableBtnContinue() {
        val buttonContinue = activity?.findViewById<Button>(R.id.btn_continue)
        // An empty amount greys the button before any other field is looked at.
        if (mBinding.amount.text.isNullOrEmpty()) {
            mBinding.btnContinue.setBackgroundColor(resources.getColor(R.color.disable_buttons_background))
            mBinding.btnContinue.setTextColor(resources.getColor(R.color.light_gray))
        }
        else {
            // The long condition below is true when any field fails: the amount max check, an
            // amount not above zero once spaces are stripped ("1 200.50" becomes 1200.5), a
            // description that is empty, longer than 35 characters or not starting with a Latin or
            // Cyrillic letter or a digit, or the payment type rule.
            if (!isNewBudgetPaymentScreen) {
                // The fields are valid only when the payment type is filled in and mandatory,
                // or left empty where it is not shown for the beneficiary account
                if (PaymentUtilities(activity as MainActivityNewDesign).isAmountMaxValueRight(mBinding.amount)
                    || mBinding.amount.text.isNullOrEmpty() || !(mBinding.amount.text.toString().replace(
                        "\\s+".toRegex(), ""
                    ).toFloat() > 0.0f)
                    || mBinding.descr.text.isNullOrEmpty() || mBinding.descr.text?.length ?: 0 > 35
                    || !ValidationUtils.match(
                        mBinding.descr.text,
                        "^[A-Za-z\u0410-\u042f\u0430-\u044f0-9][A-Za-z\u0410-\u042f\u0430-\u044f0-9!'`\"#%&\\(\\)\\*\\+,-\\.\\/:;=\\?\\@{} ]{0,}\$"
                    )
                    || !((!mBinding.typePaymentET.text.isNullOrEmpty() && getPaymentData().isPaymentTypeMandatory())
                    || (mBinding.typePaymentET.text.isNullOrEmpty() && !getPaymentData().shouldShowPaymentType(
                        getPaymentData().benAccount
                    )))
                ) {

                    // A failed check can still be passed through the document details when the
                    // payment type is empty and optional: a document type, a valid document
                    // number, and both from and to dates on the budget info for the current row
                    // are all required.
                    if (mBinding.typePaymentET.text.isNullOrEmpty() && !getPaymentData().isPaymentTypeMandatory()) {
                        if (mBinding.documentTypeET.text.isNullOrEmpty() || mBinding.pmtDocNumberEditText.text.isNullOrEmpty() || !ValidationUtils.validateDocNumber(
                                mBinding.pmtDocNumberEditText.text
                            )
                            || getPaymentData().getBudjInfo(rowNumber)?.fromDate == null || getPaymentData().getBudjInfo(rowNumber)?.toDate == null
                        ) {
                            mBinding.btnContinue?.setBackgroundResource(R.drawable.silver_button_background)
                            mBinding.btnContinue.setTextColor(resources.getColor(R.color.light_gray))
                        } else {
                            buttonContinue?.isEnabled = true
                            buttonContinue?.setBackgroundResource(R.drawable.blue_button_background)
                            buttonContinue?.setTextColor(Color.WHITE)
                        }
                    } else {
                        mBinding.btnContinue?.setBackgroundResource(R.drawable.silver_button_background)
                        mBinding.btnContinue.setTextColor(resources.getColor(R.color.light_gray))
                    }
                } else {
                    buttonContinue?.isEnabled = true
                    buttonContinue?.setBackgroundResource(R.drawable.blue_button_background)
                    buttonContinue?.setTextColor(Color.WHITE)
                }
            } else {
                if (!mBinding.amount.text.isNullOrEmpty()) {
                    // Same field checks as on the other screen, including the 35 character
                    // description limit.
                    if (PaymentUtilities(activity as MainActivityNewDesign).isAmountMaxValueRight(mBinding.amount)
                        || mBinding.amount.text.isNullOrEmpty()
                        || !(mBinding.amount.text.toString().replace("\\s+".toRegex(), "").toFloat() > 0.0f)
                        || (mBinding.descr.text.isNullOrEmpty()) || (mBinding.descr.text?.length ?: 0 > 35)
                        || !ValidationUtils.match(
                            mBinding.descr.text,
                            "^[A-Za-z\u0410-\u042f\u0430-\u044f0-9][A-Za-z\u0410-\u042f\u0430-\u044f0-9!'`\"#%&\\(\\)\\*\\+,-\\.\\/:;=\\?\\@{} ]{0,}\$"
                        )
                        || !((!mBinding.typePaymentET.text.isNullOrEmpty() && getPaymentData().isPaymentTypeMandatory())
                        || (mBinding.typePaymentET.text.isNullOrEmpty() && !getPaymentData().shouldShowPaymentType(
                            getPaymentData().benAccount
                        )))
                    ) {
                        // On this screen a failed check enables continuing only when the payment
                        // type is empty and not mandatory; document details and budget dates are
                        // not consulted here.
                        if (!mBinding.typePaymentET.text.isNullOrEmpty() || getPaymentData().isPaymentTypeMandatory()) {
                            mBinding.btnContinue?.setBackgroundResource(R.drawable.silver_button_background)
                            mBinding.btnContinue.setTextColor(resources.getColor(R.color.light_gray))
                        }
                        else {
                            buttonContinue?.isEnabled = true
                            buttonContinue?.setBackgroundResource(R.drawable.blue_button_background)
                            buttonContinue?.setTextColor(Color.WHITE)
                        }
                    } else {
                        buttonContinue?.isEnabled = true
                        buttonContinue?.setBackgroundResource(R.drawable.blue_button_background)
                        buttonContinue?.setTextColor(Color.WHITE)
                    }
                }
            }
        }
    }
}
