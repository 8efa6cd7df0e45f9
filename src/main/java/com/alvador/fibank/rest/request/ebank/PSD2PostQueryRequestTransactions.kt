/*
 * Posts a PSD2 transactions query for one account and date range. The two client dates are
 * reformatted and bundled with the IBAN into a Param body. That body is sent by POST, and the
 * reply is read as PSD2GetQueryRequestResponseBalancesServ.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryRequestResponseBalancesServ
import java.text.SimpleDateFormat

class PSD2PostQueryRequestTransactions(val dateFrom: String, val dateTo: String, val iban: String) : FibankSpiceRequestUser<PSD2GetQueryRequestResponseBalancesServ>(PSD2GetQueryRequestResponseBalancesServ::class.java, null)
{
    override fun loadDataFromNetwork() {
        // Client dates come as dd/MM/yyyy, the server expects yyyy-MM-dd
        val fromDate = SimpleDateFormat("dd/MM/yyyy").parse(dateFrom)
        // If either string fails to parse, ParseException is thrown before anything is sent.
        // SimpleDateFormat is lenient by default, so an out-of-range part such as day 32 rolls
        // into the next month instead of failing.
        val toDate = SimpleDateFormat("dd/MM/yyyy").parse(dateTo)
        val serverFormat = SimpleDateFormat("yyyy-MM-dd")
        val parsedFromDate: String = serverFormat.format(fromDate)
        val parsedToDate: String = serverFormat.format(toDate)
        exchange(
            URL_PSD2_POST_QUERY_REQUEST_TRANSACTIONS,
            Method.POST, PSD2GetQueryRequestResponseBalancesServ::class.java,
            Param(parsedFromDate, parsedToDate, iban)
        )
    }

    /**
     * Body of the POST: it carries the IBAN as accountIdentifier and both dates in yyyy-MM-dd
     * form.
     */
    class Param(var dateFrom: String = "",
                var dateTo: String = "",
                var accountIdentifier: String = "")

    companion object {
        private const val URL_PSD2_POST_QUERY_REQUEST_TRANSACTIONS = "https://ebank.example/EMobile/api/v1/sywspsd2ws/sywspsd2ws/aspspQueryRequest/transactions"
    }

}
