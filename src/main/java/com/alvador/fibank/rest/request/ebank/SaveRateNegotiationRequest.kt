/*
 * Posts rate negotiation data and expects a TypStatusMsgServ reply. Callers can pass a ready
 * SaveRateNegotiationServ, or a RateNegotiation that the secondary constructor converts first.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.pmt.RateNegotiation
import com.alvador.fibank.data.server.payment.PaymentFactory
import com.alvador.fibank.data.server.payment.SaveRateNegotiationServ
import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost

class SaveRateNegotiationRequest(val rateNegotiationData: SaveRateNegotiationServ) : FibankSpiceRequestUserPost("NEGOTIATIONS") {

    /**
     * PaymentFactory runs once, at construction. loadDataFromNetwork only sends the stored result.
     */
    constructor(rateNegotiation: RateNegotiation) : this(PaymentFactory.create(rateNegotiation))

    override fun loadDataFromNetwork() {
        exchange(
                "https://mobile.bank.example/EMobile/api/v1/sywspayment/sywspayment/saveRateNegotiation",
                Method.POST,
                TypStatusMsgServ::class.java,
                rateNegotiationData
        )
    }
}
