/*
 * Queries card authorizations within a date range. The CardAuthDateQueryParamsServ kept at
 * construction supplies the card reference and the two dates, and getQueryTimeSpan formats the
 * dates into GET query parameters. The reply is parsed as TypIbCardAuthServ[], while the declared
 * result is CardAuthData[].
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.query.CardAuthData;
import com.alvador.fibank.data.server.query.CardAuthDateQueryParamsServ;
import com.alvador.fibank.data.server.query.TypIbCardAuthServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUser;

import java.util.HashMap;
import java.util.Map;

public class CardAuthDateRequest extends FibankSpiceRequestUser<CardAuthData[]> {

    public CardAuthDateRequest(CardAuthDateQueryParamsServ queryParams) {
        super(CardAuthData[].class, REQUEST_CATEGORY);
        this.queryParams = queryParams;
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        // queryParams is first read here, so a null passed to the constructor fails with
        // NullPointerException only when the request runs.
        Map<String, String> params = new HashMap<>();
        params.put("CardRef", queryParams.getCardRef());
        params.put("FromDate", getQueryTimeSpan(queryParams.getFromDate()));
        params.put("ToDate", getQueryTimeSpan(queryParams.getToDate()));

        exchange(URL_GET_AUTH_BY_DATE, Method.GET, TypIbCardAuthServ[].class, params);
    }

    private static final String REQUEST_CATEGORY = "CARD_AUTH_LIMIT";
    private static final String URL_GET_AUTH_BY_DATE = "https://api.ebank.example/EMobile/api/v1/sywsquery/sywsquery/getAuthByDates";

    CardAuthDateQueryParamsServ queryParams;
}
