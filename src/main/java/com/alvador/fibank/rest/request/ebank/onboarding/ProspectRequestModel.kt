/*
 * Body for prospect validation; prospectType is "EGN" unless a caller passes another value.
 */
package com.alvador.fibank.rest.request.ebank.onboarding

data class ProspectRequestModel(
    val prospectId: String,
    val prospectType: String = "EGN"
)
