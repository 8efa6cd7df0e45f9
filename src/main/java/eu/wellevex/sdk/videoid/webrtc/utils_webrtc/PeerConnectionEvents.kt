package eu.wellevex.sdk.videoid.webrtc.utils_webrtc

import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import org.webrtc.StatsReport

/**
 * What the peer connection reports to the protocol manager.
 */
interface PeerConnectionEvents {
    /** A local ICE candidate to send to the server. */
    fun onIceCandidate(candidate: IceCandidate)

    /** The local offer, once set, to send to the server. */
    fun onLocalDescription(sdp: SessionDescription)

    /** The statistics collected at each stats period. */
    fun onPeerConnectionStatsReady(reports: Array<StatsReport>)

    fun onIceDisconnected()

    fun onPeerConnectionError(description: String)
}
