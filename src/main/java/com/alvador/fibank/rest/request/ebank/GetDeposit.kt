/*
 * Loads term-deposit data for one account class type and maps the reply into OpenTermDeposit.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.accounts.OpenTermDeposit
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetDeposit(var accountClassType: String) : FibankSpiceRequestUser<OpenTermDeposit>(OpenTermDeposit::class.java, "ACOP") {

    private val urlById = "plAcop"

    /**
     * The single parameter is accountClassType, read from the var when the request runs.
     */
    private fun prepareRequestBody(): HashMap<String, String> {
        val returningMap = HashMap<String, String>(1)
        returningMap["accountClassType"] = accountClassType
        return returningMap
    }

    /**
     * Appends the path segment to the fixed product-service base, so "plAcop" yields an address
     * ending in sywsbankproducts/plAcop.
     */
    private fun prepareRequestUrl(url: String): String {
        return "https://mobile.example/EMobile/api/v1/sywsbankproducts/sywsbankproducts/$url"
    }


    override fun loadDataFromNetwork() {
        exchange(prepareRequestUrl(urlById), Method.GET, OpenTermDeposit::class.java, prepareRequestBody())
    }
}
