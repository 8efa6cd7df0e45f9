/*
 * Relays every NotificationReadNFC it is invoked with to the emitter unchanged, bridging a plain
 * callback into an Observable of these notifications.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationReadNFC
import io.reactivex.ObservableEmitter

internal class ShowNotificationReadNFCConsumer(
    private val emitter: ObservableEmitter<NotificationReadNFC>
): (NotificationReadNFC) -> Unit {

    override fun invoke(notificationData: NotificationReadNFC) {
        emitter.onNext(notificationData)
    }
}
