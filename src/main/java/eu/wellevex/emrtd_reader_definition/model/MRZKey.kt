/*
 * Groups the three strings given to setCredentials as reader credentials.
 */
package eu.wellevex.emrtd_reader_definition.model

data class MRZKey(
    val documentNumber: String,
    val dateOfBirth: String,
    val dateOfExpiry: String
)
