/*
 * Fetches exchange rates with a GET, optionally for one date. The no-argument constructor passes a
 * null date on to the other constructor. loadDataFromNetwork turns a non-null date into the
 * RateDate parameter through getQueryTimeSpan. The call goes through exchangeOkHttp rather than
 * exchange and passes the category again alongside the parameters.
 */
package com.alvador.fibank.rest.request.app;

import com.alvador.fibank.data.server.RequestMetaDataImpl;
import com.alvador.fibank.data.server.query.TypRatesServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.oauth2.OAuth2ClientSgfs;
import com.alvador.fibank.rest.request.FibankSpiceRequest;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class RateRequest extends FibankSpiceRequest<TypRatesServ[]> {

    public RateRequest() {
        this(null);
    }

    public RateRequest(Date forDate) {
        super(TypRatesServ[].class, new RequestMetaDataImpl(REQUEST_CATEGORY));
        super.setOAuth2ClientType(OAuth2ClientSgfs.OAuth2ClientType.Application);
        this.forDate = forDate;
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        Map<String, String> params = new HashMap<>();
        // A null date still stores the RateDate key, with a null value, rather than leaving the
        // key out. HashMap permits this, and what is then sent is up to exchangeOkHttp.
        params.put("RateDate", forDate == null ? null : getQueryTimeSpan(this.forDate));
        exchangeOkHttp(URL_GET_RATES, Method.GET, TypRatesServ[].class, params, null,REQUEST_CATEGORY);
    }

    private final Date forDate;

    private static final String REQUEST_CATEGORY = "EX_RATE";
    private static final String URL_GET_RATES = "https://api.ebank.example/EMobile/api/v1/sywsquery/sywsquery/getrate";
}
