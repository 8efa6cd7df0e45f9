/*
 * Posts the bare user name string as the body to the OTP-key saveLogin endpoint and expects a
 * TypStatusMsgServ reply. It builds on MockedRequest with tag SAVE_LOGIN_REQUEST.
 */
package com.alvador.fibank.etoken.api

import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method

class SaveLoginRequest(
    private val userName: String
) : MockedRequest("SAVE_LOGIN_REQUEST") {

    override fun loadDataFromNetwork() {
        exchange("https://bank.example/EMobile/api/v1/syws-auth-prov/api/otpKey/saveLogin",
            Method.POST, TypStatusMsgServ::class.java, userName)
    }
}
