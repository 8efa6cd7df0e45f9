/*
 * Posts a reset of the card-security PIN through exchange, sending the masked phone wrapped in
 * Param as the POST body and reading a TypStatusMsgServ status back.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost

class CardSecurityResetPintRequest(private val maskedPhone: String)
    : FibankSpiceRequestUserPost("SETTINGS_3D_RST_PINT") {

    override fun loadDataFromNetwork() {
        val url: String = "https://ebanking.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_ACS_3D_PINT_RESET"
        exchange(url, Method.POST, TypStatusMsgServ::class.java, Param(maskedPhone))
    }


    /**
     * Body object for the POST; the empty-string default lets it be built with no argument.
     */
    class Param(var maskedPhone: String = "")
}
