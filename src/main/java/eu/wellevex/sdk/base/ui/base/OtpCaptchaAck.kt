/*
 * Callback receiving the entered captcha text; it acknowledges actionButton1 of the OTP captcha
 * notification with that text under the "captcha" key, then pops the top fragment.
 */
package eu.wellevex.sdk.base.ui.base

import eu.wellevex.sdk.base.ui.model.Resource
import eu.wellevex.sdk.domain.model.videoid.event.notification.AckNotification
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationOtpCaptcha

internal class OtpCaptchaAck(
    private val activity: VideoIdServiceActivity,
    private val resource: Resource<NotificationOtpCaptcha>
) : (String) -> Unit {
    override fun invoke(captcha: String) {
        // The captcha string goes into the map unchanged, so an empty entry is sent as an empty
        // value.
        activity.vm().sendNotificationAck(
            AckNotification(
                resource.data.actionButton1,
                mapOf(
                    "captcha" to captcha
                )
            )
        )
        activity.supportFragmentManager.popBackStack()
    }
}
