/*
 * Passes IVideoId's showOtpCaptcha stream through as an ObservableUseCase of
 * NotificationOtpCaptcha, with no mapping, filtering or scheduling added on the way.
 */
package eu.wellevex.sdk.domain.interactor.videoid.notification_new

import eu.wellevex.sdk.domain.interactor.type.ObservableUseCase
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationOtpCaptcha
import eu.wellevex.sdk.domain.module.videoid.IVideoId

import io.reactivex.Observable

class ShowNotificationOtpCaptchaUseCase(private val videoId: IVideoId) : ObservableUseCase<NotificationOtpCaptcha> {
    override fun execute(): Observable<NotificationOtpCaptcha> {
        return videoId.showOtpCaptcha()
    }
}
