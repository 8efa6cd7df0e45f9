/*
 * Passes IVideoId's showTextCaptcha stream through as an ObservableUseCase of
 * NotificationTextCaptcha, so emissions, completion and errors all come from IVideoId.
 */
package eu.wellevex.sdk.domain.interactor.videoid.notification_new

import eu.wellevex.sdk.domain.interactor.type.ObservableUseCase
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationTextCaptcha
import eu.wellevex.sdk.domain.module.videoid.IVideoId

import io.reactivex.Observable

class ShowNotificationTextCaptchaUseCase(private val videoId: IVideoId) : ObservableUseCase<NotificationTextCaptcha> {
    override fun execute(): Observable<NotificationTextCaptcha> {
        return videoId.showTextCaptcha()
    }
}
