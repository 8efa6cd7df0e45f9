/*
 * Callback that hands one CardAuthData entry from the transaction history to its listener.
 */
package com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one

import com.alvador.fibank.data.query.CardAuthData

interface CardTransactionHistoryInterface {
    fun cardTransactionHistoryClickListener(cardAuthData: CardAuthData)
}
