/*
 * Saves a batch of utility payments to the utility payments savePayments endpoint and reads back a
 * status message, with MessageStatus as the result type registered with super.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.save.MessageStatus;
import com.alvador.fibank.data.server.utility.TypStatusMsgServ;
import com.alvador.fibank.data.server.utility.TypUpPaymentMasterServ;
import com.alvador.fibank.data.server.utility.UtilityFactory;
import com.alvador.fibank.data.utility.UpPaymentMaster;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUser;

public class SavePaymentsRequest extends FibankSpiceRequestUser<MessageStatus> {
    private final UpPaymentMaster masterServ;

    public SavePaymentsRequest(UpPaymentMaster upMaster, boolean isDraft) {
        // The draft flag picks the screen id: true gives "PAY_BILLS_PREVIEW" and false gives
        // "CHECK_LIABILITY". The flag is used only here and is not kept on the instance.
        super(MessageStatus.class, isDraft ? "PAY_BILLS_PREVIEW" : "CHECK_LIABILITY");
        this.masterServ = upMaster;
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        // UtilityFactory converts the stored master record each time the request runs.
        TypUpPaymentMasterServ postData = UtilityFactory.create(masterServ);
        exchange("https://ebank.example/EMobile/api/v1/sywsutilitypaymentsws/sywsutilitypaymentsws/savePayments", Method.POST, TypStatusMsgServ.class, postData);
    }
}
