/*
 * Holds one card entry; every field defaults to an empty string, so a no-argument instance can be
 * built, and four fields may also be null.
 */
package com.alvador.fibank.data.server.query.cardsFiltered

data class BankPkgCardsTbl (
    var cardRef: String = "",
    var cardName: String = "",
    var cardDescrShort: String = "",
    var cardMask: String = "",
    var trademark: String? = "",
    var cardStatus: String? = "",
    var expiryDate: String? = "",
    var customerName: String = "",
    var ibanAcNo: String? = "",
)
