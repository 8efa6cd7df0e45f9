/*
 * Callbacks through which account views report a chosen account, for details or copying, or a
 * chosen statement entry for its details.
 */
package com.alvador.fibank.ui.newDesign.dashboard.accounts.view.interface_account

import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.query.custbal.BalCustStmt

interface AccountInterface {
    fun accountDetailInterface(balCustAcc: BalCustAcc)
    fun accountCopyInterface(balCustAcc: BalCustAcc)
    fun accountTransactionDetailClickListenerInterface(balCustStmt: BalCustStmt)
}
