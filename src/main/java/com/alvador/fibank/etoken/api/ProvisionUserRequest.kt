/*
 * Provisions a user by posting their ibCustomerId to the provisioning service through
 * exchangeOkHttp, and decodes the reply as a TypStatusMsgServ status.
 */
package com.alvador.fibank.etoken.api

import com.alvador.fibank.data.server.utility.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

import java.util.LinkedHashMap

class ProvisionUserRequest (val ibCustomerId: String) :
    FibankSpiceRequestUser<TypStatusMsgServ>(TypStatusMsgServ::class.java, "AUTH_PROV_USER") {

    override fun loadDataFromNetwork() {
        // LinkedHashMap keeps its entries in insertion order; here it holds only the ibCustomerId
        // entry.
        val urlVariablesMap: MutableMap<String, String> = LinkedHashMap()
        urlVariablesMap[IB_CUSTOMER_ID] = ibCustomerId
        val url = "https://api.bank.example/EMobile/api/v1/sywsauthprovws/provision/provisionUser"

        exchangeOkHttp(
            url,
            Method.POST,
            TypStatusMsgServ::class.java,
            urlVariablesMap,
            null, "AUTH_PROV_USER"
        )
    }

    companion object {
        private val IB_CUSTOMER_ID = "ibCustomerId"
    }
}
