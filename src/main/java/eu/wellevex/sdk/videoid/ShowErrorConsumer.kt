/*
 * Forwards each error feedback media notification to the emitter as it is, with no filtering or
 * transformation.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationErrorFeedbackMedia
import io.reactivex.ObservableEmitter

internal class ShowErrorConsumer(
    private val emitter: ObservableEmitter<NotificationErrorFeedbackMedia>
): (NotificationErrorFeedbackMedia) -> Unit {

    override fun invoke(event: NotificationErrorFeedbackMedia) {
        emitter.onNext(event)
    }
}
