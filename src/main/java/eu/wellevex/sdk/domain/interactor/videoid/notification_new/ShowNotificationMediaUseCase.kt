/*
 * Exposes IVideoId's showNotificationMedia stream as an ObservableUseCase of NotificationMedia;
 * the same type also comes from ShowNotificationModalUseCase, but from another source.
 */
package eu.wellevex.sdk.domain.interactor.videoid.notification_new

import eu.wellevex.sdk.domain.interactor.type.ObservableUseCase
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationMedia
import eu.wellevex.sdk.domain.module.videoid.IVideoId

import io.reactivex.Observable

class ShowNotificationMediaUseCase(private val videoId: IVideoId) : ObservableUseCase<NotificationMedia> {
    override fun execute(): Observable<NotificationMedia> {
        return videoId.showNotificationMedia()
    }
}
