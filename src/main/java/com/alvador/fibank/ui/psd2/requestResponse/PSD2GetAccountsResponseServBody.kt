/*
 * Accounts response body: the consents array, a status text and a nullable success flag.
 */
package com.alvador.fibank.ui.psd2.requestResponse

class PSD2GetAccountsResponseServBody (
    var consents:   Array<PSD2GetAccountsResponseServConsents>?    = null,
    var status:     String?                                        = null,
    var success:    Boolean?                                       = null
){}
