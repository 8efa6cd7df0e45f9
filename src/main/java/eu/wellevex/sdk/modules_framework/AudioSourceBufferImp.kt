package eu.wellevex.sdk.modules_framework

import android.media.MediaRecorder
import eu.wellevex.sdk.domain.module.streaming.IMediaSourceBuffer
import java.io.File
import java.io.RandomAccessFile

/**
 * The audio half of the Adhoc stream: records the microphone with MediaRecorder into a file in
 * [directory] and gives, at each read of [mediaBuffer], the bytes written since the last read.
 * The video parameters of [start] don't apply to audio.
 */
class AudioSourceBufferImp(
    private val directory: File,
    private val audioSource: Int,
    private val bitRate: Int,
    private val channels: Int,
    private val samplingRate: Int,
    private val outputFormat: Int,
    private val audioEncoder: Int
) : IMediaSourceBuffer {

    private var recorder: MediaRecorder? = null
    private var file: File? = null
    private var position = 0L

    override val mediaBuffer: ByteArray
        @Synchronized get() {
            val recording = file?.takeIf { it.exists() } ?: return ByteArray(0)
            return RandomAccessFile(recording, "r").use { raf ->
                val available = (raf.length() - position).toInt()
                if (available <= 0) return ByteArray(0)
                ByteArray(available).also {
                    raf.seek(position)
                    raf.readFully(it)
                    position += available
                }
            }
        }

    @Synchronized
    override fun start(width: Int, fps: Int, bitrate: Int) {
        val output = File.createTempFile("audio", ".buffer", directory)
        file = output
        position = 0
        recorder = MediaRecorder().apply {
            setAudioSource(audioSource)
            setOutputFormat(outputFormat)
            setAudioEncoder(audioEncoder)
            setAudioEncodingBitRate(bitRate)
            setAudioChannels(channels)
            setAudioSamplingRate(samplingRate)
            setOutputFile(output.absolutePath)
            prepare()
            start()
        }
    }

    @Synchronized
    override fun stop() {
        recorder?.let {
            runCatching { it.stop() }
            it.release()
        }
        recorder = null
        file?.delete()
        file = null
    }
}
