/*
 * Exposes IVideoId's showPhoneRequest stream as an ObservableUseCase of NotificationPhoneRequest,
 * returning that Observable unchanged so subscribers see exactly what IVideoId emits.
 */
package eu.wellevex.sdk.domain.interactor.videoid.notification_new

import eu.wellevex.sdk.domain.interactor.type.ObservableUseCase
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationPhoneRequest
import eu.wellevex.sdk.domain.module.videoid.IVideoId

import io.reactivex.Observable

class ShowNotificationPhoneRequestUseCase(private val videoId: IVideoId) : ObservableUseCase<NotificationPhoneRequest> {
    override fun execute(): Observable<NotificationPhoneRequest> {
        return videoId.showPhoneRequest()
    }
}
