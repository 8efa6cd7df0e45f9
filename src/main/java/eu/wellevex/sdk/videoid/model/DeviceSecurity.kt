/*
 * Wraps one DeviceSecurityChecks value; equality, hashing and copy come from the data class.
 */
package eu.wellevex.sdk.videoid.model

internal data class DeviceSecurity(val checks: DeviceSecurityChecks)
