/*
 * Fetches utility client registrations by GET, optionally for one subscription. The no-argument
 * constructor leaves the number null, so the endpoint is called bare; the one-argument form sends
 * it as SubscriptionId. The result is declared as UpDueReg[].
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.server.utility.TypUpDueRegServ;
import com.alvador.fibank.data.utility.UpDueReg;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUser;

import java.util.HashMap;
import java.util.Map;

public class GetUpClientRequest extends FibankSpiceRequestUser<UpDueReg[]> {
    /**
     * Null when built with the no-argument constructor, which is why it is not final.
     */
    private String subscrNumber;

    public GetUpClientRequest() {
        super(UpDueReg[].class, "UTILITY_PAY");
    }

    public GetUpClientRequest(String subscrNumber) {
        super(UpDueReg[].class, "UTILITY_PAY");
        this.subscrNumber = subscrNumber;
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("SubscriptionId", subscrNumber);

        // The map is built in both cases but passed only when a number was given.
        if (subscrNumber != null) {
            exchange("https://mobile-api.example/EMobile/api/v1/sywsutilitypaymain/sywsutilitypaymaint/getUpClient",
                    Method.GET, TypUpDueRegServ[].class, params);
        } else {
            exchange("https://mobile-api.example/EMobile/api/v1/sywsutilitypaymain/sywsutilitypaymaint/getUpClient",
                    Method.GET, TypUpDueRegServ[].class);
        }
    }
}
