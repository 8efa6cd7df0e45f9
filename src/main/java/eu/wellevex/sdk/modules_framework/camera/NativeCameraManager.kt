package eu.wellevex.sdk.modules_framework.camera

import android.hardware.Camera
import android.view.Display
import android.view.SurfaceHolder
import android.view.SurfaceView

import eu.wellevex.sdk.domain.Generated
import eu.wellevex.sdk.domain.model.camera.PictureImage
import eu.wellevex.sdk.domain.model.camera.PreviewImage
import eu.wellevex.sdk.domain.model.camera.config.CameraConfig
import eu.wellevex.sdk.domain.model.mapper.Mapper
import eu.wellevex.sdk.domain.module.IVideoSize
import eu.wellevex.sdk.domain.module.camera.IFlash
import eu.wellevex.sdk.domain.module.image.AdhocCameraSource
import eu.wellevex.sdk.domain.module.lifecycle.ILifecycleManager
import eu.wellevex.sdk.domain.module.lifecycle.Lifecycle
import eu.wellevex.sdk.domain.module.videoid.IYuvRotate

import io.reactivex.Completable
import io.reactivex.Single

import java.io.IOException

@Generated
class NativeCameraManager constructor(
    private val videoSize: IVideoSize,
    private val surfaceView: SurfaceView,
    private val display: Display,
    private val pictureMapper: Mapper<PreviewImage, PictureImage>,
    private val yuvRotate: IYuvRotate,
    lifecycleManager: ILifecycleManager
) : Lifecycle(lifecycleManager), AdhocCameraSource, IFlash, Camera.PreviewCallback {

    private val cameraUtils: NativeCameraUtils = NativeCameraUtils()
    private var currentCamera: Camera? = null
    private var currentCameraConfig: CameraConfig? = null
    private var init: Long = 0
    private var interval: Long = 0
    private var previewImage: PreviewImage? = null
    private var switchCamera = false

    private val surfaceHolderCallback = object : SurfaceHolder.Callback {

        override fun surfaceCreated(holder: SurfaceHolder) {
            currentCamera?.setPreviewDisplay(holder)
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit

        override fun surfaceDestroyed(holder: SurfaceHolder) = Unit
    }

    init {
        surfaceView.holder.addCallback(surfaceHolderCallback)
    }

    override fun takeScanImage(width: Int): Single<PictureImage> = Single.create { emitter ->
        if (width <= videoSize.realWidth) {
            val previewImage = this.previewImage
            if (previewImage != null) {
                emitter.onSuccess(pictureMapper.map(previewImage))
                return@create
            }
        }
        if (currentCamera == null) {
            emitter.onError(IllegalStateException("No camera open"))
            return@create
        }
        currentCamera?.takePicture(null, null, null, { data, camera ->
            currentCamera?.startPreview()
            val size = camera.parameters.pictureSize
            val width = size.width
            val height = size.height
            val angle = cameraUtils.rotationDegreesImage(currentCameraConfig!!, display)
            emitter.onSuccess(PictureImage(data, width, height, angle))
        })
    }

    override fun onPause() {
        super.onPause()
        currentCamera?.stopPreview()
        currentCamera?.setPreviewCallback(null)
        currentCamera?.release()
        currentCamera = null
    }

    @Throws(IOException::class)
    override fun onResume() {
        super.onResume()
        currentCameraConfig?.let {
            currentCamera?.release()
            openCamera(it)
            currentCamera?.setPreviewDisplay(surfaceView.holder)
            currentCamera?.startPreview()
        }
    }

    override fun switch(cameraConfig: CameraConfig) {
        currentCamera?.stopPreview()
        currentCamera?.setPreviewCallback(null)
        currentCameraConfig?.let {
            currentCamera?.release()
            openCamera(cameraConfig)
            currentCamera?.setPreviewDisplay(surfaceView.holder)
            currentCamera?.let {
                it.startPreview()
                Unit  //force stop to evaluate the next expression
            }
        } ?: let {
            openCamera(cameraConfig)
            currentCamera?.setPreviewDisplay(surfaceView.holder)
            currentCamera?.startPreview()
        }
        currentCameraConfig = cameraConfig
        switchCamera = true
    }

    override fun stopPreview() {
        currentCamera?.stopPreview()
    }

    override fun on(): Completable = Completable.create { emitter ->
        currentCamera?.let {
            val params = it.parameters
            params.flashMode = Camera.Parameters.FLASH_MODE_TORCH
            it.setParameters(params)
        }
        emitter.onComplete()
    }

    override fun off(): Completable = Completable.create { emitter ->
        currentCamera?.let {
            val params = it.parameters
            params.flashMode = Camera.Parameters.FLASH_MODE_OFF
            it.setParameters(params)
        }
        emitter.onComplete()
    }

    override fun onDestroy() {
        surfaceView.holder.removeCallback(surfaceHolderCallback)
        currentCamera?.stopPreview()
        currentCamera?.setPreviewCallback(null)
        currentCamera?.release()
        previewImage = null
    }

    // Private
    private fun openCamera(cameraConfig: CameraConfig) {
        currentCamera = Camera.open(cameraConfig.cameraId)
        configure(cameraConfig)
    }

    private fun configure(cameraConfig: CameraConfig) {
        currentCamera?.let { camera ->
            camera.setPreviewCallback(this)
            val params = camera.parameters
            // Set preview and picture size
            params.setPreviewSize(cameraConfig.previewResolution.width, cameraConfig.previewResolution.height)
            params.setPictureSize(cameraConfig.pictureResolution.width, cameraConfig.pictureResolution.height)
            if (camera.parameters.isVideoStabilizationSupported) params.videoStabilization = true
            // Set focus
            val supportedFocusModes = camera.parameters.supportedFocusModes
            if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE))
                params.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
            else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO))
                params.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
            else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO))
                params.focusMode = Camera.Parameters.FOCUS_MODE_AUTO

            camera.setParameters(params)
            camera.setDisplayOrientation(cameraUtils.rotationDegreesSurface(cameraConfig, display))
        }
    }

    override fun setFps(fps: Int) {
        interval = (1000 / fps).toLong()
    }

    override fun previewImage(): PreviewImage {
        return this.previewImage!!
    }

    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        if (!(interval == 0L && previewImage != null)) {
            val current = System.currentTimeMillis()
            val diff = current - init
            if (diff >= interval) {
                if (!switchCamera) {
                    val size = camera.parameters.previewSize
                    val width = size.width
                    val height = size.height
                    val rotation = cameraUtils.rotationDegreesImage(currentCameraConfig!!, display)
                    previewImage = rotatePreviewImage(data, width, height, rotation)
                } else {
                    switchCamera = false
                }
                init = current
            }
        }
    }

    private fun rotatePreviewImage(data: ByteArray, width: Int, height: Int, rotation: Int): PreviewImage {
        return yuvRotate.nV21Rotate(PreviewImage(data, width, height), rotation, true)
    }
}
