/*
 * Callback that reports a chosen card limit as an integer risk level.
 */
package com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one

interface CardLimitInterface {
    fun cardLimitClickListener(riskLevel: Int)
}
