package eu.wellevex.sdk.videoid

import java.io.IOException

/**
 * Abstracts combined audio and video streaming. It is started with track ids and encoding settings
 * and stopped as a whole.
 */
interface IStreaming {
    /**
     * Start video and audio streaming.
     *
     * @param idAudioTrack id of the audio track
     * @param idVideoTrack id of the video track
     * @param period period
     * @param width video width
     * @param fps frame per second
     * @param bitrate bitrate of the streaming
     */
    @Throws(IOException::class)
    fun start(
        idAudioTrack: Int,
        idVideoTrack: Int,
        period: Long,
        width: Int,
        fps: Int,
        bitrate: Int
    )

    /**
     * Stop video and audio streaming.
     */
    fun stop()
}
