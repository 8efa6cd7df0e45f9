/*
 * Fetches transaction details for one push id with a GET call tagged SAVE_LOGIN_REQUEST, and
 * returns the same TransactionDetail type as the document-id request.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

import java.util.HashMap

class GetTransactionDetailsByPushID(
    val pushID: String
) : FibankSpiceRequestUser<TransactionDetail>(
    TransactionDetail::class.java,
    "SAVE_LOGIN_REQUEST"
) {

    override fun loadDataFromNetwork() {
        val map: MutableMap<String, String> = HashMap()
        // The push id is sent under the key pushId.
        map["pushId"] = pushID
        exchange(
            "https://mobile.bank.example/EMobile/api/v1/sywsprocess/sywsprocess/transactionDetailsByPushId",
            Method.GET,
            TransactionDetail::class.java,
            map
        )
    }

}
