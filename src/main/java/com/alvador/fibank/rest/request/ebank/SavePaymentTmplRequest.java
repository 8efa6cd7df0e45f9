/*
 * Saves a payment as a template via savePaymentsTmpl under "PAYMENT". UploadPaymentRequest posts
 * the same server type to savePayments. Like it, the public constructor here converts through
 * SaveFactory and delegates to a private one, so only converted data is stored.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.pmt.UploadPaymentData;
import com.alvador.fibank.data.save.SaveFactory;
import com.alvador.fibank.data.server.UploadPaymentDataServ;
import com.alvador.fibank.data.server.save.TypStatusMsgServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost;

public class SavePaymentTmplRequest extends FibankSpiceRequestUserPost {
    private final UploadPaymentDataServ data;

    public SavePaymentTmplRequest(UploadPaymentData upData) {
        this(SaveFactory.create(upData), "PAYMENT");}


    private SavePaymentTmplRequest(UploadPaymentDataServ upData, String screenId) {
        super(screenId);
        this.data = upData;
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        exchange("https://ebank.example/EMobile/api/v1/sywssave/sywssave/savePaymentsTmpl", Method.POST, TypStatusMsgServ.class, data);
    }
}
