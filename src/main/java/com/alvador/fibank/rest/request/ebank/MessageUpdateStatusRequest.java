/*
 * Posts a message status update. The action data given at construction is passed through
 * SaveFactory.create, and the returned object becomes the POST body, with TypStatusMsgServ as the
 * response type.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.save.SaveFactory;
import com.alvador.fibank.data.server.save.TypIbMessageActionsServ;
import com.alvador.fibank.data.server.save.TypStatusMsgServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost;

/**
 * Request for update message status.
 */
public class MessageUpdateStatusRequest extends FibankSpiceRequestUserPost {
    private final TypIbMessageActionsServ data;

    public MessageUpdateStatusRequest(TypIbMessageActionsServ data, String errorPrefix) {
        // Unlike the GET requests here, this superclass constructor takes only a string, the
        // caller-supplied error prefix, and no result class.
        super(errorPrefix);
        this.data = data;
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        TypIbMessageActionsServ serv = SaveFactory.create(data);
        exchange("https://mobile-api.example/EMobile/api/v1/sywssave/sywssave/updateMessageStat", Method.POST,
                TypStatusMsgServ.class, serv);
    }
}
