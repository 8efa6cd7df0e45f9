/*
 * Wraps an optional UploadPaymentDataServ, null by default and read-only after construction.
 */
package com.alvador.fibank.data.server.charges

import com.alvador.fibank.data.server.UploadPaymentDataServ

class ChargesRequestModel (
    val typUploadPayment: UploadPaymentDataServ? = null
)
