/*
 * Holds two independent flags, barcode and roi, and neither has a default, so both must be set.
 */
package eu.wellevex.sdk.domain.model.terms.capabilities

data class ScanCapabilities(
    val barcode: Boolean,
    val roi: Boolean
)
