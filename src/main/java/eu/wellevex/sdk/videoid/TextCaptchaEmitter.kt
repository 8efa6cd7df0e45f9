/*
 * Adapts an RxJava ObservableEmitter into a Kotlin function that forwards each text captcha
 * notification to subscribers through onNext.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationTextCaptcha

import io.reactivex.ObservableEmitter

internal class TextCaptchaEmitter(
    private val emitter: ObservableEmitter<NotificationTextCaptcha>
) : Function1<NotificationTextCaptcha, Unit> {

    override fun invoke(it: NotificationTextCaptcha) {
        emitter.onNext(it)
    }
}
