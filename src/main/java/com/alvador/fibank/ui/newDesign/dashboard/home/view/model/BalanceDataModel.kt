package com.alvador.fibank.ui.newDesign.dashboard.home.view.model

/**
 * One page of the home balance carousel: its title, the amount and the amount's currency.
 */
data class BalanceDataModel(
    val name: String,
    val amount: Double,
    val ccy: String?
)
