/*
 * Plain holder of one nullable iban, null unless set; the payload's account field refers here.
 */
package com.alvador.fibank.ui.psd2.requestResponse

class PSD2GetQueryTransactionsRequestResponseAccount(
    var iban: String? = null
)
