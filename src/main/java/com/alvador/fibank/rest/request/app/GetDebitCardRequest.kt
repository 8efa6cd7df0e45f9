/*
 * Loads debit card type info with a GET through the user request base, with no parameters, and
 * parses the reply directly into DebitCardReqInfoServ, the same type declared as the result.
 */
package com.alvador.fibank.rest.request.app

import com.alvador.fibank.data.server.debitcards.DebitCardReqInfoServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetDebitCardRequest(
    ) : FibankSpiceRequestUser<DebitCardReqInfoServ>(DebitCardReqInfoServ::class.java, "DB_CARD_REQUEST") {

    override fun loadDataFromNetwork() {
        exchange(
                DEBIT_CARD_URL,
                Method.GET,
                DebitCardReqInfoServ::class.java
        )
    }

    companion object {
        private const val DEBIT_CARD_URL = "https://online.example/EMobile/api/v1/sywscardscredits/sywscardscredits/getDebitCardType"
    }
}
