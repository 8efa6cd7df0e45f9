/*
 * Holds the HTTP status, success flag and body of a balances response.
 */
package com.alvador.fibank.ui.psd2.requestResponse

class PSD2GetQueryBalancesRequestResponseServ(

    var httpStatusCode: String? = null,
    var status: Int? = 0,
    var success: String? = null,
    var httpStatusValue: Int? = 0,
    var responseBody: PSD2GetQueryBalancesRequestResponsetResponseBody? = null

)
