/*
 * Runs one WebRTC video session: the local camera preview, the peer connection, and the signalling
 * events exchanged through IVideoIdSend. The constructor calls initWebRTC, which builds a
 * WebRTCPeerConnectionClient whose callbacks send local ICE candidates, SDP offers and stats as
 * control events. Incoming events in managementExtraEvent pass answers and remote candidates back
 * into that client. Media must be turned on before streaming starts, and a "WebRTC.IceServers"
 * event must arrive before streamingStart. The Completables store their emitters in lambda fields,
 * so each must be subscribed before the code that invokes its field runs, or the lateinit read
 * throws.
 */
package eu.wellevex.sdk.videoid.webrtc

import android.content.Context

import eu.wellevex.sdk.domain.model.Protocol
import eu.wellevex.sdk.domain.model.camera.CameraSide
import eu.wellevex.sdk.domain.model.camera.config.CameraConfig
import eu.wellevex.sdk.domain.module.IConferenceId
import eu.wellevex.sdk.domain.module.camera.IFlash
import eu.wellevex.sdk.domain.module.camera.ISwitchCamera
import eu.wellevex.sdk.domain.module.image.IImageSource
import eu.wellevex.sdk.domain.module.lifecycle.ILifecycleManager
import eu.wellevex.sdk.domain.module.lifecycle.Lifecycle
import eu.wellevex.sdk.domain.module.videoid.IVideoIdSend
import eu.wellevex.sdk.domain.module.videoid.IVideoIdWebRTC
import eu.wellevex.sdk.videoid.IProtocolManager
import eu.wellevex.sdk.videoid.VideoIdImp
import eu.wellevex.sdk.videoid.model.IceServerInfo
import eu.wellevex.sdk.videoid.model.StatsReportScheduler
import eu.wellevex.sdk.videoid.model.StreamResume
import eu.wellevex.sdk.videoid.model.VideoIdEvent
import eu.wellevex.sdk.videoid.model.compose.Offer
import eu.wellevex.sdk.videoid.webrtc.model.IceCandidateLocal
import eu.wellevex.sdk.videoid.webrtc.model.IceCandidateModel
import eu.wellevex.sdk.videoid.webrtc.model.IceCandidateRequest
import eu.wellevex.sdk.videoid.webrtc.model.SdpAnswer
import eu.wellevex.sdk.videoid.webrtc.model.stats.DataKurentoStats
import eu.wellevex.sdk.videoid.webrtc.utils_webrtc.PeerConnectionEvents
import eu.wellevex.sdk.videoid.webrtc.utils_webrtc.StatsMapper
import eu.wellevex.sdk.videoid.webrtc.utils_webrtc.WebRTCPeerConnectionClient

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import org.webrtc.CameraVideoCapturer
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.NCustomCamera1CaptureKotlinBridge
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription
import org.webrtc.StatsReport
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoSink

/**
 * WebRTC protocol manager.
 */
internal class ProtocolManagerWebRTCImp(private val context: Context,
                                        private val localRender: SurfaceViewRenderer,
                                        private val remoteRender: SurfaceViewRenderer,
                                        private val videoCapture: NCustomCamera1CaptureKotlinBridge,
                                        private val videoIdSend: IVideoIdSend,
                                        private val eglBase: EglBase,
                                        private val statsMapper: StatsMapper,
                                        lifecycleManager: ILifecycleManager) : Lifecycle(lifecycleManager), IProtocolManager, IVideoIdWebRTC, IConferenceId {

    /**
     * Reassigned by every initWebRTC call; all methods use whichever client is current.
     */
    private lateinit var webRTCPeerConnectionClient: WebRTCPeerConnectionClient
    /**
     * Becomes true only on the "RTCConnection.Established" event and is set back to false by
     * initWebRTC; hasStarted reports it.
     */
    var isWebRTCInit: Boolean = false
    /**
     * Filled only by the "WebRTC.IceServers" event and read by streamingStart, so that event must
     * come first.
     */
    private lateinit var iceServers: List<PeerConnection.IceServer>
    /**
     * These three are set when the matching Completable is subscribed; invoking one completes that
     * subscriber.
     */
    private lateinit var rxBusWebRTCInitSurfaceView: () -> Unit
    private lateinit var rxAgentConnected: () -> Unit
    private lateinit var rxWaitingAgent: () -> Unit
    /**
     * Read inside the peer connection callbacks, which need not run on the thread that sets it.
     * While true, outgoing candidates, offers and stats are dropped, not queued.
     */
    @Volatile private var connectionLost = false
    /**
     * Both flags start true and make the on/off methods do nothing when repeated.
     */
    private var isMediaTurnOff = true
    private var isStreamingOff = true
    /**
     * Set by setExtraOperations; while null, a camera disconnect goes unreported.
     */
    private var notifyError: ((String) -> Unit)? = null
    /**
     * Holds the outgoing send subscriptions until onDestroy clears them.
     */
    private val disposable = CompositeDisposable()
    private var notifyStarted: (() -> Unit)? = null

    init {
        initWebRTC()
    }

    override fun hasStarted() = isWebRTCInit

    /**
     * The flag is cleared only inside the preview callback, not when this call returns.
     */
    override fun mediaTurnOn(config: CameraConfig) {
        if (isMediaTurnOff) {
            webRTCPeerConnectionClient.createPeerConnectionFactory(eglBase)
            webRTCPeerConnectionClient.preparePreview(mutableListOf<VideoSink>(localRender), mutableListOf(remoteRender), videoCapture) {
                // Applies the camera config, then completes the webRTCInitSurfaceView subscriber,
                // which must already exist.
                videoCapture.switch(config)
                rxBusWebRTCInitSurfaceView()
                notifyStarted?.invoke()
                isMediaTurnOff = false
            }
            // Mirroring is set at once for the front camera, without waiting for the preview
            // callback.
            localRender.setMirror(config.sideCamera == CameraSide.FRONT)
        }
    }

    override fun mediaTurnOff() {
        // Streaming is always stopped first, even when media is already off.
        streamingStop()
        if (!isMediaTurnOff) {
            videoCapture.stopCapture()
            isMediaTurnOff = true
        }
    }

    override fun switchCamera(cameraSide: CameraSide) {
        localRender.setMirror(cameraSide == CameraSide.FRONT)
    }

    override fun switchCamera(): ISwitchCamera = videoCapture

    override fun imageSource(): IImageSource = videoCapture

    override fun flashService(): IFlash = videoCapture

    override fun streamingStart(width: Int, fps: Int) {
        if (isStreamingOff) {
            // The resulting offer arrives through onLocalDescription and is sent as "Sdp.Offer".
            webRTCPeerConnectionClient.createPeerConnection(iceServers, width, fps)
            webRTCPeerConnectionClient.createOffer()
            isStreamingOff = false
        }
    }

    /**
     * mediaTurnOff calls streamingStop again, but the flag makes that second call a no-op.
     * initWebRTC then installs a fresh client and camera handler.
     */
    override fun reset() {
        streamingStop()
        mediaTurnOff()
        initWebRTC()
    }

    override fun streamingStop() {
        if (!isStreamingOff) {
            webRTCPeerConnectionClient.close()
            isStreamingOff = true
        }
    }

    override fun connectionLost() {
        connectionLost = true
    }

    override fun streamResume(data: StreamResume) {
        if (data.params.renegotiate) {
            // Forcing the flag skips close on the current connection, so streamingStart builds a
            // new peer connection and offer at the default width and fps after the local SDP is
            // cleared.
            isStreamingOff = true
            webRTCPeerConnectionClient.clearLocalSdp()
            streamingStart(VideoIdImp.DEFAULT_STREAM_WIDTH, VideoIdImp.DEFAULT_STREAM_FPS)
        }
        connectionLost = false
    }

    override fun managementExtraEvent(videoIdEvent: VideoIdEvent) {
        // Names must match exactly; any other name is ignored. Each data cast throws if the
        // payload has another type.
        when (videoIdEvent.name) {
            "Sdp.Answer" -> {
                val sdpAnswer = videoIdEvent.data as SdpAnswer
                val sessionDescription = SessionDescription(SessionDescription.Type.ANSWER, sdpAnswer.answer)
                webRTCPeerConnectionClient.setRemoteDescription(sessionDescription)
            }
            "IceCandidate.Found" -> {
                val iceCandidate = videoIdEvent.data as IceCandidateLocal
                val rtcIceCandidate = IceCandidate(iceCandidate.candidate.sdpMid,
                        iceCandidate.candidate.sdpMLineIndex,
                        iceCandidate.candidate.candidate)
                webRTCPeerConnectionClient.addRemoteIceCandidate(rtcIceCandidate)
            }
            "WebRTC.IceServers" -> {
                val iceServers = videoIdEvent.data as List<*>

                // Replaces the whole list; a missing username or password becomes an empty string.
                // Two IceServerInfo entries give two IceServer objects.
                this.iceServers = iceServers.map {
                    val info = it as IceServerInfo
                    PeerConnection.IceServer.builder(info.url)
                            .setUsername(info.username.orEmpty())
                            .setPassword(info.password.orEmpty())
                            .createIceServer()
                }
            }
            "RTCConnection.Established" -> {
                isWebRTCInit = true
                // Completes the waitingAgent subscriber, so waitingAgent must be subscribed before
                // this event.
                rxWaitingAgent()
            }
            "StreamStats.Stop" -> {
                webRTCPeerConnectionClient.disableStatsEvent()
            }
            "StreamStats.Start" -> {
                val dataScheduler = videoIdEvent.data as StatsReportScheduler
                // The interval is passed to the client unchanged.
                webRTCPeerConnectionClient.enableStatsEvents(dataScheduler.interval)
            }
        }
    }

    override fun setExtraOperations(notifyError: (errorCode: String) -> Unit) {
        this.notifyError = notifyError
    }

    /**
     * Each new subscription overwrites the stored lambda, so only the latest subscriber completes.
     */
    override fun webRTCInitSurfaceView() = Completable.create { emitter -> rxBusWebRTCInitSurfaceView = { emitter.onComplete() } }

    /**
     * Unlike the others, this one triggers: it completes the agentConnected subscriber, which must
     * be subscribed first, and then completes itself.
     */
    override fun webRTCAgentConnected() = Completable.create { emitter ->
        rxAgentConnected()
        emitter.onComplete()
    }

    /**
     * Same teardown as reset, but it drops pending sends instead of building a new client.
     */
    override fun onDestroy() {
        streamingStop()
        mediaTurnOff()
        disposable.clear()
    }

    override fun waitingAgent() = Completable.create { emitter -> rxWaitingAgent = { emitter.onComplete() } }
    override fun agentConnected() = Completable.create { emitter -> rxAgentConnected = { emitter.onComplete() } }

    private fun initWebRTC() {

        isWebRTCInit = false

        webRTCPeerConnectionClient = WebRTCPeerConnectionClient(context, true, object : PeerConnectionEvents {
            override fun onIceCandidate(candidate: IceCandidate) {
                // Every outgoing event uses id 0, the flag false and the wall clock in
                // milliseconds.
                val utcTimestamp = System.currentTimeMillis()
                val iceCandidate = IceCandidateModel(candidate.sdp, candidate.sdpMid, candidate.sdpMLineIndex)
                val offer = IceCandidateRequest(iceCandidate)
                val videoIdEvent = VideoIdEvent(0, "IceCandidate.Found", utcTimestamp, false, offer)
                if (!connectionLost) {
                    // Sent on the io scheduler; a failure is only printed, with no retry.
                    disposable.add(videoIdSend.sendControl(videoIdEvent)
                            .subscribeOn(Schedulers.io())
                            .subscribe({}, { it.printStackTrace() }))
                }
            }

            override fun onLocalDescription(sdp: SessionDescription) {
                val utcTimestamp = System.currentTimeMillis()
                val offer = Offer(sdp.description)
                val videoIdEvent = VideoIdEvent(0, "Sdp.Offer", utcTimestamp, false, offer)
                if (!connectionLost) {
                    disposable.add(videoIdSend.sendControl(videoIdEvent)
                            .subscribeOn(Schedulers.io())
                            .subscribe({}, { it.printStackTrace() }))
                }
            }

            override fun onPeerConnectionStatsReady(reports: Array<StatsReport>) {
                // Raw reports go through statsMapper and are tagged with Protocol.WebRTC before
                // sending.
                val videoIdEvent = VideoIdEvent(0,
                        "Stream.Stats",
                        System.currentTimeMillis(),
                        false,
                        DataKurentoStats(Protocol.WebRTC, statsMapper.map(reports)))
                if (!connectionLost) {
                    disposable.add(videoIdSend.sendControl(videoIdEvent)
                            .subscribeOn(Schedulers.io())
                            .subscribe({}, { it.printStackTrace() }))
                }
            }

            override fun onIceDisconnected() {
                // Only logs; it does not set connectionLost.
                println("WebSocketsConnection: onIceDisconnected")
            }

            override fun onPeerConnectionError(description: String) {}
        })

        // Reinstalled on each initWebRTC; of all the camera events, only a disconnect is reported,
        // as CAMERA_UNAVAILABLE.
        videoCapture.eventsHandler = object : CameraVideoCapturer.CameraEventsHandler {
            override fun onCameraDisconnected() {
                notifyError?.invoke(CAMERA_UNAVAILABLE)
            }

            override fun onCameraClosed() {
            }

            override fun onCameraError(errorDescription: String) {
            }

            override fun onCameraFreezed(errorDescription: String) {
            }

            override fun onCameraOpening(cameraName: String) {
            }

            override fun onFirstFrameAvailable() {
            }

        }
    }

    companion object {
        /**
         * Error code passed to notifyError when the camera disconnects.
         */
        const val CAMERA_UNAVAILABLE = "Camera.Unavailable"
    }

}
