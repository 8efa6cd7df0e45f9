/*
 * Sends a parameterless GET to the P2P deregistration endpoint under the "P2P_UPD" tag, unlike the
 * "P2P_REG" tag that the lookup and registration requests here pass to their base class.
 */
package com.alvador.fibank.rest.request.ebank.p2p

import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.server.utility.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class P2PDeregistrationRequest :
    FibankSpiceRequestUser<MessageStatus>(
        MessageStatus::class.java,
        "P2P_UPD"
    ) {

    override fun loadDataFromNetwork() {
        exchange(
            "https://my.bank.example/EMobile/api/v1/sywsptp/mpl/deregisterSave",
            Method.GET,
            TypStatusMsgServ::class.java,
            null
        )
    }

}
