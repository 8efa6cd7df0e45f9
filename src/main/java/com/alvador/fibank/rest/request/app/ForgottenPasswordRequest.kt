/*
 * Starts password recovery by posting the user name, email and client id, then maps the reply to
 * TypStatusMsgServ.
 */
package com.alvador.fibank.rest.request.app

import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestClientPost
import com.alvador.fibank.ui.registration.models.ForgottenPasswordForm

import java.util.LinkedHashMap

class ForgottenPasswordRequest (private val data: ForgottenPasswordForm) :
        FibankSpiceRequestClientPost("FORGOTTEN_PASSWORD") {

    override fun loadDataFromNetwork() {
        // Runs on every load, before exchange, so the URL-encoded flag is already in place when
        // the parameters below are sent.
        super.setUrlEncodedRequest(true)
        // The keys are the public constants below; a null form field still gets its key in the
        // map.
        val params: MutableMap<String, String?> = LinkedHashMap()
        params[USERNAME] = data.userName
        params[EMAIL] = data.email
        params[CLIENT_ID] = data.client_id
        this.exchange(
            FORGOTTEN_PASSWORD_URL,
            Method.POST,
            TypStatusMsgServ::class.java,
            params
        )
    }

    companion object {
        private const val FORGOTTEN_PASSWORD_URL = "https://online.example/oauth2-server/api/v1/client/forgotten-password-v2"
        const val USERNAME = "userName"
        const val EMAIL = "email"
        const val CLIENT_ID = "client_id"
    }
}
