/*
 * Holds payment document ids and statuses, scaRedirect and error fields; aspspId defaults to 0,
 * every other field to null.
 */
package com.alvador.fibank.ui.psd2.requestResponse

class PSD2PostPaymentRequestResponseBody(
    var aspspDocumentId: String? = null,
    var aspspDocumentStatus: String? = null,
    var aspspId: Int = 0,
    var documentId: String? = null,
    var documentStatus: String? = null,
    var scaRedirect: String? = null,
    var tppDocumentId: String? = null,
    var errorCode: String? = null,
    var errorMessage: String? = null
)
