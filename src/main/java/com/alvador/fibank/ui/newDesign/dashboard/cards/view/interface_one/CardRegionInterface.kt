/*
 * Callback that hands a selected RiskRegion to the implementing listener.
 */
package com.alvador.fibank.ui.newDesign.dashboard.cards.view.interface_one

import com.alvador.fibank.data.query.RiskRegion

interface CardRegionInterface {
    fun cardRegionClickListener(region :RiskRegion)
}
