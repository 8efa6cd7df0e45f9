/*
 * Same flow as the feedback acks but with no logging: the string argument is wrapped in an
 * AckNotification, sent through the view model, then the top back stack entry is popped.
 */
package eu.wellevex.sdk.base.ui.base

import eu.wellevex.sdk.domain.model.videoid.event.notification.AckNotification

internal class HologramMediaAck(private val activity: VideoIdServiceActivity) : (String) -> Unit {
    override fun invoke(videoId: String) {
        activity.vm().sendNotificationAck(AckNotification(videoId))
        activity.supportFragmentManager.popBackStack()
    }
}
