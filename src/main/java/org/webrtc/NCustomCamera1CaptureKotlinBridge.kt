package org.webrtc

import android.content.Context
import android.hardware.Camera
import eu.wellevex.sdk.domain.model.camera.PictureImage
import eu.wellevex.sdk.domain.model.camera.PreviewImage
import eu.wellevex.sdk.domain.model.camera.config.CameraConfig
import eu.wellevex.sdk.domain.model.mapper.Mapper
import eu.wellevex.sdk.domain.module.IVideoSize
import eu.wellevex.sdk.domain.module.camera.IFlash
import eu.wellevex.sdk.domain.module.camera.ISwitchCamera
import eu.wellevex.sdk.domain.module.image.IImageSource
import eu.wellevex.sdk.domain.module.videoid.IYuvRotate
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The WebRTC capturer of a session: a Camera1 session (NCustomCamera1Session) opened on the camera
 * of the CameraConfig given to [switch], whose frames go to WebRTC and whose preview frames are
 * also kept, upright, for the SDK's scans ([previewImage], [takeScanImage]). It also drives the
 * camera's torch.
 */
class NCustomCamera1CaptureKotlinBridge(
    private val captureToTexture: Boolean,
    private val pictureMapper: Mapper<PreviewImage, PictureImage>,
    private val videoSize: IVideoSize,
    private val yuvRotate: IYuvRotate
) : CameraVideoCapturer, IImageSource, IFlash, ISwitchCamera {

    var eventsHandler: CameraVideoCapturer.CameraEventsHandler? = null

    private var surfaceTextureHelper: SurfaceTextureHelper? = null
    private var applicationContext: Context? = null
    private var capturerObserver: CapturerObserver? = null
    private var session: NCustomCamera1Session? = null
    private var firstFrame = true

    @Volatile private var previewImage: PreviewImage? = null
    @Volatile private var interval = 0L
    private var lastPreview = 0L

    private val sessionEvents = object : CameraSession.Events {
        override fun onCameraOpening() {
            eventsHandler?.onCameraOpening("camera1")
        }

        override fun onCameraError(session: CameraSession, error: String) {
            eventsHandler?.onCameraError(error)
        }

        override fun onCameraDisconnected(session: CameraSession) {
            eventsHandler?.onCameraDisconnected()
        }

        override fun onCameraClosed(session: CameraSession) {
            eventsHandler?.onCameraClosed()
        }

        override fun onFrameCaptured(session: CameraSession, frame: VideoFrame) {
            if (firstFrame) {
                firstFrame = false
                eventsHandler?.onFirstFrameAvailable()
            }
            capturerObserver?.onFrameCaptured(frame)
        }
    }

    override fun initialize(surfaceTextureHelper: SurfaceTextureHelper, applicationContext: Context, capturerObserver: CapturerObserver) {
        this.surfaceTextureHelper = surfaceTextureHelper
        this.applicationContext = applicationContext
        this.capturerObserver = capturerObserver
    }

    /**
     * Capture starts with [switch], which knows the camera and its sizes.
     */
    override fun startCapture(width: Int, height: Int, framerate: Int) {}

    /**
     * Opens the camera of [cameraConfig], closing the one in use first.
     */
    override fun switch(cameraConfig: CameraConfig) {
        val helper = surfaceTextureHelper ?: return
        helper.handler.post {
            session?.stop()
            session = null
            firstFrame = true
            NCustomCamera1Session.create(object : CameraSession.CreateSessionCallback {
                override fun onDone(created: CameraSession) {
                    val camera1Session = created as NCustomCamera1Session
                    camera1Session.previewPipe = { data, width, height, rotation -> keepPreview(data, width, height, rotation) }
                    session = camera1Session
                    capturerObserver?.onCapturerStarted(true)
                }

                override fun onFailure(failureType: CameraSession.FailureType, error: String) {
                    capturerObserver?.onCapturerStarted(false)
                    eventsHandler?.onCameraError(error)
                }
            }, sessionEvents, captureToTexture, applicationContext!!, helper, cameraConfig)
        }
    }

    private fun keepPreview(data: ByteArray, width: Int, height: Int, rotation: Int) {
        val now = System.currentTimeMillis()
        if (previewImage == null || now - lastPreview >= interval) {
            lastPreview = now
            previewImage = yuvRotate.nV21Rotate(PreviewImage(data.copyOf(), width, height), rotation, true)
        }
    }

    override fun stopCapture() {
        val helper = surfaceTextureHelper ?: return
        helper.handler.post {
            session?.let {
                it.stop()
                capturerObserver?.onCapturerStopped()
            }
            session = null
        }
    }

    override fun stopPreview() = stopCapture()

    override fun changeCaptureFormat(width: Int, height: Int, framerate: Int) {}

    override fun dispose() = stopCapture()

    override fun isScreencast() = false

    /**
     * Switching is done by [switch] with the camera the server asks for.
     */
    override fun switchCamera(switchEventsHandler: CameraVideoCapturer.CameraSwitchHandler?) {
        switchEventsHandler?.onCameraSwitchError("Switch with a CameraConfig")
    }

    override fun switchCamera(switchEventsHandler: CameraVideoCapturer.CameraSwitchHandler?, cameraName: String?) =
        switchCamera(switchEventsHandler)

    override fun previewImage(): PreviewImage = previewImage!!

    override fun setFps(fps: Int) {
        interval = (1000 / fps).toLong()
    }

    /**
     * A width the preview covers is served from the latest preview frame; a wider one takes a
     * picture.
     */
    override fun takeScanImage(width: Int): Single<PictureImage> = Single.create { emitter ->
        val preview = previewImage
        if (width <= videoSize.realWidth && preview != null) {
            emitter.onSuccess(pictureMapper.map(preview))
            return@create
        }
        val camera = session?.camera ?: return@create emitter.onError(IllegalStateException("Camera not open"))
        surfaceTextureHelper!!.handler.post {
            camera.takePicture(null, null, null) { data, pictureCamera ->
                pictureCamera.startPreview()
                val size = pictureCamera.parameters.pictureSize
                emitter.onSuccess(PictureImage(data, size.width, size.height, session?.frameOrientation ?: 0))
            }
        }
    }

    override fun on(): Completable = torch(Camera.Parameters.FLASH_MODE_TORCH)

    override fun off(): Completable = torch(Camera.Parameters.FLASH_MODE_OFF)

    private fun torch(mode: String) = Completable.create { emitter ->
        val camera = session?.camera ?: return@create emitter.onError(IllegalStateException("Camera not open"))
        surfaceTextureHelper!!.handler.post {
            camera.parameters = camera.parameters.apply { flashMode = mode }
            emitter.onComplete()
        }
    }
}
