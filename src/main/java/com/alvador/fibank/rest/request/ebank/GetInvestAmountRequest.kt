/*
 * Sends the product, currency, period and amount entered on screen as four GET query parameters to
 * the fnAmtValidation endpoint. The request is typed on MessageStatus, while exchange is given
 * TypStatusMsgServ as the response class.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetInvestAmountRequest(
    var mrktProd: String,
    var screenCcy: String,
    var period: String,
    var screenAmount: String
) : FibankSpiceRequestUser<MessageStatus>(MessageStatus::class.java, "IVOP") {

    override fun loadDataFromNetwork() {

        val query = HashMap<String, String>()
        query[INVEST_PRODUCT] = mrktProd
        query[INVEST_CURRENCY] = screenCcy
        query[INVEST_PERIOD] = period
        // All four values are sent as strings without changes, so the caller decides how the
        // amount and period are formatted.
        query[INVEST_AMOUNT] = screenAmount

        val url =
            "https://my.bank.example/EMobile/api/v1/sywsbankproducts/sywsbankproducts/fnAmtValidation"

        exchange(url, Method.GET, TypStatusMsgServ::class.java, query)
    }

    private companion object {
        const val INVEST_PRODUCT = "mrktProd"
        const val INVEST_CURRENCY = "screenCcy"
        const val INVEST_PERIOD = "period"
        const val INVEST_AMOUNT = "screenAmount"
    }
}
