/*
 * Holds a payment type's category name, type name and value, each defaulting to an empty string.
 */
package com.alvador.fibank.ui.budget

data class PaymentTypeResponseModel(
    val categoryName : String = "",
    val typeName : String = "",
    val paymentType : String = ""
)
