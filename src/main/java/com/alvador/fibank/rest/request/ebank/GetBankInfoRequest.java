/*
 * Looks up bank details by BIC with a GET whose only parameter is Bic, under the PAYMENT category.
 * The reply is parsed as SytyPlBenServ, while the declared result is SytyPlBen. BenInfoRequest
 * uses the same pair in array form.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.picklist.SytyPlBen;
import com.alvador.fibank.data.server.picklist.SytyPlBenServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUser;

import java.util.HashMap;
import java.util.Map;

public class GetBankInfoRequest extends FibankSpiceRequestUser<SytyPlBen> {

    public GetBankInfoRequest(String bic) {
        super(SytyPlBen.class, REQUEST_CATEGORY);
        this.bic = bic;
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        Map<String, String> params = new HashMap<>();
        // A null bic is still stored as an entry, since HashMap accepts null values.
        params.put("Bic", bic);

        exchange(URL_GET_BANK_INFO, Method.GET, SytyPlBenServ.class, params);
    }

    private final String bic;

    private static final String REQUEST_CATEGORY = "PAYMENT";
    private static final String URL_GET_BANK_INFO = "https://api.ebank.example/EMobile/api/v1/sywspayment/sywspayment/getBankInfo";
}
