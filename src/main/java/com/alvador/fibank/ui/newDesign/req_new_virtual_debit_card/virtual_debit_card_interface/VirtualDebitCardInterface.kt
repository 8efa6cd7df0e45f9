/*
 * Declares a callback that hands one selected BalCustAcc to whoever implements it.
 */
package com.alvador.fibank.ui.newDesign.req_new_virtual_debit_card.virtual_debit_card_interface

import com.alvador.fibank.data.query.custbal.BalCustAcc

interface VirtualDebitCardInterface {
    fun selectedAccount(balCustAcc: BalCustAcc)
}
