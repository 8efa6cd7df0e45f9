/*
 * Fetches debit card information with a parameterless GET under the UTILITY_PAY category. The
 * reply is parsed as SypksCustQueryCardsServ[], while the declared result is CardData[].
 * CardInfoForCustRequest reads the same server type from a different endpoint through
 * exchangeOkHttp.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.query.CardData;
import com.alvador.fibank.data.server.query.SypksCustQueryCardsServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUser;

public class GetCardsInfoDebit extends FibankSpiceRequestUser<CardData[]> {
    public GetCardsInfoDebit() {
        super(CardData[].class, REQUEST_CATEGORY);
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        exchange(URL_GET_CARDS_DEBIT, Method.GET, SypksCustQueryCardsServ[].class);
    }

    private static final String REQUEST_CATEGORY = "UTILITY_PAY";
    private static final String URL_GET_CARDS_DEBIT = "https://api.ebank.example/EMobile/api/v1/sywsquery/sywsquery/getCardsInfoDebit";
}
