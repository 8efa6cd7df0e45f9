/*
 * Emits each NotificationMedia it receives to its own emitter; its body matches
 * ShowNotificationModalConsumer, and only the emitter it is given differs.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationMedia
import io.reactivex.ObservableEmitter

internal class ShowNotificationMediaConsumer(
    private val emitter: ObservableEmitter<NotificationMedia>
): (NotificationMedia) -> Unit {

    override fun invoke(notificationData: NotificationMedia) {
        emitter.onNext(notificationData)
    }
}
