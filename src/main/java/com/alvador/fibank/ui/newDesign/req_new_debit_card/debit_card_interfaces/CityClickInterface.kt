/*
 * Callback through which an adapter hands the tapped City to its host.
 */
package com.alvador.fibank.ui.newDesign.req_new_debit_card.debit_card_interfaces

import com.alvador.fibank.data.query.City

interface CityClickInterface {
    fun cityClickFromAdapter(city: City)
}
