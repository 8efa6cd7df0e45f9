/*
 * Looks up bank data for an IBAN through the getBankBic endpoint by GET, sending the IBAN as the
 * iban query parameter. It declares one SytyIbanInfo as the result, with SytyIbanInfoServ as the
 * response type.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.picklist.SytyIbanInfo;
import com.alvador.fibank.data.server.picklist.SytyIbanInfoServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUser;

import java.util.HashMap;
import java.util.Map;

/**
 * Get IBAN info.
 */

public class IbanInfoRequest extends FibankSpiceRequestUser<SytyIbanInfo> {
    /**
     * No format check is made here; the IBAN is sent as given.
     */
    private final String iban;

    public IbanInfoRequest(String iban) {
        super(SytyIbanInfo.class, "PAYMENT");
        this.iban = iban;
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("iban", iban);
        exchange("https://mobile-api.example/EMobile/api/v1/sywspayment/sywspayment/getBankBic", Method.GET,
                SytyIbanInfoServ.class, params);
    }
}
