/*
 * Queries pending utility payments by GET on the utility payments service. Three strings given at
 * construction are sent as the offline, kindDept and merchantCategory query parameters, and the
 * result is declared as UpDue[].
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.server.utility.TypUpDueServ;
import com.alvador.fibank.data.utility.UpDue;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUser;

import java.util.HashMap;
import java.util.Map;

public class GetPendingPaymentsRequest extends FibankSpiceRequestUser<UpDue[]> {
    private final String offline;
    private final String kindDept;
    private final String merchantCategory;

    public GetPendingPaymentsRequest(String offline, String kindDept, String merchantCategory) {
        super(UpDue[].class, "UTILITY_PAY");
        this.offline = offline;
        this.kindDept = kindDept;
        this.merchantCategory = merchantCategory;
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        Map<String, String> params = new HashMap<>();
        // All three keys are always put, even when a value is null; unlike GetMerchantsRequest,
        // there is no fallback to a parameterless call.
        params.put("offline", offline);
        params.put("kindDept", kindDept);
        params.put("merchantCategory", merchantCategory);

        exchange("https://mobile-api.example/EMobile/api/v1/sywsutilitypaymentsws/sywsutilitypaymentsws/getPendingPayments",
                Method.GET, TypUpDueServ[].class, params);
    }
}
