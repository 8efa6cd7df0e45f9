/*
 * Adapts an RxJava ObservableEmitter into a Kotlin function that forwards each OTP captcha
 * notification to subscribers through onNext.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationOtpCaptcha

import io.reactivex.ObservableEmitter

internal class OtpCaptchaEmitter(
    private val emitter: ObservableEmitter<NotificationOtpCaptcha>
) : Function1<NotificationOtpCaptcha, Unit> {

    override fun invoke(it: NotificationOtpCaptcha) {
        emitter.onNext(it)
    }
}
