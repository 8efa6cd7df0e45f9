/*
 * Retrieves the filtered card list through a parameterless GET on the picklist service. It
 * declares CardData[] as the result and gives exchange SypksCustQueryCardsServ[] as the response
 * type.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.query.CardData;
import com.alvador.fibank.data.server.query.SypksCustQueryCardsServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUser;

/**
 * Request for filtered cards.
 */

public class GetFilteredCardsRequest extends FibankSpiceRequestUser<CardData[]> {
    public GetFilteredCardsRequest() {
        // Tagged CARD_INFO, the same as GetLastFiveTransRequest; MwAvailableCardsInfoRequest
        // shares the CardData[] result but uses CUST_QUERY.
        super(CardData[].class, "CARD_INFO");
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        exchange("https://mobile-api.example/EMobile/api/v1/sywspicklist/sywspicklist/getFilteredCards", Method.GET,
                SypksCustQueryCardsServ[].class);
    }
}
