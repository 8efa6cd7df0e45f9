/*
 * Loads the request info for one credit card type with a GET under the Application OAuth2 client
 * type. It sends the type as the CardType parameter and parses the reply as TypCardReqInfoServ.
 */
package com.alvador.fibank.rest.request.app

import com.alvador.fibank.data.creditcards.CardReqInfo
import com.alvador.fibank.data.server.RequestMetaDataImpl
import com.alvador.fibank.data.server.creditcards.TypCardReqInfoServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.oauth2.OAuth2ClientSgfs
import com.alvador.fibank.rest.request.FibankSpiceRequest

import java.util.HashMap

/**
 * cardType is a var that is read when loadDataFromNetwork runs, so any change made before then is
 * what gets sent.
 */
class GetCreditCardRequest(var cardType: String?) : FibankSpiceRequest<CardReqInfo>(CardReqInfo::class.java, RequestMetaDataImpl("CREDIT_CARDS")) {

    init {
        oAuth2ClientType = OAuth2ClientSgfs.OAuth2ClientType.Application
    }

    override fun loadDataFromNetwork() {
        val params: MutableMap<String, String?> = HashMap()
        // A null cardType is put as it is; nothing here checks it.
        params[CARD_TYPE] = cardType
        exchange(
                CREDIT_CARD_DATA_URL,
                Method.GET,
                TypCardReqInfoServ::class.java,
                params
        )
    }

    companion object {
        private const val CREDIT_CARD_DATA_URL = "https://online.example/EMobile/api/v1/sywscardscredits/sywscardscredits/getCreditCardReqInfo"
        private const val CARD_TYPE = "CardType"
    }
}
