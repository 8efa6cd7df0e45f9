/*
 * Blocks or unblocks a card by posting a CardBlockUnblockPost, whose cardStatus names the
 * requested state, and reads the reply as TypStatusMsgServ.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost

class CardBlockUnblockRequest(var cardBlock: CardBlockUnblockPost) :
    FibankSpiceRequestUserPost("GET_CARD_FREEZE_STATUS") {

    override fun loadDataFromNetwork() {
        // cardBlock is a var, so a value reassigned before loading is the one that gets sent.
        exchange(
            "https://mobile.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_CARD_BLOCK_UNBLOCK",
            Method.POST,
            TypStatusMsgServ::class.java,
            cardBlock
        )
    }

}
