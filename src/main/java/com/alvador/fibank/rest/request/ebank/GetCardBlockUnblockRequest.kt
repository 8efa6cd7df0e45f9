/*
 * Reads a card's status for the block and unblock screen by calling the EB_CARD_GET_STATUS_ONL
 * procedure with a GET, sending the card reference as the only parameter.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetCardBlockUnblockRequest(var cardRefH: String): FibankSpiceRequestUser<CardBlockUnblock>(CardBlockUnblock::class.java, "CARD_INFO_BLOCK_UNBLOCK") {

    companion object {
        /**
         * Query key for the card reference, defined once so the key and the value stay paired in
         * loadDataFromNetwork.
         */
        private const val CARD_REFH = "cardRefH"
    }

    override fun loadDataFromNetwork() {
        val map = hashMapOf<String?, String?>()
        map[CARD_REFH] = cardRefH
        exchange("https://mobile.bank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_CARD_GET_STATUS_ONL", Method.GET,  CardBlockUnblockServ::class.java, map)
    }
}
