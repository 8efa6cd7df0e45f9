/*
 * Splits transactions into booked and pending arrays; either array may be null.
 */
package com.alvador.fibank.ui.psd2.requestResponse

class PSD2GetQueryRequestResponseTransactionsTransactions (
    var booked: Array<PSD2GetQueryRequestResponseTransactionsBooked>? = null,
    var pending: Array<PSD2GetQueryRequestResponseTransactionsPending>? = null
) {
}
