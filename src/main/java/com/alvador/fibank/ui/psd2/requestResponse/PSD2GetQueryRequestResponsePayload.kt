/*
 * Payload of one query reference: the account and its array of balances.
 */
package com.alvador.fibank.ui.psd2.requestResponse

class PSD2GetQueryRequestResponsePayload(
        var account: PSD2GetQueryRequestResponseAccount? = null,
        var balances: Array<PSD2GetQueryRequestResponseBalances>? = null
)
