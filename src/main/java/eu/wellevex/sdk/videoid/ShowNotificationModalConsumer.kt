/*
 * Pushes each NotificationMedia to the emitter it was built with; it has the same payload type as
 * ShowNotificationMediaConsumer and is kept apart only by its separate emitter.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationMedia
import io.reactivex.ObservableEmitter

internal class ShowNotificationModalConsumer(
    private val emitter: ObservableEmitter<NotificationMedia>
): (NotificationMedia) -> Unit {

    override fun invoke(notificationData: NotificationMedia) {
        emitter.onNext(notificationData)
    }
}
