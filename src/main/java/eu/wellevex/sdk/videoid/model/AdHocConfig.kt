/*
 * Immutable video track, audio track, period and bitrate settings, with no range checks on any
 * field.
 */
package eu.wellevex.sdk.videoid.model

internal data class AdHocConfig(
    val trackVideo: Int,
    val trackAudio: Int,
    val period: Long,
    val bitrate: Int
)
