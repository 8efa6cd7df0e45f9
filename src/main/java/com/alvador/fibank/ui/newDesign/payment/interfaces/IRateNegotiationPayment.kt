/*
 * Callback passing a RateNegotiation to getRateNegotiation, which does nothing unless overridden.
 */
package com.alvador.fibank.ui.newDesign.payment.interfaces

import com.alvador.fibank.data.pmt.RateNegotiation

interface IRateNegotiationPayment {
    fun getRateNegotiation(rate: RateNegotiation) {}
}
