/*
 * Fetches the instant card limit configuration as a VirtualCardLimitResponse with a parameterless
 * GET under the caller's screen name.
 */
package com.alvador.fibank.rest.request.ebank.icc

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import com.alvador.fibank.ui.virtualCard.cardLimit.VirtualCardLimitResponse

class GetInstantCardLimit(screenName: String) :
    FibankSpiceRequestUser<VirtualCardLimitResponse>(VirtualCardLimitResponse::class.java, screenName) {

    override fun loadDataFromNetwork() {
        // No query parameters are sent. The same result class is passed both to the base
        // constructor and to this exchange call.
        exchange(
            "https://mobile.bank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_FN_GET_ICC_LIMIT_CONF",
            Method.GET,
            VirtualCardLimitResponse::class.java
        )
    }

}
