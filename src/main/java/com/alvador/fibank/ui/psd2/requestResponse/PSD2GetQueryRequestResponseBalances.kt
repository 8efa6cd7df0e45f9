/*
 * Pairs a nullable balance amount with its balance type string.
 */
package com.alvador.fibank.ui.psd2.requestResponse

class PSD2GetQueryRequestResponseBalances(
    var balanceAmount: PSD2GetQueryRequestResponseBalanceAmount? = null,
    var balanceType: String? = null
)
