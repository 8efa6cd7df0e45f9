/*
 * Fetches the default values for the payment screen from getPaymentDflt under "PAYMENT", using a
 * GET that takes no parameters.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.picklist.SytyPlPaymentMain;
import com.alvador.fibank.data.server.picklist.SytyPlPaymentMainServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUser;

public class PaymentMainLoadRequest extends FibankSpiceRequestUser<SytyPlPaymentMain> {

    public PaymentMainLoadRequest() {
        super(SytyPlPaymentMain.class, "PAYMENT");
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        // Uses the three-argument exchange overload because there are no URL variables to send.
        exchange("https://ebank.example/EMobile/api/v1/sywspicklist/sywspicklist/getPaymentDflt", Method.GET, SytyPlPaymentMainServ.class);
    }
}
