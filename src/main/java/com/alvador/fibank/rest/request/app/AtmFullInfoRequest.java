/*
 * Fetches the ATM list with a parameterless GET and parses the reply as an array of CityServ,
 * which is also the declared result type. The request authenticates as the application client.
 */
package com.alvador.fibank.rest.request.app;

import com.alvador.fibank.data.server.RequestMetaDataImpl;
import com.alvador.fibank.data.server.query.CityServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.oauth2.OAuth2ClientSgfs;
import com.alvador.fibank.rest.request.FibankSpiceRequest;

public class AtmFullInfoRequest extends FibankSpiceRequest<CityServ[]> {
    public AtmFullInfoRequest() {
        super(CityServ[].class, new RequestMetaDataImpl("ATM_QUERY"));
        // Assigned after the base constructor has run, so this value replaces any default the base
        // class set.
        oAuth2ClientType = OAuth2ClientSgfs.OAuth2ClientType.Application;
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        exchange(URL_GET_ATMS, Method.GET, CityServ[].class);
    }

    private static final String URL_GET_ATMS = "https://api.ebank.example/EMobile/api/v1/sywsquery/sywsquery/getAtms";
}
