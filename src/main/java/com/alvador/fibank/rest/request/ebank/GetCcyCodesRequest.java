/*
 * Fetches currency picklist entries with a GET to the picklist endpoint. It sends the code given
 * at construction as the picklistNames query parameter and declares SytyPlMain[] as its result.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.picklist.SytyPlMain;
import com.alvador.fibank.data.server.picklist.SytyPlMainServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUser;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for currency codes.
 */

public class GetCcyCodesRequest extends FibankSpiceRequestUser<SytyPlMain[]> {
    /**
     * Sent verbatim as the picklistNames value. GetPicklistRequest calls the same endpoint with
     * the same key, and the two differ only in the tag passed to the superclass.
     */
    private final String ccyCode;

    public GetCcyCodesRequest(String ccyCode) {
        super(SytyPlMain[].class, "NFC_PAYMENT");
        this.ccyCode = ccyCode;
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("picklistNames", ccyCode);

        exchange("https://mobile-api.example/EMobile/api/v1/sywspicklist/sywspicklist/getPicklist", Method.GET,
                SytyPlMainServ[].class, params);
    }
}
