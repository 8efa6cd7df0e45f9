/*
 * Transactions response body: customer and user ids, request id, timestamp, and its array of
 * transaction query references.
 */
package com.alvador.fibank.ui.psd2.requestResponse

class PSD2GetQueryRequestResponseTransactionsBody(
    var ibCustomerId: String? = null,
    var ibUserId: String? = null,
    var queryRefs: Array<PSD2GetQueryRequestResponseTransactionsRefs>? = null,
    var queryRequestId: String? = null,
    var timestamp: String? = null

)
