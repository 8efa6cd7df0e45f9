/*
 * Submits a credit-card request by POST. The TypCreditCardReq kept at construction is converted to
 * TypCreditCardReqServ by CreditCardsFactory, and the reply is parsed as TypStatusMsgServ. The
 * category is handed to FibankSpiceRequestClientPost, which handles the rest of the request setup.
 */
package com.alvador.fibank.rest.request.app;

import com.alvador.fibank.data.creditcards.TypCreditCardReq;
import com.alvador.fibank.data.server.creditcards.CreditCardsFactory;
import com.alvador.fibank.data.server.creditcards.TypCreditCardReqServ;
import com.alvador.fibank.data.server.utility.TypStatusMsgServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestClientPost;

public class SaveCreditCardRequest extends FibankSpiceRequestClientPost {

    public SaveCreditCardRequest (TypCreditCardReq data) {
        super(REQUEST_CATEGORY);
        this.data = data;
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        // The conversion runs here rather than in the constructor, so the data object is read when
        // the request executes, not when it is built.
        TypCreditCardReqServ request = CreditCardsFactory.create(data);
        exchange(URL_SAVE_REQ, Method.POST, TypStatusMsgServ.class, request);
    }

    private final TypCreditCardReq data;

    private static final String REQUEST_CATEGORY = "CREDIT_CARDS";
    private static final String URL_SAVE_REQ = "https://api.ebank.example/EMobile/api/v1/sywscardscredits/sywscardscredits/saveCreditCardReq";
}
