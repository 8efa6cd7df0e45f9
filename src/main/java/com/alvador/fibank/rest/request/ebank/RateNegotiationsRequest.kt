/*
 * Fetches rate negotiations with a GET, sending each optional filter as a named parameter. The
 * response is parsed as an array of RateNegotiationServ. The "NEGOTIATIONS" label goes to the base
 * request.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.pmt.RateNegotiation
import com.alvador.fibank.data.server.payment.RateNegotiationServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

import java.util.Date
import java.util.HashMap

class RateNegotiationsRequest(
        val from: Date? = null,
        val to: Date? = null,
        val reference: String? = null,
        val sellBuy: String? = null,
        val sellCcy: String? = null,
        val buyCcy: String? = null,
        val status: String? = null): FibankSpiceRequestUser<Array<RateNegotiation>>(Array<RateNegotiation>::class.java, "NEGOTIATIONS") {

    /**
     * Lookup by reference only: the dates and the other filters stay null.
     */
    constructor(reference: String?) : this(null, null, reference) {
    }

    override fun loadDataFromNetwork() {
        val params = HashMap<String, String?>()
        // Dates are formatted through the inherited getQueryTimeSpan; a null date stores null
        // under its key.
        params["fromDate"] = from?.let { getQueryTimeSpan(it) }
        params["toDate"] = to?.let { getQueryTimeSpan(it) }
        params["reference"] = reference
        params["sellBuy"] = sellBuy
        params["sellCcy"] = sellCcy
        params["buyCcy"] = buyCcy
        params["status"] = status

        exchange("https://ebanking.example/EMobile/api/v1/sywspayment/sywspayment/getRateNegotiation", Method.GET, Array<RateNegotiationServ>::class.java, params)
    }
}
