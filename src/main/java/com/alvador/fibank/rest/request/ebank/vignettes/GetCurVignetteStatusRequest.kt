/*
 * Requests the payment status of one vignette document. loadDataFromNetwork puts the given docId
 * into a parameter map and issues a GET through exchange, expecting a StatusResponseModel back.
 */
package com.alvador.fibank.rest.request.ebank.vignettes

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import com.alvador.fibank.ui.products.vignettes.models.StatusResponseModel

class GetCurVignetteStatusRequest(private val docId: String)
    : FibankSpiceRequestUser<StatusResponseModel>(StatusResponseModel::class.java, "UTILITY_PAY") {

    override fun loadDataFromNetwork() {
        val reqParams = mutableMapOf<String, String>()
        // docId is the only query parameter and is sent as given, with no check for a blank value.
        reqParams["docId"] = docId

        exchange("https://mobile.bank.example/EMobile/api/v1/sywsdigitoll/syws-digitoll/fnGetPaymentStat", Method.GET, StatusResponseModel::class.java, reqParams)
    }
}
