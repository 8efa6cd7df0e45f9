/*
 * Passes IVideoId's showWellDone stream through as an ObservableUseCase of NotificationWellDone,
 * so subscribers get IVideoId's emissions and errors unchanged.
 */
package eu.wellevex.sdk.domain.interactor.videoid.notification_new

import eu.wellevex.sdk.domain.interactor.type.ObservableUseCase
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationWellDone
import eu.wellevex.sdk.domain.module.videoid.IVideoId

import io.reactivex.Observable

class ShowNotificationWellDoneUseCase(private val videoId: IVideoId) : ObservableUseCase<NotificationWellDone> {
    override fun execute(): Observable<NotificationWellDone> {
        return videoId.showWellDone()
    }
}
