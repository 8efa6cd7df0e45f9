/*
 * Posts a user message to saveMessage, with the screen id chosen by the caller.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.query.TypIbMessage;
import com.alvador.fibank.data.save.SaveFactory;
import com.alvador.fibank.data.server.query.TypIbMessagesServ;
import com.alvador.fibank.data.server.save.TypStatusMsgServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost;

public class SaveMessageRequest extends FibankSpiceRequestUserPost {
    private final TypIbMessage data;

    public SaveMessageRequest(TypIbMessage msg, String screenId) {
        super(screenId);
        this.data = msg;
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        // The stored TypIbMessage is turned into its server form only when the request runs; the
        // post body type is TypIbMessagesServ, and a status message comes back.
        TypIbMessagesServ postParams = SaveFactory.create(data);
        exchange("https://ebank.example/EMobile/api/v1/sywssave/sywssave/saveMessage", Method.POST, TypStatusMsgServ.class, postParams);
    }
}
