/*
 * Retrieves balances for the PSD2 query request whose id is passed in. It sends a GET with that id
 * as its only query parameter and parses the reply as PSD2GetQueryRequestResponseBalancesServ.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryRequestResponseBalancesServ
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryRequestSingleBalanceResponse

class PSD2GetQueryRequestBalances(val queryRequestId: String) : FibankSpiceRequestUser<Array<PSD2GetQueryRequestSingleBalanceResponse>>(Array<PSD2GetQueryRequestSingleBalanceResponse>::class.java, null) {

    override fun loadDataFromNetwork() {

        val params: HashMap<String, String> = HashMap()
        // The key here is queryRequestId, whereas the single-balance and single-transaction
        // requests send theirs under queryId.
        params[QUERY_REQUEST_ID] = queryRequestId

        exchange(URL_PSD2_GET_QUERY_REQUEST_BALANCES,
            Method.GET, PSD2GetQueryRequestResponseBalancesServ::class.java, params)
    }

    companion object {
        private const val URL_PSD2_GET_QUERY_REQUEST_BALANCES = "https://ebank.example/EMobile/api/v1/sywspsd2ws/sywspsd2ws/getAspspQueryRequest/balances"
        private const val QUERY_REQUEST_ID = "queryRequestId"
    }
}
