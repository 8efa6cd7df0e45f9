/*
 * Describes one consent: the ASPSP id and name, and the account access entries it covers.
 */
package com.alvador.fibank.ui.psd2.requestResponse

class PSD2GetAccountsResponseServConsents(
    var accountAccess:    Array<PSD2GetAccountsResponseServAccountAccess>? = null,
    var aspspId:          String?                                   = null,
    var aspspName:        String?                                   = null
){}
