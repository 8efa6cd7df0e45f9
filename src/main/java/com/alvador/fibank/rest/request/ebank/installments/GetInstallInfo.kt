/*
 * Fetches installment information for one message id and reads the reply as a single CardAuthData,
 * by handing a GET call with a one-entry query map to the inherited exchange.
 */
package com.alvador.fibank.rest.request.ebank.installments

import com.alvador.fibank.data.query.CardAuthData
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetInstallInfo(var msgId: String) : FibankSpiceRequestUser<CardAuthData>(CardAuthData::class.java, "INSTALLMENT") {

    override fun loadDataFromNetwork() {

        val params = HashMap<String, String>()
        // msgId is the only parameter and is sent exactly as given, with no check for blank text.
        params["msgId"] = msgId

        exchange(
            "https://ebank.example/EMobile/api/v1/sywsquery/sywsquery/fnGetInstallInfo",
            Method.GET,
            CardAuthData::class.java,
            params
        )
    }
}
