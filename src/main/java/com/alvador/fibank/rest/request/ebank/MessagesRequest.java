/*
 * Lists messages by GET, with optional filters taken from a query parameter object. With null
 * parameters the endpoint is called bare; otherwise five filters are sent, with dates first
 * converted by the inherited getQueryTimeSpan. Both branches declare TypIbMessage[] as the result.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.query.TypIbMessage;
import com.alvador.fibank.data.server.query.TypIbMessagesQueryParamsServ;
import com.alvador.fibank.data.server.query.TypIbMessagesServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUser;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for list of messages.
 */
public class MessagesRequest extends FibankSpiceRequestUser<TypIbMessage[]> {
    private final TypIbMessagesQueryParamsServ queryParams;

    public MessagesRequest(TypIbMessagesQueryParamsServ queryParams) {
        super(TypIbMessage[].class, "MESSAGES");
        this.queryParams = queryParams;
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        Map<String, String> params = new HashMap<>();

        if (queryParams != null) {
            // Each date is converted only when present, so a missing date becomes a null map value
            // instead of reaching getQueryTimeSpan. For example, a FromDate with no ToDate sends
            // just one converted date.
            params.put("FromDate", queryParams.getFromDate() != null ? getQueryTimeSpan(queryParams.getFromDate()) : null);
            params.put("ToDate", queryParams.getToDate() != null ? getQueryTimeSpan(queryParams.getToDate()) : null);
            params.put("FromUser", queryParams.getFromUser());
            params.put("MsgType", queryParams.getMsgType());
            params.put("NotifType", queryParams.getNotifType());

            exchange("https://mobile-api.example/EMobile/api/v1/sywsquery/sywsquery/getMessages", Method.GET,
                    TypIbMessagesServ[].class, params);
        }
        else {
            exchange("https://mobile-api.example/EMobile/api/v1/sywsquery/sywsquery/getMessages", Method.GET,
                    TypIbMessagesServ[].class);
        }
    }
}
