/*
 * Queries the customer's wallet status through a GET to the EB_USER_CUST_GOOGLE_PAY stored
 * procedure. The customer is identified by the EBank-Cust-Id header rather than by a query
 * parameter.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetGooglePayStatusRequest(
    private val customerId: String,
) :
    FibankSpiceRequestUser<GooglePayStatusResponseModel>(GooglePayStatusResponseModel::class.java, REQUEST_ID) {

    override fun loadDataFromNetwork() {
        val headers = HashMap<String, String>()
        headers[IB_CUSTOMER_ID_HEADER] = customerId
        // Registers the customer id header before the exchange call, which is given no query
        // parameters.
        addCustomHeaders(headers)

        val url = "https://my.bank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_USER_CUST_GOOGLE_PAY"
        exchange(
            url,
            Method.GET,
            GooglePayStatusResponseModel::class.java,
            null
        )
    }

    companion object {
        private const val REQUEST_ID = "GOOGLE_PAY_STATUS"
        private const val IB_CUSTOMER_ID_HEADER = "EBank-Cust-Id"
    }
}
