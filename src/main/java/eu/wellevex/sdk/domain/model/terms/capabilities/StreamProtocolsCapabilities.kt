/*
 * Wraps a single ProtocolCapabilities value, adding one level of nesting around it.
 */
package eu.wellevex.sdk.domain.model.terms.capabilities

data class StreamProtocolsCapabilities(
    val protocol: ProtocolCapabilities
)
