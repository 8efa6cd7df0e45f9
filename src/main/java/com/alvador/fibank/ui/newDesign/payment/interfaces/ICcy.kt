/*
 * Callback passing a KeyValuePairImpl to getCcy; if it is not overridden, the call does nothing.
 */
package com.alvador.fibank.ui.newDesign.payment.interfaces

import com.alvador.fibank.data.ebank.KeyValuePairImpl

interface ICcy {
    fun getCcy(ccy: KeyValuePairImpl) {}
}
