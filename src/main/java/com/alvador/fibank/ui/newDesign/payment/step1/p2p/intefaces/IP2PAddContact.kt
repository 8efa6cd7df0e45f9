/*
 * Callback for an added contact; its default implementation does nothing.
 */
package com.alvador.fibank.ui.newDesign.payment.step1.p2p.intefaces

import com.alvador.fibank.util.contacts.Contact

interface IP2PAddContact {
    fun contactIsAdded(contact: Contact?) {}
}
