/*
 * Requests card information from the getMwCardsInfo query endpoint with a parameterless GET,
 * declaring CardData[] as the result and SypksCustQueryCardsServ[] as the response type. It
 * matches GetFilteredCardsRequest but uses the CUST_QUERY tag.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.query.CardData;
import com.alvador.fibank.data.server.query.SypksCustQueryCardsServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUser;

public class MwAvailableCardsInfoRequest extends FibankSpiceRequestUser<CardData[]> {
    public MwAvailableCardsInfoRequest() {
        super(CardData[].class, "CUST_QUERY");
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        exchange("https://mobile-api.example/EMobile/api/v1/sywsquery/sywsquery/getMwCardsInfo", Method.GET,
                SypksCustQueryCardsServ[].class);
    }
}
