/*
 * Saves a debit card request. DebitCardsFactory turns the DebitCardReqUser into a
 * DebitCardReqServ, which is then posted. The reply is read as the utility package's
 * TypStatusMsgServ, under the fixed screen name DB_CARD_REQUEST.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.debitcards.DebitCardReqUser
import com.alvador.fibank.data.server.debitcards.DebitCardReqServ
import com.alvador.fibank.data.server.debitcards.DebitCardsFactory
import com.alvador.fibank.data.server.utility.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost

class SaveDebitCardRequestUser(private val data: DebitCardReqUser) :
        FibankSpiceRequestUserPost("DB_CARD_REQUEST") {
    override fun loadDataFromNetwork() {
        // Conversion happens here, not in the constructor, so DebitCardsFactory.create runs again
        // on every call to loadDataFromNetwork.
        val serv: DebitCardReqServ = DebitCardsFactory.create(data)

        exchange(
                "https://mobile.bank.example/EMobile/api/v1/sywscardscredits/sywscardscredits/dbCardReqSave",
                Method.POST,
                TypStatusMsgServ::class.java,
                serv
        )
    }
}
