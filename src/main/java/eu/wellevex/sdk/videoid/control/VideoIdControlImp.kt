package eu.wellevex.sdk.videoid.control

import eu.wellevex.emrtd_reader_definition.IEmrtdReaderManager
import eu.wellevex.emrtd_reader_definition.model.ReadingProgress
import eu.wellevex.sdk.domain.Generated
import eu.wellevex.sdk.domain.model.camera.CameraSide
import eu.wellevex.sdk.domain.model.camera.config.CameraConfig
import eu.wellevex.sdk.domain.model.nfc.NFCTag
import eu.wellevex.sdk.domain.module.IBase64Util
import eu.wellevex.sdk.domain.module.IScanFrame
import eu.wellevex.sdk.domain.module.IVideoSize
import eu.wellevex.sdk.domain.module.camera.IFlash
import eu.wellevex.sdk.domain.module.camera.IGetCameraConfig
import eu.wellevex.sdk.domain.module.camera.ISwitchCamera
import eu.wellevex.sdk.domain.module.debug.PictureImageListener
import eu.wellevex.sdk.domain.module.image.IImageSource
import eu.wellevex.sdk.domain.module.lifecycle.ILifecycleManager
import eu.wellevex.sdk.domain.module.lifecycle.Lifecycle
import eu.wellevex.sdk.videoid.control.communication.IVideoIdControlCommunication
import eu.wellevex.sdk.videoid.control.communication.model.Request
import eu.wellevex.sdk.videoid.control.model.CameraSwitch
import eu.wellevex.sdk.videoid.control.model.CameraSwitchSide
import eu.wellevex.sdk.videoid.control.model.Flash
import eu.wellevex.sdk.videoid.control.model.emrtd.BACKey
import eu.wellevex.sdk.videoid.control.model.emrtd.NFCTimeoutFailure
import eu.wellevex.sdk.videoid.control.model.emrtd.NFCTimeoutFailureData
import eu.wellevex.sdk.videoid.control.model.mapper.BACKeyMapper
import eu.wellevex.sdk.videoid.control.model.mapper.BarcodeFeatureMapper
import eu.wellevex.sdk.videoid.control.model.mapper.NFCReadResponseMapper
import eu.wellevex.sdk.videoid.control.model.mapper.NFCTagMapper
import eu.wellevex.sdk.videoid.control.model.mediasource.AckKoCamera
import eu.wellevex.sdk.videoid.control.model.mediasource.AckKoMediaSourceTurnOn
import eu.wellevex.sdk.videoid.control.model.mediasource.AckOkCamera
import eu.wellevex.sdk.videoid.control.model.mediasource.AckOkMediaSourceTurnOn
import eu.wellevex.sdk.videoid.control.model.mediasource.AckOkSources
import eu.wellevex.sdk.videoid.control.model.mediasource.CameraRequirement
import eu.wellevex.sdk.videoid.control.model.mediasource.CameraTurnOn
import eu.wellevex.sdk.videoid.control.model.scan.BarcodeScan
import eu.wellevex.sdk.videoid.control.model.scan.FeatureData
import eu.wellevex.sdk.videoid.control.model.scan.FeatureResult
import eu.wellevex.sdk.videoid.control.model.scan.ScanFrameRequest
import eu.wellevex.sdk.videoid.control.model.scan.ScanFrameResult
import eu.wellevex.sdk.videoid.control.model.scan.Scans
import eu.wellevex.sdk.videoid.di.ErrorContext
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

@Generated
internal class VideoIdControlImp(
    private val scanFrame: IScanFrame,
    private val videoControlCommunication: IVideoIdControlCommunication,
    private val getCameraConfig: IGetCameraConfig,
    private val videoSize: IVideoSize,
    private val pictureImageListener: PictureImageListener,
    private val barcodeFeatureMapper: BarcodeFeatureMapper,
    private val nfcTagMapper: NFCTagMapper,
    private val bacKeyMapper: BACKeyMapper,
    private val nfcReadResponseMapper: NFCReadResponseMapper,
    private val isDebugMode: Boolean,
    private val baseIBase64Util: IBase64Util,
    private val emrtdReaderManager: IEmrtdReaderManager,
    lifecycleManager: ILifecycleManager,
    private val availableCameras: Int,
    private val errorContext: ErrorContext
) : Lifecycle(lifecycleManager), IVideoIdControl {

    private var access = 0
    private var connections = 0
    private lateinit var tagRead: MutableMap<NFCTag, Int>

    private val disposable = CompositeDisposable()
    private val disposableFlash = CompositeDisposable()
    private val timer = Timer()
    private var timeoutTask: TimerTask? = null

    init {
        emrtdReaderManager.onProgressReader { progress ->
            when (progress) {
                ReadingProgress.TAG_DISCOVERED -> connections += 1
                ReadingProgress.OPEN_CARD_FINISH -> access += 1
                ReadingProgress.DG1_FINISH -> tagRead[NFCTag.DG1] = tagRead[NFCTag.DG1]!! + 1
                ReadingProgress.DG2_FINISH -> tagRead[NFCTag.DG2] = tagRead[NFCTag.DG2]!! + 1
                ReadingProgress.DG7_FINISH -> tagRead[NFCTag.DG7] = tagRead[NFCTag.DG7]!! + 1
                ReadingProgress.DG11_FINISH -> tagRead[NFCTag.DG11] = tagRead[NFCTag.DG11]!! + 1
                ReadingProgress.SOD_FINISH -> tagRead[NFCTag.SOD] = tagRead[NFCTag.SOD]!! + 1
                ReadingProgress.COM_FINISH -> tagRead[NFCTag.COM] = tagRead[NFCTag.COM]!! + 1
                else -> {}
            }
        }
    }

    override fun scanFrame(
        imageSource: IImageSource,
        eventId: Int,
        scanFrame: ScanFrameRequest,
        isPriorityFeature: Boolean
    ) {
        val request: Request = generateRequest(eventId)
        val scan = scanFrame.scan
        if (scan != null) {
            disposable.add(
                this.scanFrame.scanFrameWithBarcode(
                    imageSource,
                    scanFrame.width,
                    scanFrame.quality,
                    barcodeFeatureMapper.map(scan.features.values.toList()),
                    scan.interval,
                    scan.attempts,
                    scanFrame.roi
                )
                    .subscribeOn(Schedulers.io())
                    .subscribe({ result ->
                        val features = scan.features.keys.toList().let {
                            result.decoderResult.mapIndexed { index, item ->
                                it[index] to FeatureResult(
                                    type = item.barcodeType.type,
                                    data = FeatureData(item.decode),
                                    bbox = item.barcodeArea
                                )
                            }.toMap()
                        }
                        controlSuccess(
                            request = request,
                            result = BarcodeScan(
                                image = baseIBase64Util.toString(result.image),
                                quality = scanFrame.quality,
                                scans = Scans(
                                    interval = scan.interval,
                                    attempts = result.attemptsToDecoder,
                                    features = features
                                )
                            ),
                            isPriorityFeature = isPriorityFeature
                        )
                    }, { e -> controlError(request, OPERATION_ERROR, e.localizedMessage) })
            )
        } else {
            disposable.add(
                this.scanFrame.scanFrame(
                    imageSource,
                    scanFrame.width,
                    scanFrame.quality,
                    scanFrame.roi
                )
                    .map { baseIBase64Util.toString(it.data) }
                    .subscribe({ image ->
                        if (isDebugMode) pictureImageListener.onPictureImage(image)
                        controlSuccess(
                            request = request,
                            result = ScanFrameResult(image, scanFrame.quality, null),
                            isPriorityFeature = isPriorityFeature
                        )
                    }, { e -> controlError(request, OPERATION_ERROR, e.localizedMessage) })
            )
        }
    }

    override fun flashOn(eventId: Int, flash: Flash, flashService: IFlash) {
        val request: Request = generateRequest(eventId)

        if (flash.mode == "Blinking") {
            val blinking = flash.blinking
            if (blinking == null) {
                controlError(request, OPERATION_ERROR, "blinking settings null")
            } else {
                disposableFlash.add(
                    flashService.on()
                        .delay(blinking.on, TimeUnit.MILLISECONDS)
                        .concatWith(flashService.off().delay(blinking.off, TimeUnit.MILLISECONDS))
                        .repeat()
                        .subscribeOn(Schedulers.io())
                        .subscribe({ }, { })
                )

                controlSuccess(request)
            }
        } else {
            disposable.add(
                flashService.on()
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        controlSuccess(request)
                    }, { e -> controlError(request, OPERATION_ERROR, e.localizedMessage) })
            )
        }
    }

    override fun flashOff(eventId: Int, flashService: IFlash) {
        val request: Request = generateRequest(eventId)
        if (!disposableFlash.isDisposed) disposableFlash.clear()
        disposable.add(
            flashService.off()
                .subscribeOn(Schedulers.io())
                .subscribe({
                    controlSuccess(request)
                }, { e -> controlError(request, OPERATION_ERROR, e.localizedMessage) })
        )
    }

    override fun mediaSourceOn(
        eventId: Int,
        cameraPermission: Boolean,
        microphonePermission: Boolean,
        cameraTurnOn: CameraTurnOn
    ): CameraConfig? {
        val request: Request = generateRequest(eventId)

        return if (cameraPermission && microphonePermission) {
            val backCamera = cameraTurnOn.backCamera
            val cameraConfig = if (backCamera != null) {
                getCameraConfig.getBackConfig(backCamera.minWidth, backCamera.scanWidth)
            } else {
                val frontCamera = cameraTurnOn.frontCamera
                    ?: throw IllegalArgumentException("Camera requirement cannot null")
                getCameraConfig.getFrontConfig(frontCamera.minWidth, frontCamera.scanWidth)
            }

            if (cameraConfig == null) {
                controlError(request, MEDIASOURCE_ERROR, "", buildCameraConstraintsError())
            } else {
                val camera = AckOkCamera(
                    resolution = videoSize.realPreviewSize,
                    visibleArea = videoSize.videoSizeVisible,
                    availableCameras = availableCameras
                )
                controlSuccess(
                    request = request,
                    result = AckOkMediaSourceTurnOn(
                        sources = AckOkSources(
                            frontCamera = if (cameraConfig.sideCamera == CameraSide.FRONT) camera else null,
                            backCamera = if (cameraConfig.sideCamera == CameraSide.BACK) camera else null
                        )
                    )
                )
            }
            cameraConfig
        } else {
            val cameraSource = if (!cameraPermission)
                AckKoCamera(0, "CameraPermission.Denied", "")
            else
                null

            val microphoneSource = if (!microphonePermission)
                AckKoCamera(0, "MicrophonePermission.Denied", "")
            else
                null

            controlError(
                request = request,
                code = MEDIASOURCE_ERROR,
                errorMsg = "",
                data = AckKoMediaSourceTurnOn(cameraSource, cameraSource, microphoneSource)
            )
            null
        }
    }

    override fun switchCamera(switchCamera: ISwitchCamera, eventId: Int, cameraSwitch: CameraSwitch) {
        val request: Request = generateRequest(eventId)
        val requirements: CameraRequirement = cameraSwitch.constraints
        val cameraConfig = when (CameraSwitchSide.valueFor(cameraSwitch.to)) {
            CameraSwitchSide.FRONT_CAMERA -> getCameraConfig.getFrontConfig(
                requirements.minWidth,
                requirements.scanWidth
            )
            CameraSwitchSide.BACK_CAMERA -> getCameraConfig.getBackConfig(
                requirements.minWidth,
                requirements.scanWidth
            )
        }

        if (cameraConfig == null) {
            controlError(request, MEDIASOURCE_ERROR, "", buildCameraConstraintsError())
        } else {
            switchCamera.switch(cameraConfig)
            controlSuccess(
                request = request,
                result = AckOkCamera(
                    resolution = videoSize.realPreviewSize,
                    visibleArea = videoSize.videoSizeVisible,
                    availableCameras = availableCameras
                )
            )
        }
    }

    private fun buildCameraConstraintsError(): AckKoMediaSourceTurnOn {
        val backCamera = AckKoCamera(
            0,
            "Constraints.NotSatisfied",
            getCameraConfig.backErrorContext + getCameraConfig.focusErrorContext + errorContext.state
        )
        val frontCamera = AckKoCamera(
            0,
            "Constraints.NotSatisfied",
            getCameraConfig.frontErrorContext + getCameraConfig.focusErrorContext + errorContext.state
        )
        return AckKoMediaSourceTurnOn(frontCamera, backCamera, null)
    }

    override fun nfcRead(eventId: Int, bacKey: BACKey, tags: List<NFCTag>, timeout: Long) {
        val request: Request = generateRequest(eventId)
        tagRead = tags.associateWith { 0 }.toMutableMap()
        connections = 0
        access = 0
        emrtdReaderManager
            .setCredentials(bacKeyMapper.map(bacKey))
            .onDGFileDataListener(tags.map { nfcTagMapper.map(it) }.toTypedArray(), filesRead = { fileMap, _ ->
                timeoutTask?.cancel()
                emrtdReaderManager.activateReader(false)
                controlSuccess(request, nfcReadResponseMapper.map(fileMap))
            })
        emrtdReaderManager.onAccessError {
            timeoutTask?.cancel()
            emrtdReaderManager.activateReader(false)
            controlError(request, "NFCAccess.Invalid", "NFC invalid BAC key")
        }
        emrtdReaderManager.activateReader(true)

        // Reports how far the reading got if it has not finished within the timeout
        timer.schedule(object : TimerTask() {
            override fun run() {
                emrtdReaderManager.activateReader(false)
                controlError(
                    request = request,
                    code = "Operation.Timeout",
                    errorMsg = "Operation.Timeout",
                    data = NFCTimeoutFailure(
                        connections = connections,
                        data = NFCTimeoutFailureData(access, tagRead)
                    )
                )
            }
        }.also { timeoutTask = it }, timeout)
    }

    private fun generateRequest(eventId: Int) =
        Request(
            id = eventId,
            time = System.currentTimeMillis()
        )

    private fun controlSuccess(
        request: Request,
        result: Any = Any(),
        isPriorityFeature: Boolean = false
    ) = videoControlCommunication.controlSuccess(
        request = request,
        result = result,
        isPriorityFeature = isPriorityFeature
    )

    private fun controlError(
        request: Request,
        code: String,
        errorMsg: String,
        data: Any = Any()
    ) = videoControlCommunication.controlError(request, code, errorMsg, data)

    override fun onDestroy() {
        emrtdReaderManager.activateReader(false)
        timer.cancel()
        if (!disposable.isDisposed) disposable.dispose()
        if (!disposableFlash.isDisposed) disposableFlash.dispose()
    }

    companion object {
        const val MEDIASOURCE_ERROR = "MediaSource.Error"
        const val OPERATION_ERROR = "Operation.ErrorReportDetail"
    }
}
