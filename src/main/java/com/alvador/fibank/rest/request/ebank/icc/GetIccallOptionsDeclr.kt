/*
 * Fetches the options declaration as an IccallOptionsDeclrResponse through a parameterless GET,
 * under the screen name the caller supplies.
 */
package com.alvador.fibank.rest.request.ebank.icc

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetIccallOptionsDeclr(screenName: String) :
    FibankSpiceRequestUser<IccallOptionsDeclrResponse>(IccallOptionsDeclrResponse::class.java, screenName) {

    override fun loadDataFromNetwork() {
        // This three-argument exchange call sends no query parameters.
        exchange(
            "https://mobile.bank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_FN_GET_ICCALL_OPTIONS_DECLR",
            Method.GET,
            IccallOptionsDeclrResponse::class.java
        )
    }

}
