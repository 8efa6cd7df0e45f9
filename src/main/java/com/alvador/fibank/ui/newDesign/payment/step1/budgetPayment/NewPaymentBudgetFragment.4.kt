package com.alvador.fibank.ui.newDesign.payment.step1.budgetPayment

import android.graphics.Color
import android.text.InputFilter
import android.text.Selection
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager
import com.alvador.fibank.R
import com.alvador.fibank.databinding.FragmentNewPaymentBudgetBinding
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.payment.interfaces.IDocumentType
import com.alvador.fibank.ui.newDesign.payment.interfaces.IPaymentType
import com.alvador.fibank.ui.pmt.IPmtFragment
import com.alvador.fibank.util.FibUtilities
import com.alvador.fibank.util.ValidationUtils
import java.util.Date

class NewPaymentBudgetFragment : FibFragment(), IPmtFragment, IPaymentType, IDocumentType {

    private var docDateOfExecution : Date? = null

    private lateinit var mBinding: FragmentNewPaymentBudgetBinding
    private var isNewBudgetPaymentScreen : Boolean = false

    private val isInEditMode = false

    private fun popAllBackStackEntries(fragment: NewPaymentBudgetFragment, view: View) {
        // Clear the whole back stack
        val entryCount = fragment.activity?.supportFragmentManager?.backStackEntryCount ?: 0
        // The count is read once before the loop, so the number of pops equals the depth at entry.
        // With no activity the count is 0 and nothing is popped.
        for (i in 0 until entryCount) {
            fragment.activity?.supportFragmentManager!!.popBackStack()
        }
    }

    private fun onToolbarBackClick(fragment: NewPaymentBudgetFragment, view: View) {
        // This must stay in step with the system back callback below, which follows the same
        // rules.
        if (!fragment.isNewBudgetPaymentScreen) {
            if (fragment.isInEditMode) {
                // Edit mode: pop only the current fragment
                (fragment.activity as MainActivityNewDesign).supportFragmentManager.popBackStack()
            } else {
                fragment.showWarningDialog()
            }
        } else {
            // Pop back to and including the ContainerBudgetPayment entry
            val containerBudgetFragmentName = ContainerBudgetPayment::class.java.name
            fragment.requireActivity().supportFragmentManager.popBackStack(
                containerBudgetFragmentName, FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
    }


    private fun bindViews(row: Int) {
        // Payment type is hidden only when it is neither shown for the beneficiary account nor
        // mandatory.
        if (!getPaymentData()!!.shouldShowPaymentType(getPaymentData()?.benAccount) && !getPaymentData().isPaymentTypeMandatory()) {
            mBinding.typePaymentET.visibility = View.GONE
        }

        if (isNewBudgetPaymentScreen) {
            mBinding.pmtDocNumberEditText.visibility = View.GONE
            mBinding.documentDateContainer.visibility = View.GONE
            mBinding.datesFromTo.visibility = View.GONE
            mBinding.documentTypeET.visibility = View.GONE
            mBinding.btnAddMore.visibility = View.GONE
        }

        if (isInEditMode) {
            mBinding.btnAddMore.visibility = View.GONE
            loadDataForEdit()
        }

        //calculate width/2
        val metrics = DisplayMetrics()
        // Without an activity, widthPixels stays 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val width = metrics.widthPixels
        // Each date container is half the width minus 22dp, and its side margins add 19dp. At
        // 1080px and 2px per dp, each half is 540px, a box is 496px, and the pair with margins
        // fills 1068px.
        val parentWidth = width / 2

        // Each date container takes half the screen width, with margins around it
        val dateFrom = LinearLayout.LayoutParams(parentWidth - FibUtilities.dpToPixels(22, context), LinearLayout.LayoutParams.WRAP_CONTENT)
        dateFrom.topMargin = FibUtilities.dpToPixels(10, context)
        dateFrom.leftMargin = FibUtilities.dpToPixels(16, context)
        dateFrom.rightMargin = FibUtilities.dpToPixels(3, context)
        dateFrom.bottomMargin = FibUtilities.dpToPixels(10, context)
        mBinding.dateFromContainer.layoutParams = dateFrom
        val dateTo = LinearLayout.LayoutParams(parentWidth - FibUtilities.dpToPixels(22, context), LinearLayout.LayoutParams.WRAP_CONTENT)
        dateTo.topMargin = FibUtilities.dpToPixels(10, context)
        dateTo.rightMargin = FibUtilities.dpToPixels(16, context)
        dateTo.leftMargin = FibUtilities.dpToPixels(3, context)
        dateTo.bottomMargin = FibUtilities.dpToPixels(10, context)
        mBinding.dateToContainer.layoutParams = dateTo


        // This is the starting look only. enableOrDisableBtnContinue at the end sets the real
        // state.
        mBinding.btnContinue.setBackgroundColor(resources.getColor(R.color.disable_buttons_background))     //disabled look
        mBinding.btnContinue.setTextColor(resources.getColor(R.color.light_gray))

        view?.run {
            // Bound to viewLifecycleOwner, so the callback is removed when this view is destroyed
            // and a recreated view registers its own.
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (!isNewBudgetPaymentScreen) {
                        // Edit mode: pop only the current fragment
                        if (isInEditMode) {
                            requireActivity().supportFragmentManager.popBackStack()

                        } else {
                            showWarningDialog()
                        }

                    } else {
                        // Pop back to and including the ContainerBudgetPayment entry
                        val containerBudgetFragmentName = ContainerBudgetPayment::class.java.name
                        requireActivity().supportFragmentManager.popBackStack(
                            containerBudgetFragmentName, FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                    }
                }
            })
        }

        // Add more is disabled only when neither the beneficiary nor the remitter account is
        // budget multiline.
        if (!ValidationUtils.isBudgetMultiline(getPaymentData().benAccount)) {
            if (!ValidationUtils.isBudgetMultiline(getPaymentData().remAccount)) {
                mBinding.btnAddMore.isEnabled = false
                mBinding.btnAddMore.setTextColor(Color.GRAY)
                mBinding.btnAddMore.setBackgroundResource(R.drawable.btn_rounded_white_grey_border)
            }
        }

        // Default transfer title only if title is empty
        if (mBinding.descr.text.isNullOrEmpty()) {
            mBinding.descr.setText(getString(R.string.transfer_title))
        }

        // Not focusable, so a tap runs the click listener instead of opening the keyboard.
        mBinding.typePaymentET.apply {
            isFocusable = false
            isClickable = true
        }
        mBinding.documentTypeET.apply {
            isFocusable = false
            isClickable = true
        }

        mBinding.typePaymentET.setHaveDrawable(true)
        mBinding.typePaymentET.setDrawableRight(resources.getDrawable(R.drawable.ic_arrow_right_keyboard, null))
        mBinding.documentTypeET.setHaveDrawable(true)
        mBinding.documentTypeET.setDrawableRight(resources.getDrawable(R.drawable.ic_arrow_right_keyboard, null))

        setProgressBar()
        // The currency is fixed to BGN and cannot be typed.
        mBinding.ccy.apply {
            isFocusable = false
            isClickable = true
            setText(R.string.currency_bgn)
        }
        mBinding.btnAddMore.setOnClickListener {
            // The current row must pass validation and be collected before moving to the next row,
            // or its input would be lost.
            if (!isDataValid()) return@setOnClickListener
            collectData()
            goToNextRow()
        }

        // Allow at most two digits after the decimal point
        mBinding.amount.editText.filters = arrayOf(InputFilter {
                source, start, end, dest, dstart, dend ->
            var result = source
            val str = dest.toString()
            val pos = Selection.getSelectionStart(dest)
            val firstSeparator: Int = dest.indexOf('.')
            if (firstSeparator != -1 && dstart < firstSeparator) {
                result
            } else {
                // With the cursor right at the '.', the insertion lands in the whole part, so it
                // is let through even when two decimals already exist.
                if (pos - firstSeparator == 0) result
                else if (str.split(".").toTypedArray().size == 2 && str.split(".").toTypedArray()[1].length >= 2) {
                    result = ""
                }
                result
            }
        })
        mBinding.amount.setupOnUnFocus {
            enableOrDisableBtnContinue()
            // Formatting an empty amount is skipped, which leaves the field blank.
            if (!mBinding.amount.text.isNullOrEmpty()) {
                setCorrectAmountFormat()
            }
        }

        mBinding.pmtDocNumberEditText.setupOnUnFocus {
            bindViewsLambda17(this)
        }
        mBinding.descr.setupOnUnFocus {
            bindViewsLambda18(this)
        }
        mBinding.typePaymentET.setOnClickListener { bindViewsLambda19(this, it) }
        mBinding.typePaymentET.setOnRightDrawableClickListener { bindViewsLambda20(this) }
        mBinding.documentTypeET.setOnClickListener { bindViewsLambda21(this, it) }
        mBinding.documentTypeET.setOnRightDrawableClickListener { bindViewsLambda22(this) }
        mBinding.typePaymentET.floatingLabel.setOnClickListener { bindViewsLambda23(this, it) }
        mBinding.documentTypeET.floatingLabel.setOnClickListener { bindViewsLambda24(this, it) }
        mBinding.docDateOfExecution.setOnClickListener { bindViewsLambda27(this, it) }
        mBinding.ivExecutionDate.setOnClickListener { bindViewsLambda30(this, it) }
        mBinding.dateFrom.setOnClickListener { bindViewsLambda33(this, it) }
        mBinding.fromDateTV.setOnClickListener { bindViewsLambda36(this, it) }
        mBinding.toDateTV.setOnClickListener { bindViewsLambda39(this, it) }
        mBinding.dateTo.setOnClickListener { bindViewsLambda42(this, it) }
        mBinding.btnContinue.setOnClickListener { bindViewsLambda44(this, it) }
        setRowCount()
        enableOrDisableBtnContinue()
    }
}
