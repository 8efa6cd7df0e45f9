/*
 * Callback through which the currency adapter reports the tapped currency string.
 */
package com.alvador.fibank.ui.newDesign.req_new_virtual_credit_card.card_interface

interface CurrencyInterface {
    fun currencyClickFromAdapter(currencyName: String)
}
