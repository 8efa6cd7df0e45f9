/*
 * Holds a request's values as nullable mutable properties with no defaults, so each of the twelve
 * must be passed at construction.
 */
package com.alvador.fibank.data.server

class CashDeskRequestModelServ (
    var amount: String?,
    var ccy: String?,
    var accountNo: String?,
    var narrative: String?,
    var narrativeExtra: String?,
    var officeCode: String?,
    var trnDate: String?,
    var termsAndConditions: String?,
    var codTask: Int?,
    var dnr: Double?,
    var wnr: Double?,
    var wwr: Double?
)
