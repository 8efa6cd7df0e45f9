/*
 * Fetches preview details for one document id from the getMwDocInfo picklist endpoint under the
 * "NFC_PAYMENT" screen id. The id is kept from construction and is placed into a URL variable map
 * only when loadDataFromNetwork runs.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.picklist.SytyMwDigitalCardPreview;
import com.alvador.fibank.data.server.picklist.SytyMwDigitalCardPreviewServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUser;

import java.util.HashMap;
import java.util.Map;

public class MwDocInfoRequest extends FibankSpiceRequestUser<SytyMwDigitalCardPreview> {
    String docId;

    public MwDocInfoRequest(String docId) {
        super(SytyMwDigitalCardPreview.class, "NFC_PAYMENT");
        this.docId = docId;
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        Map<String, String> urlVariables = new HashMap<String, String>();
        urlVariables.put("docId", docId);
        // The server class passed here is a different type from the SytyMwDigitalCardPreview
        // result type given to super.
        exchange("https://ebank.example/EMobile/api/v1/sywspicklist/sywspicklist/getMwDocInfo", Method.GET, SytyMwDigitalCardPreviewServ.class, urlVariables);
    }
}
