/*
 * Request for a pop-up message of a given type; its reply reuses GetCourierMsgModel as the result
 * class.
 */
package com.alvador.fibank.ui.debitCards.common.Models

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetDbcPopUpMsg(var type: String):
    FibankSpiceRequestUser<GetCourierMsgModel>(GetCourierMsgModel::class.java, "DB_CARD_REQUEST") {

        override fun loadDataFromNetwork() {
            val map: MutableMap<String, String> = HashMap()

            map["type"] = type

            // Only type is sent as a query parameter, as a GET to a different procedure endpoint
            // than the one GetCourierMsg calls.
            exchange("https://mobile.bank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/PR_EB_GET_DBC_POP_UP_MSG",
                Method.GET, GetCourierMsgModel::class.java, map)
    }
}
