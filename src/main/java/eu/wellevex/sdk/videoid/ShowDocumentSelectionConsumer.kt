/*
 * Passes each document selection notification it receives to the emitter unchanged, so subscribers
 * of that Observable get every notification in call order.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationDocumentSelection
import io.reactivex.ObservableEmitter

internal class ShowDocumentSelectionConsumer(
    private val emitter: ObservableEmitter<NotificationDocumentSelection>
): (NotificationDocumentSelection) -> Unit {

    override fun invoke(event: NotificationDocumentSelection) {
        emitter.onNext(event)
    }
}
