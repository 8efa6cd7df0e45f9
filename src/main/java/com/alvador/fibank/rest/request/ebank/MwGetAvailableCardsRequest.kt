/*
 * Fetches the cards available to the user with a GET that has no body and no parameters, under the
 * screen name CUST_QUERY.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.data.server.query.SypksCustQueryCardsServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class MwGetAvailableCardsRequest : FibankSpiceRequestUser<Array<CardData>>(Array<CardData>::class.java,"CUST_QUERY") {

    override fun loadDataFromNetwork() {
        // The server type given here is an array of SypksCustQueryCardsServ, which differs from
        // the CardData array type declared to the base class.
        exchange(
            URL_GET_MW_AVAILABLE_CARDS,
            Method.GET, Array<SypksCustQueryCardsServ>::class.java
        )
    }

    companion object {
        private const val URL_GET_MW_AVAILABLE_CARDS = "https://ebank.example/EMobile/api/v1/sywsquery/sywsquery/getMwAvailableCards"
    }
}
