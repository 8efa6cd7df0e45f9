package eu.wellevex.sdk.videoid.webrtc.utils_webrtc

import android.content.Context
import android.os.Handler
import android.os.Looper
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.RtpReceiver
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.SurfaceTextureHelper
import org.webrtc.VideoCapturer
import org.webrtc.VideoSink
import org.webrtc.VideoSource
import org.webrtc.VideoTrack
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * One WebRTC call with the media server: the local camera (and microphone when [sendAudio]) as
 * tracks, the client's offer, the server's answer and the ICE candidates both ways, and the
 * connection statistics at a chosen period. All the peer connection's work runs on one thread.
 */
class WebRTCPeerConnectionClient(
    private val context: Context,
    private val sendAudio: Boolean,
    private val events: PeerConnectionEvents
) {

    private val executor = Executors.newSingleThreadScheduledExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    private var eglBase: EglBase? = null
    private var factory: PeerConnectionFactory? = null
    private var peerConnection: PeerConnection? = null
    private var surfaceTextureHelper: SurfaceTextureHelper? = null
    private var videoSource: VideoSource? = null
    private var localVideoTrack: VideoTrack? = null
    private var audioSource: AudioSource? = null
    private var localAudioTrack: AudioTrack? = null
    private var remoteSinks: List<VideoSink> = emptyList()
    private var localSdp: SessionDescription? = null
    private var remoteDescriptionSet = false
    private val pendingRemoteCandidates = mutableListOf<IceCandidate>()
    private var statsTask: ScheduledFuture<*>? = null

    fun createPeerConnectionFactory(eglBase: EglBase) = executor.execute {
        if (factory != null) return@execute
        this.eglBase = eglBase
        PeerConnectionFactory.initialize(
            PeerConnectionFactory.InitializationOptions.builder(context.applicationContext).createInitializationOptions()
        )
        factory = PeerConnectionFactory.builder()
            .setVideoEncoderFactory(DefaultVideoEncoderFactory(eglBase.eglBaseContext, true, true))
            .setVideoDecoderFactory(DefaultVideoDecoderFactory(eglBase.eglBaseContext))
            .createPeerConnectionFactory()
    }

    /**
     * Creates the local tracks over [videoCapturer], shows them in [localSinks] and keeps
     * [remoteSinks] for the server's video; [onReady] then runs on the main thread, where the
     * capturer can be started.
     */
    fun preparePreview(
        localSinks: MutableList<VideoSink>,
        remoteSinks: MutableList<VideoSink>,
        videoCapturer: VideoCapturer,
        onReady: () -> Unit
    ) = executor.execute {
        val factory = factory ?: return@execute events.onPeerConnectionError("No peer connection factory")
        this.remoteSinks = remoteSinks
        val helper = SurfaceTextureHelper.create("CaptureThread", eglBase?.eglBaseContext)
        surfaceTextureHelper = helper
        val source = factory.createVideoSource(videoCapturer.isScreencast)
        videoSource = source
        videoCapturer.initialize(helper, context, source.capturerObserver)
        localVideoTrack = factory.createVideoTrack(VIDEO_TRACK_ID, source).apply {
            setEnabled(true)
            localSinks.forEach { addSink(it) }
        }
        if (sendAudio) {
            audioSource = factory.createAudioSource(MediaConstraints())
            localAudioTrack = factory.createAudioTrack(AUDIO_TRACK_ID, audioSource).apply { setEnabled(true) }
        }
        mainHandler.post(onReady)
    }

    /**
     * Opens the connection through [iceServers], sending video whose shorter side is at most
     * [width] pixels, at [fps] frames a second.
     */
    fun createPeerConnection(iceServers: List<PeerConnection.IceServer>, width: Int, fps: Int) = executor.execute {
        val factory = factory ?: return@execute events.onPeerConnectionError("No peer connection factory")
        videoSource?.adaptOutputFormat(width * 16 / 9, width, width, width * 16 / 9, fps)
        val configuration = PeerConnection.RTCConfiguration(iceServers).apply {
            sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN
            continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY
        }
        remoteDescriptionSet = false
        pendingRemoteCandidates.clear()
        peerConnection = factory.createPeerConnection(configuration, connectionObserver)?.apply {
            localVideoTrack?.let { addTrack(it, listOf(STREAM_ID)) }
            localAudioTrack?.let { addTrack(it, listOf(STREAM_ID)) }
        } ?: return@execute events.onPeerConnectionError("The peer connection could not be created")
    }

    fun createOffer() = executor.execute {
        val constraints = MediaConstraints().apply {
            mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
            mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"))
        }
        peerConnection?.createOffer(object : SdpAdapter() {
            override fun onCreateSuccess(sdp: SessionDescription) {
                if (localSdp != null) return
                localSdp = sdp
                executor.execute {
                    peerConnection?.setLocalDescription(object : SdpAdapter() {
                        override fun onSetSuccess() = events.onLocalDescription(sdp)
                    }, sdp)
                }
            }
        }, constraints)
    }

    fun setRemoteDescription(sdp: SessionDescription) = executor.execute {
        peerConnection?.setRemoteDescription(object : SdpAdapter() {
            override fun onSetSuccess() {
                executor.execute {
                    remoteDescriptionSet = true
                    pendingRemoteCandidates.forEach { peerConnection?.addIceCandidate(it) }
                    pendingRemoteCandidates.clear()
                }
            }
        }, sdp)
    }

    /**
     * Candidates that come before the server's answer wait until it is set.
     */
    fun addRemoteIceCandidate(candidate: IceCandidate) = executor.execute {
        if (remoteDescriptionSet) peerConnection?.addIceCandidate(candidate) else pendingRemoteCandidates.add(candidate)
    }

    /**
     * Forgets the local offer, so that a new one can be made (renegotiation).
     */
    fun clearLocalSdp() = executor.execute { localSdp = null }

    fun enableStatsEvents(periodMs: Long) = executor.execute {
        statsTask?.cancel(false)
        statsTask = executor.scheduleAtFixedRate({
            peerConnection?.getStats({ reports -> events.onPeerConnectionStatsReady(reports) }, null)
        }, 0, periodMs, TimeUnit.MILLISECONDS)
    }

    fun disableStatsEvent() = executor.execute {
        statsTask?.cancel(false)
        statsTask = null
    }

    /**
     * Closes the connection; the local tracks stay for a new one.
     */
    fun close() = executor.execute {
        statsTask?.cancel(false)
        statsTask = null
        peerConnection?.dispose()
        peerConnection = null
        localSdp = null
    }

    private val connectionObserver = object : PeerConnection.Observer {
        override fun onIceCandidate(candidate: IceCandidate) = events.onIceCandidate(candidate)

        override fun onIceConnectionChange(state: PeerConnection.IceConnectionState) {
            when (state) {
                PeerConnection.IceConnectionState.DISCONNECTED -> events.onIceDisconnected()
                PeerConnection.IceConnectionState.FAILED -> events.onPeerConnectionError("ICE connection failed")
                else -> {}
            }
        }

        override fun onAddTrack(receiver: RtpReceiver, streams: Array<out MediaStream>) {
            (receiver.track() as? VideoTrack)?.let { track -> remoteSinks.forEach { track.addSink(it) } }
        }

        override fun onSignalingChange(state: PeerConnection.SignalingState) {}
        override fun onIceConnectionReceivingChange(receiving: Boolean) {}
        override fun onIceGatheringChange(state: PeerConnection.IceGatheringState) {}
        override fun onIceCandidatesRemoved(candidates: Array<out IceCandidate>) {}
        override fun onAddStream(stream: MediaStream) {}
        override fun onRemoveStream(stream: MediaStream) {}
        override fun onDataChannel(channel: org.webrtc.DataChannel) {}
        override fun onRenegotiationNeeded() {}
    }

    private open inner class SdpAdapter : SdpObserver {
        override fun onCreateSuccess(sdp: SessionDescription) {}
        override fun onSetSuccess() {}
        override fun onCreateFailure(error: String) = events.onPeerConnectionError(error)
        override fun onSetFailure(error: String) = events.onPeerConnectionError(error)
    }

    private companion object {
        const val STREAM_ID = "ARDAMS"
        const val VIDEO_TRACK_ID = "ARDAMSv0"
        const val AUDIO_TRACK_ID = "ARDAMSa0"
    }
}
