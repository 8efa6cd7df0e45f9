/*
 * Groups a notification's non-null fields, nesting exactly one Message and one Input.
 */
package eu.wellevex.sdk.videoid.model.compose

data class Notification(
    val ack: Boolean,
    val action: String,
    val message: Message,
    val name: String,
    val title: String,
    val ttl: Long,
    val type: String,
    val input: Input
)
