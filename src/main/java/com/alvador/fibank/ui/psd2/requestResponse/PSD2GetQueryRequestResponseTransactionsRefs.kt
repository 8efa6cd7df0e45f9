/*
 * Holds one query record: aspsp id and name, query id, request type, status and its
 * account-and-transactions payload.
 */
package com.alvador.fibank.ui.psd2.requestResponse

class PSD2GetQueryRequestResponseTransactionsRefs (
    var aspspId: String? = null,
    var aspspName: String? = null,
    var payload: PSD2GetQueryRequestResponseTransactionsPayload? = null,
    var queryId: String? = null,
    var requestType: String? = null,
    var status: String? = null
) {
}
