/*
 * Callback giving getFilterValue a KeyValuePairImpl; without an override, the call has no effect.
 */
package com.alvador.fibank.ui.newDesign.payment.interfaces

import com.alvador.fibank.data.ebank.KeyValuePairImpl

interface IFilterRateNegotiation {

    fun getFilterValue(filter: KeyValuePairImpl) {}
}
