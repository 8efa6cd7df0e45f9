/*
 * Asks the server to authorize the PSD2 payment document with the given id. It POSTs the id
 * wrapped in Param and reads the reply as PSD2PostPaymentRequestResponse.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import com.alvador.fibank.ui.psd2.requestResponse.PSD2PostPaymentRequestResponse

class PSD2PostRedirectPaymentRequest(val docId: String) : FibankSpiceRequestUser<PSD2PostPaymentRequestResponse>(PSD2PostPaymentRequestResponse::class.java, null)
{
    override fun loadDataFromNetwork() {
        exchange(
            URL_PSD2_POST_REDIRECT_PAYMENT_REQUEST,
            Method.POST, PSD2PostPaymentRequestResponse::class.java, Param(docId)
        )
    }

    companion object {
        private const val URL_PSD2_POST_REDIRECT_PAYMENT_REQUEST="https://ebank.example/EMobile/api/v1/sywspsd2ws/sywspsd2ws/savePsd2Payment/authorize"
    }

    /**
     * Request body holding only the document id; the default value lets it be built without
     * arguments.
     */
    class Param(var docId: String = "")
}
