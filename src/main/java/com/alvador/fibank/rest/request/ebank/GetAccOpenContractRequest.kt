/*
 * Requests the account opening contract for a chosen currency. Only the currency comes from the
 * caller; the marketing product is fixed to CA_IND, and the remaining three parameters are sent as
 * empty strings.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.debitcards.NewAccContractReqInfo
import com.alvador.fibank.data.server.debitcards.NewAccContractServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetAccOpenContractRequest(private val newAccContractInfoServ: NewAccContractReqInfo) : FibankSpiceRequestUser<NewAccContractServ>(NewAccContractServ::class.java, "DB_CARD_REQUEST") {

    @Throws(Exception::class)
    override fun loadDataFromNetwork() {
        val params = HashMap<String, String>()
        // The !! throws a NullPointerException when ccy is null, so the caller must set a currency
        // before the request loads.
        params["Ccy"] = newAccContractInfoServ.ccy!!
        params["MarketingProd"] = "CA_IND"
        params["MinBal"] = ""
        params["RelatedAccNo"] = ""
        params["Tenor"] = ""
        exchange("https://mobile.bank.example/EMobile/api/v1/sywsbankproducts/sywsbankproducts/getAccOpenContract?", Method.GET, NewAccContractServ::class.java, params)
    }

}
