/*
 * Queries payment documents with a GET, choosing between a pending-document endpoint and an
 * ordinary-document endpoint. The isPending flag of the DocumentQueryParamServ decides twice. In
 * the constructor it selects the category, DOC_PEND or DOC_ORDER, and in loadDataFromNetwork it
 * selects the URL, so the two match only while the flag stays the same. Nine query parameters are
 * built from the same object, and the reply is parsed as TypIbDocumentsServ[].
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.server.query.DocumentQueryParamServ;
import com.alvador.fibank.data.server.query.TypIbDocumentsServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUser;

import java.util.HashMap;
import java.util.Map;

public class DocumentRequest extends FibankSpiceRequestUser<TypIbDocumentsServ[]> {

    public DocumentRequest(DocumentQueryParamServ queryParams) {
        // queryParams is read before it is stored, so a null argument throws NullPointerException
        // here. For example, isPending true gives DOC_PEND now and the pending endpoint later.
        super(TypIbDocumentsServ[].class, queryParams.isPending()? REQUEST_CATEGORY_PENDING: REQUEST_CATEGORY_ORDER);
        this.queryParams = queryParams;

    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("CustAcNo", queryParams.getCustAcNo());
        params.put("FromDate", getQueryTimeSpan(queryParams.getFromDate()));
        params.put("ToDate", getQueryTimeSpan(queryParams.getToDate()));
        // A null amount stays null; otherwise formatAmount formats its double value. getAmount is
        // called twice, so both calls need to return the same value.
        params.put("Amount", queryParams.getAmount() == null ? null : formatAmount(queryParams.getAmount().doubleValue()));
        params.put("Status", queryParams.getStatus());
        params.put("ScreenName", queryParams.getScreenName());
        params.put("CrAcc", queryParams.getCrAcc());
        params.put("UserRefNo", queryParams.getUserRefNo());
        params.put("PaymentType", queryParams.getPaymentType());

        if(queryParams.isPending()) {
            exchange(URL_GET_PEND_DOCUMENTS, Method.GET, TypIbDocumentsServ[].class, params);
        }
        else {
            exchange(URL_GET_DOCUMENTS, Method.GET, TypIbDocumentsServ[].class, params);
        }
    }

    DocumentQueryParamServ queryParams;

    private static final String REQUEST_CATEGORY_PENDING = "DOC_PEND";
    private static final String REQUEST_CATEGORY_ORDER = "DOC_ORDER";
    private static final String URL_GET_PEND_DOCUMENTS = "https://api.ebank.example/EMobile/api/v1/sywsquery/sywsquery/getPendingDocument";
    private static final String URL_GET_DOCUMENTS = "https://api.ebank.example/EMobile/api/v1/sywsquery/sywsquery/getDocument";
}
