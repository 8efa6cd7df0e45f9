/*
 * Fetches the contract for opening a term deposit with a GET request tagged ACOP. The query
 * parameters come from one TermDepositContractReqInfo, and the reply is parsed into
 * OpenDepositContractServ.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.accounts.OpenDepositContractServ
import com.alvador.fibank.data.accounts.TermDepositContractReqInfo
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

import java.util.HashMap

class GetTermDepositOpenContractRequest(private val currencyInfo: TermDepositContractReqInfo) :
    FibankSpiceRequestUser<OpenDepositContractServ>(
        OpenDepositContractServ::class.java,
        "ACOP"
    ) {

    override fun loadDataFromNetwork() {
        val map: MutableMap<String, String> = HashMap()
        // Currency, marketing product and tenor are required: each !! throws NullPointerException
        // on a null value, before any request is sent.
        map["Ccy"] = currencyInfo.ccy!!
        map["MarketingProd"] = currencyInfo.marketingProd!!
        map["Tenor"] = currencyInfo.tenor!!

        // The related account and the amount are optional and are left out of the map when null;
        // the amount is sent in its toString form.
        if (currencyInfo.relatedAccNo != null) {
            map["RelatedAccNo"] = currencyInfo.relatedAccNo
        }

        if (currencyInfo.amount != null) {
            map["Amount"] = currencyInfo.amount.toString()
        }

        exchange(
            "https://mobile.bank.example/EMobile/api/v1/sywsbankproducts/sywsbankproducts/getAccOpenContract?",
            Method.GET,
            OpenDepositContractServ::class.java,
            map
        )
    }
}
