// Stand-in for the WebRTC library's native code (libjingle_peerconnection_so), which can't load under Robolectric: Robolectric
// shadows for the org.webrtc entry points whose native results the Java side checks. The library "loads", the factory, sources,
// tracks and peer connection get handles, and the peer connection answers at once: createOffer gives a fixed SDP offer, and
// setting a local or remote description succeeds. No media flows. Tests name these in @Config(shadows) with
// instrumentedPackages = ["org.webrtc"], so that the library's other native methods do nothing.
package eu.wellevex.webrtcdevice

import java.util.concurrent.atomic.AtomicLong
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.webrtc.MediaConstraints
import org.webrtc.MediaStreamTrack
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.RtpSender
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.StatsObserver
import org.webrtc.StatsReport

private val handles = AtomicLong(1)

@Implements(className = "org.webrtc.NativeLibrary\$DefaultLoader")
class NativeLibraryLoader {
    @Implementation
    fun load(name: String): Boolean = true
}

@Implements(PeerConnectionFactory::class)
class NativePeerConnectionFactory {
    companion object {
        @JvmStatic
        @Implementation
        fun nativeCreatePeerConnectionFactory(
            context: android.content.Context, options: PeerConnectionFactory.Options?, audioDeviceModule: Long,
            audioEncoderFactory: Long, audioDecoderFactory: Long, encoderFactory: org.webrtc.VideoEncoderFactory?,
            decoderFactory: org.webrtc.VideoDecoderFactory?, audioProcessing: Long, fecControllerFactory: Long,
            networkControllerFactory: Long, networkStatePredictorFactory: Long, neteqFactory: Long
        ): PeerConnectionFactory = PeerConnectionFactory::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType)
            .apply { isAccessible = true }.newInstance(handles.incrementAndGet())

        @JvmStatic
        @Implementation
        fun nativeCreatePeerConnection(
            factory: Long, configuration: PeerConnection.RTCConfiguration, constraints: MediaConstraints?,
            observer: Long, verifier: org.webrtc.SSLCertificateVerifier?
        ): Long = handles.incrementAndGet()

        @JvmStatic
        @Implementation
        fun nativeCreateVideoSource(factory: Long, screencast: Boolean, alignTimestamps: Boolean): Long = handles.incrementAndGet()

        @JvmStatic
        @Implementation
        fun nativeCreateVideoTrack(factory: Long, id: String, source: Long): Long = handles.incrementAndGet()

        @JvmStatic
        @Implementation
        fun nativeCreateAudioSource(factory: Long, constraints: MediaConstraints?): Long = handles.incrementAndGet()

        @JvmStatic
        @Implementation
        fun nativeCreateAudioTrack(factory: Long, id: String, source: Long): Long = handles.incrementAndGet()
    }
}

@Implements(PeerConnection::class)
class NativePeerConnection {
    companion object {
        /** A fixed offer: one audio and one video section, to be answered by the server. */
        const val OFFER_SDP = "v=0\r\no=- 1 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n" +
            "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\nc=IN IP4 0.0.0.0\r\na=rtpmap:111 opus/48000/2\r\na=sendrecv\r\n" +
            "m=video 9 UDP/TLS/RTP/SAVPF 96\r\nc=IN IP4 0.0.0.0\r\na=rtpmap:96 H264/90000\r\na=sendrecv\r\n"

        @JvmStatic
        @Implementation
        fun nativeCreatePeerConnectionObserver(observer: PeerConnection.Observer): Long = handles.incrementAndGet()
    }

    @Implementation
    fun addTrack(track: MediaStreamTrack, streamIds: List<String>): RtpSender? = null

    @Implementation
    fun nativeCreateOffer(observer: SdpObserver, constraints: MediaConstraints) =
        observer.onCreateSuccess(SessionDescription(SessionDescription.Type.OFFER, OFFER_SDP))

    @Implementation
    fun nativeSetLocalDescription(observer: SdpObserver, sdp: SessionDescription) = observer.onSetSuccess()

    @Implementation
    fun nativeSetRemoteDescription(observer: SdpObserver, sdp: SessionDescription) = observer.onSetSuccess()

    @Implementation
    fun nativeOldGetStats(observer: StatsObserver, track: Long): Boolean {
        observer.onComplete(arrayOf<StatsReport>())
        return true
    }
}
