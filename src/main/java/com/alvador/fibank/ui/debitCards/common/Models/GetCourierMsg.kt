/*
 * Request that fetches a courier message for a given type and product type, parsed into
 * GetCourierMsgModel.
 */
package com.alvador.fibank.ui.debitCards.common.Models

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetCourierMsg(var type: String, var productType: String):
    FibankSpiceRequestUser<GetCourierMsgModel>(GetCourierMsgModel::class.java, "DB_CARD_REQUEST") {

    override fun loadDataFromNetwork() {
        val map: MutableMap<String, String> = HashMap()

        map["type"] = type
        map["productType"] = productType

        // Both constructor values go into the query map under the keys type and productType, and
        // exchange sends the map as a GET to this fixed procedure endpoint.
        exchange("https://mobile.bank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/PR_EB_GET_COURIER_MSG",
            Method.GET, GetCourierMsgModel::class.java, map)
    }
}
