/*
 * Holds the fields of a password-change form together with their error messages. validateForm runs
 * the three validators and stores each result in the matching error field. Its return value
 * depends only on the two password checks. Each validator returns the localized message for the
 * first rule that fails, taken from the given Context, or null when every rule passes.
 */
package com.alvador.fibank.ui.registration.models

import android.content.Context
import com.alvador.fibank.R
import com.alvador.fibank.util.ValidationUtils

class ChangePasswordForm(
        var newPassword: String? = null,
        var confirmNewPassword: String? = null,
        var oldPassword: String? = null,
        var ibUserId: String? = null,
        var newPasswordError: String? = null,
        var confirmNewPasswordError: String? = null,
        var clientIdError: String? = null,
        var clientId: String? = null
)  {

    fun validatePassword(context: Context): String? {
        if (newPassword.isNullOrEmpty()) {
            return context.getString(R.string.reg_password_empty)
        } else if (newPassword!!.contains(" ")) {
            return context.getString(R.string.lost_password_forbidden_space)
        } else if (newPassword!!.matches(Regex("^[А-Яа-я ]*$"))) {
            return context.getString(R.string.lost_password_forbidden_space)
        } else if (!ValidationUtils.isPasswordReg(newPassword)) {
            return context.getString(R.string.reg_password_error)
        }
        return null
    }

    fun validateConfirmPassword(context: Context) : String? {
        if (confirmNewPassword.isNullOrEmpty()) {
            return context.getString(R.string.reg_confPassword_emty)
        } else if (confirmNewPassword != newPassword) {
            return context.getString(R.string.reg_confPassword_error)
        } else if (confirmNewPassword!!.contains(" ")) {
            return context.getString(R.string.lost_password_forbidden_space)
        }
        return null
    }

    fun validateClientId(context: Context) : String? {
        if (clientId.isNullOrEmpty()) {
            return context.getString(R.string.customer_number_error)
        } else if (clientId != null && clientId!!.contains(" ")) {
            return context.getString(R.string.lost_password_forbidden_space)
        } else if (clientId != null && clientId!!.length != 9) {
            return context.getString(R.string.lost_password_invalid_customer_number)
        }
        return null
    }

    fun validateForm(context: Context): Boolean {
        newPasswordError = validatePassword(context)
        confirmNewPasswordError = validateConfirmPassword(context)
        clientIdError = validateClientId(context)

        return newPasswordError == null && confirmNewPasswordError == null
    }
}
