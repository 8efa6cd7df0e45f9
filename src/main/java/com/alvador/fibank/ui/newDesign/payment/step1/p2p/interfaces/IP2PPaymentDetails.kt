/*
 * Callback receiving P2P payment details; its default implementation ignores them.
 */
package com.alvador.fibank.ui.newDesign.payment.step1.p2p.interfaces

import com.alvador.fibank.data.pmt.UploadPaymentData

interface IP2PPaymentDetails {
    fun getP2PPaymentDetails(p2pPaymentDetails: UploadPaymentData) {}
}
