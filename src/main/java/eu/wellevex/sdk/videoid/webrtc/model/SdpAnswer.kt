package eu.wellevex.sdk.videoid.webrtc.model

/**
 * The server's SDP answer to the client's offer ("Sdp.Answer").
 */
internal data class SdpAnswer(val answer: String)
