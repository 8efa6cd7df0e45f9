/*
 * Posts a digital card request to saveMwCardReq. It can be built from the client-side card, which
 * is converted immediately and sent under "NFC_PAYMENT", or from a server object that is already
 * converted, under any request name.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.save.SaveFactory;
import com.alvador.fibank.data.save.SytyMwDigitalCard;
import com.alvador.fibank.data.server.save.SytyMwDigitalCardServ;
import com.alvador.fibank.data.server.save.TypStatusMsgServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost;

public class SaveMwCardRequest extends FibankSpiceRequestUserPost {

    private final SytyMwDigitalCardServ data;

    public SaveMwCardRequest(SytyMwDigitalCard sData) {
        this(SaveFactory.create(sData), "NFC_PAYMENT");
    }

    /**
     * This public overload skips SaveFactory, so the caller is responsible for the conversion.
     */
    public SaveMwCardRequest(SytyMwDigitalCardServ data, String reqName) {
        super(reqName);
        this.data = data;
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        exchange("https://ebank.example/EMobile/api/v1/sywssave/sywssave/saveMwCardReq", Method.POST, TypStatusMsgServ.class, data);
    }
}
