/*
 * Adapts an RxJava ObservableEmitter into a Kotlin function that forwards each text notification
 * to subscribers through onNext.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationText

import io.reactivex.ObservableEmitter

internal class TextEmitter(
    private val emitter: ObservableEmitter<NotificationText>
) : Function1<NotificationText, Unit> {

    override fun invoke(notificationData: NotificationText) {
        emitter.onNext(notificationData)
    }
}
