/*
 * Groups an account with its array of balances; either may be null.
 */
package com.alvador.fibank.ui.psd2.requestResponse

class PSD2GetQueryBalancesRequestResponsePayload(

    var account: PSD2GetQueryBalancesRequestResponseAccount? = null,
    var balances: Array<PSD2GetQueryBalancesRequestResponseBalances>? = null

)
