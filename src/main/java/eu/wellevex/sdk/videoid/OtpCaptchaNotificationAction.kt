/*
 * Holds one OTP captcha notification and, when invoked, passes it to VideoIdImp's
 * rxNotificationOtpCaptcha callback, so delivery waits until the action runs.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationOtpCaptcha

internal class OtpCaptchaNotificationAction(private val videoIdImp: VideoIdImp,
                                            private val notificationData: NotificationOtpCaptcha) : () -> Unit {
    override fun invoke() {
        videoIdImp.rxNotificationOtpCaptcha.invoke(notificationData)
    }
}
