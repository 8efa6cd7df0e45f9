/*
 * Mutable holder whose fields all default to null; payload nests the account and transaction data.
 */
package com.alvador.fibank.ui.psd2.requestResponse

class PSD2GetQueryTransactionsRequestResponseBody(
    var aspspId: String? = null,
    var aspspName: String? = null,
    var payload: PSD2GetQueryTransactionsRequestResponsePayload? = null,
    var queryId: String? = null,
    var requestType: String? = null,
    var status: String? = null
)
