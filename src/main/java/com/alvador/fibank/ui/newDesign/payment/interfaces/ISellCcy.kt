/*
 * Callback handing a KeyValuePairImpl to getSellCcy, which does nothing by default.
 */
package com.alvador.fibank.ui.newDesign.payment.interfaces

import com.alvador.fibank.data.ebank.KeyValuePairImpl

interface ISellCcy {
    fun getSellCcy(sellCcy: KeyValuePairImpl) {}
}
