/*
 * Fetches card information with a parameterless GET through exchangeOkHttp, parsing
 * SypksCustQueryCardsServ[], which is also the declared result type.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.server.query.SypksCustQueryCardsServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUser;

public class CardInfoForCustRequest extends FibankSpiceRequestUser<SypksCustQueryCardsServ[]> {


    public CardInfoForCustRequest() {
        super(SypksCustQueryCardsServ[].class, REQUEST_CATEGORY);
    }

    @Override
    public void loadDataFromNetwork() throws Exception {

        // Passes null for the parameter map because there are no query parameters, and repeats the
        // category as the last argument.
        exchangeOkHttp(URL_CARDS_INFO, Method.GET, SypksCustQueryCardsServ[].class, null, null, REQUEST_CATEGORY);
    }

    private static final String REQUEST_CATEGORY = "CARD_INFO";
    private static final String URL_CARDS_INFO = "https://api.ebank.example/EMobile/api/v1/sywsquery/sywsquery/getCardsInfo";
}
