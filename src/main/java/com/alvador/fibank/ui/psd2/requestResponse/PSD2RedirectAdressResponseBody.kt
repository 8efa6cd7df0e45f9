/*
 * Holds nullable scaRedirect and consentId strings, both null until set.
 */
package com.alvador.fibank.ui.psd2.requestResponse

class PSD2RedirectAdressResponseBody(
    var scaRedirect: String? = null,
    var consentId: String? = null
)
