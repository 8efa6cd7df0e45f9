/*
 * Fetches the P2P activation preview for one document: docId goes into a params map sent with a
 * GET, and the reply is read as P2PActivationPreviewResponse.
 */
package com.alvador.fibank.rest.request.ebank.p2p

import com.alvador.fibank.data.p2p.P2PActivationPreviewResponse
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

import java.util.HashMap

class GetP2PActivationPreviewRequest(private val docId: String) :
    FibankSpiceRequestUser<P2PActivationPreviewResponse>(
        P2PActivationPreviewResponse::class.java, "P2P_REG"
    ) {

    override fun loadDataFromNetwork() {
        // A fresh map is built on each load, so repeated runs never share parameters.
        val params: MutableMap<String, String> = HashMap()
        params["docId"] = docId

        exchange(
            "https://my.bank.example/EMobile/api/v1/sywsptp/mpl/docPreview",
            Method.GET,
            P2PActivationPreviewResponse::class.java,
            params
        )
    }
}
