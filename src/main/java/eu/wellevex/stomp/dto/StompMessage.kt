package eu.wellevex.stomp.dto

/**
 * A MESSAGE frame received on a subscription: its headers and its body as text.
 */
data class StompMessage(
    val payload: String,
    val headers: List<StompHeader> = emptyList()
) {
    fun findHeader(key: String): String? = headers.firstOrNull { it.key == key }?.value
}
