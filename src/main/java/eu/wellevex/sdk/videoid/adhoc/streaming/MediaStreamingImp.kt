/*
 * Starts a video and an audio source buffer, then on a fixed-period task reads both, frames each
 * with its track id through the mapper, and queues the pair for priority sending; stop halts both
 * sources and cancels the task.
 */
package eu.wellevex.sdk.videoid.adhoc.streaming

import eu.wellevex.sdk.domain.model.streaming.MediaBuffer
import eu.wellevex.sdk.domain.module.IJavaExecutor
import eu.wellevex.sdk.domain.module.streaming.IMediaSourceBuffer
import eu.wellevex.sdk.videoid.IStreaming
import eu.wellevex.sdk.videoid.adhoc.streaming.model.mapper.MediaBufferMapper
import eu.wellevex.sdk.videoid.priority_send.IPrioritySend
import eu.wellevex.sdk.videoid.priority_send.model.ElementBase
import eu.wellevex.sdk.videoid.priority_send.model.ElementStreaming
import java.io.IOException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/**
 * [IStreaming] implementation that periodically reads video/audio buffers from dedicated
 * source buffers, serializes them, and enqueues them into the priority send queue. The periodic
 * work is scheduled through [IJavaExecutor].
 */
class MediaStreamingImp(
    private val videoSourceBuffer: IMediaSourceBuffer,
    private val audioSourceBuffer: IMediaSourceBuffer,
    private val prioritySend: IPrioritySend<ElementBase<*>>,
    private val mediaBufferMapper: MediaBufferMapper,
    private val javaExecutor: IJavaExecutor,
) : IStreaming {

    /**
     * Counts queued elements across ticks; each tick with data takes two values, so video gets
     * even and audio odd numbers.
     */
    private var index: Int = 0
    /**
     * Null until start runs; stop cancels it.
     */
    private var task: Future<*>? = null

    @Throws(IOException::class)
    override fun start(
        idAudioTrack: Int,
        idVideoTrack: Int,
        period: Long,
        width: Int,
        fps: Int,
        bitrate: Int
    ) {
        videoSourceBuffer.start(width, fps, bitrate)
        audioSourceBuffer.start(width, fps, bitrate)
        // Initial delay equals the period, so with period 500 the first read comes 500 ms after
        // start.
        task = javaExecutor.scheduler(period, period, TimeUnit.MILLISECONDS) {
            val mediaBufferVideo = videoSourceBuffer.mediaBuffer
            val mediaBufferAudio = audioSourceBuffer.mediaBuffer

            // Frames are queued only when both buffers hold data, keeping video and audio paired.
            if (mediaBufferAudio.isNotEmpty() && mediaBufferVideo.isNotEmpty()) {
                prioritySend.add(ElementStreaming(mediaBufferMapper.map(MediaBuffer(mediaBufferVideo, idVideoTrack)), index++))
                prioritySend.add(ElementStreaming(mediaBufferMapper.map(MediaBuffer(mediaBufferAudio, idAudioTrack)), index++))
            }
        }
    }

    override fun stop() {
        videoSourceBuffer.stop()
        audioSourceBuffer.stop()
        // Passing true interrupts a running tick; this does nothing if start never ran.
        task?.cancel(true)
    }
}
