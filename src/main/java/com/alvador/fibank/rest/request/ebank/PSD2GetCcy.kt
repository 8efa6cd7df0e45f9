/*
 * Fetches PSD2 currency data from a server procedure with a parameterless GET and no screen name.
 * The reply is parsed into PSD2GetCcyResponse, the same type the base class declares.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetCcyResponse

class PSD2GetCcy : FibankSpiceRequestUser<PSD2GetCcyResponse>(PSD2GetCcyResponse::class.java, null) {

    override fun loadDataFromNetwork() {
        exchange(URL_PSD2_GET_CCY, Method.GET, PSD2GetCcyResponse::class.java)
    }
    companion object {
        private const val URL_PSD2_GET_CCY = "https://ebank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_PSD2_GET_CCY"
    }
}
