/*
 * Holds only the IBAN of an account in a transactions response.
 */
package com.alvador.fibank.ui.psd2.requestResponse

class PSD2GetQueryRequestResponseTransactionsAccount(
    var iban: String? = null
)
