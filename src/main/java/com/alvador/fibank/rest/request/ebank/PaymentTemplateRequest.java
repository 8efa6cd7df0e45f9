/*
 * Loads payment templates for a document id from getPaymentsTmpl as an array, under a screen name
 * given by the caller. An optional payment type is sent alongside the id, and both values go into
 * URL variables only when loadDataFromNetwork runs.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.server.UploadPaymentDataServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUser;

import java.util.HashMap;
import java.util.Map;

public class PaymentTemplateRequest extends FibankSpiceRequestUser<UploadPaymentDataServ[]> {
    private final String docId;
    private final String paymentType;

    /**
     * Leaves paymentType null; the HashMap still gets the "paymentType" key, holding null.
     */
    public PaymentTemplateRequest(String docId, String screenName) {
        this(docId, null, screenName);
    }

    public PaymentTemplateRequest(String docId, String paymentType, String screenName) {
        super(UploadPaymentDataServ[].class, screenName);
        this.docId = docId;
        this.paymentType = paymentType;
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        Map<String, String> urlVariables = new HashMap<>();
        urlVariables.put("docId", docId);
        urlVariables.put("paymentType", paymentType);
        exchange("https://ebank.example/EMobile/api/v1/sywspayment/sywspayment/getPaymentsTmpl", Method.GET, UploadPaymentDataServ[].class, urlVariables);
    }
}
