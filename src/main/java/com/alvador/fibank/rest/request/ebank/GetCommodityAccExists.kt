/*
 * Asks the bank products service whether a commodity account already exists for a customer and
 * commodity type. Both values are sent as GET parameters, and the reply is parsed as
 * IsCommodityAccExists.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.accounts.IsCommodityAccExists
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetCommodityAccExists(var commodityType: String, customerId: String): FibankSpiceRequestUser<IsCommodityAccExists>(IsCommodityAccExists::class.java, "ACOP") {

    /**
     * Mutable, and read when the request loads, so a change made before execution is what gets
     * sent.
     */
    var customerId: String = customerId
    override fun loadDataFromNetwork() {

        val map = hashMapOf<String?, String?>()
        map["CommodityType"] = commodityType
        map["CustomerId"] = customerId

        exchange("https://mobile.bank.example/EMobile/api/v1/sywsbankproducts/sywsbankproducts/commodityAccExist", Method.GET, IsCommodityAccExists::class.java, map)

    }

}
