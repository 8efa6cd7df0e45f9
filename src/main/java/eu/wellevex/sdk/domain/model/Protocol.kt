package eu.wellevex.sdk.domain.model

/**
 * How the media travels: inside the STOMP channel (Adhoc) or over a WebRTC peer connection.
 */
enum class Protocol {
    Adhoc, WebRTC
}
