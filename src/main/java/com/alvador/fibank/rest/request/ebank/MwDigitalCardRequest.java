/*
 * Posts a digital card record to the manageCard endpoint under a request type chosen by the
 * caller, and reads back a status message. The card is converted to its server form once, in the
 * constructor, and that stored result is the body sent each time loadDataFromNetwork runs.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.save.SaveFactory;
import com.alvador.fibank.data.save.SytyMwDigitalCard;
import com.alvador.fibank.data.server.save.SytyMwDigitalCardServ;
import com.alvador.fibank.data.server.save.TypStatusMsgServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost;

public class MwDigitalCardRequest extends FibankSpiceRequestUserPost {
    private final SytyMwDigitalCardServ data;

    public MwDigitalCardRequest(String requestType, SytyMwDigitalCard card) {
        super(requestType);
        data = SaveFactory.create(card);
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        exchange("https://ebank.example/EMobile/api/v1/sywssave/sywssave/manageCard", Method.POST, TypStatusMsgServ.class, data);
    }
}
