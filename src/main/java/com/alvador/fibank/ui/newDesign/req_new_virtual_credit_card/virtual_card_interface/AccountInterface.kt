/*
 * Callback receiving the CardData of the account row the user tapped.
 */
package com.alvador.fibank.ui.newDesign.req_new_virtual_credit_card.virtual_card_interface

import com.alvador.fibank.data.query.CardData

interface AccountInterface {
    fun AccountClick(cardData: CardData)
}
