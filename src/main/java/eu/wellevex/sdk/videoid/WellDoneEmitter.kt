/*
 * Adapts an RxJava ObservableEmitter into a Kotlin function that forwards each well-done
 * notification to subscribers through onNext.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationWellDone

import io.reactivex.ObservableEmitter

internal class WellDoneEmitter(
    private val emitter: ObservableEmitter<NotificationWellDone>
) : Function1<NotificationWellDone, Unit> {

    override fun invoke(it: NotificationWellDone) {
        emitter.onNext(it)
    }
}
