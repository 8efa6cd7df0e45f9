/*
 * Retrieves utility payment history within a date range by GET. Both dates are converted with the
 * inherited getQueryTimeSpan into the FromDate and ToDate query parameters just before the call,
 * and the result is declared as UpPaymentHistory[].
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.server.utility.TypUpPaymentHistoryServ;
import com.alvador.fibank.data.utility.UpPaymentHistory;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUser;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class GetPaymentHistoryRequest extends FibankSpiceRequestUser<UpPaymentHistory[]> {
    private final Date fromDate;
    private final Date toDate;

    public GetPaymentHistoryRequest(Date fromDate, Date toDate) {
        super(UpPaymentHistory[].class, "UTILITY_PAY");
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        Map<String, String> params = new HashMap<>();
        // No null check precedes the conversion, unlike MessagesRequest, so both dates are
        // expected at construction.
        params.put("FromDate", getQueryTimeSpan(fromDate));
        params.put("ToDate", getQueryTimeSpan(toDate));

        exchange("https://mobile-api.example/EMobile/api/v1/sywsutilitypaymain/sywsutilitypaymaint/getPaymentHistory",
                Method.GET, TypUpPaymentHistoryServ[].class, params);
    }
}
