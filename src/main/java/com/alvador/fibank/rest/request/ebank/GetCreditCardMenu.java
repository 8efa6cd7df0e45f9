/*
 * Loads the credit card request menu with a parameterless GET. It declares TypCardReqMenuItem[] as
 * the result, while exchange receives the server-side TypCardReqMenuItemServ[] class as its
 * response type.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.creditcards.TypCardReqMenuItem;
import com.alvador.fibank.data.server.creditcards.TypCardReqMenuItemServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.oauth2.OAuth2ClientSgfs;
import com.alvador.fibank.rest.request.FibankSpiceRequestUser;

public class GetCreditCardMenu extends FibankSpiceRequestUser<TypCardReqMenuItem[]> {
    public GetCreditCardMenu() {
        super(TypCardReqMenuItem[].class, "CREDIT_CARDS");
        // Switches this request to the Application OAuth2 client type; no other request here calls
        // setOAuth2ClientType.
        setOAuth2ClientType(OAuth2ClientSgfs.OAuth2ClientType.Application);
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        exchange("https://mobile-api.example/EMobile/api/v1/sywscardscredits/sywscardscredits/getCardReqMenu",
                Method.GET, TypCardReqMenuItemServ[].class);
    }
}
