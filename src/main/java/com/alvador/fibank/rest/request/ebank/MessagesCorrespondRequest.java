/*
 * Fetches correspondence messages from the getMsgsCorespondation endpoint by GET. When query
 * parameters are given, their parent message id is sent as ParentMsgsId; with null, the endpoint
 * is called with no parameters. The result is declared as TypIbMessage[].
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.query.TypIbMessage;
import com.alvador.fibank.data.server.query.TypIbMessagesServ;
import com.alvador.fibank.data.server.query.TypIbParMessagesQueryParamsServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUser;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for list of corresponding messages.
 */
public class MessagesCorrespondRequest extends FibankSpiceRequestUser<TypIbMessage[]> {
    private final TypIbParMessagesQueryParamsServ queryParams;

    public MessagesCorrespondRequest(TypIbParMessagesQueryParamsServ queryParams) {
        super(TypIbMessage[].class, "MESSAGES");
        this.queryParams = queryParams;
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        Map<String, String> params = new HashMap<>();

        if (queryParams != null) {
            // Only the parent message id is read from the parameter object, and it is put even if
            // null, since HashMap allows null values.
            params.put("ParentMsgsId", queryParams.getParentMsgId());

            exchange("https://mobile-api.example/EMobile/api/v1/sywsquery/sywsquery/getMsgsCorespondation", Method.GET,
                    TypIbMessagesServ[].class, params);
        }
        else {
            exchange("https://mobile-api.example/EMobile/api/v1/sywsquery/sywsquery/getMsgsCorespondation", Method.GET,
                    TypIbMessagesServ[].class);
        }
    }
}
