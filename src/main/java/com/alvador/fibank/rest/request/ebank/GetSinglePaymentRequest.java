/*
 * Looks up one payment due for a merchant and subscription by GET and declares a single UpDue as
 * the result. GetPendingPaymentsRequest returns an array of the same type from the same service.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.server.utility.TypUpDueServ;
import com.alvador.fibank.data.utility.UpDue;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUser;

import java.util.HashMap;
import java.util.Map;

public class GetSinglePaymentRequest extends FibankSpiceRequestUser<UpDue> {
    private final String merchantId;
    private final String subscriptionId;

    public GetSinglePaymentRequest(String merchantId, String subscriptionId) {
        super(UpDue.class, "UTILITY_PAY");
        this.merchantId = merchantId;
        this.subscriptionId = subscriptionId;
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("MerchantId", merchantId);
        // The subscription id goes out under the key SubscrNumber, not under a name matching the
        // field.
        params.put("SubscrNumber", subscriptionId);

        exchange("https://mobile-api.example/EMobile/api/v1/sywsutilitypaymentsws/sywsutilitypaymentsws/getSinglePayment",
                Method.GET, TypUpDueServ.class, params);
    }
}
