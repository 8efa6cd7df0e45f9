package com.alvador.fibank.ui.psd2.requestResponse

/**
 * An amount as the bank's PSD2 interface sends it: the amount as text and its currency code.
 */
class PSD2GetQueryBalancesRequestResponseBalanceAmount(
    var amount: String? = null,
    var currency: String? = null
)
