/*
 * Query response body: customer and user ids, request id, timestamp, and its array of query
 * references.
 */
package com.alvador.fibank.ui.psd2.requestResponse

class PSD2GetQueryRequestResponseBody(
        var ibCustomerId: String? = null,
        var ibUserId: String? = null,
        var queryRefs: Array<PSD2GetQueryRequestResponseRefs>? = null,
        var queryRequestId: String? = null,
        var timestamp: String? = null
)
