/*
 * Holds one nullable IBAN, used for both creditor and debtor accounts.
 */
package com.alvador.fibank.ui.psd2.requestResponse

class PSD2GetQueryRequestResponseTransactionsCreditorAccount (
    var iban: String? = null
) {
}
