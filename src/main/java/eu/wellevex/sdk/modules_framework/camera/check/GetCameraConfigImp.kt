/*
 * Picks a camera and a preview and picture resolution for a requested side using the legacy
 * android.hardware.Camera API, then reports the chosen preview's geometry for display.
 * getBackConfig and getFrontConfig both go through getCameraConfig. It reads each camera's info
 * once, filters the cameras by side, and asks getValidResolution for a preview and a picture size
 * that share one aspect ratio. A successful pick stores currentPreviewSize and currentRatio, which
 * every size property below reads, so a config call must succeed before those properties are read.
 * Failure details build up in companion strings shared by all instances.
 */
package eu.wellevex.sdk.modules_framework.camera.check

import android.hardware.Camera
import android.util.Log
import eu.wellevex.sdk.domain.model.Rectangle
import eu.wellevex.sdk.domain.model.Size
import eu.wellevex.sdk.domain.model.camera.CameraSide
import eu.wellevex.sdk.domain.model.camera.config.CameraConfig
import eu.wellevex.sdk.domain.module.IVideoSize
import eu.wellevex.sdk.domain.module.camera.IGetCameraConfig
import eu.wellevex.sdk.modules_framework.camera.NativeCameraUtils
import eu.wellevex.sdk.modules_framework.camera.check.model.CameraResolutions
import eu.wellevex.sdk.modules_framework.camera.check.model.InfoCamera

class GetCameraConfigImp(
    private val portrait: Boolean,
    private val screenSize: Size
) : IGetCameraConfig, IVideoSize {

    /**
     * These vars live in the companion object, so every instance reads and appends to the same
     * strings, and nothing here clears them.
     */
    companion object {
        private val TAG = GetCameraConfigImp::class.toString()
        private var ERROR_FRONT_CONTEXT = ""
        private var ERROR_BACK_CONTEXT = ""
        private var ERROR_FOCUS_CONTEXT = ""
    }

    /**
     * Ratio of the last chosen preview. It stays 0 until a config succeeds, and both resolution
     * filters pass it to isValidResolution.
     */
    private var currentRatio: Float = 0f
    /**
     * Set only by a successful getValidResolution. Reading any size property before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentPreviewSize : Size
    /**
     * Null until the first getCamerasInfo call. After that the cached list is reused, so cameras
     * are never queried again by this instance.
     */
    private var infoCameras: List<InfoCamera>? = null
    private val cameraUtils = NativeCameraUtils()

    init {
        Log.d(TAG, "Screen Size: $screenSize")
    }

    /**
     * Returns a (preview, picture) pair with equal ratio(), each the smallest-area candidate.
     * Returns null when the filtered lists share no ratio. Only a non-null result updates
     * currentRatio and currentPreviewSize.
     */
    private fun getValidResolution(
        cameraResolutions: CameraResolutions,
        previewQuality: Int,
        pictureQuality: Int
    ): Pair<Size, Size>? {
        val previewResolutions = getPreviewResolutions(
            cameraResolutions.previewResolution,
            previewQuality
        )

        val pictureResolutions = getPictureResolutions(
            cameraResolutions.pictureResolution,
            pictureQuality
        )

        val previewResolution = getPreviewResolution(
            pictureResolutions = pictureResolutions,
            previewResolutions = previewResolutions
        )

        val pictureResolution = getPictureResolution(
            pictureResolutions = pictureResolutions,
            previewResolution = previewResolution
        )

        return if (pictureResolution != null && previewResolution != null) {
            currentRatio = previewResolution.ratio()
            currentPreviewSize = previewResolution
            Pair(first = previewResolution, second = pictureResolution).also {
                Log.d(TAG, "Camera preview resolution: ${it.first}")
                Log.d(TAG, "Camera picture resolution: ${it.second}")
            }
        } else {
            null
        }
    }

    /**
     * The quality value reaches isValidResolution as previewWidth, together with the stored ratio
     * and the orientation flag. The picture filter below does the same.
     */
    private fun getPreviewResolutions(
        cameraResolutions: List<Size>,
        previewWidth: Int
    ) =
        cameraResolutions
            .filter {
                cameraUtils.isValidResolution(
                    currentRatio = currentRatio,
                    portrait = portrait,
                    size = it,
                    previewWidth = previewWidth
                )
            }

    private fun getPictureResolutions(
        cameraResolutions: List<Size>,
        pictureWidth: Int
    ) =
        cameraResolutions
            .filter {
                cameraUtils.isValidResolution(
                    currentRatio = currentRatio,
                    portrait = portrait,
                    size = it,
                    previewWidth = pictureWidth
                )
            }

    private fun getPreviewResolution(
        pictureResolutions: List<Size>,
        previewResolutions: List<Size>
    ): Size? = try {
        // Smallest area first, so the first preview whose ratio() equals some picture size's ratio
        // wins. For example, if 640x480 and 320x240 both match, 320x240 is chosen. first throws
        // when nothing matches, and that becomes null.
        previewResolutions
            .sortedBy { it.height * it.width }
            .first { pictureResolutions.map { it.ratio() }.contains(it.ratio()) }
    } catch (e: NoSuchElementException) {
        null
    }

    private fun getPictureResolution(
        pictureResolutions: List<Size>,
        previewResolution: Size?
    ): Size? = previewResolution?.let {
        try {
            // Picks the smallest picture whose ratio() exactly equals the chosen preview's ratio.
            // A null preview skips this and yields null.
            pictureResolutions
                .sortedBy { it.height * it.width }
                .first { it.ratio() == previewResolution.ratio() }
        } catch (e: NoSuchElementException) {
            null
        }
    }

    /**
     * Builds one InfoCamera per index from 0 to getNumberOfCameras() - 1 and caches the list on
     * first use.
     */
    private fun getCamerasInfo(): List<InfoCamera> =
        infoCameras
            ?: (0 until Camera.getNumberOfCameras())
                .map { getCameraInfo(it) }
                .also { infoCameras = it }


    private fun getCameraInfo(index: Int): InfoCamera {
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(index, info)
        val side = if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
            CameraSide.FRONT
        else
            CameraSide.BACK

        // The camera is opened only to read its Parameters and is released right away. Thanks to
        // the cache, this happens once per camera.
        val camera = Camera.open(index)
        val parameter = camera.parameters
        camera.release()

        // Overwritten for every camera, so after the scan it holds the focus modes of the last
        // camera in index order.
        ERROR_FOCUS_CONTEXT = parameter.supportedFocusModes.toString()

        return InfoCamera(
            index = index,
            side = side,
            cameraResolutions = CameraResolutions(
                previewResolution = parameter.supportedPreviewSizes.map {
                    Size(
                        width = it.width,
                        height = it.height
                    )
                },
                pictureResolution = parameter.supportedPictureSizes.map {
                    Size(
                        width = it.width,
                        height = it.height
                    )
                }),
            orientation = info.orientation,
            supportAutoFocus = parameter.supportedFocusModes
                .contains(Camera.Parameters.FOCUS_MODE_AUTO)
        )
    }

    private fun getCameraConfig(
        previewQuality: Int,
        pictureQuality: Int,
        side: CameraSide
    ): CameraConfig? {
        val camerasInfo = getCamerasInfo()

        // Front cameras are taken as they are, while back cameras must list FOCUS_MODE_AUTO. The
        // loop returns at the first camera that yields a resolution pair.
        camerasInfo.filter { infoCamera ->
            infoCamera.side == side &&
                    (side == CameraSide.FRONT || infoCamera.supportAutoFocus)
        }.forEach { infoCamera ->
            val cameraConfig = getValidResolution(
                cameraResolutions = infoCamera.cameraResolutions,
                previewQuality = previewQuality,
                pictureQuality = pictureQuality
            )
            if (cameraConfig != null) {
                return CameraConfig(
                    cameraId = infoCamera.index,
                    sideCamera = side,
                    previewResolution = cameraConfig.first,
                    pictureResolution = cameraConfig.second,
                    orientation = infoCamera.orientation
                )
            } else {
                // Each camera that fails appends the string form of all front and all back camera
                // infos. The text therefore grows with every failure and every call.
                ERROR_FRONT_CONTEXT += camerasInfo.filter { it.side == CameraSide.FRONT }
                ERROR_BACK_CONTEXT += camerasInfo.filter { it.side == CameraSide.BACK }
            }
        }
        return null
    }

    override fun getBackConfig(previewWidthRequired: Int, pictureWidthRequired: Int): CameraConfig? =
        getCameraConfig(previewWidthRequired, pictureWidthRequired, CameraSide.BACK)

    override fun getFrontConfig(previewWidthRequired: Int, pictureWidthRequired: Int): CameraConfig? =
        getCameraConfig(previewWidthRequired, pictureWidthRequired, CameraSide.FRONT)

    override val frontErrorContext: String
        get() =
        ERROR_FRONT_CONTEXT

    override val backErrorContext: String
        get() =
        ERROR_BACK_CONTEXT

    override val focusErrorContext: String
        get() =
        ERROR_FOCUS_CONTEXT

    /**
     * The same value as realPreviewSize, so it depends on a prior successful config.
     */
    override val videoSize: Size get() {
        return realPreviewSize
    }

    /**
     * Maps the part of the surface view that fits on the screen back into video pixels, with no
     * horizontal crop.
     */
    override val videoSizeVisible: Rectangle get() {
        val svSize = surfaceViewSize
        val size = videoSize

        //Visible areas
        var hOffset = 0
        var visibleHeight = size.height

        if (svSize.height > screenSize.height) {
            val hPixels = svSize.height - screenSize.height
            // Surface pixels per video pixel. Example: a 1440-high surface over a 640-high video
            // gives 2.25. With a 1200-high screen, the 240 hidden rows become hOffset 106 and
            // visibleHeight 534.
            val factor: Float = svSize.height.toFloat() / size.height
            hOffset = (hPixels / factor).toInt()
            visibleHeight = size.height - hOffset
        }

        // The crop is centred: y is half of the hidden video rows, 53 in the example above.
        return Rectangle(
            x = 0,
            y = (hOffset / 2),
            width = size.width,
            height = visibleHeight
        ).also {
            Log.d(TAG, "Real Width: ${realWidth}")
            Log.d(TAG, "Real Preview Size: ${realPreviewSize}")
            Log.d(TAG, "Video Size: ${videoSize}")
            Log.d(TAG, "Video Visible Size: $it")
        }
    }

    /**
     * Scales the preview to the full screen width while keeping its aspect. For example, a 480x640
     * realPreviewSize on a 1080-wide screen gives 1080x1440, which may be taller than the screen.
     */
    override val surfaceViewSize: Size get() {
        val size = realPreviewSize
        val scaleWidth: Float = size.width.toFloat() / size.height
        val height = screenSize.width / scaleWidth
        return Size(screenSize.width, height.toInt())
    }

    /**
     * Equals realPreviewSize.width in both orientations.
     */
    override val realWidth: Int get() {
        return if (portrait) {
            currentPreviewSize.height
        } else {
            currentPreviewSize.width
        }
    }

    /**
     * Swaps the camera dimensions in portrait and keeps them in landscape. A 640x480 preview gives
     * 480x640 in portrait and 640x480 in landscape, because the crossed local names below cancel
     * out.
     */
    override val realPreviewSize: Size get() {
        val height = if (portrait) {
            currentPreviewSize.height
        } else {
            currentPreviewSize.width
        }
        val width = if (portrait) {
            currentPreviewSize.width
        } else {
            currentPreviewSize.height
        }

        return Size(
            width = height,
            height = width
        )
    }
}
