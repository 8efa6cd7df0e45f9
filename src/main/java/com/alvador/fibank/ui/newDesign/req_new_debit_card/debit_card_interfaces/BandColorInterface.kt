/*
 * Callback with one method that receives the chosen band colour entry as a key-value pair.
 */
package com.alvador.fibank.ui.newDesign.req_new_debit_card.debit_card_interfaces

import com.alvador.fibank.data.ebank.KeyValuePairImpl

interface BandColorInterface {
    fun SelectedBandColor(selectedBankDetail: KeyValuePairImpl)
}
