/*
 * Sends an authorization POST built from the given AuthorizationData. The request carries an AUTH
 * action header, and the reply is read as TypStatusMsgServ.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.processws.AuhtFactory
import com.alvador.fibank.data.processws.AuthorizationData
import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost

class AuthorizationRequest(private val screeName: String, private val data: AuthorizationData) :
    FibankSpiceRequestUserPost(screeName) {

    /**
     * Headers are registered here during construction, so they are already in place before
     * loadDataFromNetwork runs.
     */
    init {
        this.screenName = screeName
        val headerMap = mutableMapOf<String, String>()
        headerMap["EBank-Action-Event"] = "AUTH"
        addCustomHeaders(headerMap)
    }

    override fun loadDataFromNetwork() {
        // The body is built from data only when the request is loaded, not when it is constructed.
        val body = AuhtFactory.create(data)
        exchangeOkHttp(
            "https://mobile.example/EMobile/api/v1/sywsprocessws/sywsprocess/authorize",
            Method.POST,
            TypStatusMsgServ::class.java,
            null,
            body,
            screenName
        )
    }

}
