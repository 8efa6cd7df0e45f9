/*
 * Checks a utility bill with a GET that carries the merchant id and subscriber number given at
 * construction. The reply is parsed as EpayWsResponseServ, while the declared result is
 * EpayWsResponse. Both values sit in final fields and are read only when the request runs.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.server.utility.EpayWsResponseServ;
import com.alvador.fibank.data.utility.EpayWsResponse;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUser;

import java.util.HashMap;
import java.util.Map;

public class CheckBillRequest extends FibankSpiceRequestUser<EpayWsResponse> {

    public CheckBillRequest(String merchantId, String subscrNumber) {
        super(EpayWsResponse.class, REQUEST_CATEGORY);
        this.merchantId = merchantId;
        this.subscrNumber = subscrNumber;
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("MerchantId", merchantId);
        // Either value may be null and is still stored as a map entry, since HashMap accepts null
        // values.
        params.put("SubscrNumber", subscrNumber);
        exchange(URL_CHECK_BILL, Method.GET, EpayWsResponseServ.class, params);
    }

    private final String merchantId;
    private final String subscrNumber;

    private static final String REQUEST_CATEGORY = "UTILITY_PAY";
    private static final String URL_CHECK_BILL = "https://api.ebank.example/EMobile/api/v1/sywsutilitypaymentsws/sywsutilitypaymentsws/checkBill";
}
