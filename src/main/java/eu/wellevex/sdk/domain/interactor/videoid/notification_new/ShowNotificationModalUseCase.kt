/*
 * Emits NotificationMedia from IVideoId's showNotificationModal stream rather than
 * showNotificationMedia, so the two use cases share a type but not a source.
 */
package eu.wellevex.sdk.domain.interactor.videoid.notification_new

import eu.wellevex.sdk.domain.interactor.type.ObservableUseCase
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationMedia
import eu.wellevex.sdk.domain.module.videoid.IVideoId

import io.reactivex.Observable

class ShowNotificationModalUseCase(private val videoId: IVideoId) : ObservableUseCase<NotificationMedia> {
    override fun execute(): Observable<NotificationMedia> {
        return videoId.showNotificationModal()
    }
}
