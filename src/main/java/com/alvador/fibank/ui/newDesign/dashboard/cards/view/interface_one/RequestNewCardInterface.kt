/*
 * Callback that passes a card name string to request a new card.
 */
package com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one

interface RequestNewCardInterface {
    fun requestNewCardClickListener(cardName: String)
}
