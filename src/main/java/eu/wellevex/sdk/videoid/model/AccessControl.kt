/*
 * Immutable holder that wraps one BAC value; data class equality compares that value.
 */
package eu.wellevex.sdk.videoid.model

internal data class AccessControl(val bac: BAC)
