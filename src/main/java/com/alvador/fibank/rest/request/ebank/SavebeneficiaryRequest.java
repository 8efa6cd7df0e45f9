/*
 * Saves a beneficiary through saveBen under the "SAVE_BEN" screen id. The beneficiary is converted
 * once at construction with PicklistFactory rather than SaveFactory. The stored server object is
 * posted each time loadDataFromNetwork runs, and a status message is expected in reply.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.picklist.SytyPlBen;
import com.alvador.fibank.data.server.picklist.PicklistFactory;
import com.alvador.fibank.data.server.picklist.SytyPlBenServ;
import com.alvador.fibank.data.server.save.TypStatusMsgServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost;

public class SavebeneficiaryRequest extends FibankSpiceRequestUserPost{
    private final SytyPlBenServ data;

    public SavebeneficiaryRequest(SytyPlBen ben) {
        super("SAVE_BEN");
        data = PicklistFactory.create(ben);
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        exchange("https://ebank.example/EMobile/api/v1/sywssave/sywssave/saveBen", Method.POST, TypStatusMsgServ.class, data);
    }
}
