package eu.wellevex.sdk.videoid.webrtc.model

/**
 * A candidate found by the server's side ("IceCandidate.Found" received).
 */
internal data class IceCandidateLocal(val candidate: IceCandidateModel)
