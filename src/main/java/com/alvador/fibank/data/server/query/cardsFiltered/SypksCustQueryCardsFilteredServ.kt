/*
 * Wraps one card list holder, which starts empty by default but may be set to null.
 */
package com.alvador.fibank.data.server.query.cardsFiltered

data class SypksCustQueryCardsFilteredServ (
    var typBankPkgCards: TypBankPkgCards? = TypBankPkgCards(),
)
