// Stand-in for the phone's cameras (android.hardware.Camera), devices the tests can't have: a back camera with
// autofocus and a front one, whose preview delivers NV21 frames (15 a second, on the main looper) of the scene it is
// pointed at, and whose takePicture gives a JPEG; and their recording profiles. A Robolectric shadow; tests name it in @Config(shadows) and call install().
package eu.wellevex.cameradevice

import android.graphics.Bitmap
import android.hardware.Camera
import android.media.CamcorderProfile
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowCamcorderProfile
import org.robolectric.shadows.ShadowCamera

@Implements(Camera::class)
class PhoneCamera : ShadowCamera() {

    @RealObject private lateinit var camera: Camera
    @Volatile private var callback: Camera.PreviewCallback? = null
    private var frames: ScheduledFuture<*>? = null
    private val main = Handler(Looper.getMainLooper())

    @Implementation
    override fun getParameters(): Camera.Parameters = super.getParameters().apply {
        set("preview-size-values", "1280x720,960x720,640x480,320x240")
        set("picture-size-values", "1920x1080,1280x960,1280x720,640x480")
        set("focus-mode-values", "auto,continuous-picture")
        set("flash-mode-values", "off,torch")
    }

    @Implementation
    override fun setPreviewCallback(cb: Camera.PreviewCallback?) {
        callback = cb
        super.setPreviewCallback(cb)
    }

    @Implementation
    override fun startPreview() {
        super.startPreview()
        frames?.cancel(false)
        frames = CLOCK.scheduleAtFixedRate({
            main.post { if (isPreviewing) callback?.onPreviewFrame(frame(), camera) }
        }, 0, 66, TimeUnit.MILLISECONDS)
    }

    @Implementation
    override fun stopPreview() {
        frames?.cancel(false)
        super.stopPreview()
    }

    @Implementation
    override fun release() {
        frames?.cancel(false)
        super.release()
    }

    /** The picture: the scene the preview shows, at the picture size, as a JPEG. */
    @Implementation
    fun takePicture(shutter: Camera.ShutterCallback?, raw: Camera.PictureCallback?, postview: Camera.PictureCallback?,
                    jpeg: Camera.PictureCallback?) {
        val size = parameters.pictureSize
        main.post {
            shutter?.onShutter()
            jpeg?.onPictureTaken(jpeg(size.width, size.height), camera)
        }
    }

    private fun frame(): ByteArray {
        val size = parameters.previewSize
        val luma = size.width * size.height
        val shown = scene
        if (shown != null) {
            // The picture in the middle of a white view, its brightness as the luma plane.
            val left = (size.width - shown.width) / 2
            val top = (size.height - shown.height) / 2
            return ByteArray(luma * 3 / 2) {
                val x = it % size.width - left
                val y = it / size.width - top
                if (it >= luma) 128.toByte() else if (x in 0 until shown.width && y in 0 until shown.height) (shown.getRGB(x, y) and 0xFF).toByte() else 255.toByte()
            }
        }
        return ByteArray(luma * 3 / 2) { if (it < luma) (((it % size.width) + (it / size.width)) and 0xFF).toByte() else 128.toByte() }
    }

    private fun jpeg(width: Int, height: Int): ByteArray {
        val image = BufferedImage(width, height, BufferedImage.TYPE_BYTE_GRAY)
        for (y in 0 until height) for (x in 0 until width) image.raster.setSample(x, y, 0, (x + y) and 0xFF)
        return ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
    }

    companion object {
        /** What the back camera is pointed at (a grey picture, such as a QR code on a page), or null: a plain gradient. */
        @Volatile var scene: BufferedImage? = null

        private val CLOCK = Executors.newSingleThreadScheduledExecutor { Thread(it, "phone-camera").apply { isDaemon = true } }

        /** The phone's two cameras: 0 at the back (sensor at 90°), 1 at the front (270°). */
        fun install() {
            // Robolectric's native graphics look the java.nio classes up at the first copy of pixels from a buffer, and
            // two threads making that first copy at once abort the JVM ("Class not found: java/nio/..."): the identity
            // SDK copies these frames on its capture threads, so the first copy is made here, on the test's thread.
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsFromBuffer(ByteBuffer.allocate(4))
            clearCameraInfo()
            scene = null
            addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
            addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT; orientation = 270 })
            // their recording profiles at 480p: H.264 video, AAC audio (mono, 48 kHz)
            for (id in 0..1) ShadowCamcorderProfile.addProfile(id, CamcorderProfile.QUALITY_480P, ShadowCamcorderProfile.createProfile(
                30, CamcorderProfile.QUALITY_480P, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264,
                2_500_000, 30, 720, 480, MediaRecorder.AudioEncoder.AAC, 96_000, 1, 48_000))
        }
    }
}
