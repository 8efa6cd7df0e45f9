/*
 * Runs one capture session on the legacy android.hardware.Camera API and feeds its frames to
 * WebRTC. The companion's create opens the camera and binds it to the helper's SurfaceTexture. It
 * then sets preview size, fps range, focus and stabilization, queues callback buffers in
 * byte-buffer mode, and hands a new session to the callback. The constructor starts preview at
 * once. Frames come either as textures through the SurfaceTextureHelper or as NV21 byte arrays
 * through the preview callback; both are wrapped as VideoFrames for events. Session methods and
 * callbacks check that they run on the thread that built the session, and the state field gates
 * every callback once the camera is released.
 */
package org.webrtc

import android.content.Context
import android.hardware.Camera
import android.os.Handler
import android.os.SystemClock
import eu.wellevex.sdk.domain.model.camera.config.CameraConfig
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit

class NCustomCamera1Session private constructor(
    private val events: CameraSession.Events,
    private val captureToTexture: Boolean,
    private val applicationContext: Context,
    private val surfaceTextureHelper: SurfaceTextureHelper,
    private val cameraId: Int,
    val camera: Camera,
    private val info: Camera.CameraInfo,
    private val captureFormat: CameraEnumerationAndroid.CaptureFormat,
    private val constructionTimeNs: Long
) : CameraSession {

    /**
     * Set by whichever frame path delivers first, so the start-time histogram gets exactly one
     * sample per session.
     */
    private var firstFrameReported = false
    /**
     * Receives each raw preview array with its width, height and frameOrientation before the frame
     * goes to events. It is only used in byte-buffer mode, and it must be assigned before the
     * first such frame arrives, or the property access throws.
     */
    lateinit var previewPipe: (ByteArray, Int, Int, Int) -> Unit
    private enum class SessionState {
        RUNNING, STOPPED
    }

    /**
     * Stays null until startCapturing sets RUNNING. Once STOPPED it never returns to RUNNING, so
     * every frame callback and buffer re-queue after that point is dropped.
     */
    private var state: SessionState? = null
    /**
     * Handler() binds to the Looper of the constructing thread, so the session must be built on
     * the camera thread. This field is declared above the init block so it exists before
     * startCapturing runs checkIsOnCameraThread.
     */
    private val cameraThreadHandler = Handler()


    init {
        Logging.d(
            TAG,
            "Create new camera1 session on camera $cameraId"
        )
        surfaceTextureHelper.setTextureSize(captureFormat.width, captureFormat.height)
        startCapturing()
    }

    /**
     * Converts the sensor mounting angle plus the current device rotation into the rotation
     * attached to each frame; a back camera counts device rotation the other way. For example, a
     * back sensor at 90 with the device at 90 gives rotation 270 and (90+270)%360 = 0, while a
     * front sensor at 270 with the device at 90 also gives 0.
     */
    val frameOrientation: Int
        get() {
            var rotation = CameraSession.getDeviceOrientation(applicationContext)
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                rotation = 360 - rotation
            }
            return (info.orientation + rotation) % 360
        }

    override fun stop() {
        Logging.d(
            TAG,
            "Stop camera1 session on camera $cameraId"
        )
        checkIsOnCameraThread()
        // Only a running session is timed, so a repeated stop adds no histogram sample;
        // stopInternal repeats the same guard for the error paths.
        if (state != SessionState.STOPPED) {
            val stopStartTime = System.nanoTime()
            stopInternal()
            val stopTimeMs =
                TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - stopStartTime).toInt()
            camera1StopTimeMsHistogram.addSample(stopTimeMs)
        }
    }

    private fun startCapturing() {
        Logging.d(TAG, "Start capturing")
        checkIsOnCameraThread()
        state = SessionState.RUNNING
        // A camera error first releases the camera, which fires onCameraClosed. Then eviction by
        // another client is reported as a disconnect and every other code as an error.
        camera.setErrorCallback { error, camera ->
            var errorMessage: String = if (error == Camera.CAMERA_ERROR_SERVER_DIED) {
                "Camera server died!"
            } else {
                "Camera error: $error"
            }
            Logging.e(TAG, errorMessage)
            stopInternal()
            if (error == Camera.CAMERA_ERROR_EVICTED) {
                events.onCameraDisconnected(this)
            } else {
                events.onCameraError(this, errorMessage)
            }
        }
        // Listeners are attached before startPreview so that the first preview frame is not
        // missed.
        if (captureToTexture) {
            listenForTextureFrames()
        } else {
            listenForBytebufferFrames()
        }
        try {
            camera.startPreview()
        } catch (e: RuntimeException) {
            stopInternal()
            events.onCameraError(this, e.message)
        }
    }

    private fun stopInternal() {
        Logging.d(TAG, "Stop internal")
        checkIsOnCameraThread()
        if (state == SessionState.STOPPED) {
            Logging.d(TAG, "Camera is already stopped")
            return
        }
        state = SessionState.STOPPED
        // Texture listening stops before the camera is released, so no texture callback can reach
        // a released camera.
        surfaceTextureHelper.stopListening()
        camera.stopPreview()
        camera.release()
        // Fires on every first transition to STOPPED, whether it comes from stop, a camera error
        // or a failed startPreview.
        events.onCameraClosed(this)
        Logging.d(TAG, "Stop done")
    }

    private fun listenForTextureFrames() {
        surfaceTextureHelper.startListening(VideoSink { frame ->
            checkIsOnCameraThread()
            if (state != SessionState.RUNNING) {
                Logging.d(
                    "Camera1Session",
                    "Texture frame captured but camera is no longer running."
                )
                return@VideoSink
            }
            if (!firstFrameReported) {
                // Measures from the moment create began, before Camera.open, so the sample
                // includes open and configuration time.
                val startTimeMs =
                    TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - constructionTimeNs)
                        .toInt()
                camera1StartTimeMsHistogram.addSample(startTimeMs)
                firstFrameReported = true
            }
            // Mirror the texture for the front-facing camera, without extra rotation.
            val buffer = CameraSession.createTextureBufferWithModifiedTransformMatrix(
                frame.buffer as TextureBufferImpl, info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT,
                0
            )
            // The texture is only mirrored; rotation travels separately in the frame as
            // frameOrientation. The frame is released right after delivery, so a listener that
            // keeps it must retain it.
            val modifiedFrame = VideoFrame(buffer, frameOrientation, frame.timestampNs)
            events.onFrameCaptured(this, modifiedFrame)
            modifiedFrame.release()
        })
    }

    private fun listenForBytebufferFrames() {
        camera.setPreviewCallbackWithBuffer { data, callbackCamera ->
            checkIsOnCameraThread()
            // Guards against a preview callback from any Camera object other than the one this
            // session owns.
            if (callbackCamera !== camera) {
                Logging.e(
                    TAG,
                    "Callback from a different camera. This should never happen."
                )
                return@setPreviewCallbackWithBuffer
            }
            if (state != SessionState.RUNNING) {
                Logging.d(
                    TAG,
                    "Bytebuffer frame captured but camera is no longer running."
                )
                return@setPreviewCallbackWithBuffer
            }
            // elapsedRealtime has millisecond resolution, so these timestamps are whole
            // milliseconds expressed in nanoseconds.
            val captureTimeNs =
                TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime())
            if (!firstFrameReported) {
                val startTimeMs =
                    TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - constructionTimeNs)
                        .toInt()
                camera1StartTimeMsHistogram.addSample(startTimeMs)
                firstFrameReported = true
            }
            // When the last reference to this buffer is released, the array is posted back to the
            // camera as a callback buffer. The re-queue happens only while still RUNNING, because
            // the camera is released once stopped. Without this recycling, the fixed pool of
            // queued arrays would run out and preview callbacks would stop.
            val buffer = NV21Buffer(data, captureFormat.width, captureFormat.height
            ) { cameraThreadHandler.post { if (state == SessionState.RUNNING) camera.addCallbackBuffer(data) } }
            // previewPipe is called synchronously, before the frame's release callback can hand
            // the array back to the camera.
            val previewSize = camera.parameters.previewSize
            previewPipe(data, previewSize.width, previewSize.height, frameOrientation)
            val frame =
                VideoFrame(buffer, frameOrientation, captureTimeNs)
            events.onFrameCaptured(this, frame)
            frame.release()
        }
    }

    private fun checkIsOnCameraThread() {
        if (Thread.currentThread() !== cameraThreadHandler.looper.thread) {
            throw IllegalStateException("Wrong thread")
        }
    }

    companion object {
        private const val TAG = "CustomCamera1Session"
        /**
         * The number of preview arrays queued up front in byte-buffer mode. Frames are delivered
         * only while at least one queued array is free.
         */
        private const val NUMBER_OF_CAPTURE_BUFFERS = 3
        /**
         * createCounts buckets samples from 1 to 10000 ms into 50 buckets; the stop histogram uses
         * the same layout.
         */
        private val camera1StartTimeMsHistogram =
            Histogram.createCounts("WebRTC.Android.Camera1.StartTimeMs", 1, 10000, 50)
        private val camera1StopTimeMsHistogram =
            Histogram.createCounts("WebRTC.Android.Camera1.StopTimeMs", 1, 10000, 50)
        private val camera1ResolutionHistogram = Histogram.createEnumeration(
            "WebRTC.Android.Camera1.Resolution",
            CameraEnumerationAndroid.COMMON_RESOLUTIONS.size
        )

        internal fun create(
            callback: CameraSession.CreateSessionCallback,
            events: CameraSession.Events,
            captureToTexture: Boolean,
            applicationContext: Context,
            surfaceTextureHelper: SurfaceTextureHelper,
            cameraConfig: CameraConfig
        ) {
            // Taken before the camera is opened, so the start-time histogram covers the whole
            // open-to-first-frame span.
            val constructionTimeNs = System.nanoTime()
            Logging.d(TAG, "Open camera ${cameraConfig.cameraId}")
            events.onCameraOpening()
            var camera: Camera?
            try {
                camera = Camera.open(cameraConfig.cameraId)
            } catch (e: RuntimeException) {
                callback.onFailure(CameraSession.FailureType.ERROR, e.message)
                return
            }
            if (camera == null) {
                callback.onFailure(
                    CameraSession.FailureType.ERROR,
                    "android.hardware.Camera.open returned null for camera id = " + cameraConfig.cameraId
                )
                return
            }
            // After Camera.open succeeds, every failure path releases the camera before calling
            // onFailure, so the hardware is never left held by a session that was not created.
            try {
                camera.setPreviewTexture(surfaceTextureHelper.surfaceTexture)
            } catch (e: IOException) {
                camera.release()
                callback.onFailure(CameraSession.FailureType.ERROR, e.message)
                return
            }
            val info = Camera.CameraInfo()
            Camera.getCameraInfo(cameraConfig.cameraId, info)
            val pictureSize =
                Size(cameraConfig.pictureResolution.width,
                    cameraConfig.pictureResolution.height)
            val cameraSizePreview  =
                Size(cameraConfig.previewResolution.width,
                    cameraConfig.previewResolution.height)
            val parameters = camera.parameters
            // Requests the configured preview size with a target of 30 fps; only the fps range is
            // matched to what the device supports.
            val captureFormat =  findClosestCaptureFormat(
                parameters, cameraSizePreview, 30
            )
            try {
                updateCameraParameters(
                    camera, parameters, captureFormat, pictureSize, captureToTexture
                )
            } catch (e: RuntimeException) {
                camera.release()
                callback.onFailure(CameraSession.FailureType.ERROR, e.message)
                return
            }
            if (!captureToTexture) {
                // Each array holds one full frame. For example, an NV21 frame at 640x480 needs
                // 640*480*3/2 = 460800 bytes.
                val frameSize = captureFormat.frameSize()
                for (i in 0 until NUMBER_OF_CAPTURE_BUFFERS) {
                    val buffer = ByteBuffer.allocateDirect(frameSize)
                    camera.addCallbackBuffer(buffer.array())
                }
            }
            // The display stays unrotated; rotation is applied per frame through frameOrientation
            // instead.
            camera.setDisplayOrientation(0)
            callback.onDone(
                NCustomCamera1Session(
                    events,
                    captureToTexture,
                    applicationContext,
                    surfaceTextureHelper,
                    cameraConfig.cameraId,
                    camera,
                    info,
                    captureFormat,
                    constructionTimeNs
                )
            )
        }

        private fun updateCameraParameters(
            camera: Camera?, parameters: Camera.Parameters,
            captureFormat: CameraEnumerationAndroid.CaptureFormat,
            pictureSize: Size?, captureToTexture: Boolean
        ) {
            // Values are set on the given Parameters object and only take effect when it is
            // written back to the camera at the end; an unsupported combination makes that write
            // throw, which create catches.
            val focusModes = parameters.supportedFocusModes
            parameters.setPreviewFpsRange(
                captureFormat.framerate.min, captureFormat.framerate.max
            )
            parameters.setPreviewSize(captureFormat.width, captureFormat.height)
            if (pictureSize != null) {
                parameters.setPictureSize(pictureSize.width, pictureSize.height)
            }
            // The preview image format matters only for byte-buffer callbacks; texture capture
            // leaves the camera default in place.
            if (!captureToTexture) {
                parameters.previewFormat = captureFormat.imageFormat
            }
            if (parameters.isVideoStabilizationSupported) {
                parameters.videoStabilization = true
            }
            // Focus modes are tried in order: continuous-picture, then continuous-video, then
            // auto. If none is supported, the focus mode is left unchanged.
            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
            } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
            } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
            }
            camera!!.parameters = parameters
        }

        /**
         * Only the fps range is chosen from what the device reports. The width and height are
         * passed through from the requested preview size without being checked against supported
         * preview sizes.
         */
        private fun findClosestCaptureFormat(
            parameters: Camera.Parameters,
            cameraPreviewSize: Size,
            framerate: Int
        ): CameraEnumerationAndroid.CaptureFormat {
            val supportedFramerates: List<CameraEnumerationAndroid.CaptureFormat.FramerateRange> =
                NCustomCamera1Enumerator.convertFramerates(
                    parameters.supportedPreviewFpsRange
                )
            Logging.d(TAG, "Available fps ranges: $supportedFramerates")
            // Picks, from the supported ranges, the one closest to the requested rate, which
            // create passes as 30.
            val fpsRange = CameraEnumerationAndroid.getClosestSupportedFramerateRange(
                supportedFramerates, framerate
            )
            // Records the requested preview resolution in the resolution histogram every time a
            // session is created.
            CameraEnumerationAndroid.reportCameraResolution(camera1ResolutionHistogram, cameraPreviewSize)

            return CameraEnumerationAndroid.CaptureFormat(
                    cameraPreviewSize.width, cameraPreviewSize.height, fpsRange
            )
        }

    }
}
