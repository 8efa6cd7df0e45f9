/*
 * Immutable value holder for a phone request: texts, nullable audio, button label and action,
 * input type and prefix list.
 */
package eu.wellevex.sdk.domain.model.videoid.event.notification

data class NotificationPhoneRequest(
    val title: String,
    val description: String,
    val audio: String?,
    val textButton: String,
    val actionButton: String,
    val inputType: InputType,
    val prefix: List<Prefix>
)
