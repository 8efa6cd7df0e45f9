/*
 * Passes IVideoId's showWarning stream through as an ObservableUseCase of
 * NotificationMediaWarning, adding no operators, so timing and errors come straight from IVideoId.
 */
package eu.wellevex.sdk.domain.interactor.videoid.notification_new

import eu.wellevex.sdk.domain.interactor.type.ObservableUseCase
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationMediaWarning
import eu.wellevex.sdk.domain.module.videoid.IVideoId

import io.reactivex.Observable

class ShowNotificationMediaWarningUseCase(private val videoId: IVideoId) : ObservableUseCase<NotificationMediaWarning> {
    override fun execute(): Observable<NotificationMediaWarning> {
        return videoId.showWarning()
    }
}
