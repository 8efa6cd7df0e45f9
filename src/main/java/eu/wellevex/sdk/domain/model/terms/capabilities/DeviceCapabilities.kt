/*
 * Combines hardware presence flags with their permission states, NFC standards and status, and
 * security terms; Capabilities.create fills every field.
 */
package eu.wellevex.sdk.domain.model.terms.capabilities

import eu.wellevex.sdk.domain.model.terms.SecurityTerms

data class DeviceCapabilities(
    val flash: Boolean,
    val microphone: Boolean,
    val nfc: Boolean,
    val cameras: CamerasCapabilities,
    val microphoneProperties: Properties,
    val camerasProperties: Properties,
    val nfcProperties: NfcProperties,
    val security: SecurityTerms
)
