/*
 * Looks up many contacts in one POST: the P2PContactModel list goes under "proxies", and the reply
 * is read as a P2PContactStatus array.
 */
package com.alvador.fibank.rest.request.ebank.p2p

import com.alvador.fibank.data.p2p.P2PContactModel
import com.alvador.fibank.data.p2p.P2PContactStatus
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

import java.util.HashMap

class P2PLookUpBulkRequest(private val phoneNumbers: List<P2PContactModel>) :
    FibankSpiceRequestUser<Array<P2PContactStatus>>(
        Array<P2PContactStatus>::class.java, "P2P_REG"
    ) {

    /**
     * Filled only in loadDataFromNetwork; a rerun overwrites "proxies" rather than adding keys.
     */
    private val data: MutableMap<String, Any> = HashMap()

    override fun loadDataFromNetwork() {

        data["proxies"] = phoneNumbers

        exchange(
            "https://my.bank.example/EMobile/api/v1/sywsptp/mpl/lookupBulk",
            Method.POST,
            Array<P2PContactStatus>::class.java,
            data
        )
    }
}
