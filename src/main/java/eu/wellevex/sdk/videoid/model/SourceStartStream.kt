/*
 * Groups Int width, bitrate and fps; TrackStream maps string keys to these.
 */
package eu.wellevex.sdk.videoid.model

data class SourceStartStream(
    val width: Int,
    val bitrate: Int,
    val fps: Int
)
