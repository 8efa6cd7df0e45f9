/*
 * Holds the document number, birth date and expiry date, all as plain strings.
 */
package eu.wellevex.sdk.videoid.control.model.emrtd

data class BACKey(
    val documentNumber: String,
    val dateOfBirth: String,
    val dateOfExpiry: String
)
