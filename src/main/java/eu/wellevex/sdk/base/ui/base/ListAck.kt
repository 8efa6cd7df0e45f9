/*
 * No-argument callback bound to one notification list resource; when invoked it acknowledges that
 * resource's actionButton value through the view model and then pops the top fragment off the back
 * stack.
 */
package eu.wellevex.sdk.base.ui.base

import eu.wellevex.sdk.base.ui.model.Resource
import eu.wellevex.sdk.domain.model.videoid.event.notification.AckNotification
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationList

internal class ListAck(
    private val activity: VideoIdServiceActivity,
    private val resource: Resource<NotificationList>
) : () -> Unit {
    override fun invoke() {
        activity.vm().sendNotificationAck(AckNotification(resource.data.actionButton))
        activity.supportFragmentManager.popBackStack()
    }
}
