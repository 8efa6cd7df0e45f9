/*
 * Queries getMwKeysNumber with a GET that carries no parameters. It uses the plain
 * FibankSpiceRequest base with "LOGIN" metadata and the application OAuth2 client, so no user
 * token is needed.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.picklist.MwCardInfo;
import com.alvador.fibank.data.server.RequestMetaDataImpl;
import com.alvador.fibank.data.server.picklist.TypMwCardInfoServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.oauth2.OAuth2ClientSgfs;
import com.alvador.fibank.rest.request.FibankSpiceRequest;

public class MwKeysNumberRequest extends FibankSpiceRequest<MwCardInfo> {
    public MwKeysNumberRequest() {
        super(MwCardInfo.class, new RequestMetaDataImpl("LOGIN"));
        // Sent with the application's OAuth2 token rather than a user token.
        super.setOAuth2ClientType(OAuth2ClientSgfs.OAuth2ClientType.Application);
    }

    @Override
    public void loadDataFromNetwork() {
        // Both optional arguments are null, and "LOGIN" is repeated as the last argument to match
        // the metadata id.
        exchangeOkHttp("https://ebank.example/EMobile/api/v1/sywsquery/sywsquery/getMwKeysNumber", Method.GET, TypMwCardInfoServ.class, null, null, "LOGIN");
    }


}
