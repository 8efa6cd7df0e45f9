/*
 * Posts a payment to the savePsd2Payment endpoint under the "PAYMENT" screen id and expects a
 * status message back. The public constructor converts the payment data through SaveFactory right
 * away and hands the result to a private constructor, so an instance only ever holds data that is
 * already converted.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.pmt.UploadPaymentData;
import com.alvador.fibank.data.save.SaveFactory;
import com.alvador.fibank.data.server.UploadPaymentDataServ;
import com.alvador.fibank.data.server.save.TypStatusMsgServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost;

public class PSD2PostUploadPaymentRequest extends FibankSpiceRequestUserPost {
    private final UploadPaymentDataServ data;

    public PSD2PostUploadPaymentRequest(UploadPaymentData upData) {
        this(SaveFactory.create(upData), "PAYMENT");}


    private PSD2PostUploadPaymentRequest(UploadPaymentDataServ upData, String screenId) {
        super(screenId);
        this.data = upData;
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        exchange("https://ebank.example/EMobile/api/v1/sywspsd2ws/sywspsd2ws/savePsd2Payment", Method.POST, TypStatusMsgServ.class, data);
    }
}
