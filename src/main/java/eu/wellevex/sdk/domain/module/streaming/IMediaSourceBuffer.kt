/*
 * Starts a media buffer from a width, fps and bitrate, and may throw IOException; it then exposes
 * the buffer bytes and stops.
 */
package eu.wellevex.sdk.domain.module.streaming

import java.io.IOException

interface IMediaSourceBuffer {
    val mediaBuffer: ByteArray

    @Throws(IOException::class)
    fun start(width: Int, fps: Int, bitrate: Int)
    fun stop()
}
