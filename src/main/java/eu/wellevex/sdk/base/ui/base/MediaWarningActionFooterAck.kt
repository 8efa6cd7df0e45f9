/*
 * Callback bound to a media warning resource; it acknowledges the warning's actionFooter through
 * the view model and then pops the top fragment.
 */
package eu.wellevex.sdk.base.ui.base

import eu.wellevex.sdk.base.ui.model.Resource
import eu.wellevex.sdk.domain.model.videoid.event.notification.AckNotification
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationMediaWarning

internal class MediaWarningActionFooterAck(
    private val activity: VideoIdServiceActivity,
    private val resource: Resource<NotificationMediaWarning>
) : () -> Unit {
    override fun invoke() {
        // The !! requires actionFooter to be set; if it is null, a NullPointerException is thrown
        // before anything is sent or popped.
        activity.vm()
            .sendNotificationAck(AckNotification(resource.data.actionFooter!!))
        activity.supportFragmentManager.popBackStack()
    }
}
