/*
 * Callback receiving the entered captcha text; it acknowledges the text captcha notification's
 * actionButton with that text under the "captcha" key, then pops the top fragment.
 */
package eu.wellevex.sdk.base.ui.base

import eu.wellevex.sdk.base.ui.model.Resource
import eu.wellevex.sdk.domain.model.videoid.event.notification.AckNotification
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationTextCaptcha

internal class TextCaptchaAck(
    private val activity: VideoIdServiceActivity,
    private val resource: Resource<NotificationTextCaptcha>
) : (String) -> Unit {
    override fun invoke(captcha: String) {
        // The captcha string goes into the map unchanged, so an empty entry is sent as an empty
        // value.
        activity.vm().sendNotificationAck(
            AckNotification(
                resource.data.actionButton,
                mapOf(
                    "captcha" to captcha
                )
            )
        )
        activity.supportFragmentManager.popBackStack()
    }
}
