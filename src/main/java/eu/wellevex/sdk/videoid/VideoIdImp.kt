package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.domain.Generated
import eu.wellevex.sdk.domain.model.EIDEvent
import eu.wellevex.sdk.domain.model.Phase
import eu.wellevex.sdk.domain.model.Protocol
import eu.wellevex.sdk.domain.model.Rectangle
import eu.wellevex.sdk.domain.model.Size
import eu.wellevex.sdk.domain.model.camera.CameraSide
import eu.wellevex.sdk.domain.model.camera.config.CameraConfig
import eu.wellevex.sdk.domain.model.videoid.HighLight
import eu.wellevex.sdk.domain.model.videoid.event.Level
import eu.wellevex.sdk.domain.model.videoid.event.VideoIdFailed
import eu.wellevex.sdk.domain.model.videoid.event.notification.AckNotification
import eu.wellevex.sdk.domain.model.videoid.event.notification.AckNotificationDocument
import eu.wellevex.sdk.domain.model.videoid.event.notification.DescriptionMedia
import eu.wellevex.sdk.domain.model.videoid.event.notification.HologramNotificationMedia
import eu.wellevex.sdk.domain.model.videoid.event.notification.LoadingMessage
import eu.wellevex.sdk.domain.model.videoid.event.notification.LoadingVisibility
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationDocumentSelection
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationErrorFeedbackMedia
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationFeedbackMedia
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationList
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationMedia
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationMediaWarning
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationNFCSettings
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationOtpCaptcha
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationPermissionEvent
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationPhoneRequest
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationReadNFC
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationText
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationTextCaptcha
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationWellDone
import eu.wellevex.sdk.domain.model.videoid.event.notification.crud.Notification
import eu.wellevex.sdk.domain.model.videoid.event.notification.crud.NotificationEvent
import eu.wellevex.sdk.domain.model.videoid.event.notification.crud.NotificationType
import eu.wellevex.sdk.domain.module.IAudioManager
import eu.wellevex.sdk.domain.module.IBackMessages
import eu.wellevex.sdk.domain.module.IRootCheck
import eu.wellevex.sdk.domain.module.IVideoSize
import eu.wellevex.sdk.domain.module.lifecycle.ILifecycleManager
import eu.wellevex.sdk.domain.module.lifecycle.Lifecycle
import eu.wellevex.sdk.domain.module.videoid.IVideoId
import eu.wellevex.sdk.videoid.control.IVideoIdControl
import eu.wellevex.sdk.videoid.control.communication.IVideoIdControlCommunication
import eu.wellevex.sdk.videoid.control.communication.model.Request
import eu.wellevex.sdk.videoid.control.model.CameraSwitch
import eu.wellevex.sdk.videoid.control.model.CameraSwitchSide
import eu.wellevex.sdk.videoid.control.model.Flash
import eu.wellevex.sdk.videoid.control.model.emrtd.BACKey
import eu.wellevex.sdk.videoid.control.model.scan.ScanFrameRequest
import eu.wellevex.sdk.videoid.di.ErrorContext
import eu.wellevex.sdk.videoid.di.QOtpMsg
import eu.wellevex.sdk.videoid.model.AdHocConfig
import eu.wellevex.sdk.videoid.model.DeviceSecurity
import eu.wellevex.sdk.videoid.model.HighLights
import eu.wellevex.sdk.videoid.model.MediaTurnOff
import eu.wellevex.sdk.videoid.model.MediaTurnOn
import eu.wellevex.sdk.videoid.model.NFCRead
import eu.wellevex.sdk.videoid.model.RoiHighlight
import eu.wellevex.sdk.videoid.model.RoiShow
import eu.wellevex.sdk.videoid.model.ServerTerms
import eu.wellevex.sdk.videoid.model.StreamResume
import eu.wellevex.sdk.videoid.model.StreamStart
import eu.wellevex.sdk.videoid.model.VideoIdCompleted
import eu.wellevex.sdk.videoid.model.VideoIdError
import eu.wellevex.sdk.videoid.model.VideoIdEvent
import eu.wellevex.sdk.videoid.model.compose.Action
import eu.wellevex.sdk.videoid.model.compose.Actions
import eu.wellevex.sdk.videoid.model.compose.AndroidRootCheckResult
import eu.wellevex.sdk.videoid.model.compose.ClassPhase
import eu.wellevex.sdk.videoid.model.compose.InternalPhase
import eu.wellevex.sdk.videoid.model.compose.RootCheckResult
import eu.wellevex.sdk.videoid.model.mapper.HighLightsMapper
import eu.wellevex.sdk.videoid.model.mapper.RoiMapper
import eu.wellevex.sdk.videoid.model.mapper.VideoIdEventMapper
import eu.wellevex.sdk.videoid.util.CrudNotificationConvertUtil
import eu.wellevex.stomp.StompClient
import eu.wellevex.stomp.dto.StompHeader
import eu.wellevex.stomp.dto.StompLifecycleEvent

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf

@Generated
internal class VideoIdImp(
    private val rootCheck: IRootCheck,
    private val backMessages: IBackMessages,
    private val audioManager: IAudioManager,
    internal val videoIdControl: IVideoIdControl,
    private val videoIdControlCommunication: IVideoIdControlCommunication,
    internal val videoSize: IVideoSize,
    private val client: StompClient,
    private val headers: List<StompHeader>,
    private val videoIdEventMapper: VideoIdEventMapper,
    private val waitingObject: Any,
    private var protocol: Protocol,
    private val saveAttempt: (attempt: Int) -> Unit,
    private val errorContext: ErrorContext,
    lifecycleManager: ILifecycleManager
) : Lifecycle(lifecycleManager), IVideoId, KoinComponent {

    companion object {
        const val VIDEOID_SESSION = "videoid.session"

        const val CONNECTION_LOST = "Connection.Lost"
        const val CLIENT_EXCEPTION = "Connection.Lost"

        const val DEFAULT_STREAM_WIDTH = 320 // Px
        const val DEFAULT_STREAM_FPS = 15
    }

    internal val timeUnitAck: TimeUnit = TimeUnit.MILLISECONDS

    private val disposable: CompositeDisposable = CompositeDisposable()
    private var disposableSendAck: Disposable? = null
    private var isWaitingObjectAdded = false

    private val defaultProtocolManager: IProtocolManager by getKoin().getScope(VIDEOID_SESSION).inject()
    private val fallbackProtocolManager: AdhocProtocolManager by getKoin().getScope(VIDEOID_SESSION).inject()
    private val highLightsMapper: HighLightsMapper by getKoin().getScope(VIDEOID_SESSION).inject()
    private val roiMapper: RoiMapper by getKoin().getScope(VIDEOID_SESSION).inject()
    private val qOtpMsg: Unit by getKoin().getScope(VIDEOID_SESSION)
        .inject<Unit>(QOtpMsg, parameters = DiMsgOtpProvider(this@VideoIdImp))
    private val crudNotificationConvertUtil = CrudNotificationConvertUtil()

    internal lateinit var cameraConfig: CameraConfig

    internal var otpMsg: String? = null
    private var isVideoIdFailed = false

    internal var protocolManager: IProtocolManager = defaultProtocolManager

    internal var permissionGranted: ((Boolean, Boolean) -> Unit)? = null

    private lateinit var rxBusCheckPermission: () -> Unit
    private lateinit var rxBusError: (String) -> Unit
    private lateinit var rxBusErrorMessage: (String, String) -> Unit
    internal lateinit var rxSurfaceBlack: (Boolean) -> Unit
    private lateinit var rxBusVideoIdFailed: (VideoIdFailed) -> Unit

    internal lateinit var rxUpdateSurfaceViewSize: (Size) -> Unit
    private lateinit var rxRoiHighLights: (Level) -> Unit
    private lateinit var rxRoi: (Rectangle) -> Unit
    private lateinit var rxDrawHighlight: (List<HighLight>) -> Unit
    private lateinit var rxClearHighlight: () -> Unit
    internal lateinit var rxNotificationWellDone: (NotificationWellDone) -> Unit
    internal lateinit var rxNotificationText: (NotificationText) -> Unit

    internal lateinit var rxNotificationMultimedia: (NotificationMedia) -> Unit
    internal lateinit var rxNotificationModal: (NotificationMedia) -> Unit
    internal lateinit var rxNotificationMediaWarning: (NotificationMediaWarning) -> Unit
    internal lateinit var rxNotificationMediaError: (NotificationErrorFeedbackMedia) -> Unit
    internal lateinit var rxNotificationOtpCaptcha: (NotificationOtpCaptcha) -> Unit
    internal lateinit var rxNotificationTextCaptcha: (NotificationTextCaptcha) -> Unit
    internal lateinit var rxNotificationDescriptionMedia: (DescriptionMedia) -> Unit
    internal lateinit var rxHologramNotificationMedia: (HologramNotificationMedia) -> Unit
    internal lateinit var rxNotificationPhoneRequest: (NotificationPhoneRequest) -> Unit
    internal lateinit var rxNotificationNFCSettings: (NotificationNFCSettings) -> Unit
    private lateinit var rxNotificationList: (NotificationList) -> Unit
    private lateinit var rxIntegratorNotification: (EIDEvent) -> Unit
    private lateinit var rxIntegratorPhaseStart: (Phase) -> Unit
    private lateinit var rxIntegratorPhaseCompleted: (Phase) -> Unit
    private lateinit var rxNotificationDocumentSelection: (NotificationDocumentSelection) -> Unit
    private lateinit var rxNotificationReadNFC: (NotificationReadNFC) -> Unit
    private lateinit var rxCompleted: (VideoIdCompleted) -> Unit
    private lateinit var rxShowPermissionDenied: (NotificationPermissionEvent) -> Unit
    private lateinit var rxLoadingMessage: (LoadingMessage) -> Unit
    internal lateinit var rxHideNotificationMultimedia: () -> Unit
    internal lateinit var rxHideNotificationText: () -> Unit
    internal lateinit var rxHideNotificationWellDone: () -> Unit

    private lateinit var videoIdFailedData: VideoIdError
    private lateinit var streamStart: StreamStart

    private lateinit var request: Request

    init {
        disposable.add(
            client.lifecycle().subscribe(
                {
                    when (it) {
                        StompLifecycleEvent.OPENED -> {
                            if (!isWaitingObjectAdded) {
                                client.addChannelListener(waitingObject)
                                isWaitingObjectAdded = true
                            }
                        }
                        StompLifecycleEvent.SERVER_DISCONNECT -> {
                            if (isVideoIdFailed) {
                                isVideoIdFailed = false
                                videoIdFailedNotification()
                            } else {
                                rxBusErrorMessage(CONNECTION_LOST, StompLifecycleEvent.SERVER_DISCONNECT.name)
                            }

                            println("SERVER_DISCONNECT")
                        }
                        StompLifecycleEvent.CLIENT_DISCONNECT -> {
                            rxBusErrorMessage(CONNECTION_LOST, StompLifecycleEvent.CLIENT_DISCONNECT.name)
                            println("CLIENT_DISCONNECT")
                        }
                        StompLifecycleEvent.CONNECTION_LOST -> {
                            rxHideNotificationMultimedia()
                            rxNotificationText(
                                NotificationText(
                                    backMessages.getMessage("Connection.Interrupted"),
                                    level = Level.normal
                                )
                            )
                            protocolManager.connectionLost()
                            println("CONNECTION_LOST")
                        }
                        StompLifecycleEvent.RECONNECTION_ATTEMPT -> {
                            reconnect()
                            println("RECONNECT_ATTEMPT")
                        }
                        StompLifecycleEvent.CONNECTION_REESTABLISHED -> println("CONNECTION_REESTABLISHED")
                        else -> rxBusErrorMessage(CONNECTION_LOST, "UNKNOWN_STOMP_LIFECYCLE")
                    }
                },
                {
                    val error = errorContext.buildStacktrace(it) + errorContext.state
                    rxBusErrorMessage(CONNECTION_LOST, error)
                }
            )
        )

        subscribe()
    }

    override fun init() {
        client.connect(headers)
        protocolManager.setExtraOperations(rxBusError)
    }

    override fun reset() {
        protocolManager.reset()
        client.connect(headers)
        subscribe()
    }

    private fun subscribe() {
        disposable.add(
            client.topic("/user/videoid.control")
                .subscribeOn(Schedulers.io())
                .map {
                    errorContext.state = it.payload

                    return@map videoIdEventMapper.map(it).apply {
                        videoIdEventMapper.mapIntegratorEvent(this)?.let { eidEvent ->
                            rxIntegratorNotification(eidEvent)
                        }
                    }
                }
                .subscribe({
                    if (it.ack) {
                        val currentTime = System.currentTimeMillis()
                        request = Request(it.id, currentTime)
                    }

                    when (it.name) {
                        "MediaSource.TurnOn" -> {
                            val mediaTurnOn = it.data as MediaTurnOn
                            permissionGranted = CameraTurnOnAction(this, it, mediaTurnOn.sources)
                            rxBusCheckPermission()
                        }

                        "Stream.Start" -> {
                            streamStart = it.data as StreamStart
                            var fps: Int = DEFAULT_STREAM_FPS
                            var width: Int = DEFAULT_STREAM_WIDTH

                            if (protocol == Protocol.Adhoc) {
                                var videoTrackId = 0
                                var audioTrackId = 0
                                var bitrate = 0
                                val trackList = streamStart.params.tracks!!

                                if (trackList.size == 1) {
                                    videoTrackId = trackList[0]!!.id
                                    audioTrackId = trackList[0]!!.id

                                    val trackSources =
                                        trackList[0]!!.sources.toList().first {
                                            it.first.contains("camera", true)
                                        }.second
                                    width = trackSources.width
                                    bitrate = trackSources.bitrate
                                    fps = trackSources.fps
                                } else {
                                    val videoTrack =
                                        trackList.first { it!!.mediatype.contains("video", true) }!!
                                    videoTrackId = videoTrack.id

                                    val trackSources = videoTrack.sources.toList()[0].second
                                    width = trackSources.width
                                    bitrate = trackSources.bitrate
                                    fps = trackSources.fps

                                    val audioTrack =
                                        trackList.first { it!!.mediatype.contains("audio", true) }!!
                                    audioTrackId = audioTrack.id
                                }

                                val adHocConfig = AdHocConfig(
                                    videoTrackId,
                                    audioTrackId,
                                    streamStart.params.interval.toLong(),
                                    bitrate
                                )
                                protocolManager.managementExtraEvent(
                                    VideoIdEvent(
                                        0,
                                        "AdHoc.Config",
                                        0L,
                                        false,
                                        adHocConfig
                                    )
                                )

                            } else {
                                val iceServers = streamStart.params.iceServers!!

                                protocolManager.managementExtraEvent(
                                    VideoIdEvent(
                                        0,
                                        "WebRTC.IceServers",
                                        0L,
                                        false,
                                        iceServers
                                    )
                                )

                            }

                            protocolManager.streamingStart(width, fps)

                            if (protocol == Protocol.Adhoc) {
                                videoIdControlCommunication.controlSuccess(
                                    request = request,
                                    result = streamStart
                                )
                            }
                        }

                        "SmileID.Completed", "VideoID.Completed", "VideoScan.Completed", "CertID.Completed" -> {
                            val data = it.data as VideoIdCompleted
                            rxCompleted(data)
                        }

                        "SmileID.Failed", "VideoID.Failed", "VideoScan.Failed", "CertID.Failed" -> {
                            videoIdFailedData = it.data as VideoIdError

                            if (videoIdFailedData.error.error != "User.Aborted") {
                                isVideoIdFailed = true
                            }
                        }

                        "ScanFrame.Requested" -> {
                            videoIdControl.scanFrame(
                                imageSource = protocolManager.imageSource(),
                                eventId = it.id,
                                scanFrame = it.data as ScanFrameRequest,
                                isPriorityFeature = protocol == Protocol.Adhoc
                            )
                        }

                        "Server.Terms" -> {
                            saveAttempt((it.data as ServerTerms).attempt)
                            rxLoadingMessage(LoadingMessage(visibility = LoadingVisibility.GONE))
                        }

                        "Flash.On" -> videoIdControl.flashOn(
                            it.id,
                            it.data as Flash,
                            protocolManager.flashService()
                        )

                        "Flash.Off" -> videoIdControl.flashOff(
                            it.id,
                            protocolManager.flashService()
                        )

                        "Stream.Resume" -> {
                            protocolManager.streamResume(it.data as StreamResume)
                            disposableSendAck?.let {
                                    if (!it.isDisposed) {
                                        it.dispose()
                                    }
                                }
                            videoIdControlCommunication.controlSuccess(request = request)
                        }

                        "Roi.Show" -> rxRoi(roiMapper.map((it.data as RoiShow).rectangle.coordinates))

                        "Roi.Highlight" -> rxRoiHighLights((it.data as RoiHighlight).level)
                        "Device.Security" -> {
                            if ((it.data as DeviceSecurity).checks.rootDetection) {
                                videoIdControlCommunication.controlSuccess(
                                    request,
                                    RootCheckResult(AndroidRootCheckResult(!rootCheck.isRooted()))
                                )
                            } else {
                                videoIdControlCommunication.controlSuccess(request)
                            }
                        }

                        "Roi.Clear" -> rxRoi(Rectangle(0, 0, 0, 0))

                        "Highlight.Show" -> rxDrawHighlight(
                            highLightsMapper.map((it.data as HighLights).highlights)
                        )

                        "Highlight.Clear" -> rxClearHighlight()

                        "RTCConnection.Established" -> {
                            videoIdControlCommunication.controlSuccess(request, streamStart)
                            protocolManager.managementExtraEvent(it)
                        }

                        "Phase.Start" -> {
                            val phase = (it.data as ClassPhase).phase

                            when (phase) {
                                InternalPhase.Front -> rxIntegratorPhaseStart(Phase.FRONT)
                                InternalPhase.Back -> rxIntegratorPhaseStart(Phase.BACK)
                                InternalPhase.Face -> rxIntegratorPhaseStart(Phase.FACE)
                                InternalPhase.Captcha -> {
                                    (it.data as ClassPhase).params?.let { params ->
                                        params.template?.let { template ->
                                            otpMsg = template
                                            // Creates the OTP message dependency with the new template
                                            qOtpMsg
                                        }
                                    }
                                    rxIntegratorPhaseStart(Phase.CAPTCHA)
                                }

                                InternalPhase.Hologram -> rxIntegratorPhaseStart(Phase.HOLOGRAM)
                                InternalPhase.NFC -> rxIntegratorPhaseStart(Phase.NFC)
                                InternalPhase.FingerPrint -> rxIntegratorPhaseStart(
                                    Phase.FINGERPRINT
                                )
                                else -> {}
                            }

                            videoIdControlCommunication.controlSuccess(request = request)
                        }

                        "Notification.Show" -> {
                            val notification = (it.data as Notification).notification

                            when (notification.name) {
                                "Document.Selection" -> {
                                    if (notification.data.texts.countrySelector!!.isNotEmpty()) {
                                        rxNotificationDocumentSelection(
                                            crudNotificationConvertUtil.toDocumentSelection(
                                                notification
                                            )
                                        )
                                    } else {
                                        notificationMultimedia(notification)
                                    }
                                }

                                "Phone.Request" -> {
                                    val phoneRequest =
                                        crudNotificationConvertUtil.toPhoneRequest(notification)
                                    tryReproduceAudio(
                                        phoneRequest.audio,
                                        VideoIdImpSubscribePhoneRequest(this, phoneRequest))
                                }

                                "AudioCaptcha.Verification" -> notificationMultimedia(notification)

                                "Process.Requirements" -> rxNotificationList(
                                    crudNotificationConvertUtil.toList(
                                        notification
                                    )
                                )

                                "CameraPermission.Request" -> {
                                    val description =
                                        crudNotificationConvertUtil.toDescription(notification)
                                    tryReproduceAudio(
                                        description.audio,
                                        VideoIdImpSubscribeDescriptionMedia(this, description, notification))
                                }

                                "HologramBack.Intro", "HologramBack.Help", "HologramFront.Intro", "HologramFront.Help" -> {
                                    val hologram =
                                        crudNotificationConvertUtil.toHologramMedia(notification)
                                    tryReproduceAudio(
                                        hologram.audio,
                                        VideoIdImpSubscribeHologramMedia(this, hologram, notification, it))
                                }

                                "NFCReader.Disabled" -> {
                                    val nfcSettings =
                                        crudNotificationConvertUtil.toNFCSetting(notification)
                                    tryReproduceAudio(
                                        nfcSettings.audio,
                                        VideoIdImpSubscribeNfcSettings(this, nfcSettings)
                                    )
                                }

                                "Action.WellDone" -> {
                                    val wellDone =
                                        crudNotificationConvertUtil.toWellDone(notification)
                                    tryReproduceAudio(
                                        wellDone.audio,
                                        VideoIdImpSubscribeWellDone(this, wellDone, notification, it))
                                }

                                else -> when (notification.type) {
                                    NotificationType.modal -> {
                                        val notifModal: NotificationMedia =
                                            crudNotificationConvertUtil.toMultimedia(notification)
                                        tryReproduceAudio(notifModal.audio, ModalNotificationAction(this, notifModal, notification, it))
                                    }

                                    NotificationType.text -> {
                                        val notifyText =
                                            crudNotificationConvertUtil.toText(notification)
                                        tryReproduceAudio(
                                            notifyText.audio,
                                            VideoIdImpSubscribeText(this, notifyText, notification, it))
                                    }

                                    NotificationType.captcha -> when (notification.name) {
                                        "Otp.Verification" -> {
                                            val notifyOtp =
                                                crudNotificationConvertUtil.toOtpCaptcha(
                                                    notification
                                                )
                                            tryReproduceAudio(notifyOtp.audio, OtpCaptchaNotificationAction(this, notifyOtp))
                                        }

                                        "TextCaptcha.Verification" -> {
                                            val notifyTextCaptcha =
                                                crudNotificationConvertUtil.toOtpText(notification)
                                            tryReproduceAudio(
                                                notifyTextCaptcha.audio,
                                                TextCaptchaNotificationAction(this, notifyTextCaptcha))
                                        }
                                    }

                                    NotificationType.media -> {
                                        when (notification.level) {
                                            Level.normal -> notificationMultimedia(notification)
                                            Level.warning -> {
                                                val mediaWarning =
                                                    crudNotificationConvertUtil.toMediaWarning(
                                                        notification
                                                    )
                                                tryReproduceAudio(
                                                    mediaWarning.audio,
                                                    VideoIdImpSubscribeMediaWarning(this, mediaWarning))
                                            }

                                            Level.error -> {
                                                val errorFeedback = buildFeedbackData()
                                                tryReproduceAudio(
                                                    errorFeedback.mediaError.audio,
                                                    VideoIdImpSubscribeMediaError(this, errorFeedback))
                                            }

                                            Level.success -> {
                                            }
                                            else -> {
                                            }
                                        }
                                    }

                                    NotificationType.carousel -> {
                                        val notifyCarousel =
                                            crudNotificationConvertUtil.toMultimedia(notification)
                                        tryReproduceAudio(
                                            notifyCarousel.audio,
                                            MultimediaNotificationAction(this, notifyCarousel, notification, it))
                                    }

                                    NotificationType.list -> {
                                        rxNotificationList(crudNotificationConvertUtil.toList(notification))
                                    }

                                    else -> {}
                                }
                            }
                        }

                        "Camera.Switch" -> {
                            val cameraSwitch = it.data as CameraSwitch
                            videoIdControl.switchCamera(
                                protocolManager.switchCamera(),
                                it.id,
                                cameraSwitch
                            )
                            protocolManager.switchCamera(
                                when (CameraSwitchSide.valueFor(cameraSwitch.to)) {
                                    CameraSwitchSide.FRONT_CAMERA -> CameraSide.FRONT
                                    CameraSwitchSide.BACK_CAMERA -> CameraSide.BACK
                                }
                            )
                        }

                        "MediaSource.TurnOff" -> {
                            val data = it.data as MediaTurnOff
                            rxSurfaceBlack(true)
                            protocolManager.mediaTurnOff()
                            videoIdControlCommunication.controlSuccess(request, data)
                        }

                        "NFC.Read" -> {
                            val nfcRead = it.data as NFCRead
                            val document = nfcRead.reading.params.accessControl.bac

                            val key = BACKey(
                                document.documentNumber,
                                document.dateOfBirth,
                                document.dateOfExpiry
                            )
                            rxNotificationReadNFC(
                                crudNotificationConvertUtil.toReadNFC(
                                    nfcRead.notification
                                )
                            )
                            videoIdControl.nfcRead(it.id, key, nfcRead.reading.params.tags, nfcRead.reading.timeout)
                        }

                        "Stream.Stop" -> {
                            protocolManager.streamingStop()
                            // WebRTC never started: fall back to the ad hoc protocol
                            if (protocol == Protocol.WebRTC && !protocolManager.hasStarted()) {
                                protocol = Protocol.Adhoc
                                protocolManager.mediaTurnOff()

                                protocolManager = fallbackProtocolManager
                                protocolManager.mediaTurnOn(cameraConfig)
                            }

                            videoIdControlCommunication.controlSuccess(request)
                        }

                        "Phase.Complete" -> {
                            when ((it.data as ClassPhase).phase) {
                                InternalPhase.Front -> rxIntegratorPhaseCompleted(Phase.FRONT)
                                InternalPhase.Back -> rxIntegratorPhaseCompleted(Phase.BACK)
                                InternalPhase.Face -> rxIntegratorPhaseCompleted(Phase.FACE)
                                InternalPhase.Captcha -> rxIntegratorPhaseCompleted(Phase.CAPTCHA)
                                InternalPhase.Hologram -> rxIntegratorPhaseCompleted(Phase.HOLOGRAM)
                                InternalPhase.NFC -> rxIntegratorPhaseCompleted(Phase.NFC)
                                InternalPhase.FingerPrint -> rxIntegratorPhaseCompleted(
                                    Phase.FINGERPRINT
                                )
                                else -> {}
                            }

                            videoIdControlCommunication.controlSuccess(request, Action(Actions.Continue))
                        }

                        else -> {
                            protocolManager.managementExtraEvent(it)
                        }
                    }
                },
                    {
                        val error = errorContext.buildStacktrace(it) + errorContext.state
                        rxBusErrorMessage(CLIENT_EXCEPTION, error)
                    }
                )
        )
    }

    private fun videoIdFailedNotification() {
        if (videoIdFailedData.notification.name == "CameraPermission.Denied" || videoIdFailedData.notification.name == "MicrophonePermission.Denied") {
            val showPermission =
                crudNotificationConvertUtil.toPermissionNotification(videoIdFailedData.notification)
            rxShowPermissionDenied(showPermission)
        } else {
            val errorFeedback = buildFeedbackData()
            tryReproduceAudio(errorFeedback.mediaError.audio, VideoIdImpFailedNotification(this, errorFeedback))
        }
    }

    private fun buildFeedbackData(): NotificationErrorFeedbackMedia {
        val mediaError = crudNotificationConvertUtil.toMediaError(videoIdFailedData.notification)
        val feedbackRequestActions = backMessages.getMessage("FeedbackRequest.Actions").split("+")

        var feedBackData = NotificationFeedbackMedia(backMessages.getMessage("Feedback.Request"))

        if (feedbackRequestActions.size > 1) {
            feedBackData = NotificationFeedbackMedia(
                backMessages.getMessage("Feedback.Request"),
                feedbackRequestActions[1],
                feedbackRequestActions[0]
            )
        }

        return NotificationErrorFeedbackMedia(mediaError, feedBackData)
    }

    fun reconnect() {
        val tempHeader = mutableListOf<StompHeader>()
        tempHeader.addAll(headers)
        tempHeader.add(StompHeader("reconnecting", "true"))

        subscribe()
        client.connect(tempHeader)
    }

    override fun checkPermission(): Observable<(Boolean, Boolean) -> Unit> =
        Observable.create { rxBusCheckPermission = CheckPermissionAction(it, this) }

    override fun completed(): Single<String> = Single.create { rxCompleted = CompletedVideoIdConsumer(it) }

    override fun videoIdError(): Single<String> =
        Single.create { rxBusError = VideoIdImpErrorEmitter(it) }

    override fun videoIdErrorMessage(): Single<Pair<String, String>> =
        Single.create { rxBusErrorMessage = VideoIdImpErrorMessageEmitter(it) }

    override fun videoIdFailed(): Single<VideoIdFailed> =
        Single.create { rxBusVideoIdFailed = VideoIdImpFailedEmitter(it) }

    override fun updateSurfaceView(): Observable<Size> =
        Observable.create { rxUpdateSurfaceViewSize = VideoIdImpSurfaceSizeEmitter(it) }

    override fun surfaceBlack(): Observable<Boolean> =
        Observable.create { rxSurfaceBlack = VideoIdImpSurfaceBlackEmitter(it) }

    override fun setRoiHighLight(): Observable<Level> =
        Observable.create { rxRoiHighLights = SetRoiHighLightConsumer(it) }

    override fun showRoi(): Observable<Rectangle> =
        Observable.create { rxRoi = RoiEmitter(it) }

    override fun phaseStart(): Observable<Phase> =
        Observable.create { rxIntegratorPhaseStart = PhaseStartConsumer(it) }

    override fun phaseCompleted(): Observable<Phase> =
        Observable.create { rxIntegratorPhaseCompleted = PhaseCompletedConsumer(it) }

    override fun integratorNotification(): Observable<EIDEvent> =
        Observable.create { rxIntegratorNotification = IntegratorNotificationConsumer(it) }

    override fun showDocumentSelection(): Observable<NotificationDocumentSelection> =
        Observable.create { rxNotificationDocumentSelection = ShowDocumentSelectionConsumer(it) }

    override fun showList(): Observable<NotificationList> =
        Observable.create { rxNotificationList = ShowListConsumer(it) }

    override fun showPhoneRequest(): Observable<NotificationPhoneRequest> =
        Observable.create { rxNotificationPhoneRequest = PhoneRequestEmitter(it) }

    override fun showWellDone(): Observable<NotificationWellDone> =
        Observable.create { rxNotificationWellDone = WellDoneEmitter(it) }

    override fun hideWellDone(): Observable<Unit> =
        Observable.create { rxHideNotificationWellDone = HideWellDoneAction(it) }

    override fun showText(): Observable<NotificationText> =
        Observable.create { rxNotificationText = TextEmitter(it) }

    override fun hideText(): Observable<Unit> =
        Observable.create { rxHideNotificationText = HideTextAction(it) }

    override fun showNotificationNFCSettings(): Observable<NotificationNFCSettings> =
        Observable.create { rxNotificationNFCSettings = ShowNotificationNFCSettingsConsumer(it) }

    override fun showNotificationDescriptionMedia(): Observable<DescriptionMedia> =
        Observable.create {
            rxNotificationDescriptionMedia = ShowNotificationDescriptionMediaConsumer(it)
        }

    override fun showNotificationMedia(): Observable<NotificationMedia> =
        Observable.create { rxNotificationMultimedia = ShowNotificationMediaConsumer(it) }

    override fun showNotificationReadNFC(): Observable<NotificationReadNFC> =
        Observable.create { rxNotificationReadNFC = ShowNotificationReadNFCConsumer(it) }

    override fun showNotificationModal(): Observable<NotificationMedia> =
        Observable.create { rxNotificationModal = ShowNotificationModalConsumer(it) }

    override fun hideMedia(): Observable<Any> =
        Observable.create { rxHideNotificationMultimedia = HideMediaAction(it) }

    override fun showWarning(): Observable<NotificationMediaWarning> =
        Observable.create { rxNotificationMediaWarning = WarningEmitter(it) }

    override fun showError(): Observable<NotificationErrorFeedbackMedia> =
        Observable.create { rxNotificationMediaError = ShowErrorConsumer(it) }

    override fun showOtpCaptcha(): Observable<NotificationOtpCaptcha> =
        Observable.create { rxNotificationOtpCaptcha = OtpCaptchaEmitter(it) }

    override fun showTextCaptcha(): Observable<NotificationTextCaptcha> =
        Observable.create { rxNotificationTextCaptcha = TextCaptchaEmitter(it) }

    override fun sendAckNotification(ackNotification: AckNotification) {
        audioManager.stopAudio()
        disposableSendAck?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        videoIdControlCommunication.controlSuccess(request = request, result = ackNotification)
    }

    override fun sendAckNotificationDocument(ackNotification: AckNotificationDocument) {
        videoIdControlCommunication.controlSuccess(request = request, result = ackNotification)
    }

    override fun showHighLights(): Observable<List<HighLight>> =
        Observable.create { rxDrawHighlight = ShowHighLightsConsumer(it) }

    override fun clearHighLights(): Observable<Unit> =
        Observable.create { rxClearHighlight = ClearHighLightsAction(it) }

    override fun showHologramNotification(): Observable<HologramNotificationMedia> {
        return Observable.create { rxHologramNotificationMedia = ShowHologramNotificationConsumer(it) }
    }

    override fun showPermissionDeniedNotification(): Observable<NotificationPermissionEvent> =
        Observable.create { rxShowPermissionDenied = PermissionDeniedEmitter(it) }

    override fun showLoadingMessage(): Observable<LoadingMessage> =
        Observable.create { rxLoadingMessage = ShowLoadingMessageConsumer(it) }

    override fun onDestroy() {
        if (client.isConnected) {
            client.disconnect()
        }

        disposableSendAck?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }

        if (!disposable.isDisposed) {
            disposable.dispose()
        }
    }

    private fun notificationMultimedia(notification: NotificationEvent) {
        val notifMulti: NotificationMedia =
            crudNotificationConvertUtil.toMultimedia(notification)
        tryReproduceAudio(notifMulti.audio, NotificationMultimediaAction(this, notifMulti, notification))
    }

    private fun tryReproduceAudio(audioUrl: String?, run: () -> Unit) {
        if (audioUrl == null) {
            run()
        } else {
            audioManager.reproduceAudio(
                audioUrl,
                VideoIdImpRunOnAudioLoaded(run),
                VideoIdImpRunOnAudioError(run)
            )
        }
    }

    internal fun sendEmptyAck(time: Long, timeUnit: TimeUnit, ack: Boolean, run: () -> Unit) {
        if (time > 0) {
            disposableSendAck = Single.just(0)
                .delay(time, timeUnit, Schedulers.io())
                .subscribe { _ ->
                    audioManager.stopAudio()
                    if (ack) {
                        videoIdControlCommunication.controlSuccess(request = request)
                    }
                    run()
                }
        }
    }
}
