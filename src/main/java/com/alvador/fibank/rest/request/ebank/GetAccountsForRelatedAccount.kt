/*
 * Fetches the open accounts for a screen from the pick-list service with a GET and parses the
 * reply as OpenAccounts.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.accounts.OpenAccounts
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetAccountsForRelatedAccount(var screenName: String):  FibankSpiceRequestUser<OpenAccounts>(OpenAccounts::class.java, screenName){


    /**
     * No parameter map is passed, so the screen name reaches the request only through the
     * superclass constructor.
     */
    override fun loadDataFromNetwork() {  exchange("https://mobile.bank.example/EMobile/api/v1/sywspicklist/sywspicklist/getAccountsForScreen", Method.GET,  OpenAccounts::class.java) }

}
