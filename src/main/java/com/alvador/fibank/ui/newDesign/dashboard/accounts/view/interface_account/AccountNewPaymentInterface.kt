/*
 * Callback reporting the selected account and a category string for a new payment.
 */
package com.alvador.fibank.ui.newDesign.dashboard.accounts.view.interface_account

import com.alvador.fibank.data.query.custbal.BalCustAcc

interface AccountNewPaymentInterface {
    fun newPaymentClickListenerInterface(currentSelectedAccount: BalCustAcc, category: String)
}
