/*
 * Wraps a server reply around its responseBody; the two Int status fields default to 0, not null.
 */
package com.alvador.fibank.ui.psd2.requestResponse

class PSD2GetQueryRequestResponseTransactionsServ (
    var httpStatusCode: String? = null,
    var status: Int? = 0,
    var success: String? = null,
    var httpStatusValue: Int? = 0,
    var responseBody: PSD2GetQueryRequestResponseTransactionsBody? = null
) {
}
