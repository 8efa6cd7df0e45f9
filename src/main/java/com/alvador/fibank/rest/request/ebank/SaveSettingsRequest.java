/*
 * Saves user settings through saveSettings, using exchangeOkHttp rather than exchange. The screen
 * name is passed to the parent and is also kept, because exchangeOkHttp takes it again as its
 * final argument.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.server.query.QueryFactory;
import com.alvador.fibank.data.server.query.TypUserSettingServ;
import com.alvador.fibank.data.server.save.TypStatusMsgServ;
import com.alvador.fibank.data.userinfo.TypUserSetting;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost;

public class SaveSettingsRequest extends FibankSpiceRequestUserPost {
    private final TypUserSetting settings;
    private final String screenName;

    public SaveSettingsRequest(String screenName, TypUserSetting settings) {
        super(screenName);
        this.screenName = screenName;
        this.settings = settings;
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        // QueryFactory converts the settings when the request is sent; the result goes in the body
        // slot, with null for the argument before it.
        TypUserSettingServ postParams = QueryFactory.create(settings);
        exchangeOkHttp("https://ebank.example/EMobile/api/v1/sywssave/sywssave/saveSettings", Method.POST, TypStatusMsgServ.class, null, postParams, screenName);
    }
}
