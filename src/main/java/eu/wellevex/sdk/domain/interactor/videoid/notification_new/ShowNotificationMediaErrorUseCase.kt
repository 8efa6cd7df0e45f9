/*
 * Wraps IVideoId's showError stream as an ObservableUseCase of NotificationErrorFeedbackMedia,
 * passing it straight through so every emission and error reaches the subscriber unchanged.
 */
package eu.wellevex.sdk.domain.interactor.videoid.notification_new

import eu.wellevex.sdk.domain.interactor.type.ObservableUseCase
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationErrorFeedbackMedia
import eu.wellevex.sdk.domain.module.videoid.IVideoId

import io.reactivex.Observable

class ShowNotificationMediaErrorUseCase(private val videoId: IVideoId) : ObservableUseCase<NotificationErrorFeedbackMedia> {
    override fun execute(): Observable<NotificationErrorFeedbackMedia> {
        return videoId.showError()
    }
}
