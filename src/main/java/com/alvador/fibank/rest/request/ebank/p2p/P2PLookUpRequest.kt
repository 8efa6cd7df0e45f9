/*
 * Looks up a single P2P pairing by POSTing originatorId and beneficiaryId, and reads the reply as
 * one P2PContactStatus.
 */
package com.alvador.fibank.rest.request.ebank.p2p

import com.alvador.fibank.data.p2p.P2PContactStatus
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

import java.util.HashMap

class P2PLookUpRequest(
    private val originatorId: String,
    private val beneficiaryId: String
) :
    FibankSpiceRequestUser<P2PContactStatus>(
        P2PContactStatus::class.java, "P2P_REG"
    ) {

    /**
     * Populated only when loadDataFromNetwork runs; both keys are written every time, so reruns
     * send the same two entries.
     */
    private val data: MutableMap<String, Any> = HashMap()

    override fun loadDataFromNetwork() {

        data["originatorId"] = originatorId
        data["beneficiaryId"] = beneficiaryId

        exchange(
            "https://my.bank.example/EMobile/api/v1/sywsptp/mpl/lookup",
            Method.POST,
            P2PContactStatus::class.java,
            data
        )
    }
}
