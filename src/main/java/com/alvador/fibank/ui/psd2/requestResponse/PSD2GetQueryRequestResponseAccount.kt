/*
 * Holds the nullable IBAN of an account in a query response.
 */
package com.alvador.fibank.ui.psd2.requestResponse

class PSD2GetQueryRequestResponseAccount(
    var iban: String? = null
)
