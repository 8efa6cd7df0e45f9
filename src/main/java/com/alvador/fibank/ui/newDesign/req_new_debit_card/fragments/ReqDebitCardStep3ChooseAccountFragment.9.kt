package com.alvador.fibank.ui.newDesign.req_new_debit_card.fragments

import android.content.res.ColorStateList
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.alvador.fibank.R
import com.alvador.fibank.data.debitcards.DebitCardsReqInfo
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.picklist.SytyPlMain
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.query.custbal.BalCustMain
import com.alvador.fibank.databinding.FragmentReqDebitCardStep3ChooseAccountBinding
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.dashboard.home.view.interface_home.PrimaryAccountSelectInterface
import com.alvador.fibank.ui.newDesign.req_new_debit_card.debit_card_interfaces.BandColorInterface
import com.alvador.fibank.ui.newDesign.req_new_debit_card.debit_card_interfaces.CurrencyClickInterface
import com.alvador.fibank.util.InputValidator
import com.alvador.fibank.util.ValidationUtils
import com.google.android.material.textfield.TextInputLayout

/**
 * This screen loads the currency picklist and the customer's current accounts, and validates the
 * keyword and cardholder name fields that gate the continue button.
 */
class ReqDebitCardStep3ChooseAccountFragment :
    FibFragment(), CurrencyClickInterface, PrimaryAccountSelectInterface, BandColorInterface {
    private lateinit var mBinding: FragmentReqDebitCardStep3ChooseAccountBinding
    private lateinit var pickListCcy: MutableList<KeyValuePairImpl>
    private lateinit var pickListCcyArray: MutableList<KeyValuePairImpl>
    private var selectedCurrency: String = ""
    private var previousLength = 0
    private var backSpace = false

    protected var debReqInfo: DebitCardsReqInfo? = null

    private fun setListner() {

        mBinding.etKeyword.addTextChangedListener(
            NewBenDefaultValidator(
                mBinding.etKeyword,
                mBinding.tlKeyword
            )
        )
        mBinding.etKeyword.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (mBinding.etKeyword.text?.isEmpty() == false) {
                    // When focus leaves a filled field, its hint is greyed. The keyboard is hidden
                    // either way.
                    mBinding.tlKeyword?.setDefaultHintTextColor(
                        ColorStateList(
                            arrayOf(intArrayOf(android.R.attr.state_enabled)), intArrayOf(
                                resources.getColor(
                                    R.color.E8E8E8,
                                    null
                                )
                            )
                        )
                    )
                }
                hideSoftKeyboard()
            }
        }
        mBinding.etNameOfCardHolder.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (mBinding.etNameOfCardHolder.text?.isEmpty() == false) {
                    mBinding.tilCardholder?.setDefaultHintTextColor(
                        ColorStateList(
                            arrayOf(intArrayOf(android.R.attr.state_enabled)), intArrayOf(
                                resources.getColor(
                                    R.color.E8E8E8,
                                    null
                                )
                            )
                        )
                    )
                }
                hideSoftKeyboard()
            }

        }
    }

    /**
     * Clearing the field also puts it into the error look, because an empty field is treated as
     * invalid.
     */
    private fun deleteTextFromEditText(editText: EditText?) {
        editText?.setText(null)
        editText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_red_triangle, 0)
        editText?.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
    }

    private inner class GetPickListCcyTeenRequestListener :
        BaseRequestListener<Array<SytyPlMain>?>(activity, null) {

        override fun onRequestSuccess(result: Array<SytyPlMain>?) {
            super.onRequestSuccess(result)

            // On a null result the loaders stay visible and the content is not revealed.
            result?.let {

                dismissLoader()
                dismissLoadingDialog()
                ProgressDialogFragment.dismissLoadingProgress(childFragmentManager)
                mBinding.scrollView.visibility = View.VISIBLE
                mBinding.llContinue.visibility = View.VISIBLE
                // The first picklist's values are expected to hold at least one entry, because
                // index 0 becomes the default currency.
                pickListCcy.clear()
                pickListCcy.addAll(it[0].vals)
                // Both fields now refer to the same list object, so changing one changes the
                // other.
                pickListCcyArray = pickListCcy
                selectedCurrency = pickListCcyArray[0].value
                setupCurrencyAdapter()

            }

        }

    }

    private inner class GetPickListAccountsRequestListener :
        BaseRequestListener<BalCustMain?>(activity, null) {

        override fun onRequestSuccess(result: BalCustMain?) {
            super.onRequestSuccess(result)
            dismissLoader()
            dismissLoadingDialog()
            ProgressDialogFragment.dismissLoadingProgress(childFragmentManager)
            mBinding.scrollView.visibility = View.VISIBLE
            mBinding.llContinue.visibility = View.VISIBLE
            // The accounts are narrowed to categoryTypeList, which holds only current accounts.
            // debReqInfo must be set before this response arrives.
            debReqInfo!!.account = result?.getAccList(categoryTypeList)

            bindAccountList()
        }

        /**
         * On failure the content is still shown, so the screen is not left blank.
         */
        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            ProgressDialogFragment.dismissLoadingProgress(childFragmentManager)
            mBinding.scrollView.visibility = View.VISIBLE
            mBinding.llContinue.visibility = View.VISIBLE
        }
    }

    private inner class NameOnCardValidator(
        val editText: EditText,
        val inputLayout: TextInputLayout
    ) : InputValidator(editText, 200) {

        override fun validateInput(text: String): String? {
            if (text.isNotEmpty()) {
                editText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                editText?.setBackgroundResource(R.drawable.edittext_grey_background)
                inputLayout?.setHintTextColor(
                    ColorStateList(
                        arrayOf(intArrayOf(android.R.attr.state_enabled)), intArrayOf(
                            resources.getColor(
                                R.color.E8E8E8,
                                null
                            )
                        )
                    )
                )
                editText?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_close_black,
                    0
                )
                // A tap on the trailing clear icon empties the field
                editText?.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        // rawX is measured on the screen while right is relative to the parent,
                        // and index 2 is the end drawable. A release at or right of the icon's
                        // left edge counts as a clear tap; with no end drawable the width falls
                        // back to 0.
                        if (event.rawX >= (editText?.right
                                ?.minus(editText?.compoundDrawables?.get(2)?.bounds?.width()
                                ?: 0))!!
                        ) {
                            deleteTextFromEditText(editText)
                            btnContinueEnableDisable()
                            return@setOnTouchListener true
                        }
                    }
                    false
                }
                btnContinueEnableDisable()
            } else {
                // An empty field is shown as an error and the continue button is rechecked.
                deleteTextFromEditText(editText)
                editText?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_red_triangle,
                    0
                )
                editText?.setBackgroundResource(R.drawable.edittext_bg_red_error_border)

                inputLayout?.setDefaultHintTextColor(
                    ColorStateList(
                        arrayOf(intArrayOf(android.R.attr.state_enabled)), intArrayOf(
                            resources.getColor(
                                R.color.secondary_red_error,
                                null
                            )
                        )
                    )
                )
                inputLayout?.setHintTextColor(
                    ColorStateList(
                        arrayOf(intArrayOf(android.R.attr.state_enabled)), intArrayOf(
                            resources.getColor(
                                R.color.secondary_red_error,
                                null
                            )
                        )
                    )
                )
                btnContinueEnableDisable()
            }
            var error: String? = null
            // The Latin-only error applies only to the cardholder field, and only when the keyword
            // field already has text.
            if (!ValidationUtils.isLatinSpaceCardHolderName(text)) {
                if (editText == mBinding.etNameOfCardHolder) {

                    if (mBinding.etKeyword.text?.isNotEmpty() == true) {
                        error = getString(R.string.error_use_latin)
                    }
                }
            }
            // The 20-character error is skipped while deleting, so the user can shorten an
            // overlong name without the error firing on every keystroke. For example, typing the
            // 21st character errors, but deleting from 22 to 21 does not.
            if (text.length > 20 && !backSpace) {
                return getString(R.string.field_lenght_error_msg, 20)
            }
            return error
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            backSpace = false
            if (s != null) {
                // This relies on beforeTextChanged having stored the old length first. A shorter
                // new text, such as 5 to 4, marks this change as a deletion.
                backSpace = previousLength > s.length
            }
            // The whole text being a single space means it was the first character typed into an
            // empty field, so it is cleared and the name can never start with a space.
            if (start == 0 && count == 1) {
                if (s.toString() == " " && !backSpace) {
                    editText.setText("")
                }
            }

            btnContinueEnableDisable()

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            super.beforeTextChanged(s, start, count, after)
            if (s != null) {
                // This records the length before the edit so onTextChanged can tell insertions
                // from deletions.
                previousLength = s.length
            }
        }
    }

    companion object {


        /**
         * These codes are matched exactly, and a null receiver gives false.
         */
        fun String?.isChildAcc(): Boolean {
            return this == "10CACH"
        }

        fun String?.isIQAcc(): Boolean {
            return this == "1FMI1P"
        }

        fun String?.isIQAcc1(): Boolean {
            return this == "1FMI1T"
        }

        fun String?.isIQAcc2(): Boolean {
            return this == "1FMI1S"
        }

        fun String?.isStandartAcc(): Boolean {
            return this == "10CAIN"
        }

        fun String?.isCastAccount(): Boolean {
            return this == "10CAST"
        }

        private fun String?.isTeenAcc(): Boolean {
            return this == "1FMC1"
        }

        internal fun String?.isNew(): Boolean {
            return this == "N"
        }

        internal fun String?.isNewParent(): Boolean {
            return this == "NA"
        }

        fun String?.isExist(): Boolean {
            return this == "E"
        }

        private fun String?.isDebitExist(): Boolean {
            return this == "D"
        }

        /**
         * This builds a new array on each read.
         */
        internal val categoryTypeList: Array<BalCustAcc.CategoryType>
            get() = arrayOf(
                BalCustAcc.CategoryType.CurrAccount
            )
    }
}
