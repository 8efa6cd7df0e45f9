/*
 * Callback handing a KeyValuePairImpl to getCharge, which does nothing unless an implementer
 * overrides it.
 */
package com.alvador.fibank.ui.newDesign.payment.interfaces

import com.alvador.fibank.data.ebank.KeyValuePairImpl

interface ICharges {
    fun getCharge(data: KeyValuePairImpl) {}
}
