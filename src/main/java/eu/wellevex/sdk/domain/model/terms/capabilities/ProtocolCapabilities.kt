/*
 * Holds the webrtc, adhoc and fallback flags with their settings, where adhocProperties must be
 * given and webrtcProperties defaults to null.
 */
package eu.wellevex.sdk.domain.model.terms.capabilities

data class ProtocolCapabilities(
    val webrtc: Boolean,
    val adhoc: Boolean,
    val fallback: Boolean,
    val adhocProperties: AdhocProperties,
    val webrtcProperties: WebRTCProperties? = null
)
