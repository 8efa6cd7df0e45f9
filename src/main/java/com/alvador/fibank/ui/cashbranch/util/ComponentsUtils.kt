/*
 * Stateless view helpers for the cash-desk screens, all kept in the companion object so callers
 * need no instance. They show and hide the soft keyboard through InputMethodManager and reset
 * focus. They also collapse or expand a RecyclerView inside a LinearLayout, widen dialog buttons
 * and map screen types to screen-name identifiers. The two process toggles first flip a "Y"/"N"
 * field on CashDeskUserRequestForm and then pass the new state to setCheckedImageView, so the form
 * value and the checkbox icon stay in step only while both are changed through these helpers.
 */
package com.alvador.fibank.ui.cashbranch.util

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.ui.cashbranch.bindingModel.CashDeskUserRequestForm

class ComponentsUtils {
    companion object {
        // Toggling focusability off and on drops the current focus from the field
        fun refreshFocus(editTextParam: EditText) {
            editTextParam.isFocusable = false
            editTextParam.isFocusableInTouchMode = false
            editTextParam.isFocusable = true
            editTextParam.isFocusableInTouchMode = true
        }

        @JvmStatic
        fun refreshFocus(view: View) {
            view.isFocusable = false
            view.isFocusableInTouchMode = false
            view.isFocusable = true
            view.isFocusableInTouchMode = true
        }

        fun hideEditTextKeyboard(cnx: Context, editText: EditText) {
            val imm = cnx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The field's application window token tells the input method which window's keyboard
            // to close; flags 0 requests no special hiding behaviour.
            imm.hideSoftInputFromWindow(editText.applicationWindowToken, 0)
        }

        /**
         * Takes no view, because toggleSoftInput flips the current keyboard state: calling it
         * while the keyboard is already open closes it.
         */
        fun showEditTextKeyboard(cnx: Context) {
            val imm = cnx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }

        fun setRvLayoutParams(width: Int, height: Int, weight: Float, recyclerView: RecyclerView) {
            // Replaces the whole params object with LinearLayout params, so the weight only has an
            // effect when the parent is a LinearLayout.
            recyclerView.layoutParams = LinearLayout.LayoutParams(width, height, weight)
        }

        fun showDropDown(recyclerView: RecyclerView) {
            // Full width with height 0 and weight 1 makes the list fill whatever space is left
            // along a vertical parent.
            setRvLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f, recyclerView)
        }

        fun hideDropDown(recyclerView: RecyclerView) {
            // Zero size and zero weight collapse the list so that it takes no space while staying
            // in the hierarchy.
            setRvLayoutParams(0, 0, 0f, recyclerView)
        }

        fun getScreenName(type: CashDeskScreenType): String {
            var screenName = ""
            // Only these four types get their own identifier; every other type, including values
            // added later, falls through to the else branch.
            when (type) {
                CashDeskScreenType.DEPOSIT_ON_CREDIT_CARD_SCREEN -> screenName = "BRN_PAGE_1401_CC"
                CashDeskScreenType.DEPOSIT_AT_CASH_DESK_LOAN_SCREEN -> screenName = "BRN_PAGE_1401_LO"
                CashDeskScreenType.WITHDRAW_UP_TO_5000_SCREEN -> screenName = "BRN_PAGE_1001"
                CashDeskScreenType.WITHDRAW_OVER_5000_SCREEN -> screenName = "BRN_PAGE_1001_REQ"
                else -> screenName = "BRN_PAGE_1401"
            }
            return screenName
        }

        fun centerDialogButtons(dialog: AlertDialog) {
            // Call this only after the dialog is shown, because getButton returns null before that
            // and the non-null Button declarations would then throw.
            val positive: Button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            positive.width = LinearLayout.LayoutParams.MATCH_PARENT
            val negative: Button = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            negative.width = LinearLayout.LayoutParams.MATCH_PARENT
        }

        fun setTermsCheckedImageViewProcess(view: View, userForm: CashDeskUserRequestForm) {
            // Any value other than "Y", including null or an empty string, counts as unchecked, so
            // the first tap sets "Y".
            if (userForm.termsAndConditions == "Y") {
                userForm.termsAndConditions = "N"
                setCheckedImageView(false, view, R.id.cash_desk_terms_iv)
            } else {
                userForm.termsAndConditions = "Y"
                setCheckedImageView(true, view, R.id.cash_desk_terms_iv)
            }
        }

        fun setChargeImageViewProcess(view: View, userForm: CashDeskUserRequestForm) {
            // Same flip-then-redraw order as the terms toggle, applied to the charge-from-account
            // flag and its icon.
            if (userForm.chargeFromAccount == "Y") {
                userForm.chargeFromAccount = "N"
                setCheckedImageView(false, view, R.id.cash_desk_tax_from_account_iv)
            } else {
                userForm.chargeFromAccount = "Y"
                setCheckedImageView(true, view, R.id.cash_desk_tax_from_account_iv)
            }
        }

        fun setCheckedImageView(isChecked: Boolean, v: View, imageViewCode: Int) {
            // The lookup searches only under v, and assigning the result to a non-null ImageView
            // throws if no view with that id exists there.
            val imageView: ImageView = v.findViewById(imageViewCode)
            if (isChecked) {
                imageView.setImageResource(R.drawable.cash_desk_checkbox_checked)
            } else {
                imageView.setImageResource(R.drawable.cash_desk_checkbox_unchecked)
            }
        }
    }
}
