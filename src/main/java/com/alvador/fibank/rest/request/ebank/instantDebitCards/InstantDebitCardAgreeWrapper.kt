/*
 * Wraps the agreement answer in a single nullable, mutable string field.
 */
package com.alvador.fibank.rest.request.ebank.instantDebitCards

data class InstantDebitCardAgreeWrapper(
    var agree: String? = null
)
