/*
 * Registers a client for utility payments by posting an UpDueReg record to saveUpClient under
 * "UTILITY_PAY". The record is held as given and is converted by UtilityFactory only when
 * loadDataFromNetwork runs. The reply is read as a status message, with MessageStatus as the
 * result type registered with super.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.save.MessageStatus;
import com.alvador.fibank.data.server.utility.TypStatusMsgServ;
import com.alvador.fibank.data.server.utility.TypUpDueRegServ;
import com.alvador.fibank.data.server.utility.UtilityFactory;
import com.alvador.fibank.data.utility.UpDueReg;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUser;

public class SaveUpClientRequest extends FibankSpiceRequestUser<MessageStatus> {
    private final UpDueReg upDueReg;

    public SaveUpClientRequest(UpDueReg upDueReg) {
        super(MessageStatus.class, "UTILITY_PAY");
        this.upDueReg = upDueReg;
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        TypUpDueRegServ reqObj = UtilityFactory.create(upDueReg);
        exchange("https://ebank.example/EMobile/api/v1/sywsutilitypaymain/sywsutilitypaymaint/saveUpClient", Method.POST, TypStatusMsgServ.class, reqObj);
    }
}
