/*
 * One query reference: aspsp id and name, query id, request type, status, and the payload returned
 * for it.
 */
package com.alvador.fibank.ui.psd2.requestResponse

class PSD2GetQueryRequestResponseRefs(
        var aspspId: String? = null,
        var aspspName: String? = null,
        var payload: PSD2GetQueryRequestResponsePayload? = null,
        var queryId: String? = null,
        var requestType: String? = null,
        var status: String? = null
)
