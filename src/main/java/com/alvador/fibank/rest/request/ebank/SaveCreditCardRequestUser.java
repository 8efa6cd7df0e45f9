/*
 * Submits a credit card request to saveCreditCardReq under "CREDIT_CARDS" and reads back a status
 * message. The TypStatusMsgServ here comes from the utility package, not from the save package
 * used by most of the sibling requests.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.creditcards.TypCreditCardReq;
import com.alvador.fibank.data.server.creditcards.CreditCardsFactory;
import com.alvador.fibank.data.server.creditcards.TypCreditCardReqServ;
import com.alvador.fibank.data.server.utility.TypStatusMsgServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost;

public class SaveCreditCardRequestUser extends FibankSpiceRequestUserPost {
    private final TypCreditCardReq data;

    public SaveCreditCardRequestUser(TypCreditCardReq data) {
        super("CREDIT_CARDS");
        this.data = data;
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        // CreditCardsFactory builds the post body from the stored request when the request is
        // sent.
        TypCreditCardReqServ postData = CreditCardsFactory.create(data);
        exchange("https://ebank.example/EMobile/api/v1/sywscardscredits/sywscardscredits/saveCreditCardReq", Method.POST, TypStatusMsgServ.class, postData);
    }
}
