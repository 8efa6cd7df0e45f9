/*
 * Sends a POST to the provisioning service's activate-migration endpoint with the docId, pin,
 * secret and password as the body, and decodes the reply as a TypStatusMsgServ status.
 */
package com.alvador.fibank.etoken.api

import com.alvador.fibank.data.server.utility.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class ActivateUserMigrationRequest(val data: ActivateUserMigrationRequestData) :
    FibankSpiceRequestUser<TypStatusMsgServ>(TypStatusMsgServ::class.java, "AUTH_PROV_USER") {

    override fun loadDataFromNetwork() {
        val url = "https://api.bank.example/EMobile/api/v1/sywsauthprovws/provision/activateMigration"
        exchange(url, Method.POST, TypStatusMsgServ::class.java, data)
    }
}
