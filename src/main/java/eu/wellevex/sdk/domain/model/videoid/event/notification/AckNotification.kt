/*
 * Acknowledgement with an action name and string inputs, empty unless given.
 */
package eu.wellevex.sdk.domain.model.videoid.event.notification

data class AckNotification(
    val action: String,
    val inputs: Map<String, String> = emptyMap()
)
