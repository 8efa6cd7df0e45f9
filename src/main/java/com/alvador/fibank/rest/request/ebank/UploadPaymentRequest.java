/*
 * Posts an ordinary payment to savePayments under "PAYMENT". The public constructor converts
 * through SaveFactory and hands off to a private constructor, so the instance holds only the
 * converted body. PSD2PostUploadPaymentRequest and SavePaymentTmplRequest follow the same pattern
 * with other endpoints.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.pmt.UploadPaymentData;
import com.alvador.fibank.data.save.SaveFactory;
import com.alvador.fibank.data.server.UploadPaymentDataServ;
import com.alvador.fibank.data.server.save.TypStatusMsgServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost;

public class UploadPaymentRequest extends FibankSpiceRequestUserPost {
    private final UploadPaymentDataServ data;

    public UploadPaymentRequest(UploadPaymentData upData) {
        this(SaveFactory.create(upData), "PAYMENT");}


    private UploadPaymentRequest(UploadPaymentDataServ upData, String screenId) {
        super(screenId);
        this.data = upData;
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        exchange("https://ebank.example/EMobile/api/v1/sywssave/sywssave/savePayments", Method.POST, TypStatusMsgServ.class, data);
    }
}
