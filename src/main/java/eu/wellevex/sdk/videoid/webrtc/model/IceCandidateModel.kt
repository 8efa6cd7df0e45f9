package eu.wellevex.sdk.videoid.webrtc.model

/**
 * One ICE candidate, in the fields of the WebRTC IceCandidate.
 */
internal data class IceCandidateModel(
    val candidate: String,
    val sdpMid: String,
    val sdpMLineIndex: Int
)
