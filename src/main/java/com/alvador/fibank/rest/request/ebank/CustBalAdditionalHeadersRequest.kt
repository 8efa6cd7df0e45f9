/*
 * Builds the query for the customer balance endpoint, adds the customer id as an extra header and
 * issues a GET. When queryParams or one of its fields is null, each parameter falls back: text
 * fields become an empty string and both dates become the current moment. The two getQueryParam
 * overloads give every field the same call shape, and dates are turned into text by
 * getQueryTimeSpan.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.query.custbal.BalCustMain
import com.alvador.fibank.data.server.query.custbal.CustBalQueryParamsServ
import com.alvador.fibank.data.server.query.custbal.SytyBalCustMainServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import java.util.Date

/**
 * Request for the GetCustBal API with the customer id sent in a custom header
 */
class CustBalAdditionalHeadersRequest(private val queryParams: CustBalQueryParamsServ?, private val customerId: String) :
        FibankSpiceRequestUser<BalCustMain>(BalCustMain::class.java, "CUST_BAL") {

    @Throws(Exception::class)
    override fun loadDataFromNetwork() {
        val params = HashMap<String, String?>()
        params["Iban"] = getQueryParam(queryParams?.iban ?: "")
        params["FromDate"] = getQueryParam(queryParams?.fromDate ?: Date())
        params["ToDate"] = getQueryParam(queryParams?.toDate ?: Date())
        params["DrCrInd"] = getQueryParam(queryParams?.drCrIndString ?: "")
        params["StmtType"] = getQueryParam(queryParams?.stmtTypeString ?: "")

        // Adds additional custom field in header
        val headers = HashMap<String,String>()
        // The customer id travels in this header rather than among the query parameters.
        headers["EBank-Cust-Id"] = customerId
        addCustomHeaders(headers)

        // The reply is parsed as SytyBalCustMainServ, while the request itself is typed as
        // BalCustMain.
        exchange("https://mobile.bank.example/EMobile/api/v1/sywsquery/sywsquery/GetCustBal", Method.GET, SytyBalCustMainServ::class.java, params)
    }

    /**
     * Returns its argument unchanged, so string fields can use the same call as the dates.
     */
    private fun getQueryParam(value: String): String {
        return value
    }

    /**
     * Returns null for a null date. The Date() fallbacks above mean this class never passes null
     * here.
     */
    private fun getQueryParam(value: Date?): String? {
        return if (value != null) {
            getQueryTimeSpan(value)
        } else {
            null
        }
    }
}
