/*
 * Envelope for an ASPSP info response: exception message and code, HTTP status value and code, a
 * numeric status and the body. The numeric status defaults to 0, and the other fields default to
 * null.
 */
package com.alvador.fibank.ui.psd2.requestResponse

class PSD2GetAspspInfoServ(
    val exceptionMessage:   String?                         = null,
    val status:             Int                             = 0,
    val exceptionCode:      String?                         = null,
    val httpStatusValue:    String?                         = null,
    val responseBody:       PSD2GetAspspInfoServResponseBody? = null,
    val httpStatusCode:     String?                         = null,
){}
