/*
 * Callback whose getBuyCcy gets a KeyValuePairImpl and by default does nothing, so implementers
 * may skip it.
 */
package com.alvador.fibank.ui.newDesign.payment.interfaces

import com.alvador.fibank.data.ebank.KeyValuePairImpl

interface IBuyCcy {
    fun getBuyCcy(buyCcy: KeyValuePairImpl) {}
}
