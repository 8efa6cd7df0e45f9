/*
 * Whether the device declares front and back camera features, one flag each.
 */
package eu.wellevex.sdk.domain.model.terms.capabilities

data class CamerasCapabilities(val front: Boolean, val back: Boolean)
