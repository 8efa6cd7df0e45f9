/*
 * Sends the card reference, wrapped in a GetSensitiveCardDetailsRequestModel, as the POST body to
 * EB_FN_GET_SENSITIVE_CARD_DET.
 */
package com.alvador.fibank.rest.request.ebank.icc

import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetSensitiveCardDetails(val requestModel: GetSensitiveCardDetailsRequestModel) :
        FibankSpiceRequestUser<MessageStatus>(MessageStatus::class.java, "GET_SENSITIVE_CARD_DATA")
{
    /**
     * The superclass is typed to MessageStatus, but exchange receives TypStatusMsgServ as its
     * response class.
     */
    override fun loadDataFromNetwork() {
        exchange("https://mobile-bank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_FN_GET_SENSITIVE_CARD_DET",
                Method.POST, TypStatusMsgServ::class.java, requestModel)
    }
}
