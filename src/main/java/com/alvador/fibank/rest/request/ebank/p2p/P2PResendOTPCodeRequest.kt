/*
 * Asks for the auth SMS code to be resent for one document, POSTing it inside a "documents" array
 * and reading a TypStatusMsgServ reply.
 */
package com.alvador.fibank.rest.request.ebank.p2p

import com.alvador.fibank.data.save.MigratedDocMulti
import com.alvador.fibank.data.server.utility.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

import java.util.HashMap

class P2PResendOTPCodeRequest(private val docID: String) :
    FibankSpiceRequestUser<TypStatusMsgServ>(
        TypStatusMsgServ::class.java, "P2P_REG"
    ) {

    private val data: MutableMap<String, Any> = HashMap()

    override fun loadDataFromNetwork() {

        // docID is wrapped in a MigratedDocMulti inside a one-element array, so "documents" always
        // holds exactly one entry.
        data["documents"] = arrayOf(MigratedDocMulti(docID))

        exchange(
            "https://my.bank.example/EMobile/api/v1/sywsptp/mpl/resendAuthSMSCode",
            Method.POST,
            TypStatusMsgServ::class.java,
            data
        )
    }
}
