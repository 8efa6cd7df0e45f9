/*
 * Fetches the account opening contract for the given currency, with every other input fixed, and
 * reads it as NewAccContractServ, the same type that GetInstantDebitCardContract returns.
 */
package com.alvador.fibank.rest.request.ebank.instantDebitCards

import com.alvador.fibank.data.server.debitcards.NewAccContractServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetInstantDebitCardOpenContract(private val ccy: String) :
    FibankSpiceRequestUser<NewAccContractServ>(NewAccContractServ::class.java, "INSTANT_DB_CARD_REQ") {

    @Throws(Exception::class)
    override fun loadDataFromNetwork() {

        val params = HashMap<String, String>()
        params["ccy"] = ccy
        // Only ccy varies; marketingProd is always CA_IND, and minBal, relatedAccNo and tenor are
        // always sent as present but empty rather than left out.
        params["marketingProd"] = "CA_IND"
        params["minBal"] = ""
        params["relatedAccNo"] = ""
        params["tenor"] = ""

        exchange(
            "https://ebank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_FN_GET_ACC_OPEN_CONTRACT",
            Method.GET,
            NewAccContractServ::class.java,
            params
        )
    }
}
