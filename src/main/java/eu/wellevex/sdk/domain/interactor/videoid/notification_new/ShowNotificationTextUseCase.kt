/*
 * Exposes IVideoId's showText stream as an ObservableUseCase of NotificationText, returning the
 * source Observable without mapping, filtering or scheduling.
 */
package eu.wellevex.sdk.domain.interactor.videoid.notification_new

import eu.wellevex.sdk.domain.interactor.type.ObservableUseCase
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationText
import eu.wellevex.sdk.domain.module.videoid.IVideoId

import io.reactivex.Observable

class ShowNotificationTextUseCase(private val videoId: IVideoId) : ObservableUseCase<NotificationText> {
    override fun execute(): Observable<NotificationText> {
        return videoId.showText()
    }
}
