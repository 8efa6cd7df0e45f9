/*
 * Saves card settings through saveCardSettings under "NFC_PAYMENT".
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.save.CardSettingsData;
import com.alvador.fibank.data.save.SaveFactory;
import com.alvador.fibank.data.server.save.TypIbCardsInfoServ;
import com.alvador.fibank.data.server.save.TypStatusMsgServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost;

public class SaveVirtualCardSettings extends FibankSpiceRequestUserPost {
    private final CardSettingsData dataToPost;

    public SaveVirtualCardSettings(CardSettingsData dataToPost) {
        super("NFC_PAYMENT");
        this.dataToPost = dataToPost;
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        // SaveFactory turns the settings into a TypIbCardsInfoServ body when the request is sent.
        // The stored CardSettingsData is the only state, so the conversion runs again on every
        // call; a status message is expected back.
        TypIbCardsInfoServ data = SaveFactory.create(dataToPost);
        exchange("https://ebank.example/EMobile/api/v1/sywssave/sywssave/saveCardSettings", Method.POST, TypStatusMsgServ.class, data);
    }
}
