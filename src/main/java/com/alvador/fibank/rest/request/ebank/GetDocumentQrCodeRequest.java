/*
 * Fetches QR code data for a single document from the software token service by GET, sending the
 * document id as the docId query parameter. The result is one SoftwareTokenData, not an array, and
 * exchange is given SoftwareTokenDataServ as the response type.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.pmt.SoftwareTokenData;
import com.alvador.fibank.data.server.query.SoftwareTokenDataServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUser;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for getting a document QR code.
 */

public class GetDocumentQrCodeRequest extends FibankSpiceRequestUser<SoftwareTokenData> {
    /**
     * Stored at construction and read once when the request runs.
     */
    private final String docId;

    public GetDocumentQrCodeRequest(String docId) {
        super(SoftwareTokenData.class, "PAYMENT");
        this.docId = docId;
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("docId", docId);

        exchange("https://mobile-api.example/EMobile/api/v1/sywssoftwaretokenws/sywssoftwaretokenws/getDocumentQrCode",
                Method.GET, SoftwareTokenDataServ.class, params);
    }
}
