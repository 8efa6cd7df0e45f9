/*
 * Holds one pending transaction, with the same fields as a booked one except that it has no
 * booking date; all are nullable and null by default.
 */
package com.alvador.fibank.ui.psd2.requestResponse

class PSD2GetQueryRequestResponseTransactionsPending (
    var creditorAccount: PSD2GetQueryRequestResponseTransactionsCreditorAccount? = null,
    var creditorName: String? = null,
    var debtorAccount: PSD2GetQueryRequestResponseTransactionsCreditorAccount? = null,
    var debtorName: String? = null,
    var remittanceInformationUnstructured: String? = null,
    var transactionAmount: PSD2GetQueryRequestResponseTransactionsTransactionAmount? = null,
    var valueDate: String? = null
) {
}
