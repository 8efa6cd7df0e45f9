package eu.wellevex.sdk.domain.model.errorreport

/**
 * An error to report to the server: its code and a description.
 */
data class Error(
    val code: String,
    val message: String
)
