/*
 * Fetches the message options from the software token service with a parameterless GET. The result
 * is a single MessageOptions, and exchange is given MessageOptionsServ as the response type.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.query.MessageOptions;
import com.alvador.fibank.data.server.query.MessageOptionsServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUser;

/**
 * Get message options
 */
public class GetMessageOptionsRequest extends FibankSpiceRequestUser<MessageOptions> {
    public GetMessageOptionsRequest() {
        super(MessageOptions.class, "SOFT_TOKEN");
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        exchange("https://mobile-api.example/EMobile/api/v1/sywssoftwaretokenws/sywssoftwaretokenws/getMessageOptions",
                Method.GET, MessageOptionsServ.class);
    }
}
