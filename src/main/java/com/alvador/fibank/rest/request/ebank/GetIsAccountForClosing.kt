/*
 * Asks the fnIsClosureAccAllowed endpoint about an account by sending it as the single custAccount
 * query parameter in a GET. As in the investment request, the result type is MessageStatus while
 * exchange receives TypStatusMsgServ.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetIsAccountForClosing(var account: String) :
    FibankSpiceRequestUser<MessageStatus>(MessageStatus::class.java, "ACCL") {

    override fun loadDataFromNetwork() {

        val query = HashMap<String, String>()
        query[CUST_ACCOUNT] = account

        val url =
            "https://my.bank.example/EMobile/api/v1/sywsbankproducts/sywsbankproducts/fnIsClosureAccAllowed"

        exchange(url, Method.GET, TypStatusMsgServ::class.java, query)
    }

    private companion object {
        const val CUST_ACCOUNT = "custAccount"
    }
}
