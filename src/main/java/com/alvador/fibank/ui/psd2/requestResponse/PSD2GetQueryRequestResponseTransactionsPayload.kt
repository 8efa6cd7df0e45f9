/*
 * Pairs an account with its transactions; both are nullable and default to null.
 */
package com.alvador.fibank.ui.psd2.requestResponse

class PSD2GetQueryRequestResponseTransactionsPayload (
    var account: PSD2GetQueryRequestResponseTransactionsAccount? = null,
    var transactions: PSD2GetQueryRequestResponseTransactionsTransactions? = null
) {
}
