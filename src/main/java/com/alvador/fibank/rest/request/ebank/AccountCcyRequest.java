/*
 * Requests account currency data through the user-request base class. The IBAN given at
 * construction becomes the iban query parameter of a GET. The reply is parsed as SytyPlListServ,
 * while the declared result is KeyValuePairImpl. The request files under the PAYMENT category.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.ebank.KeyValuePairImpl;
import com.alvador.fibank.data.server.picklist.SytyPlListServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUser;

import java.util.HashMap;
import java.util.Map;

public class AccountCcyRequest extends FibankSpiceRequestUser<KeyValuePairImpl> {
    public AccountCcyRequest(String iban) {
        super(KeyValuePairImpl.class, REQUEST_CATEGORY);
        this.iban = iban;
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("iban", iban);
        exchange(URL_GET_ACC_CCY, Method.GET, SytyPlListServ.class, params);
    }

    private final String iban;

    private static final String REQUEST_CATEGORY = "PAYMENT";
    private static final String URL_GET_ACC_CCY = "https://api.ebank.example/EMobile/api/v1/sywspicklist/sywspicklist/getAccountCcy";
}
