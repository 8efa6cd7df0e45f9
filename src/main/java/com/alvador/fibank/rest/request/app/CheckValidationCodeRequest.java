/*
 * Asks the server to check an activation code. The code given at construction is sent as the only
 * query parameter of a GET, and the reply is parsed as TypStatusMsgServ, a different class from
 * the declared MessageStatus result. The request authenticates as the application client and files
 * under the CREDIT_CARDS category.
 */
package com.alvador.fibank.rest.request.app;

import com.alvador.fibank.data.save.MessageStatus;
import com.alvador.fibank.data.server.RequestMetaDataImpl;
import com.alvador.fibank.data.server.utility.TypStatusMsgServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.oauth2.OAuth2ClientSgfs;
import com.alvador.fibank.rest.request.FibankSpiceRequest;

import java.util.HashMap;
import java.util.Map;

public class CheckValidationCodeRequest extends FibankSpiceRequest<MessageStatus> {

    private final String validationCode;

    public CheckValidationCodeRequest(String validationCode) {
        super(MessageStatus.class, new RequestMetaDataImpl(REQUEST_CATEGORY));
        oAuth2ClientType = OAuth2ClientSgfs.OAuth2ClientType.Application;
        this.validationCode = validationCode;
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        Map<String, String> params = new HashMap<>();
        // A null code is still stored, since HashMap accepts null values; what happens to it after
        // that is decided inside exchange.
        params.put("Code", validationCode);
        exchange(URL_VAL_CODE, Method.GET, TypStatusMsgServ.class, params);
    }

    private static final String REQUEST_CATEGORY = "CREDIT_CARDS";
    private static final String URL_VAL_CODE = "https://api.ebank.example/EMobile/api/v1/sywscardscredits/sywscardscredits/valActivationCode";
}
