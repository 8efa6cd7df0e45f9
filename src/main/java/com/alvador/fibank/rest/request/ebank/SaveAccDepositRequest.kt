/*
 * Posts a SaveAccountDeposit payload to the saveAcc endpoint and parses the reply as
 * TypStatusMsgServ. The caller's screen name goes to the base post request. SaveAccCloseRequest
 * has the same shape.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.accounts.SaveAccountDeposit
import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost

class SaveAccDepositRequest(private val data: SaveAccountDeposit,
                            private var screenName: String
):
        FibankSpiceRequestUserPost(screenName) {

    override fun loadDataFromNetwork() {
        exchange("https://ebanking.example/EMobile/api/v1/sywsbankproducts/sywsbankproducts/saveAcc", Method.POST, TypStatusMsgServ::class.java, data)
    }
}
