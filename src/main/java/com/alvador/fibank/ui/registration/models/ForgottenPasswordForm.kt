/*
 * Holds the forgotten-password fields and their error messages. validateForm fills emailError and
 * userNameError from the two validators, but its result depends on emailError alone. Each
 * validator returns the localized message for the first rule that fails, or null. client_id is
 * "E_BANK" unless the caller passes another value.
 */
package com.alvador.fibank.ui.registration.models

import android.content.Context
import com.alvador.fibank.R
import com.alvador.fibank.util.ValidationUtils

class ForgottenPasswordForm (var userName: String? = null, var email: String? = null, var client_id: String = "E_BANK",
                             var emailError:String? = null, var userNameError: String? = null) {


    fun validateForm(context: Context): Boolean {
        emailError = validateEmail(context)
        userNameError = validateUserName(context)
        return emailError == null
    }

    fun validateEmail(context: Context): String? {
        if (email.isNullOrEmpty()) {
            // A null email and "" both get this same message.
            return context.getString(R.string.reg_email_empty)
        } else if (email!!.contains(" ")) {
            return context.getString(R.string.lost_password_forbidden_space)
        } else if (!ValidationUtils.isEmailReg(email)) {
            return context.getString(R.string.reg_email_error)
        } else {
            return null
        }
    }
    fun validateUserName(context: Context):String? {
        if (userName.isNullOrEmpty()) {
            return context.getString(R.string.reg_username_empty)
        } else if (userName!!.contains(" ")) {
            return context.getString(R.string.lost_password_forbidden_space)
        } else {
            return null
        }
    }
}
