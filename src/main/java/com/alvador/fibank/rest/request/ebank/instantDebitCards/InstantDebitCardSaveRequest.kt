/*
 * Posts the instant debit card request to a save-procedure endpoint and reads the reply as a
 * TypStatusMsgServ status message.
 */
package com.alvador.fibank.rest.request.ebank.instantDebitCards

import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost

class InstantDebitCardSaveRequest(
    private val requestModel: InstantDebitCardRequestModel,
) :
    FibankSpiceRequestUserPost("INSTANT_DB_CARD_REQ") {

    /**
     * The model is not sent on its own but inside InstantDebitCardRequestModelWrapper, under its
     * typInstantDbCard field.
     */
    override fun loadDataFromNetwork() {
        exchange(
            "https://api.bank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_FN_SAVE_INSTANT_DB_CARD",
            Method.POST,
            TypStatusMsgServ::class.java,
            InstantDebitCardRequestModelWrapper(
                typInstantDbCard = requestModel
            )
        )
    }
}
