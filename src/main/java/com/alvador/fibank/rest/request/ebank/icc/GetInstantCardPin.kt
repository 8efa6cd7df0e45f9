/*
 * Requests the PIN of an instant card by POSTing the given GetInstantCardPinData as the request
 * body.
 */
package com.alvador.fibank.rest.request.ebank.icc

import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

/**
 * requestModel is a public val, so callers can read back the data a request was built with.
 */
class GetInstantCardPin(
    val requestModel: GetInstantCardPinData
) : FibankSpiceRequestUser<MessageStatus>(
    MessageStatus::class.java,
    "ICC_GET_PIN"
) {

    override fun loadDataFromNetwork() {
        // The POST goes through the same FibankSpiceRequestUser base as the GET requests, and the
        // whole data object is the body.
        exchange(
            "https://mobile.bank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_ICC_GET_PIN",
            Method.POST,
            TypStatusMsgServ::class.java,
            requestModel
        )
    }

}
