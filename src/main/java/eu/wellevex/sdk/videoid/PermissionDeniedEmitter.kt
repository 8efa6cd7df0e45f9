/*
 * Adapts an RxJava ObservableEmitter into a Kotlin function that forwards each permission
 * notification to subscribers through onNext, without ever completing the stream.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationPermissionEvent

import io.reactivex.ObservableEmitter

internal class PermissionDeniedEmitter(private val emitter: ObservableEmitter<NotificationPermissionEvent>) :
    Function1<NotificationPermissionEvent, Unit> {

    override fun invoke(event: NotificationPermissionEvent) {
        emitter.onNext(event)
    }
}
