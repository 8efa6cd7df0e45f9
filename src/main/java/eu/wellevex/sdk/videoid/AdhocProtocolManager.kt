package eu.wellevex.sdk.videoid

/**
 * The protocol manager that carries the media inside the STOMP channel. A session keeps one at
 * hand as the fallback when its WebRTC connection can't be made.
 */
interface AdhocProtocolManager : IProtocolManager
