/*
 * Wraps a redirect body, status and exception fields; httpStatusCode is a String here, and the
 * numeric fields are nullable Ints starting at 0.
 */
package com.alvador.fibank.ui.psd2.requestResponse

class PSD2PostRedirectAdressResponse(
    var httpStatusCode: String? = null,
    var status: Int? = 0,
    var exceptionMessage : String? = null,
    var exceptionCode : String? = null,
    var success: String? = null,
    var httpStatusValue: Int? = 0,
    var responseBody: PSD2RedirectAdressResponseBody? = null
)
