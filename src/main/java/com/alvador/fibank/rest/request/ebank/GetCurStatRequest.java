/*
 * Queries the utility payment getCurrStat endpoint for one document by GET. It passes the document
 * id as the DocId query parameter and declares UpPayment[] as the result.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.server.utility.TypUpPaymentServ;
import com.alvador.fibank.data.utility.UpPayment;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUser;

import java.util.HashMap;
import java.util.Map;

public class GetCurStatRequest extends FibankSpiceRequestUser<UpPayment[]> {
    private final String docId;

    public GetCurStatRequest(String docId) {
        super(UpPayment[].class, "UTILITY_PAY");
        this.docId = docId;
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        Map<String, String> params = new HashMap<>();
        // Keys differ in case between endpoints (DocId here, docId in GetDocumentQrCodeRequest),
        // so copy them per endpoint rather than sharing a constant.
        params.put("DocId", docId);

        exchange("https://mobile-api.example/EMobile/api/v1/sywsutilitypaymain/sywsutilitypaymaint/getCurrStat",
                Method.GET, TypUpPaymentServ[].class, params);
    }
}
