/*
 * Relays each NotificationList it is called with to the emitter unchanged, one onNext per call.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationList
import io.reactivex.ObservableEmitter

internal class ShowListConsumer(
    private val emitter: ObservableEmitter<NotificationList>
): (NotificationList) -> Unit {

    override fun invoke(event: NotificationList) {
        emitter.onNext(event)
    }
}
