/*
 * Rows of a transaction history list: each is either one CardAuthData item or a text header, so a
 * when over both cases is exhaustive.
 */
package com.alvador.fibank.ui.newDesign.dashboard.cards.view.model

import com.alvador.fibank.data.query.CardAuthData

sealed class CardTransactionHistoryDataItem {
        data class Item(val historyDataItem : CardAuthData) : CardTransactionHistoryDataItem()
        data class Header(val text : String) : CardTransactionHistoryDataItem()
}
