package com.alvador.fibank.ui.psd2.requestResponse

// Response Balances of query request
class PSD2GetQueryRequestResponseBalancesServ(
        var httpStatusCode: String? = null,
        var status: Int? = 0,
        var success: String? = null,
        var httpStatusValue: Int? = 0,
        var responseBody: PSD2GetQueryRequestResponseBody? = null
)
