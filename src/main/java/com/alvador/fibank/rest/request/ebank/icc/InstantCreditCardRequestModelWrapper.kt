/*
 * Wraps a single credit card request in the svNewCardLimit property.
 */
package com.alvador.fibank.rest.request.ebank.icc

data class InstantCreditCardRequestModelWrapper(
        private val svNewCardLimit: InstantCreditCardRequestModel
)
