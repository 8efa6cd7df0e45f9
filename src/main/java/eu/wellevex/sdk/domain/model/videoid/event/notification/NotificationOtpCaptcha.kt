/*
 * Immutable record of a description, one required button, an optional second button, an InputType
 * and a lengthOtp value.
 */
package eu.wellevex.sdk.domain.model.videoid.event.notification

data class NotificationOtpCaptcha(
    val description: String,
    val phoneUpdate: String?,
    val audio: String?,
    val textButton1: String,
    val actionButton1: String,
    val textButton2: String?,
    val actionButton2: String?,
    val inputType: InputType,
    val lengthOtp: Int
)
