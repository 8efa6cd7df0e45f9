/*
 * Fetches beneficiary records for an IBAN with a GET. The reply is parsed as SytyPlBenServ[],
 * while the declared result is SytyPlBen[]. There is no fixed category: the caller's BenInfoType
 * picks one through getScreenName before the base constructor runs.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.picklist.SytyPlBen;
import com.alvador.fibank.data.server.picklist.SytyPlBenServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUser;

import java.util.HashMap;
import java.util.Map;

public class BenInfoRequest extends FibankSpiceRequestUser<SytyPlBen[]> {

    public BenInfoRequest(String iban, BenInfoType type) {
        super(SytyPlBen[].class, getScreenName(type));
        this.iban = iban;
    }

    /**
     * Static because it is called inside the super(...) argument list, where instance members
     * cannot yet be used. Payment maps to PAYMENT and TrnInfo to TRN_INFO. A null type makes the
     * switch throw NullPointerException, and the default branch is reached only by a constant
     * without its own case.
     */
    private static String getScreenName (BenInfoType type ) {
        switch (type) {
            case Payment:
                return "PAYMENT";
            case TrnInfo:
                return "TRN_INFO";
            default:
                return null;
        }
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("iban", iban);

        exchange(URL_VAL_CODE, Method.GET, SytyPlBenServ[].class, params);
    }

    private final String iban;

    private static final String URL_VAL_CODE = "https://api.ebank.example/EMobile/api/v1/sywspicklist/sywspicklist/getBenInfo";

    public enum BenInfoType {
        Payment,
        TrnInfo
    }
}
