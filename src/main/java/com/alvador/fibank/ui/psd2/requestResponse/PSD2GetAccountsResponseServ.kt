/*
 * Outer envelope of the accounts response: HTTP status code and value, plus the parsed body.
 */
package com.alvador.fibank.ui.psd2.requestResponse

class PSD2GetAccountsResponseServ(
    var httpStatusCode:     String?                         = null,
    var httpStatusValue:    String?                         = null,
    var responseBody:       PSD2GetAccountsResponseServBody?= null
){}
