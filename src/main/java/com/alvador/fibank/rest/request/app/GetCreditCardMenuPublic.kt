/*
 * Loads the credit card request menu with a GET, authorised as the Application OAuth2 client type,
 * and declares Array<TypCardReqMenuItem> as its result.
 */
package com.alvador.fibank.rest.request.app

import com.alvador.fibank.data.creditcards.TypCardReqMenuItem
import com.alvador.fibank.data.server.RequestMetaDataImpl
import com.alvador.fibank.data.server.creditcards.TypCardReqMenuItemServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.oauth2.OAuth2ClientSgfs
import com.alvador.fibank.rest.request.FibankSpiceRequest

class GetCreditCardMenuPublic : FibankSpiceRequest<Array<TypCardReqMenuItem>>(
    Array<TypCardReqMenuItem>::class.java,
    RequestMetaDataImpl("CREDIT_CARDS")
) {

    init {
        // Set in init, so the client type is in place before loadDataFromNetwork can run.
        oAuth2ClientType = OAuth2ClientSgfs.OAuth2ClientType.Application
    }

    override fun loadDataFromNetwork() {
        // exchange parses the reply as TypCardReqMenuItemServ, not as the TypCardReqMenuItem type
        // given to the constructor.
        exchange(
            CREDIT_CARD_MENU_URL,
            Method.GET,
            Array<TypCardReqMenuItemServ>::class.java
        )
    }

    companion object {
        private const val CREDIT_CARD_MENU_URL = "https://online.example/EMobile/api/v1/sywscardscredits/sywscardscredits/getCardReqMenu"
    }
}
