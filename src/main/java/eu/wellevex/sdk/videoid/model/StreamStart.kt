/*
 * Pairs a protocol string with a ParamsStream payload of interval, tracks and servers.
 */
package eu.wellevex.sdk.videoid.model

data class StreamStart(
    val protocol: String,
    val params: ParamsStream
)
