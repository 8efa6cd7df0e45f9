package eu.wellevex.sdk.domain.model.terms.capabilities

/**
 * equals and hashCode compare all five nested groups by value.
 */
data class Capabilities(
    val scan: ScanCapabilities,
    val screen: ScreenCapabilities,
    val stream: StreamProtocolsCapabilities,
    val control: ControlCapabilities,
    val device: DeviceCapabilities
)
