/*
 * Fetches customer information as UserInfo from getCustQuery. It extends the plain
 * FibankSpiceRequest with "CUST_QUERY" metadata and sets the user OAuth2 client itself, unlike
 * MwKeysNumberRequest, which sets the application client.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.server.RequestMetaDataImpl;
import com.alvador.fibank.data.server.query.TypIbUserInfoServ;
import com.alvador.fibank.data.userinfo.UserInfo;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.oauth2.OAuth2ClientSgfs;
import com.alvador.fibank.rest.request.FibankSpiceRequest;

public class UserInfoRequest extends FibankSpiceRequest<UserInfo> {

    public UserInfoRequest() {
        super(UserInfo.class, new RequestMetaDataImpl("CUST_QUERY"));
        // Sent with the user's OAuth2 token.
        super.setOAuth2ClientType(OAuth2ClientSgfs.OAuth2ClientType.User);
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        // Sends no variables or body, and "CUST_QUERY" is repeated as the last argument to match
        // the metadata id.
        exchangeOkHttp("https://ebank.example/EMobile/api/v1/sywsquery/sywsquery/getCustQuery", Method.GET, TypIbUserInfoServ.class, null, null, "CUST_QUERY");
    }
}
