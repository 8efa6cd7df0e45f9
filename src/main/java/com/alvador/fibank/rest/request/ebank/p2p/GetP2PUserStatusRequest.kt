/*
 * Fetches the P2P profile with a parameterless GET and reads the reply as a single
 * P2PContactStatus rather than an array.
 */
package com.alvador.fibank.rest.request.ebank.p2p

import com.alvador.fibank.data.p2p.P2PContactStatus
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetP2PUserStatusRequest :
    FibankSpiceRequestUser<P2PContactStatus>(
        P2PContactStatus::class.java, "P2P_REG"
    ) {

    override fun loadDataFromNetwork() {

        exchange(
            "https://my.bank.example/EMobile/api/v1/sywsptp/mpl/profile",
            Method.GET,
            P2PContactStatus::class.java,
            null
        )
    }
}
