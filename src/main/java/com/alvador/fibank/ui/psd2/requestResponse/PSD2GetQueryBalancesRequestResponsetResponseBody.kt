/*
 * Holds the bank id and name, query id, request type, status and the balances payload.
 */
package com.alvador.fibank.ui.psd2.requestResponse

class PSD2GetQueryBalancesRequestResponsetResponseBody(

    var aspspId: String? = null,
    var aspspName: String? = null,
    var payload: PSD2GetQueryBalancesRequestResponsePayload? = null,
    var queryId: String? = null,
    var requestType: String? = null,
    var status: String? = null

)
