/*
 * Sends the all-cards variant of the instant credit card save request. It posts to the same
 * procedure URL as InstantCreditCardPostRequest and also expects TypStatusMsgServ, but the body is
 * an InstantCreditCardPostRequestForAllModelWrapper and a different string goes to the superclass.
 */
package com.alvador.fibank.rest.request.ebank.icc

import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost

/**
 * Saves an instant credit card request for all cards.
 */
class InstantCreditCardPostRequestAll(private val requestModel: InstantCreditCardRequestForAllModel) : FibankSpiceRequestUserPost("ICCALL") {
    override fun loadDataFromNetwork() {

        val newCardWrapper = InstantCreditCardPostRequestForAllModelWrapper(requestModel)
        exchange(
            "https://ebank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_SAVE_NEW_CARD_CHNG_LIMIT",
            Method.POST,
            TypStatusMsgServ::class.java,
            newCardWrapper
        )
    }
}
