/*
 * Fetches recent card transactions from the getTrnByLimit endpoint via exchangeOkHttp, with a
 * fixed Limit parameter. BalCustStmt[] serves as both the declared result and the response type.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.query.custbal.BalCustStmt;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUser;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for the latest transactions.
 */

public class GetLastFiveTransRequest extends FibankSpiceRequestUser<BalCustStmt[]> {
    public GetLastFiveTransRequest() {
        super(BalCustStmt[].class, "CARD_INFO");
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        Map<String, String> params = new HashMap<>();
        // The limit is a constant string, so every instance asks for the same count; no
        // constructor argument can vary it.
        params.put("Limit", "2");
        exchangeOkHttp("https://mobile-api.example/EMobile/api/v1/sywsquery/sywsquery/getTrnByLimit", Method.GET,
                BalCustStmt[].class, params, null, "CARD_INFO");
    }
}
