/*
 * Callback that reports a card's POS, ATM and internet channel flags together.
 */
package com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one

interface CardChannelInterface {
        fun cardChannelClickListener(
            isActivePos: Boolean,
            isActiveAtm: Boolean,
            isActiveInternet: Boolean
        )
}
