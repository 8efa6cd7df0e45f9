/*
 * Asks the hardware-token service for the user's masked phone number with a GET and no request
 * body.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import com.alvador.fibank.ui.hardwaretoken.GetUserPhoneMaskedResponse

class GetUserPhoneMaskedRequest: FibankSpiceRequestUser<GetUserPhoneMaskedResponse>(GetUserPhoneMaskedResponse::class.java, "SEND_AUTH_CODE") {

    override fun loadDataFromNetwork() {

        //get endpoint url
        val url = "https://mobile.bank.example/EMobile/api/v1/sywshardwaretokenws/sywshardwaretokenws/getUserPhoneMasked"

        // Only the URL, method and response class are passed, so no payload is sent. The request's
        // tag is "SEND_AUTH_CODE", not a name based on the phone lookup.
        exchange(url,
                Method.GET,
                GetUserPhoneMaskedResponse::class.java)
    }

}
