/*
 * Fetches the customer's filtered card list through exchangeOkHttp rather than exchange, reading
 * the reply as SypksCustQueryCardsFilteredServ.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.server.query.cardsFiltered.SypksCustQueryCardsFilteredServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class CardInfoCustNew :
    FibankSpiceRequestUser<SypksCustQueryCardsFilteredServ>(SypksCustQueryCardsFilteredServ::class.java, null) {

    override fun loadDataFromNetwork() {
        // The second null stands where AuthorizationRequest passes its body, so this GET sends
        // none. CARD_INFO takes the last slot, where AuthorizationRequest passes its screen name.
        exchangeOkHttp(
            "https://mobile.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_FN_GET_CARDS_FILTERED",
            Method.GET,
            SypksCustQueryCardsFilteredServ::class.java,
            null, null, "CARD_INFO")
    }

}
