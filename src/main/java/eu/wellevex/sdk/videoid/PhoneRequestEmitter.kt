/*
 * Adapts an RxJava ObservableEmitter into a Kotlin function that forwards each phone request
 * notification to subscribers through onNext.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationPhoneRequest

import io.reactivex.ObservableEmitter

internal class PhoneRequestEmitter(private val emitter: ObservableEmitter<NotificationPhoneRequest>) :
    Function1<NotificationPhoneRequest, Unit> {

    override fun invoke(it: NotificationPhoneRequest) {
        emitter.onNext(it)
    }
}
