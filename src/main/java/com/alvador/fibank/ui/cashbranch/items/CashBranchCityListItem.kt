package com.alvador.fibank.ui.cashbranch.items

/**
 * One city row of the cash desk office choice.
 */
data class CashBranchCityListItem(
    val cityId: String,
    val cityName: String?,
    val officesCount: Int
)
