/*
 * Saves card risk levels through saveCardRiskLevels under the "ACC_QUERY" screen id.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.save.CardRiskSave;
import com.alvador.fibank.data.save.SaveFactory;
import com.alvador.fibank.data.server.save.TypCardRiskSaveServ;
import com.alvador.fibank.data.server.save.TypStatusMsgServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost;

public class SaveCardLevelRequest extends FibankSpiceRequestUserPost {
    private final CardRiskSave dataToPost;

    public SaveCardLevelRequest(CardRiskSave dataToPost) {
        super("ACC_QUERY");
        this.dataToPost = dataToPost;
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        // Conversion to the server form happens here on each call rather than in the constructor,
        // so the request keeps the caller's CardRiskSave object and builds the post body from it
        // when the request is sent.
        TypCardRiskSaveServ data = SaveFactory.create(dataToPost);
        exchange("https://ebank.example/EMobile/api/v1/sywssave/sywssave/saveCardRiskLevels", Method.POST, TypStatusMsgServ.class, data);
    }
}
