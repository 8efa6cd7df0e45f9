/*
 * Puts the request model under a typInstantDbCard field to form the posted body.
 */
package com.alvador.fibank.rest.request.ebank.instantDebitCards

data class InstantDebitCardRequestModelWrapper(
    private val typInstantDbCard: InstantDebitCardRequestModel,
)
