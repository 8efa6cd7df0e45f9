/*
 * Requests state taxes for a given category by GET on the utility payments service, sending it as
 * the lowercase category query parameter. It declares UpDue[] as the result, with TypUpDueServ[]
 * as the response type.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.server.utility.TypUpDueServ;
import com.alvador.fibank.data.utility.UpDue;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUser;

import java.util.HashMap;
import java.util.Map;

public class GetStateTaxesForRegisterRequest extends FibankSpiceRequestUser<UpDue[]> {
    /**
     * Not checked for null; the key is always put into the map.
     */
    private final String category;

    public GetStateTaxesForRegisterRequest(String category) {
        super(UpDue[].class, "UTILITY_PAY");
        this.category = category;
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("category", category);

        exchange("https://mobile-api.example/EMobile/api/v1/sywsutilitypaymentsws/sywsutilitypaymentsws/getStateTaxesForRegister",
                Method.GET, TypUpDueServ[].class, params);
    }
}
