/*
 * Holds email and phone input and turns it into user-facing error messages taken from string
 * resources. Each validate method checks its value in turn for null or empty, then for any space,
 * then against the ValidationUtils pattern. It returns the first failing message, or null when the
 * value passes. validateThirdStepForm and validateRoutePass both check only the email, store the
 * result in emailError and return true when it is null.
 */
package com.alvador.fibank.ui.products.vignettes.models

import android.content.Context
import com.alvador.fibank.R
import com.alvador.fibank.util.ValidationUtils

class EmailAndPhoneValidator {

    var email: String? = null

    var phone: String? = null

    var emailError: String? = null

    private var phoneError: String? = null


    fun validateEmail(context: Context): String? {
        var errorEmail: String? = null
        // An address such as "a @b.com" gets the space message before the pattern check runs.
        if (email.isNullOrEmpty()) { errorEmail = context.getString(R.string.reg_email_empty) }
        else if (email!!.contains(" ")) { errorEmail = context.getString(R.string.lost_password_forbidden_space) }
        else if (!ValidationUtils.isEmailReg(email)) { errorEmail = context.getString(R.string.reg_email_error) }
        return errorEmail
    }


    fun validatePhone(context: Context): String? {
        var errorPhone: String? = null
        if (phone.isNullOrEmpty()) { errorPhone = context.getString(R.string.reg_phone_empty) }
        else if (phone!!.contains(" ")) { errorPhone = context.getString(R.string.lost_password_forbidden_space) }
        else if (!ValidationUtils.isPhoneReg(phone)) { errorPhone = context.getString(R.string.reg_phone_error) }
        return errorPhone
    }

    /**
     * Validates third step form (email only).
     */
    fun validateThirdStepForm(context: Context): Boolean {
        emailError = validateEmail(context)

        return emailError == null}

    fun validateRoutePass(context: Context) : Boolean {
        emailError = validateEmail(context)
        return emailError == null
    }
}
