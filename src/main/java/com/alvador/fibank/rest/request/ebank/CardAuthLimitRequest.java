/*
 * Queries card authorizations limited by a count. The card reference and the count from
 * CardAuthLimitQueryParamsServ become the query parameters of a GET. It shares the CARD_AUTH_LIMIT
 * category and the parsed TypIbCardAuthServ[] type with CardAuthDateRequest, but sends Count in
 * place of a date range, to its own endpoint.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.query.CardAuthData;
import com.alvador.fibank.data.server.query.CardAuthLimitQueryParamsServ;
import com.alvador.fibank.data.server.query.TypIbCardAuthServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUser;

import java.util.HashMap;
import java.util.Map;

public class CardAuthLimitRequest extends FibankSpiceRequestUser<CardAuthData[]> {


    public CardAuthLimitRequest(CardAuthLimitQueryParamsServ queryParams) {
        super(CardAuthData[].class, REQUEST_CATEGORY);
        this.queryParams = queryParams;
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("CardRef", queryParams.getCardRef());
        // Query values are strings, so the base-class formatInt turns the integer count into text.
        params.put("Count", formatInt(queryParams.getCount()));

        exchange(URL_GET_AUTH_BY_DATE, Method.GET, TypIbCardAuthServ[].class, params);
    }

    private static final String REQUEST_CATEGORY = "CARD_AUTH_LIMIT";
    private static final String URL_GET_AUTH_BY_DATE = "https://api.ebank.example/EMobile/api/v1/sywsquery/sywsquery/getAuthByLimit";

    CardAuthLimitQueryParamsServ queryParams;
}
