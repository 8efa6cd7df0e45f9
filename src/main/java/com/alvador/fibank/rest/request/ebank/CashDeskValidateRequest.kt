/*
 * Validates a cash-desk amount for a branch transaction by GET, sending amount, currency,
 * transaction type, account, charge account and rate code as query parameters. The caller supplies
 * the response class and screen name for the base class, while loadDataFromNetwork names
 * CashDeskAmountResponseModel to exchange directly instead of passing clazz.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import com.alvador.fibank.ui.cashbranch.responseModel.CashDeskAmountResponseModel

import java.util.HashMap

/**
 * All six values go into the map as given, with no check or default, so an empty string is sent as
 * an empty parameter.
 */
class CashDeskValidateRequest(var amount: String, var ccy: String, var transactionType: String, var accountNo: String, var chargeFromAccount: String, var rateCode: String
                              , clazz: Class<CashDeskAmountResponseModel>, screeName: String) : FibankSpiceRequestUser<CashDeskAmountResponseModel>(clazz, screeName) {

    companion object {
        private const val ACCOUNT_NO = "accountNo"
        private const val AMOUNT = "amount"
        private const val CHARGE_FROM_ACCOUNT = "chargeFromAccount"
        private const val RATE_CODE = "rateCode"
        private const val CCY = "ccy"
        private const val TTYPE = "transactionType"
    }



    override fun loadDataFromNetwork() {
        val requestParams = HashMap<String, String>()
        requestParams[AMOUNT] = amount
        requestParams[CCY] = ccy
        requestParams[TTYPE] = transactionType
        requestParams[ACCOUNT_NO] = accountNo
        requestParams[CHARGE_FROM_ACCOUNT] = chargeFromAccount
        requestParams[RATE_CODE] = rateCode
        val url: String = "https://ebanking.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_BRN_VALIDATE_AMOUNT"
        exchange(url, Method.GET, CashDeskAmountResponseModel::class.java, requestParams)
    }
}
