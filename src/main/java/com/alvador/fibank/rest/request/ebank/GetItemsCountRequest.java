/*
 * Asks the query service for item counts by GET and declares SytyPlList[] as the result. Unlike
 * most requests here, it goes through exchangeOkHttp.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.picklist.SytyPlList;
import com.alvador.fibank.data.server.picklist.SytyPlListServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUser;

/**
 * Request for get new messages count.
 */

public class GetItemsCountRequest extends FibankSpiceRequestUser<SytyPlList[]> {
    public GetItemsCountRequest() {
        super(SytyPlList[].class, "MESSAGES");
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        // Both null arguments sit where GetLastFiveTransRequest passes its parameter map and a
        // null; the final string repeats the MESSAGES tag given to the constructor.
        exchangeOkHttp("https://mobile-api.example/EMobile/api/v1/sywsquery/sywsquery/getItemsCount", Method.GET,
                SytyPlListServ[].class, null, null, "MESSAGES");
    }
}
