/*
 * Holds the PIN change fields; every field is nullable and defaults to null.
 */
package com.alvador.fibank.rest.request.ebank.icc

data class ChangeCardPinRequestModel(
    val oldNewPin: String? = null,
    val cardRefH: String? = null,
    val newPint: String? = null,
    val newPint2: String? = null
)
