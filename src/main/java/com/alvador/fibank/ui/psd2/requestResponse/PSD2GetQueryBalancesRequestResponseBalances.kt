/*
 * Pairs one balance amount with its balance type; either may be null.
 */
package com.alvador.fibank.ui.psd2.requestResponse

class PSD2GetQueryBalancesRequestResponseBalances(

    var balanceAmount: PSD2GetQueryBalancesRequestResponseBalanceAmount? = null,
    var balanceType: String? = null

)
