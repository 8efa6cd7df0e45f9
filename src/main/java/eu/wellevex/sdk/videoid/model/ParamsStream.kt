/*
 * Holds an Int interval and three nullable lists: tracks, source names and ICE server entries.
 */
package eu.wellevex.sdk.videoid.model

data class ParamsStream(
    val interval: Int,
    val tracks: List<TrackStream>?,
    val sources: List<String>?,
    val iceServers: List<IceServerInfo>?
)
