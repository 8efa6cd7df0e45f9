/*
 * Posts a two-field body that sets an account's default flag and expects a TypStatusMsgServ reply.
 * It goes through exchangeOkHttp rather than exchange, and passes the screen name both to the base
 * class and to the call.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.server.utility.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost

import java.util.HashMap

class SaveAccountDefaultRequest(private val defaultAccount: String,
                                private val ibAccId: Long,
                                private val screenName: String):
        FibankSpiceRequestUserPost(screenName) {

    override fun loadDataFromNetwork() {
        val httpBody = HashMap<String, String?>()
        httpBody["defaultAccount"] = defaultAccount
        // The body map holds only strings, so the Long id is converted as text, e.g. 42 becomes
        // "42".
        httpBody["ibAccId"] = ibAccId.toString()

        exchangeOkHttp("https://ebanking.example/EMobile/api/v1/sywssave/sywssave/saveAccountDefault",
                Method.POST, TypStatusMsgServ::class.java, null, httpBody, screenName)
    }
}
