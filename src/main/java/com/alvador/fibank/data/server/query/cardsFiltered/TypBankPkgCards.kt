/*
 * Holds a mutable list of card entries, which is empty by default.
 */
package com.alvador.fibank.data.server.query.cardsFiltered

import java.util.ArrayList

data class TypBankPkgCards (
    var bankPkgCardsTbl: ArrayList<BankPkgCardsTbl> = arrayListOf(),
)
