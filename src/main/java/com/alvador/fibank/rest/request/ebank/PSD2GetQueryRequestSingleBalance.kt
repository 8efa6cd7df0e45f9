/*
 * Queries balances for one query id. The id is sent as a parameter named queryId on a GET, and the
 * reply is parsed as PSD2GetQueryBalancesRequestResponseServ. The base class declares an array of
 * PSD2GetQueryRequestSingleBalanceResponse as the result.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryBalancesRequestResponseServ
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryRequestSingleBalanceResponse

class PSD2GetQueryRequestSingleBalance(val queryId: String) : FibankSpiceRequestUser<Array<PSD2GetQueryRequestSingleBalanceResponse>>(Array<PSD2GetQueryRequestSingleBalanceResponse>::class.java, null)
{
    override fun loadDataFromNetwork() {

        val params: HashMap<String, String> = HashMap()
        params[QUERY_REQUEST_ID] = queryId

        exchange(URL_PSD2_GET_QUERY_BALANCES_SINGLE,
            Method.GET, PSD2GetQueryBalancesRequestResponseServ::class.java, params)
    }

    companion object {
        private const val URL_PSD2_GET_QUERY_BALANCES_SINGLE = "https://ebank.example/EMobile/api/v1/sywspsd2ws/sywspsd2ws/getAspspQueryRequest/balances/query"
        /**
         * Although the constant is named QUERY_REQUEST_ID, its value queryId is the key actually
         * sent.
         */
        private const val QUERY_REQUEST_ID = "queryId"
    }
}
