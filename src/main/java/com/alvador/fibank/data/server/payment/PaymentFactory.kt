/*
 * Converts rate-negotiation records between the server types and RateNegotiation by copying fields
 * one to one, with the overload picked by argument type.
 */
package com.alvador.fibank.data.server.payment

import com.alvador.fibank.data.pmt.RateNegotiation

object PaymentFactory {
    @JvmStatic
    fun create(input: Array<RateNegotiationServ>): Array<RateNegotiation> {
        // Builds an array of the same length, passing each element through the single-record
        // overload; an empty input gives an empty array.
        return Array(input.size) {
            create(input[it])
        }
    }

    @JvmStatic
    fun create(input: RateNegotiationServ): RateNegotiation {
        return RateNegotiation(
            statusDesc = input.statusDesc,
            sellBuyDesc = input.sellBuyDesc,
            rateDate = input.rateDate,
            sellBuy = input.sellBuy,
            buyCcy = input.buyCcy,
            sellCcy = input.sellCcy,
            officialRate = input.officialRate,
            officialAmount = input.officialAmount,
            negRate = input.negRate,
            negAmount = input.negAmount,
            status = input.status,
            expiryDate = input.expiryDate,
            rateCode = input.rateCode,
            amount = input.amount
        )
    }

    @JvmStatic
    fun create(input: RateNegotiation): SaveRateNegotiationServ {
        // Copies only five fields into the save request, dropping status, rates, descriptions,
        // rate code and expiry.
        return SaveRateNegotiationServ(
            rateDate = input.rateDate,
            sellBuy = input.sellBuy,
            buyCcy = input.buyCcy,
            sellCcy = input.sellCcy,
            amount = input.amount
        )
    }
}
