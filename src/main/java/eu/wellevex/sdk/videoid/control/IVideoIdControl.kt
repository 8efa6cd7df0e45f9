package eu.wellevex.sdk.videoid.control

import eu.wellevex.sdk.domain.model.camera.config.CameraConfig
import eu.wellevex.sdk.domain.model.nfc.NFCTag
import eu.wellevex.sdk.domain.module.camera.IFlash
import eu.wellevex.sdk.domain.module.camera.ISwitchCamera
import eu.wellevex.sdk.domain.module.image.IImageSource
import eu.wellevex.sdk.videoid.control.model.CameraSwitch
import eu.wellevex.sdk.videoid.control.model.Flash
import eu.wellevex.sdk.videoid.control.model.emrtd.BACKey
import eu.wellevex.sdk.videoid.control.model.mediasource.CameraTurnOn
import eu.wellevex.sdk.videoid.control.model.scan.ScanFrameRequest

/**
 * Contract for all control operations.
 *
 * Implementations must handle actions related to:
 * - Media source activation
 * - Frame scanning
 * - Camera switching
 * - Flash
 * - NFC reading
 *
 * Each method receives the identifier of the event it answers.
 */
internal interface IVideoIdControl {

    /**
     * Turns on the camera media source.
     *
     * @return CameraConfig with the media parameters, or null when the media source could not be
     * turned on.
     */
    fun mediaSourceOn(
        eventId: Int,
        cameraPermission: Boolean,
        microphonePermission: Boolean,
        cameraTurnOn: CameraTurnOn
    ): CameraConfig?

    /**
     * Activates the flash.
     *
     * @param eventId The event identifier.
     * @param flash Flash configuration parameters.
     * @param flashService Class responsible for controlling the camera flash.
     */
    fun flashOn(
        eventId: Int,
        flash: Flash,
        flashService: IFlash
    )

    /**
     * Turns the flash off through flashService. Unlike flashOn, it takes no Flash configuration,
     * only the identifier of the event it answers.
     */
    fun flashOff(
        eventId: Int,
        flashService: IFlash
    )

    /**
     * Captures and evaluates a frame.
     *
     * @param scanFrame Contains scan-specific configuration.
     */
    fun scanFrame(
        imageSource: IImageSource,
        eventId: Int,
        scanFrame: ScanFrameRequest,
        isPriorityFeature: Boolean
    )

    /**
     * Switches the active camera.
     */
    fun switchCamera(
        switchCamera: ISwitchCamera,
        eventId: Int,
        cameraSwitch: CameraSwitch
    )

    /** NFC reading */
    fun nfcRead(
        eventId: Int,
        bacKey: BACKey,
        tags: List<NFCTag>,
        timeout: Long
    )

}
