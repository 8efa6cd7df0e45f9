package eu.wellevex.stomp.dto

/**
 * One STOMP frame header.
 */
data class StompHeader(
    val key: String,
    val value: String
)
