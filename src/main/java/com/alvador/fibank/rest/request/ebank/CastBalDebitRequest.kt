/*
 * Requests the accounts list for the debit card request screen by GET with no parameters; the base
 * class is typed to BalCustMain while exchange is told to decode SytyBalCustMainServ.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.query.custbal.BalCustMain
import com.alvador.fibank.data.server.query.custbal.SytyBalCustMainServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class CastBalDebitRequest : FibankSpiceRequestUser<BalCustMain>(BalCustMain::class.java, "DB_CARD_REQUEST") {

    override fun loadDataFromNetwork() {
        val url: String = "https://ebanking.example/EMobile/api/v1/sywspicklist/sywspicklist/getAccountsForScreen"
        exchange(url, Method.GET, SytyBalCustMainServ::class.java)
    }
}
