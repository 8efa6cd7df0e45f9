/*
 * Loads menu data with a parameterless GET, authenticating as the application client. The reply is
 * parsed as SytyPlMenuServ, while callers receive the declared MenuData type.
 */
package com.alvador.fibank.rest.request.app;

import com.alvador.fibank.data.server.RequestMetaDataImpl;
import com.alvador.fibank.data.server.query.SytyPlMenuServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.oauth2.OAuth2ClientSgfs;
import com.alvador.fibank.rest.request.FibankSpiceRequest;
import com.alvador.fibank.ui.expandablemenu.MenuData;

public class PublicMenuRequest extends FibankSpiceRequest<MenuData> {

    public PublicMenuRequest() {
        super(MenuData.class, new RequestMetaDataImpl(REQUEST_CATEGORY));
        // Goes through the setter instead of writing the field directly. Either way, the client
        // type is fixed before any exchange runs.
        super.setOAuth2ClientType(OAuth2ClientSgfs.OAuth2ClientType.Application);
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        exchange(URL_GET_MENU_PUBLIC, Method.GET, SytyPlMenuServ.class);
    }

    private static final String REQUEST_CATEGORY = "ACC_QUERY";
    private static final String URL_GET_MENU_PUBLIC = "https://api.ebank.example/EMobile/api/v1/sywsquery/sywsquery/GetMenu";
}
