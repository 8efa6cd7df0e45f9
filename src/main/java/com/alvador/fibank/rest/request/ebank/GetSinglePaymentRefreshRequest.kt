/*
 * Requests the single-payment data for one utility subscription with a GET call tagged
 * UTILITY_PAY.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.server.utility.TypUpDueServ
import com.alvador.fibank.data.utility.UpDue
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

import java.util.HashMap

class GetSinglePaymentRefreshRequest(
    var subscriptionId: String
) : FibankSpiceRequestUser<UpDue>(
    UpDue::class.java,
    "UTILITY_PAY"
) {

    override fun loadDataFromNetwork() {
        val map: MutableMap<String, String> = HashMap()
        map["SubscrId"] = subscriptionId
        // The subscription id goes out under the key SubscrId, and the reply is parsed as
        // TypUpDueServ even though the base class is given UpDue as its result type.
        exchange(
            "https://mobile.bank.example/EMobile/api/v1/sywsutilitypaymentsws/sywsutilitypaymentsws/getSinglePayment",
            Method.GET,
            TypUpDueServ::class.java,
            map
        )
    }
}
