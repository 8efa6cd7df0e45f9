/*
 * Requests the accounts for a screen from the same pick-list endpoint with a GET. The request is
 * declared as yielding BalCustMain, but the reply is parsed with the server class
 * SytyBalCustMainServ.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.query.custbal.BalCustMain
import com.alvador.fibank.data.server.query.custbal.CustBalQueryParamsServ
import com.alvador.fibank.data.server.query.custbal.SytyBalCustMainServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetAccountsForScreen(var queryParams: CustBalQueryParamsServ?, var screenName: String):  FibankSpiceRequestUser<BalCustMain>(BalCustMain::class.java, screenName){


    /**
     * An explicit null is given as the parameter map, so this call adds no query values of its
     * own.
     */
    override fun loadDataFromNetwork() {  exchange("https://mobile.bank.example/EMobile/api/v1/sywspicklist/sywspicklist/getAccountsForScreen", Method.GET,  SytyBalCustMainServ::class.java, null) }

}
