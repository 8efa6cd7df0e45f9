/*
 * Callback contract for handing back PSD2 query results: a created payment, or arrays of
 * transactions, balances or customer accounts.
 */
package com.alvador.fibank.ui.psd2

import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetAccountsResponse
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryRequestResponseTransactions
import com.alvador.fibank.ui.psd2.requestResponse.PSD2PostPaymentRequestResponse

interface PSD2QueryListener {
    fun addPSD2Payment(response: PSD2PostPaymentRequestResponse)
    fun addPSD2Transactions(accounts: Array<PSD2GetQueryRequestResponseTransactions>)
    /**
     * Balance entries may be null, unlike the other arrays here.
     */
    fun addPSD2Balances(accounts: Array<PSD2GetAccountsResponse?>)
    fun addPSD2CustAccounts(accounts: Array<PSD2GetAccountsResponse>)
}
