/*
 * Fetches picklists by GET, sending the names given at construction as the picklistNames query
 * parameter and declaring SytyPlMain[] as the result.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.picklist.SytyPlMain;
import com.alvador.fibank.data.server.picklist.SytyPlMainServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUser;

import java.util.HashMap;
import java.util.Map;

public class GetPicklistRequest extends FibankSpiceRequestUser<SytyPlMain[]> {
    /**
     * Uses the same endpoint and key as GetCcyCodesRequest; the two classes differ only in their
     * tag.
     */
    private final String pickListNames;

    public GetPicklistRequest(String pickListNames) {
        super(SytyPlMain[].class, "UTILITY_PAY");
        this.pickListNames = pickListNames;
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("picklistNames", pickListNames);

        exchange("https://mobile-api.example/EMobile/api/v1/sywspicklist/sywspicklist/getPicklist", Method.GET,
                SytyPlMainServ[].class, params);
    }
}
