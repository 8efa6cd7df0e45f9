/*
 * Registers for P2P by POSTing an iban and a shareStatus flag; the base class takes only the
 * "P2P_REG" tag, and the reply is read as TypStatusMsgServ.
 */
package com.alvador.fibank.rest.request.ebank.p2p

import com.alvador.fibank.data.server.utility.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost

import java.util.HashMap

class P2PRegistrationRequest(
    private val iban: String,
    private val shareStatus: Boolean
) :
    FibankSpiceRequestUserPost("P2P_REG") {

    private val data: MutableMap<String, Any> = HashMap()

    override fun loadDataFromNetwork() {

        data["iban"] = iban
        // shareStatus stays a Boolean in the map and is not turned into a string.
        data["shareStatus"] = shareStatus

        exchange(
            "https://my.bank.example/EMobile/api/v1/sywsptp/mpl/registerSave",
            Method.POST,
            TypStatusMsgServ::class.java,
            data
        )
    }
}
