/*
 * Posts a request for a card activation code to the EB_CARD_GET_MW_ACT_CODE procedure. It sends a
 * GetCardSecretPostData body and parses the reply as TypStatusMsgServ, under the screen name
 * MANAGE_CARD.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost

class GetCardSecretRequest(private val data: GetCardSecretPostData) : FibankSpiceRequestUserPost("MANAGE_CARD") {

    /**
     * POST body. functionId defaults to GET_ACT_CODE, so callers normally supply only the IBAN,
     * which may be null.
     */
    data class GetCardSecretPostData(
        val functionId:String = FUNCTION_ID,
        val iban:String?
    ) {
        companion object{ const val FUNCTION_ID = "GET_ACT_CODE" }
    }

    override fun loadDataFromNetwork() {
            // The data object goes as the request body rather than as a query map, because this
            // class extends the POST request base.
            exchange(
                "https://mobile.bank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_CARD_GET_MW_ACT_CODE",
                Method.POST,
                TypStatusMsgServ::class.java,
                data
            )


    }
}
