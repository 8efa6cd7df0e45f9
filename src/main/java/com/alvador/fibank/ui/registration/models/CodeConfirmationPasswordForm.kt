package com.alvador.fibank.ui.registration.models

import android.content.Context
import com.alvador.fibank.R

/**
 * Checks an entered confirmation code and keeps the message in codeError. validateForm refreshes
 * codeError and returns true only when validateCode found no error.
 */
class CodeConfirmationPasswordForm(var codeError: String? = null, var confirmationCode: String? = null) {
    fun validateCode(context: Context): String? {
        if (confirmationCode.isNullOrEmpty()) {
            return context.getString(R.string.lost_password_code_required)
        } else if (confirmationCode != null && confirmationCode!!.length != 8) {
            return context.getString(R.string.lost_password_invalid_confirmation_code)
        } else if (confirmationCode!!.contains(" ")) {
            return context.getString(R.string.lost_password_forbidden_space)
        }
        return null
    }


    fun validateForm(context: Context) : Boolean {
        codeError = validateCode(context)
        return codeError == null
    }
}
