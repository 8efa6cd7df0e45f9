/*
 * Holds one text captcha notification and, when invoked, passes it to VideoIdImp's
 * rxNotificationTextCaptcha callback, so delivery waits until the action runs.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationTextCaptcha

internal class TextCaptchaNotificationAction(private val videoIdImp: VideoIdImp,
                                             private val notificationData: NotificationTextCaptcha) : () -> Unit {
    override fun invoke() {
        videoIdImp.rxNotificationTextCaptcha.invoke(notificationData)
    }
}
