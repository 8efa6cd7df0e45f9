package com.alvador.fibank.ui.newDesign.req_new_debit_card.fragments

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.MotionEvent
import android.widget.EditText
import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.picklist.SytyPlMain
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.databinding.FragmentReqDebitCardStep3ChooseAccountBinding
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.GetPicklistRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.newDesign.dashboard.home.view.interface_home.PrimaryAccountSelectInterface
import com.alvador.fibank.ui.newDesign.req_new_debit_card.debit_card_interfaces.BandColorInterface
import com.alvador.fibank.ui.newDesign.req_new_debit_card.debit_card_interfaces.CurrencyClickInterface
import com.alvador.fibank.util.InputValidator
import com.alvador.fibank.util.ValidationUtils
import com.google.android.material.textfield.TextInputLayout

// This file holds one part of a larger class: the inner input validators and
// request listeners that fill the account and currency pick lists.
// Members used here but declared in other parts:
//   fun getDebitData(): DebitCardForm
//   private fun btnContinueEnableDisable()
//   private fun fillIQCcy()
//   private fun deleteTextFromEditText(editText: EditText)
class ReqDebitCardStep3ChooseAccountFragment : FibFragment(),
    CurrencyClickInterface,
    PrimaryAccountSelectInterface, BandColorInterface {

    private lateinit var mBinding: FragmentReqDebitCardStep3ChooseAccountBinding

        private lateinit var newAcc : BalCustAcc
        private var accClass : String = ""
        private var accDescr : String = ""
    private lateinit var pickListCcy: MutableList<KeyValuePairImpl>

    private inner class NewBenDefaultValidator(var editText: EditText?, var inputLayout: TextInputLayout) :
        InputValidator(editText, 35) {


        override fun validateInput(text: String): String? {

            if (text.isNotEmpty()){
                editText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                editText?.setBackgroundResource(R.drawable.edittext_grey_background)
                inputLayout?.setHintTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)),
                    intArrayOf(resources.getColor(R.color.E8E8E8,null))))
                editText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close_black, 0)

                editText?.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        // Tap on the end drawable clears the field
                        if (event.rawX >= editText!!.right - (editText?.compoundDrawables?.get(2)?.bounds?.width() ?: 0)) {
                            deleteTextFromEditText(editText)
                            // Returning true consumes the ACTION_UP, so a tap on the close icon
                            // only clears the field. All other touches pass through.
                            return@setOnTouchListener true
                        }
                    }
                    return@setOnTouchListener false
                }

            } else {
                // Empty input clears the field and switches it to the error look: red triangle,
                // red border and red hint.
                deleteTextFromEditText(editText)
                editText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_red_triangle, 0)
                editText?.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
                inputLayout?.setDefaultHintTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)),
                        intArrayOf(resources.getColor(R.color.secondary_red_error,null))))
                inputLayout?.setHintTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)),
                        intArrayOf(resources.getColor(R.color.secondary_red_error,null))))
            }

            var errorText: String? = null
            // The charset check runs after the length check and overwrites its message. A
            // 16-character keyword with invalid characters reports only the charset error.
            if (text.length > 15)
                errorText = getString(R.string.field_lenght_error_msg, 15)
            if (!ValidationUtils.validateKeyword(text))
                // The charset error applies only when this validator is attached to etKeyword and
                // that field is non-empty.
                if (editText == mBinding.etKeyword && !mBinding.etKeyword.text.isNullOrEmpty())
                    errorText = getString(R.string.error_use_latin_cyrillic)

            return errorText
        }
    }

    private inner class KeywordValidator(val editText: EditText, var inputLayout: TextInputLayout) : InputValidator(editText, 20) {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            // A single space typed into an empty field is removed, so the keyword cannot start
            // with a space. setText triggers this watcher again with empty text.
            if (start == 0 && count == 1)
                if (s.toString().equals(" ")){
                    editText.setText("")
                }

            // The continue button state is refreshed on every change, not only after validation.
            btnContinueEnableDisable()
        }

        override fun validateInput(text: String): String? {

            if (text.isNotEmpty()){
                editText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                editText?.setBackgroundResource(R.drawable.edittext_grey_background)
                val color = resources.getColor(R.color.primary_dark_blue)
                mBinding.tlKeyword.endIconTintList = ColorStateList.valueOf(color)
                inputLayout.setHintTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)),
                    intArrayOf(resources.getColor(R.color.E8E8E8,null))))
                editText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close_black, 0)
                editText?.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        // Tap on the end drawable clears the field
                        if (event.rawX >= editText.right - (editText.compoundDrawables[2]?.bounds?.width() ?: 0)) {
                            deleteTextFromEditText(editText)
                            // Clearing through the icon also refreshes the continue button,
                            // because the button state depends on this field.
                            btnContinueEnableDisable()
                            return@setOnTouchListener true
                        }
                    }
                    return@setOnTouchListener false
                }
                btnContinueEnableDisable()
            } else {
                deleteTextFromEditText(editText)

                mBinding.tlKeyword.endIconTintList = ColorStateList.valueOf(Color.RED)
                editText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_red_triangle, 0)

                editText?.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
                inputLayout.setDefaultHintTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)),
                    intArrayOf(resources.getColor(R.color.secondary_red_error,null))))
                inputLayout.setHintTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)),
                    intArrayOf(resources.getColor(R.color.secondary_red_error,null))))
                btnContinueEnableDisable()
            }
            var errorText: String? = null
            if (text.length > 15)
                errorText = getString(R.string.field_lenght_error_msg, 15)
            if (!ValidationUtils.validateKeyword(text))
                if (editText == mBinding.etKeyword && !mBinding.etKeyword.text.isNullOrEmpty())
                    errorText = getString(R.string.error_use_latin_cyrillic)
            return errorText
        }
    }

    // ----------------------------------------------------------------------------------------------------------------------------------------------------
    //                                                      SERVICES
    // ----------------------------------------------------------------------------------------------------------------------------------------------------
    private inner class GetPickListCcyRequestListener : BaseRequestListener<Array<SytyPlMain>>(activity, null) {
        /**
         * Runs first in a chain: the account-type request is only sent from here. So the type list
         * always loads after the currency list. It is sent even when the result is null.
         */
        override fun onRequestSuccess(result: Array<SytyPlMain>?) {
            super.onRequestSuccess(result)

            result?.let {
                dismissLoader()
                dismissLoadingDialog()
                // Clearing before adding means a repeated response replaces the currency list
                // instead of appending to it. Only the first pick list in the result is used, and
                // an empty array throws here.
                pickListCcy.clear()
                pickListCcy.addAll(it[0].vals)
                fillIQCcy()
            }

            // The next step is chained from this point, so the account-type label and the values
            // of newAcc depend on this call having succeeded.
            RestManager.execute(GetPicklistRequest("ACC_TYPE"), GetPickListTypesRequestListener()) // Current accounts types
        }
    }

    private inner class GetPickListTypesRequestListener : BaseRequestListener<Array<SytyPlMain>>(activity, null) {
        override fun onRequestSuccess(result: Array<SytyPlMain>?) {
            super.onRequestSuccess(result)
            dismissLoader()
            dismissLoadingDialog()

            // Card names containing "KIDS" or "TEEN" show a fixed label instead of the first
            // account type. accClass, accDescr and newAcc below still take the first returned
            // entry in every case.
            if (getDebitData().debitCardInfo!!.cardName!!.contains("KIDS") || getDebitData().debitCardInfo!!.cardName!!.contains("TEEN"))
                mBinding.tvLblStandartCurrentAccount.setText(getString(R.string.kids_teen_account))
            else
                mBinding.tvLblStandartCurrentAccount.setText(result!![0].vals[0].value)


            // The first entry of the first pick list is taken as the account class. A null or
            // empty result throws. newAcc must be initialized before this runs.
            accClass = result!![0].vals[0].key
            accDescr = result[0].vals[0].value
            // The Elvis fallback keeps the description and class of newAcc non-null when the entry
            // has no value or key.
            newAcc.description = result[0].vals[0].value ?: ""
            newAcc.accountClass = result[0].vals[0].key ?: ""

        }
    }

}
