/*
 * Fetches the transactions for one PSD2 query by id. The id is added as the queryId parameter on a
 * GET to the transactions query endpoint. The reply is parsed as
 * PSD2GetQueryRequestSingleTransactionResponseServ, while the base class declares an array of
 * PSD2GetQueryRequestResponseTransactions.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryRequestResponseTransactions
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryRequestSingleTransactionResponseServ

class PSD2GetQueryRequestSingleTransaction(val queryId: String): FibankSpiceRequestUser<Array<PSD2GetQueryRequestResponseTransactions>>(Array<PSD2GetQueryRequestResponseTransactions>::class.java, null) {
    override fun loadDataFromNetwork() {

        val params: HashMap<String, String> = HashMap()
        // The id is sent exactly as given, so an empty id still produces the parameter.
        params[QUERY_REQUEST_ID] = queryId

        exchange(URL_PSD2_GET_QUERY_TRANSACTION_SINGLE,
            Method.GET, PSD2GetQueryRequestSingleTransactionResponseServ::class.java, params)
    }

    companion object {
        private const val URL_PSD2_GET_QUERY_TRANSACTION_SINGLE = "https://ebank.example/EMobile/api/v1/sywspsd2ws/sywspsd2ws/getAspspQueryRequest/transactions/query"
        private const val QUERY_REQUEST_ID = "queryId"
    }
}
