/*
 * Holds a captcha prompt: description, image, nullable audio, button label and action, input type
 * and OTP length.
 */
package eu.wellevex.sdk.domain.model.videoid.event.notification

data class NotificationTextCaptcha(
    val description: String,
    val image: String,
    val audio: String?,
    val textButton: String,
    val actionButton: String,
    val inputType: InputType,
    val lengthOtp: Int
)
