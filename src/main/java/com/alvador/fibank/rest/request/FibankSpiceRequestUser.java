/*
 * Base for requests that need a user token: it sets oAuth2ClientType to User and builds metadata
 * from the screen name and a fixed second value.
 */
package com.alvador.fibank.rest.request;

import com.alvador.fibank.data.server.RequestMetaDataImpl;
import com.alvador.fibank.oauth2.OAuth2ClientSgfs;

public abstract class FibankSpiceRequestUser<RESULT> extends FibankSpiceRequest<RESULT> {

    public FibankSpiceRequestUser(Class<RESULT> resultClass, String screenName) {
        super(resultClass,
            new RequestMetaDataImpl(screenName, "123"));
        super.setOAuth2ClientType(OAuth2ClientSgfs.OAuth2ClientType.User);
    }
}
