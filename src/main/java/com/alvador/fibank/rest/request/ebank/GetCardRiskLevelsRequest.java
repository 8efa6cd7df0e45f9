/*
 * Fetches risk level descriptions for one card with a GET whose only parameter is the CardRef
 * given at construction. The reply is parsed as RiskLevelDataServ, while the declared result is
 * RiskLevelData. It files under ACC_QUERY, not the card categories used by the authorization
 * requests.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.query.RiskLevelData;
import com.alvador.fibank.data.server.query.RiskLevelDataServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUser;

import java.util.HashMap;
import java.util.Map;

public class GetCardRiskLevelsRequest extends FibankSpiceRequestUser<RiskLevelData> {

    public GetCardRiskLevelsRequest(String cardRef) {
        super(RiskLevelData.class, REQUEST_CATEGORY);
        this.cardRef = cardRef;
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("CardRef", cardRef);

        exchange(URL_GET_RISK_LEVEL, Method.GET, RiskLevelDataServ.class, params);
    }

    private final String cardRef;

    private static final String REQUEST_CATEGORY = "ACC_QUERY";
    private static final String URL_GET_RISK_LEVEL= "https://api.ebank.example/EMobile/api/v1/sywsquery/sywsquery/getCardRiskLevelsDesc";
}
