/*
 * Forwards each DescriptionMedia notification to the emitter unchanged, turning single callback
 * calls into items of an Observable stream.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.domain.model.videoid.event.notification.DescriptionMedia
import io.reactivex.ObservableEmitter

internal class ShowNotificationDescriptionMediaConsumer(
    private val emitter: ObservableEmitter<DescriptionMedia>
): (DescriptionMedia) -> Unit {

    override fun invoke(notificationData: DescriptionMedia) {
        emitter.onNext(notificationData)
    }
}
