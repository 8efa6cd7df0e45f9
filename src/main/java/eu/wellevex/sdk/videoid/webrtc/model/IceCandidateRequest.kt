package eu.wellevex.sdk.videoid.webrtc.model

/**
 * A candidate found by this client, sent to the server ("IceCandidate.Found").
 */
internal data class IceCandidateRequest(val candidate: IceCandidateModel)
