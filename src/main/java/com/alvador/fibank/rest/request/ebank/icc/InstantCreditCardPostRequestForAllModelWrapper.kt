/*
 * Holds the all-cards request model as the body passed to exchange.
 */
package com.alvador.fibank.rest.request.ebank.icc

data class InstantCreditCardPostRequestForAllModelWrapper(private val svNewCardLimit: InstantCreditCardRequestForAllModel)
