/*
 * Requests a customer balance statement with a GET whose five query parameters come from the
 * CustBalQueryParamsServ kept at construction. Each value goes through an overloaded
 * getQueryParam. The compiler picks the Date overload for the two dates, which formats them with
 * getQueryTimeSpan, and the String overload for the other three, which passes them through
 * unchanged. The reply is parsed as SytyBalCustMainServ, while the declared result is BalCustMain.
 */
package com.alvador.fibank.rest.request.ebank;

import android.util.Log;

import com.alvador.fibank.data.query.custbal.BalCustMain;
import com.alvador.fibank.data.server.query.custbal.CustBalQueryParamsServ;
import com.alvador.fibank.data.server.query.custbal.SytyBalCustMainServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUser;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CustBalRequest extends FibankSpiceRequestUser<BalCustMain> {

    public CustBalRequest(CustBalQueryParamsServ queryParams) {
        super(BalCustMain.class, REQUEST_CATEGORY);
        this.queryParams = queryParams;
        // toString is called on queryParams here, so a null argument makes the constructor throw
        // NullPointerException.
        Log.i("Params",queryParams.toString());
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("Iban", getQueryParam(queryParams.getIban()));
        params.put("FromDate", getQueryParam(queryParams.getFromDate()));
        params.put("ToDate", getQueryParam(queryParams.getToDate()));
        params.put("DrCrInd", getQueryParam(queryParams.getDrCrIndString()));
        params.put("StmtType", getQueryParam(queryParams.getStmtTypeString()));

        exchange(URL_GET_CUST_BAL, Method.GET, SytyBalCustMainServ.class, params);
    }

    /**
     * Keeps a missing date as null instead of handing null to getQueryTimeSpan. For example, an
     * unset FromDate yields a FromDate entry whose value is null.
     */
    private String getQueryParam(Date date){
        return date == null ? null : getQueryTimeSpan(date);
    }
    private String getQueryParam(String str){
        return str;
    }

    CustBalQueryParamsServ queryParams;

    private static final String REQUEST_CATEGORY = "CUST_BAL";
    private static final String URL_GET_CUST_BAL = "https://api.ebank.example/EMobile/api/v1/sywsquery/sywsquery/GetCustBal";
}
