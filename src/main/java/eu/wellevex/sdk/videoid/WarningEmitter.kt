/*
 * Adapts an RxJava ObservableEmitter into a Kotlin function that forwards each media warning
 * notification to subscribers through onNext.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationMediaWarning

import io.reactivex.ObservableEmitter

internal class WarningEmitter(
    private val emitter: ObservableEmitter<NotificationMediaWarning>)
    : Function1<NotificationMediaWarning, Unit> {

    override fun invoke(it: NotificationMediaWarning) {
        emitter.onNext(it)
    }
}
