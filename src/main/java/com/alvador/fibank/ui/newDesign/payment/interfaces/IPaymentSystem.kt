/*
 * Callback whose getPaymentTypeData takes a KeyValuePairImpl, unlike the one in IPaymentType, so
 * one class can implement both as overloads.
 */
package com.alvador.fibank.ui.newDesign.payment.interfaces

import com.alvador.fibank.data.ebank.KeyValuePairImpl

interface IPaymentSystem {
    fun getPaymentTypeData(data: KeyValuePairImpl) {}
}
