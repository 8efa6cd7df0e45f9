/*
 * Declares subscription of WalletListeners and publishing of a WalletTransactionEvent with an
 * optional payload.
 */
package com.alvador.fibank.digitalcards

import com.alvador.fibank.sybeTra.WalletListener

interface DigitalCardsBus {
    fun subscribe(eventsListener: WalletListener)
    fun unsubscribe(eventsListener: WalletListener)
    fun publish(event: WalletListener.WalletTransactionEvent, payload: Any?)
}
