/*
 * Loads the details of one utility payment by GET, sending the id given at construction as the
 * PaymentId query parameter. It declares a single PaymentDet as the result, with
 * TypUpPaymentDetServ as the response type.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.server.utility.TypUpPaymentDetServ;
import com.alvador.fibank.data.utility.PaymentDet;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUser;

import java.util.HashMap;
import java.util.Map;

public class GetPaymentDetRequest extends FibankSpiceRequestUser<PaymentDet> {
    /**
     * Passed through unchanged; HashMap accepts null values, so a null id still reaches exchange.
     */
    private final String paymentId;

    public GetPaymentDetRequest(String paymentId) {
        super(PaymentDet.class, "UTILITY_PAY");
        this.paymentId = paymentId;
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("PaymentId", paymentId);

        exchange("https://mobile-api.example/EMobile/api/v1/sywsutilitypaymain/sywsutilitypaymaint/getPaymentDet",
                Method.GET, TypUpPaymentDetServ.class, params);
    }
}
