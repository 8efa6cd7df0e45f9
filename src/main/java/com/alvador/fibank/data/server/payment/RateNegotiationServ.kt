/*
 * Mutable server-side record of one rate negotiation, buildable with no arguments thanks to its
 * defaults.
 */
package com.alvador.fibank.data.server.payment

import java.util.Date

/**
 * By default sellBuy is "B", rateDate is the moment of construction and expiryDate is the epoch.
 */
class RateNegotiationServ(
    var statusDesc: String = "",
    var sellBuyDesc: String = "",
    var rateDate: Date = Date(),
    var sellBuy: String = "B",
    var buyCcy: String = "",
    var sellCcy: String = "",
    var officialRate: Double = 0.0,
    var officialAmount: Double = 0.0,
    var negRate: Double = 0.0,
    var negAmount: Double = 0.0,
    var status: String = "",
    var expiryDate: Date = Date(0L),
    var rateCode: String = "",
    var amount: Double = 0.0
)
