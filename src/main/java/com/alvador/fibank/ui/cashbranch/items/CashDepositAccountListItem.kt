package com.alvador.fibank.ui.cashbranch.items

import com.alvador.fibank.data.query.custbal.BalCustAcc

/**
 * One account row of the cash desk account choice; loans carry their opening balance in
 * accBalance.
 */
data class CashDepositAccountListItem(
    val accountName: String,
    val iban: String,
    val type: BalCustAcc.CategoryType?,
    val accBalance: Double,
    val accDesc: String?,
    val currency: String
)
