/*
 * No-argument callback that acknowledges the OTP captcha notification's second button and then
 * pops the top fragment.
 */
package eu.wellevex.sdk.base.ui.base

import eu.wellevex.sdk.base.ui.model.Resource
import eu.wellevex.sdk.domain.model.videoid.event.notification.AckNotification
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationOtpCaptcha

internal class OtpCaptchaActionButton2Ack(
    private val activity: VideoIdServiceActivity,
    private val resource: Resource<NotificationOtpCaptcha>
) : () -> Unit {
    override fun invoke() {
        // The !! requires actionButton2 to be set; if it is null, a NullPointerException is thrown
        // before anything is sent or popped.
        activity.vm()
            .sendNotificationAck(AckNotification(resource.data.actionButton2!!))
        activity.supportFragmentManager.popBackStack()
    }
}
