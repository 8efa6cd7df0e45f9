/*
 * Callback that receives the key-value pair of the currency entry tapped in an adapter.
 */
package com.alvador.fibank.ui.newDesign.req_new_debit_card.debit_card_interfaces

import com.alvador.fibank.data.ebank.KeyValuePairImpl

interface CurrencyClickInterface {
    fun currencyClickFromAdapter(keyValuePairImpl: KeyValuePairImpl)
}
