/*
 * Activates a card by posting a CardActivationPost to the activation procedure and reading the
 * reply as TypStatusMsgServ.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost

/**
 * The label passed to the base is the same one CardBlockUnblockRequest uses.
 */
class CardActivationRequest(private var cardActivate: CardActivationPost) :  FibankSpiceRequestUserPost("GET_CARD_FREEZE_STATUS") {

    override fun loadDataFromNetwork() {
        exchange(
            "https://mobile.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_CARD_ACTIVATE_BY_USER",
            Method.POST,
            TypStatusMsgServ::class.java,
            cardActivate
        )
    }

}
