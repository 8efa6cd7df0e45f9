/*
 * Holds a single rootDetection flag; two instances are equal only when their flags match.
 */
package eu.wellevex.sdk.videoid.model

internal data class DeviceSecurityChecks(val rootDetection: Boolean)
