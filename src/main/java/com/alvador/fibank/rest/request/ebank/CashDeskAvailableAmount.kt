/*
 * Asks the branch cash-desk service by GET whether an amount in a currency is available on an
 * account for a given date, decoding CashDeskAvailableAmountResponseModel. All four inputs become
 * string query parameters, and the date is the only one converted.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import com.alvador.fibank.ui.cashbranch.responseModel.CashDeskAvailableAmountResponseModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

class CashDeskAvailableAmount(var amount: String, var ccy: String, var account: String, var transactionDate: Date) : FibankSpiceRequestUser<CashDeskAvailableAmountResponseModel>(CashDeskAvailableAmountResponseModel::class.java, "CASH_DESK") {
    companion object {
        private const val ACCOUNT = "account"
        private const val AMOUNT = "amount"
        private const val TRANSACTION_DATE = "transactionDate"
        private const val CCY = "ccy"
    }

    override fun loadDataFromNetwork() {
        val requestParams = HashMap<String, String>()
        requestParams[AMOUNT] = amount
        requestParams[CCY] = ccy
        requestParams[ACCOUNT] = account
        // Formatted month first in the device's default time zone, so the 5th day of the 3rd month
        // becomes 03/05 followed by the four-digit year. A new formatter on each call means no
        // SimpleDateFormat instance is shared between threads.
        requestParams[TRANSACTION_DATE] = SimpleDateFormat("MM/dd/yyyy").format(transactionDate)
        val url: String = "https://ebanking.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_BRN_CHECK_AVAILABLE_AMOUNT"
        exchange(url, Method.GET, CashDeskAvailableAmountResponseModel::class.java, requestParams)
    }
}
