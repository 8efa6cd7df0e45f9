/*
 * Posts a password change for the forgotten-password flow. It builds a header map and a value map
 * from a ChangePasswordForm and expects a MessageStatusImpl back. ForgottenPassword.token is read
 * each time loadDataFromNetwork runs, so whatever it holds at that moment goes into the referer
 * header.
 */
package com.alvador.fibank.rest.request.app

import com.alvador.fibank.data.save.MessageStatusImpl
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestClientPost
import com.alvador.fibank.ui.registration.models.ChangePasswordForm
import com.alvador.fibank.ui.registration.steps.ForgottenPassword

import java.util.LinkedHashMap

class ForgottenPasswordChangeRequest (private val data: ChangePasswordForm) :
        FibankSpiceRequestClientPost("CHANGE_PASSWORD") {

    override fun loadDataFromNetwork() {
        val headers: MutableMap<String, String> = LinkedHashMap()
        // A percent-encoded path followed by the token as it stands; the token itself is not
        // encoded here.
        headers["EMobile-Referer"] = "%2Fpublic%2Fforgotten-password-v2%2F" + ForgottenPassword.token
        // The bearer value is the form's oldPassword, the same value sent below under the
        // oldPassword key.
        headers["Authorization"] = "Bearer " + data.oldPassword
        headers["Accept-Language"] = "bg"
        headers["Accept"] = "application/json"
        // The values are String?, so all four keys are put even when a form field is null, in the
        // order written.
        val params: MutableMap<String, String?> = LinkedHashMap()
        params[IB_USER_ID] = data.ibUserId
        params[CONFIRM_PASSWORD] = data.confirmNewPassword
        params[OLD_PASSWORD] = data.oldPassword
        params[NEW_PASSWORD] = data.newPassword
        exchangeOkHttp(
                CHANGE_PASSWORD_URL,
                Method.POST,
                MessageStatusImpl::class.java,
                headers,
                params,
                null
        )
    }

    companion object {
        private const val CHANGE_PASSWORD_URL = "https://online.example/EBank/api/v1/sywssave/sywssave/savePasswordChange"
        const val IB_USER_ID = "ibUserId"
        const val CONFIRM_PASSWORD = "confirmPassword"
        const val OLD_PASSWORD = "oldPassword"
        const val NEW_PASSWORD = "newPassword"
    }
}
