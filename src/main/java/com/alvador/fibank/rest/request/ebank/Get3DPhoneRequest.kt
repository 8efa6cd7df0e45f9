/*
 * Reads the 3D phone setting with a parameterless GET and parses the reply into
 * Get3DPhoneResponse, the type the request is declared for.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import com.alvador.fibank.ui.cardsecurity.Get3DPhoneResponse

class Get3DPhoneRequest : FibankSpiceRequestUser<Get3DPhoneResponse>(Get3DPhoneResponse::class.java, "SETTINGS_3D_PHONE") {

    override fun loadDataFromNetwork() {
        exchange("https://mobile.bank.example/EMobile/api/v1/sywsquery/sywsquery/get3dPhone", Method.GET, Get3DPhoneResponse::class.java)
    }
}
