/*
 * Holds the document number, date of birth and date of expiry as plain strings, with no format
 * check.
 */
package eu.wellevex.sdk.videoid.model

internal data class BAC(
    val documentNumber: String,
    val dateOfBirth: String,
    val dateOfExpiry: String
)
