/*
 * Asks the getPayChannel picklist endpoint which payment channels apply to a pair of accounts,
 * returning key-value pairs. The debit and credit account strings are fixed at construction and
 * are sent as the "DrAccount" and "CrAccount" URL variables.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.ebank.KeyValuePairImpl;
import com.alvador.fibank.data.server.picklist.SytyPlListServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUser;

import java.util.HashMap;
import java.util.Map;

public class PayChannelRequest extends FibankSpiceRequestUser<KeyValuePairImpl[]> {
    private final String drAcc;
    private final String crAcc;

    public PayChannelRequest(String drAcc, String crAcc) {
        super(KeyValuePairImpl[].class, "PAYMENT");
        this.drAcc = drAcc;
        this.crAcc = crAcc;
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        Map<String, String> urlVariables = new HashMap<>();
        urlVariables.put("DrAccount", drAcc);
        urlVariables.put("CrAccount", crAcc);
        // The response is read as an array of picklist server rows, while super was given
        // KeyValuePairImpl[] as the result type.
        exchange("https://ebank.example/EMobile/api/v1/sywspicklist/sywspicklist/getPayChannel", Method.GET, SytyPlListServ[].class, urlVariables);
    }

}
