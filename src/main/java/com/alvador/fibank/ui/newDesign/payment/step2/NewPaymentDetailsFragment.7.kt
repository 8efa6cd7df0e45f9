package com.alvador.fibank.ui.newDesign.payment.step2

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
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
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines
import com.alvador.fibank.util.ValidationUtils
import com.google.android.material.bottomnavigation.BottomNavigationView

class NewPaymentDetailsFragment : FibFragment(), IPmtFragment, ICcy, IPaymentSystem,
    ICharges, IValue, IRateNegotiationPayment,
    DatePickerWidget.ISelectedDate {

    private lateinit var mBinding: FragmentNewPaymentDetailsBinding
    private var paymentData: UploadPaymentData? = null
    private var isRateNegotiationClicked = false



    /**
     * Errors are shown only when the field loses focus. While focused, the message is built but
     * not displayed.
     */
    private fun validateDataLambda15(hasFocus: Boolean) {
        var message = ""
        val pattern2 =
            "[а-яА-Я 0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]+"
        val pattern3 = "^[A-Za-z0-9\\/\\-\\?\\:\\(\\)\\.,\\+ ]*$"
        val pattern4 =
            "[A-Za-zа-яА-Я 0-9\\/\\-\\?\\:\\(\\)\\.,\\+\\@\\#\\&\\*\\;\\!\"\\ ]+"
        // Text that matches the Cyrillic-only pattern gets the "use Latin" error on every channel.
        if (ValidationUtils.match(mBinding.categoryOfPurpose.text.toString(), pattern2)
            && !mBinding.categoryOfPurpose.text.isNullOrEmpty()
        ) {
            message = getString(R.string.error_use_latin)
        } else if (paymentData!!.payChannel == "SWIFT" && !mBinding.categoryOfPurpose.text.isNullOrEmpty()) {
            if (!ValidationUtils.match(
                    mBinding.categoryOfPurpose.text.toString(),
                    pattern3
                )
            ) {
                // If the text fits the wider set that includes Cyrillic, the user is told to use
                // Latin. Any other failure means a symbol that is not allowed.
                if (ValidationUtils.match(
                        mBinding.categoryOfPurpose.text.toString(),
                        pattern4
                    )
                ) {
                    message = getString(R.string.error_use_latin)
                } else {
                    message = getString(R.string.basis_note_not_allowed_symbol)
                }
            }
        }
        if (!hasFocus && message.isNotEmpty())
            PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                this,
                mBinding.categoryOfPurpose,
                message,
                null,
                false
            )
    }

    private fun isDataValidForRateNegotiation(): Boolean {
        var isValid = true
        // Checks run only after a rate negotiation click. The flag is reset at the end, so each
        // click is validated once.
        if (isRateNegotiationClicked) {
            if (mBinding.ccy.text.isNullOrEmpty()) {
                isValid = false
                mBinding.ccy.displayErrors { view -> isDataValidForRateNegotiationLambda16(view) }
            }

            if (mBinding.amount.text.isNullOrEmpty()) {
                isValid = false
                mBinding.negotiationRateCode.visibility = View.GONE
                mBinding.negotiatedRateArrow.visibility = View.VISIBLE
                mBinding.negotiatedRateTV.visibility = View.VISIBLE
                // With no amount, the negotiated rate and code are cleared and the negotiate row
                // is shown again before returning false.
                paymentData?.rateNegotiation = null
                paymentData?.rateCode = null
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                    this,
                    mBinding.amount,
                    getString(R.string.pmt_step3_amt_not_eneterd),
                    null,
                    true
                )
                return false
            }else{
                if (paymentData?.rateNegotiation != null && paymentData?.rateNegotiation?.amount  != null){
                    // Whitespace is stripped before parsing, so "1 000.50" compares as 1000.5. Any
                    // change from the negotiated amount discards the negotiated rate and its code.
                    if ( paymentData?.rateNegotiation?.amount != mBinding.amount.text.toString().replace("\\s+".toRegex(), "").toDouble()) {
                        mBinding.negotiationRateCode.visibility = View.GONE
                        mBinding.negotiatedRateArrow.visibility = View.VISIBLE
                        mBinding.negotiatedRateTV.visibility = View.VISIBLE
                        paymentData?.rateNegotiation = null
                        paymentData?.rateCode = null
                        isValid = false
                    }
                }
            }
            // An empty amount was already handled above. This only catches amounts that parse to
            // zero or below, for example "0".
            if (mBinding.amount.text.isNullOrEmpty() || mBinding.amount.text.toString()
                    .replace("\\s+".toRegex(), "").toFloat() > 0
            ) {

            } else {
                PaymentUtilities(activity as MainActivityNewDesign).displayErrors(
                    this,
                    mBinding.amount,
                    getString(R.string.amount_validation),
                    null,
                    true
                )
                paymentData?.rateNegotiation = null
                paymentData?.rateCode = null
                mBinding.negotiationRateCode.visibility = View.GONE
                mBinding.negotiatedRateArrow.visibility = View.VISIBLE
                mBinding.negotiatedRateTV.visibility = View.VISIBLE
                isValid = false
            }
        }
        isRateNegotiationClicked = false
        return isValid
    }

    private fun setUpToolbar() {
        // Currency reacts to clicks without taking focus, so no keyboard opens for it.
        mBinding.ccy.isFocusable = false
        mBinding.ccy.isClickable = true
        this.requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigation).visibility =
            View.GONE
        this.requireActivity().findViewById<ConstraintLayout>(R.id.constBottomPanel).visibility =
            View.GONE
        this.requireActivity().findViewById<ConstraintLayout>(R.id.constToolbar).visibility =
            View.VISIBLE
        this.requireActivity().findViewById<TextView>(R.id.tvTitle).visibility = View.GONE
        this.requireActivity().findViewById<ImageView>(R.id.btnBack).visibility = View.VISIBLE
        this.requireActivity().findViewById<TextView>(R.id.tvToolbarTitle).visibility = View.VISIBLE
        this.requireActivity().findViewById<ImageView>(R.id.btnClose).visibility = View.VISIBLE
        this.requireActivity().findViewById<ImageView>(R.id.btnClose)
            .setImageResource((R.drawable.iv_cancel_x))
        // Counts taps on back so only the first tap pops the back stack. Repeated taps before the
        // fragment leaves do not pop further entries.
        var clickBackstack = 0
        this.requireActivity().findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            ++clickBackstack
            if (isAdded && clickBackstack == 1)
                activity?.supportFragmentManager?.popBackStack()
        }
        this.requireActivity().findViewById<ImageView>(R.id.btnClose).setOnClickListener {
            var i = 0
            // The entry count is read once per tap, and that many pops are queued, which clears
            // the whole back stack.
            val backStackEntryCount = activity?.supportFragmentManager?.backStackEntryCount ?: 0


            while (i < backStackEntryCount) {
                activity?.supportFragmentManager!!.popBackStack()
                i++


            }

        }
        this.requireActivity().findViewById<TextView>(R.id.tvToolbarTitle)
            .setText(R.string.tv_lbl_payment_details)

    }

    private fun setupKeyboardObserver(root: View) {
        setupUI(root)
    }

    fun setupUI(view: View) {

        //Set up touch listener for non-text box views to hide keyboard.
        if (view !is FloatLabelEditTextNoLines && view !is EditText && view !is Button) {
            // Tapping any view that is not a text field or button hides the keyboard.
            view.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    hideSoftKeyboard()
                }
                // Returning false leaves the touch unconsumed, so the view's own click handling
                // still runs.
                false
            }
        }

        //If a layout container, iterate over children and seed recursion.
        if (view is ViewGroup) {
            ((0 until view.childCount)
                .map { i -> view.getChildAt(i) })
                .forEach { innerView -> setupUI(innerView) }
        }
    }

}
