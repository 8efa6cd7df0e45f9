/*
 * Wraps the per-source Ok details under a single sources field.
 */
package eu.wellevex.sdk.videoid.control.model.mediasource

data class AckOkMediaSourceTurnOn(
    val sources: AckOkSources
)
