/*
 * Changes the user's PIN by POSTing ChangePinRequestBody with the old secret, the new secret and
 * its confirmation, and reads a TypStatusMsgServ status back.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.server.utility.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class ChangePinRequest(private val requestData: ChangePinRequestBody)
    : FibankSpiceRequestUser<TypStatusMsgServ>(TypStatusMsgServ::class.java, "AUTH_PROV_USER") {

    override fun loadDataFromNetwork() {
        val url: String = "https://ebanking.example/EMobile/api/v1/sywsauthprovws/pint/change"
        exchange(url, Method.POST, TypStatusMsgServ::class.java, requestData)
    }


    /**
     * All three fields are nullable and sent as given; nothing here checks that the new secret and
     * its confirmation match.
     */
    data class ChangePinRequestBody(val newSecret: String?, val newSecretConfirm: String?, val oldSecret: String?)
}
