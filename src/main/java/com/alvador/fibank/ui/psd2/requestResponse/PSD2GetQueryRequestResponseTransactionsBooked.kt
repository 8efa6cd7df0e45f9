/*
 * Holds one booked transaction: booking and value dates, creditor and debtor names and accounts,
 * free-text remittance information and amount, all nullable and null by default.
 */
package com.alvador.fibank.ui.psd2.requestResponse

class PSD2GetQueryRequestResponseTransactionsBooked (
    var bookingDate: String? = null,
    var creditorAccount: PSD2GetQueryRequestResponseTransactionsCreditorAccount? = null,
    var creditorName: String? = null,
    var debtorAccount: PSD2GetQueryRequestResponseTransactionsCreditorAccount? = null,
    var debtorName: String? = null,
    var remittanceInformationUnstructured: String? = null,
    var transactionAmount: PSD2GetQueryRequestResponseTransactionsTransactionAmount? = null,
    var valueDate: String? = null
) {
}
