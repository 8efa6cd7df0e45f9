/*
 * Requests a cash-desk date for an amount, a currency and an office, and maps the reply into
 * CashDeskDateResponseModel; the caller supplies the response class and the screen name.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import com.alvador.fibank.ui.cashbranch.responseModel.CashDeskDateResponseModel

class GetDateCashDeskRequest(var amount: String, var ccy: String, var officeId: String, clazz: Class<CashDeskDateResponseModel>, screenName: String?) :
        FibankSpiceRequestUser<CashDeskDateResponseModel>(clazz, screenName) {

    private val url = "https://mobile.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_BRN_CASH_REQ_DATE"

    /**
     * The map is sized for exactly three entries, and the values are read when loading starts, so
     * changes to the var properties before then are what gets sent.
     */
    private fun prepareReuestBody(): HashMap<String, String> {
        val returningMap = HashMap<String, String>(3)
        returningMap[AMOUNT] = amount
        returningMap[CCY] = ccy
        returningMap[OFFICEID] = officeId

        return returningMap
    }

    override fun loadDataFromNetwork() {
        exchange(url, Method.GET, CashDeskDateResponseModel::class.java, prepareReuestBody())
    }

    /**
     * Key names for the three request parameters.
     */
    companion object {
        private val AMOUNT = "amount"
        private val CCY = "ccy"
        private val OFFICEID = "officeId"

    }
}
