/*
 * Callback that hands a CardData to the listener that opens the bottom sheet.
 */
package com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one

import com.alvador.fibank.data.query.CardData

interface VirtualCardBottomSheetInterface {
    fun openEyeButtonBottomSheet(cardData: CardData)
}
