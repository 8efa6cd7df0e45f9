/*
 * Posts a SaveAccountRequest to the account-settings save endpoint and expects a TypStatusMsgServ
 * status reply. It builds on FibankSpiceRequestUser with the tag AUTH_PROV_USER.
 */
package com.alvador.fibank.etoken.api

import com.alvador.fibank.data.server.utility.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class SaveAccountSettingRequest(
    val data: SaveAccountRequest) : FibankSpiceRequestUser<TypStatusMsgServ>(TypStatusMsgServ::class.java, "AUTH_PROV_USER") {

    override fun loadDataFromNetwork() {
        val uri =
            "https://bank.example/EMobile/api/v1/sywssave/sywssave/saveAccSettings"
        exchange(uri, Method.POST, TypStatusMsgServ::class.java, data)
    }
}
