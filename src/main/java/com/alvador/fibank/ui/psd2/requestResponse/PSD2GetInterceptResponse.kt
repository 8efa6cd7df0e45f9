/*
 * Holds the status codes, success flag, body and exception details of a response, all nullable.
 */
package com.alvador.fibank.ui.psd2.requestResponse

class PSD2GetInterceptResponse(

    var httpStatusCode: Int? = null,
    var status: Int? = null,
    var success: String? = null,
    var httpStatusValue: Int? = 0,
    var responseBody: PSD2GetInterceptResponseResponseBody? = null,
    var exceptionMessage: String? = null,
    var exceptionCode: String? = null

)
