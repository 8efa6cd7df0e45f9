/*
 * Acknowledges the media notification's actionButton, pops the top fragment, then calls fullScreen
 * on the activity.
 */
package eu.wellevex.sdk.base.ui.base

import eu.wellevex.sdk.base.ui.model.Resource
import eu.wellevex.sdk.domain.model.videoid.event.notification.AckNotification
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationMedia

internal class ModalAck(
    private val activity: VideoIdServiceActivity,
    private val resource: Resource<NotificationMedia>
) : () -> Unit {
    override fun invoke() {
        activity.vm().sendNotificationAck(AckNotification(resource.data.actionButton))
        activity.supportFragmentManager.popBackStack()
        // popBackStack only enqueues the pop, so this call runs before the fragment is actually
        // removed.
        activity.fullScreen()
    }
}
