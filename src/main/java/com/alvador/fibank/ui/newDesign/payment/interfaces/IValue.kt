/*
 * Callback giving getValueDate a KeyValuePairImpl; the default body does nothing with it.
 */
package com.alvador.fibank.ui.newDesign.payment.interfaces

import com.alvador.fibank.data.ebank.KeyValuePairImpl

interface IValue {
    fun getValueDate(data: KeyValuePairImpl) {}
}
