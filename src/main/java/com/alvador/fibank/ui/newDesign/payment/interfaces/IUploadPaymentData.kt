/*
 * Callback whose sendData is abstract, so every implementer must handle the UploadPaymentData it
 * is given.
 */
package com.alvador.fibank.ui.newDesign.payment.interfaces

import com.alvador.fibank.data.pmt.UploadPaymentData

interface IUploadPaymentData {
    fun sendData(data: UploadPaymentData)
}
