package eu.wellevex.stomp.dto

/**
 * A MESSAGE frame received on a subscription: its body as text.
 */
data class StompMessage(
    val payload: String
)
