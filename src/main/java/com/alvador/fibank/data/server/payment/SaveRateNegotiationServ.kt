/*
 * Holds the five fields PaymentFactory copies from a RateNegotiation for saving.
 */
package com.alvador.fibank.data.server.payment

import java.util.Date

class SaveRateNegotiationServ(
    var rateDate: Date = Date(),
    var sellBuy: String = "B",
    var buyCcy: String = "",
    var sellCcy: String = "",
    var amount: Double = 0.0
)
