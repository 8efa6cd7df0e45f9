/*
 * Wraps a payment response body with status fields; the numeric ones default to 0, not null.
 */
package com.alvador.fibank.ui.psd2.requestResponse

class PSD2PostPaymentRequestResponse(
    var success: String? = null,
    var httpStatusValue: Int = 0,
    var httpStatusCode: Int = 0,
    var status: Int = 0,
    var responseBody: PSD2PostPaymentRequestResponseBody? = null
)
