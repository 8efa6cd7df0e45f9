/*
 * A user-scoped network request that fetches customer balance data as BalCustMain, driven by an
 * AccLstTrnsDtlParamServ. loadDataFromNetwork builds a query map from the parameter object and
 * issues a GET whose response is read as SytyBalCustMainServ.
 */
package com.alvador.fibank.ui.newDesign.dashboard.accounts.view.activity.model;

import com.alvador.fibank.data.query.custbal.BalCustMain;
import com.alvador.fibank.data.server.query.custbal.SytyBalCustMainServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUser;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AccLstTrnsDtlRequest extends FibankSpiceRequestUser<BalCustMain> {

    AccLstTrnsDtlParamServ queryParams;

    public AccLstTrnsDtlRequest(AccLstTrnsDtlParamServ queryParams) {
        super(BalCustMain.class, "CUST_BAL");

        this.queryParams = queryParams;
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        //   StmtType - T: Transaction statement
        //   StmtType - CB: Customer balance

        Map<String, String> params = new HashMap<>();

        // A null date gives a null map value instead of a formatted span; the formatting comes
        // from getQueryTimeSpan in the base class.
        params.put("FromDate", getQueryParam(queryParams.getFromDate()));
        params.put("ToDate", getQueryParam(queryParams.getToDate()));
        // The String overload is picked here and passes the code through unchanged, so CustBal is
        // sent as "CB".
        params.put("StmtType", getQueryParam(queryParams.getStmtTypeString()));

        exchange("https://ebanking.example/EMobile/api/v1/sywsquery/sywsquery/GetCustBal", Method.GET, SytyBalCustMainServ.class, params);
    }

    private String getQueryParam(Date date) {
        return date == null ? null : getQueryTimeSpan(date);
    }

    private String getQueryParam(String str) {
        return str;
    }

}
