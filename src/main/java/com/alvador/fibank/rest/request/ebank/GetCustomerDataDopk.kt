/*
 * Sends customerNo and customerType as the two request parameters of a fixed server procedure and
 * maps the reply into CustomerDataDopk.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.debitcards.CustomerDataDopk
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetCustomerDataDopk(private val customerNo: String, private val customerType: String) : FibankSpiceRequestUser<CustomerDataDopk>(CustomerDataDopk::class.java, "DB_CARD_REQUEST") {

    private val url = "https://mobile.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_BRN_GET_CUSTOMER_DATA?"

    /**
     * Both constructor values go in unchanged, keyed by the names customerNo and customerType.
     */
    private fun prepareBody(): HashMap<String, String> {
        val returningMap = HashMap<String, String>()
        returningMap["customerNo"] = customerNo
        returningMap["customerType"] = customerType
        return returningMap
    }

    override fun loadDataFromNetwork() {
        exchange(url, Method.GET, CustomerDataDopk::class.java, prepareBody())
    }
}
