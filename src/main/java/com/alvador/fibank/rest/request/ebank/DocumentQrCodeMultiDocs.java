/*
 * Requests QR code data from the software-token service for authorization data. The constructor
 * registers the header EBank-Action-Event with the value AUTH. loadDataFromNetwork then converts
 * the AuthorizationData into AuthorizationDataServ with AuhtFactory and POSTs it. The reply is
 * parsed as SoftwareTokenDataServ, while the declared result is SoftwareTokenData.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.pmt.SoftwareTokenData;
import com.alvador.fibank.data.processws.AuhtFactory;
import com.alvador.fibank.data.processws.AuthorizationData;
import com.alvador.fibank.data.server.processws.AuthorizationDataServ;
import com.alvador.fibank.data.server.query.SoftwareTokenDataServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUser;

import java.util.HashMap;
import java.util.Map;

public class DocumentQrCodeMultiDocs extends FibankSpiceRequestUser<SoftwareTokenData> {

    public DocumentQrCodeMultiDocs(AuthorizationData data) {
        super(SoftwareTokenData.class, REQUEST_CATEGORY);
        this.data = data;
        // The header is registered in the constructor, so it is in place before any exchange call,
        // and each instance passes its own new map.
        Map<String, String> headers = new HashMap<>();
        headers.put("EBank-Action-Event","AUTH");
        addCustomHeaders(headers);
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        AuthorizationDataServ request = AuhtFactory.create(this.data);
        exchange(URL_GET_QR_CODE, Method.POST, SoftwareTokenDataServ.class, request );
    }

    private String screenName;
    private final AuthorizationData data;

    private static final String REQUEST_CATEGORY = "SOFT_TOKEN";
    private static final String URL_GET_QR_CODE = "https://api.ebank.example/EMobile/api/v1/sywssoftwaretokenws/sywssoftwaretokenws/documentQrCodeMultiDocs";
}
