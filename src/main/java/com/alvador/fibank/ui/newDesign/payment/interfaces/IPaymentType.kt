/*
 * Callback whose getPaymentTypeData gets a PaymentTypeResponseModel; the default body ignores it.
 */
package com.alvador.fibank.ui.newDesign.payment.interfaces

import com.alvador.fibank.ui.budget.PaymentTypeResponseModel

interface IPaymentType {
    fun getPaymentTypeData(data: PaymentTypeResponseModel) {}
}
