/*
 * Posts to the saveDecDopkTmpl endpoint under the screen name DB_CARD_REQUEST, expecting a
 * TypStatusMsgServ reply.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.server.utility.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost

class SaveDopkRequest : FibankSpiceRequestUserPost("DB_CARD_REQUEST") {

    override fun loadDataFromNetwork() {


        // Uses the three-argument form of exchange, so the request sends no body and no input.
        exchange(
                "https://mobile.bank.example/EMobile/api/v1/sywsbankproducts/sywsbankproducts/saveDecDopkTmpl",
                Method.POST,
                TypStatusMsgServ::class.java
        )
    }
}
