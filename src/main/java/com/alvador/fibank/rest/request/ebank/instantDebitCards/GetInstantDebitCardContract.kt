/*
 * Requests the debit card contract for an account from its account class, card type, currency and
 * account type, plus the account number when one is known, and reads the answer as
 * NewAccContractServ.
 */
package com.alvador.fibank.rest.request.ebank.instantDebitCards

import com.alvador.fibank.data.debitcards.NewAccContractReqInfo
import com.alvador.fibank.data.server.debitcards.NewAccContractServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetInstantDebitCardContract(private val newAccContractInfoServ: NewAccContractReqInfo) :
    FibankSpiceRequestUser<NewAccContractServ>(NewAccContractServ::class.java, "INSTANT_DB_CARD_REQ") {

    @Throws(Exception::class)
    override fun loadDataFromNetwork() {

        // The four required fields are forced with !!, so a null in any of them throws a
        // NullPointerException before any request is made.
        val params = HashMap<String, String>()
        params["accClass"] = newAccContractInfoServ.accClass!!
        params["cardType"] = newAccContractInfoServ.cardType!!
        params["ccy"] = newAccContractInfoServ.ccy!!
        params["accType"] = newAccContractInfoServ.accType!!

        // account is optional: when it is null, the key is left out of the map entirely rather
        // than sent empty.
        if (newAccContractInfoServ.account != null)
            params["account"] = newAccContractInfoServ.account

        exchange(
            "https://ebank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_FN_GET_ACC_FOR_DBC_CONTRACT",
            Method.GET,
            NewAccContractServ::class.java,
            params
        )
    }
}
