/*
 * Fetches recent P2P beneficiaries with a GET that carries no parameters, and reads the reply as
 * an array of P2PContactStatus.
 */
package com.alvador.fibank.rest.request.ebank.p2p

import com.alvador.fibank.data.p2p.P2PContactStatus
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetP2PRecentBeneficiaries :
    FibankSpiceRequestUser<Array<P2PContactStatus>>(
        Array<P2PContactStatus>::class.java, "P2P_REG"
    ) {

    override fun loadDataFromNetwork() {

        // null is passed because this call sends no body or parameters.
        exchange(
            "https://my.bank.example/EMobile/api/v1/sywsptp/mpl/recentBens",
            Method.GET,
            Array<P2PContactStatus>::class.java,
            null
        )
    }
}
