/*
 * Wraps the control connection's feature flags inside the client's capabilities.
 */
package eu.wellevex.sdk.domain.model.terms.capabilities

data class ControlCapabilities(val connection: Connection)
