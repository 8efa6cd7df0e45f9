/*
 * Base for requests sent with the application's token: the constructor sets oAuth2ClientType to
 * Application, so initOAuth2 signs in the application unless a user session is logged in.
 */
package com.alvador.fibank.rest.request;

import com.alvador.fibank.data.server.RequestMetaDataImpl;
import com.alvador.fibank.oauth2.OAuth2ClientSgfs;

public abstract class FibankSpiceRequestClient<RESULT> extends FibankSpiceRequest<RESULT> {

    public FibankSpiceRequestClient(Class<RESULT> resultClass, String screenName) {
        super(resultClass, new RequestMetaDataImpl(screenName));
        super.setOAuth2ClientType(OAuth2ClientSgfs.OAuth2ClientType.Application);
    }
}
