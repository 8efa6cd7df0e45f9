/*
 * Fetches account data for a debit card contract with a GET. It sends the account class, card
 * type, currency and account type from a NewAccContractReqInfo, plus the account when one is set,
 * and parses the reply as NewAccContractServ.
 */
package com.alvador.fibank.rest.request.app

import com.alvador.fibank.data.debitcards.NewAccContractReqInfo
import com.alvador.fibank.data.server.debitcards.NewAccContractServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

import java.util.HashMap

class GetAccForDbContract(private val newAccContractInfoServ: NewAccContractReqInfo) : FibankSpiceRequestUser<NewAccContractServ>(NewAccContractServ::class.java, "DB_CARD_REQUEST") {

    override fun loadDataFromNetwork() {
        val params: MutableMap<String, String?> = HashMap()
        // Each !! throws a NullPointerException when its field is null, before any network call,
        // so these four fields are preconditions; HashMap keeps no key order.
        params[ACC_CLASS] = newAccContractInfoServ.accClass!!
        params[CARD_TYPE] = newAccContractInfoServ.cardType!!
        params[CCY] = newAccContractInfoServ.ccy!!
        params[ACC_TYPE] = newAccContractInfoServ.accType!!
        // Account is added only when it is non-null; otherwise the key is left out. Both branches
        // call exchange with the same URL and type and differ only in that entry.
        if (newAccContractInfoServ.account != null) {
        params[ACCOUNT] = newAccContractInfoServ.account
        exchange(
            NEW_ACC_CONTRACT_URL,
            Method.GET,
            NewAccContractServ::class.java,
            params
        )
        } else {
            exchange(
                NEW_ACC_CONTRACT_URL,
                Method.GET,
                NewAccContractServ::class.java,
                params
            )
        }
    }

    companion object {
        private const val NEW_ACC_CONTRACT_URL = "https://online.example/EMobile/api/v1/sywscardscredits/sywscardscredits/getAccForDbcContract?"
        private const val ACC_CLASS = "AccClass"
        private const val CARD_TYPE = "CardType"
        private const val CCY = "Ccy"
        private const val ACC_TYPE = "AccType"
        private const val ACCOUNT = "Account"
    }
}
