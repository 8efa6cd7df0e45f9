/*
 * Fetches card settings with a parameterless GET under the NFC_PAYMENT category. The reply is
 * parsed as TypIbCardsInfoServ[], while callers receive the declared CardSettingsData[] type.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.save.CardSettingsData;
import com.alvador.fibank.data.server.save.TypIbCardsInfoServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUser;

public class CardSettingsRequest extends FibankSpiceRequestUser<CardSettingsData[]> {


    public CardSettingsRequest() {
        super(CardSettingsData[].class, REQUEST_CATEGORY);
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        // Uses the exchange overload that takes no parameter map.
        exchange(URL_CARDS_SETTINGS, Method.GET, TypIbCardsInfoServ[].class);
    }

    private static final String REQUEST_CATEGORY = "NFC_PAYMENT";
    private static final String URL_CARDS_SETTINGS = "https://api.ebank.example/EMobile/api/v1/sywsquery/sywsquery/getCardSettings";
}
