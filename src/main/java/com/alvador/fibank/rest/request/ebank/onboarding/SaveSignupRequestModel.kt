/*
 * Holds eight non-null string signup fields; none has a default, so callers must pass every one.
 */
package com.alvador.fibank.rest.request.ebank.onboarding

data class SaveSignupRequestModel(
    val egn: String,
    val email: String,
    val password: String,
    val username: String,
    val personalIdType: String,
    val personalId: String,
    val phoneCountryCode: String,
    val phoneNumber: String
)
