/*
 * Posts a SaveAccountClose payload to the saveAccClose endpoint and parses the reply as
 * TypStatusMsgServ. The caller's screen name goes to the base post request. SaveAccDepositRequest
 * has the same shape.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.accounts.SaveAccountClose
import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost

class SaveAccCloseRequest(private val data: SaveAccountClose,
                          private var screenName: String
):
        FibankSpiceRequestUserPost(screenName) {

    override fun loadDataFromNetwork() {
        exchange("https://ebanking.example/EMobile/api/v1/sywsbankproducts/sywsbankproducts/saveAccClose", Method.POST, TypStatusMsgServ::class.java, data)
    }
}
