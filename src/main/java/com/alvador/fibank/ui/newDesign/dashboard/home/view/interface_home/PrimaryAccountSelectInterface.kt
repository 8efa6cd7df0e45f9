/*
 * Callback for handing a chosen BalCustAcc to an implementer.
 */
package com.alvador.fibank.ui.newDesign.dashboard.home.view.interface_home

import com.alvador.fibank.data.query.custbal.BalCustAcc

interface PrimaryAccountSelectInterface {
    fun selectedAccount(balCustAcc: BalCustAcc)
}
