/*
 * Fetches transactions from the getTrnByLimit endpoint, asking for five through the Limit query
 * parameter. The reply is turned into BalCustStmt under the "CUST_BAL" request id.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.query.custbal.BalCustStmt
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetLastFiveTransaction : FibankSpiceRequestUser<BalCustStmt>(BalCustStmt::class.java,
    "CUST_BAL") {

    override fun loadDataFromNetwork() {

        val queryParams = HashMap<String, String>()
        // The limit is sent as the string "5"; changing it changes how many rows are requested.
        queryParams["Limit"] = "5"

        val url = "https://my.bank.example/EMobile/api/v1/sywsquery/sywsquery/getTrnByLimit"

        exchange(
            url,
            Method.GET,
            BalCustStmt::class.java,
            queryParams
        )
    }
}
