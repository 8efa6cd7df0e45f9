/*
 * POSTs to the utility-payment activation endpoint under the UTILITY_PAY category and parses the
 * reply as TypStatusMsgServ. The body is a TypUpDueReg built with its no-argument constructor and
 * not filled in anywhere here.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.server.save.TypStatusMsgServ;
import com.alvador.fibank.data.utility.TypUpDueReg;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost;

public class ActivateForClientRequest extends FibankSpiceRequestUserPost {

    public ActivateForClientRequest() {
        super(REQUEST_CATEGORY);
        // Built once per instance, so every run of the same instance posts this same object.
        this.typUpDueReg = new TypUpDueReg();
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        exchange(URL_ACTIVATE_FOR_CLIENT, Method.POST, TypStatusMsgServ.class, typUpDueReg);
    }

    private final TypUpDueReg typUpDueReg;

    private static final String REQUEST_CATEGORY = "UTILITY_PAY";
    private static final String URL_ACTIVATE_FOR_CLIENT = "https://api.ebank.example/EMobile/api/v1/sywsutilitypaymain/sywsutilitypaymaint/activateForClient";
}
