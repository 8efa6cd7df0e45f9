/*
 * Holds one stats flag, and ProtocolCapabilities carries it only as an optional field that
 * defaults to null.
 */
package eu.wellevex.sdk.domain.model.terms.capabilities

data class WebRTCProperties(
    val stats: Boolean,
)
