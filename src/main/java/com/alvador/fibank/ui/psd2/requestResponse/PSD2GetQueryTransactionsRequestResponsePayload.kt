/*
 * Groups an account and its transactions, both nullable and null until assigned.
 */
package com.alvador.fibank.ui.psd2.requestResponse

class PSD2GetQueryTransactionsRequestResponsePayload(
    var account: PSD2GetQueryTransactionsRequestResponseAccount? = null,
    var transactions: PSD2GetQueryRequestResponseTransactionsTransactions? = null
)
