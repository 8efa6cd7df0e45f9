// Stand-in for the phone's microphone as MediaRecorder records it, a device the tests can't have: while recording,
// the output file grows by AAC frames (ADTS, a quiet room) at the encoding bit rate, every 100 ms.
// A Robolectric shadow of android.media.MediaRecorder; tests name it in @Config(shadows).
package eu.wellevex.microphonedevice

import android.media.MediaRecorder
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder

@Implements(MediaRecorder::class)
class PhoneMicrophone : ShadowMediaRecorder() {

    private var recording: ScheduledFuture<*>? = null

    @Implementation
    override fun start() {
        super.start()
        val file = File(outputPath ?: return)
        // one ADTS frame (AAC LC, 48 kHz, mono) per 100 ms, sized for the bit rate
        val frame = (audioEncodingBitRate.takeIf { it > 0 } ?: 64_000) / 8 / 10
        val header = byteArrayOf(0xFF.toByte(), 0xF1.toByte(), 0x4C, 0x40, (frame shr 3).toByte(), ((frame and 7) shl 5 or 0x1F).toByte(), 0xFC.toByte())
        recording = CLOCK.scheduleAtFixedRate({ file.appendBytes(header + ByteArray(frame - header.size)) }, 100, 100, TimeUnit.MILLISECONDS)
    }

    @Implementation
    override fun stop() {
        recording?.cancel(false)
        super.stop()
    }

    @Implementation
    override fun release() {
        recording?.cancel(false)
        super.release()
    }

    private companion object {
        val CLOCK = Executors.newSingleThreadScheduledExecutor { Thread(it, "phone-microphone").apply { isDaemon = true } }
    }
}
