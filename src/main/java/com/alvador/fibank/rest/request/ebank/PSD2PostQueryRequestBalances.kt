/*
 * Posts a PSD2 balances query request with no body and no parameters. The reply is read as
 * PSD2GetQueryRequestResponseBalancesServ, the same type the base class declares, and no screen
 * name is set.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryRequestResponseBalancesServ

class PSD2PostQueryRequestBalances : FibankSpiceRequestUser<PSD2GetQueryRequestResponseBalancesServ>(PSD2GetQueryRequestResponseBalancesServ::class.java, null)
{
    override fun loadDataFromNetwork() {
        exchange(
            URL_PSD2_POST_QUERY_REQUEST_BALANCES,
            Method.POST, PSD2GetQueryRequestResponseBalancesServ::class.java
        )
    }

    companion object {
        private const val URL_PSD2_POST_QUERY_REQUEST_BALANCES = "https://ebank.example/EMobile/api/v1/sywspsd2ws/sywspsd2ws/aspspQueryRequest/balances"
    }

}
