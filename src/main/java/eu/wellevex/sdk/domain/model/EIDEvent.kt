package eu.wellevex.sdk.domain.model

/**
 * A server event passed on to the integrator: its name and its data as JSON, if it has any.
 */
data class EIDEvent(
    val name: String,
    val data: String?
)
