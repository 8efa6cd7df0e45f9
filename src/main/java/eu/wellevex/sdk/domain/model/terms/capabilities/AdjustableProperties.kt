/*
 * Flags for whether width, bitrate, fps and quality can each be adjusted.
 */
package eu.wellevex.sdk.domain.model.terms.capabilities

data class AdjustableProperties(
    val width: Boolean,
    val bitrate: Boolean,
    val fps: Boolean,
    val quality: Boolean
)
