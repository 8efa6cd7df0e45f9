/*
 * Callback pair taking an Int position and a nullable BalCustAcc list; both methods do nothing by
 * default.
 */
package com.alvador.fibank.ui.newDesign.payment.interfaces

import com.alvador.fibank.data.query.custbal.BalCustAcc

interface ICurrentBenAccount {
    fun getAdapterPosition(position: Int) {}
    fun getData(data: List<BalCustAcc>?) {}
}
