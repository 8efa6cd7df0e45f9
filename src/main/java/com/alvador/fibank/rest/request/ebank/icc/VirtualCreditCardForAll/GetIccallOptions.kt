/*
 * Fetches the card options response with a GET to the EB_FN_GET_ICCALL_OPTIONS procedure, asking
 * the inherited exchange to produce an IccallOptionsResponse, the same class given to the base
 * constructor.
 */
package com.alvador.fibank.rest.request.ebank.icc.VirtualCreditCardForAll

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

// EB_FN_GET_ICCALL_OPTIONS
class GetIccallOptions(screenName: String) : FibankSpiceRequestUser<IccallOptionsResponse>(IccallOptionsResponse::class.java, screenName) {

    override fun loadDataFromNetwork() {
        exchange(
            "https://my.bank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_FN_GET_ICCALL_OPTIONS",
            Method.GET, IccallOptionsResponse::class.java
        )
    }
}
