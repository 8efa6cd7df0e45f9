package com.alvador.fibank.ui.psd2.requestParam

/**
 * One account of a consent request, named by its IBAN; null until the user enters one.
 */
class PSD2PostCreateConsentAccounts(
    var iban: String? = null
)
