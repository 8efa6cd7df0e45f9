/*
 * Declares one callback that hands a BalCustStmt to whichever class implements it.
 */
package com.alvador.fibank.ui.newDesign.transaction.view.interface_last_transactions

import com.alvador.fibank.data.query.custbal.BalCustStmt

interface LastTransactionDetailsInterface {
    fun lastTransactionDetailsInterface(balCustStmt: BalCustStmt)
}
