/*
 * Loads the list of ready cards as an array from getMwReadyCards under "CUST_QUERY", sending no
 * variables or body.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.picklist.MwCardInfo;
import com.alvador.fibank.data.server.picklist.TypMwCardInfoServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUser;

public class MwReadyCardsRequest extends FibankSpiceRequestUser<MwCardInfo[]> {
    public MwReadyCardsRequest() {
        super(MwCardInfo[].class, "CUST_QUERY");
    }

    @Override
    public void loadDataFromNetwork() {
        // This array of server classes pairs with the MwCardInfo[] result type handed to super.
        exchangeOkHttp("https://ebank.example/EMobile/api/v1/sywsquery/sywsquery/getMwReadyCards", Method.GET, TypMwCardInfoServ[].class, null, null, "CUST_QUERY");
    }
}
