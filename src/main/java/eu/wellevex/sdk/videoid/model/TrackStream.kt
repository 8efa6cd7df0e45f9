/*
 * Gives a track an Int id, a mediatype string and SourceStartStream settings keyed by string.
 */
package eu.wellevex.sdk.videoid.model

data class TrackStream(
    val id: Int,
    val mediatype: String,
    val sources: Map<String, SourceStartStream>
)
