/*
 * Fetches account settings for one category as an array of InstantOverdraftAccSettResponse, using
 * a GET request with the category as a query parameter.
 */
package com.alvador.fibank.rest.request.ebank.instantOverdraft

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetAccountForInstantOverdraft(private var category: String) :
    FibankSpiceRequestUser<Array<InstantOverdraftAccSettResponse>>(
        Array<InstantOverdraftAccSettResponse>::class.java,
        "CREDIT_IOD"
    ) {

    companion object {
        const val URL_QUERY_CATEGORY = "Category"
        const val URL_QUERY_CATEGORY_CA = "CA"
    }

    /**
     * The constructor's category goes under the Category key unchanged, and the array class given
     * to the superclass is passed again as the expected result type.
     */
    override fun loadDataFromNetwork() {
        exchange(
            "https://mobile.bank.example/EMobile/api/v1/sywsquery/sywsquery/getAccSettings",
            Method.GET,
            Array<InstantOverdraftAccSettResponse>::class.java,
            hashMapOf(
                URL_QUERY_CATEGORY to category
            )
        )
    }


}
