/*
 * Control connection feature flags; create sets every flag true except cookies.
 */
package eu.wellevex.sdk.domain.model.terms.capabilities

data class Connection(
    val headers: Boolean,
    val cookies: Boolean,
    val querystring: Boolean,
    val reconnection: Boolean
)
