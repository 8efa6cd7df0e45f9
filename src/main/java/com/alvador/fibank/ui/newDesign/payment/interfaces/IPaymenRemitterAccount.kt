/*
 * Callback passing a BalCustAcc with its Int position; the default body does nothing.
 */
package com.alvador.fibank.ui.newDesign.payment.interfaces

import com.alvador.fibank.data.query.custbal.BalCustAcc

interface IPaymenRemitterAccount {
    fun getRemitterAccount(data: BalCustAcc, position: Int) {}
}
