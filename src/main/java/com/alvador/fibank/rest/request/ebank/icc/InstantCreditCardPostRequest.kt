/*
 * Posts a single instant credit card request to the save-procedure endpoint. loadDataFromNetwork
 * wraps the caller's model and hands it to the inherited exchange helper with the POST method,
 * expecting a TypStatusMsgServ status response.
 */
package com.alvador.fibank.rest.request.ebank.icc

import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost

/**
 * Saves an instant credit card request.
 */
class InstantCreditCardPostRequest(private val requestModel: InstantCreditCardRequestModel) : FibankSpiceRequestUserPost("INSTANT_CREDIT_CARD_SAVE") {
    override fun loadDataFromNetwork() {

        val newCardWrapper = InstantCreditCardRequestModelWrapper(requestModel)
        exchange(
            "https://ebank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_SAVE_NEW_CARD_CHNG_LIMIT",
            Method.POST,
            TypStatusMsgServ::class.java,
            newCardWrapper
        )
    }
}
