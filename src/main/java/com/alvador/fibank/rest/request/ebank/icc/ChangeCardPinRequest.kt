/*
 * Sends a card PIN change as a POST under the caller's screen name, passing TypStatusMsgServ as
 * the response class.
 */
package com.alvador.fibank.rest.request.ebank.icc

import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost

class ChangeCardPinRequest(
    private val requestModel: ChangeCardPinRequestModel,
    screenName: String
) :
    FibankSpiceRequestUserPost(screenName) {

    /**
     * The model is not sent directly; it is wrapped here, so the body nests it under the wrapper's
     * setChgCardPin property.
     */
    override fun loadDataFromNetwork() {
        exchange(
            "https://mobile.bank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_SET_CHANGE_CARD_PIN",
            Method.POST,
            TypStatusMsgServ::class.java,
            ChangeCardPinRequestModelWrapper(requestModel)
        )
    }
}
